package com.synero.lot.android.ui.defineview.treeview.helper;

import com.synero.lot.android.ui.defineview.treeview.TreeNode;

import java.util.ArrayList;
import java.util.List;

/**
 * Expand/collapse operations on a TreeNode tree. expandNode and collapseNode return the rows that
 * appear or disappear below the node, in display order.
 */
public class TreeHelper {

    private TreeHelper() {
    }

    /**
     * Expands the node and returns the descendants that become visible: its children, and the
     * children of descendants that are already expanded (or of all, with includeChild).
     */
    public static List<TreeNode> expandNode(TreeNode treeNode, boolean includeChild) {
        List<TreeNode> shown = new ArrayList<>();
        if (treeNode == null) {
            return shown;
        }
        treeNode.setExpanded(true);
        for (TreeNode child : treeNode.getChildren()) {
            shown.add(child);
            if (includeChild || child.isExpanded()) {
                shown.addAll(expandNode(child, includeChild));
            }
        }
        return shown;
    }

    /**
     * Collapses the node and returns the descendants that were visible below it. With
     * includeChild the expanded descendants are collapsed too.
     */
    public static List<TreeNode> collapseNode(TreeNode treeNode, boolean includeChild) {
        List<TreeNode> hidden = new ArrayList<>();
        if (treeNode == null) {
            return hidden;
        }
        treeNode.setExpanded(false);
        for (TreeNode child : treeNode.getChildren()) {
            hidden.add(child);
            if (child.isExpanded()) {
                hidden.addAll(visibleDescendants(child));
            }
            if (includeChild) {
                collapseNode(child, true);
            }
        }
        return hidden;
    }

    private static List<TreeNode> visibleDescendants(TreeNode node) {
        List<TreeNode> list = new ArrayList<>();
        for (TreeNode child : node.getChildren()) {
            list.add(child);
            if (child.isExpanded()) {
                list.addAll(visibleDescendants(child));
            }
        }
        return list;
    }

    public static void expandAll(TreeNode node) {
        if (node == null) {
            return;
        }
        expandNode(node, true);
    }

    /**
     * All nodes below the given one (not the node itself), depth first.
     */
    public static List<TreeNode> getAllNodes(TreeNode root) {
        List<TreeNode> all = new ArrayList<>();
        if (root == null) {
            return all;
        }
        for (TreeNode child : root.getChildren()) {
            all.add(child);
            all.addAll(getAllNodes(child));
        }
        return all;
    }
}
