/*
 * Shows seven concentration presets in a single grid row and tracks which one is selected.
 * initView builds the entries once from string resources, from fixed work and pause second pairs,
 * and from a stored custom pair for the last entry. The adapter renders mList and changes its
 * selection flags in place on a tap, then reports the tapped entry to the listener.
 * updateConcentration and updataIdentifyConcentration let callers push a work/pause pair back in.
 * That pair either selects the matching preset or is written into the last, custom entry.
 */
package com.synero.lot.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synero.lot.android.R;
import com.synero.lot.android.model.bean.ConcentrationSetBean;
import com.synero.lot.android.model.net.WeekWorkTimeBean;
import com.synero.lot.android.utils.SPUtils;

import java.util.ArrayList;

public class ConcentrationSetView extends LinearLayout {
    private View mRootView;
    private RecyclerView mRecyclerView;
    /**
     * Backing data shared by the view and the adapter. The last element is the custom entry that
     * updataIdentifyConcentration rewrites.
     */
    private ArrayList<ConcentrationSetBean> mList = new ArrayList<>();
    private ConcentrationAdapter adapter;
    /**
     * Null until setOnConcentrationSelectListener is called. While it is null, taps neither change
     * the selection nor notify anyone.
     */
    private OnConcentrationSelectListener mOnConcentrationSelectListener;

    public ConcentrationSetView(Context context) {
        super(context);
        initView(context, null);
    }

    public ConcentrationSetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ConcentrationSetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        mRootView = View.inflate(context, R.layout.view_concentration_set, this);
        mRecyclerView = mRootView.findViewById(R.id.rc_root);
        // Seven columns, so all seven entries sit in one row.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 7);
        mRecyclerView.setLayoutManager(layoutManager);
        String[] name = context.getResources().getStringArray(R.array.concentration_name);
        String[] during = context.getResources().getStringArray(R.array.concentration_during);
        // icon, workTime and pauseTime each hold seven entries, and the loop runs over name. So
        // the name and during arrays must have no more than seven entries, and index 6 is taken to
        // be the custom one.
        int[] icon = new int[]{R.mipmap.ic_con_1, R.mipmap.ic_con_2, R.mipmap.ic_con_3, R.mipmap.ic_con_4, R.mipmap.ic_con_5, R.mipmap.ic_con_6,R.mipmap.ic_con_7};
        // The seventh work and pause times are read from the crearoma_sp preferences instead of
        // being fixed.
        long[] workTime = new long[]{5, 10, 10, 15, 20, 30, SPUtils.getInstance("crearoma_sp").getLong("work_time_identify")};
        long[] pauseTime = new long[]{360, 270, 210, 180, 120, 90, SPUtils.getInstance("crearoma_sp").getLong("pause_time_identify")};

