/*
 * Builds the fragment_device_time binding by looking up each view with an id through a fixed
 * id-to-slot table and handing the views to the superclass constructor. No view reads a bound
 * value, so the dirty-flag word only tracks whether a pass is pending. The constructor calls
 * invalidateAll, hasPendingBindings stays true until executeBindings clears the word, and the
 * stored WorkSettingDialogVM is never read.
 */
package com.synero.lot.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.synero.lot.android.R;
import com.synero.lot.android.viewmodel.WorkSettingDialogVM;

public class FragmentDeviceTimeBindingImpl extends FragmentDeviceTimeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is kept for the root view, so the ids take slots 1 through 8; that is why mapBindings
    // is asked for 9 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.img_cycle_img, 1);
    sViewsWithIds.put(R.id.rvWeek, 2);
    sViewsWithIds.put(R.id.view_sp, 3);
    sViewsWithIds.put(R.id.img_time_img, 4);
    sViewsWithIds.put(R.id.startTimeTitle, 5);
    sViewsWithIds.put(R.id.title_sp, 6);
    sViewsWithIds.put(R.id.endTimeTitle, 7);
    sViewsWithIds.put(R.id.rv_work_time, 8);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentDeviceTimeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private FragmentDeviceTimeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order: endTimeTitle is passed
    // first yet comes from slot 7, where R.id.endTimeTitle was placed above.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[7]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (android.widget.TextView) bindings[5]
        , (android.view.View) bindings[6]
        , (android.view.View) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Records this binding on the root view after the root's tag has been cleared.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 acts as the rebind-everything bit and replaces the all-ones starting value.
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
    // variable id of addDeviceVM
    if (2 == variableId) {
      setAddDeviceVM((WorkSettingDialogVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setAddDeviceVM(@Nullable WorkSettingDialogVM AddDeviceVM) {
    // Only stores the reference; no flag is set and no rebind is requested, as no view here reads
    // it.
    this.mAddDeviceVM = AddDeviceVM;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
