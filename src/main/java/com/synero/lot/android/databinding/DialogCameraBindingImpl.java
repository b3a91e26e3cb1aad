/*
 * Builds the camera dialog's binding: a LinearLayout root holding three TextViews, each wired to
 * one click action on the CameraDialogVM. Construction maps the four views and creates three
 * listeners numbered 1 to 3, then invalidates. The first executeBindings attaches those listeners,
 * and later clicks come back through _internalCallbackOnClick with their number. The view model is
 * read only at click time, so replacing it needs no new listeners.
 */
package com.synero.lot.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The three choices call openCameraClick, openPhotoClick and dismissClick.
 */
public class DialogCameraBindingImpl extends DialogCameraBinding implements com.synero.lot.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback162;
    private final android.view.View.OnClickListener mCallback163;
    private final android.view.View.OnClickListener mCallback164;

    public DialogCameraBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has four slots: 0 is the root LinearLayout, and 1 to 3 are the camera, album
        // and cancel TextViews in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogCameraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find this view, so the tag no longer holds binding
        // data once the view is mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Attaches this binding to the root view so a later lookup from that view returns it.
        setRootTag(root);
        // listeners
        mCallback162 = new com.synero.lot.android.generated.callback.OnClickListener(this, 1);
        // The number given to each listener is the sourceId that _internalCallbackOnClick switches
        // on: mCallback162 is 1, mCallback163 is 2 and mCallback164 is 3.
        mCallback163 = new com.synero.lot.android.generated.callback.OnClickListener(this, 2);
        mCallback164 = new com.synero.lot.android.generated.callback.OnClickListener(this, 3);
        // Must come after the listeners are created, because the rebind it requests reads them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks the constant bindings (the click listeners); without it
                // executeBindings would never attach them.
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
        // 9 is the same id setCameraDialogVM announces through notifyPropertyChanged; any other id
        // returns false.
        if (9 == variableId) {
            setCameraDialogVM((com.synero.lot.android.viewmodel.CameraDialogVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCameraDialogVM(@Nullable com.synero.lot.android.viewmodel.CameraDialogVM CameraDialogVM) {
        this.mCameraDialogVM = CameraDialogVM;
        // Setting the view model only sets 0x1, which executeBindings does not test, so no view is
        // touched; the new model is picked up at the next click.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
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
            mDirtyFlags = 0;
        }
        com.synero.lot.android.viewmodel.CameraDialogVM cameraDialogVM = mCameraDialogVM;
        // Only the 0x2 pass attaches listeners, for example the first pass after construction or
        // any later invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback162);
            this.mboundView2.setOnClickListener(mCallback163);
            this.mboundView3.setOnClickListener(mCallback164);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Case 1 is mboundView1 (camera), case 2 is mboundView2 (album) and case 3 is mboundView3
        // (cancel), matching the listeners attached in executeBindings.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // cameraDialogVM
                com.synero.lot.android.viewmodel.CameraDialogVM cameraDialogVM = mCameraDialogVM;
                // cameraDialogVM != null
                boolean cameraDialogVMJavaLangObjectNull = false;

                // The field is copied to a local and then null-checked, so a setter running
                // between the check and the call cannot null it; with no view model set, the click
                // does nothing.
                cameraDialogVMJavaLangObjectNull = (cameraDialogVM) != (null);
                if (cameraDialogVMJavaLangObjectNull) {

                    cameraDialogVM.openCameraClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // cameraDialogVM
                com.synero.lot.android.viewmodel.CameraDialogVM cameraDialogVM = mCameraDialogVM;
                // cameraDialogVM != null
                boolean cameraDialogVMJavaLangObjectNull = false;

                cameraDialogVMJavaLangObjectNull = (cameraDialogVM) != (null);
                if (cameraDialogVMJavaLangObjectNull) {

                    cameraDialogVM.openPhotoClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // cameraDialogVM
                com.synero.lot.android.viewmodel.CameraDialogVM cameraDialogVM = mCameraDialogVM;
                // cameraDialogVM != null
                boolean cameraDialogVMJavaLangObjectNull = false;

                cameraDialogVMJavaLangObjectNull = (cameraDialogVM) != (null);
                if (cameraDialogVMJavaLangObjectNull) {

                    cameraDialogVM.dismissClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cameraDialogVM
        flag 1 (0x2L): null
    flag mapping end*/
}
