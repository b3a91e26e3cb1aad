/*
 * Hosts a bottom-navigation screen that swaps a device-list page and an add-device page inside one
 * container. onCreate installs the list page only on a fresh start, because after recreation the
 * fragment manager brings back the page that was showing. initEvents then links each tab to
 * replaceFragment, which performs every swap.
 */
package com.synero.lot.android.ui.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.synero.lot.android.R;
import com.synero.lot.android.databinding.ActivityDeviceBinding;
import com.synero.lot.android.ui.base.BaseActivity;
import com.synero.lot.android.ui.base.BaseViewModel;
import com.synero.lot.android.ui.fragment.AddDeviceFragment;
import com.synero.lot.android.ui.fragment.DeviceListFragment;
import com.synero.lot.android.utils.LogUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class DeviceActivity extends BaseActivity<ActivityDeviceBinding, BaseViewModel> {

    private ActivityDeviceBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // binding is cached after super.onCreate so that initEvents can reach the bottom
        // navigator.
        binding = getViewDataBinding();

        //获取数据
        if (savedInstanceState == null) {
            replaceFragment(DeviceListFragment.newInstance());
        }

        //切换Fragment的监听
        initEvents();
    }

    @Override
    public int getBindingVariable() {
        return 20;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device;
    }

    @Override
    public BaseViewModel getViewModel() {
        // No view model is supplied for this screen.
        return null;
    }

    /**
     * 二级页面切换
     */
    public void initEvents() {
        binding.bottomNavigator.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                // An item id other than these two tabs changes no page but is still reported as
                // handled.
                if (item.getItemId() == R.id.tab_device_list) {
                    replaceFragment(DeviceListFragment.newInstance());
                } else if (item.getItemId() == R.id.tab_add_device) {
                    replaceFragment(AddDeviceFragment.newInstance());
                }
                item.setCheckable(true);
                return true;
            }
        });
    }

    /**
     * replaceFragment 切换二级页面
     *
     * @param fragment
     */
    public void replaceFragment(Fragment fragment) {
        LogUtils.d(this, "替换fragment =" + fragment.getTag());
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace removes whatever fragment is in fragment_device before adding the new one, so
        // pages never stack up; commit schedules the change instead of running it at once.
        transaction.replace(R.id.fragment_device, fragment);
        transaction.commit();
    }
}
