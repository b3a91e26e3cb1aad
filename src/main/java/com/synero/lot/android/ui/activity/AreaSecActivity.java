/*
 * Lets the user pick an area inside a country and saves it as the app-wide choice. The view model
 * loads the areas and hands them to showDatas. showDatas copies them into a local table through
 * AreaDao and opens a cursor over that table. The adapter takes its row count and area names from
 * that shared cursor, and the selected mark from its own RegionVO list, so the list and the cursor
 * have to be rebuilt together in the same row order. Typing in the search box swaps both for a
 * LIKE query, and clearing the text restores the whole table. Tapping a row saves the area,
 * continent and country to NSharedPreferences, posts two finish events and closes the screen.
 */
package com.synero.lot.android.ui.activity;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synero.lot.android.R;
import com.synero.lot.android.dao.AreaDao;
import com.synero.lot.android.databinding.ActivityAreaSecBinding;
import com.synero.lot.android.model.eventbean.FinishLocal;
import com.synero.lot.android.model.eventbean.FinishSelect;
import com.synero.lot.android.model.net.ContinentVO;
import com.synero.lot.android.model.net.CountryVO;
import com.synero.lot.android.model.net.RegionVO;
import com.synero.lot.android.navigator.LocationAreaNavSec;
import com.synero.lot.android.ui.base.BaseActivity;
import com.synero.lot.android.utils.NSharedPreferences;
import com.synero.lot.android.utils.Utils;
import com.synero.lot.android.viewmodel.LocationAreaVMSec;
import com.synero.lot.android.widget.CustomLoadMoreView;
import com.google.gson.Gson;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AreaSecActivity extends BaseActivity<ActivityAreaSecBinding, LocationAreaVMSec> implements LocationAreaNavSec {
    private static final int PAGE_SIZE = 1000;

    /**
     * Supplies only the selected flag for each row; the names shown come from the cursor.
     */
    SelectAreaAdapterSec mAdapter;
    ArrayList<RegionVO> mList = new ArrayList<>();

    private ActivityAreaSecBinding binding;
    private LocationAreaVMSec viewModel;
    /**
     * Holds the area saved earlier under the "AREA" preference key, or the row last tapped. After
     * each reload, rows equal to it are flagged as selected. It may be null, and every marking
     * loop checks for that.
     */
    private RegionVO selectBean = null;
    String continentId = null, countryId = null;
    String searchAreaName = "";
    AreaDao areaDao = null;
    /**
     * Cursor over the local area table, shared by the adapter, the click handler and the search
     * handlers. Each handler closes the old cursor before assigning a new one, and onDestroy
     * closes the last.
     */
    public Cursor cursor;
    CountryVO countryVO = null;
    ContinentVO continentVO = null;


    @Override
    public int getBindingVariable() {
        return 5;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getViewDataBinding();
        viewModel.setNavigator(this);
        initData();
        initEvents();
    }



    private void initData() {
        // The table is emptied on open so it holds only the areas loaded for this screen;
        // onDestroy empties it again.
        areaDao = AreaDao.getInstance(this);
        areaDao.openDB();
        areaDao.deleteTable();

        // Continent and country come from the previous screen and are used only to write the
        // preferences once an area is chosen.
        continentVO=(ContinentVO)getIntent().getSerializableExtra("continentVO");
        countryVO=(CountryVO)getIntent().getSerializableExtra("countryVO");
        String json = NSharedPreferences.getInstance().get("AREA", "");
        selectBean = new Gson().fromJson(json, RegionVO.class);

        continentId = getIntent().getStringExtra("continentId");
        countryId = getIntent().getStringExtra("countryId");


        binding.rvLocation.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SelectAreaAdapterSec(this, mList);
        mAdapter.setAnimationEnable(true);
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        binding.rvLocation.setAdapter(mAdapter);
        // A pull-to-refresh only clears the search text. That runs the empty branch of
        // afterTextChanged, which rebuilds both the list and the cursor from the whole table.
        binding.fragmentPtr.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view1) {
                // A pull starts only when the list cannot scroll any further up, so dragging down
                // mid-list scrolls instead of refreshing.
                return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, binding.rvLocation, view1);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                refreshData();
            }
        });
        // Stops horizontal drags from starting a pull.
        binding.fragmentPtr.disableWhenHorizontalMove(true);
        // Results arrive later through showDatas, or through loadOnFail on failure.
        viewModel.startLoad(continentId, countryId, searchAreaName);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The id and name are read from the cursor row at the tapped position, which
                // relies on the cursor and the list sharing the same order.
                cursor.moveToPosition(position);
                RegionVO mDatasBean=new RegionVO();
                String areaId = cursor.getString(cursor.getColumnIndex("areaId"));
                String areaName = cursor.getString(cursor.getColumnIndex("areaName"));

                mDatasBean.setAreaId(areaId);
                mDatasBean.setAreaName(areaName);

                // All flags are cleared first so that only the tapped row shows the mark; then
                // that entry is replaced by the freshly built bean.
                List<RegionVO> datas = mAdapter.getData();

                for (RegionVO bean : datas) {
                    bean.select = false;
                }

                datas.set(position, mDatasBean);

                mDatasBean.select = true;
                selectBean = mDatasBean;

                mAdapter.notifyDataSetChanged();

                // The continent and country are saved together with the area so the three
                // preferences describe one choice. Both events are posted before finish() so any
                // subscribers receive them while this screen is still open.
                NSharedPreferences.getInstance().update("AREA", new Gson().toJson(mDatasBean));
                NSharedPreferences.getInstance().update("CONTINENT", new Gson().toJson(continentVO));
                NSharedPreferences.getInstance().update("COUNTRY", new Gson().toJson(countryVO));
                EventBus.getDefault().post(new FinishLocal());
                EventBus.getDefault().post(new FinishSelect());
                finish();
            }
        });

        binding.searchContentArea.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. Returning true consumes it; any
                // other action returns false and gets default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Utils.hideSoftKeyboard(AreaSecActivity.this, v);
                    String content = binding.searchContentArea.getText().toString().trim();
                    System.out.println("onEditorAction content--:" + content);
                    // An empty query leaves the cursor as it is, since afterTextChanged handles
                    // the empty case. Here only the cursor is replaced.
                    if(!TextUtils.isEmpty(content)){
                        if(cursor!=null){ cursor.close(); }
                        cursor = areaDao.querylike(content);
                        mAdapter.notifyDataSetChanged();
                    }
                    return true;
                }
                return false;
            }
        });

        binding.searchContentArea.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Strip any spaces typed into the search field
                if (s.toString().contains(" ")) {
                    // Splitting on spaces and joining the pieces removes every space, so "ab c"
                    // becomes "abc". setText runs this watcher again, but the new text has no
                    // spaces, so the second pass does nothing.
                    String[] str = s.toString().split(" ");
                    String str_space = "";
                    for (int j = 0; j < str.length; j++) {
                        str_space += str[j];
                    }
                    System.out.println(str_space);
                    binding.searchContentArea.setText(str_space);
                    // Puts the caret back where the edit began. For example, typing a space after
                    // "ab" gives start 2, the text becomes "ab" and the caret sits at 2.
                    binding.searchContentArea.setSelection(start);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String searchContent = s.toString().trim();
                if (TextUtils.isEmpty(searchContent)) {
                    Utils.hideSoftKeyboard(AreaSecActivity.this, binding.searchContentArea);

                    // The cursor is swapped before notifying because getItemCount reads the
                    // cursor, not the list.
                    if(cursor!=null){ cursor.close(); }
                    cursor=areaDao.queryCuror();
                    mAdapter.notifyDataSetChanged();
                    // setList(null) empties the list, which is then refilled from queryAll so its
                    // rows match the new cursor one for one.
                    mAdapter.setList(null);

                    ArrayList<RegionVO> dataAccess = areaDao.queryAll();
                    mAdapter.addData(dataAccess);

                    List<RegionVO> datas = mAdapter.getData();
                    for(int i=0;i<datas.size();i++){
                        // Rows are compared with RegionVO.equals against the saved selection to
                        // restore the mark.
                        if (selectBean != null) {
                            if (datas.get(i).equals(selectBean)) {
                                datas.get(i).select = true;
                            }
                        }
                    }
                    mAdapter.notifyDataSetChanged();

                    // The clear button is shown only while there is search text.
                    binding.ivClearContentArea.setVisibility(View.GONE);
                } else {

                    if(cursor!=null){ cursor.close(); }
                    // querylikeAll builds the list from this same cursor, so list rows and cursor
                    // rows keep the same order.
                    cursor = areaDao.querylike(searchContent);
                    ArrayList<RegionVO> dataAccess = areaDao.querylikeAll(cursor);
                    mAdapter.setList(null);
                    mAdapter.addData(dataAccess);

                    List<RegionVO> datas = mAdapter.getData();
                    for(int i=0;i<datas.size();i++){
                        if (selectBean != null) {
                            if (datas.get(i).equals(selectBean)) {
                                datas.get(i).select = true;
                            }
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                    binding.ivClearContentArea.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    private void refreshData() {
        binding.searchContentArea.setText("");
        // Ends the pull right away, because clearing the text reloads the data synchronously in
        // the watcher.
        binding.fragmentPtr.refreshComplete();
    }

    /**
     * Binds each row's name from the shared cursor and its selected mark from the RegionVO in the
     * list.
     */
    private class SelectAreaAdapterSec extends BaseQuickAdapter<RegionVO, BaseViewHolder> implements LoadMoreModule {

        private Context mContext;

        public SelectAreaAdapterSec(Context context, List<RegionVO> datas) {
            super(R.layout.layout_location_area_item_sec, datas);
            this.mContext = context;
        }

        // Row count follows the current database cursor, not the adapter list
        @Override
        public int getItemCount() {
            // Until showDatas opens the first cursor, the list shows no rows even if mList already
            // holds entries.
            if(cursor!=null){
                return cursor.getCount();
            }
            return 0;
        }

        @Override
        protected void convert(BaseViewHolder helper, final RegionVO item) {
            // The layout position moves the shared cursor, which gives the right name only while
            // cursor rows line up with adapter positions.
            int mPosition= helper.getLayoutPosition();
            cursor.moveToPosition(mPosition);
            String areaName = cursor.getString(cursor.getColumnIndex("areaName"));
            TextView areaNameTV = helper.getView(R.id.tvAreaNameSec);
            areaNameTV.setText(areaName);

            TextView selectTV = helper.getView(R.id.tvSelectedAreaSec);
            if (item.select) {
                selectTV.setVisibility(View.VISIBLE);
            } else {
                selectTV.setVisibility(View.GONE);
            }
        }
    }

    private void loadMore() {
        viewModel.loadMore(continentId, countryId, searchAreaName);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_area_sec;
    }

    @Override
    public LocationAreaVMSec getViewModel() {
        viewModel = new ViewModelProvider(this).get(LocationAreaVMSec.class);
        return viewModel;
    }

    private void initEvents() {
    }

    @Override
    public void back() {
        finish();
    }

    @Override
    public void showDatas(List<RegionVO> areaVOS) {
        // A null or empty result adds nothing but still re-marks the selection and reopens the
        // cursor.
        if(areaVOS!=null && areaVOS.size()>0){
            for(RegionVO areaVO:areaVOS){
                areaDao.insert(areaVO);
            }

            // queryAll returns every stored row, and those rows are appended to the adapter list.
            ArrayList<RegionVO> dataAccess = areaDao.queryAll();
            System.out.println("datas--:"+dataAccess.size());
            mAdapter.addData(dataAccess);
        }

        List<RegionVO> datas = mAdapter.getData();
        for(int i=0;i<datas.size();i++){
            if (selectBean != null) {
                if (datas.get(i).equals(selectBean)) {
                    datas.get(i).select = true;
                }
            }
        }
        // The cursor is reopened after the list is filled, and the notify comes last so
        // getItemCount sees the new count.
        if(cursor!=null){ cursor.close(); }
        cursor=areaDao.queryCuror();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void afterLoad() {
        // Stops the pull indicator once loading ends; loadOnFail does the same on failure.
        binding.fragmentPtr.refreshComplete();
    }

    @Override
    public void loadOnFail() {
        binding.fragmentPtr.refreshComplete();
    }

    @Override
    public void clearContent() {
        binding.searchContentArea.setText("");
    }

    @Override
    public void hideLoading() {
        super.hideLoading();

    }

    @Override
    public void showLoading() {
        super.showLoading("");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Empties the table and closes the DAO, then releases the last cursor.
        areaDao.deleteTable();
        areaDao.close();
        if(cursor!=null){
            cursor.close();
        }
    }
}
