/*
 * Lets the user pick a country within the continent passed in the intent, then opens
 * AreaSecActivity for it. Results of the view model's startLoad arrive in showDatas, which writes
 * each country through CountryDao, reads them back into the adapter and reopens the shared cursor.
 * The adapter takes its row count and names from that cursor but the selected flag from its list
 * items, so every reload replaces both together. Typing in the search box swaps in a querylike
 * cursor and list, and clearing it restores the full set. A FinishLocal event closes the screen,
 * and onDestroy unregisters, clears the table and closes the DAO and cursor.
 */
package com.synero.lot.android.ui.activity;

import android.content.Context;
import android.content.Intent;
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
import com.synero.lot.android.dao.CountryDao;
import com.synero.lot.android.databinding.ActivityCountrySecBinding;
import com.synero.lot.android.model.eventbean.FinishLocal;
import com.synero.lot.android.model.net.ContinentVO;
import com.synero.lot.android.model.net.CountryVO;
import com.synero.lot.android.navigator.LocationCountryNavSec;
import com.synero.lot.android.ui.base.BaseActivity;
import com.synero.lot.android.utils.NSharedPreferences;
import com.synero.lot.android.utils.Utils;
import com.synero.lot.android.viewmodel.LocationCountryVMSec;
import com.google.gson.Gson;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CountrySecActivity extends BaseActivity<ActivityCountrySecBinding, LocationCountryVMSec> implements LocationCountryNavSec {

    private static final int PAGE_SIZE = 1000;
    private ActivityCountrySecBinding binding;
    private LocationCountryVMSec viewModel;
    /**
     * Empty backing list handed to the adapter; rows are appended later through addData.
     */
    ArrayList<CountryVO> mList = new ArrayList<>();
    SelectCountryAdapterSec mAdapter;
    /**
     * Country to show as selected: read from the stored COUNTRY JSON, replaced on each tap, and
     * matched with equals against every row after each reload.
     */
    private CountryVO selectBean = null;
    String continentId = null;
    String searchCountryName = "";
    CountryDao cdao = null;
    /**
     * Shared with the adapter, which reads counts and names from it; every reassignment first
     * closes the previous cursor, and while it is null the list shows zero rows.
     */
    public Cursor cursor;
    ContinentVO continentVO = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getViewDataBinding();
        // The navigator must be set before initData calls startLoad, whose results come back
        // through the navigator methods below.
        viewModel.setNavigator(this);
        initData();
        initEvents();
        EventBus.getDefault().register(this);
    }

    /**
     * Runs on the main thread, so any FinishLocal posted on the default bus closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveBean(FinishLocal bean) {
        finish();
    }

    private void initData() {
        cdao = CountryDao.getInstance(this);
        // The DAO is opened before any insert in showDatas, and deleteTable is called here before
        // the first load and again in onDestroy.
        cdao.openDB();
        cdao.deleteTable();
        continentVO = (ContinentVO) getIntent().getSerializableExtra("continentVO");
        String bean = NSharedPreferences.getInstance().get("COUNTRY", "");
        // selectBean may stay null when nothing usable is stored, which is why every selection
        // loop checks it for null.
        selectBean = new Gson().fromJson(bean, CountryVO.class);
        continentId = getIntent().getStringExtra("continentId");
        System.out.println("continentId--:" + continentId);

        //真正的加载数据，还是走的viewModel的startLoad

        binding.rvLocation.setLayoutManager(new LinearLayoutManager(CountrySecActivity.this));
        mAdapter = new SelectCountryAdapterSec(CountrySecActivity.this, mList);
        mAdapter.setAnimationEnable(true);
        binding.rvLocation.setAdapter(mAdapter);

        binding.fragmentPtr.setPtrHandler(new PtrHandler() {

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pulling down only starts a refresh when the list is already scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, binding.rvLocation, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Refresh does not reload from the network; see refreshData.
                refreshData();
            }
        });
        // Horizontal drags never trigger the pull-to-refresh header.
        binding.fragmentPtr.disableWhenHorizontalMove(true);

        // searchCountryName is still empty here; the countries come back through showDatas.
        viewModel.startLoad(continentId, searchCountryName);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Id and name are read from the cursor rather than the list item because the
                // visible rows follow the cursor, which may hold search results.
                cursor.moveToPosition(position);
                CountryVO countryVO = new CountryVO();
                String countryId = cursor.getString(cursor.getColumnIndex("countryId"));
                String countryName = cursor.getString(cursor.getColumnIndex("countryName"));
                countryVO.setCountryId(countryId);
                countryVO.setCountryName(countryName);

                // Clears every flag, then puts a fresh selected object at the tapped position;
                // storing it in selectBean lets later reloads mark it again through equals.
                List<CountryVO> listMS = mAdapter.getData();
                for (CountryVO lm : listMS) {
                    lm.select = false;
                }
                listMS.set(position, countryVO);
                countryVO.select = true;
                selectBean = countryVO;

                mAdapter.notifyDataSetChanged();

                //跳到区域activity

                Intent intent = new Intent(CountrySecActivity.this, AreaSecActivity.class);
                intent.putExtra("continentId", continentId);
                intent.putExtra("countryId", countryVO.getCountryId());
                intent.putExtra("countryVO", countryVO);
                // continentVO is forwarded only when this screen received one.
                if (continentVO != null){
                    intent.putExtra("continentVO", continentVO);
                }
                startActivity(intent);


            }
        });

        binding.searchContentCountry.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; other actions return false and
                // keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Utils.hideSoftKeyboard(CountrySecActivity.this, v);
                    String content = binding.searchContentCountry.getText().toString().trim();
                    System.out.println("onEditorAction content--:" + content);
                    // An empty query does nothing here; clearing the box is handled by
                    // afterTextChanged.
                    if (!TextUtils.isEmpty(content)) {
                        if (cursor != null) { cursor.close(); }
                        cursor = cdao.querylike(content);
                        mAdapter.notifyDataSetChanged();
                    }
                    return true;
                }
                return false;
            }
        });

        binding.searchContentCountry.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 去掉输入中的空格
                if (s.toString().contains(" ")) {
                    String[] str = s.toString().split(" ");
                    String str1 = "";
                    for (int i = 0; i < str.length; i++) {
                        str1 += str[i];
                    }
                    System.out.println(str1);
                    binding.searchContentCountry.setText(str1);
                    binding.searchContentCountry.setSelection(start);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString().trim();
                // Empty text restores the full list from queryCuror and queryAll; any other text
                // uses a querylike cursor and the list querylikeAll builds from it. Both branches
                // empty the adapter with setList(null) before adding, then mark selectBean again.
                if (TextUtils.isEmpty(content)) {
                    Utils.hideSoftKeyboard(CountrySecActivity.this, binding.searchContentCountry);
                    if (cursor != null) { cursor.close(); }
                    cursor = cdao.queryCuror();
                    mAdapter.notifyDataSetChanged();
                    mAdapter.setList(null);
                    ArrayList<CountryVO> list = cdao.queryAll();
                    mAdapter.addData(list);
                    List<CountryVO> listMS = mAdapter.getData();
                    for (int j = 0; j < listMS.size(); j++) {
                        if (selectBean != null && listMS.get(j).equals(selectBean)) {
                            listMS.get(j).select = true;
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                    // The clear button shows only while there is search text.
                    binding.ivClearContentCountry.setVisibility(View.GONE);
                } else {
                    if (cursor != null) { cursor.close(); }
                    cursor = cdao.querylike(content);
                    ArrayList<CountryVO> list = cdao.querylikeAll(cursor);
                    mAdapter.setList(null);
                    mAdapter.addData(list);
                    List<CountryVO> listMS = mAdapter.getData();
                    for (int j = 0; j < listMS.size(); j++) {
                        if (selectBean != null && listMS.get(j).equals(selectBean)) {
                            listMS.get(j).select = true;
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                    binding.ivClearContentCountry.setVisibility(View.VISIBLE);
                }
            }
        });


    }


    /**
     * 加载更多
     */
    private void loadMore() {
        // Asks for the next page with the same continent and search name passed to startLoad.
        viewModel.loadMore(continentId, searchCountryName);
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        // Clearing the text runs afterTextChanged's empty branch, which reloads all rows from the
        // DAO; the refresh header is closed right away.
        binding.searchContentCountry.setText("");
        binding.fragmentPtr.refreshComplete();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_country_sec;
    }


    @Override
    public int getBindingVariable() {
        return 16;
    }


    @Override
    public LocationCountryVMSec getViewModel() {
        // Also stores the instance in the viewModel field, which onCreate uses after
        // super.onCreate returns.
        viewModel = new ViewModelProvider(this).get(LocationCountryVMSec.class);
        return viewModel;
    }


    @Override
    public void back() {
        finish();
    }

    @Override
    public void showDatas(List<CountryVO> datas) {
        // Null or empty results skip the inserts, but the selection marking and cursor reopening
        // still run.
        if (datas != null && datas.size() > 0) {
            for (CountryVO car : datas) {
                cdao.insert(car);
            }
            ArrayList<CountryVO> list = cdao.queryAll();
            System.out.println("datas--:" + list.size());
            mAdapter.addData(list);
        }
        List<CountryVO> listMS = mAdapter.getData();
        for (int j = 0; j < listMS.size(); j++) {
            if (selectBean != null && listMS.get(j).equals(selectBean)) {
                listMS.get(j).select = true;
            }
        }
        if (cursor != null) { cursor.close(); }
        // The cursor is reopened after the inserts so its count covers the rows just added.
        cursor = cdao.queryCuror();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void afterLoad() {
        // afterLoad and loadOnFail both only close the pull-to-refresh header.
        binding.fragmentPtr.refreshComplete();
    }

    @Override
    public void loadOnFail() {
        binding.fragmentPtr.refreshComplete();
    }

    @Override
    public void clearContent() {
        binding.searchContentCountry.setText("");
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
        // Unregisters before the DAO is closed, so no FinishLocal event reaches a closed screen.
        EventBus.getDefault().unregister(this);

        cdao.deleteTable();
        cdao.close();

        if (cursor != null) {
            cursor.close();
        }

    }

    private void initEvents() {

    }


    /**
     * 国家选择列表的adapter
     */
    private class SelectCountryAdapterSec extends BaseQuickAdapter<CountryVO, BaseViewHolder> implements LoadMoreModule {
        private Context mContext;

        @Override
        public int getItemCount() {
            // Overrides the list size with the cursor's row count; with no cursor the list is
            // empty.
            if (cursor != null) {
                return cursor.getCount();
            }
            return 0;
        }

        public SelectCountryAdapterSec(Context context, List<CountryVO> dataList) {
            super(R.layout.layout_location_item_sec, dataList);
            mContext = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, CountryVO vo) {
            // The row's name comes from the cursor at this layout position, while the tick mark
            // comes from the list item's select flag.
            int id = helper.getLayoutPosition();
            cursor.moveToPosition(id);

            String countryName = cursor.getString(cursor.getColumnIndex("countryName"));

            //根据cursor来
            TextView carModel = helper.getView(R.id.tvAreaNameSec);
            carModel.setText(countryName);
            //选中或未选中
            TextView isselected = helper.getView(R.id.tvSelectedAreaSec);
            if (vo.select) {
                isselected.setVisibility(View.VISIBLE);
            } else {
                isselected.setVisibility(View.GONE);
            }
        }
    }

}
