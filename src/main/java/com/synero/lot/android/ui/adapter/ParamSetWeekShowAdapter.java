/*
 * Shows the days of the week as disabled checkboxes, one per entry of the weeks array, checked
 * where the day's position is among the chosen indices. The indices are copied into a list at
 * construction, so later changes to the passed array do not show. Checked days get one tint and
 * the rest white, and the boxes cannot be toggled, so the list is for display only.
 */
package com.synero.lot.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.synero.lot.android.R;

import java.util.ArrayList;

/**
 * 星期显示控件适配器。
 */
public class ParamSetWeekShowAdapter extends RecyclerView.Adapter<ParamSetWeekShowAdapter.WeekViewHolder> {

    /**
     * 选择的日期。
     */
    private ArrayList<Integer> selectWeeks;
    /**
     * 周。
     */
    private String[]   weeks;
    /**
     * app上下文。
     */
    private Context context;

    /**
     * 构造方法。
     *
     * @param weeks       周数据集。
     * @param weekIndexs  选择的周。
     */
    public ParamSetWeekShowAdapter(String[] weeks, int[] weekIndexs) {
        this.weeks = weeks;
        selectWeeks = new ArrayList<>();
        // Example: weekIndexs {1, 3} with seven names checks the second and fourth days.
        for (int i =0, length = weekIndexs.length; i < length; i++) {
            selectWeeks.add(weekIndexs[i]);
        }
    }

    @NonNull
    @Override
    public WeekViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_params_set_week_item, parent, false);
        return new WeekViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull WeekViewHolder holder, int position) {
        holder.cbWeek.setText(weeks[position]);
        // position is boxed to an Integer here, so contains compares it by value against the
        // stored indices.
        holder.cbWeek.setChecked(selectWeeks.contains(position));
        // The colour follows the check state just set, and is set in both branches so a recycled
        // row drops its old colour.
        if (holder.cbWeek.isChecked()) {
            holder.cbWeek.setTextColor(context.getResources().getColor(R.color.color_83ABA3));
        } else {
            holder.cbWeek.setTextColor(context.getResources().getColor(R.color.white));
        }
        // Disabled on every bind so taps never change the state shown.
        holder.cbWeek.setEnabled(false);
    }

    @Override
    public int getItemCount() {
        return weeks != null ? weeks.length : 0;
    }

    static class WeekViewHolder extends RecyclerView.ViewHolder {
        CheckBox cbWeek;

        WeekViewHolder(@NonNull View itemView) {
            super(itemView);
            cbWeek = itemView.findViewById(R.id.cbWeek);
        }
    }
}
