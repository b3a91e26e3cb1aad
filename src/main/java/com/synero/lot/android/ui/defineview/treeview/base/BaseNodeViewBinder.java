/*
 * Base view holder for one tree row: subclasses fill the row in bindView, and the owning TreeView
 * is injected through setTreeView so they can read shared settings.
 */
package com.synero.lot.android.ui.defineview.treeview.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.synero.lot.android.ui.defineview.treeview.TreeNode;
import com.synero.lot.android.ui.defineview.treeview.TreeView;

public abstract class BaseNodeViewBinder extends RecyclerView.ViewHolder {

    protected TreeView treeView;

    public BaseNodeViewBinder(View view) {
        super(view);
    }

    public void setTreeView(TreeView treeView) {
        this.treeView = treeView;
    }

    public abstract void bindView(final TreeNode treeNode);

    /**
     * Does nothing by default; subclasses override it to react when a node is expanded or
     * collapsed.
     */
    public void onNodeToggled(TreeNode treeNode, boolean expand) {
    }

    /**
     * Returns 0 unless a subclass overrides it.
     */
    public int getToggleTriggerViewId() {
        return 0;
    }
}
