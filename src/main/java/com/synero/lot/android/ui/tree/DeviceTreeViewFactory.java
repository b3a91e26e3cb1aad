package com.synero.lot.android.ui.tree;

import android.view.View;

import com.synero.lot.android.R;
import com.synero.lot.android.ui.defineview.treeview.base.BaseNodeViewBinder;
import com.synero.lot.android.ui.defineview.treeview.base.BaseNodeViewFactory;

/**
 * Maps the view types of the device tree to their binders and layouts: groups and devices of the
 * device list, and the group rows of the switch-group tree.
 */
public class DeviceTreeViewFactory extends BaseNodeViewFactory {
    public static final int VIEW_TYPE_GROUP = 0;
    public static final int VIEW_TYPE_DEVICE = 1;
    public static final int VIEW_TYPE_SWITCH_GROUP = 2;

    @Override
    public BaseNodeViewBinder getNodeViewBinder(View view, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_GROUP:
                return new GroupNodeViewBinder(view);
            case VIEW_TYPE_DEVICE:
                return new DeviceNodeViewBinder(view);
            case VIEW_TYPE_SWITCH_GROUP:
                return new SwitchGroupNodeViewBinder(view);
            default:
                return null;
        }
    }

    @Override
    public int getNodeLayoutId(int viewType) {
        switch (viewType) {
            case VIEW_TYPE_GROUP:
                return R.layout.layout_group_item;
            case VIEW_TYPE_DEVICE:
                return R.layout.layout_device_item;
            case VIEW_TYPE_SWITCH_GROUP:
                return R.layout.switch_group_item;
            default:
                return 0;
        }
    }
}
