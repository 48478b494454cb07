/*
 * Binds a LightZoneOverviewUiModel onto a light-zone overview row. The model's section header sets
 * the title text and decides whether the title and the header border are shown. Its icon resource
 * id goes through smartHubDetailLightZoneIcon, and the whole model is handed to lightZoneName to
 * fill the name label. Dirty bits 0x1 from setLightZone and 0x2 from invalidateAll are set under
 * the object lock, and executeBindings clears them and writes the five view properties in one
 * pass.
 */
package nl.zenrivex.inliteapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.zenrivex.inliteapp.R;
import nl.zenrivex.inliteapp.presentation.ui.uimodel.LightZoneOverviewUiModel;

public class ItemLightZoneOverviewBindingImpl extends ItemLightZoneOverviewBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The item container, chevron and bottom border have no bound expression, so they are located by
   * id into slots 5 to 7, after the tagged slots 0 to 4.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.item, 5);
    sViewsWithIds.put(R.id.iv_chevron, 6);
    sViewsWithIds.put(R.id.border_bottom, 7);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ItemLightZoneOverviewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eight slots: 0 root, 1 labelTitle, 2 borderHeader, 3 icon, 4 labelName, 5 item, 6 ivChevron
    // and 7 borderBottom; the casts below depend on this order.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ItemLightZoneOverviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[7]
        , (android.view.View) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    // Tags are cleared only on the views located by tag, which are slots 0 to 4.
    this.borderHeader.setTag(null);
    this.icon.setTag(null);
    this.labelName.setTag(null);
    this.labelTitle.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 20, the one setLightZone reports, is taken; other ids return false.
    if (20 == variableId) {
      setLightZone((LightZoneOverviewUiModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLightZone(@Nullable LightZoneOverviewUiModel LightZone) {
    this.mLightZone = LightZone;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and resetting together lets a setLightZone made during this pass queue another
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String lightZoneSectionHeader = null;
    nl.zenrivex.inliteapp.presentation.ui.uimodel.LightZoneOverviewUiModel lightZone = mLightZone;
    int lightZoneIconResourceId = 0;
    int lightZoneSectionHeaderNullGONEVISIBLE = 0;
    boolean lightZoneSectionHeaderNull = false;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null lightZone leaves the header null and the icon id 0, so the title and header
        // border end up GONE, the icon adapter receives 0 and lightZoneName receives null.
        if (lightZone != null) {
          // read lightZone.sectionHeader
          lightZoneSectionHeader = lightZone.getSectionHeader();
          // read lightZone.iconResourceId
          lightZoneIconResourceId = lightZone.getIconResourceId();
        }


        // read lightZone.sectionHeader == null
        lightZoneSectionHeaderNull = (lightZoneSectionHeader == null);
      if((dirtyFlags & 0x3L) != 0) {
        if(lightZoneSectionHeaderNull) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }


        // read lightZone.sectionHeader == null ? View.GONE : View.VISIBLE
        lightZoneSectionHeaderNullGONEVISIBLE = ((lightZoneSectionHeaderNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    if ((dirtyFlags & 0x3L) != 0) {

      this.borderHeader.setVisibility(lightZoneSectionHeaderNullGONEVISIBLE);
      // The icon and the name are refreshed on every pass, even when only bit 0x2 is set.
      nl.zenrivex.inliteapp.presentation.ui.smart_hub.detail.SmartHubDetailActivityKt.smartHubDetailLightZoneIcon(this.icon, lightZoneIconResourceId);
      nl.zenrivex.inliteapp.presentation.ui.uimodel.LightZoneOverviewUiModel.lightZoneName(this.labelName, lightZone);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelTitle, lightZoneSectionHeader);
      this.labelTitle.setVisibility(lightZoneSectionHeaderNullGONEVISIBLE);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): lightZone
      flag 1 (0x2L): null
  flag mapping end*/
}
