/*
 * Lists search results where each AllPlace holds a continent, an optional country and an optional
 * area. The most specific non-null part decides both the row text and what a tap does. Tapping an
 * area saves continent, country and area as JSON in NSharedPreferences and posts FinishLocal and
 * FinishSelect on the default EventBus. Tapping a country saves continent and country and opens
 * AreaSecActivity, and tapping a continent saves only the continent and opens CountrySecActivity.
 * The saved values go under the keys CONTINENT, COUNTRY and AREA.
 */
package com.synero.lot.android.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synero.lot.android.R;
import com.synero.lot.android.model.eventbean.FinishLocal;
import com.synero.lot.android.model.eventbean.FinishSelect;
import com.synero.lot.android.model.net.AllPlace;
import com.synero.lot.android.model.net.ContinentVO;
import com.synero.lot.android.model.net.CountryVO;
import com.synero.lot.android.model.net.RegionVO;
import com.synero.lot.android.ui.activity.AreaSecActivity;
import com.synero.lot.android.ui.activity.CountrySecActivity;
import com.synero.lot.android.utils.NSharedPreferences;
import com.google.gson.Gson;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 定位位置adapter
 */

public class SearchAllPlaceAdapter extends BaseQuickAdapter<AllPlace, BaseViewHolder> {
    /**
     * Used to build the Intents and start the next activity, so it must be a context that can
     * start activities.
     */
    private Context mContext;

    public SearchAllPlaceAdapter(Context mContext, List data) {
        super(R.layout.layout_location_item_sec, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, AllPlace item) {
        TextView tvLocationName=helper.getView(R.id.tvAreaNameSec);
        final AllPlace.ContinentBean continent = item.getContinent();
        final AllPlace.CountryBean country = item.getCountry();
        final AllPlace.AreaBean area = item.getArea();
        String name="";
        // Area is tested first. When area is present, continent and country must also be non-null,
        // since both are read for the name and on tap. The name joins the three names with
        // hyphens, as in "A-B-C".
        if(area!=null){
            name = continent.getContinentName() + "-" + country.getCountryName() + "-" + area.getAreaName();
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ContinentVO continentVO=new ContinentVO();
                    continentVO.setContinentId(continent.getContinentId());
                    continentVO.setContinentName(continent.getContinentName());
                    // Each part is copied into a new VO that holds only its id and name before
                    // Gson serializes it, so only those two fields are stored.
                    NSharedPreferences.getInstance().update("CONTINENT",new Gson().toJson(continentVO));

                    CountryVO countryVO=new CountryVO();
                    countryVO.setCountryId(country.getCountryId());
                    countryVO.setCountryName(country.getCountryName());
                    NSharedPreferences.getInstance().update("COUNTRY",new Gson().toJson(countryVO));

                    RegionVO regionVO=new RegionVO();
                    regionVO.setAreaId(area.getAreaId());
                    regionVO.setAreaName(area.getAreaName());
                    NSharedPreferences.getInstance().update("AREA",new Gson().toJson(regionVO));

                    // No activity is opened on this path; the two events are posted for
                    // subscribers to close the location screens.
                    EventBus.getDefault().post(new FinishLocal());
                    EventBus.getDefault().post(new FinishSelect());
                }
            });
        }else if(country!=null){
            // A country with no area: continent must be non-null, and the name takes the form
            // "A-B".
            name=continent.getContinentName()+"-"+country.getCountryName();
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ContinentVO continentVO=new ContinentVO();
                    continentVO.setContinentId(continent.getContinentId());
                    continentVO.setContinentName(continent.getContinentName());
                    NSharedPreferences.getInstance().update("CONTINENT",new Gson().toJson(continentVO));

                    CountryVO countryVO=new CountryVO();
                    countryVO.setCountryId(country.getCountryId());
                    countryVO.setCountryName(country.getCountryName());
                    NSharedPreferences.getInstance().update("COUNTRY",new Gson().toJson(countryVO));

                    Intent intent=new Intent(mContext, AreaSecActivity.class);
                    // Sends both the raw ids and the VOs, so the next screen receives each in both
                    // forms.
                    intent.putExtra("continentId",continent.getContinentId());
                    intent.putExtra("countryId",countryVO.getCountryId());
                    intent.putExtra("continentVO",continentVO);
                    intent.putExtra("countryVO",countryVO);
                    mContext.startActivity(intent);
                }
            });
        }else if(continent!=null){
            name=continent.getContinentName();
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ContinentVO continentVO=new ContinentVO();
                    continentVO.setContinentId(continent.getContinentId());
                    continentVO.setContinentName(continent.getContinentName());
                    NSharedPreferences.getInstance().update("CONTINENT",new Gson().toJson(continentVO));

                    // Continent only: the name is just the continent name, and only the continent
                    // id and VO go to the next screen.
                    Intent intent=new Intent(mContext, CountrySecActivity.class);
                    intent.putExtra("continentId",continentVO.getContinentId());
                    intent.putExtra("continentVO",continentVO);
                    mContext.startActivity(intent);
                }
            });
        }
        // When all three parts are null, no branch runs and the row shows an empty name.
        tvLocationName.setText(name);

    }
}
