/*
 * Runs the login screen: login with account and password, plus third-party login through Umeng for
 * Facebook and WeChat. Each login entry point checks userRead first and asks the navigator for
 * readUserAgree while it is false. login sends the MD5-hashed password and, on success, stores the
 * user id, super flag and email. It then fetches an access and refresh token on a worker thread,
 * stores them, and opens the main screen on the UI thread. goToFaceBookUM and goToWeChatUM get the
 * platform profile and post a person object on EventBus. thirdPartyLogin sends a platform id and
 * uses the returned code to open the main screen or a new-registration screen.
 */
package com.synero.lot.android.viewmodel;

import android.app.Activity;
import android.app.ProgressDialog;
import android.text.TextUtils;

import com.synero.lot.android.R;
import com.synero.lot.android.constant.CardConfig;
import com.synero.lot.android.constant.UserConfig;
import com.synero.lot.android.model.net.FaceBookPerson;
import com.synero.lot.android.model.net.LoginBean;
import com.synero.lot.android.model.net.LoginNewVO;
import com.synero.lot.android.model.net.NewToken;
import com.synero.lot.android.model.net.ThirdLoginResult;
import com.synero.lot.android.model.net.WeChatPerson;
import com.synero.lot.android.navigator.LoginNavigator;
import com.synero.lot.android.net.BaseObserver;
import com.synero.lot.android.net.HttpManager;
import com.synero.lot.android.net.ProgressListener;
import com.synero.lot.android.net.ResponseCallBack;
import com.synero.lot.android.net.util.MD5Util;
import com.synero.lot.android.ui.activity.LoginActivity;
import com.synero.lot.android.ui.base.BaseViewModel;
import com.synero.lot.android.utils.MyUtils;
import com.synero.lot.android.utils.NSharedPreferences;
import com.synero.lot.android.utils.SPUtils;
import com.synero.lot.android.utils.ServiceUtils;
import com.synero.lot.android.utils.StringUtils;
import com.synero.lot.android.utils.ToastUtils;
import com.google.gson.Gson;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.SocializeUtils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Iterator;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class LoginViewModel extends BaseViewModel<LoginNavigator> {

    /**
     * Starts false and changes only through setUserRead. While it is false, every login entry
     * point shows readUserAgree instead of logging in.
     */
    private boolean userRead = false;

    public void onLoginClick() {
        if (!userRead){
            getNavigator().readUserAgree();
        } else {
            getNavigator().login();
        }
    }

    public void wxLogin(){
        if (!userRead){
            getNavigator().readUserAgree();
        } else {
            getNavigator().wxLogin();
        }
    }

    /**
     * Not gated by userRead, so the agreement page can always be opened.
     */
    public void gotoUserAgree() {
        getNavigator().goToUserAgreeActivity();
    }

    public void faceBookLogin(){
        if (!userRead){
            getNavigator().readUserAgree();
        } else {
            getNavigator().faceBookLogin();
        }
    }

    public void linkedInLogin(){
        if (!userRead){
            getNavigator().readUserAgree();
        } else {
            getNavigator().linkedInLogin();
        }
    }

    /**
     * Registration and password recovery are not gated by userRead.
     */
    public void onRegisterClick() {
        getNavigator().openRegisterActivity();
    }

    public void onForgetPassWordClick() {
        getNavigator().openForgetPassWordActivity();
    }

    public void pwdEyeClick() {
        getNavigator().hintPassword();
    }

    public boolean getUserRead() {
        return userRead;
    }

    public void setUserRead(boolean userRead) {
        this.userRead = userRead;
    }

    public void login(String userName, String password) {

        try {
            // The same LoginBean with the hashed password is reused later for getNewToken. The
            // catch below covers exceptions from hashing or starting the request, not callbacks
            // that run later.
            final LoginBean loginBean = new LoginBean(userName,MD5Util.getMD5Str(password));

            HttpManager.getInstance().login(loginBean,
                    new BaseObserver<LoginNewVO>(new ResponseCallBack<LoginNewVO>() {
                        @Override
                        public void onSuccess(LoginNewVO bean) {
                            // All storage and the token fetch are skipped when the navigator has
                            // already been detached.
                            if (getNavigator() != null) {
                                ToastUtils.show(null, R.string.login_success);
                                // isSuper equal to 1 is stored as true, and any other value as
                                // false.
                                SPUtils.getInstance("crearoma_sp").put("user_id", bean.getUserId());
                                SPUtils.getInstance("crearoma_sp").put("user_super", bean.isSuper==1);
                                UserConfig.getInstance().setUserId(bean.getUserId());

                                // An empty email is stored as an empty string, which overwrites
                                // any email from an earlier login.
                                String email=bean.getEmail();
                                System.out.println("email---:"+email);
                                if(!TextUtils.isEmpty(email)){
                                    NSharedPreferences.getInstance().update("email_query_infor", bean.getEmail());
                                }else{
                                    NSharedPreferences.getInstance().update("email_query_infor", "");
                                }

                                // Requires the navigator to be a LoginActivity. The activity is
                                // kept so the worker thread can post back to its UI thread.
                                final LoginActivity activity = (LoginActivity) getNavigator();

                                // getNewToken returns the response body as a String, so it runs on
                                // the shared executor rather than the callback's thread.
                                ServiceUtils.getInstance().getExecutorService().execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        String result = HttpManager.getInstance().getNewToken(loginBean);
                                        Gson g =new Gson();
                                        final NewToken newToken = g.fromJson(result,NewToken.class);
                                        // Gson returns null for a null or empty body. The method
                                        // then stops quietly and the main screen is not opened.
                                        if (newToken == null) {
                                            return;
                                        }
                                        int code = newToken.getCode();
                                        // Only code 200 stores the tokens and opens the main
                                        // screen. Any other code leaves the user on the login
                                        // screen with no message.
                                        if (code == 200){
                                            activity.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // Both tokens are written before openMainActivity,
                                                    // so they are stored by the time the main screen
                                                    // starts.
                                                    NSharedPreferences.getInstance().update("REFRESH_TOKEN", newToken.getData().getRefreshToken());
                                                    NSharedPreferences.getInstance().update("ACCESS_TOKEN", newToken.getData().getAccessToken());
                                                    if (getNavigator() != null){
                                                        getNavigator().openMainActivity();
                                                    }
                                                }
                                            });

                                        }
                                    }
                                });


                            }
                        }

                        @Override
                        public void onFault(int code, String errorMsg) {
                            // A failed login only shows the server's message; nothing is stored.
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
                            if (getNavigator() != null) {
                                getNavigator().hideLoading();
                            }
                        }
                    }));
        }catch(Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Checks run in order and stop at the first failure. For example, account "a" with password
     * "12345" passes the two empty checks and then fails the length check with password_input_tip.
     */
    public boolean checkParams(String userName, String password) {
        if (TextUtils.isEmpty(userName)) {
            ToastUtils.show(null, R.string.account_hint);
            return false;
        }

        if (TextUtils.isEmpty(password)) {
            ToastUtils.show(null, R.string.password_hint);
            return false;
        }

        if (password.length()<6){
            ToastUtils.show(null, R.string.password_input_tip);
            return false;
        }

        return true;
    }

    /**
     * Shared by both platform flows. Each goTo call replaces it, and the listeners read the field
     * itself, so they close whichever dialog it holds when they fire.
     */
    ProgressDialog dialog = null;

    public void goToFaceBookUM(Activity activity) {
        dialog = new ProgressDialog(activity);

        UMAuthListener umAuthListener = new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                SocializeUtils.safeShowDialog(dialog);
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                SocializeUtils.safeCloseDialog(dialog);
                // Only the "id" entry is used. Map keys are unique, so each completion posts at
                // most one FaceBookPerson.
                Iterator<Map.Entry<String, String>> it = map.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, String> entry = it.next();
                    String key = entry.getKey();
                    String value = entry.getValue();

                    if ("id".equals(key)){
                        FaceBookPerson p = new FaceBookPerson();
                        p.setId(value);
                        // The person is saved as JSON through MyUtils before EventBus subscribers
                        // are notified.
                        MyUtils.setFaceBookPersonInfor(new Gson().toJson(p));

                        EventBus.getDefault().post(p);
                    }
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                SocializeUtils.safeCloseDialog(dialog);
                throwable.printStackTrace();
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                SocializeUtils.safeCloseDialog(dialog);
            }
        };

        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.FACEBOOK, umAuthListener);
    }

    public void goToWeChatUM(Activity activity) {
        dialog = new ProgressDialog(activity);

        UMAuthListener umAuthListener = new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                SocializeUtils.safeShowDialog(dialog);
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                SocializeUtils.safeCloseDialog(dialog);
                // A null map ends the flow after the dialog has been closed.
                if (map == null) return;

                if (map.containsKey("uid") || map.containsKey("openid")) {
                    String openId = map.get("openid");
                    String uid = map.get("uid");

                    // A WeChatPerson is posted only when a non-empty openid is present. uid may be
                    // null and is stored as the union id as it is.
                    if (!StringUtils.isEmpty(openId)) {
                        WeChatPerson p = new WeChatPerson();
                        p.setId(openId);
                        p.setUnionId(uid);
                        MyUtils.setWeChatPersonInfor(new Gson().toJson(p));

                        EventBus.getDefault().post(p);
                    }
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                SocializeUtils.safeCloseDialog(dialog);
                throwable.printStackTrace();
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                SocializeUtils.safeCloseDialog(dialog);
            }
        };

        SnsPlatform snsPlatform = SHARE_MEDIA.WEIXIN.toSnsPlatform();
        boolean isInstall = UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN);
        // Returns without starting any request, so the listener never runs and the dialog is never
        // shown.
        if (!isInstall) {
            System.out.println("没有安装");
            return;
        }

        // 判断用户是否已经授权
        if (UMShareAPI.get(activity).isAuthorize(activity, snsPlatform.mPlatform)) {
            System.out.println("已经授权");
            // 删除授权
            UMShareAPI.get(activity).deleteOauth(activity, snsPlatform.mPlatform, umAuthListener);

            UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, umAuthListener);
        } else {
            System.out.println("没有授权");
            // 开始授权
            UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, umAuthListener);
        }

        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, umAuthListener);
    }

    /** Closes what thirdPartyLogin opened: the loading view for WeChat, the dialog otherwise. */
    private void hideLoginProgress(int type){
        if (type==CardConfig.LOGIN_TYPE_WX){
            if (getNavigator()!=null)
                getNavigator().hideLoading();
        }else{
            if (getNavigator()!=null)
                getNavigator().hideMyDialog();
        }
    }

    /**
     * type chooses both the request and which progress UI is used. unionId is not sent; it is only
     * passed on when the code calls for new registration.
     */
    public void thirdPartyLogin(final int type,final String id,final String unionId){
        Flowable.create(new FlowableOnSubscribe<Integer>() {
            @Override
            public void subscribe(FlowableEmitter<Integer> e) throws Exception {
                // subscribeOn(Schedulers.io()) moves this blocking call off the caller's thread.
                String result = HttpManager.getInstance().goToThirdLogin(type,id);

                Gson g = new Gson();
                ThirdLoginResult loginResult=  g.fromJson(result,ThirdLoginResult.class);
                // If Gson returns null, getCode throws here. Flowable.create sends that to
                // onError, which still closes the progress UI.
                e.onNext(loginResult.getCode());
                e.onComplete();
            }
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {
                        // WeChat uses the navigator's loading view and every other type uses its
                        // dialog. hideLoginProgress applies the same split when closing.
                        if (type==CardConfig.LOGIN_TYPE_WX){
                            if (getNavigator()!=null)
                                getNavigator().showLoading();
                        }else{
                            if (getNavigator()!=null)
                                getNavigator().showMyDialog();
                        }


                    }
                })
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(Long.MAX_VALUE);
                    }

                    @Override
                    public void onNext(Integer code) {
                        // Progress is closed before the code is checked, so it closes for every
                        // result.
                        hideLoginProgress(type);


                        // Code 200 opens the main screen and 13009 opens registration with id and
                        // unionId. Any other code does nothing beyond closing the progress UI.
                        if (code == 200){
                            if (getNavigator() != null) {
                                getNavigator().goToMainActivity();
                            }

                        }else if (code == 13009){
                            if (getNavigator() != null) {
                                getNavigator().openNewRegisterActivity(id,unionId);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Errors, including a failed parse, are only printed after progress is
                        // closed; the user gets no message.
                        hideLoginProgress(type);
                        t.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
