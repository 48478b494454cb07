/*
 * Declares the binding for the light zone detail layout. It holds public final references to the
 * layout's views and to the included general-text binding, plus two bindable values: the zone and
 * its name. Static factories either inflate the layout or attach to a view that is already
 * inflated. The setters are abstract, so a concrete subclass decides how a new value is marked
 * dirty and scheduled. The getters return whatever the last setter stored. Every factory resolves
 * to the activity_light_zone_detail layout.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class ActivityLightZoneDetailBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton actionBack;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView actionChangeIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView actionChangeName;
    @NonNull
    public final android.widget.LinearLayout holderActions;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivLightZone;
    @NonNull
    public final nl.zenrivex.inliteapp.databinding.LayoutGeneralTextBinding layoutGeneralText;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvLightZones;
    /**
     * These fields back the bindable values. They stay null until the matching setter is called.
     */
    @Bindable
    protected String mLightZoneName;
    @Bindable
    protected nl.zenrivex.inliteapp.domain.model.LightZone mLightZone;

    /**
     * Stores each view reference once. _localFieldCount goes up to the base class to size its
     * table of observed fields.
     */
    protected ActivityLightZoneDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageButton actionBack
        , androidx.appcompat.widget.AppCompatTextView actionChangeIcon
        , androidx.appcompat.widget.AppCompatTextView actionChangeName
        , android.widget.LinearLayout holderActions
        , androidx.appcompat.widget.AppCompatImageView ivLightZone
        , nl.zenrivex.inliteapp.databinding.LayoutGeneralTextBinding layoutGeneralText
        , androidx.recyclerview.widget.RecyclerView rvLightZones
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBack = actionBack;
        this.actionChangeIcon = actionChangeIcon;
        this.actionChangeName = actionChangeName;
        this.holderActions = holderActions;
        this.ivLightZone = ivLightZone;
        this.layoutGeneralText = layoutGeneralText;
        this.rvLightZones = rvLightZones;
    }
    public abstract void setLightZoneName(@Nullable String lightZoneName);
    @Nullable
    public String getLightZoneName() {
        return mLightZoneName;
    }
    public abstract void setLightZone(@Nullable nl.zenrivex.inliteapp.domain.model.LightZone lightZone);
    @Nullable
    public nl.zenrivex.inliteapp.domain.model.LightZone getLightZone() {
        return mLightZone;
    }

    /**
     * Uses the app's default binding component for the three-argument form.
     */
    @NonNull
    public static ActivityLightZoneDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLightZoneDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout by id into the optional parent, adding the result to the parent only
        // when attachToRoot is true.
        return androidx.databinding.ViewDataBinding.<ActivityLightZoneDetailBinding>inflateInternal(inflater, nl.zenrivex.inliteapp.R.layout.activity_light_zone_detail, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attaching, using the default component.
     */
    @NonNull
    public static ActivityLightZoneDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLightZoneDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityLightZoneDetailBinding>inflateInternal(inflater, nl.zenrivex.inliteapp.R.layout.activity_light_zone_detail, null, false, component);
    }

    /**
     * Binds a view already inflated from this layout, using the default component.
     */
    public static ActivityLightZoneDetailBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLightZoneDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for the view under this layout id, then casts it to this
        // type.
        return (ActivityLightZoneDetailBinding)bind(component, view, nl.zenrivex.inliteapp.R.layout.activity_light_zone_detail);
    }
}
