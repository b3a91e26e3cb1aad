/*
 * Creates the fragment_flow_meal binding by resolving its two views with ids through a small
 * id-to-slot table and passing them up to the superclass. No view reads the FlowMealVM, so the
 * dirty-flag word only signals a pending pass. The constructor invalidates, and executeBindings
 * resets the word to zero.
 */
package com.synero.lot.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.synero.lot.android.R;
import com.synero.lot.android.viewmodel.FlowMealVM;

public class FragmentFlowMealBindingImpl extends FragmentFlowMealBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 belongs to the root LinearLayout, so the grid and text view take slots 1 and 2 and
    // mapBindings is sized for 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.my_grid, 1);
    sViewsWithIds.put(R.id.tv_showtext, 2);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentFlowMealBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentFlowMealBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.GridView) bindings[1]
        , (com.synero.lot.android.ui.defineview.JustifyTextView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the all-ones initial value with the single rebind-everything bit, then
        // schedules a pass.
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
    // variable id of flowmealVM
    if (22 == variableId) {
      setFlowmealVM((FlowMealVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setFlowmealVM(@Nullable FlowMealVM FlowmealVM) {
    // Stores the view model without marking anything dirty, because no view in this layout reads
    // it.
    this.mFlowmealVM = FlowmealVM;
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
