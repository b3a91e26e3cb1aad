/*
 * Concrete binding for activity_tube_cal that connects the calibration button to the view model.
 * The constructor maps five slots, registers the included title, creates one click callback, and
 * invalidates everything. The first executeBindings then installs the callback on btnTubeCal. A
 * click reads the current mTubeCalVM and, if one is set, calls tubeCalClick. Dirty flags cover the
 * title (0x1), the view model (0x2) and a full pass (0x4).
 */
package com.synero.lot.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.synero.lot.android.R;

public class ActivityTubeCalBindingImpl extends ActivityTubeCalBinding implements com.synero.lot.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root, 1 is btnTubeCal (it has an expression, so it is not in
        // sViewsWithIds), and 2 is the included layout_center_title.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_center_title"},
            new int[] {2},
            new int[] {R.layout.layout_center_title});
        // step (3) and tubeCalTips (4) have ids only and are exposed as plain fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.step, 3);
        sViewsWithIds.put(R.id.tubeCalTips, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.view.View.OnClickListener mCallback73;

    public ActivityTubeCalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-element array from these tables, and the private constructor
        // unpacks it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityTubeCalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.synero.lot.android.ui.defineview.JustifyTextView) bindings[4]
            , (com.synero.lot.android.databinding.LayoutCenterTitleBinding) bindings[2]
            );
        // The button's tag is cleared after capture because its click listener is bound by
        // expression.
        this.btnTubeCal.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.tubeTitle);
        setRootTag(root);
        // Source id 1 arrives in _internalCallbackOnClick, which ignores it because there is only
        // this one callback.
        mCallback73 = new com.synero.lot.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-pass flag, the one condition under which executeBindings
                // installs the click listener.
                mDirtyFlags = 0x4L;
        }
        tubeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (tubeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 54, the same id the setter passes to notifyPropertyChanged; any
        // other id returns false.
        if (54 == variableId) {
            setTubeCalVM((com.synero.lot.android.viewmodel.TubeCalVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTubeCalVM(@Nullable com.synero.lot.android.viewmodel.TubeCalVM TubeCalVM) {
        this.mTubeCalVM = TubeCalVM;
        synchronized(this) {
            // Marks flag 0x2, then notifies observers and schedules a rebind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        tubeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTubeTitle((com.synero.lot.android.databinding.LayoutCenterTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTubeTitle(LayoutCenterTitleBinding TubeTitle, int fieldId) {
        // Only fieldId 0 from the included title sets flag 0x1; other ids return false.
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
            // Flags are copied and reset under the lock, so a change that lands during this pass
            // is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.synero.lot.android.viewmodel.TubeCalVM tubeCalVM = mTubeCalVM;
        // The listener is bound only on a full pass. For example, after construction the mask is
        // 0x4, so it is installed; a later setTubeCalVM leaves only 0x2, so this step is skipped.
        // The existing listener still calls the new view model because it reads mTubeCalVM when
        // clicked.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnTubeCal.setOnClickListener(mCallback73);
        }
        executeBindingsOn(tubeTitle);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean tubeCalVMJavaLangObjectNull = false;
        com.synero.lot.android.viewmodel.TubeCalVM tubeCalVM = mTubeCalVM;



        tubeCalVMJavaLangObjectNull = (tubeCalVM) != (null);
        if (tubeCalVMJavaLangObjectNull) {




            // A click made before any view model is set is dropped.
            tubeCalVM.tubeCalClick();
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows the mask to 0x4 before the
     * first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tubeTitle
        flag 1 (0x2L): tubeCalVM
        flag 2 (0x4L): null
    flag mapping end*/
}
