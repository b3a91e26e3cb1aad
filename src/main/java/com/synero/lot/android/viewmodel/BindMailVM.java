/*
 * Validates an email address, binds it on the server to the third-party account recorded for the
 * current login type, and on success saves it locally and reports to the navigator. checkParams
 * reads the login type from shared preferences and picks the matching person id. It sends the bind
 * request on an IO thread and handles the JSON reply on the main thread. When the stored type is
 * above zero, it then fetches a third-party token on a shared executor thread, stores the tokens
 * and returns to the UI thread through the Activity. setContent must therefore run before
 * checkParams reaches that branch.
 */
package com.synero.lot.android.viewmodel;

import android.app.Activity;
import android.text.TextUtils;

import com.synero.lot.android.R;
import com.synero.lot.android.constant.CardConfig;
import com.synero.lot.android.model.net.MailResult;
import com.synero.lot.android.model.net.NewToken;
import com.synero.lot.android.navigator.BindMailNav;
import com.synero.lot.android.net.HttpManager;
import com.synero.lot.android.ui.base.BaseViewModel;
import com.synero.lot.android.utils.MyUtils;
import com.synero.lot.android.utils.NSharedPreferences;
import com.synero.lot.android.utils.RegexUtils;
import com.synero.lot.android.utils.ServiceUtils;
import com.synero.lot.android.utils.ToastUtils;
import com.google.gson.Gson;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class BindMailVM extends BaseViewModel<BindMailNav>{


    /**
     * Only used to post the token result back to the UI thread. It stays null until setContent is
     * called.
     */
    private Activity activity = null;

    //返回
    public void finishMail(){
        getNavigator().finishMail();
    }

    //初始化Activity对象
    public void setContent(Activity activity) {
        this.activity = activity;
    }


    //检查输入参数
    public void checkParams(String email){
        //检查邮箱账号
        if(!checkEmail(email)){
            // checkEmail has already shown the matching toast, so nothing more is needed here.
            return;
        }

        //获取登录类型
        final int type = NSharedPreferences.getInstance().get("third_login_style",-1);
        String id;
        final String unionId;
        // WeChat is the only login type that supplies a unionId. LinkedIn and Facebook send an empty
        // one. Any other value, including the -1 default, sends a null id.
        if(type == CardConfig.LOGIN_TYPE_WX){
            //微信登录
            id = MyUtils.getWeChatPerson().getId();
            unionId = MyUtils.getWeChatPerson().getUnionId();
        }else if(type == CardConfig.LOGIN_TYPE_LINKEDIN){
            //LinkedIn登录
            id = MyUtils.getLinkedInPerson().getId();
            unionId = "";
        }else if(type == CardConfig.LOGIN_TYPE_FACEBOOK){
            //FaceBook登录
            id = MyUtils.getFaceBookPerson().getId();
            unionId = "";
        }else {
            id = null;
            unionId = "";
        }

        // These effectively final copies let the anonymous subscriber and runnables below capture
        // the id values.
        final String finalId = id;
        final String finalUnionId = unionId;

        System.out.println("finalId--:"+finalId);

        // The blocking bind call inside subscribe runs on an IO thread because of subscribeOn.
        // observeOn delivers its single result to onNext on the main thread, followed by
        // completion.
        Flowable.create(new FlowableOnSubscribe<String>() {
            @Override
            public void subscribe(FlowableEmitter<String> emitter) throws Exception {
                String str = HttpManager.getInstance().thirdLoginBindMail(finalId,email);
                System.out.println("str----:"+str);
                emitter.onNext(str);
                emitter.onComplete();
            }
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {
                    }
                })
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // A Reactive Streams subscriber receives nothing until it requests.
                        // Requesting everything lets the buffered single reply through at once.
                        s.request(Long.MAX_VALUE);
                    }
                    @Override
                    public void onNext(String str) {
                        MailResult bean = new Gson().fromJson(str,MailResult.class);
                        // Only code 200 counts as a bound email. Any other code shows the
                        // bind_fail toast and leaves preferences untouched.
                        if(bean.getCode() == 200){
                            try {
                                //保存邮箱通讯
                                NSharedPreferences.getInstance().update("email_query_infor",email);
                                // A type above zero takes the token path. The -1 default skips it
                                // and reports success straight away.
                                if(type > 0){
                                    // The token request is a blocking network call, so it runs on
                                    // the shared executor and not on the main thread.
                                    ServiceUtils.getInstance().getExecutorService().execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            final String thirdLoginToken = HttpManager.getInstance().getThirdLoginToken(String.valueOf(type),finalId, finalUnionId);
                                            // The navigator and the toast are updated on the UI
                                            // thread, which is why setContent must have supplied
                                            // the Activity.
                                            activity.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    //保存Token-其他登录
                                                    NewToken newToken = new Gson().fromJson(thirdLoginToken,NewToken.class);
                                                    // Tokens are saved only for code 200 with a
                                                    // non-empty access token, but bindSuccess and the
                                                    // toast run in every case.
                                                    if(newToken.getCode() == 200){
                                                        String accessToken = newToken.getData().getAccessToken();
                                                        System.out.println("main sucess token-:"+accessToken);
                                                        if(!TextUtils.isEmpty(accessToken)){
                                                            NSharedPreferences.getInstance().update("ACCESS_TOKEN",newToken.getData().getAccessToken());
                                                            NSharedPreferences.getInstance().update("REFRESH_TOKEN",newToken.getData().getRefreshToken());
                                                        }
                                                    }
                                                    //保存邮箱通讯
                                                    NSharedPreferences.getInstance().update("email_query_infor",email);
                                                    getNavigator().bindSuccess();
                                                    ToastUtils.show(null,bean.getMsg());
                                                }
                                            });
                                        }
                                    });
                                }else {
                                    //保存邮箱通讯
                                    NSharedPreferences.getInstance().update("email_query_infor",email);
                                    getNavigator().bindSuccess();
                                    ToastUtils.show(null,bean.getMsg());
                                }
                            }catch (Exception e){
                                // This catch only covers work done on the main thread here.
                                // Exceptions thrown inside the executor runnable happen on another
                                // thread and are not caught by it.
                                e.printStackTrace();
                            }
                        }else {
                            ToastUtils.show(null, R.string.bind_fail);
                        }
                    }
                    @Override
                    public void onError(Throwable t) {
                        // A failure of the bind request in subscribe ends up here and is only
                        // printed, so the user sees no toast.
                        t.printStackTrace();
                    }
                    @Override
                    public void onComplete() {
                    }
                });
    }



    //检查邮箱账号
    private boolean checkEmail(String email){
        // A null or empty address shows ple_input_email. A non-empty address that fails the regex
        // shows ple_input_legal_email. Each failure shows exactly one toast.
        if(TextUtils.isEmpty(email)){
            ToastUtils.show(null,R.string.ple_input_email);
            return false;
        }else {
            boolean isEmail = RegexUtils.checkEmail(email);
            if(!isEmail){
                ToastUtils.show(null,R.string.ple_input_legal_email);
                return false;
            }
        }
        return true;
    }

}
