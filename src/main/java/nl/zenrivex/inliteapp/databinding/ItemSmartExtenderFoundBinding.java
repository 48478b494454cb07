/*
 * Base binding for a found smart extender row. It holds the icon, title and subtitle views and the
 * bindable SmartExtenderFoundUiModel, and offers static factories for the
 * item_smart_extender_found layout. Subclasses store mItem in setItem, and getItem only reads it.
 * The overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads, which call inflateInternal or the base bind with the layout id.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import nl.zenrivex.inliteapp.R;

public abstract class ItemSmartExtenderFoundBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView title;
    @Bindable
    protected nl.zenrivex.inliteapp.presentation.ui.uimodel.smart_extender.SmartExtenderFoundUiModel mItem;

    /**
     * The three views are assigned once and stay final. _localFieldCount is the number of
     * observable fields the subclass tracks.
     */
    protected ItemSmartExtenderFoundBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatImageView icon, TextView subtitle, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.subtitle = subtitle;
        this.title = title;
    }

    /**
     * An implementation must store the value and schedule a rebind for the title to follow the new
     * item.
     */
    public abstract void setItem(@Nullable nl.zenrivex.inliteapp.presentation.ui.uimodel.smart_extender.SmartExtenderFoundUiModel Item);

    @Nullable
    public nl.zenrivex.inliteapp.presentation.ui.uimodel.smart_extender.SmartExtenderFoundUiModel getItem() {
        // Returns null until setItem has been called.
        return mItem;
    }

    @NonNull
    public static ItemSmartExtenderFoundBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSmartExtenderFoundBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the row is not added
        // to it.
        return ViewDataBinding.<ItemSmartExtenderFoundBinding>inflateInternal(inflater, R.layout.item_smart_extender_found, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSmartExtenderFoundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSmartExtenderFoundBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent means the layout parameters on the layout's root element are not resolved
        // against a container.
        return ViewDataBinding.<ItemSmartExtenderFoundBinding>inflateInternal(inflater, R.layout.item_smart_extender_found, null, false, component);
    }

    public static ItemSmartExtenderFoundBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSmartExtenderFoundBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast assumes the view was inflated from item_smart_extender_found.
        return (ItemSmartExtenderFoundBinding)bind(component, view, R.layout.item_smart_extender_found);
    }
}
