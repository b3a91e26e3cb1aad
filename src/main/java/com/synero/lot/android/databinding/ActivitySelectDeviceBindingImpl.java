/*
 * Binds the views of activity_select_device to ActivitySelectDeviceBinding and keeps the included
 * title in step with it. mapBindings fills five slots: 0 is the root layout, 1 is the next-step
 * text found by its binding tag, 2 is the included title, and 3 and 4 are the refresh layout and
 * the list from sViewsWithIds. Changes are recorded as bits in mDirtyFlags: 0x1 comes from the
 * title, 0x2 from setSelectDeviceVM and 0x4 from invalidateAll. executeBindings attaches the
 * single listener only when 0x4 is set, then runs the title's pending work. The listener reads
 * mSelectDeviceVM at tap time.
 */
package com.synero.lot.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synero.lot.android.R;

/**
 * The next-step text calls nextStepClick of the model.
 */
public class ActivitySelectDeviceBindingImpl extends ActivitySelectDeviceBinding implements com.synero.lot.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots in all, the same count that the public constructor passes to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // The title is included directly under slot 0, and its binding is stored in slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {2},
            new int[] {R.layout.layout_title});
        // Only the refresh layout and the list are found by id; slot 1 is found by its binding
        // tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refreshGroupDevice, 3);
        sViewsWithIds.put(R.id.rvSelectDevice, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback153;

    public ActivitySelectDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivitySelectDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: the title binding, seen as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.synero.lot.android.databinding.LayoutTitleBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tag from the next-step text once it has been mapped.
        this.nextStep.setTag(null);
        // Registers the title so that its changes reach onFieldChange.
        setContainedBinding(this.selectDeviceTitle);
        setRootTag(root);
        // listeners
        mCallback153 = new com.synero.lot.android.generated.callback.OnClickListener(this, 1);
        // The first pass runs with 0x4 set, so it attaches the next-step listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any earlier bits with the whole-binding flag 0x4.
                mDirtyFlags = 0x4L;
        }
        // Also invalidates the title, so a full refresh reaches the child binding.
        selectDeviceTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The title's pending work also counts, since it runs in the same pass.
        if (selectDeviceTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (45 == variableId) {
            setSelectDeviceVM((com.synero.lot.android.viewmodel.SelectDeviceVM) variable);
        }
        else {
            // Any id other than 45 is refused, so a caller can tell that the variable does not
            // belong here.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelectDeviceVM(@Nullable com.synero.lot.android.viewmodel.SelectDeviceVM SelectDeviceVM) {
        this.mSelectDeviceVM = SelectDeviceVM;
        synchronized(this) {
            // Only bit 0x2 is set, so executeBindings leaves the listener as it is; the next tap
            // reads the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the title binding the same lifecycle owner.
        selectDeviceTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSelectDeviceTitle((com.synero.lot.android.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelectDeviceTitle(com.synero.lot.android.databinding.LayoutTitleBinding SelectDeviceTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 records a title change; returning true makes the base class request
                    // a rebind.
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
            // The read and the reset share one lock, so a bit set at the same moment is kept for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.synero.lot.android.viewmodel.SelectDeviceVM selectDeviceVM = mSelectDeviceVM;
        // Skipped on passes caused only by a new model or a title change; the listener attached
        // earlier stays.
        if ((dirtyFlags & 0x4L) != 0) {

            this.nextStep.setOnClickListener(mCallback153);
        }
        // Runs the title's pending bindings as part of this pass.
        executeBindingsOn(selectDeviceTitle);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Only source id 1 exists here, matching the single listener built in the constructor.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // selectDeviceVM
                com.synero.lot.android.viewmodel.SelectDeviceVM selectDeviceVM = mSelectDeviceVM;
                // selectDeviceVM != null
                boolean selectDeviceVMJavaLangObjectNull = false;

                // A tap before a model is set is ignored rather than failing.
                selectDeviceVMJavaLangObjectNull = (selectDeviceVM) != (null);
                if (selectDeviceVMJavaLangObjectNull) {

                    selectDeviceVM.nextStepClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selectDeviceTitle
        flag 1 (0x2L): selectDeviceVM
        flag 2 (0x4L): null
    flag mapping end*/
}
