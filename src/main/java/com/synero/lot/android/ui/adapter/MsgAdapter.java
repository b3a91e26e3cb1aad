/*
 * Lists messages from a list of MsgBean, showing each one's time, type, title, content and read
 * status, and reports taps with the position and bean. The caller fills and changes the list
 * through setData, addData and clearData. It marks messages read through updateMsgRead or
 * updateAllMsgRead, which set the flag to 1 and rebind the affected rows. The Context used for
 * strings is taken from the parent in onCreateViewHolder, so it is set before any bind.
 */
package com.synero.lot.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.synero.lot.android.R;
import com.synero.lot.android.model.net.MsgBean;
import com.synero.lot.android.utils.TimeUtil;

import java.util.List;

/**
 * 消息中心适配器
 */
public class MsgAdapter extends RecyclerView.Adapter<MsgAdapter.MsgHolder> {
    /**
     * setData swaps in the caller's list, while clearData, addData and the read updates change it
     * in place, so the list held must support clear and addAll.
     */
    private List<MsgBean> msgBeans;
    private OnMsgClickListener onMsgClickListener;
    private Context context;

    public MsgAdapter(List<MsgBean> msgBeans) {
        this.msgBeans = msgBeans;
    }

    public void setOnMsgClickListener(OnMsgClickListener onMsgClickListener) {
        this.onMsgClickListener = onMsgClickListener;
    }

    @NonNull
    @Override
    public MsgHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_msg_content_item, parent, false);
        return new MsgHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull MsgHolder holder, final int position) {
        final MsgBean msgBean = msgBeans.get(position);
        // A null entry is skipped, leaving the recycled row's old content and click handler as
        // they were.
        if (null != msgBean) {
            // The stored timestamp is converted by TimeUtil and shown to the minute with the
            // pattern given.
            holder.msgTime.setText(TimeUtil.timestamp2TimeStr(msgBean.getCreateTime(), "yyyy-MM-dd HH:mm"));
            holder.msgContent.setText(context.getString(R.string.msg_content, msgBean.getContent()));
            holder.msgType.setText(msgBean.getMsgType());
            holder.msgTitle.setText(context.getString(R.string.msg_title, msgBean.getTitle()));
            // Only flags 0 and 1 are handled; any other value leaves the status text as it was.
            if (0 == msgBean.getFlag()) {
                //未读
                holder.msgReadStatus.setText(context.getString(R.string.unread));
            } else if (1 == msgBean.getFlag()) {
                //已读
                holder.msgReadStatus.setText(context.getString(R.string.have_read));
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onMsgClickListener != null) {
                        onMsgClickListener.onClick(position, msgBean);
                    }
                }
            });
        }

    }

    public void setData(List<MsgBean> beans) {
        this.msgBeans = beans;
        notifyDataSetChanged();
    }

    public void clearData() {
        msgBeans.clear();
        notifyDataSetChanged();
    }

    public void addData(List<MsgBean> beans) {
        // Example: with 10 messages and 5 new ones, rows 10 to 14 are reported as inserted.
        int lastPosition = msgBeans.size();
        msgBeans.addAll(beans);
        notifyItemRangeInserted(lastPosition, beans.size());
    }

    public List<MsgBean> getMsgBeans() {
        return msgBeans;
    }

    /**
     * Changes the bean itself, so anything else holding the same bean sees it as read too;
     * position must be valid for the current list.
     */
    public void updateMsgRead(int position) {
        MsgBean msgBean = msgBeans.get(position);
        msgBean.setFlag(1);
        notifyItemChanged(position);
    }

    /**
     * Every message is marked, then all rows are rebound, since any of their statuses may have
     * changed.
     */
    public void updateAllMsgRead() {
        for (MsgBean bean : msgBeans) {
            bean.setFlag(1);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return msgBeans != null ? msgBeans.size() : 0;
    }

    static class MsgHolder extends RecyclerView.ViewHolder {
        TextView msgTime;
        TextView msgType;
        TextView msgTitle;
        TextView msgReadStatus;
        TextView msgContent;

        MsgHolder(@NonNull View itemView) {
            super(itemView);
            msgTime = itemView.findViewById(R.id.msgTime);
            msgType = itemView.findViewById(R.id.msgType);
            msgTitle = itemView.findViewById(R.id.msgTitle);
            msgReadStatus = itemView.findViewById(R.id.msgReadStatus);
            msgContent = itemView.findViewById(R.id.msgContent);
        }
    }

    public interface OnMsgClickListener {
        void onClick(int position, MsgBean msgBean);
    }
}
