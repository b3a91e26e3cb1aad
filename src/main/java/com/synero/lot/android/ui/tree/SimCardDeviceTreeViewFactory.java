/*
 * Maps the two view types of the SIM-card tree to binders and layouts. Type 0 builds a
 * SimCardGroupNodeViewBinder over layout_group_item_simcard, and type 1 a
 * SimCardDeviceNodeViewBinder over layout_device_item_simcard. Both methods must agree on these
 * numbers for a row's layout and binder to match.
 */
package com.synero.lot.android.ui.tree;

import android.view.View;

import com.synero.lot.android.R;
import com.synero.lot.android.ui.defineview.treeview.base.BaseNodeViewBinder;
import com.synero.lot.android.ui.defineview.treeview.base.BaseNodeViewFactory;

public class SimCardDeviceTreeViewFactory extends BaseNodeViewFactory {
    public static final int VIEW_TYPE_GROUP = 0;
    public static final int VIEW_TYPE_DEVICE = 1;

    @Override
    public BaseNodeViewBinder getNodeViewBinder(View view, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_GROUP:
                return new SimCardGroupNodeViewBinder(view);
            case VIEW_TYPE_DEVICE:
                return new SimCardDeviceNodeViewBinder(view);
            // Any type other than 0 or 1 gets a null binder.
            default:
                return null;
        }
    }

    @Override
    public int getNodeLayoutId(int viewType) {
        switch (viewType) {
            case VIEW_TYPE_GROUP:
                return R.layout.layout_group_item_simcard;
            case VIEW_TYPE_DEVICE:
                return R.layout.layout_device_item_simcard;
            default:
                // Unknown types get 0, which is not a valid resource id.
                return 0;
        }
    }
}
