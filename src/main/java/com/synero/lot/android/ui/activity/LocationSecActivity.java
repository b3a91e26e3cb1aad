/*
 * Keeps two lists on one screen: a paged continent list with pull-to-refresh and load-more, and a
 * search list that replaces it while the search field holds text. LocationVMSec loads the pages
 * and returns them through showDatas, which appends each one, marks the continent held in
 * selectBean, and decides from the page size whether more pages can follow. Tapping a row moves
 * the mark and opens the next step, and selectBean carries that choice into pages that load later.
 * The screen subscribes to EventBus from onCreate to onDestroy so that a FinishLocal event can
 * close it.
 */
package com.synero.lot.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.synero.lot.android.R;
import com.synero.lot.android.databinding.ActivityLocationSecBinding;
import com.synero.lot.android.model.eventbean.FinishLocal;
import com.synero.lot.android.model.net.AllPlace;
import com.synero.lot.android.model.net.ContinentVO;
import com.synero.lot.android.navigator.LocationNavSec;
import com.synero.lot.android.ui.adapter.SearchAllPlaceAdapter;
import com.synero.lot.android.ui.adapter.SelectContinentAdapter;
import com.synero.lot.android.ui.base.BaseActivity;
import com.synero.lot.android.utils.ToastUtils;
import com.synero.lot.android.utils.Utils;
import com.synero.lot.android.viewmodel.LocationVMSec;
import com.synero.lot.android.widget.CustomLoadMoreView;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * First step of the region choice: lists the continents page by page and opens CountrySecActivity
 * for the tapped one. Typing a name searches all continents, countries and areas at once through
 * SearchAllPlaceAdapter. Optional extras: "bean", the current ContinentVO, which is marked, and
 * "mContent", the current place name, which is shown.
 */
public class LocationSecActivity extends BaseActivity<ActivityLocationSecBinding, LocationVMSec> implements LocationNavSec {

    /**
     * Page size used by LocationVMSec. A shorter page is the last one.
     */
    private static final int PAGE_SIZE = 10;

