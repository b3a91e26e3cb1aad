/*
 * Builds a registration request from the stored region selection plus the caller's email, mobile,
 * id, union id and register type, then validates it and sends it through HttpManager. checkParams
 * reads the area, continent and country JSON saved in NSharedPreferences and stops with a toast
 * when no area is stored. Otherwise it calls register, whose callbacks drive the navigator's
 * loading state and, on success, remember the email and report the login. The click methods only
 * forward UI events to the navigator, which must be attached when they run.
 */
package com.synero.lot.android.viewmodel;

import android.text.TextUtils;

import com.synero.lot.android.R;
import com.synero.lot.android.constant.UserConfig;
import com.synero.lot.android.model.net.ContinentVO;
import com.synero.lot.android.model.net.CountryVO;
import com.synero.lot.android.model.net.NewRegisterBody;
import com.synero.lot.android.model.net.RegionVO;
import com.synero.lot.android.navigator.RegisterNewNavigator;
import com.synero.lot.android.net.BaseObserver;
import com.synero.lot.android.net.HttpManager;
import com.synero.lot.android.net.ProgressListener;
import com.synero.lot.android.net.ResponseCallBack;
import com.synero.lot.android.ui.base.BaseViewModel;
import com.synero.lot.android.utils.NSharedPreferences;
import com.synero.lot.android.utils.RegexUtils;
import com.synero.lot.android.utils.ToastUtils;
import com.synero.lot.android.utils.Utils;
import com.google.gson.Gson;

public class RegisterNewViewModel extends BaseViewModel<RegisterNewNavigator> {
    public void registerClick() {
        getNavigator().register();
    }

    public void pwdEyeClick() {
        getNavigator().hintPassword();
    }

    public void confirmPwdEyeClick() {
        getNavigator().hintConfirmPassword();
    }

    public void chooseLocationClick() {
        getNavigator().chooseLocation();
    }

    /**
     * On success the email used is stored under email_query_infor, or an empty string when none
     * was given, before loginSuccess is called. The user config selection is cleared whether or
     * not a navigator is attached. Loading is hidden in both result callbacks because
     * cancelProgress does nothing.
     */
    public void register(NewRegisterBody registerBean) {
        HttpManager.getInstance().goToThirdRegister(registerBean, new BaseObserver<Object>(new ResponseCallBack<Object>() {
            @Override
            public void onSuccess(Object data) {
                if (getNavigator() != null) {
                    getNavigator().hideLoading();
                    if(TextUtils.isEmpty(registerBean.getEmail())){
                        NSharedPreferences.getInstance().update("email_query_infor","");
                    }else {
                        NSharedPreferences.getInstance().update("email_query_infor",registerBean.getEmail());
                    }
                    getNavigator().loginSuccess();

                }
                UserConfig.getInstance().clearSelect();
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                if (getNavigator() != null) {
                    getNavigator().hideLoading();
                }
                ToastUtils.show(null, errorMsg);

            }
        }, new ProgressListener() {
            @Override
            public void startProgress() {
                if (getNavigator() != null) {
                    getNavigator().showLoading();
                }
            }

            @Override
            public void cancelProgress() {

            }
        }));
    }

    /**
     * Region ids are resolved first. The area is required, while continent and country fall back
     * to 0 when their stored JSON is missing or has no id. With Gson, an empty stored string
     * parses to null, which sends a missing area to the toast branch.
     */
    public void checkParams(String email, String mobile, String id, String unionId, int registerType) {
        NewRegisterBody registerBean = new NewRegisterBody();
        String areaJson = NSharedPreferences.getInstance().get("AREA", "");
        RegionVO area = new Gson().fromJson(areaJson, RegionVO.class);

        if (area != null) {
            String continentJson = NSharedPreferences.getInstance().get("CONTINENT", "");
            ContinentVO continent = null;
            Gson gson = new Gson();
            continent = gson.fromJson(continentJson, ContinentVO.class);
            String countryJson = NSharedPreferences.getInstance().get("COUNTRY", "");
            CountryVO country = null;
            country = gson.fromJson(countryJson, CountryVO.class);
            // The area id is stored as a string and parsed to long, so it must hold a decimal
            // number.
            registerBean.setAreaId(Long.parseLong(area.getAreaId()));
            registerBean.setContinentId(continent != null && continent.getContinentId() != null ? Long.parseLong(continent.getContinentId()) : 0);
            registerBean.setCountryId(country != null && country.getCountryId() != null ? Long.parseLong(country.getCountryId()) : 0);
        } else {
            ToastUtils.show(Utils.getApplication(), R.string.unselect_region_tip);
            return;
        }


        // checkPhone returns true for every value, so only checkEmail can stop the request here,
        // and an empty email passes.
        if (checkPhone(mobile) && checkEmail(email)) {
            registerBean.setEmail(email);
            registerBean.setMobile(mobile);
            registerBean.setId(id);
            registerBean.setUnionId(unionId);
            registerBean.setRegisterType(registerType);
            register(registerBean);
        }

    }

    /**
     * Requires a non-empty name that passes RegexUtils.checkUserName, showing a different toast
     * for each failure.
     */
    private boolean checkUserName(String userName) {
        if (TextUtils.isEmpty(userName)) {
            ToastUtils.show(null, R.string.ple_input_account);
            return false;
        } else if (!RegexUtils.checkUserName(userName)) {
            ToastUtils.show(null, R.string.account_input_tip);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Email is optional here: empty or null passes without a toast, and only a non-empty value is
     * checked against RegexUtils.checkEmail.
     */
    private boolean checkEmail(String email) {
        if (TextUtils.isEmpty(email)){
            return true;
        }
        else if (!TextUtils.isEmpty(email) && !RegexUtils.checkEmail(email))
        {
            ToastUtils.show(null, R.string.ple_input_legal_email);
            return false;

        }
        else
            return true;
    }

    /**
     * Unlike checkEmail, this one fails an empty email with the ple_input_email toast.
     */
    private boolean checkEmail2(String email) {
        if (TextUtils.isEmpty(email)){
            ToastUtils.show(null, R.string.ple_input_email);
            return false;
        }
        else if (!TextUtils.isEmpty(email) && RegexUtils.checkEmail(email))
            return true;
        else
        {
            ToastUtils.show(null, R.string.ple_input_legal_email);
            return false;
        }
    }

    /**
     * Rules are checked in order: present, at least 6 characters, then equal to confirmPassword.
     * The first rule that fails decides the toast.
     */
    private boolean checkPassword(String password, String confirmPassword) {
        if (TextUtils.isEmpty(password)) {
            ToastUtils.show(null, R.string.password_hint);
            return false;
        } else if (password.length() < 6) {
            ToastUtils.show(Utils.getApplication(), R.string.password_input_tip);
            return false;
        } else if (!password.equals(confirmPassword)) {
            ToastUtils.show(null, R.string.password_different);
            return false;
        } else {
            return true;
        }
    }

    private boolean checkPhone(String phone) {
        return true;
    }
}
