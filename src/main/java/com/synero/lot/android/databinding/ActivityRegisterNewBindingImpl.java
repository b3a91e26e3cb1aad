/*
 * Maps the extended registration layout's views into a fifteen-slot array and wires four click
 * sources: area selector, password eye, confirm eye and register button. Each click is routed to
 * the RegisterNewViewModel set at the moment of the click. Construction ends with invalidateAll,
 * whose dirty bits make the first executeBindings attach the listeners and rebind the included
 * title. A single long of dirty bits, read and written only while synchronized on this, connects
 * the setter, the title change callback and the binding pass.
 */
package com.synero.lot.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synero.lot.android.R;

public class ActivityRegisterNewBindingImpl extends ActivityRegisterNewBinding implements com.synero.lot.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots. Indices 0 to 4 are tagged views (root, area text, two eyes, button), 5 is
        // the included title placed directly in the root at index 0, and 6 to 14 are views found
        // by ID.
        sIncludes = new IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {5},
            new int[] {R.layout.layout_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvRegisterTitle, 6);
        sViewsWithIds.put(R.id.etAccount, 7);
        sViewsWithIds.put(R.id.etEmail, 8);
        sViewsWithIds.put(R.id.etPhoneNum, 9);
        sViewsWithIds.put(R.id.etNickname, 10);
        sViewsWithIds.put(R.id.etLastName, 11);
        sViewsWithIds.put(R.id.etFirstName, 12);
        sViewsWithIds.put(R.id.etPassword, 13);
        sViewsWithIds.put(R.id.etConfirm, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView4;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;

    public ActivityRegisterNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the array once from sIncludes and sViewsWithIds; the private
        // constructor then casts each entry to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.synero.lot.android.ui.defineview.ClearEditText) bindings[7]
            , (com.synero.lot.android.ui.defineview.ClearEditText) bindings[14]
            , (com.synero.lot.android.ui.defineview.ClearEditText) bindings[8]
            , (com.synero.lot.android.ui.defineview.ClearEditText) bindings[12]
            , (com.synero.lot.android.ui.defineview.ClearEditText) bindings[11]
            , (com.synero.lot.android.ui.defineview.ClearEditText) bindings[10]
            , (com.synero.lot.android.ui.defineview.ClearEditText) bindings[13]
            , (com.synero.lot.android.ui.defineview.ClearEditText) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (com.synero.lot.android.databinding.LayoutTitleBinding) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        // Tags used to locate views during mapping are cleared once the views are held.
        this.ivConfirmEye.setTag(null);
        this.ivPasswordEye.setTag(null);
        // Makes the title a contained binding, driven from executeBindings through
        // executeBindingsOn.
        setContainedBinding(this.layoutTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.tvSelectArea.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new com.synero.lot.android.generated.callback.OnClickListener(this, 4);
        // Each listener carries a source ID: 1 for area selection, 2 for the password eye, 3 for
        // the confirm eye, 4 for register. The switch in _internalCallbackOnClick must use the
        // same IDs.
        mCallback12 = new com.synero.lot.android.generated.callback.OnClickListener(this, 2);
        mCallback13 = new com.synero.lot.android.generated.callback.OnClickListener(this, 3);
        mCallback11 = new com.synero.lot.android.generated.callback.OnClickListener(this, 1);
        // Ensures the first binding pass attaches all four listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the bits. The all-ones starting value becomes just 0x4,
                // the full-refresh bit.
                mDirtyFlags = 0x4L;
        }
        // Cascades so that the included title also rebinds fully.
        layoutTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // For example, after setRegisternewViewModel the 0x2 bit alone makes this return true
            // until the next pass clears it.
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
        // 44 is the only variable ID accepted. Other IDs return false with no state change, and a
        // mistyped value fails the cast.
        if (44 == variableId) {
            setRegisternewViewModel((com.synero.lot.android.viewmodel.RegisterNewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRegisternewViewModel(@Nullable com.synero.lot.android.viewmodel.RegisterNewViewModel RegisternewViewModel) {
        this.mRegisternewViewModel = RegisternewViewModel;
        synchronized(this) {
            // Bit 0x2 is recorded but not acted on during binding. Clicks look up the model field
            // when they fire, so swapping models needs no listener change.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included title shares this binding's lifecycle.
        this.layoutTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the title binding, the single observed object declared to the base
            // constructor.
            case 0 :
                return onChangeLayoutTitle((com.synero.lot.android.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutTitle(com.synero.lot.android.databinding.LayoutTitleBinding LayoutTitle, int fieldId) {
        // Only field ID 0 marks bit 0x1 and reports a change; any other field ID is ignored.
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
        // Copying and clearing under the lock means an update that lands mid-pass sets new bits
        // and triggers another pass rather than being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.synero.lot.android.viewmodel.RegisterNewViewModel registernewViewModel = mRegisternewViewModel;

        // Set only after construction or invalidateAll. A pass caused only by a model change
        // leaves the listeners as they were.
        if ((dirtyFlags & 0x4L) != 0) {
            this.ivConfirmEye.setOnClickListener(mCallback13);
            this.ivPasswordEye.setOnClickListener(mCallback12);
            this.mboundView4.setOnClickListener(mCallback14);
            this.tvSelectArea.setOnClickListener(mCallback11);
        }
        // The title is rebound on every pass regardless of which bits were set.
        executeBindingsOn(layoutTitle);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // registernewViewModel
        com.synero.lot.android.viewmodel.RegisterNewViewModel registernewViewModel = mRegisternewViewModel;
        // registernewViewModel != null
        boolean registernewViewModelJavaLangObjectNull = false;

        // When no model is set, every click is ignored. Otherwise the source ID picks the model
        // method.
        registernewViewModelJavaLangObjectNull = (registernewViewModel) != (null);
        if (registernewViewModelJavaLangObjectNull) {

            switch(sourceId) {
                case 4: {
                    // registernewViewModel.registerClick()
                    registernewViewModel.registerClick();
                    break;
                }
                case 2: {
                    // registernewViewModel.pwdEyeClick()
                    registernewViewModel.pwdEyeClick();
                    break;
                }
                case 3: {
                    // registernewViewModel.confirmPwdEyeClick()
                    registernewViewModel.confirmPwdEyeClick();
                    break;
                }
                case 1: {
                    // registernewViewModel.chooseLocationClick()
                    registernewViewModel.chooseLocationClick();
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutTitle
        flag 1 (0x2L): registernewViewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
