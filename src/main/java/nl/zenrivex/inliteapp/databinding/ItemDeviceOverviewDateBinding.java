/*
 * Declares a date heading row with a single text view and a bindable title, along with static
 * helpers that inflate the item_device_overview_date layout or bind an existing view. The subclass
 * implements setTitle and passes the text view in through the protected constructor.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("deprecation")
public abstract class ItemDeviceOverviewDateBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView labelTitle;

  /**
   * Protected so the subclass setter can store into it; getTitle returns it without a rebind, and
   * returns null before any title is set.
   */
  @Bindable
  protected String mTitle;

  protected ItemDeviceOverviewDateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.appcompat.widget.AppCompatTextView labelTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelTitle = labelTitle;
  }

  /**
   * The implementation flags the title dirty and schedules a rebind, so the label changes on the
   * next binding pass.
   */
  public abstract void setTitle(@Nullable String Title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static ItemDeviceOverviewDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceOverviewDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true; the returned binding belongs to the
    // inflated view.
    return androidx.databinding.ViewDataBinding.<ItemDeviceOverviewDateBinding>inflateInternal(inflater, nl.zenrivex.inliteapp.R.layout.item_device_overview_date, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDeviceOverviewDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceOverviewDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout root's layout_ attributes are not resolved against a container.
    return androidx.databinding.ViewDataBinding.<ItemDeviceOverviewDateBinding>inflateInternal(inflater, nl.zenrivex.inliteapp.R.layout.item_device_overview_date, null, false, component);
  }

  @NonNull
  public static ItemDeviceOverviewDateBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceOverviewDateBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from item_device_overview_date; the cast
    // relies on the view having come from that layout.
    return (ItemDeviceOverviewDateBinding)bind(component, view, nl.zenrivex.inliteapp.R.layout.item_device_overview_date);
  }
}
