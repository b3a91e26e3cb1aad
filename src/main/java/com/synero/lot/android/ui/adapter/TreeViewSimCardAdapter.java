/*
 * Shows a TreeNode tree as a flat RecyclerView list with multi-select, keeping expandedNodeList as
 * the visible rows in depth-first order over expanded nodes. Each bound row gets a select icon: a
 * device row flips only itself and updates its top-level group, and any other row selects or
 * clears its whole subtree through processChecked and processUnChecked. Subtree and device toggles
 * set both TreeNode.selected and the DeviceTree select flag, and each device changed that way is
 * reported through selectDevice or unSelectDevice. Groups take their state from their devices only
 * once showHasChildNode has registered them, so it belongs after the tree is loaded. Expanding and
 * collapsing splice rows in place, while refreshView and expandAll rebuild the list.
 */
package com.synero.lot.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.synero.lot.android.R;
import com.synero.lot.android.model.net.DeviceTree;
import com.synero.lot.android.ui.defineview.treeview.TreeNode;
import com.synero.lot.android.ui.defineview.treeview.TreeView;
import com.synero.lot.android.ui.defineview.treeview.base.BaseNodeViewBinder;
import com.synero.lot.android.ui.defineview.treeview.base.BaseNodeViewFactory;
import com.synero.lot.android.ui.defineview.treeview.helper.TreeHelper;
import com.synero.lot.android.ui.tree.SimCardDeviceNodeViewBinder;
import com.synero.lot.android.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TreeViewSimCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Placeholder view type; it must differ from every type the factory returns.
     */
    private static final int EMPTY_TYPE = 10000;

    private OnTreeClickListener onTreeClickListener;
    private OnTreeCheckedListener onTreeCheckedListener;

    private Map<Long, SimCardDeviceNodeViewBinder> deviceNodeViewBinders = new HashMap<>();
    /**
     * Top-level nodes that have children, keyed by their DeviceTree id. It stays empty until
     * showHasChildNode runs, and only these groups get their selection derived from their devices.
     */
    private Map<Long, TreeNode> groupNodes = new HashMap<>();

    private Context context;
    private TreeNode root;
    private BaseNodeViewFactory baseNodeViewFactory;
    private List<TreeNode> expandedNodeList;

    private TreeView treeView;

    private TreeNode checkedTreeNode;

    public TreeViewSimCardAdapter(Context context, TreeNode root, BaseNodeViewFactory baseNodeViewFactory) {
        this.context = context;
        this.root = root;
        this.baseNodeViewFactory = baseNodeViewFactory;

        this.expandedNodeList = new ArrayList<>();

        buildExpandedNodeList();
    }

    //记录一级节点中有子节点的节点
    public void showHasChildNode() {
        // Only root's direct children are checked, so groups nested deeper are never registered;
        // calling again overwrites entries with the same id.
        for (TreeNode child : root.getChildren()) {
            if (child.getChildren().size() > 0) {
                long groupId = ((DeviceTree) child.getValue()).getId();
                groupNodes.put(groupId, child);
            }
        }
    }

    /**
     * Rebuilds the visible rows from root's descendants; root itself is never a row.
     */
    private void buildExpandedNodeList() {
        expandedNodeList.clear();
        for (TreeNode child : root.getChildren()) {
            insertNode(expandedNodeList, child);
        }
    }

    /**
     * Pre-order: adds the node, then its children only if it has some and is expanded. Example: A
     * (expanded, holding A1 and A2) and B (collapsed) give A, A1, A2, B.
     */
    private void insertNode(List<TreeNode> nodeList, TreeNode child) {
        nodeList.add(child);
        if (!child.hasChild()) {
            return;
        }

        if (!child.isExpanded()) {
            return;
        }

        for (TreeNode children : child.getChildren()) {
            insertNode(nodeList, children);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // An empty list means the one row from getItemCount is the placeholder.
        if (expandedNodeList.isEmpty()) {
            return EMPTY_TYPE;
        }
        TreeNode treeNode = expandedNodeList.get(position);
        return baseNodeViewFactory.getViewType(treeNode);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == EMPTY_TYPE) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_empty, parent, false);
            // ViewHolder is abstract, so the placeholder needs an anonymous subclass.
            return new RecyclerView.ViewHolder(view) {
                @NonNull
                @Override
                public String toString() {
                    return super.toString();
                }
            };
        }

        View view = LayoutInflater.from(context).inflate(baseNodeViewFactory.getNodeLayoutId(viewType), parent, false);
        BaseNodeViewBinder baseNodeViewBinder = baseNodeViewFactory.getNodeViewBinder(view, viewType);
        // Each new binder takes the TreeView held now, so setTreeView belongs before the first
        // layout.
        baseNodeViewBinder.setTreeView(treeView);
        return baseNodeViewBinder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Placeholder holders are skipped.
        if (holder instanceof BaseNodeViewBinder) {
            View convertView = holder.itemView;
            TreeNode treeNode = expandedNodeList.get(position);
            BaseNodeViewBinder viewBinder = (BaseNodeViewBinder) holder;
            //多选
            ImageView ivSelect = (ImageView) convertView.findViewById(R.id.cb_select);
            // Every node layout needs an ImageView with id cb_select, since it is used without a
            // null check. Its icon is reset from TreeNode.selected on every bind because holders
            // are reused across nodes.
            if (treeNode.isSelected()) {
                ivSelect.setImageResource(R.drawable.ic_selected);
            } else {
                ivSelect.setImageResource(R.drawable.ic_unselected);
            }
            // Set on each bind so the listener captures this bind's treeNode.
            ivSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DeviceTree d = (DeviceTree) treeNode.getValue();
                    // A device row toggles only itself, copies the flag onto its DeviceTree, then
                    // lets its group work out its own state.
                    if ("device".equals(d.getType())) {
                        treeNode.selected = !treeNode.selected;
                        // The whole list redraws because the parent group row can change too; the
                        // redraw runs on a later layout pass, so the group flag set just below
                        // still shows.
                        notifyDataSetChanged();
                        if (treeNode.selected) {
                            d.setSelect(true);
                            processGroupSelect(d);
                            if (onTreeClickListener != null) {
                                onTreeClickListener.selectDevice(d);
                            }
                        } else {
                            d.setSelect(false);
                            processGroupUnSelect(d);
                            if (onTreeClickListener != null) {
                                onTreeClickListener.unSelectDevice(d);
                            }
                        }
                    } else {
                        // A non-device row selects or clears its whole subtree; the loop then sets
                        // the flag on each direct DeviceTree child as well.
                        if (!treeNode.isSelected()) {
                            processChecked(treeNode);
                            for (DeviceTree child : d.getChildren()) {
                                child.setSelect(true);
                            }
                        } else {
                            processUnChecked(treeNode);
                            for (DeviceTree child : d.getChildren()) {
                                child.setSelect(false);
                            }
                        }
                        notifyDataSetChanged();
                    }
                }
            });
            // Tapping the row itself toggles expansion, separate from the select icon.
            if (treeNode.isItemClickEnable()) {
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onNodeToggled(treeNode);
                        viewBinder.onNodeToggled(treeNode, treeNode.isExpanded());
                        // Values are treated as DeviceTree. For devices, the row's binder is kept
                        // by id and onDeviceControl fires, both only when a listener is set.
                        if ("device".equals(((DeviceTree) treeNode.getValue()).getType())) {
                            if (onTreeClickListener != null) {
                                deviceNodeViewBinders.put(((DeviceTree) treeNode.getValue()).getId(), (SimCardDeviceNodeViewBinder) viewBinder);
                                onTreeClickListener.onDeviceControl(treeNode);
                            }
                        }
                    }
                });
            }
            // The binder fills the row last, after the adapter's listeners are attached.
            viewBinder.bindView(treeNode);
        }
    }

    //遍历当前节点的所有节点，向下
    public void processChecked(TreeNode node) {
        // Sets the flag before recursing, walks all descendants whether or not they are expanded,
        // and reports only nodes of type device. Example: a group with devices A and B gives
        // selectDevice(A), then selectDevice(B), and no call for the group.
        node.selected = true;
        if (node.hasChild()) {
            for (TreeNode t : node.getChildren()) {
                processChecked(t);
            }
        }

        DeviceTree d = (DeviceTree) node.getValue();
        d.setSelect(true);
        if ("device".equals(d.getType())) {
            if (this.onTreeClickListener != null) {
                onTreeClickListener.selectDevice(d);
            }
        }
    }

    //遍历当前节点的所有节点，向下
    public void processUnChecked(TreeNode node) {
        // Mirrors processChecked: clears the whole subtree and reports each device through
        // unSelectDevice.
        node.selected = false;
        if (node.hasChild()) {
            for (TreeNode t : node.getChildren()) {
                processUnChecked(t);
            }
        }
        DeviceTree d = (DeviceTree) node.getValue();
        d.setSelect(false);
        if ("device".equals(d.getType())) {
            if (this.onTreeClickListener != null) {
                onTreeClickListener.unSelectDevice(d);
            }
        }
    }

    public void selectAllDevice() {
        // Starts from each visible row; the recursion also reaches nodes hidden under collapsed
        // rows.
        for (TreeNode t : this.expandedNodeList) {
            processChecked(t);
        }
        notifyDataSetChanged();
    }

    public void unSelectAllDevice() {
        // Clears from each visible row downward, then redraws everything.
        for (TreeNode t : this.expandedNodeList) {
            processUnChecked(t);
        }
        notifyDataSetChanged();
    }

    /**
     * Marks the device's top-level group selected once all of the group's DeviceTree children are
     * selected, and never clears it. Example: 3 children with 3 selected sets the flag; with 2
     * selected it stays as it was. A device whose parent id is not in groupNodes changes nothing.
     */
    public void processGroupSelect(DeviceTree node) {
        long parentId = node.getParentId();
        for (Map.Entry<Long, TreeNode> entry : groupNodes.entrySet()) {
            // The Long key is unboxed here, so ids compare by value.
            if (parentId == entry.getKey()) {
                TreeNode value = entry.getValue();
                DeviceTree d = (DeviceTree) value.getValue();
                List<DeviceTree> children = d.getChildren();
                int i = 0;
                for (DeviceTree child : children) {
                    if (child.isSelect())
                        i++;
                }
                if (i == children.size()) {
                    value.selected = true;
                }
            }
        }
    }


    /**
     * Clears the group as soon as fewer than all children are selected, for example 2 of 3, and
     * never sets it.
     */
    public void processGroupUnSelect(DeviceTree node) {
        long parentId = node.getParentId();
        for (Map.Entry<Long, TreeNode> entry : groupNodes.entrySet()) {
            if (parentId == entry.getKey()) {
                TreeNode value = entry.getValue();
                DeviceTree d = (DeviceTree) value.getValue();
                List<DeviceTree> children = d.getChildren();
                int i = 0;
                for (DeviceTree child : children) {
                    if (child.isSelect())
                        i++;
                }
                if (i != children.size()) {
                    value.selected = false;
                }
            }
        }
    }


    public void setOnTreeClickListener(OnTreeClickListener onTreeClickListener) {
        this.onTreeClickListener = onTreeClickListener;
    }

    public void setOnTreeCheckedListener(OnTreeCheckedListener onTreeCheckedListener) {
        this.onTreeCheckedListener = onTreeCheckedListener;
    }

    /**
     * Flips expanded, then adds or removes the rows under the node.
     */
    private void onNodeToggled(TreeNode treeNode) {
        treeNode.setExpanded(!treeNode.isExpanded());

        if (treeNode.isExpanded()) {
            expandNode(treeNode);
        } else {
            collapseNode(treeNode);
        }
    }

    @Override
    public int getItemCount() {
        // One row when empty, for the placeholder.
        return expandedNodeList.isEmpty() ? 1 : expandedNodeList.size();
    }


    /**
     * Full rebuild after outside changes to the tree; expansion state lives on the nodes, so it
     * carries over.
     */
    public void refreshView() {
        buildExpandedNodeList();
        notifyDataSetChanged();
        LogUtils.d(this, "refreshView");
    }

    private void insertNodesAtIndex(int position, List<TreeNode> children) {
        // The parent must be a current row; a hidden node's -1 index ends here. Example: a parent
        // at row 4 with two children inserts rows 5 and 6 and notifies (5, 2).
        if (position < 0 || position > expandedNodeList.size() - 1) {
            return;
        }

        if (children == null) {
            return;
        }
        expandedNodeList.addAll(position + 1, children);

        notifyItemRangeInserted(position + 1, children.size());
    }

    private void removeNodesAtIndex(int index, List<TreeNode> nodes) {
        if (index < 0 || index > expandedNodeList.size() - 1) {
            return;
        }

        if (nodes == null) {
            return;
        }
        // Removes by equality, then reports the block just below the parent row.
        expandedNodeList.removeAll(nodes);

        notifyItemRangeRemoved(index + 1, nodes.size());
    }

    public void expandNode(TreeNode treeNode) {
        if (treeNode == null) {
            return;
        }

        // The list TreeHelper returns goes directly below the node's row.
        List<TreeNode> nodeList = TreeHelper.expandNode(treeNode, false);
        insertNodesAtIndex(expandedNodeList.indexOf(treeNode), nodeList);
    }

    public void collapseNode(TreeNode treeNode) {
        if (treeNode == null) {
            return;
        }

        List<TreeNode> nodeList = TreeHelper.collapseNode(treeNode, false);
        removeNodesAtIndex(expandedNodeList.indexOf(treeNode), nodeList);
    }


    public void deleteNode(TreeNode treeNode) {
        // Parentless nodes such as root are never deleted.
        if (treeNode == null || treeNode.getParent() == null) {
            return;
        }

        // Detaches from the model only while the node is still reachable from root.
        if (TreeHelper.getAllNodes(root).indexOf(treeNode) != -1) {
            TreeNode parent = treeNode.getParent();
            parent.removeChild(treeNode);
        }

        // Collapses while the node's row is still present, so collapseNode can find its index and
        // drop the descendant rows first.
        collapseNode(treeNode);

        int index = expandedNodeList.indexOf(treeNode);
        if (index != -1) {
            expandedNodeList.remove(treeNode);
            notifyItemRemoved(index);
        }
    }

    public void setTreeView(TreeView treeView) {
        this.treeView = treeView;
    }

    public void expandAll() {
        if (root == null) {
            return;
        }
        // Expands every node, then rebuilds, since many rows can appear at once.
        TreeHelper.expandAll(root);
        refreshView();
    }


    private void checkedChange(View convertView, BaseNodeViewBinder viewBinder, TreeNode treeNode) {
        CheckBox cbCheckBox = (CheckBox) convertView.findViewById(viewBinder.getToggleTriggerViewId());
        if (cbCheckBox != null) {
            cbCheckBox.setChecked(checkedTreeNode == treeNode);
            cbCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        notifyItemChanged(expandedNodeList.indexOf(checkedTreeNode));
                        checkedTreeNode = treeNode;
                        if (onTreeCheckedListener != null) {
                            onTreeCheckedListener.onChecked(treeNode);
                        }
                    }
                }
            });
        }
    }

    public void updateData(TreeNode treeNode) {
        // Redraws just this node's row, located by its visible position.
        notifyItemChanged(expandedNodeList.indexOf(treeNode));
    }


    /**
     * Row taps and select-icon changes; selection is reported per DeviceTree.
     */
    public interface OnTreeClickListener {

        void onDeviceControl(TreeNode treeNode);

        void selectDevice(DeviceTree deviceTree);

        void unSelectDevice(DeviceTree deviceTree);

    }

    public interface OnTreeCheckedListener {

        void onChecked(TreeNode checkedNode);

    }
}
