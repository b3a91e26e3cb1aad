/*
 * Hosts a sign-up form that takes an email and a phone number. These are sent to
 * RegisterNewViewModel.checkParams together with the id, unionId and type read from the launching
 * intent. chooseLocation opens LocationSecActivity; the choice comes back as a FinishSelect
 * EventBus event, and getPlace reads the stored continent, country and area and shows them in
 * tvSelectArea. The view model reports the outcome through showDialog, a prompt whose confirm
 * leaves the page, or through loginSuccess, which opens MainActivity, posts FinishPage and
 * finishes. The EventBus registration made in onCreate is released in onDestroy.
 */
package com.synero.lot.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.synero.lot.android.R;
import com.synero.lot.android.constant.UserConfig;
import com.synero.lot.android.databinding.ActivityRegisterNewBinding;
import com.synero.lot.android.model.eventbean.FinishPage;
import com.synero.lot.android.model.eventbean.FinishSelect;
import com.synero.lot.android.model.net.ContinentVO;
import com.synero.lot.android.model.net.CountryVO;
import com.synero.lot.android.model.net.RegionVO;
import com.synero.lot.android.navigator.RegisterNewNavigator;
import com.synero.lot.android.navigator.TitleNav;
import com.synero.lot.android.ui.base.BaseActivity;
import com.synero.lot.android.ui.dialog.PromptDialog;
import com.synero.lot.android.utils.NSharedPreferences;
import com.synero.lot.android.viewmodel.RegisterNewViewModel;
import com.synero.lot.android.viewmodel.TitleVM;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisterNewActivity extends BaseActivity<ActivityRegisterNewBinding, RegisterNewViewModel> implements RegisterNewNavigator, TitleNav {
    private ActivityRegisterNewBinding viewBind;
    private RegisterNewViewModel viewModel;
    private boolean passwordHint = true;

    private boolean confirmHint = true;

    /**
     * Read from the intent in onCreate: the strings are null and type is -1 when the matching
     * extra is missing.
     */
    String id = null;
    int type = -1;
    String unionId = null;

    ContinentVO continentVO = null;
    CountryVO countryVO = null;
    RegionVO regionVO = null;

    String showContent = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBind = getViewDataBinding();
        // viewModel is assigned only in getViewModel, so this line relies on super.onCreate having
        // called it first.
        viewModel.setNavigator(this);
        TitleVM titleVM = new ViewModelProvider(this).get(TitleVM.class);
        titleVM.setNavigator(this);
        viewBind.layoutTitle.setTitleVM(titleVM);
        id = getIntent().getStringExtra("id");
        unionId = getIntent().getStringExtra("unionId");
        type = getIntent().getIntExtra("type",-1);
        System.out.println("type--:"+type);
        // Pairs with the unregister in onDestroy; receiveBean gets FinishSelect only while this
        // registration is active.
        EventBus.getDefault().register(this);
        // Clears any stored area so that getPlace does not reuse a region from an earlier
        // selection.
        NSharedPreferences.getInstance().update("AREA","");
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so getPlace can update tvSelectArea
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveBean(FinishSelect bean){
        System.out.println("FinishSelect");
        getPlace();
    }

    /**
     * Parses the stored continent, country and area JSON with Gson, joins the names with spaces
     * and shows the result. For continent A, country B and no area the text is "A B"; with area C
     * it becomes "A B C".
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
        viewBind.tvSelectArea.setText(showContent);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_new;
    }

    @Override
    public RegisterNewViewModel getViewModel() {
        viewModel = new ViewModelProvider(this).get(RegisterNewViewModel.class);
        return viewModel;
    }

    @Override
    public void back() {
        // Resets the selection held in UserConfig and the stored continent name before finishing,
        // so a later visit starts without a selection.
        UserConfig.getInstance().clearSelect();
        NSharedPreferences.getInstance().update("continent_name_all","");
        finish();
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
        return 44;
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
        // Runs the same cleanup as the title bar's back button before the system back handling.
        back();
        super.onBackPressed();
    }

    @Override
    public void register() {
        // Both inputs are trimmed. The intent values are passed unchanged, so a missing type
        // arrives at checkParams as -1.
        String email = viewBind.etEmail.getText().toString().trim();
        String phoneNum = viewBind.etPhoneNum.getText().toString().trim();
        viewModel.checkParams(email, phoneNum,id,unionId,type);
    }

    @Override
    public void hintConfirmPassword() {
        // Passes the current flag, then flips it, so successive taps alternate between true and
        // false.
        hintPassword(viewBind.etConfirm, viewBind.ivConfirmEye, confirmHint);
        confirmHint = !confirmHint;
    }

    @Override
    public void hintPassword() {
        hintPassword(viewBind.etPassword, viewBind.ivPasswordEye, passwordHint);
        passwordHint = !passwordHint;
    }

    @Override
    public void chooseLocation(){
        // Each extra is added only when it is available: the continent once getPlace has parsed
        // one, and the area text once it is non-empty. The location page therefore receives only
        // what has already been chosen.
        Intent intent = new Intent();
        if(null != continentVO){
            intent.putExtra("bean",continentVO);
        }
        String mContent = viewBind.tvSelectArea.getText().toString().trim();
        if(!TextUtils.isEmpty(mContent)){
            intent.putExtra("mContent",mContent);
        }
        intent.setClass(this, LocationSecActivity.class);
        startActivity(intent);
    }

    @Override
    public void showDialog() {
        PromptDialog dialog = PromptDialog.newInstance("", getString(R.string.email_sent));
        dialog.show(getSupportFragmentManager());
        // Confirming the prompt goes through back, so the selection state is cleared as the page
        // closes.
        dialog.setOnConfirmListener(new PromptDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                back();
            }
        });


    }

    @Override
    public void loginSuccess() {
        Intent intent = new Intent();
        intent.setClass(this, MainActivity.class);
        // type is forwarded to MainActivity, and FinishPage is posted before finish so that any
        // subscriber to it can close as well.
        intent.putExtra("type",type);

        startActivity(intent);
        EventBus.getDefault().post(new FinishPage());
        finish();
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
        // Releases the EventBus registration from onCreate.
        EventBus.getDefault().unregister(this);
    }
}
