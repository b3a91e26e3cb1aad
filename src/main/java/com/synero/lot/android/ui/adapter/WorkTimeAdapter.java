/*
 * Binds a list of WeekWorkTimeBean periods to RecyclerView rows in one of two modes, chosen by the
 * constructor. The two-argument constructor with isHome gives the home layout, which has only a
 * start time, an end time and an on/off switch; the three-argument constructor gives the default
 * layout, which also shows work and pause seconds, a numbered icon and an optional concentration
 * value. Switch changes and typed work or pause seconds are written straight back into the beans
 * of the same list that getWorkTimeList returns. Start, end, concentration and work-time taps are
 * handed to the matching listener. In home or A8 mode only three rows are shown, and later periods
 * are set to disabled at construction.
 */
package com.synero.lot.android.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.synero.lot.android.R;
import com.synero.lot.android.interfs.OnHomeWorkTimeClickListener;
import com.synero.lot.android.interfs.OnWorkTimeClickListener;
import com.synero.lot.android.model.net.WeekWorkTimeBean;
import com.synero.lot.android.utils.DensityUtil;
import com.synero.lot.android.utils.LogUtils;
import com.synero.lot.android.utils.SPUtils;
import com.synero.lot.android.utils.TimeUtil;
import com.synero.lot.android.utils.Utils;

import java.util.List;

public class WorkTimeAdapter extends RecyclerView.Adapter<WorkTimeAdapter.WorkHolder> {

    private boolean isA8Device;
    private List<WeekWorkTimeBean> workTimeList;
    private OnWorkTimeClickListener onWorkTimeClickListener;
    private Context context;
    private int[] iconArray;
    private final int NOMAL = 1;
    private final int HOUR_24 = 2;
    private final int HOME = 3;
    /**
     * The starting value is read through SPUtils, passing true as the default; the three-argument
     * constructor replaces it with Utils.is24HousShow(), while the two-argument constructor keeps
     * this one.
     */
    private boolean is24 = SPUtils.getInstance("crearoma_sp").getBoolean("defalult_24_hour",true);
    private boolean isHome = false;
    /**
     * When this is 1, the concentration text is hidden in default rows; any other value shows it.
     */
    private int isFragranceLevel = 0;
    private OnHomeWorkTimeClickListener mOnHomeWorkTimeClickListener;

    public WorkTimeAdapter(List<WeekWorkTimeBean> workTimeList, int isFragranceLevel, boolean isA8Device) {
        this.isA8Device = isA8Device;
        LogUtils.e("isA8Device: " + isA8Device);
        this.workTimeList = workTimeList;
        this.isFragranceLevel = isFragranceLevel;
        // Icons for the first five rows, in order; they are set only here and read only in the
        // default bind path.
        iconArray = new int[]{R.mipmap.ic_time_1, R.mipmap.ic_time_2, R.mipmap.ic_time_3, R.mipmap.ic_time_4, R.mipmap.ic_time_5};
        is24 = Utils.is24HousShow();
        enableLeftTime(isA8Device);
    }

    public WorkTimeAdapter(List<WeekWorkTimeBean> workTimeList, boolean isHome) {
        this.workTimeList = workTimeList;
        this.isHome = isHome;
        // Home mode uses the same cut-off as A8 devices, disabling every period after the third.
        enableLeftTime(isHome);
    }

    // 如果设备是A8设备，则需需要把剩下的时段置为disable状态
    private void enableLeftTime(boolean isA8Device){
        // Sets enabled to 0 from index 3 onward, so a list of five keeps periods 0 to 2 as they
        // were and disables 3 and 4. This runs only at construction, not in setData.
        if ((workTimeList != null) && isA8Device){
            for (int i = 0; i < workTimeList.size(); i++) {
                if (i>2){
                    workTimeList.get(i).setEnabled(0);
                }
            }
        }

    }

    public void setOnWorkTimeClickListener(OnWorkTimeClickListener onWorkTimeClickListener) {
        this.onWorkTimeClickListener = onWorkTimeClickListener;
    }

    public void setOnHomeWorkTimeClickListener(OnHomeWorkTimeClickListener onHomeWorkTimeClickListener) {
        this.mOnHomeWorkTimeClickListener = onHomeWorkTimeClickListener;
    }

