/*
 * Forwards main-screen clicks to the navigator, allows a device search only when Bluetooth and
 * location are on, and shows login state from a stored user id. Third-party login makes two
 * blocking HTTP calls on an IO thread. The first exchanges the provider id for access and refresh
 * tokens, and the second fetches the user record. That record is handled on the main thread, which
 * saves the user id and email and refreshes the login view through checkIsLogin. The loading
 * indicator shown at the start is hidden on both success and error.
 */
package com.synero.lot.android.viewmodel;

import android.text.TextUtils;

import com.synero.lot.android.constant.CardConfig;
import com.synero.lot.android.constant.UserConfig;
import com.synero.lot.android.model.net.NewToken;
import com.synero.lot.android.model.net.ThirdLoginUserInfor;
import com.synero.lot.android.navigator.MainNavigator;
import com.synero.lot.android.net.HttpManager;
import com.synero.lot.android.net.config.NetConfig;
import com.synero.lot.android.ui.base.BaseViewModel;
import com.synero.lot.android.utils.MyUtils;
import com.synero.lot.android.utils.NSharedPreferences;
import com.synero.lot.android.utils.SPUtils;
import com.synero.lot.android.utils.SettingUtils;
import com.google.gson.Gson;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class MainViewModel extends BaseViewModel<MainNavigator> {

    public void openDevicesClick() {
        getNavigator().openDeviceList();
    }

    public void openUserInfoClick() {
        getNavigator().openUserInfo();
    }

    public void openHelpUsePageClick() { getNavigator().openHelpUsePage();}

    public void openBTClick() {
        getNavigator().openBluetooth();
    }

    public void loginToUse2G4G() {
        getNavigator().loginToUse2G4G();
    }

    /**
     * Bluetooth is checked first, so with both off only the Bluetooth prompt opens and false is
     * returned; location is asked for only on a later call once Bluetooth is on.
     */
    public boolean canOpenSearch() {
        if (!SettingUtils.isBtEnable()) {
            getNavigator().openBT();
            return false;
        }
        if (!SettingUtils.isGpsEnable(null)) {
            getNavigator().openLocation();
            return false;
        }
        return true;
    }

    public void checkIsLogin() {
        // A missing key yields NetConfig.INVALID_VALUE, so the view is told true only after
        // processThirdLoginInfor has stored a real id.
        long id = SPUtils.getInstance("crearoma_sp").getLong("user_id", NetConfig.INVALID_VALUE);
        getNavigator().loginViewVisiable(NetConfig.INVALID_VALUE != id);
    }


    /**
     * The type picks the provider. A type that matches none of the three cases leaves the id null
     * and the union id empty, and both are still sent to the token request.
     */
    public void processThirdLoginInfor(final int type) {
        getNavigator().showLoding();
        String thirdLoginId = null;
        String unionId = "";
        // WeChat sends both the id and the union id. LinkedIn and Facebook send only the id, with an
        // empty union id. Any other type sends a null id.
        switch (type) {
            case CardConfig.LOGIN_TYPE_WX:
                thirdLoginId = MyUtils.getWeChatPerson().getId();
                unionId = MyUtils.getWeChatPerson().getUnionId();
                break;
            case CardConfig.LOGIN_TYPE_LINKEDIN:
                thirdLoginId = MyUtils.getLinkedInPerson().getId();
                break;
            case CardConfig.LOGIN_TYPE_FACEBOOK:
                thirdLoginId = MyUtils.getFaceBookPerson().getId();
                break;
        }
        // Copied into finals because the anonymous emitter below captures them.
        final String finalId = thirdLoginId;
        final String finalUnionId = unionId;
        Flowable.create(new FlowableOnSubscribe<ThirdLoginUserInfor>() {
            @Override
            public void subscribe(FlowableEmitter<ThirdLoginUserInfor> e) throws Exception {

                // Runs on the IO scheduler set below, so this blocking network call stays off the
                // main thread.
                String thirdLoginToken = HttpManager.getInstance().getThirdLoginToken(String.valueOf(type), finalId, finalUnionId);
                Gson gson = new Gson();
                NewToken newToken = gson.fromJson(thirdLoginToken, NewToken.class);
                // Tokens are stored only on code 200; the information request below is made
                // whatever the code is.
                if (newToken.getCode() == 200) {
                    NSharedPreferences.getInstance().update("ACCESS_TOKEN", newToken.getData().getAccessToken());
                    NSharedPreferences.getInstance().update("REFRESH_TOKEN", newToken.getData().getRefreshToken());
                }
                String thirdLoginInformation = HttpManager.getInstance().getThirdLoginInformation(finalId);
                // If the body is not JSON or lacks a "data" string, this throws; Flowable.create
                // routes the exception to onError, which hides the loader.
                JSONObject jsonObject = new JSONObject(thirdLoginInformation);
                String data = jsonObject.getString("data");
                ThirdLoginUserInfor userInfor = gson.fromJson(data, ThirdLoginUserInfor.class);
                System.out.println("idd--:" + userInfor.getUserId());
                System.out.println("email--:" + userInfor.getEmail());
                e.onNext(userInfor);
                e.onComplete();
            }
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {

                    }
                })
                .subscribe(new Subscriber<ThirdLoginUserInfor>() {
                    @Override
                    public void onSubscribe(Subscription subscription) {
                        // Requests without limit so the single emitted user record is delivered at
                        // once rather than held in the BUFFER queue.
                        subscription.request(Long.MAX_VALUE);

                    }

                    @Override
                    public void onNext(ThirdLoginUserInfor userInfor) {
                        getNavigator().hideLoding();
                        // Stored before checkIsLogin runs, because that method reads this same key
                        // to decide the login view.
                        SPUtils.getInstance("crearoma_sp").put("user_id", userInfor.getUserId());
                        checkIsLogin();
                        UserConfig.getInstance().setUserId(userInfor.getUserId());
                        // A null or empty email is written as "", so an email saved for an earlier
                        // login does not linger.
                        if (!TextUtils.isEmpty(userInfor.getEmail())) {
                            NSharedPreferences.getInstance().update("email_query_infor", userInfor.getEmail());
                        } else {
                            NSharedPreferences.getInstance().update("email_query_infor", "");
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        getNavigator().hideLoding();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
