/*
 * Shows a list of labels as check boxes where at most one is checked at a time, keeping the
 * checked row in selectedIndex. The constructor takes a 1-based selectDay and a page value that
 * picks the row layout. setRecyclerView must be called before any box is checked or
 * updateSelectIndex runs, because both look up on-screen holders through that RecyclerView.
 * Checking a box unchecks the other visible boxes, turns the checked label white and the others
 * black, and reports each change to the optional OnRadarCheckedChangeListener.
 */
package com.synero.lot.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.synero.lot.android.R;
import com.synero.lot.android.interfs.OnRadarCheckedChangeListener;

public class RadarSelectAdapter extends RecyclerView.Adapter<RadarSelectAdapter.WeekViewHolder>{
    /**
     * Index of the checked row, or -1 when no row is checked.
     */
    private int selectedIndex;
    private Context context;
    private RecyclerView recyclerView;
    private String[] showText = null;
    private int sourcePage = 0;
    private OnRadarCheckedChangeListener onRadarCheckedChangeListener;

    public RadarSelectAdapter(String[] showText, int selectDay, int sourcePage){
        // Converts the 1-based day to a row index: selectDay 3 checks row 2, and selectDay 0 gives
        // -1, so no row starts checked.
        selectedIndex = selectDay - 1;
        this.showText = showText;
        this.sourcePage = sourcePage;
    }

    public void setOnRadarCheckedChangeListener(OnRadarCheckedChangeListener onRadarCheckedChangeListener){
        this.onRadarCheckedChangeListener = onRadarCheckedChangeListener;
    }

    @Override
    public WeekViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // sourcePage 0 inflates layout_radar_item and any other value inflates
        // layout_radar_image_item; both layouts must contain a CheckBox with id cbWeek.
        if(sourcePage == 0){
            View view = LayoutInflater.from(context).inflate(R.layout.layout_radar_item, parent, false);
            return new WeekViewHolder(view);
        }else{
            View view = LayoutInflater.from(context).inflate(R.layout.layout_radar_image_item, parent, false);
            return new WeekViewHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(final WeekViewHolder holder, final int position) {
        holder.cbWeek.setText(showText[position]);
        holder.cbWeek.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    selectedIndex = position;
                    // Only holders on screen are found here; rows off screen come back unchecked
                    // when rebound, because binding compares against the new selectedIndex. Each
                    // setChecked(false) fires that row's own listener.
                    for(int i = 0; i < getItemCount(); i++){
                        if(i != position){
                            WeekViewHolder oldHolder = (WeekViewHolder) recyclerView.findViewHolderForAdapterPosition(i);
                            if(oldHolder != null){
                                oldHolder.cbWeek.setChecked(false);
                                oldHolder.cbWeek.setTextColor(context.getResources().getColor(R.color.black));
                            }
                        }
                    }
                    holder.cbWeek.setTextColor(context.getResources().getColor(R.color.white));
                }else{
                    // Clears the index only when the row being unchecked is the selected one, so
                    // unchecking an old row while another row takes over keeps the new index.
                    if(selectedIndex == position){
                        selectedIndex = -1;
                    }
                    holder.cbWeek.setTextColor(context.getResources().getColor(R.color.black));
                }
                if(onRadarCheckedChangeListener != null){
                    onRadarCheckedChangeListener.onRadarCheckedChangeListener(position, b);
                }
            }
        });
        // Runs after the listener is attached, so a state change made while binding also goes
        // through it, which sets the text color and notifies the listener.
        holder.cbWeek.setChecked(position == selectedIndex);
    }
    @Override
    public int getItemViewType(int position) {
        return 0;
    }
    @Override
    public int getItemCount() {
        return showText.length;
    }

    public void setRecyclerView(RecyclerView recyclerView){
        this.recyclerView = recyclerView;
    }

    /**
     * 更新点击的选项
     * @param index 选中的位置
     */
    public void updateSelectIndex(int index){
        // Passing -1 unchecks every visible row. Each setChecked that changes a box fires that
        // row's listener, which also reports to onRadarCheckedChangeListener.
        selectedIndex = index;
        for(int i = 0; i < getItemCount(); i++){
            WeekViewHolder holder = (WeekViewHolder) recyclerView.findViewHolderForAdapterPosition(i);
            if(holder != null){
                if(i != index){
                    holder.cbWeek.setChecked(false);
                    holder.cbWeek.setTextColor(context.getResources().getColor(R.color.black));
                }else{
                    holder.cbWeek.setChecked(true);
                    holder.cbWeek.setTextColor(context.getResources().getColor(R.color.white));
                }
            }
        }
    }

    static class WeekViewHolder extends RecyclerView.ViewHolder{
        CheckBox cbWeek;

        WeekViewHolder(View view){
            super(view);
            cbWeek = (CheckBox) view.findViewById(R.id.cbWeek);
        }
    }
}
