/*
 * Hosts the account and password sign-up form. register reads and trims the three fields and
 * passes them to RegisterViewModel.checkParams. showDialog is the navigator callback that shows a
 * success toast and leaves the page one second later. A location chosen on another screen arrives
 * as a FinishSelect EventBus event, after which getPlace rebuilds the continent, country and area
 * text from JSON stored in NSharedPreferences. back clears the shared selection state before
 * finishing, and the EventBus registration made in onCreate is released in onDestroy.
 */
package com.synero.lot.android.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.synero.lot.android.R;
import com.synero.lot.android.constant.UserConfig;
import com.synero.lot.android.databinding.ActivityRegisterBinding;
import com.synero.lot.android.model.eventbean.FinishSelect;
import com.synero.lot.android.model.net.ContinentVO;
import com.synero.lot.android.model.net.CountryVO;
import com.synero.lot.android.model.net.RegionVO;
import com.synero.lot.android.navigator.RegisterNavigator;
import com.synero.lot.android.navigator.TitleNav;
import com.synero.lot.android.ui.base.BaseActivity;
import com.synero.lot.android.utils.NSharedPreferences;
import com.synero.lot.android.utils.ToastUtils;
import com.synero.lot.android.viewmodel.RegisterViewModel;
import com.synero.lot.android.viewmodel.TitleVM;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisterActivity extends BaseActivity<ActivityRegisterBinding, RegisterViewModel> implements RegisterNavigator, TitleNav {
    private ActivityRegisterBinding viewBind;
    private RegisterViewModel viewModel;
    /**
     * Each flag holds the value passed to hintPassword on the next tap for its field; it starts
     * true and flips after every call.
     */
    private boolean passwordHint = true;

    private boolean confirmHint = true;

    /**
     * Parsed by getPlace; each stays null until a FinishSelect event has arrived.
     */
    ContinentVO continentVO = null;
    CountryVO countryVO = null;
    RegionVO regionVO = null;

    String showContent = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBind = getViewDataBinding();
        viewModel.setNavigator(this);
        TitleVM titleVM = new ViewModelProvider(this).get(TitleVM.class);
        titleVM.setNavigator(this);
        viewBind.layoutTitle.setTitleVM(titleVM);
        // Pairs with the unregister in onDestroy; without this registration receiveBean never
        // receives FinishSelect.
        EventBus.getDefault().register(this);
        // Clears any stored area so that getPlace does not pick up a region left over from an
        // earlier selection.
        NSharedPreferences.getInstance().update("AREA","");
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, whatever thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveBean(FinishSelect bean){
        System.out.println("FinishSelect");
        getPlace();
    }

    /**
     * Parses the stored continent, country and area JSON with Gson and joins their names with
     * spaces. The area is optional: for continent A, country B and no area the text is "A B", and
     * with area C it becomes "A B C".
     */
    private void getPlace(){
        String continentStr = NSharedPreferences.getInstance().get("CONTINENT", "");
        continentVO = new Gson().fromJson(continentStr, ContinentVO.class);

        String countryStr = NSharedPreferences.getInstance().get("COUNTRY", "");
        countryVO = new Gson().fromJson(countryStr,CountryVO.class);

        String areaStr = NSharedPreferences.getInstance().get("AREA", "");
        System.out.println("content3--:"+areaStr);
        regionVO = new Gson().fromJson(areaStr,RegionVO.class);

        showContent = continentVO.getContinentName()+" "+countryVO.getCountryName();
        if(null != regionVO){
            showContent = showContent +" "+regionVO.getAreaName();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public RegisterViewModel getViewModel() {
        viewModel = new ViewModelProvider(this).get(RegisterViewModel.class);
        return viewModel;
    }

    @Override
    public void back() {
        // Resets the selection held in UserConfig and the stored continent name, so the next
        // screen that reads them starts empty.
        UserConfig.getInstance().clearSelect();
        NSharedPreferences.getInstance().update("continent_name_all","");
        finish();
    }

    @Override
    public void chooseLocation(){
    }

    @Override
    public int getOperateTextVisible() {
        return View.GONE;
    }

    @Override
    public int getAddVisible() {
        return View.GONE;
    }

    @Override
    public String getTitleText() {
        return getString(R.string.register);
    }

    @Override
    public int getBackVisible() {
        return View.VISIBLE;
    }

    @Override
    public int getBindingVariable() {
        return 43;
    }

    @Override
    public int getTitleVisible() {
        return View.VISIBLE;
    }

    @Override
    public int getAddImageRes() {
        return R.mipmap.ic_add;
    }

    @Override
    public void operate() {

    }

    @Override
    public int getTitleTextAlignment(){
        return View.TEXT_ALIGNMENT_CENTER;
    }

    @Override
    public String getOperateTextContent() {
        return null;
    }

    @Override
    public void onBackPressed() {
        // back clears the selection state and finishes. Calling it first makes the same cleanup
        // run for the system back key.
        back();
        super.onBackPressed();
    }

    @Override
    public void register() {
        // Inputs are trimmed, so surrounding whitespace never reaches checkParams, which does all
        // of the validation.
        String account = viewBind.etAccount.getText().toString().trim();
        String password = viewBind.etPassword.getText().toString().trim();
        String confirmPass = viewBind.etConfirm.getText().toString().trim();
        viewModel.checkParams(account, password, confirmPass);

    }

    @Override
    public void hintConfirmPassword() {
        // Passes the current flag, then flips it: the first tap passes true and leaves false, the
        // next passes false and leaves true.
        hintPassword(viewBind.etConfirm, viewBind.ivConfirmEye, confirmHint);
        confirmHint = !confirmHint;
    }

    @Override
    public void hintPassword() {
        hintPassword(viewBind.etPassword, viewBind.ivPasswordEye, passwordHint);
        passwordHint = !passwordHint;
    }

    @Override
    public void showDialog() {
        ToastUtils.show(R.string.registeration_succes);
        // back runs 1000 ms later, after the success toast has been shown.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                back();
            }
        },1000);
    }

    @Override
    public void hideLoading(){
        super.hideLoading();
    }

    @Override
    public void showLoading(){
        super.showLoading("");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the registration from onCreate so the destroyed activity no longer receives
        // events.
        EventBus.getDefault().unregister(this);
    }
}
