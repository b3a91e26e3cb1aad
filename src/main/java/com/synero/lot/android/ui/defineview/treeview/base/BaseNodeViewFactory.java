/*
 * Maps tree nodes to row layouts and binders. By default the view type is the node's depth level,
 * so each level can use its own layout.
 */
package com.synero.lot.android.ui.defineview.treeview.base;

import android.view.View;

import com.synero.lot.android.ui.defineview.treeview.TreeNode;

public abstract class BaseNodeViewFactory {


    public int getViewType(final TreeNode node) {
        return node.getLevel();
    }

    public abstract int getNodeLayoutId(int viewType);

    public abstract BaseNodeViewBinder getNodeViewBinder(View inflateView, int viewType);
}
