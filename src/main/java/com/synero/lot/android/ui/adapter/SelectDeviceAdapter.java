/*
 * Lists DeviceDetailBean entries as rows with a check box, name, MAC text, network type and online
 * status. Tapping a row or its box reports the device and the new state to the optional
 * OnSelectDeviceListener, and selectAll sets every bean's select flag and rebinds. The list from
 * the constructor is changed in place by setDetailBeanList, addData and selectAll, so it must be
 * non-null and mutable.
 */
package com.synero.lot.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synero.lot.android.R;
import com.synero.lot.android.model.net.DeviceDetailBean;

import java.util.List;

public class SelectDeviceAdapter extends RecyclerView.Adapter<SelectDeviceAdapter.SelectDeviceHolder> {
    /**
     * 数据源
     */
    private List<DeviceDetailBean> detailBeanList;
    private Context context;
    private OnSelectDeviceListener onSelectDeviceListener;

    public SelectDeviceAdapter(List<DeviceDetailBean> detailBeanList){
        this.detailBeanList = detailBeanList;
    }

    public void setOnSelectDeviceListener(OnSelectDeviceListener onSelectDeviceListener){
        this.onSelectDeviceListener = onSelectDeviceListener;
    }

    @Override
    public SelectDeviceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.layout_select_device_item, parent, false);
        return new SelectDeviceHolder(view);
    }

    @Override
    public void onBindViewHolder(SelectDeviceHolder holder, int position) {
        final DeviceDetailBean detailBean = detailBeanList.get(position);
        if(detailBean == null) return;
        // Detaches the listener before setting the checked state, so binding a recycled row
        // neither reports to the callback nor runs the previous bean's listener. This also keeps
        // selectAll and setDetailBeanList from firing one callback per row when they rebind.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(detailBean.isSelect());
        holder.deviceName.setText(detailBean.getDeviceName());
        holder.deviceMac.setText(context.getString(R.string.mac, detailBean.getDeviceNo()));
        holder.netType.setText(detailBean.getNetType());
        // Status 1 shows online; any other value shows offline.
        if (detailBean.getOnlineStatus() == 1) {
            holder.online.setText(R.string.online);
        } else {
            holder.online.setText(R.string.offline);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggling the box fires the check listener below, so a tap on the row and a tap
                // on the box report the same way.
                holder.checkBox.setChecked(!holder.checkBox.isChecked());
            }
        });
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The callback does not change the bean's select flag. It only passes the bean and
                // the new state on, and a later rebind sets the box from isSelect().
                if(onSelectDeviceListener != null)
                    onSelectDeviceListener.onSelectDevice(detailBean, b);
            }
        });
    }

    @Override
    public int getItemCount() {
        return detailBeanList != null ? detailBeanList.size() : 0;
    }

    static class SelectDeviceHolder extends RecyclerView.ViewHolder{
        CheckBox checkBox;
        TextView deviceName;
        TextView netType;
        TextView deviceMac;
        TextView online;
        SelectDeviceHolder(View view){
            super(view);
            checkBox = view.findViewById(R.id.cbSelectDevice);
            deviceName = view.findViewById(R.id.tvSelectDeviceName);
            netType = view.findViewById(R.id.tvNetType);
            deviceMac = view.findViewById(R.id.tvSelectDeviceMac);
            online = view.findViewById(R.id.tvSelectDeviceStatus);
        }
    }

    public void setDetailBeanList(List<DeviceDetailBean> list){
        detailBeanList.clear();
        if(list != null) detailBeanList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * list must be non-null. With 20 rows and 10 new devices, this notifies an insert at position
     * 20 with count 10.
     */
    public void addData(List<DeviceDetailBean> list){
        if(!list.isEmpty()){
            int preCount = detailBeanList.size();
            detailBeanList.addAll(list);
            notifyItemRangeInserted(preCount, list.size());
        }
    }

    /**
     * Sets the flag on every bean, then a full rebind shows it. No onSelectDevice calls result,
     * since binding detaches the listener first.
     */
    public void selectAll(boolean selectAll){
        for(DeviceDetailBean bean : detailBeanList) bean.setSelect(selectAll);
        notifyDataSetChanged();
    }

    public interface OnSelectDeviceListener{
        void onSelectDevice(DeviceDetailBean bean, boolean isSelect);
    }

}
