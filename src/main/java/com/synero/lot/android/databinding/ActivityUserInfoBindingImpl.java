/*
 * Connects the user profile screen's views to a UserInfoVM. The constructor finds the views in one
 * mapBindings pass, nests the centered title binding and creates four click callbacks numbered 1
 * to 4. mDirtyFlags holds bits for the title (0x1), the view model (0x2) and a full refresh (0x4).
 * The setter, onChangeUserTitle and invalidateAll set them under the object's lock, and
 * executeBindings reads and clears them, installing listeners only when 0x4 is set. Clicks reach
 * _internalCallbackOnClick with the callback's number, which chooses the UserInfoVM method, and
 * nothing runs while no view model is set.
 */
package com.synero.lot.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synero.lot.android.R;

public class ActivityUserInfoBindingImpl extends ActivityUserInfoBinding implements com.synero.lot.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are twelve slots. Slot 0 is the root, 1 to 4 are ivUserHead, tvNickName, the
        // untagged-field button and tvConnect, found by tag, 5 holds the included title binding,
        // and 6 to 11 are the views mapped by id below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"layout_center_title"},
            new int[] {5},
            new int[] {R.layout.layout_center_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvEmail, 6);
        sViewsWithIds.put(R.id.rvUserInfo, 7);
        sViewsWithIds.put(R.id.rg, 8);
        sViewsWithIds.put(R.id.in_rb, 9);
        sViewsWithIds.put(R.id.out_rb, 10);
        sViewsWithIds.put(R.id.tvVersion, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback106;
    private final android.view.View.OnClickListener mCallback107;
    private final android.view.View.OnClickListener mCallback108;
    private final android.view.View.OnClickListener mCallback109;

    public ActivityUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the superclass constructor's order, not slot order: for example, inRb comes
     * from slot 9 and ivUserHead from slot 1.
     */
    private ActivityUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.RadioButton) bindings[9]
            , (com.synero.lot.android.ui.defineview.CircleImageView) bindings[1]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioGroup) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (com.synero.lot.android.databinding.LayoutCenterTitleBinding) bindings[5]
            );
        // The views located through their layout tags have those tags cleared once fields hold
        // them.
        this.ivUserHead.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The button in slot 3 has no public field; it is kept so that executeBindings can attach
        // the callback that calls loginOutClick.
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.tvConnect.setTag(null);
        this.tvNickName.setTag(null);
        setContainedBinding(this.userTitle);
        setRootTag(root);
        // listeners
        mCallback106 = new com.synero.lot.android.generated.callback.OnClickListener(this, 1);
        mCallback107 = new com.synero.lot.android.generated.callback.OnClickListener(this, 2);
        mCallback108 = new com.synero.lot.android.generated.callback.OnClickListener(this, 3);
        mCallback109 = new com.synero.lot.android.generated.callback.OnClickListener(this, 4);
        // This replaces the field initializer's all-ones flags with 0x4 and schedules the first
        // pass, which installs the four listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        userTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (userTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only id 56 is accepted; other ids return false and change nothing. A value of another type
     * at id 56 throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 56 is the variable id of userInfoVM
        if (56 == variableId) {
            setUserInfoVM((com.synero.lot.android.viewmodel.UserInfoVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2, fires a change for id 56 and requests a rebind. executeBindings never tests
     * 0x2, so the new view model is seen when a later click reads mUserInfoVM.
     */
    public void setUserInfoVM(@Nullable com.synero.lot.android.viewmodel.UserInfoVM UserInfoVM) {
        this.mUserInfoVM = UserInfoVM;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.userTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUserTitle((com.synero.lot.android.databinding.LayoutCenterTitleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets 0x1 and returns true so the framework schedules a rebind; any other id
     * returns false.
     */
    private boolean onChangeUserTitle(com.synero.lot.android.databinding.LayoutCenterTitleBinding UserTitle, int fieldId) {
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
        // Copying and zeroing the flags in one locked step keeps any bit set during binding for
        // the next pass. For example, after setUserInfoVM alone dirtyFlags is 0x2; 0x2 & 0x4 is 0,
        // so no listener is touched. After invalidateAll it is 0x4, and all four listeners are
        // set.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.synero.lot.android.viewmodel.UserInfoVM userInfoVM = mUserInfoVM;
        if ((dirtyFlags & 0x4L) != 0) {

            this.ivUserHead.setOnClickListener(mCallback106);
            this.mboundView3.setOnClickListener(mCallback108);
            this.tvConnect.setOnClickListener(mCallback109);
            this.tvNickName.setOnClickListener(mCallback107);
        }
        // Runs on every pass, whatever bits were set.
        executeBindingsOn(userTitle);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the callback's number: 1 calls userPicClick, 2 calls nicknameClick, 3 calls
        // loginOutClick and 4 calls connectUs. Any other number does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // userInfoVM != null
                boolean userInfoVmJavaLangObjectNull = false;
                // userInfoVM
                com.synero.lot.android.viewmodel.UserInfoVM userInfoVM = mUserInfoVM;



                userInfoVmJavaLangObjectNull = (userInfoVM) != (null);
                if (userInfoVmJavaLangObjectNull) {




                    userInfoVM.userPicClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // userInfoVM != null
                boolean userInfoVmJavaLangObjectNull = false;
                // userInfoVM
                com.synero.lot.android.viewmodel.UserInfoVM userInfoVM = mUserInfoVM;



                userInfoVmJavaLangObjectNull = (userInfoVM) != (null);
                if (userInfoVmJavaLangObjectNull) {




                    userInfoVM.nicknameClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // userInfoVM != null
                boolean userInfoVmJavaLangObjectNull = false;
                // userInfoVM
                com.synero.lot.android.viewmodel.UserInfoVM userInfoVM = mUserInfoVM;



                userInfoVmJavaLangObjectNull = (userInfoVM) != (null);
                if (userInfoVmJavaLangObjectNull) {




                    userInfoVM.loginOutClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // userInfoVM != null
                boolean userInfoVmJavaLangObjectNull = false;
                // userInfoVM
                com.synero.lot.android.viewmodel.UserInfoVM userInfoVM = mUserInfoVM;



                userInfoVmJavaLangObjectNull = (userInfoVM) != (null);
                if (userInfoVmJavaLangObjectNull) {




                    userInfoVM.connectUs();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userTitle
        flag 1 (0x2L): userInfoVM
        flag 2 (0x4L): null
    flag mapping end*/
}
