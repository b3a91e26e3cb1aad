/*
 * Holds a tree of nodes, each with a value, a level, a device count and expand and select flags.
 * addChild and removeChild keep each child's parent link and its index in step; the index is the
 * child's position in the parent's children list. Changes made straight to the list returned by
 * getChildren bypass this bookkeeping.
 */
package com.synero.lot.android.ui.defineview.treeview;

import java.util.ArrayList;
import java.util.List;

/**
 * One node of the device/group tree. The level picks the row's view type (see
 * BaseNodeViewFactory.getViewType); deviceNum is the number of devices at or below the node.
 */
public class TreeNode {

    private final Object value;
    private final int level;
    private int deviceNum;
    private TreeNode parent;
    private final List<TreeNode> children = new ArrayList<>();
    /**
     * Position among the parent's children, set by addChild and renumbered by removeChild.
     */
    private int index;
    private boolean expanded;
    /**
     * Always true; nothing here changes it.
     */
    private final boolean itemClickEnable = true;
    public boolean selected;

    public TreeNode(Object value) {
        this(value, 0, 0);
    }

    public TreeNode(Object value, int level) {
        this(value, level, 0);
    }

    public TreeNode(Object value, int level, int deviceNum) {
        this.value = value;
        this.level = level;
        this.deviceNum = deviceNum;
    }

    /**
     * The invisible root; its children are the top rows.
     */
    public static TreeNode root() {
        // Null value, level 0 and deviceNum 0.
        return new TreeNode(null);
    }

    public void addChild(TreeNode treeNode) {
        if (treeNode == null) {
            return;
        }
        children.add(treeNode);
        // The index is the slot just appended, e.g. 0 for the first child.
        treeNode.index = children.size() - 1;
        treeNode.parent = this;
    }

    public void removeChild(TreeNode treeNode) {
        if (treeNode == null || !children.remove(treeNode)) {
            return;
        }
        treeNode.parent = null;
        // Removal shifts later siblings down, so every index is recomputed: removing the child at
        // 1 of three moves the one at 2 to 1.
        for (int i = 0; i < children.size(); i++) {
            children.get(i).index = i;
        }
    }

    public void setChildren(List<TreeNode> list) {
        // The old children are dropped from the list; a null list leaves the node without
        // children.
        children.clear();
        if (list == null) {
            return;
        }
        for (TreeNode node : list) {
            addChild(node);
        }
    }

    public List<TreeNode> getChildren() {
        return children;
    }

    public boolean hasChild() {
        return !children.isEmpty();
    }

    public TreeNode getParent() {
        return parent;
    }

    public int getIndex() {
        return index;
    }

    public Object getValue() {
        return value;
    }

    public int getLevel() {
        return level;
    }

    public int getDeviceNum() {
        return deviceNum;
    }

    public void setDeviceNum(int deviceNum) {
        this.deviceNum = deviceNum;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isItemClickEnable() {
        return itemClickEnable;
    }
}
