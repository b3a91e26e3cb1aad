/*
 * Lists GroupBean rows in a RecyclerView, with each row showing only a name; every holder hides
 * the row layout's arrow icon and control button. Rows whose type is "group" get text and click
 * and long-click callbacks, which pass the bean to the OnGroupItemListener. The stored text
 * "default group" is displayed as "Default Group". setData and insertData change the list given to
 * the constructor in place, so that list must be mutable and is the same object the caller holds.
 */
package com.synero.lot.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synero.lot.android.R;
import com.synero.lot.android.model.net.GroupBean;

import java.util.List;

public class AddGroupAdapter extends RecyclerView.Adapter<AddGroupAdapter.GroupHolder> {

  private List<GroupBean>       groupBeanList;
  private OnGroupItemListener   onGroupItemListener;

  public AddGroupAdapter(List<GroupBean> data) {
    this.groupBeanList = data;
  }

  public void setOnGroupItemListener(OnGroupItemListener onGroupItemListener) {
    this.onGroupItemListener = onGroupItemListener;
  }

  @Override
  public GroupHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_group_item, viewGroup, false);
    return new GroupHolder(view);
  }

  @Override public void onBindViewHolder(GroupHolder groupHolder, int position) {
    GroupBean bean = groupBeanList.get(position);
    // Only items of type "group" get text and listeners. Items of other types get an empty name and
    // no listeners, so a recycled row keeps nothing of the group it showed before.
    if ("group".equals(bean.getType())) {
      // The match is exact and case-sensitive; any other text is shown unchanged.
      if ("default group".equals(bean.getText())) {
        groupHolder.groupName.setText("Default Group");
      } else {
        groupHolder.groupName.setText(bean.getText());
      }
      groupHolder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          if (onGroupItemListener != null) {
            onGroupItemListener.onClick(bean);
          }
        }
      });
      groupHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
        @Override public boolean onLongClick(View v) {
          if (onGroupItemListener != null) {
            onGroupItemListener.onLongClick(bean);
          }
          // Returning false does not mark the long press as handled, so the view may also deliver
          // the click listener's onClick when released.
          return false;
        }
      });
    } else {
      groupHolder.groupName.setText("");
      groupHolder.itemView.setOnClickListener(null);
      groupHolder.itemView.setOnLongClickListener(null);
    }
  }

  @Override
  public int getItemCount() {
    // A null list is treated as zero rows.
    return groupBeanList != null ? groupBeanList.size() : 0;
  }

  public void setData(List<GroupBean> data) {
    // A null argument leaves the list untouched, while an empty one clears it. Either way a
    // non-null call refreshes every row.
    if (data == null) {
      return;
    }
    groupBeanList.clear();
    if (!data.isEmpty()) {
      groupBeanList.addAll(data);
    }
    notifyDataSetChanged();
  }

  public void insertData(List<GroupBean> data) {
    // Appends only when the list already has entries; on a null or empty list the call does
    // nothing. Example: 3 rows plus 2 new items gives notifyItemRangeInserted(3, 2), which
    // animates just the two new rows.
    if (groupBeanList == null || groupBeanList.isEmpty()) {
      return;
    }
    int position = groupBeanList.size();
    groupBeanList.addAll(data);
    notifyItemRangeInserted(position, data.size());
  }

  static class GroupHolder extends RecyclerView.ViewHolder {
    TextView  groupName;
    ImageView arrow;
    Button    button;

    GroupHolder(View itemView) {
      super(itemView);
      groupName = itemView.findViewById(R.id.tv_group_name);
      arrow = itemView.findViewById(R.id.iv_group_icon);
      button = itemView.findViewById(R.id.btn_control);
      // Both views stay hidden for every row, since nothing in onBindViewHolder shows them again.
      arrow.setVisibility(View.GONE);
      button.setVisibility(View.GONE);
    }
  }


  public interface OnGroupItemListener {

    void onClick(GroupBean bean);

    void onLongClick(GroupBean bean);
  }
}
