/*
 * Shows a list of FlowPacket entries as grid cells. Each cell gives its flow amount with an "M"
 * suffix and its total price followed by the currency. The caller passes the list and a Context,
 * then may set an OnFlowSelectListener, and a tap on a cell's main layout hands that cell's
 * FlowPacket to the listener. The adapter never changes the selection itself: it only mirrors each
 * packet's select flag into the layout's selected state, so the caller must update the flags and
 * refresh for a new choice to show.
 */
package com.synero.lot.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.synero.lot.android.R;
import com.synero.lot.android.model.net.FlowPacket;

import java.util.List;

public class FlowSelectAdatper extends BaseAdapter {
    private Context context;
    /**
     * Held by reference, so changes the caller makes to this list appear on the next redraw;
     * getCount, getItem and getView all read it directly.
     */
    private List<FlowPacket> mList;
    private OnFlowSelectListener flowListener;

    public void setFlowListener(OnFlowSelectListener flowListener) {
        this.flowListener = flowListener;
    }

    public FlowSelectAdatper(List<FlowPacket> list, Context context) {
        this.mList = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public FlowPacket getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means no recycled cell is available, so the layout is inflated and
        // its child views are looked up once and cached in a ViewHolder stored as the view's tag;
        // later calls reuse the holder and skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_flow_grid_item, parent, false);
            holder = new ViewHolder();
            holder.tv_flow = (TextView) convertView.findViewById(R.id.tv_flow);
            holder.tv_money = (TextView) convertView.findViewById(R.id.tv_money);
            holder.rl_main_item = (RelativeLayout) convertView.findViewById(R.id.rl_main_item);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        FlowPacket bean = mList.get(position);
        holder.tv_flow.setText(bean.getFlow() + "M");
        holder.tv_money.setText(bean.getTotalPrice() + bean.getCurrency());
        // Set on every bind so a recycled cell never keeps the previous packet's selected state.
        holder.rl_main_item.setSelected(bean.select);
        // A new listener is attached on each bind so a tap reports the packet shown now, not the
        // one the recycled cell held before.
        holder.rl_main_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (flowListener != null) {
                    flowListener.onItemClick(bean);
                }
            }
        });
        return convertView;
    }

    class ViewHolder {
        public TextView tv_flow;
        public TextView tv_money;
        public RelativeLayout rl_main_item;
    }

    public interface OnFlowSelectListener {
        void onItemClick(FlowPacket flowPacket);
    }
}
