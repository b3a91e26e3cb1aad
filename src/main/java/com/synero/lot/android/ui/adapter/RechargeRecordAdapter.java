/*
 * Binds PayRecord entries into rows that each show one line built from the record's date, total
 * and item name through the record_show string. The list passed to the constructor is the one that
 * setBeanList and addData change in place, so it must be non-null and mutable.
 */
package com.synero.lot.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synero.lot.android.R;
import com.synero.lot.android.model.net.PayRecord;
import com.synero.lot.android.utils.Utils;

import java.util.List;

public class RechargeRecordAdapter extends RecyclerView.Adapter<RechargeRecordAdapter.RechargeHolder> {
    /**
     * 数据源
     */
    private List<PayRecord> detailBeanList;
    private Context context;

    public RechargeRecordAdapter(List<PayRecord> detailBeanList){
        this.detailBeanList = detailBeanList;
    }

    @Override
    public RechargeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.recharge_record_item, parent, false);
        return new RechargeHolder(view);
    }

    @Override
    public void onBindViewHolder(RechargeHolder holder, int position) {
        PayRecord bean = detailBeanList.get(position);
        if(bean == null) return;

        // Keeps only the text before the first space of create_time, so "D T" becomes "D". If the
        // split throws, date keeps the value it was assigned before the failure.
        String date = "";
        try {
            date = bean.getCreate_time();
            String[] ary = date.split(" ");
            date = ary[0];
        }catch (Exception e){
            e.printStackTrace();
        }

        String show;
        try {
            String originMeal = bean.getObjName();
            // Drops the first three characters of objName and puts meal_style in front. A null
            // name or one shorter than three characters throws, and the catch then shows the raw
            // objName instead.
            String meal = originMeal.substring(3, originMeal.length());
            meal = Utils.getApplication().getString(R.string.meal_style) + meal;
            show = Utils.getApplication().getString(R.string.record_show, date, bean.getTotal(), meal);
        }catch (Exception e){
            e.printStackTrace();
            show = Utils.getApplication().getString(R.string.record_show, date, bean.getTotal(), bean.getObjName());
        }
        holder.tvPayRecordShow.setText(show);
    }
    @Override
    public int getItemCount() {
        return detailBeanList != null ? detailBeanList.size() : 0;
    }

    static class RechargeHolder extends RecyclerView.ViewHolder{
        TextView tvPayRecordShow;
        RechargeHolder(View view){
            super(view);
            tvPayRecordShow = view.findViewById(R.id.tv_payRecord_show);
        }
    }

    public void setBeanList(List<PayRecord> list){
        detailBeanList.clear();
        if(list != null) detailBeanList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * list must be non-null. With 10 rows and 5 new records, this notifies an insert at position
     * 10 with count 5, so only the new rows are bound.
     */
    public void addData(List<PayRecord> list){
        if(!list.isEmpty()){
            int preCount = detailBeanList.size();
            detailBeanList.addAll(list);
            notifyItemRangeInserted(preCount, list.size());
        }
    }
}
