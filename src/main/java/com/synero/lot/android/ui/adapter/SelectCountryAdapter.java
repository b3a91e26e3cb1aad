/*
 * Shows one CountryVO per row with its country name, plus a selected marker when the item's select
 * flag is set. It shares layout_location_item_sec with the continent list, and LoadMoreModule
 * supports paged loading.
 */
package com.synero.lot.android.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synero.lot.android.R;
import com.synero.lot.android.model.net.CountryVO;

import java.util.List;

/**
 * 定位位置adapter——国家
 */

public class SelectCountryAdapter extends BaseQuickAdapter<CountryVO, BaseViewHolder> implements LoadMoreModule {
    private Context mContext;

    public SelectCountryAdapter(Context mContext, List data) {
        super(R.layout.layout_location_item_sec, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, CountryVO item) {
        TextView tvAreaName=helper.getView(R.id.tvAreaNameSec);
        tvAreaName.setText(item.getCountryName());
        TextView tvSelect=helper.getView(R.id.tvSelectedAreaSec);
        // Setting GONE as well as VISIBLE matters because rows are reused; otherwise an unselected
        // country could show an earlier row's marker.
        if (item.select){
            tvSelect.setVisibility(View.VISIBLE);
        }else {
            tvSelect.setVisibility(View.GONE);
        }
    }


}
