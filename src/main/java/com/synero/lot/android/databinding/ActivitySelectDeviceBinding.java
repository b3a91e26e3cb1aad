/*
 * Declares the typed view holder for the device selection layout. It holds a next-step text, a
 * SmartRefreshLayout wrapper, a RecyclerView list and an included title binding, each assigned
 * once through the constructor by a concrete subclass. Static inflate and bind methods build an
 * instance from the activity_select_device resource, or from a view already built from it, through
 * ViewDataBinding. The shorter overloads fill in DataBindingUtil's default component. The
 * SelectDeviceVM is written only through the abstract setter and read back through
 * getSelectDeviceVM.
 */
package com.synero.lot.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.synero.lot.android.R;
import com.synero.lot.android.viewmodel.SelectDeviceVM;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivitySelectDeviceBinding extends ViewDataBinding {

    @NonNull
    public final TextView nextStep;

    /**
     * Wraps the device list so pull gestures can be handled by the refresh layout.
     */
    @NonNull
    public final SmartRefreshLayout refreshGroupDevice;

    @NonNull
    public final RecyclerView rvSelectDevice;

    /**
     * Binding of the included title layout, held so its views can be reached through this object.
     */
    @NonNull
    public final LayoutTitleBinding selectDeviceTitle;

    /**
     * Null until setSelectDeviceVM is called; callers of the getter must allow for that.
     */
    @Bindable
    protected SelectDeviceVM mSelectDeviceVM;

    /**
     * The subclass resolves each view from the inflated layout before calling this, so each final
     * field is assigned exactly once.
     */
    protected ActivitySelectDeviceBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView nextStep, SmartRefreshLayout refreshGroupDevice,
        RecyclerView rvSelectDevice, LayoutTitleBinding selectDeviceTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nextStep = nextStep;
        this.refreshGroupDevice = refreshGroupDevice;
        this.rvSelectDevice = rvSelectDevice;
        this.selectDeviceTitle = selectDeviceTitle;
    }

    /**
     * A concrete subclass implements this to store the model and schedule a rebind.
     */
    public abstract void setSelectDeviceVM(@Nullable SelectDeviceVM selectDeviceVM);

    @Nullable
    public SelectDeviceVM getSelectDeviceVM() {
        return mSelectDeviceVM;
    }

    @NonNull
    public static ActivitySelectDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component; attachToRoot decides whether the inflated root is added
        // to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySelectDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySelectDeviceBinding>inflateInternal(inflater, R.layout.activity_select_device, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySelectDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySelectDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, leaving placement to the caller.
        return ViewDataBinding.<ActivitySelectDeviceBinding>inflateInternal(inflater, R.layout.activity_select_device, null, false, component);
    }

    public static ActivitySelectDeviceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySelectDeviceBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from activity_select_device.
        return (ActivitySelectDeviceBinding)bind(component, view, R.layout.activity_select_device);
    }
}
