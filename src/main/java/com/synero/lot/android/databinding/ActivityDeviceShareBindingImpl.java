/*
 * Concrete binding for the device-share screen. The static tables tell mapBindings that slot 1 is
 * an included layout_title and that slots 2–5 are views found by id. The constructor registers the
 * title binding as a contained binding, so invalidation, pending checks, lifecycle owner and each
 * binding pass all reach it. This class itself binds no expressions: its passes only clear flags
 * and rebind the title.
 */
package com.synero.lot.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.synero.lot.android.R;
import com.synero.lot.android.viewmodel.DeviceShareVM;

public class ActivityDeviceShareBindingImpl extends ActivityDeviceShareBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The size 6 matches the six-slot array. setIncludes(0, ...) places the include inside the
    // root view at slot 0, with tag layout_title mapped to slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, 
        new String[] {"layout_title"},
        new int[] {1},
        new int[] {R.layout.layout_title});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_share_device_name, 2);
    sViewsWithIds.put(R.id.tv_share_device_id, 3);
    sViewsWithIds.put(R.id.iv_share_qr_code, 4);
    sViewsWithIds.put(R.id.tv_qr_scan_tip, 5);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public ActivityDeviceShareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityDeviceShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindingResult) {
    // The one local field is the title binding, observed as field 0, and onFieldChange handles it.
    super(bindingComponent, root, 1
      , (LayoutTitleBinding) bindingResult[1]
      , (ImageView) bindingResult[4]
      , (TextView) bindingResult[5]
      , (TextView) bindingResult[3]
      , (TextView) bindingResult[2]
      );
    // Registering the title binding lets its changes reach this binding through onFieldChange.
    setContainedBinding(this.deviceShareTitle);
    this.mboundView0 = (ConstraintLayout) bindingResult[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Resets the flags to only the invalidateAll bit, then invalidates the title too, so both
        // redraw on the next pass.
        mDirtyFlags = 0x4L;
    }
    deviceShareTitle.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Reports pending when the title has work waiting, even if this binding's own flags are clear.
    if (deviceShareTitle.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // 19 is the variable id for DeviceShareVM. Any other id returns false.
      if (19 == variableId) {
         setDeviceShareVM((DeviceShareVM) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setDeviceShareVM(@Nullable DeviceShareVM DeviceShareVM) {
    // Only stores the reference; no dirty bit or rebind follows, and executeBindings never reads
    // it.
    this.mDeviceShareVM = DeviceShareVM;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same lifecycle owner to the title binding, so observers in the included layout
    // follow the same lifecycle.
    deviceShareTitle.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeDeviceShareTitle((LayoutTitleBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeDeviceShareTitle(LayoutTitleBinding DeviceShareTitle, int fieldId) {
    // fieldId 0 means the whole title binding changed. It sets bit 0x1 and returns true so a
    // rebind is scheduled, while other field ids are ignored.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are cleared without being read, because the only work in every pass is rebinding
    // the title.
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(deviceShareTitle);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): deviceShareTitle
      flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
