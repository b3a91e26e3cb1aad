/*
 * Binds the add-device screen's three buttons to an AddDeviceVM held in mAddDeviceVM. No view is
 * located by id, so all four mapped views are found without id entries and three buttons are
 * passed to the superclass. The constructor creates three click listeners and invalidates the
 * binding, and the first executeBindings pass attaches them. A click goes through
 * _internalCallbackOnClick, which reads the view model set at click time, so setAddDeviceVM
 * redirects clicks without attaching listeners again. mDirtyFlags, guarded by synchronized(this),
 * carries requests to executeBindings.
 */
package com.synero.lot.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The three buttons call simDeviceClick, wifiDeviceClick and codeDeviceClick.
 */
public class FragmentAddDeviceBindingImpl extends FragmentAddDeviceBinding implements com.synero.lot.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, mapBindings fills every slot from views that have no id entry here.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback179;
    private final android.view.View.OnClickListener mCallback180;
    private final android.view.View.OnClickListener mCallback181;

    public FragmentAddDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root LinearLayout at index 0 and the three buttons at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentAddDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots do not follow field order: bindings[3] becomes btnBTDevice, bindings[1]
        // btnSimDevice and bindings[2] btnWifiDevice.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            );
        // Runs after super has set the button fields; each tag is cleared once mapBindings has
        // found the view.
        this.btnBTDevice.setTag(null);
        this.btnSimDevice.setTag(null);
        this.btnWifiDevice.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root for DataBindingUtil.getBinding(root).
        setRootTag(root);
        // listeners
        mCallback179 = new com.synero.lot.android.generated.callback.OnClickListener(this, 1);
        mCallback180 = new com.synero.lot.android.generated.callback.OnClickListener(this, 2);
        // Source ids reach _internalCallbackOnClick as 1 for simDeviceClick, 2 for wifiDeviceClick
        // and 3 for codeDeviceClick.
        mCallback181 = new com.synero.lot.android.generated.callback.OnClickListener(this, 3);
        // Must come after all three listeners exist, because the rebind it requests is what sets
        // them on the buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits, including the all-ones start value, with 0x2L, the only flag
                // that attaches listeners.
                mDirtyFlags = 0x2L;
        }
        // Queues executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bits from invalidateAll or setAddDeviceVM count as pending until executeBindings
            // clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the id that setAddDeviceVM sends with notifyPropertyChanged; other ids return
        // false, and an object of another type makes the cast throw ClassCastException.
        if (2 == variableId) {
            setAddDeviceVM((com.synero.lot.android.viewmodel.AddDeviceVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAddDeviceVM(@Nullable com.synero.lot.android.viewmodel.AddDeviceVM AddDeviceVM) {
        // Click handling reads this field every time, so the new view model is used from the next
        // click on.
        this.mAddDeviceVM = AddDeviceVM;
        synchronized(this) {
            // executeBindings ignores 0x1L, so a pass caused only by this setter clears the flags
            // and leaves the listeners unchanged.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A local field count of 0 means no observed field can dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the same lock keeps a concurrent setter's bit
            // for the following pass.
            mDirtyFlags = 0;
        }
        com.synero.lot.android.viewmodel.AddDeviceVM addDeviceVM = mAddDeviceVM;
        if ((dirtyFlags & 0x2L) != 0) {

            // The listeners cross over: btnBTDevice gets id 3 and so ends in codeDeviceClick,
            // btnSimDevice gets id 1 and btnWifiDevice gets id 2.
            this.btnBTDevice.setOnClickListener(mCallback181);
            this.btnSimDevice.setOnClickListener(mCallback179);
            this.btnWifiDevice.setOnClickListener(mCallback180);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A sourceId outside 1 to 3 matches no case and is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // addDeviceVM
                com.synero.lot.android.viewmodel.AddDeviceVM addDeviceVM = mAddDeviceVM;
                // addDeviceVM != null
                boolean addDeviceVMJavaLangObjectNull = false;

                // The null check and the call both use the one local copy; with no view model set,
                // the click is ignored.
                addDeviceVMJavaLangObjectNull = (addDeviceVM) != (null);
                if (addDeviceVMJavaLangObjectNull) {

                    addDeviceVM.simDeviceClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // addDeviceVM
                com.synero.lot.android.viewmodel.AddDeviceVM addDeviceVM = mAddDeviceVM;
                // addDeviceVM != null
                boolean addDeviceVMJavaLangObjectNull = false;

                addDeviceVMJavaLangObjectNull = (addDeviceVM) != (null);
                if (addDeviceVMJavaLangObjectNull) {

                    addDeviceVM.wifiDeviceClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // addDeviceVM
                com.synero.lot.android.viewmodel.AddDeviceVM addDeviceVM = mAddDeviceVM;
                // addDeviceVM != null
                boolean addDeviceVMJavaLangObjectNull = false;

                // Id 3 comes only from mCallback181, which is set on btnBTDevice, so this button
                // calls codeDeviceClick.
                addDeviceVMJavaLangObjectNull = (addDeviceVM) != (null);
                if (addDeviceVMJavaLangObjectNull) {

                    addDeviceVM.codeDeviceClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): addDeviceVM
        flag 1 (0x2L): null
    flag mapping end*/
}
