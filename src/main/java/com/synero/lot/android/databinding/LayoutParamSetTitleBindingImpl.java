/*
 * Binds the back-button title layout. It maps the root LinearLayout, the back ImageView and the
 * week RecyclerView into an array and keeps a two-bit dirty mask. setTitleVM and invalidateAll set
 * bits and request a rebind. executeBindings then clears the mask, copies the view model's back
 * visibility onto ivBack and, on a full refresh, attaches the click callback. Clicks on ivBack
 * come back through _internalCallbackOnClick, which calls back() on the current view model.
 */
package com.synero.lot.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synero.lot.android.R;

public class LayoutParamSetTitleBindingImpl extends LayoutParamSetTitleBinding implements com.synero.lot.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // rvWeek is found by id and put at index 2 of the bindings array. ivBack is index 1 and
        // the root LinearLayout is index 0.
        sViewsWithIds.put(R.id.rvWeek, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback112;

    public LayoutParamSetTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the size of the bindings array, one slot for each indexed view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutParamSetTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.ivBack.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback112 = new com.synero.lot.android.generated.callback.OnClickListener(this, 1);
        // Marks a full refresh, so the first executeBindings attaches the listener and applies
        // visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set, but executeBindings tests the visibility with 0x3, so a
                // full refresh still rereads the view model.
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
        // 53 is the binding variable id of titleVM
        if (53 == variableId) {
            setTitleVM((com.synero.lot.android.viewmodel.TitleVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitleVM(@Nullable com.synero.lot.android.viewmodel.TitleVM TitleVM) {
        this.mTitleVM = TitleVM;
        synchronized(this) {
            // Bit 0x1 leaves the click listener alone: with mask 0x1, 0x1 & 0x2 is 0, so only the
            // visibility block runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing the mask under the lock means a setTitleVM that arrives during
            // this pass sets bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.synero.lot.android.viewmodel.TitleVM TitleVM = mTitleVM;
        int titleVMBackVisibility0 = 0;
        int titleVMBackVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model titleVMBackVisibility stays 0, which is View.VISIBLE, so
                // ivBack is shown.
                if (TitleVM != null) {
                    // read titleVM.backVisible
                    titleVMBackVisibility0 = TitleVM.getBackVisible();
                }
            titleVMBackVisibility = titleVMBackVisibility0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivBack.setOnClickListener(mCallback112);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivBack.setVisibility(titleVMBackVisibility);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // titleVM
        com.synero.lot.android.viewmodel.TitleVM titleVM = mTitleVM;
        // titleVM != null
        boolean titleVMJavaLangObjectNull = false;



        // mTitleVM is read once into a local, so back() runs on the same object that passed the
        // null check. A click before any view model is set does nothing.
        titleVMJavaLangObjectNull = (titleVM) != (null);
        if (titleVMJavaLangObjectNull) {


            titleVM.back();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleVM
        flag 1 (0x2L): null
    flag mapping end*/
}
