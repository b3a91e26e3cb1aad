/*
 * Shows one RegionVO per row with its area name, plus a selected marker when the item's select
 * flag is set; LoadMoreModule lets the base adapter add rows as more pages load.
 */
package com.synero.lot.android.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synero.lot.android.R;
import com.synero.lot.android.model.net.RegionVO;

import java.util.List;

public class SelectAreaAdapter extends BaseQuickAdapter<RegionVO, BaseViewHolder> implements LoadMoreModule {
    private Context mContext;

    public SelectAreaAdapter(Context mContext, List data) {
        super(R.layout.layout_location_area_item_sec, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, RegionVO item) {
        TextView tvAreaName=helper.getView(R.id.tvAreaNameSec);
        tvAreaName.setText(item.getAreaName());
        TextView tvSelect=helper.getView(R.id.tvSelectedAreaSec);
        // Both branches are needed because rows are recycled. Without the GONE case, a reused row
        // could keep the marker from an earlier item.
        if (item.select){
            tvSelect.setVisibility(View.VISIBLE);
        }else {
            tvSelect.setVisibility(View.GONE);
        }
    }
}
