/*
 * Shows a tree of TreeNode objects as a flat RecyclerView list, keeping expandedNodeList as the
 * visible rows: root's descendants in depth-first order, descending only into expanded nodes. Row
 * layouts and holders come from a BaseNodeViewFactory, and each bind wires the binder's trigger
 * view and the row itself to OnTreeClickListener callbacks or to single selection reported through
 * OnTreeCheckedListener. Expanding or collapsing a row splices its descendants into or out of the
 * list with range notifications, while refreshView and expandAll rebuild the whole list. An empty
 * list still yields one placeholder row. Call setTreeView before the first layout, because each
 * binder is handed the TreeView held when it is created.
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
import com.synero.lot.android.ui.tree.DeviceNodeViewBinder;
import com.synero.lot.android.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TreeViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type for the placeholder row; it must differ from every type the factory returns from
     * getViewType.
     */
    private static final int EMPTY_TYPE = 10000;

    private OnTreeClickListener onTreeClickListener;
    private OnTreeCheckedListener onTreeCheckedListener;

    /**
     * Device id to the binder of the row last clicked for that device; filled in the row click
     * handler and read by startRefreshDeviceStatus and stopRefreshDeviceStatus.
     */
    private Map<Long, DeviceNodeViewBinder> deviceNodeViewBinders = new HashMap<>();

    private Context context;
    private TreeNode root;
    private BaseNodeViewFactory baseNodeViewFactory;
    /**
     * Visible rows in display order; adapter positions index straight into this list.
     */
    private List<TreeNode> expandedNodeList;

    private TreeView treeView;

    /**
     * Node whose checkbox is on in single-select rows, compared by identity; null until the first
     * check.
     */
    private TreeNode checkedTreeNode;

    public TreeViewAdapter(Context context, TreeNode root, BaseNodeViewFactory baseNodeViewFactory) {
        this.context = context;
        this.root = root;
        this.baseNodeViewFactory = baseNodeViewFactory;

        this.expandedNodeList = new ArrayList<>();

        buildExpandedNodeList();
    }

    /**
     * Rebuilds the visible rows from scratch; root itself is never a row, only its descendants.
     */
    private void buildExpandedNodeList() {
        expandedNodeList.clear();
        for (TreeNode child : root.getChildren()) {
            insertNode(expandedNodeList, child);
        }
    }

    /**
     * Adds the node, then recurses into its children only if it has some and is expanded, giving
     * pre-order. Example: root children A (expanded, holding A1 and A2) and B (collapsed, holding
     * B1) give A, A1, A2, B.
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
        // With no rows, the single row reported by getItemCount is the placeholder, so position is
        // not used to index the list.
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
            // RecyclerView.ViewHolder is abstract, so the placeholder needs an anonymous subclass;
            // it carries no binding logic.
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
        // The binder gets the TreeView held right now; a later setTreeView does not reach holders
        // already created.
        baseNodeViewBinder.setTreeView(treeView);
        return baseNodeViewBinder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The placeholder holder is not a BaseNodeViewBinder and stays as inflated.
        if (holder instanceof BaseNodeViewBinder) {
            View convertView = holder.itemView;
            TreeNode treeNode = expandedNodeList.get(position);
            BaseNodeViewBinder viewBinder = (BaseNodeViewBinder) holder;
            // Only the trigger view the binder names gets a handler. Holders are reused across
            // nodes, so every listener is set again on each bind to capture the current treeNode.
            if (viewBinder.getToggleTriggerViewId() == R.id.btn_control) {
                View toggleView = convertView.findViewById(viewBinder.getToggleTriggerViewId());
                if (toggleView != null) {
                    toggleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onTreeClickListener != null) {
                                onTreeClickListener.onGroupControl(treeNode);
                            }
                        }
                    });
                }
            } else if (viewBinder.getToggleTriggerViewId() == R.id.cb_select) {//单选
                // Checkbox state and its listener are handled in checkedChange.
                checkedChange(convertView, viewBinder, treeNode);
            } else if (viewBinder.getToggleTriggerViewId() == R.id.iv_bianji) {
                // A tap on this icon is reported as onDeviceLongClick.
                ImageView ivBianJi = (ImageView) convertView.findViewById(viewBinder.getToggleTriggerViewId());
                if (ivBianJi != null) {
                    ivBianJi.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onTreeClickListener != null) {
                                onTreeClickListener.onDeviceLongClick(treeNode);
                            }
                        }
                    });
                }
            }
            if (treeNode.isItemClickEnable()) {
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Flips the node and splices the rows first, so the binder receives the
                        // state after the toggle.
                        onNodeToggled(treeNode);
                        viewBinder.onNodeToggled(treeNode, treeNode.isExpanded());
                        // Every node value is cast to DeviceTree here, so this adapter expects
                        // only DeviceTree values.
                        if ("device".equals(((DeviceTree) treeNode.getValue()).getType())) {
                            if (onTreeClickListener != null) {
                                // The binder is stored only when a listener is set, so status
                                // refresh for a device works only after its row was clicked with a
                                // listener attached.
                                deviceNodeViewBinders.put(((DeviceTree) treeNode.getValue()).getId(), (DeviceNodeViewBinder) viewBinder);
                                onTreeClickListener.onDeviceControl(treeNode);
                            }
                        }
                    }
                });

                convertView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        // Group rows report the long press and consume it.
                        if ("group".equals(((DeviceTree) treeNode.getValue()).getType())) {
                            if (onTreeClickListener != null) {
                                onTreeClickListener.onGroupLongClick(treeNode);
                            }
                            return true;
                        }
                        // Other rows return false, leaving the long press unconsumed, so the
                        // framework also delivers the normal click on release.
                        return false;
                    }
                });
            }

            // The binder fills the row from the node last, after the adapter's own listeners are
            // in place.
            viewBinder.bindView(treeNode);
        }
    }


    public void setOnTreeClickListener(OnTreeClickListener onTreeClickListener) {
        this.onTreeClickListener = onTreeClickListener;
    }

    public void setOnTreeCheckedListener(OnTreeCheckedListener onTreeCheckedListener) {
        this.onTreeCheckedListener = onTreeCheckedListener;
    }

    /**
     * Flips expanded, then adds or removes the rows beneath the node to match the new state.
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
        // Reports one row when empty so the placeholder layout shows.
        return expandedNodeList.isEmpty() ? 1 : expandedNodeList.size();
    }


    /**
     * Full rebuild for tree changes made outside this adapter; expansion state lives on the nodes,
     * so it carries over.
     */
    public void refreshView() {
        buildExpandedNodeList();
        notifyDataSetChanged();
        LogUtils.d(this, "refreshView");
    }

    private void insertNodesAtIndex(int position, List<TreeNode> children) {
        // position is the parent row's index and must name a current row; the -1 that indexOf
        // gives for a hidden node ends here. Example: a parent at row 2 with three new rows
        // inserts them at rows 3 to 5 and notifies the range (3, 3).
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
        // Removes by equality wherever the nodes sit, then reports them as the block right after
        // the parent row; a parent at row 2 with three nodes reports rows 3 to 5.
        expandedNodeList.removeAll(nodes);

        notifyItemRangeRemoved(index + 1, nodes.size());
    }

    public void expandNode(TreeNode treeNode) {
        if (treeNode == null) {
            return;
        }

        // The list TreeHelper returns is placed directly below the node's row; a node not
        // currently visible gives index -1, and nothing is inserted.
        List<TreeNode> nodeList = TreeHelper.expandNode(treeNode, false);
        insertNodesAtIndex(expandedNodeList.indexOf(treeNode), nodeList);
    }

    public void collapseNode(TreeNode treeNode) {
        if (treeNode == null) {
            return;
        }

        // The returned nodes leave the visible rows, with the removal reported as starting just
        // below the node's row.
        List<TreeNode> nodeList = TreeHelper.collapseNode(treeNode, false);
        removeNodesAtIndex(expandedNodeList.indexOf(treeNode), nodeList);
    }


    public void deleteNode(TreeNode treeNode) {
        // Root and any other parentless node cannot be deleted.
        if (treeNode == null || treeNode.getParent() == null) {
            return;
        }

        // Detaches from the model only while the node is still reachable from root, so a second
        // delete of the same node skips this.
        if (TreeHelper.getAllNodes(root).indexOf(treeNode) != -1) {
            TreeNode parent = treeNode.getParent();
            parent.removeChild(treeNode);
        }

        // Collapsing first drops the descendants' rows while the node's own row still gives
        // collapseNode a valid index; removing the node first would make indexOf return -1 and
        // leave those rows behind.
        collapseNode(treeNode);

        int index = expandedNodeList.indexOf(treeNode);
        if (index != -1) {
            expandedNodeList.remove(treeNode);
            if (expandedNodeList.isEmpty()) {
                // The placeholder takes over row 0.
                notifyItemChanged(0);
            } else {
                notifyItemRemoved(index);
            }
        }
    }

    public void setTreeView(TreeView treeView) {
        this.treeView = treeView;
    }

    public void expandAll() {
        if (root == null) {
            return;
        }
        // Marks every node expanded, then rebuilds, since many rows can appear at once.
        TreeHelper.expandAll(root);
        refreshView();
    }


    private void checkedChange(View convertView, BaseNodeViewBinder viewBinder, TreeNode treeNode) {
        // The cb_select trigger view is expected to be a CheckBox.
        CheckBox cbCheckBox = (CheckBox) convertView.findViewById(viewBinder.getToggleTriggerViewId());
        if (cbCheckBox != null) {
            // Detaches the listener first so setting the recycled box's state during bind is not
            // taken as a user check.
            cbCheckBox.setOnCheckedChangeListener(null);
            // Checked exactly when this node is the one stored selection.
            cbCheckBox.setChecked(checkedTreeNode == treeNode);
            cbCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // Only checking acts; unchecking a box leaves checkedTreeNode as it was.
                    if (b) {
                        // Redraws the previously checked row so its box turns off, before the new
                        // node is stored.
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

    public void startRefreshDeviceStatus(long deviceId) {
        // No binder is stored for a device until its row has been clicked; until then this lookup
        // does nothing.
        DeviceNodeViewBinder deviceNodeViewBinder = deviceNodeViewBinders.get(deviceId);
        if (deviceNodeViewBinder != null) {
            deviceNodeViewBinder.startRefresh();
        }
    }

    public void stopRefreshDeviceStatus(long deviceId) {
        DeviceNodeViewBinder deviceNodeViewBinder = deviceNodeViewBinders.get(deviceId);
        if (deviceNodeViewBinder != null) {
            deviceNodeViewBinder.stopRefresh();
        }
    }

    public void updateData(TreeNode treeNode) {
        // Redraws only this node's row, found by its position in the visible list.
        notifyItemChanged(expandedNodeList.indexOf(treeNode));
    }


    /**
     * Callbacks fired from row taps; each fires only when a listener is set.
     */
    public interface OnTreeClickListener {

        void onGroupControl(TreeNode treeNode);

        void onGroupLongClick(TreeNode treeNode);

        void onDeviceControl(TreeNode treeNode);

        void onDeviceLongClick(TreeNode treeNode);

    }

    /**
     * Reports the node newly checked in single-select rows.
     */
    public interface OnTreeCheckedListener {

        void onChecked(TreeNode checkedNode);

    }
}
