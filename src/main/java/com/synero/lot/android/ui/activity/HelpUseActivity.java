/*
 * Help screen with two topics, Bluetooth and Wi-Fi. Each opens PrivacyPolicyActivity on a web page
 * chosen by a language parameter and a subject parameter. The language comes from the country code
 * of the device locale, reduced to one of two values. Title bar settings come from the TitleNav
 * methods, and viewModel must be assigned by getViewModel during super.onCreate before onCreate
 * uses it.
 */
package com.synero.lot.android.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.synero.lot.android.MyApplication;
import com.synero.lot.android.R;
import com.synero.lot.android.databinding.ActivityHelpUseBinding;
import com.synero.lot.android.navigator.HelpUserNav;
import com.synero.lot.android.navigator.TitleNav;
import com.synero.lot.android.ui.base.BaseActivity;
import com.synero.lot.android.utils.CountryDetector;
import com.synero.lot.android.viewmodel.HelpUseVM;
import com.synero.lot.android.viewmodel.TitleVM;

public class HelpUseActivity extends BaseActivity<ActivityHelpUseBinding, HelpUseVM> implements HelpUserNav, TitleNav {
    private ActivityHelpUseBinding binding;
    private HelpUseVM viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getViewDataBinding();
        // viewModel is set only in getViewModel, which this line relies on having run during
        // super.onCreate.
        viewModel.setNavigator(this);

        TitleVM titleVM = new ViewModelProvider(this).get(TitleVM.class);
        titleVM.setNavigator(this);
        binding.userTitle.setTitleVM(titleVM);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_help_use;
    }

    @Override
    public int getBindingVariable() {
        return 25;
    }

    @Override
    public HelpUseVM getViewModel() {
        viewModel = new ViewModelProvider(this).get(HelpUseVM.class);
        return viewModel;
    }

    @Override
    public void openBlueToothHelp() {
        // Only "CN" is kept; any other code, including null, becomes "EN" because equals is called
        // on the literal. For example "US" becomes "EN".
        String country = CountryDetector.getInstance(MyApplication.getContext()).getLocaleBasedCountryIso();
        if (!"CN".equals(country)) {
            country = "EN";
        }
        // The page is picked by the language value and subject=bluetoothHelp.
        PrivacyPolicyActivity.startPrivacyPolicyActivity(this, "http://www.diffuser-vendor.example/privacy?language=" + country +
                "&subject=bluetoothHelp");
    }

    @Override
    public void openWifiHelp() {
        // Same country reduction as openBlueToothHelp, so the two help pages always use the same
        // language value.
        String country = CountryDetector.getInstance(MyApplication.getContext()).getLocaleBasedCountryIso();
        if (!"CN".equals(country)) {
            country = "EN";
        }
        // Differs from the Bluetooth page only in subject=wifiHelp.
        PrivacyPolicyActivity.startPrivacyPolicyActivity(this, "http://www.diffuser-vendor.example/privacy?language=" + country +
                "&subject=wifiHelp");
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
    public void back() {
        // The title bar's back button simply finishes this activity.
        finish();
    }

    @Override
    public void operate() {

    }

    @Override
    public int getTitleVisible() {
        return View.VISIBLE;
    }

    /**
     * Only the back arrow and the title are shown; the add icon and the operate text are GONE.
     */
    @Override
    public int getBackVisible() {
        return View.VISIBLE;
    }

    @Override
    public String getTitleText() {
        return getString(R.string.app_use);
    }

    @Override
    public int getTitleTextAlignment() {
        return 0;
    }

    @Override
    public int getAddVisible() {
        return View.GONE;
    }

    @Override
    public int getOperateTextVisible() {
        return View.GONE;
    }

    @Override
    public String getOperateTextContent() {
        return "";
    }

    @Override
    public int getAddImageRes() {
        return 0;
    }
}
