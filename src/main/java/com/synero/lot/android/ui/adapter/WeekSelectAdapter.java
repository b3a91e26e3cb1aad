/*
 * Lays out weekday labels as CheckBox rows and keeps selectWeeks, the indices currently checked,
 * in step with each box. The constructors take the labels and the index to check at the start; the
 * three-argument one can also set isHome, which picks the home layout and colours.
 * onBindViewHolder attaches the change listener first and only then sets the initial checked
 * state, so the starting day goes through the same listener path. Changes reach
 * OnWeekCheckedChangeListener, and the colour changes and the minimum-selection rule run only once
 * such a listener is set.
 */
package com.synero.lot.android.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.synero.lot.android.R;
import com.synero.lot.android.interfs.OnWeekCheckedChangeListener;

import java.util.ArrayList;

public class WeekSelectAdapter extends RecyclerView.Adapter<WeekSelectAdapter.WeekViewHolder> {
    private String[] weeks;
    private Context context;
    private ArrayList<Integer> selectWeeks;
    private OnWeekCheckedChangeListener onWeekCheckedChangeListener;
    private final int NOMAL = 1;
    private final int HOUR_24 = 2;
    private final int HOME = 3;
    private boolean isHome = false;
    /**
     * Index of the row that is checked when it is bound; every other row is bound unchecked.
     */
    private int selectedWeek;


    public WeekSelectAdapter(String[] weeks, int selectedWeek) {
        this.weeks = weeks;
        this.selectedWeek = selectedWeek;
        selectWeeks = new ArrayList<>();
    }

    public WeekSelectAdapter(String[] weeks, int selectedWeek, boolean isHome) {
        this.weeks = weeks;
        this.selectedWeek = selectedWeek;
        this.isHome = isHome;
        selectWeeks = new ArrayList<>();
    }

    public void setOnWeekCheckedChangeListener(OnWeekCheckedChangeListener onWeekCheckedChangeListener) {
        this.onWeekCheckedChangeListener = onWeekCheckedChangeListener;
    }

    @SuppressLint("ResourceType")
    @Override
    public WeekViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The viewType from getItemViewType is HOUR_24 or HOME, and anything but HOUR_24 gets the
        // home layout. The context is kept for the colour lookups in the check listener.
        context = viewGroup.getContext();
        WeekViewHolder weekViewHolder;
        if (i == HOUR_24) {
            weekViewHolder = new WeekViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_week_item_24, viewGroup, false));
        } else {
            weekViewHolder = new WeekViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_week_item_home, viewGroup, false));
        }
        return weekViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final WeekViewHolder weekViewHolder, final int i) {
        weekViewHolder.cbWeek.setText(weeks[i]);
        // Binding row 2 with selectedWeek 2 calls setChecked(true) on an unchecked box, which
        // fires this listener, adds 2 to selectWeeks and, when a listener is set, reports (2,
        // true); rows bound unchecked fire nothing, because CompoundButton only calls back on a
        // change of state.
        weekViewHolder.cbWeek.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    selectWeeks.add(i);
                } else {
                    // Removes by value: Integer.valueOf makes remove(Object) drop the index i
                    // rather than the element at position i.
                    selectWeeks.remove(Integer.valueOf(i));
                }
                if (onWeekCheckedChangeListener != null) {
                    if (!isHome) {
                        if (isChecked) {
                            weekViewHolder.cbWeek.setTextColor(context.getResources().getColor(R.color.color_83ABA3));
                        } else {
                            weekViewHolder.cbWeek.setTextColor(context.getResources().getColor(R.color.white));
                        }
                    }

                    // When the last checked day is unchecked, its box is checked again instead of
                    // passing on the uncheck, so a day stays selected.
                    if (!(weekViewHolder.cbWeek.isChecked()) && (selectWeeks.size() == 0)) { // 如果没有选中，则默认选中当前天数
                        weekViewHolder.cbWeek.setChecked(true);
                        selectWeeks.add(i);
                        if (isHome) {
                            weekViewHolder.cbWeek.setTextColor(context.getResources().getColor(R.color.color_123E13));
                        } else {
                            weekViewHolder.cbWeek.setTextColor(context.getResources().getColor(R.color.color_83ABA3));
                        }
                    } else {
                        onWeekCheckedChangeListener.onWeekCheckedChanged(i, isChecked);
                    }
                }
            }
        });
        boolean isSelect = i == selectedWeek;
        weekViewHolder.cbWeek.setChecked(isSelect);
    }

    @Override
    public int getItemCount() {
        if (weeks != null) {
            return weeks.length;
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (isHome) {
            return HOME;
        }
        return HOUR_24;
    }

    static class WeekViewHolder extends RecyclerView.ViewHolder {

        CheckBox cbWeek;

        WeekViewHolder(@NonNull View itemView) {
            super(itemView);
            cbWeek = itemView.findViewById(R.id.cbWeek);
        }
    }
}
