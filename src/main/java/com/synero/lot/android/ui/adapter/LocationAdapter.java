/*
 * Lists locations of three kinds (continents, countries and areas, all held as LocationBean) and
 * shows each one's name, plus a selected mark when its id equals selectId. Binding works out the
 * kind with instanceof and passes the id to updateSelectedUI, which also records the marked row in
 * lastPosition. A tap hands the position and bean to the listener, and setSelectId then rebinds
 * the old and new rows. loadMore, refreshData and clearData change the list in place and tell the
 * RecyclerView what changed.
 */
package com.synero.lot.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.synero.lot.android.R;
import com.synero.lot.android.model.net.AreaBean;
import com.synero.lot.android.model.net.ContinentBean;
import com.synero.lot.android.model.net.CountryBean;
import com.synero.lot.android.model.net.LocationBean;

import java.util.List;

/**
 * 地区适配器
 */
public class LocationAdapter extends RecyclerView.Adapter<LocationAdapter.LocationHolder> {
    private List<LocationBean> locationBeanList;
    /**
     * Position of the last bound row whose id matched selectId; it changes only during binding.
     */
    private int lastPosition;
    private OnItemClickListener onItemClickListener;
    /**
     * Ids of all three kinds are compared with this one value, so a continent and a country
     * sharing an id would both be marked.
     */
    private long selectId;

    public LocationAdapter(List<LocationBean> locationBeanList, long selectId) {
        this.locationBeanList = locationBeanList;
        this.selectId = selectId;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public LocationHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_location_item, parent, false);
        return new LocationHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull LocationHolder holder, final int position) {
        final LocationBean locationBean = locationBeanList.get(position);
        // A null entry returns early, so the row keeps whatever it showed before and gets no new
        // click handler.
        if (null == locationBean) {
            return;
        }
        if (locationBean instanceof ContinentBean) {
            ContinentBean continentBean = (ContinentBean) locationBean;
            holder.name.setText(continentBean.getContinentName());
            updateSelectedUI(holder.tvSelected, position, continentBean.getContinentId());
        } else if (locationBean instanceof CountryBean) {
            CountryBean countryBean = (CountryBean) locationBean;
            holder.name.setText(countryBean.getCountryName());
            updateSelectedUI(holder.tvSelected, position, countryBean.getCountryId());
        } else if (locationBean instanceof AreaBean) {
            AreaBean areaBean = (AreaBean) locationBean;
            holder.name.setText(areaBean.getAreaName());
            updateSelectedUI(holder.tvSelected, position, areaBean.getAreaId());
        }
        // A bean of any other kind gets no name and no selection update, but still gets this click
        // handler.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, locationBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return locationBeanList != null ? locationBeanList.size() : 0;
    }

    public void loadMore(List<LocationBean> locationBeans) {
        if (locationBeans.isEmpty()) {
            return;
        }
        // Example: with 20 items and 10 new ones, rows 20 to 29 are reported as inserted, which
        // adds them without rebinding the first 20.
        int lastPosition = locationBeanList.size();
        locationBeanList.addAll(locationBeans);
        notifyItemRangeInserted(lastPosition, locationBeans.size());
    }

    public void refreshData(List<LocationBean> locationBeans) {
        // An empty list leaves the current items in place; clearData is the way to empty the
        // adapter.
        if (locationBeans.isEmpty()) {
            return;
        }
        locationBeanList.clear();
        locationBeanList.addAll(locationBeans);
        notifyDataSetChanged();
    }

    public void clearData() {
        locationBeanList.clear();
        notifyDataSetChanged();
    }

    /**
     * The lastPosition parameter shadows the field. Both the field's row (the one marked at the
     * last bind) and the row passed in are rebound against the new selectId, so each shows or
     * hides its mark.
     */
    public void setSelectId(int lastPosition, long selectId) {
        this.selectId = selectId;
        notifyItemChanged(this.lastPosition);
        notifyItemChanged(lastPosition);
    }

    private void updateSelectedUI(TextView tvSelected, int position, long id) {
        if (id == selectId) {
            tvSelected.setVisibility(View.VISIBLE);
            lastPosition = position;
        } else {
            tvSelected.setVisibility(View.GONE);
        }
    }

    static class LocationHolder extends RecyclerView.ViewHolder {
        TextView tvSelected;
        TextView name;

        LocationHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tvAreaName);
            tvSelected = itemView.findViewById(R.id.tvSelectedArea);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, LocationBean locationBean);
    }
}