        for (int i = 0; i < name.length; i++) {
            ConcentrationSetBean concentrationBean = new ConcentrationSetBean();
            // For the custom entry, a stored work time other than -1 is shown as a pair: work 25
            // with pause 60 gives "25s-60s". A value of -1 falls back to the resource text.
            if(i==6&&workTime[i]!=-1){
                concentrationBean.during = workTime[i]+"s-"+pauseTime[i]+"s";
            }else{
                concentrationBean.during = during[i];
            }
            // Alternates label placement: indices 0, 2, 4 and 6 show the label above the icon, and
            // 1, 3 and 5 show it below.
            concentrationBean.showUp = i%2==0;
            concentrationBean.isIdentify = i==6;
            concentrationBean.name = name[i];
            concentrationBean.iconResID = icon[i];
            concentrationBean.workTime = workTime[i];
            concentrationBean.pauseTime = pauseTime[i];
            // The first preset starts selected until updateConcentration or a tap changes it.
            concentrationBean.isSelect = i==0;
            mList.add(concentrationBean);
        }
        adapter = new ConcentrationAdapter();
        mRecyclerView.setAdapter(adapter);
        // Forces the list to full width and content height, and creates layout params if none
        // exist yet.
        LayoutParams layoutParams = (LayoutParams) mRecyclerView.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }
        layoutParams.width = LayoutParams.MATCH_PARENT;
        layoutParams.height = LayoutParams.WRAP_CONTENT;
        mRecyclerView.setLayoutParams(layoutParams);
    }

    /**
     * Clears every selection, then selects each entry whose work and pause seconds both equal the
     * given pair. For example, 15/180 selects index 3. If nothing matches, the pair goes into the
     * custom entry instead, so 12/100 turns it into "12s-100s" and selects it.
     */
    public void updateConcentration(WeekWorkTimeBean weekWorkTimeBean) {
        boolean isNormal = false;
        for(int i = 0; i<mList.size(); i++){
            mList.get(i).isSelect = false;
            if(mList.get(i).workTime==weekWorkTimeBean.getWorkSec()&&mList.get(i).pauseTime==weekWorkTimeBean.getPauseSec()){
                mList.get(i).isSelect = true;
                isNormal = true;
            }
        }
        if(!isNormal){
            updataIdentifyConcentration(weekWorkTimeBean.getWorkSec(),weekWorkTimeBean.getPauseSec());
        }else{
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Rewrites and selects the last entry without clearing the others. A caller that wants a
     * single selection must clear the flags first, as updateConcentration does.
     */
    public void updataIdentifyConcentration(long workTime, long pauseTime) {
        mList.get(mList.size() - 1).isSelect = true;
        mList.get(mList.size() - 1).workTime = workTime;
        mList.get(mList.size() - 1).pauseTime = pauseTime;
        mList.get(mList.size() - 1).during = workTime + "s-" + pauseTime + "s";
        adapter.notifyDataSetChanged();
    }

    private class ConcentrationAdapter extends RecyclerView.Adapter<ConcentrationHolder> {
       /**
        * The last selected entry seen while binding. The click handler clears this entry when a
        * different one is tapped.
        */
       private ConcentrationSetBean preSelectBean;

        @Override
        public ConcentrationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ConcentrationHolder(View.inflate(getContext(), R.layout.adapter_view_concentration_set, null));
        }

        @Override
        public void onBindViewHolder(ConcentrationHolder holder, final int position) {
            // Even positions show the duration above the icon, odd positions below it
            final ConcentrationSetBean bean = mList.get(position);
            if (bean.showUp) {
                holder.duingTV.setVisibility(View.INVISIBLE);
                holder.duingUpTV.setVisibility(View.VISIBLE);
            } else {
                holder.duingTV.setVisibility(View.VISIBLE);
                holder.duingUpTV.setVisibility(View.INVISIBLE);
            }
            // Both side views are reset to visible first, because holders are reused across
            // positions.
            holder.leftView.setVisibility(VISIBLE);
            holder.rightView.setVisibility(VISIBLE);
            // The first item hides its start-side view and the last item hides its end-side view.
            if (position == 0) {
                holder.leftView.setVisibility(View.INVISIBLE);
            } else if (position == mList.size() - 1) {
                holder.rightView.setVisibility(View.INVISIBLE);
            }

            // A selected entry shows its own icon and hides the unselected placeholder. It also
            // becomes the entry that the next tap will deselect.
            if (bean.isSelect) {
                holder.selectImg.setImageResource(bean.iconResID);
                holder.selectImg.setVisibility(View.VISIBLE);
                holder.unSelectvTV.setVisibility(View.INVISIBLE);
                preSelectBean = bean;
            } else {
                holder.selectImg.setVisibility(View.INVISIBLE);
                holder.unSelectvTV.setVisibility(View.VISIBLE);
            }
            holder.duingTV.setText(bean.during);
            holder.duingUpTV.setText(bean.during);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnConcentrationSelectListener != null) {
                        // Tapping an already selected preset does nothing. The custom entry passes
                        // even when it is selected, so the listener hears about it again.
                        if (!bean.isSelect || bean.isIdentify) {
                            bean.isSelect = true;
                            // Clears the previous selection unless both it and the tapped entry
                            // are the custom one. For example, tapping index 2 while index 0 is
                            // selected clears index 0. Tapping the selected custom entry again
                            // keeps it selected.
                            if(preSelectBean!=null&&(!bean.isIdentify||!preSelectBean.isIdentify)) {
                                preSelectBean.isSelect = false;
                            }
                            // Rebinds all rows so the changed flags show on screen.
                            notifyDataSetChanged();
                            mOnConcentrationSelectListener.onSelectConcentration(bean, position);
                        }
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }
    }

    /**
     * Caches the child views of one item. unSelectvTV takes the icon's place while the entry is
     * not selected.
     */
    static class ConcentrationHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public TextView duingTV;
        public TextView duingUpTV;
        public ImageView selectImg;
        public TextView unSelectvTV;
        public View leftView;
        public View rightView;

        public ConcentrationHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            duingTV = itemView.findViewById(R.id.tv_duing);
            duingUpTV =  itemView.findViewById(R.id.tv_duing_up);
            selectImg =  itemView.findViewById(R.id.img_icon);
            unSelectvTV =  itemView.findViewById(R.id.img_icon_unselect);
            leftView = itemView.findViewById(R.id.view_start);
            rightView = itemView.findViewById(R.id.view_end);
        }
    }

    public void setOnConcentrationSelectListener(OnConcentrationSelectListener onConcentrationSelectListener) {
        mOnConcentrationSelectListener = onConcentrationSelectListener;
    }

    /**
     * Called after a tap changes the selection, or re-taps the custom entry, with the tapped bean
     * and its adapter position.
     */
    public interface OnConcentrationSelectListener {
        void onSelectConcentration(ConcentrationSetBean bean, int index);
    }
}
