/*
 * Backs the network-configuration screen. Its click handlers forward to the ConfigureNetworkNav
 * navigator, while getUserInfo loads the current user from the server and caches it in userInfo.
 * generateBean, getPlaceName and changeLocation read that cache, so until a getUserInfo call has
 * succeeded with a navigator attached they return null, return an empty string or do nothing.
 * changeLocation posts an updated location and then calls getUserInfo again, so the cache and the
 * screen pick up the saved values. checkWifiParams and canOpenSearch are guards the screen runs
 * before acting.
 */
package com.synero.lot.android.viewmodel;

import android.net.wifi.WifiInfo;
import android.text.TextUtils;

import com.synero.lot.android.MyApplication;
import com.synero.lot.android.R;
import com.synero.lot.android.constant.UserConfig;
import com.synero.lot.android.model.net.ContinentVO;
import com.synero.lot.android.model.net.CountryVO;
import com.synero.lot.android.model.net.RegionVO;
import com.synero.lot.android.model.net.UpdateUserInfoBean;
import com.synero.lot.android.model.net.UserInfoBean;
import com.synero.lot.android.navigator.ConfigureNetworkNav;
import com.synero.lot.android.net.BaseObserver;
import com.synero.lot.android.net.HttpManager;
import com.synero.lot.android.net.ProgressListener;
import com.synero.lot.android.net.ResponseCallBack;
import com.synero.lot.android.ui.base.BaseViewModel;
import com.synero.lot.android.utils.NSharedPreferences;
import com.synero.lot.android.utils.NetworkUtils;
import com.synero.lot.android.utils.SettingUtils;
import com.synero.lot.android.utils.ToastUtils;
import com.synero.lot.android.utils.Utils;
import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;

public class ConfigureNetworkVM extends BaseViewModel<ConfigureNetworkNav> {


    /**
     * Last user fetched by getUserInfo; null until the first successful fetch, and replaced again
     * after each successful changeLocation.
     */
    private UserInfoBean userInfo;

    public void addWifiClick() {
        getNavigator().openSearchWifiDevice();
    }

    public void hintWfiPwdClick() {
        getNavigator().hintWifiPassword();
    }

    public void changeWifiClick() {
        getNavigator().openWifiList();
    }

    public void selectCountryClick() {
        getNavigator().selectCountry();
    }

    /**
     * Checks Bluetooth before location and returns after the first prompt, so one call asks the
     * navigator to turn on at most one setting. The location prompt is skipped entirely when
     * MyApplication.IS_AD is true, and a true result means both checks passed.
     */
    public boolean canOpenSearch() {
        if (!SettingUtils.isBtEnable()) {
            getNavigator().openBT();
            return false;
        }
        if (!SettingUtils.isGpsEnable(null)) {
            if (!MyApplication.IS_AD) {
                getNavigator().openLocation();
                return false;
            }
        }
        return true;
    }

    /**
     * 获取当前用户的信息
     */
    public void getUserInfo() {
        long userId = UserConfig.getInstance().getUserId();
        String language = Utils.getLanguage();
        HttpManager.getInstance().getUserInfo(userId, language, new BaseObserver<>(
                new ResponseCallBack<UserInfoBean>() {
                    @Override
                    public void onSuccess(UserInfoBean userInfoBean) {
                        // The result is cached and stored as the current user only while a
                        // navigator is attached, so a response arriving after the screen has gone
                        // leaves userInfo unchanged.
                        if (getNavigator() != null) {
                            // processMailPhone runs before the bean is cached, shown and stored in
                            // UserConfig, so all three receive the processed bean.
                            userInfoBean.processMailPhone();
                            ConfigureNetworkVM.this.userInfo = userInfoBean;
                            getNavigator().updateUserInfo(userInfoBean);

                            UserConfig.getInstance().setCurrentUser(userInfoBean);
                        }
                    }

                    @Override
                    public void onFault(int errorCode, String errorMsg) {
                        ToastUtils.show(Utils.getApplication(), errorMsg);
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
                if (getNavigator() != null) {
                    getNavigator().hideLoading();
                }
            }
        }
        ));
    }

