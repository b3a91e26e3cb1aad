/*
 * Concrete binding for fragment_device_list: it maps the inflated views, including the nested
 * layout_title binding, into a seven-slot array, attaches two click listeners on the first binding
 * pass and routes their clicks to the DeviceListViewModel set at click time. State lives in
 * mDirtyFlags, where bit 0x1 is set by changes in the title binding, 0x2 by setDeviceListViewModel
 * and 0x4 by invalidateAll; executeBindings reads and clears them under the lock, then runs the
 * title's own pending bindings. Invalidation, pending checks and the lifecycle owner are all
 * passed on to the title so it stays in step with this binding.
 */
package com.synero.lot.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synero.lot.android.R;

/**
 * The search icon calls searchClick and the clear icon calls clearContent.
 */
public class FragmentDeviceListBindingImpl extends FragmentDeviceListBinding implements com.synero.lot.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include sits inside view 0, the root LinearLayout, and its binding goes to slot 3;
        // slots 1 and 2 are tagged views that get listeners, and slots 4 to 6 are found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {3},
            new int[] {R.layout.layout_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refresh_device, 4);
        sViewsWithIds.put(R.id.rvDevice, 5);
        sViewsWithIds.put(R.id.searchContent, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback182;
    private final android.view.View.OnClickListener mCallback183;

    public FragmentDeviceListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentDeviceListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 makes room for observing the title binding as local field 0,
        // which onFieldChange handles.
        super(bindingComponent, root, 1
            , (com.synero.lot.android.databinding.LayoutTitleBinding) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.EditText) bindings[6]
            );
        // Registers the title as a child so its changes reach onFieldChange and its bindings run
        // together with this one's.
        setContainedBinding(this.deviceListTitle);
        this.ivClearContent.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback182 = new com.synero.lot.android.generated.callback.OnClickListener(this, 1);
        mCallback183 = new com.synero.lot.android.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 replaces the all-ones start value, so right after the constructor
                // the flags are exactly 0x4 and the first pass attaches the listeners.
                mDirtyFlags = 0x4L;
        }
        deviceListTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (deviceListTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (18 == variableId) {
            setDeviceListViewModel((com.synero.lot.android.viewmodel.DeviceListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDeviceListViewModel(@Nullable com.synero.lot.android.viewmodel.DeviceListViewModel DeviceListViewModel) {
        this.mDeviceListViewModel = DeviceListViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        deviceListTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDeviceListTitle((com.synero.lot.android.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDeviceListTitle(com.synero.lot.android.databinding.LayoutTitleBinding DeviceListTitle, int fieldId) {
        // Field id 0 stands for any change of the child binding; only then is bit 0x1 set and true
        // returned so a rebind is scheduled.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.synero.lot.android.viewmodel.DeviceListViewModel deviceListViewModel = mDeviceListViewModel;
        // Only bit 0x4 attaches the listeners: a new view model sets 0x2 alone and needs no new
        // listeners, because the click code reads mDeviceListViewModel when the click happens.
        // Example: construct (0x4), then setDeviceListViewModel before the first pass gives 0x6,
        // and the listeners are still attached once.
        if ((dirtyFlags & 0x4L) != 0) {

            this.ivClearContent.setOnClickListener(mCallback183);
            this.mboundView1.setOnClickListener(mCallback182);
        }
        // Runs after this binding's own work so the included title applies its pending changes in
        // the same pass.
        executeBindingsOn(deviceListTitle);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // deviceListViewModel
                com.synero.lot.android.viewmodel.DeviceListViewModel deviceListViewModel = mDeviceListViewModel;
                // deviceListViewModel != null
                boolean deviceListViewModelJavaLangObjectNull = false;

                // With no view model set the search click does nothing instead of throwing;
                // reading the field into a local keeps one object for both the check and the call.
                deviceListViewModelJavaLangObjectNull = (deviceListViewModel) != (null);
                if (deviceListViewModelJavaLangObjectNull) {

                    deviceListViewModel.searchClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // deviceListViewModel
                com.synero.lot.android.viewmodel.DeviceListViewModel deviceListViewModel = mDeviceListViewModel;
                // deviceListViewModel != null
                boolean deviceListViewModelJavaLangObjectNull = false;

                deviceListViewModelJavaLangObjectNull = (deviceListViewModel) != (null);
                if (deviceListViewModelJavaLangObjectNull) {

                    deviceListViewModel.clearContent();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deviceListTitle
        flag 1 (0x2L): deviceListViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
