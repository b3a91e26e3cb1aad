/*
 * Shows settings rows of three kinds chosen by SettingItem.getType(): type 1 is a plain row with
 * icon and title, type 2 adds an info text, and any other type gets a row with a switch.
 * getItemViewType returns that type, so the layout picked in onCreateViewHolder matches the holder
 * cast in onBindViewHolder. Row taps go to onItemClick and switch toggles go to onSwitchClick on
 * one OnItemClickListener. updateItemInfo changes one row's info text and rebinds only that row.
 */
package com.synero.lot.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synero.lot.android.R;
import com.synero.lot.android.model.bean.SettingItem;

import java.util.List;

/**
 * 系统设置RecyclerView适配器
 */

public class SetItemAdapter extends RecyclerView.Adapter{
    /**
     * Binding and updateItemInfo read and change this list directly, so any change to it needs a
     * matching notify call.
     */
    private List<SettingItem> itemList;
    private OnItemClickListener onItemClickListener;

    public SetItemAdapter(List<SettingItem> itemList){
        this.itemList = itemList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // 1: 普通项, 2: 信息项, 其他: 开关项
        if(viewType == 1){
            View view = LayoutInflater.from(context).inflate(R.layout.layout_setting_item, parent, false);
            return new ItemNormalHolder(view);
        }else if(viewType == 2){
            View view = LayoutInflater.from(context).inflate(R.layout.layout_setting_item_info, parent, false);
            return new ItemInfoHolder(view);
        }else{
            View view = LayoutInflater.from(context).inflate(R.layout.layout_setting_item_switch, parent, false);
            return new ItemSwitchHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final SettingItem item = itemList.get(position);
        if(item == null) return;
        // A type other than 1, 2 or 3 gets the switch layout, but binding sets nothing on it
        // except the row click listener below.
        if(item.getType() == 1){
            ItemNormalHolder itemNormalHolder = (ItemNormalHolder) holder;
            itemNormalHolder.title.setText(item.getTitle());
            itemNormalHolder.icon.setImageResource(item.getIcon());
        }else if(item.getType() == 2){
            ItemInfoHolder itemInfoHolder = (ItemInfoHolder) holder;
            itemInfoHolder.title.setText(item.getTitle());
            itemInfoHolder.icon.setImageResource(item.getIcon());
            itemInfoHolder.info.setText(item.getInfo());
        }else if(item.getType() == 3){
            ItemSwitchHolder itemSwitchHolder = (ItemSwitchHolder) holder;
            itemSwitchHolder.title.setText(item.getTitle());
            itemSwitchHolder.icon.setImageResource(item.getIcon());
            // Removing the listener before setChecked keeps binding from reporting a switch change
            // that the user did not make.
            itemSwitchHolder.sswitch.setOnCheckedChangeListener(null);
            itemSwitchHolder.sswitch.setChecked(item.isOpen);
            itemSwitchHolder.sswitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // No null check is made here, so setOnItemClickListener must be called before
                    // any switch is toggled.
                    onItemClickListener.onSwitchClick(position, item, b);
                }
            });
        }
        // Every type, switch rows included, gets a row click that reports the position and item
        // captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onItemClickListener != null){
                    onItemClickListener.onItemClick(position, item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemList != null ? itemList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Must return the same codes that onCreateViewHolder tests, because onBindViewHolder casts
        // the holder according to the item's type.
        return itemList.get(position).getType();
    }

    static class ItemNormalHolder extends RecyclerView.ViewHolder{
        ImageView icon;
        TextView title;
        ItemNormalHolder(View view){
            super(view);
            icon = view.findViewById(R.id.ivSetIcon);
            title = view.findViewById(R.id.tvSetName);
        }
    }

    static class ItemInfoHolder extends RecyclerView.ViewHolder{
        ImageView icon;
        TextView title;
        TextView info;
        ItemInfoHolder(View view){
            super(view);
            icon = view.findViewById(R.id.ivSetIcon);
            title = view.findViewById(R.id.tvSetName);
            info = view.findViewById(R.id.tvSetInfo);
        }
    }

    static class ItemSwitchHolder extends RecyclerView.ViewHolder{
        ImageView icon;
        TextView title;
        Switch sswitch;
        ItemSwitchHolder(View view){
            super(view);
            icon = view.findViewById(R.id.ivSetIcon);
            title = view.findViewById(R.id.tvSetName);
            sswitch = view.findViewById(R.id.sw_select);
        }
    }

    public interface OnItemClickListener{
        void onItemClick(int index, SettingItem item);

        void onSwitchClick(int position, SettingItem item, boolean isChecked);
    }

    /**
     * 更新项目相应位置的信息
     * @param index 更新的位置
     * @param info 信息
     */
    public void updateItemInfo(int index, String info){
        // Only type 2 rows show info. notifyItemChanged rebinds just that row, and index must be
        // within the list.
        itemList.get(index).setInfo(info);
        notifyItemChanged(index);
    }
}
