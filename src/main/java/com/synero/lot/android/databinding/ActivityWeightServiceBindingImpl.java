/*
 * Ties the weight service layout's two buttons to a WeightServiceVM held in mWeightServiceVM.
 * Clicks from the buttons in slots 1 and 2 are routed by listener id through
 * _internalCallbackOnClick. A dirty mask, guarded by the instance lock, tracks the title (0x1),
 * the model (0x2) and a full refresh (0x4); only 0x4 leads to listener setup. The included title
 * binding is invalidated, checked for pending work, bound and given the lifecycle owner along with
 * this binding.
 */
package com.synero.lot.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synero.lot.android.R;

/**
 * The zero button calls weightZeroClick and the tube button calls tubeClick.
 */
public class ActivityWeightServiceBindingImpl extends ActivityWeightServiceBinding implements com.synero.lot.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: the layout_title include sits inside slot 0 and its binding is kept in slot
        // 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {3},
            new int[] {R.layout.layout_title});
        // No id lookups are needed, so mapBindings works from the include table alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The buttons are kept privately; only executeBindings here uses them, to attach their
     * listeners.
     */
    @NonNull
    private final android.widget.Button mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback160;
    private final android.view.View.OnClickListener mCallback161;

    public ActivityWeightServiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityWeightServiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The title binding from slot 3 is the only view passed to the parent constructor; the 1
        // counts it as the single observed field.
        super(bindingComponent, root, 1
            , (com.synero.lot.android.databinding.LayoutTitleBinding) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        setContainedBinding(this.weightTitle);
        setRootTag(root);
        // listeners
        mCallback160 = new com.synero.lot.android.generated.callback.OnClickListener(this, 1);
        // Ids 1 and 2 match cases 1 and 2 in _internalCallbackOnClick, for the buttons in slots 1
        // and 2.
        mCallback161 = new com.synero.lot.android.generated.callback.OnClickListener(this, 2);
        // Called after both listeners exist, so the first executeBindings finds 0x4 set and
        // attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: pending 0x1 or 0x2 bits fold into a single full
                // refresh.
                mDirtyFlags = 0x4L;
        }
        weightTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title binding counts as pending here, even when this mask is zero.
        if (weightTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and leaves the model unchanged.
        if (58 == variableId) {
            setWeightServiceVM((com.synero.lot.android.viewmodel.WeightServiceVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWeightServiceVM(@Nullable com.synero.lot.android.viewmodel.WeightServiceVM WeightServiceVM) {
        // Written before the flag and the rebind request, so clicks already see the new model.
        this.mWeightServiceVM = WeightServiceVM;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title shares the owner, so both bindings follow one lifecycle.
        weightTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeWeightTitle((com.synero.lot.android.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWeightTitle(com.synero.lot.android.databinding.LayoutTitleBinding WeightTitle, int fieldId) {
        // Only field id 0 from the title sets flag 0x1; other ids return false.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing inside the lock keeps flags set during this pass for a
            // later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.synero.lot.android.viewmodel.WeightServiceVM weightServiceVM = mWeightServiceVM;
        // Example: right after construction the copied mask is 0x4, so both buttons get listeners.
        // A later setWeightServiceVM leaves 0x2, and 0x2 & 0x4 is 0, so the listeners stay as they
        // are.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback160);
            this.mboundView2.setOnClickListener(mCallback161);
        }
        // The title binding runs on every pass.
        executeBindingsOn(weightTitle);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A sourceId other than 1 or 2 matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // weightServiceVM
                com.synero.lot.android.viewmodel.WeightServiceVM weightServiceVM = mWeightServiceVM;
                // weightServiceVM != null
                boolean weightServiceVMJavaLangObjectNull = false;

                // A null model turns a click on the slot 1 button into a no-op.
                weightServiceVMJavaLangObjectNull = (weightServiceVM) != (null);
                if (weightServiceVMJavaLangObjectNull) {

                    weightServiceVM.weightZeroClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // weightServiceVM
                com.synero.lot.android.viewmodel.WeightServiceVM weightServiceVM = mWeightServiceVM;
                // weightServiceVM != null
                boolean weightServiceVMJavaLangObjectNull = false;

                // The same null rule applies to the slot 2 button.
                weightServiceVMJavaLangObjectNull = (weightServiceVM) != (null);
                if (weightServiceVMJavaLangObjectNull) {

                    weightServiceVM.tubeClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): weightTitle
        flag 1 (0x2L): weightServiceVM
        flag 2 (0x4L): null
    flag mapping end*/
}
