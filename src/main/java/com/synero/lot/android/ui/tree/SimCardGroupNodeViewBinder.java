/*
 * Binds a group row of the SIM-card tree. It indents the row 30 px per level and shows the group
 * text plus its device count from StringUtils.showListSize. An arrow icon sits at 90 degrees when
 * expanded and 0 when collapsed. bindView sets that angle at once, and onNodeToggled calls the
 * base onNodeToggled and then turns the icon to the same angles over 200 ms. It does not override
 * getToggleTriggerViewId.
 */
package com.synero.lot.android.ui.tree;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.synero.lot.android.R;
import com.synero.lot.android.model.net.DeviceTree;
import com.synero.lot.android.ui.defineview.treeview.TreeNode;
import com.synero.lot.android.ui.defineview.treeview.base.BaseNodeViewBinder;
import com.synero.lot.android.utils.StringUtils;

public class SimCardGroupNodeViewBinder extends BaseNodeViewBinder {

    private ImageView imageView;
    private TextView textView;

    public SimCardGroupNodeViewBinder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.iv_group_icon);
        textView = itemView.findViewById(R.id.tv_group_name);
    }

    @Override
    public void bindView(TreeNode treeNode) {
        imageView.setRotation(treeNode.isExpanded() ? 90f : 0f);

        if (treeNode.getValue() instanceof DeviceTree) {
            DeviceTree value = (DeviceTree) treeNode.getValue();
            itemView.setPadding(value.getLevels() * 30, 0, 0, 0);

            String text = StringUtils.showListSize(value.getText(), treeNode.getDeviceNum());
            textView.setText(text);
        }
    }

    @Override
    public void onNodeToggled(TreeNode treeNode, boolean expand) {
        super.onNodeToggled(treeNode, expand);
        if (expand) {
            imageView.animate().rotation(90f).setDuration(200).start();
        } else {
            imageView.animate().rotation(0f).setDuration(200).start();
        }
    }
}
