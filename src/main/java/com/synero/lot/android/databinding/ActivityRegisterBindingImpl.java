/*
 * Finds the registration layout's views once and attaches click listeners to the two eye icons and
 * the submit button. Those clicks are forwarded to whichever RegisterViewModel is set at the
 * moment of the click. The constructor maps the views into a ten-slot array, stores them, creates
 * three listeners and calls invalidateAll, which marks everything dirty and requests a rebind.
 * executeBindings then takes the dirty bits under a lock, attaches the listeners on a full
 * invalidation and rebinds the included title. One long of dirty bits, guarded by synchronizing on
 * this, is the state shared by the setter, the change callbacks and the binding pass.
 */
package com.synero.lot.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synero.lot.android.R;

public class ActivityRegisterBindingImpl extends ActivityRegisterBinding implements com.synero.lot.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots. Indices 0 to 4 are views found through their layout tags, 5 is the included
        // title placed inside the view at index 1, and 6 to 9 are views found by ID.
        sIncludes = new IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"layout_title"},
            new int[] {5},
            new int[] {R.layout.layout_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvRegisterTitle, 6);
        sViewsWithIds.put(R.id.etAccount, 7);
        sViewsWithIds.put(R.id.etPassword, 8);
        sViewsWithIds.put(R.id.etConfirm, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.Button mboundView4;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback102;
    @Nullable
    private final android.view.View.OnClickListener mCallback103;
    @Nullable
    private final android.view.View.OnClickListener mCallback101;

    public ActivityRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the array once, using sIncludes and sViewsWithIds, before the private
        // constructor casts its entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.synero.lot.android.ui.defineview.ClearEditText) bindings[7]
            , (com.synero.lot.android.ui.defineview.ClearEditText) bindings[9]
            , (com.synero.lot.android.ui.defineview.ClearEditText) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (com.synero.lot.android.databinding.LayoutTitleBinding) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Tags used to locate these views during mapping are cleared once the views are held in
        // fields.
        this.ivConfirmEye.setTag(null);
        this.ivPasswordEye.setTag(null);
        // Marks the title binding as contained in this one; its pending work is then run from
        // executeBindings through executeBindingsOn.
        setContainedBinding(this.layoutTitle);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback102 = new com.synero.lot.android.generated.callback.OnClickListener(this, 2);
        // Each listener carries a source ID: 1 for the password eye, 2 for the confirm eye, 3 for
        // the register button. _internalCallbackOnClick switches on these IDs, so both places must
        // agree.
        mCallback103 = new com.synero.lot.android.generated.callback.OnClickListener(this, 3);
        mCallback101 = new com.synero.lot.android.generated.callback.OnClickListener(this, 1);
        // Sets the dirty bits so that the first binding pass attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the bits. The starting all-ones value becomes just 0x4,
                // the bit executeBindings checks before attaching listeners.
                mDirtyFlags = 0x4L;
        }
        // Cascades to the included title so that it also rebinds fully.
        layoutTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, such as 0x2 after setRegisterViewModel, means a pass is still owed.
            // Otherwise the answer depends on the title binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 43 is the only variable ID accepted here. Any other ID leaves state untouched and
        // returns false, and a value of the wrong type fails the cast.
        if (43 == variableId) {
            setRegisterViewModel((com.synero.lot.android.viewmodel.RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRegisterViewModel(@Nullable com.synero.lot.android.viewmodel.RegisterViewModel RegisterViewModel) {
        this.mRegisterViewModel = RegisterViewModel;
        synchronized(this) {
            // Bit 0x2 records the new model, but the binding pass does not act on it. Clicks read
            // mRegisterViewModel when they happen, so the new model takes effect without
            // reattaching listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included title runs under the same lifecycle as this binding.
        this.layoutTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the included title, the only observed object, as the base
            // constructor was given a count of 1.
            case 0 :
                return onChangeLayoutTitle((com.synero.lot.android.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutTitle(com.synero.lot.android.databinding.LayoutTitleBinding LayoutTitle, int fieldId) {
        // Only field ID 0 from the title sets bit 0x1 and reports a change; other field IDs are
        // ignored.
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
        // The bits are copied and reset under the lock, so changes made during the pass set fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.synero.lot.android.viewmodel.RegisterViewModel registerViewModel = mRegisterViewModel;

        // True after construction or invalidateAll. A model change alone (0x2) skips this block.
        if ((dirtyFlags & 0x4L) != 0) {
            this.ivConfirmEye.setOnClickListener(mCallback102);
            this.ivPasswordEye.setOnClickListener(mCallback101);
            this.mboundView4.setOnClickListener(mCallback103);
        }
        // The title is rebound on every pass, whatever bits were set.
        executeBindingsOn(layoutTitle);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // registerViewModel
        com.synero.lot.android.viewmodel.RegisterViewModel registerViewModel = mRegisterViewModel;
        // With no view model set, a click does nothing. Otherwise the listener's source ID selects
        // the model method to call.
        if (registerViewModel != null) {
            switch(sourceId) {
                case 2: {
                    // registerViewModel.confirmPwdEyeClick()
                    registerViewModel.confirmPwdEyeClick();
                    break;
                }
                case 3: {
                    // registerViewModel.registerClick()
                    registerViewModel.registerClick();
                    break;
                }
                case 1: {
                    // registerViewModel.pwdEyeClick()
                    registerViewModel.pwdEyeClick();
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutTitle
        flag 1 (0x2L): registerViewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
