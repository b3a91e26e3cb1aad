/*
 * Binds the Wi-Fi configuration screen's views to a ConfigureNetworkVM and forwards four click
 * events to it. Construction maps the inflated views into an 11-slot array, registers the included
 * title layout as a child binding, and calls invalidateAll so the first executeBindings pass
 * attaches the click listeners. Setting the view model only marks a dirty bit and requests a
 * rebind. The listeners read mConfigureNetworkVM when a click fires, so a view model set after the
 * listeners are attached is still reached. Dirty bits in mDirtyFlags are written under this
 * object's lock and taken in one snapshot by executeBindings.
 */
package com.synero.lot.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityConfigureNetworkBindingImpl extends ActivityConfigureNetworkBinding implements com.synero.lot.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root, at binding index 0, contains one include: layout_title, stored at binding
        // index 5 and exposed as configureTitle. The 11 matches the size of the bindings array
        // passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {5},
            new int[] {com.synero.lot.android.R.layout.layout_title});
        // Views found by resource id take slots 6 to 10. Slots 1 to 4 are the views that get click
        // listeners, and their tags are cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.synero.lot.android.R.id.tvWifiConfigure, 6);
        sViewsWithIds.put(com.synero.lot.android.R.id.etWifiName, 7);
        sViewsWithIds.put(com.synero.lot.android.R.id.etWifiPwd, 8);
        sViewsWithIds.put(com.synero.lot.android.R.id.tv_area_tip, 9);
        sViewsWithIds.put(com.synero.lot.android.R.id.tv_area_select, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * There is one listener per clickable view. The number given to each at construction is the
     * sourceId that _internalCallbackOnClick switches on; for example, mCallback116 carries 1 and
     * reaches hintWfiPwdClick.
     */
    private final android.view.View.OnClickListener mCallback117;
    private final android.view.View.OnClickListener mCallback118;
    private final android.view.View.OnClickListener mCallback116;
    private final android.view.View.OnClickListener mCallback119;

    public ActivityConfigureNetworkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills an 11-element array laid out by sIncludes and
        // sViewsWithIds. The private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityConfigureNetworkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields. Field 0 is the included configureTitle
        // binding, whose changes arrive through onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (com.synero.lot.android.databinding.LayoutTitleBinding) bindings[5]
            , (com.synero.lot.android.ui.defineview.ClearEditText) bindings[7]
            , (com.synero.lot.android.ui.defineview.ClearEditText) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (com.synero.lot.android.ui.defineview.JustifyTextView) bindings[6]
            );
        // Clearing these tags removes the binding markers the mapping step matched on.
        this.btnNext.setTag(null);
        // Registers configureTitle as a child, so its property changes reach onFieldChange with
        // localFieldId 0.
        setContainedBinding(this.configureTitle);
        this.ivWifiPwdEye.setTag(null);
        this.llTvselect.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSelectWifi.setTag(null);
        setRootTag(root);
        // listeners
        mCallback117 = new com.synero.lot.android.generated.callback.OnClickListener(this, 2);
        mCallback118 = new com.synero.lot.android.generated.callback.OnClickListener(this, 3);
        mCallback116 = new com.synero.lot.android.generated.callback.OnClickListener(this, 1);
        mCallback119 = new com.synero.lot.android.generated.callback.OnClickListener(this, 4);
        // Replaces the all-ones initial value of mDirtyFlags with 0x4 and schedules the first
        // executeBindings, which attaches the four listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set here, and it is the one bit executeBindings acts on, so a
                // full invalidation re-attaches the listeners.
                mDirtyFlags = 0x4L;
        }
        // The included title is invalidated too, so its own views refresh when executeBindingsOn
        // runs it.
        configureTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title also counts, so a caller waiting for settled bindings
        // also waits for the child.
        if (configureTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 13 is accepted. Any other id returns false and changes nothing, which
        // tells the caller the variable does not belong to this layout.
        if (13 == variableId) {
            setConfigureNetworkVM((com.synero.lot.android.viewmodel.ConfigureNetworkVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConfigureNetworkVM(@Nullable com.synero.lot.android.viewmodel.ConfigureNetworkVM ConfigureNetworkVM) {
        this.mConfigureNetworkVM = ConfigureNetworkVM;
        synchronized(this) {
            // Bit 0x2 marks the view model as changed, but executeBindings has no branch for it.
            // This rebind therefore only reruns the child title, and clicks pick up the new value
            // straight from the field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included title observes with the same lifecycle owner as this binding.
        configureTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeConfigureTitle((com.synero.lot.android.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeConfigureTitle(com.synero.lot.android.databinding.LayoutTitleBinding ConfigureTitle, int fieldId) {
        // Field id 0 is the all-properties change. It sets bit 0x1, and returning true tells the
        // base class the change was handled. Any other field id returns false.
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
        // Snapshot and clear under the lock, so flags set by another thread during this pass stay
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.synero.lot.android.viewmodel.ConfigureNetworkVM configureNetworkVM = mConfigureNetworkVM;
        // Listeners are attached only on a full invalidation. When dirtyFlags is just 0x2 (the
        // view model was set), this block is skipped.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnNext.setOnClickListener(mCallback117);
            this.ivWifiPwdEye.setOnClickListener(mCallback116);
            this.llTvselect.setOnClickListener(mCallback119);
            this.tvSelectWifi.setOnClickListener(mCallback118);
        }
        // Runs the child title's pending bindings after this binding's own.
        executeBindingsOn(configureTitle);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // The case ids match the listeners: 1 is the password eye icon, 2 the next button, 3
            // the Wi-Fi selector and 4 the area row.
            case 2: {
                // localize variables for thread safety
                // configureNetworkVM
                com.synero.lot.android.viewmodel.ConfigureNetworkVM configureNetworkVM = mConfigureNetworkVM;
                // configureNetworkVM != null
                boolean configureNetworkVMJavaLangObjectNull = false;



                // The field is read once into a local, so the null check and the call see the same
                // object. When the view model is null, the click does nothing.
                configureNetworkVMJavaLangObjectNull = (configureNetworkVM) != (null);
                if (configureNetworkVMJavaLangObjectNull) {



                    configureNetworkVM.addWifiClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // configureNetworkVM
                com.synero.lot.android.viewmodel.ConfigureNetworkVM configureNetworkVM = mConfigureNetworkVM;
                // configureNetworkVM != null
                boolean configureNetworkVMJavaLangObjectNull = false;



                configureNetworkVMJavaLangObjectNull = (configureNetworkVM) != (null);
                if (configureNetworkVMJavaLangObjectNull) {



                    configureNetworkVM.changeWifiClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // configureNetworkVM
                com.synero.lot.android.viewmodel.ConfigureNetworkVM configureNetworkVM = mConfigureNetworkVM;
                // configureNetworkVM != null
                boolean configureNetworkVMJavaLangObjectNull = false;



                configureNetworkVMJavaLangObjectNull = (configureNetworkVM) != (null);
                if (configureNetworkVMJavaLangObjectNull) {



                    configureNetworkVM.hintWfiPwdClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // configureNetworkVM
                com.synero.lot.android.viewmodel.ConfigureNetworkVM configureNetworkVM = mConfigureNetworkVM;
                // configureNetworkVM != null
                boolean configureNetworkVMJavaLangObjectNull = false;



                configureNetworkVMJavaLangObjectNull = (configureNetworkVM) != (null);
                if (configureNetworkVMJavaLangObjectNull) {



                    configureNetworkVM.selectCountryClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): configureTitle
        flag 1 (0x2L): configureNetworkVM
        flag 2 (0x4L): null
    flag mapping end*/
}