    private ActivityLocationSecBinding binding;
    private LocationVMSec viewModel;
    private SelectContinentAdapter mAdapter;
    private SearchAllPlaceAdapter searchAdapter;
    /**
     * Starts from the "bean" extra and is replaced on each tap. showDatas compares continent ids
     * with it, so rows loaded later are marked too.
     */
    private ContinentVO selectBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getViewDataBinding();
        viewModel.setNavigator(this);
        initData();
        // FinishLocal closes this screen once a place has been chosen further on.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveBean(FinishLocal bean) {
        // Delivered on the main thread, so finish() is called there.
        finish();
    }

    private void initData() {
        // Null when the extra is absent; showDatas then marks nothing.
        selectBean = (ContinentVO) getIntent().getSerializableExtra("bean");
        String mContent = getIntent().getStringExtra("mContent");
        if (!TextUtils.isEmpty(mContent)) {
            binding.tvCurrentLocation.setText(mContent);
        }

        binding.rvLocation.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SelectContinentAdapter(this, new ArrayList<ContinentVO>());
        mAdapter.setAnimationEnable(true);
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The footer asks the view model for the next page; its reply comes back through
                // showDatas or loadOnFail.
                viewModel.loadMore();
            }
        });
        binding.rvLocation.setAdapter(mAdapter);

        binding.rvLocationAllPlace.setLayoutManager(new LinearLayoutManager(this));
        searchAdapter = new SearchAllPlaceAdapter(this, new ArrayList<AllPlace>());
        binding.rvLocationAllPlace.setAdapter(searchAdapter);
        // The search list starts hidden. afterTextChanged shows only one of the two lists at a
        // time.
        binding.rvLocationAllPlace.setVisibility(View.GONE);

        binding.fragmentPtr.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull may only start when rvLocation itself is scrolled to the top; the content
                // view passed in is not used for this check.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, binding.rvLocation, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The old rows are cleared first because showDatas appends with addData, so the
                // reloaded first page would otherwise land after the stale rows.
                mAdapter.setList(null);
                viewModel.startLoad();
            }
        });
        // Mostly horizontal drags do not start a pull.
        binding.fragmentPtr.disableWhenHorizontalMove(true);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<ContinentVO> data = mAdapter.getData();
                for (ContinentVO vo : data) {
                    // Only one row is marked at a time: every mark is cleared, then the tapped row
                    // is set, and notifyDataSetChanged redraws all rows.
                    vo.select = false;
                }
                ContinentVO continentVO = data.get(position);
                continentVO.select = true;
                selectBean = continentVO;
                mAdapter.notifyDataSetChanged();

                Intent intent = new Intent(LocationSecActivity.this, CountrySecActivity.class);
                // The next screen receives the id and the whole object.
                intent.putExtra("continentId", continentVO.getContinentId());
                intent.putExtra("continentVO", continentVO);
                startActivity(intent);
            }
        });

        binding.searchContentZhou.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Spaces are dropped as in the country and area pages.
                if (s.toString().contains(" ")) {
                    // setText calls this watcher again, but the new text has no spaces, so the
                    // nested call changes nothing and the calls do not loop.
                    binding.searchContentZhou.setText(s.toString().replace(" ", ""));
                    // Example: the field holds "ab" and a space is typed at the end, giving start
                    // 2 and "ab " becoming "ab" of length 2, so the cursor is placed at 2. The min
                    // keeps the cursor inside the shorter text.
                    binding.searchContentZhou.setSelection(Math.min(start, binding.searchContentZhou.length()));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Read from the field: after a space is dropped, the outer call still gets the old text.
                String content = binding.searchContentZhou.getText().toString().trim();
                // Text that is empty or only spaces counts as empty, and the continent list comes
                // back.
                if (TextUtils.isEmpty(content)) {
                    Utils.hideSoftKeyboard(LocationSecActivity.this, binding.searchContentZhou);
                    searchAdapter.setList(null);
                    binding.rvLocationAllPlace.setVisibility(View.GONE);
                    binding.fragmentPtr.setVisibility(View.VISIBLE);
                    binding.ivClearContentZhou.setVisibility(View.GONE);
                } else {
                    binding.fragmentPtr.setVisibility(View.GONE);
                    binding.rvLocationAllPlace.setVisibility(View.VISIBLE);
                    binding.ivClearContentZhou.setVisibility(View.VISIBLE);
                    // Every change in the text starts a new search.
                    viewModel.searchAll(content);
                }
            }
        });

        // Loads the first page when the screen opens.
        viewModel.startLoad();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_location_sec;
    }

    @Override
    public int getBindingVariable() {
        return 30;
    }

    @Override
    public LocationVMSec getViewModel() {
        viewModel = new ViewModelProvider(this).get(LocationVMSec.class);
        return viewModel;
    }

    @Override
    public void showDatas(List<ContinentVO> continents) {
        if (continents == null) {
            // A null page ends load-more, the same as a last page.
            mAdapter.getLoadMoreModule().loadMoreEnd();
            return;
        }
        if (selectBean != null) {
            for (ContinentVO vo : continents) {
                // TextUtils.equals also copes with null ids, so a row without an id is never
                // marked unless the selected id is null too.
                vo.select = TextUtils.equals(vo.getContinentId(), selectBean.getContinentId());
            }
        }
        mAdapter.addData(continents);
        // Example: a page of 10 calls loadMoreComplete and allows another request, while a page of
        // 7, or an empty one, ends loading. If the last page has exactly 10 rows, one more request
        // is made and its shorter reply ends loading.
        if (continents.size() < PAGE_SIZE) {
            mAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            mAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void showAllPlaceDatas(List<AllPlace> places) {
        // A reply that arrives after the search text was cleared is dropped.
        if (TextUtils.isEmpty(binding.searchContentZhou.getText().toString().trim())) {
            return;
        }
        searchAdapter.setList(places);
    }

    @Override
    public void afterLoad() {
        // Stops the pull-to-refresh header after a load.
        binding.fragmentPtr.refreshComplete();
    }

    @Override
    public void loadOnFail() {
        binding.fragmentPtr.refreshComplete();
        // Ends any refresh in progress and shows the footer's failed state.
        mAdapter.getLoadMoreModule().loadMoreFail();
    }

    @Override
    public void loadOnFailAllPlace() {
        ToastUtils.show(this, R.string.get_data_failure);
    }

    @Override
    public void clearContent() {
        // setText("") runs the watcher's empty branch, which hides the search list and shows the
        // continent list again.
        binding.searchContentZhou.setText("");
    }

    @Override
    public void back() {
        finish();
    }

    @Override
    public void showLoading() {
        super.showLoading("");
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
