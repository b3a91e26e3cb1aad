/*
 * Concrete binding for activity_buy_meal that maps six view slots, tracks pending work in a bit
 * mask, and routes a click on btNext to SelectMealVM.next(). Construction clears the mapping tags,
 * registers the included title, builds the click callback and calls invalidateAll. That guarantees
 * the first executeBindings sets the listener. Replacing the model, a title change and full
 * invalidation each set a separate bit under the instance lock. executeBindings takes the mask,
 * clears it, and acts on the full-invalidation bit alone before refreshing the title.
 */
package com.synero.lot.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synero.lot.android.R;

public class ActivityBuyMealBindingImpl extends ActivityBuyMealBinding implements com.synero.lot.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots. The included layout_center_title at root index 0 occupies slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_center_title"},
            new int[] {2},
            new int[] {com.synero.lot.android.R.layout.layout_center_title});
        // main_layout, my_grid and show_text are found by id into slots 3, 4 and 5. Slot 0 is the
        // root LinearLayout and slot 1 is btNext.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_layout, 3);
        sViewsWithIds.put(R.id.my_grid, 4);
        sViewsWithIds.put(R.id.show_text, 5);
    }
    /**
     * 0x1 means the title changed, 0x2 a new model, 0x4 a full invalidation. -1L sets every bit
     * until invalidateAll resets it to 0x4.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback99;

    public ActivityBuyMealBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityBuyMealBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (com.synero.lot.android.databinding.LayoutCenterTitleBinding) bindings[2]
            , (android.widget.GridView) bindings[4]
            , (com.synero.lot.android.ui.defineview.JustifyTextView) bindings[5]
            );
        // Clears the tag mapBindings used to find the tagged views.
        this.btNext.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the included title as contained by this binding. It runs before invalidateAll,
        // which also invalidates the title.
        setContainedBinding(this.mealTitle);
        // Records this binding on the root view for later lookup.
        setRootTag(root);
        // listeners
        mCallback99 = new com.synero.lot.android.generated.callback.OnClickListener(this, 1);
        // Must follow creation of mCallback99, which the first binding pass attaches to btNext.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so older bits are dropped. 0x4 alone covers the
                // listener wiring, and the title refreshes every pass.
                mDirtyFlags = 0x4L;
        }
        mealTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title also counts as pending for this binding.
        if (mealTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 46. Other ids return false and leave the binding unchanged.
        if (46 == variableId) {
            setSelectmealVM((com.synero.lot.android.viewmodel.SelectMealVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSelectmealVM(@Nullable com.synero.lot.android.viewmodel.SelectMealVM Selectmealvm) {
        this.mSelectmealVM = Selectmealvm;
        synchronized(this) {
            // For example, after construction the mask is 0x4 and becomes 0x6 here. The listener
            // stays as is, since next() is resolved on mSelectmealVM when the button is clicked.
            mDirtyFlags |= 0x2L;
        }
        // Uses the same id 46 as setVariable when notifying property observers.
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included title the same lifecycle owner.
        mealTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is mealTitle, the sole observed field given the count of 1 passed
                // to super.
                return onChangeMealTitle((com.synero.lot.android.databinding.LayoutCenterTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMealTitle(com.synero.lot.android.databinding.LayoutCenterTitleBinding MealTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets the title bit and returns true so the base class queues a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen under the lock, so bits set during this pass carry
            // over to the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.synero.lot.android.viewmodel.SelectMealVM selectmealVM = mSelectmealVM;
        // Only the full-invalidation bit installs the click listener on btNext.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btNext.setOnClickListener(mCallback99);
        }
        // Executes the included title's pending bindings in the same pass.
        executeBindingsOn(mealTitle);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.synero.lot.android.viewmodel.SelectMealVM selectmealVM = mSelectmealVM;
        // selectmealVM != null
        boolean selectmealVMJavaLangObjectNull = false;



        // The model was copied to a local once, so the check and the call agree. Without a model
        // the click is a no-op.
        selectmealVMJavaLangObjectNull = (selectmealVM) != (null);
        if (selectmealVMJavaLangObjectNull) {


            selectmealVM.next();
        }
    }

}
