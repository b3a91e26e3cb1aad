/*
 * Hosts the login screen: it binds the layout to a LoginViewModel and a TitleVM, and implements
 * the navigator callbacks the view model uses to open other screens, show a progress dialog and
 * toggle password visibility. Account login trims both fields and hands them to the view model
 * only after checkParams accepts them. Third-party login records loginType before the WeChat,
 * Facebook or LinkedIn flow starts; the result comes back as an EventBus event on the main thread
 * and goes to thirdPartyLogin. loginType later travels as the "type" extra to the registration or
 * main screen. Work set up in onCreate (EventBus registration, the share SDK flag) is undone in
 * onDestroy.
 */
package com.synero.lot.android.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.lifecycle.ViewModelProvider;

import com.synero.lot.android.MyApplication;
import com.synero.lot.android.R;
import com.synero.lot.android.constant.CardConfig;
import com.synero.lot.android.databinding.ActivityLoginBinding;
import com.synero.lot.android.model.eventbean.FinishPage;
import com.synero.lot.android.model.eventbean.LinkedInTrans;
import com.synero.lot.android.model.net.FaceBookPerson;
import com.synero.lot.android.model.net.WeChatPerson;
import com.synero.lot.android.navigator.LoginNavigator;
import com.synero.lot.android.navigator.TitleNav;
import com.synero.lot.android.net.HttpManager;
import com.synero.lot.android.ui.base.BaseActivity;
import com.synero.lot.android.utils.CountryDetector;
import com.synero.lot.android.utils.MyUtils;
import com.synero.lot.android.utils.NSharedPreferences;
import com.synero.lot.android.utils.ToastUtils;
import com.synero.lot.android.utils.Utils;
import com.synero.lot.android.viewmodel.LoginViewModel;
import com.synero.lot.android.viewmodel.TitleVM;
import com.umeng.socialize.UMShareAPI;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity<ActivityLoginBinding, LoginViewModel> implements LoginNavigator, TitleNav {

    private ActivityLoginBinding loginBinding;
    private LoginViewModel loginViewModel;
    /**
     * Whether the password is currently hidden; hintPassword passes the current value to the base
     * helper and then flips it, so the first tap passes true and the second passes false.
     */
    private boolean passwordHint = true;

    @Override
    public int getBindingVariable() {
        return 31;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public LoginViewModel getViewModel() {
        // Assigning the field here as a side effect means loginViewModel is set whenever the base
        // class asks for the view model, which onCreate relies on when it calls setNavigator.
        return loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loginBinding = getViewDataBinding();
        // The view model reaches this activity only through the navigator, so it must be set
        // before any user action can trigger navigation.
        loginViewModel.setNavigator(this);

        ///for title view
        TitleVM titleVM = new ViewModelProvider(this).get(TitleVM.class);
        // The title bar gets its own view model with this activity as its navigator; the TitleNav
        // getters below decide what that bar shows.
        titleVM.setNavigator(this);
        loginBinding.loginView.setTitleVM(titleVM);

        HttpManager.resetHttpManager();
        // Without this registration none of the receiveBean handlers fire; onDestroy unregisters
        // it.
        EventBus.getDefault().register(this);

        //是否初始化ushare
        loginBinding.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle records agreement in the view model; checking the box also starts the
                // share SDK setup.
                loginViewModel.setUserRead(isChecked);

                NSharedPreferences nSharedPreferences = NSharedPreferences.getInstance();
                boolean isInit = nSharedPreferences.get("init_ushare_once", false);
                System.out.println("issure--:" + isInit);
                // This runs only when the box is checked.
                if (isChecked) {
                    MyUtils.initUShareSDK(getApplication());

                    // onDestroy sets this back to false, so the flag is true only while a login screen
                    // is alive after its box was checked.
                    nSharedPreferences.update("init_ushare_once", true);
                }
            }
        });

    }

    /**
     * WeChat results carry both an id and a union id, while the Facebook and LinkedIn handlers
     * below pass an empty union id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveBean(WeChatPerson person) {
        //登录
        loginViewModel.thirdPartyLogin(CardConfig.LOGIN_TYPE_WX, person.getId(), person.getUnionId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveBean(FaceBookPerson person) {
        //登录
        loginViewModel.thirdPartyLogin(CardConfig.LOGIN_TYPE_FACEBOOK, person.getId(), "");
    }

    /**
     * LinkedIn ids arrive as a LinkedInTrans event rather than a person object.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveBean(LinkedInTrans trans) {
        //登录
        loginViewModel.thirdPartyLogin(CardConfig.LOGIN_TYPE_LINKEDIN, trans.getId(), "");
    }


    /**
     * Any FinishPage event closes this screen, wherever it is posted from.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveBean(FinishPage page) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        UMShareAPI.get(this).release();
        NSharedPreferences nSharedPreferences = NSharedPreferences.getInstance();
        nSharedPreferences.update("init_ushare_once", false);

        // The progress dialog is dismissed and the reference dropped, pairing with showMyDialog,
        // which only creates a dialog when none is held.
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    @Override
    public void login() {
        // Both fields are trimmed, so leading or trailing spaces never reach checkParams or login.
        String account = loginBinding.etLoginAccount.getText().toString().trim();
        String password = loginBinding.etLoginPassword.getText().toString().trim();
        if (loginViewModel.checkParams(account, password)) {
            // The keyboard is hidden only after the parameters pass, so a rejected entry leaves it
            // open for correction.
            Utils.hideSoftKeyboard(LoginActivity.this, loginBinding.btnLogin);
            loginViewModel.login(account, password);
        }
    }

    @Override
    public void openRegisterActivity() {
        Intent intent = new Intent();
        intent.setClass(this, RegisterActivity.class);
        startActivity(intent);
    }

    @Override
    public void openNewRegisterActivity(String id, String unionId) {
        Intent intent = new Intent();
        intent.setClass(this, RegisterNewActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("unionId", unionId);
        intent.putExtra("type", loginType);
        startActivity(intent);
    }

    @Override
    public void openForgetPassWordActivity() {
        Intent intent = new Intent();
        intent.setClass(this, ForgetPasswordActivity.class);
        startActivity(intent);
    }


    @Override
    public void openMainActivity() {
        Intent intent = new Intent();
        intent.setClass(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Both main-screen methods finish the login screen after starting MainActivity; only this one
     * adds loginType as the "type" extra, which MainActivity reads in onNewIntent.
     */
    @Override
    public void goToMainActivity() {
        Intent intent = new Intent();
        intent.setClass(this, MainActivity.class);
        intent.putExtra("type", loginType);
        startActivity(intent);
        finish();
    }

    @Override
    public void goToUserAgreeActivity() {
        // The privacy page address is completed with the locale-based country code from
        // CountryDetector.
        PrivacyPolicyActivity.startPrivacyPolicyActivity(this, "http://pc.example/privacy?type=Android&language="
                + CountryDetector.getInstance(MyApplication.getContext()).getLocaleBasedCountryIso());

    }

    @Override
    public void readUserAgree() {
        ToastUtils.show(this, R.string.read_user_agree);
    }

    @Override
    public void hintPassword() {
        hintPassword(loginBinding.etLoginPassword, loginBinding.ivLoginPasswordEye, passwordHint);
        passwordHint = !passwordHint;
    }

    //1是微信，2 是LinkedIn，3 是Facebook
    @Override
    public void wxLogin() {
        // Set before the SDK flow starts, so a later registration or main screen receives the
        // WeChat type.
        loginType = CardConfig.LOGIN_TYPE_WX;
        loginViewModel.goToWeChatUM(this);
        System.out.println("hanve read--:" + loginViewModel.getUserRead());
    }

    //1是微信，2 是LinkedIn，3 是Facebook
    @Override
    public void faceBookLogin() {
        loginType = CardConfig.LOGIN_TYPE_FACEBOOK;
        loginViewModel.goToFaceBookUM(this);
    }

    //1是微信，2 是LinkedIn，3 是Facebook
    int loginType = -1;

    @Override
    public void linkedInLogin() {
        //开启webview
        loginType = CardConfig.LOGIN_TYPE_LINKEDIN;
        // LinkedIn login opens a separate web screen instead of going through the view model's
        // share SDK calls used for WeChat and Facebook.
        startActivity(new Intent(this, LinkedinWebActivity.class));
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showLoading() {
        super.showLoading("");
    }

    /**
     * Both title actions are empty because the getters below hide the back and operate controls.
     */
    @Override
    public void back() {
    }

    @Override
    public void operate() {
    }

    /**
     * Each visibility getter in this group returns GONE and each text getter returns null, so the
     * shared title layout shows nothing on this screen.
     */
    @Override
    public int getAddVisible() {
        return View.GONE;
    }

    @Override
    public int getAddImageRes() {
        return R.mipmap.ic_add;
    }

    @Override
    public int getTitleTextAlignment() {
        return 0;
    }

    @Override
    public int getBackVisible() {
        return View.GONE;
    }

    @Override
    public int getTitleVisible() {
        return View.GONE;
    }

    @Override
    public String getTitleText() {
        return null;
    }

    @Override
    public int getOperateTextVisible() {
        return View.GONE;
    }

    @Override
    public String getOperateTextContent() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to the share SDK, which needs it to complete the
        // third-party authorization it started from this activity.
        UMShareAPI umShareAPI = UMShareAPI.get(this);
        umShareAPI.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the share SDK save its own state together with the activity's state.
        UMShareAPI.get(this).onSaveInstanceState(outState);
    }

    /**
     * Holds at most one progress dialog: showMyDialog creates and shows one only when none is
     * held, and hideMyDialog and onDestroy dismiss it and reset this to null.
     */
    Dialog mDialog = null;

    @Override
    public void showMyDialog() {
        if (mDialog == null) {
            mDialog = MyUtils.createDialog(this);
            mDialog.show();
        }
    }

    @Override
    public void hideMyDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

}
