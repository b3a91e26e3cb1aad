/*
 * Binds the views of activity_login to ActivityLoginBinding, keeps the included title in step with
 * it, and turns taps on eight views into calls on the login model. mapBindings fills thirteen
 * slots: 0 is the root layout, 1 to 8 are the clickable views found by their binding tags, 9 is
 * the included title, and 10 to 12 are the check box and the two inputs from sViewsWithIds. Each
 * listener is built once with a source id from 1 to 8, and _internalCallbackOnClick switches on
 * that id to choose the model method. Listeners are attached only on a full invalidation (bit
 * 0x4), and each click reads mLoginViewModel afresh.
 */
package com.synero.lot.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synero.lot.android.R;

/**
 * Routes the eye icon, login button, register, forget-password and agreement texts and the
 * three third-party icons to the matching LoginViewModel methods.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding implements com.synero.lot.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots in all, the same count that the public constructor passes to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        // The title is included under the root in slot 0, and its binding is stored in slot 9.
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {9},
            new int[] {R.layout.layout_title});
        // Only the check box and the two inputs are found by id; the other views are found by
        // their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.check_box, 10);
        sViewsWithIds.put(R.id.etLoginAccount, 11);
        sViewsWithIds.put(R.id.etLoginPassword, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The text in slot 3 is wired to listener id 3, which calls onRegisterClick.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * The text in slot 4 is wired to listener id 4, which calls onForgetPassWordClick.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * The text in slot 5 is wired to listener id 5, which calls gotoUserAgree.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Slots 6, 7 and 8 are the three image views wired to listener ids 6, 7 and 8.
     */
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView8;
    // listeners
    private final android.view.View.OnClickListener mCallback145;
    /**
     * Each listener field keeps one source id for the life of the binding. mCallback145 carries id
     * 1 and mCallback152 carries id 8.
     */
    private final android.view.View.OnClickListener mCallback146;
    private final android.view.View.OnClickListener mCallback147;
    private final android.view.View.OnClickListener mCallback148;
    private final android.view.View.OnClickListener mCallback149;
    private final android.view.View.OnClickListener mCallback150;
    private final android.view.View.OnClickListener mCallback151;
    private final android.view.View.OnClickListener mCallback152;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: the title binding, seen as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (android.widget.CheckBox) bindings[10]
            , (com.synero.lot.android.ui.defineview.ClearEditText) bindings[11]
            , (com.synero.lot.android.ui.defineview.ClearEditText) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (com.synero.lot.android.databinding.LayoutTitleBinding) bindings[9]
            );
        // Clears the binding tags from the mapped views so they are not matched again.
        this.btnLogin.setTag(null);
        this.ivLoginPasswordEye.setTag(null);
        // Registers the included title so that its changes arrive through onFieldChange.
        setContainedBinding(this.loginView);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // listeners
        mCallback145 = new com.synero.lot.android.generated.callback.OnClickListener(this, 1);
        mCallback146 = new com.synero.lot.android.generated.callback.OnClickListener(this, 2);
        mCallback147 = new com.synero.lot.android.generated.callback.OnClickListener(this, 3);
        mCallback148 = new com.synero.lot.android.generated.callback.OnClickListener(this, 4);
        mCallback149 = new com.synero.lot.android.generated.callback.OnClickListener(this, 5);
        mCallback150 = new com.synero.lot.android.generated.callback.OnClickListener(this, 6);
        mCallback151 = new com.synero.lot.android.generated.callback.OnClickListener(this, 7);
        mCallback152 = new com.synero.lot.android.generated.callback.OnClickListener(this, 8);
        // Marks the whole binding dirty, so the first pass attaches all eight listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any earlier bits with 0x4, the whole-binding flag that
                // executeBindings tests.
                mDirtyFlags = 0x4L;
        }
        // Also invalidates the title, so a full refresh reaches the child binding too.
        loginView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The title's pending work counts as well, since executeBindings runs it in the same pass.
        if (loginView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (31 == variableId) {
            setLoginViewModel((com.synero.lot.android.viewmodel.LoginViewModel) variable);
        }
        else {
            // Any id other than 31 is refused, so a caller can tell that the variable does not
            // belong here.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoginViewModel(@Nullable com.synero.lot.android.viewmodel.LoginViewModel LoginViewModel) {
        this.mLoginViewModel = LoginViewModel;
        synchronized(this) {
            // Sets only bit 0x2, which executeBindings does not test, so a new model leaves the
            // listeners as they are. The next click picks the new model up.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the title binding the same lifecycle owner as this binding.
        loginView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoginView((com.synero.lot.android.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoginView(com.synero.lot.android.databinding.LayoutTitleBinding LoginView, int fieldId) {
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
            // The read and the reset share one lock, so a bit set at the same moment either
            // belongs to this pass or waits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.synero.lot.android.viewmodel.LoginViewModel loginViewModel = mLoginViewModel;
        // True on the first pass and after each invalidateAll; a pass caused only by
        // setLoginViewModel or a title change skips this block.
        if ((dirtyFlags & 0x4L) != 0) {

            // The login button gets id 2 and the eye icon id 1, which do not follow view order.
            this.btnLogin.setOnClickListener(mCallback146);
            this.ivLoginPasswordEye.setOnClickListener(mCallback145);
            this.mboundView3.setOnClickListener(mCallback147);
            this.mboundView4.setOnClickListener(mCallback148);
            this.mboundView5.setOnClickListener(mCallback149);
            this.mboundView6.setOnClickListener(mCallback150);
            this.mboundView7.setOnClickListener(mCallback151);
            this.mboundView8.setOnClickListener(mCallback152);
        }
        // Runs the title's pending bindings after this binding's own listeners are set.
        executeBindingsOn(loginView);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to the listener in the constructor. For example, a tap on
        // btnLogin arrives as 2 and reaches onLoginClick.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // loginViewModel
                com.synero.lot.android.viewmodel.LoginViewModel loginViewModel = mLoginViewModel;
                // loginViewModel != null
                boolean loginViewModelJavaLangObjectNull = false;

                // If no model has been set, the tap on the eye icon is ignored.
                loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
                if (loginViewModelJavaLangObjectNull) {

                    loginViewModel.pwdEyeClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // loginViewModel
                com.synero.lot.android.viewmodel.LoginViewModel loginViewModel = mLoginViewModel;
                // loginViewModel != null
                boolean loginViewModelJavaLangObjectNull = false;

                // A login tap with no model set does nothing instead of failing.
                loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
                if (loginViewModelJavaLangObjectNull) {

                    loginViewModel.onLoginClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // loginViewModel
                com.synero.lot.android.viewmodel.LoginViewModel loginViewModel = mLoginViewModel;
                // loginViewModel != null
                boolean loginViewModelJavaLangObjectNull = false;

                // Id 3 comes from the text in slot 3.
                loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
                if (loginViewModelJavaLangObjectNull) {

                    loginViewModel.onRegisterClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // loginViewModel
                com.synero.lot.android.viewmodel.LoginViewModel loginViewModel = mLoginViewModel;
                // loginViewModel != null
                boolean loginViewModelJavaLangObjectNull = false;

                // Id 4 comes from the text in slot 4.
                loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
                if (loginViewModelJavaLangObjectNull) {

                    loginViewModel.onForgetPassWordClick();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // loginViewModel
                com.synero.lot.android.viewmodel.LoginViewModel loginViewModel = mLoginViewModel;
                // loginViewModel != null
                boolean loginViewModelJavaLangObjectNull = false;

                // Id 5 comes from the text in slot 5.
                loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
                if (loginViewModelJavaLangObjectNull) {

                    loginViewModel.gotoUserAgree();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // loginViewModel
                com.synero.lot.android.viewmodel.LoginViewModel loginViewModel = mLoginViewModel;
                // loginViewModel != null
                boolean loginViewModelJavaLangObjectNull = false;

                // Ids 6 to 8 come from the image views in slots 6 to 8, and each calls one of the
                // model's three third-party login methods. Like the others, each is skipped while
                // the model is null.
                loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
                if (loginViewModelJavaLangObjectNull) {

                    loginViewModel.wxLogin();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // loginViewModel
                com.synero.lot.android.viewmodel.LoginViewModel loginViewModel = mLoginViewModel;
                // loginViewModel != null
                boolean loginViewModelJavaLangObjectNull = false;

                loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
                if (loginViewModelJavaLangObjectNull) {

                    loginViewModel.faceBookLogin();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // loginViewModel
                com.synero.lot.android.viewmodel.LoginViewModel loginViewModel = mLoginViewModel;
                // loginViewModel != null
                boolean loginViewModelJavaLangObjectNull = false;

                loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
                if (loginViewModelJavaLangObjectNull) {

                    loginViewModel.linkedInLogin();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loginView
        flag 1 (0x2L): loginViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