    @SuppressLint("ResourceType")
    @NonNull
    @Override
    public WorkHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The context is kept for resources, TimeUtil and padding in onBindViewHolder. A HOUR_24
        // view type gets the default layout and holder; HOME gets the home layout with the
        // two-argument holder, whose isHome flag later picks the bind path.
        context = viewGroup.getContext();
        WorkHolder workHolder;
        if (i == HOUR_24) {
            workHolder = new WorkHolder(LayoutInflater.from(context).inflate(R.layout.layout_work_time_item_24h, viewGroup, false));
        } else {
            workHolder = new WorkHolder(LayoutInflater.from(context).inflate(R.layout.layout_work_time_home, viewGroup, false),true);
        }
        return workHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final WorkHolder workHolder, final int i) {
        // workTime is captured for the click listeners, while the switch and the text watchers
        // look the bean up again by position.
        final WeekWorkTimeBean workTime = workTimeList.get(i);

        // workHolder.isHome comes from the holder constructor, which follows the view type, so
        // home holders never reach the default branch that uses the fields they leave null.
        if (workHolder.isHome) {
            if (is24) {
                workHolder.tvStartTime.setText(workTime.getStartHour());
                // 24-hour text gets padding of dip2px(15) left and right and dip2px(5) top and
                // bottom; the 12-hour branch uses dip2px(10) on all sides.
                workHolder.tvStartTime.setPadding(DensityUtil.dip2px(context, 15), DensityUtil.dip2px(context, 5),
                        DensityUtil.dip2px(context, 15), DensityUtil.dip2px(context, 5));
                workHolder.tvEndTime.setText(workTime.getEndHour());
                workHolder.tvEndTime.setPadding(DensityUtil.dip2px(context, 15), DensityUtil.dip2px(context, 5),
                        DensityUtil.dip2px(context, 15), DensityUtil.dip2px(context, 5));
            } else {
                workHolder.tvStartTime.setPadding(DensityUtil.dip2px(context, 10), DensityUtil.dip2px(context, 10),
                        DensityUtil.dip2px(context, 10), DensityUtil.dip2px(context, 10));
                workHolder.tvEndTime.setPadding(DensityUtil.dip2px(context, 10), DensityUtil.dip2px(context, 10),
                        DensityUtil.dip2px(context, 10), DensityUtil.dip2px(context, 10));
                workHolder.tvStartTime.setText(TimeUtil.get12Time(context, workTime.getStartHour()));
                workHolder.tvEndTime.setText(TimeUtil.get12Time(context, workTime.getEndHour()));
            }

            // Clearing the listener first stops setChecked, on a recycled holder, from calling the
            // previous row's listener and writing that row's enabled flag.
            workHolder.workOnOff.setOnCheckedChangeListener(null);
            if (workTime.getEnabled() == 1) {
                workHolder.workOnOff.setChecked(true);
                workOn(workHolder);
            } else {
                workHolder.workOnOff.setChecked(false);
                workOff(workHolder);
            }

            workHolder.workOnOff.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    if (isChecked) {
                        // Writes the flag to the bean at the bound position, then updates the
                        // start and end backgrounds to match.
                        workTimeList.get(i).setEnabled(1);
                        workOn(workHolder);
                    } else {
                        workTimeList.get(i).setEnabled(0);
                        workOff(workHolder);
                    }
                }
            });

            workHolder.tvStartTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnHomeWorkTimeClickListener != null) {
                        // Passes the bound position and the bean; the home listener gets no
                        // 24-hour flag, unlike the default listener.
                        mOnHomeWorkTimeClickListener.changeStartTime(i, workTime);
                    }
                }
            });

            workHolder.tvEndTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnHomeWorkTimeClickListener != null) {
                        mOnHomeWorkTimeClickListener.changeEndTime(i, workTime);
                    }
                }
            });

        } else {
            if (workTime != null) {
                // Old watchers are removed before setText, so that filling a recycled holder does
                // not run watchers bound to another position and overwrite that row's work or
                // pause seconds.
                if (workHolder.workWatcher != null) {
                    workHolder.tvWorkTime.removeTextChangedListener(workHolder.workWatcher);
                }
                if (workHolder.pauseWatcher != null) {
                    workHolder.tvPauseTime.removeTextChangedListener(workHolder.pauseWatcher);
                }
                workHolder.tvWorkTime.setText(String.valueOf(workTime.getWorkSec()));
                workHolder.tvPauseTime.setText(String.valueOf(workTime.getPauseSec()));

                // The separator line is hidden only under the last bean of the list.
                if (i == workTimeList.size() - 1) {
                    workHolder.spLine.setVisibility(View.GONE);
                } else {
                    workHolder.spLine.setVisibility(View.VISIBLE);
                }

                if (is24) {
                    workHolder.tvStartTime.setText(workTime.getStartHour());
                    workHolder.tvEndTime.setText(workTime.getEndHour());
                } else {
                    workHolder.tvStartTime.setText(TimeUtil.get12Time(context, workTime.getStartHour()));
                    workHolder.tvEndTime.setText(TimeUtil.get12Time(context, workTime.getEndHour()));
                }

                // Rows 0 to 4 get their numbered icon; row 5 and later get none, so a recycled
                // view does not keep an earlier icon.
                if (i < iconArray.length) {
                    workHolder.timeNOiv.setImageResource(iconArray[i]);
                } else {
                    workHolder.timeNOiv.setImageDrawable(null);
                }

                workHolder.workOnOff.setOnCheckedChangeListener(null);
                if (workTime.getEnabled() == 1) {
                    workHolder.workOnOff.setChecked(true);
                    workOn(workHolder);
                } else {
                    workHolder.workOnOff.setChecked(false);
                    workOff(workHolder);
                }

                if (isFragranceLevel == 1) {
                    workHolder.tvWorkConcentration.setVisibility(View.GONE);
                } else {
                    // Levels start at 1, so level 2 shows concentration_value[1]; a level of 0 or
                    // less leaves the earlier text in place.
                    if (workTime.getConsistenceLevel() > 0) {
                        workHolder.tvWorkConcentration.setText(context.getResources().getStringArray(R.array.concentration_value)[workTime.getConsistenceLevel() - 1]);
                    }
                    workHolder.tvWorkConcentration.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (onWorkTimeClickListener != null) {
                                onWorkTimeClickListener.changeConcentration(i, workTime);
                            }
                        }
                    });
                }

                workHolder.workOnOff.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        if (isChecked) {
                            workTimeList.get(i).setEnabled(1);
                            workOn(workHolder);
                        } else {
                            workTimeList.get(i).setEnabled(0);
                            workOff(workHolder);
                        }
                    }
                });

                workHolder.tvStartTime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onWorkTimeClickListener != null) {
                            // is24 is passed along so the listener gets the same format flag that
                            // chose how this row's times are shown.
                            onWorkTimeClickListener.changeStartTime(i, workTime, is24);
                        }
                    }
                });

                workHolder.tvEndTime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onWorkTimeClickListener != null) {
                            onWorkTimeClickListener.changeEndTime(i, workTime, is24);
                        }
                    }
                });

                // Tapping the work-time area hands the row's position and bean to changeWorkTime.
                workHolder.workBg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onWorkTimeClickListener != null) {
                            onWorkTimeClickListener.changeWorkTime(i, workTime);
                        }
                    }
                });

                // The watcher is stored in the holder as it is added, so the next bind of this
                // holder can remove it.
                workHolder.tvWorkTime.addTextChangedListener(workHolder.workWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        String input = editable.toString().trim();
                        if (!TextUtils.isEmpty(input)) {
                            // Long.parseLong accepts only an optional sign and digits, so any
                            // other trimmed text throws NumberFormatException; empty text stores
                            // 0.
                            workTimeList.get(i).setWorkSec(Long.parseLong(input));
                        } else {
                            workTimeList.get(i).setWorkSec(0);
                        }
                    }
                });

                workHolder.tvPauseTime.addTextChangedListener(workHolder.pauseWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        String input = editable.toString().trim();
                        if (!TextUtils.isEmpty(input)) {
                            // Same rule as the work-seconds watcher, applied to pause seconds.
                            workTimeList.get(i).setPauseSec(Long.parseLong(input));
                        } else {
                            workTimeList.get(i).setPauseSec(0);
                        }
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        if (workTimeList != null) {

            // Home and A8 mode fix the count at 3, matching the three periods that enableLeftTime
            // leaves unchanged; otherwise every bean gets a row.
            if (isHome || isA8Device){
                return  3;
            }
            return workTimeList.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Only HOME and HOUR_24 are returned, and onCreateViewHolder relies on this to pick a
        // layout.
        if (isHome) {
            return HOME;
        }
        return HOUR_24;
    }

    /**
     * Swaps in a new list and redraws all rows; enableLeftTime is not applied to it.
     */
    public void setData(List<WeekWorkTimeBean> workTimeList) {
        this.workTimeList = workTimeList;
        notifyDataSetChanged();
    }

    public void updateData(int index, WeekWorkTimeBean workTimeBean) {
        // Replaces the bean in place; the index must be within the list or remove throws
        // IndexOutOfBoundsException. Only that row is redrawn.
        workTimeList.remove(index);
        workTimeList.add(index, workTimeBean);
        notifyItemChanged(index);
    }

    public List<WeekWorkTimeBean> getWorkTimeList() {
        return workTimeList;
    }

    /**
     * Only home rows change their look here; in default rows the switch state is kept solely in
     * the bean's enabled flag.
     */
    private void workOn(WorkHolder workHolder) {
        if (isHome) {
            workHolder.tvStartTime.setBackground(context.getResources().getDrawable(R.drawable.work_time_home_select_shape));
            workHolder.tvEndTime.setBackground(context.getResources().getDrawable(R.drawable.work_time_home_select_shape));
        }
    }

    private void workOff(WorkHolder workHolder) {
        if (isHome) {
            workHolder.tvStartTime.setBackground(context.getResources().getDrawable(R.drawable.work_time_home_nomal_shape));
            workHolder.tvEndTime.setBackground(context.getResources().getDrawable(R.drawable.work_time_home_nomal_shape));
        }
    }

    static class WorkHolder extends RecyclerView.ViewHolder {
        View workBg, spLine, timeDivider, startAndEndDivider, workAndPauseDivider;
        ImageView timeNOiv;
        TextView tvStartTime, tvEndTime, tvWorkTime, tvPauseTime, tvWorkConcentration;
        Switch workOnOff;
        TextWatcher workWatcher, pauseWatcher;
        /**
         * Set only by the home constructor, and tells onBindViewHolder which branch to use.
         */
        boolean isHome = false;

        //DefaultUI
        WorkHolder(@NonNull View itemView) {
            super(itemView);
            workBg = itemView.findViewById(R.id.img_modify_time);
            spLine = itemView.findViewById(R.id.sp_line);
            timeNOiv = (ImageView) itemView.findViewById(R.id.img_no);
            tvStartTime = (TextView) itemView.findViewById(R.id.tvStartTime);
            startAndEndDivider = itemView.findViewById(R.id.startAndEndDivider);
            tvEndTime = (TextView) itemView.findViewById(R.id.tvEndTime);
            tvWorkTime = (TextView) itemView.findViewById(R.id.tvWorkTime);
            workAndPauseDivider = itemView.findViewById(R.id.workAndPauseDivider);
            tvPauseTime = (TextView) itemView.findViewById(R.id.tvPauseTime);
            timeDivider = itemView.findViewById(R.id.timeDivider);
            tvWorkConcentration = (TextView) itemView.findViewById(R.id.tvWorkConcentration);
            workOnOff = (Switch) itemView.findViewById(R.id.sw_select);
        }


        //Home UI
        WorkHolder(@NonNull View itemView, boolean isHome) {
            // Looks up only the start time, end time and switch; the other view fields stay null.
            super(itemView);
            this.isHome = isHome;
            tvStartTime = (TextView) itemView.findViewById(R.id.tvStartTime);
            tvEndTime = (TextView) itemView.findViewById(R.id.tvEndTime);
            workOnOff = (Switch) itemView.findViewById(R.id.sw_select);
        }
    }
}
