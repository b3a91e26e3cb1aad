/*
 * Connects dialog_group to a GroupDialogVM: mapBindings fills a three-slot array with the root,
 * the tagged button and the list, and the base class keeps the list. The button's click listener
 * is attached once, in the first executeBindings pass that follows the constructor's
 * invalidateAll. Setting the model only marks a dirty bit; the listener reads the model field at
 * click time, so the model that gets cancel() is whichever one is current when the click happens.
 */
package com.synero.lot.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synero.lot.android.R;

/**
 * The cancel button calls cancel() of the dialog model.
 */
public class DialogGroupBindingImpl extends DialogGroupBinding implements com.synero.lot.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the list has an id mapping; the button reaches slot 1 through its binding tag and
        // the root takes slot 0.
        sViewsWithIds.put(R.id.rvDialogList, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback168;

    public DialogGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback168 = new com.synero.lot.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind flag, and it is the only bit that makes executeBindings
                // attach the click listener.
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
        // 24 is the id used for this model both here and in notifyPropertyChanged; any other id is
        // refused with false and nothing is stored.
        if (24 == variableId) {
            setGroupDialogVM((com.synero.lot.android.viewmodel.GroupDialogVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGroupDialogVM(@Nullable com.synero.lot.android.viewmodel.GroupDialogVM GroupDialogVM) {
        this.mGroupDialogVM = GroupDialogVM;
        synchronized(this) {
            // Sets bit 0x1 only. For example, a model set before the first frame leaves flags at
            // 0x3, so the listener is still attached; a model set later leaves 0x1, and 0x1 & 0x2
            // is 0, so no view is touched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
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
            // Flags are copied and cleared under the lock, so a bit that a concurrent setter
            // raises after this point is kept for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.synero.lot.android.viewmodel.GroupDialogVM groupDialogVM = mGroupDialogVM;
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback168);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // groupDialogVM
                com.synero.lot.android.viewmodel.GroupDialogVM groupDialogVM = mGroupDialogVM;
                // groupDialogVM != null
                boolean groupDialogVMJavaLangObjectNull = false;

                groupDialogVMJavaLangObjectNull = (groupDialogVM) != (null);
                // A null model turns the click into a no-op.
                if (groupDialogVMJavaLangObjectNull) {

                    groupDialogVM.cancel();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): groupDialogVM
        flag 1 (0x2L): null
    flag mapping end*/
}