    /**
     * Returns null before user info is loaded; the numeric continent id is converted with
     * String.valueOf because ContinentVO takes it as a string.
     */
    public ContinentVO generateBean() {
        if (userInfo != null) {
            ContinentVO bean = new ContinentVO();
            bean.setContinentId(String.valueOf(userInfo.getContinentId()));
            bean.setContinentName(userInfo.getContinentName());

            return bean;
        }
        return null;
    }

    /**
     * Joins continent, country and area names with single spaces, so names A, B and C give "A B
     * C"; the result stays empty until user info is loaded.
     */
    public String getPlaceName() {
        String ret = "";
        if (userInfo != null) {
            ret = userInfo.getContinentName() + " " + userInfo.getCountryName() + " " + userInfo.getAreaName();
        }
        return ret;
    }

    /**
     * Continent and country come from the JSON stored under "CONTINENT" and "COUNTRY" in
     * NSharedPreferences, the area from the passed RegionVO, and name, phone and user name from
     * the cached userInfo; nothing is sent while userInfo is null.
     */
    public void changeLocation(RegionVO bean) {
        if (userInfo == null) {
            return;
        }
        String continentBeanJson = NSharedPreferences.getInstance().get("CONTINENT", "");
        ContinentVO continentBean = new Gson().fromJson(continentBeanJson, ContinentVO.class);

        String countryBeanjson = NSharedPreferences.getInstance().get("COUNTRY", "");
        CountryVO countryBean = new Gson().fromJson(countryBeanjson, CountryVO.class);

        UpdateUserInfoBean info = new UpdateUserInfoBean();
        info.setAreaId(Long.parseLong(bean.getAreaId()));

        // When the stored JSON yields no bean, or the bean has no id, 0 is sent as the continent
        // id; the country id below follows the same rule.
        long continentId = 0L;
        if (continentBean != null) {
            String continentId1 = continentBean.getContinentId();
            if (continentId1 != null) {
                continentId = Long.parseLong(continentId1);
            }
        }
        info.setContinentId(continentId);

        long countryId = 0L;
        if (countryBean != null) {
            String countryId1 = countryBean.getCountryId();
            if (countryId1 != null) {
                countryId = Long.parseLong(countryId1);
            }
        }
        info.setCountryId(countryId);

        // The email field is filled from the stored "email_query_infor" value, not from userInfo.
        String emailPhone = NSharedPreferences.getInstance().get("email_query_infor", "");
        info.setEmail(emailPhone);

        info.setName(userInfo.getName());
        info.setPhone(userInfo.getMobile());
        info.setUserName(userInfo.getUserName());
        HttpManager.getInstance().updateUserInfo(userInfo.getUserId(), info, new BaseObserver<Object>(new ResponseCallBack() {
            @Override
            public void onSuccess(Object o) {
                // After a successful update, the selection in UserConfig is cleared and the user
                // is fetched again, so userInfo reflects the saved location.
                if (getNavigator() != null) {
                    UserConfig.getInstance().clearSelect();
                    getUserInfo();
                }
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                ToastUtils.show(Utils.getApplication(), errorMsg);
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
                if (getNavigator() != null) {
                    getNavigator().hideLoading();
                }
            }
        }));

    }

    /**
     * Pushes the connected Wi-Fi to the navigator only when NetworkUtils reports one; otherwise
     * the screen keeps whatever it already shows.
     */
    public void getConnectedWifi() {
        WifiInfo wifiInfo = NetworkUtils.getConnectWifi();
        if (wifiInfo != null && getNavigator() != null) {
            getNavigator().updateWifiInfo(wifiInfo);
        }
    }

    /**
     * On the first failed rule it shows a toast naming the reason and returns false, so an empty
     * name never reaches the length check.
     */
    public boolean checkWifiParams(String name, String pwd) {
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show(Utils.getApplication(), R.string.input_wifi_name);
            return false;
        }
        //按 UTF-8 字节数限制长度，中文字符占3个字节
        int size = name.getBytes(StandardCharsets.UTF_8).length;
        // The limit is 20 bytes, not 20 characters: 20 ASCII letters pass, while 7 Chinese
        // characters take 21 bytes and are rejected.
        if (size > 20) {
            ToastUtils.show(Utils.getApplication(), R.string.wifi_name_too_long);
            return false;
        }
        return true;
    }
}
