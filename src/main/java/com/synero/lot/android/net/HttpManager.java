/*
 * Wraps the app's server calls behind one lazily created instance whose Retrofit field is shared
 * by most request methods. Most methods turn their arguments into maps or body objects and create
 * the call from ApiServer through that Retrofit. They run the call on the RxJava io scheduler and
 * deliver the result to the given BaseObserver on the Android main thread. A second group executes
 * a Call on the calling thread and returns the raw response text, or null when the status is not
 * 2xx or an IOException occurs, so those must run off the main thread. The login-token, refresh,
 * LinkedIn and BLE version calls build their own short-lived clients instead. reBuildRetrofit
 * swaps the base URL for later calls, and resetHttpManager drops the instance so the next
 * getInstance starts again from the default URL.
 */
package com.synero.lot.android.net;

import android.text.TextUtils;

import com.synero.lot.android.model.net.AddDeviceBean;
import com.synero.lot.android.model.net.AddGroupBean;
import com.synero.lot.android.model.net.AfterSaleBean;
import com.synero.lot.android.model.net.AppKeyBean;
import com.synero.lot.android.model.net.AreaBean;
import com.synero.lot.android.model.net.BatchSetAirPump;
import com.synero.lot.android.model.net.BatchSetDeviceSwitch;
import com.synero.lot.android.model.net.BatchSetFan;
import com.synero.lot.android.model.net.BatchSetLamp;
import com.synero.lot.android.model.net.BleVersionBean;
import com.synero.lot.android.model.net.CardDetailBody;
import com.synero.lot.android.model.net.CardPayBody;
import com.synero.lot.android.model.net.ContinentBean;
import com.synero.lot.android.model.net.CountryBean;
import com.synero.lot.android.model.net.DataListBean;
import com.synero.lot.android.model.net.DeviceDetailBean;
import com.synero.lot.android.model.net.DeviceTree;
import com.synero.lot.android.model.net.DeviceTypeBean;
import com.synero.lot.android.model.net.DeviceWorkStatusBean;
import com.synero.lot.android.model.net.FlowPacket;
import com.synero.lot.android.model.net.FlowPacketBody;
import com.synero.lot.android.model.net.GroupBean;
import com.synero.lot.android.model.net.LoginBean;
import com.synero.lot.android.model.net.MailBindBody;
import com.synero.lot.android.model.net.MsgBean;
import com.synero.lot.android.model.net.MsgListBean;
import com.synero.lot.android.model.net.NewRegisterBody;
import com.synero.lot.android.model.net.PassInfoBean;
import com.synero.lot.android.model.net.PayForResult;
import com.synero.lot.android.model.net.PayRecord;
import com.synero.lot.android.model.net.PayRecordBody;
import com.synero.lot.android.model.net.RadarSettingBean;
import com.synero.lot.android.model.net.RegisterBean;
import com.synero.lot.android.model.net.ResListBean;
import com.synero.lot.android.model.net.ResSerializableBean;
import com.synero.lot.android.model.net.ResponseBodyBean;
import com.synero.lot.android.model.net.SimCardDetail;
import com.synero.lot.android.model.net.ThirdLoginBody;
import com.synero.lot.android.model.net.ThirdLoginGetInforBody;
import com.synero.lot.android.model.net.TokenBean;
import com.synero.lot.android.model.net.UpdateUserInfoBean;
import com.synero.lot.android.model.net.UserInfoBean;
import com.synero.lot.android.model.net.WeekWorkTimeBean;
import com.synero.lot.android.model.net.WorkTimeBatchReqBean;
import com.synero.lot.android.model.net.WorkTimeReqBean;
import com.synero.lot.android.net.config.NetConfig;
import com.synero.lot.android.net.interceptor.LinkedInTokenInterceptor;
import com.synero.lot.android.net.interceptor.LogInterceptor;
import com.synero.lot.android.net.interceptor.ResTokenInterceptor;
import com.synero.lot.android.net.interceptor.TokenInterceptor;
import com.synero.lot.android.utils.LogUtils;

import com.synero.lot.android.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Http请求控制类
 */
public final class HttpManager {

    /**
     * Holds the single instance. It is volatile so that the unlocked read in getInstance sees a
     * fully constructed object published by another thread. resetHttpManager sets it back to null.
     */
    private static volatile HttpManager instance;

    /**
     * Every shared-client method creates its ApiServer from this at call time. It is not final
     * because reBuildRetrofit replaces it: a request created afterwards goes to the new base URL,
     * while calls already created stay bound to the service of the old Retrofit.
     */
    private Retrofit retrofit;

    /**
     * One client is reused by both Retrofit builds, so a base URL change keeps the same connection
     * pool, timeouts and interceptors. OkHttp runs application interceptors in the order added
     * (ResTokenInterceptor, then LogInterceptor), then the network interceptor nearest the socket.
     * LogInterceptor therefore sees each request before TokenInterceptor handles it. Each timeout
     * is 200 seconds, so a stalled request can hold an io thread that long.
     */
    private OkHttpClient httpClient = new OkHttpClient.Builder()
            .connectTimeout(200, TimeUnit.SECONDS)
            .readTimeout(200, TimeUnit.SECONDS)
            .writeTimeout(200, TimeUnit.SECONDS)
            .addNetworkInterceptor(new TokenInterceptor())//网络拦截器 用来添加token
            .addInterceptor(new ResTokenInterceptor())//应用拦截器 用来做重新请求
            .addInterceptor(new LogInterceptor())
            .build();

    /**
     * Double-checked locking: the unlocked null test skips the monitor once the instance exists.
     * The second test inside the lock stops two threads that both saw null from each building an
     * instance.
     */
    public static HttpManager getInstance() {
        if (instance == null) {
            synchronized (HttpManager.class) {
                if (instance == null) {
                    instance = new HttpManager();
                }
            }
        }
        return instance;
    }

    /**
     * Clears the singleton so the next getInstance runs the constructor again, with a fresh
     * Retrofit on the default base URL and a new OkHttpClient, since httpClient is an instance
     * field. Any base URL chosen through reBuildRetrofit is lost. Code that already holds a
     * reference to the old instance keeps using it and its Retrofit.
     */
    public static void resetHttpManager(){
        instance=null;
    }

    /**
     * Starts from NetConfig.getBaseUrl(1, -1, true), the selector reBuildRetrofit also uses with
     * its own second and third arguments. Gson parses response bodies into the bean types, and the
     * RxJava2 adapter lets ApiServer methods return Observables.
     */
    private HttpManager() {
        retrofit = new Retrofit.Builder()
                .baseUrl(NetConfig.getBaseUrl(1, -1, true))
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * 重新创建一个Retrofit用来判断
     *
     * @param wordType
     * @param isChina
     */
    public void reBuildRetrofit(int wordType, boolean isChina) {
        // Builds a new Retrofit on NetConfig.getBaseUrl(1, wordType, isChina), reusing httpClient
        // and the same two factories. Only requests created after this returns use the new URL,
        // because each method calls retrofit.create when it runs. The singleton itself is kept, so
        // every holder of the instance sees the change.
        retrofit = new Retrofit.Builder()
                .baseUrl(NetConfig.getBaseUrl(1, wordType, isChina))
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * 获取token
     *
     * @param bean
     */
    public void login(LoginBean bean, BaseObserver subscriber) {
        // Only userName and password from the bean go into the map. The call runs on an io thread
        // and the observer's callbacks arrive on the main thread, so observer code may touch views
        // directly.
        Map<String, String> map = new HashMap<>();
        map.put("userName", bean.getUserName());
        map.put("password", bean.getPassword());

        retrofit.create(ApiServer.class).login(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public String getNewToken(LoginBean bean) {
        // Blocking variant of login that returns the raw response text. Null remains the result
        // when the status is not 2xx or the call throws IOException, which is printed and
        // swallowed.
        String responseResult = null;

        Map<String, String> map = new HashMap<>();
        map.put("userName", bean.getUserName());
        map.put("password", bean.getPassword());

        // A bare client with only LogInterceptor, so this request passes through neither of the
        // shared client's token interceptors. It also gets OkHttp's default timeouts instead of
        // the 200-second ones.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new LogInterceptor())
                .build();

        // Uses NetConfig.getBaseUrl(2, -1, true) instead of selector 1. No Gson converter or Rx
        // adapter is registered, so ApiServer.getNewToken can only be used here as a Call of raw
        // ResponseBody. A new client and Retrofit are built on every call.
        Retrofit retrofit1 = new Retrofit.Builder()
                .baseUrl(NetConfig.getBaseUrl(2, -1, true))
                .client(okHttpClient)
                .build();

        Call<ResponseBody> newToken = retrofit1.create(ApiServer.class).getNewToken(map);
        try {
            // execute blocks the current thread until the reply arrives. On the Android main
            // thread it throws NetworkOnMainThreadException, which is a RuntimeException and so
            // passes the IOException catch.
            Response<ResponseBody> response = newToken.execute();
            if (response.isSuccessful()) {
                // string() reads the whole body into memory and closes it, so the body can be read
                // only once.
                responseResult = response.body().string();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return responseResult;
    }

    /**
     * 第三方登录获取token
     *
     * @param loginType
     * @param id
     *
     */
    public String getThirdLoginToken(String loginType, String id, String unionId) {
        // Same blocking pattern and bare selector-2 client as getNewToken(LoginBean), but the form
        // carries loginType, id and unionId, each put into the map without a check.
        String responseResult = null;
        Map<String, String> map = new HashMap<>();
        map.put("loginType", loginType);
        map.put("id", id);
        map.put("unionId", unionId);

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new LogInterceptor())
                .build();

        Retrofit retrofit1 = new Retrofit.Builder()
                .baseUrl(NetConfig.getBaseUrl(2, -1, true))
                .client(okHttpClient)
                .build();

        Call<ResponseBody> thirdLoginGetToken = retrofit1.create(ApiServer.class).thirdLoginGetToken(map);

        try {
            Response<ResponseBody> response = thirdLoginGetToken.execute();
            // A non-2xx status leaves the result null without reading the error body, the same
            // outcome as a network failure, so callers cannot tell the two apart from the return
            // value.
            if (response.isSuccessful()) {
                responseResult = response.body().string();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return responseResult;
    }

    /**
     * 刷新token
     *
     * @param refreshToken
     *
     */
    public String refreshToken(String refreshToken) {
        // Sends the given refresh token through the selector-2 base URL. Like the other token
        // calls it bypasses the shared client, returns raw text, and yields null on any non-2xx
        // status or IOException.
        String responseResult = null;

        Map<String, String> map = new HashMap<>();
        map.put("refreshToken", refreshToken);

        // Logging is the only interceptor, so nothing from the stored session is added to this
        // request by the shared interceptors.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new LogInterceptor())
                .build();

        Retrofit retrofit1 = new Retrofit.Builder()
                .baseUrl(NetConfig.getBaseUrl(2, -1, true))
                .client(okHttpClient)
                .build();

        Call<ResponseBody> thirdLoginGetToken = retrofit1.create(ApiServer.class).refreshToken(map);

        try {
            Response<ResponseBody> response = thirdLoginGetToken.execute();
            if (response.isSuccessful()) {
                responseResult = response.body().string();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return responseResult;
    }

    /**
     * 注册
     *
     * @param bean
     *
     */
    public void register(RegisterBean bean, BaseObserver baseObserver) {
        LogUtils.e(HttpManager.this, "用户注册信息 = " + bean.toString());
        // Four string fields of the bean go into the first map without empty checks, so a null
        // getter result is passed through as is.
        Map<String, String> map = new HashMap<>();
        map.put("userName", bean.getUserName());
        map.put("password", bean.getPassword());
        map.put("userselTimezone", bean.getUserselTimezone());
        map.put("language", bean.getLanguage());

        // map1 stays empty and is still passed as the second argument to ApiServer.register, so no
        // entries reach the request from it.
        HashMap<String, Long> map1 = new HashMap<>();

        Observable<ResponseBodyBean> resultObservable = retrofit.create(ApiServer.class).register(map, map1);
        resultObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * 忘记密码
     *
     * @param email
     * @param language
     * @param baseObserver
     */
    public void forgetPassword(String email, String language, BaseObserver<ResponseBodyBean> baseObserver) {
        // email and language are forwarded unchanged. The ResponseBodyBean result is delivered on
        // the main thread.
        Observable<ResponseBodyBean> resultObservable = retrofit.create(ApiServer.class).forgetPassword(email, language);
        resultObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * 获取分组及其下设备，首次进入
     *
     * @return
     */
    public void getGroupList(long userId, String deviceName, String netType, int pageNum, int pageSize, BaseObserver baseObserver) {
        // Unlike getSimCardGroupList, every argument is passed directly. Nothing here drops empty
        // strings or NetConfig.INVALID_VALUE paging values.
        Observable<ResSerializableBean<ArrayList<DeviceTree>>> observable = retrofit.create(ApiServer.class).getGroupList(userId, deviceName, netType, pageNum, pageSize);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * 获取分组及其下SIM卡
     *
     * @param userId
     * @param deviceName
     * @param netType
     * @param pageNum
     * @param pageSize
     * @param baseObserver
     */
    public void getSimCardGroupList(long userId, String deviceName, String netType, int pageNum, int pageSize, BaseObserver baseObserver) {
        // Optional filters are added only when non-empty, and TextUtils.isEmpty treats null and ""
        // alike. For example, deviceName "" with netType "x" yields a map holding only netType=x.
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(deviceName)) {
            map.put("deviceName", deviceName);
        }
        if (!TextUtils.isEmpty(netType)) {
            map.put("netType", netType);
        }

        // Paging values are sent only when they differ from NetConfig.INVALID_VALUE. With pageNum
        // 1 and pageSize INVALID_VALUE, the map holds just pageNum=1 and no pageSize entry is
        // sent.
        Map<String, Integer> pageMap = new HashMap<>();
        if (pageNum != NetConfig.INVALID_VALUE) {
            pageMap.put("pageNum", pageNum);
        }
        if (pageSize != NetConfig.INVALID_VALUE) {
            pageMap.put("pageSize", pageSize);
        }

        Observable<ResSerializableBean<ArrayList<DeviceTree>>> observable = retrofit.create(ApiServer.class).getSimCardGroupList(userId, map, pageMap);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * 获取蓝牙最新版本
     * @param baseObserver
     */
    public void getBleLastVersion(BaseObserver<ResSerializableBean<ArrayList<BleVersionBean>>> baseObserver) {
        // Builds a new client with the same timeouts and interceptors as httpClient on every call.
        // It does not share the shared client's connection pool.
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .connectTimeout(200, TimeUnit.SECONDS)
                .readTimeout(200, TimeUnit.SECONDS)
                .writeTimeout(200, TimeUnit.SECONDS)
                .addNetworkInterceptor(new TokenInterceptor())//网络拦截器 用来添加token
                .addInterceptor(new ResTokenInterceptor())//应用拦截器 用来做重新请求
                .addInterceptor(new LogInterceptor())
                .build();

        Retrofit retrofit1 = new Retrofit.Builder()
                .baseUrl("http://" + NetConfig.BASE_URL)
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        Observable<ResSerializableBean<ArrayList<BleVersionBean>>> observable = retrofit1.create(ApiServer.class).getBleLastVersion();
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * 获取设备配置信息
     *
     * @param baseObserver
     */
    public void getDeviceTypeConfig(BaseObserver<ResSerializableBean<ArrayList<DeviceTypeBean>>> baseObserver) {
        // Takes no arguments; the device type settings arrive on the main thread as a list wrapped
        // in ResSerializableBean.
        Observable<ResSerializableBean<ArrayList<DeviceTypeBean>>> observable = retrofit.create(ApiServer.class).getDeviceTypeConfig();
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * 获取可用流量包
     *
     * @param pageNo
     * @param pageSize
     * @param baseObserver
     */
    public void getFlowPackets(int pageNo, int pageSize, String iccids, BaseObserver baseObserver) {
        // Paging goes through setters, but iccids is written straight to the field. There is no
        // INVALID_VALUE filtering, so the body carries all three values as given.
        FlowPacketBody flowPacketBody = new FlowPacketBody();
        flowPacketBody.setPageNo(pageNo);
        flowPacketBody.iccids = iccids;
        flowPacketBody.setPageSize(pageSize);

        Observable<ResSerializableBean<ArrayList<FlowPacket>>> observable = retrofit.create(ApiServer.class).getFlowPackets(flowPacketBody);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * 获取充值记录
     *
     * @param iccid
     * @param pageNo
     * @param pageSize
     * @param baseObserver
     */
    public void getPayRecordList(String iccid, int pageNo, int pageSize, BaseObserver baseObserver) {
        // Packs one ICCID with the page number and size into a PayRecordBody that is sent as the
        // request's body object.
        PayRecordBody body = new PayRecordBody();
        body.setIccid(iccid);
        body.setPageNo(pageNo);
        body.setPageSize(pageSize);

        Observable<ResSerializableBean<ArrayList<PayRecord>>> observable = retrofit.create(ApiServer.class).getPayRecordList(body);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * 获取SIM卡详情
     *
     * @param iccids
     * @param pageNo
     * @param pageSize
     * @param baseObserver
     */
    public void getCardDetail(String iccids, int pageNo, int pageSize, BaseObserver<ResSerializableBean<ArrayList<SimCardDetail>>> baseObserver) {
        // All three values are copied into a CardDetailBody. iccids is one String passed
        // unchanged, so any combining of several cards happens before this call.
        CardDetailBody body = new CardDetailBody();
        body.setPageNo(pageNo);
        body.setPageSize(pageSize);
        body.setIccids(iccids);

        Observable<ResSerializableBean<ArrayList<SimCardDetail>>> observable = retrofit.create(ApiServer.class).getCardDetail(body);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * SIM卡支付
     *
     * @param payType
     * @param total
     * @param currency
     * @param flowPacketCode
     * @param iccids
     * @param baseObserver
     */
    public void goToPay(int orderType, String payType, String total, String currency, String flowPacketCode, String iccids, BaseObserver baseObserver) {
        // Copies the six order fields into a CardPayBody. total and currency stay strings, so no
        // amount parsing or rounding happens here. The reply arrives as a ResSerializableBean of
        // PayForResult.
        CardPayBody payBody = new CardPayBody();
        payBody.setOrderType(orderType);
        payBody.setPayType(payType);
        payBody.setTotal(total);
        payBody.setCurrency(currency);
        payBody.setFlowPacketCode(flowPacketCode);
        payBody.setIccids(iccids);

        Observable<ResSerializableBean<PayForResult>> observable = retrofit.create(ApiServer.class).payForPayPal(payBody);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * 获取Linked登录token
     *
     * @param code
     * @param redirect_uri
     * @param client_id
     * @param client_secret
     * @param grant_type
     * @return
     */
    public String getLinkedInToken(String code, String redirect_uri, String client_id, String client_secret, String grant_type) {
        // Blocking call that returns the token response text, or null on a non-2xx status or
        // IOException. The five values are posted as given, with no validation.
        String responseResult = null;

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new LogInterceptor())
                .build();

        // The host comes from the system property crearoma.linkedin when it is set, and otherwise
        // from the default shown. getLinkedInPersonInfor reads the same property with a different
        // default, so setting it sends both calls to the same host.
        Retrofit retrofit1 = new Retrofit.Builder()
                .baseUrl(System.getProperty("crearoma.linkedin", "https://www.linkedin.com/"))
                .client(okHttpClient)
                .build();

        // The keys are the exact names sent in the request, so renaming one changes what is sent.
        Map<String, String> map = new HashMap<>();
        map.put("code", code);
        map.put("redirect_uri", redirect_uri);
        map.put("client_id", client_id);
        map.put("client_secret", client_secret);
        map.put("grant_type", grant_type);

        Call<ResponseBody> stringCall = retrofit1.create(ApiServer.class).getLinkedInToken(map);
        try {
            Response<ResponseBody> response = stringCall.execute();
            if (response.isSuccessful()) {
                responseResult = response.body().string();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return responseResult;
    }

    /**
     * 获取Linked登录用户信息
     *
     * @return
     */
    public String getLinkedInPersonInfor() {
        // The method passes no arguments, so any credential on this request depends on
        // LinkedInTokenInterceptor. That interceptor runs as a network interceptor, after
        // LogInterceptor has already logged the request.
        String responseResult = null;

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new LogInterceptor())
                .addNetworkInterceptor(new LinkedInTokenInterceptor())
                .build();

        Retrofit retrofit1 = new Retrofit.Builder()
                .baseUrl(System.getProperty("crearoma.linkedin", "https://api.linkedin.com/"))
                .client(okHttpClient)
                .build();

        Call<ResponseBody> stringCall = retrofit1.create(ApiServer.class).getLinkedInPersonInfor();
        try {
            Response<ResponseBody> response = stringCall.execute();
            if (response.isSuccessful()) {
                responseResult = response.body().string();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return responseResult;
    }

    /**
     * 第三方登录
     *
     * @param loginType
     * @param id
     */
    public String goToThirdLogin(int loginType, String id) {
        // Unlike the token calls, this one goes through the shared retrofit and httpClient, so the
        // token interceptors and 200-second timeouts apply. The reply is still read as raw text,
        // not as a bean.
        String responseResult = null;

        ThirdLoginBody loginBody = new ThirdLoginBody();
        loginBody.setId(id);
        loginBody.setLoginType(loginType);

        Call<ResponseBody> call = retrofit.create(ApiServer.class).goToThirdLogin(loginBody);
        try {
            Response<ResponseBody> response = call.execute();
            if (response.isSuccessful()) {
                responseResult = response.body().string();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return responseResult;
    }

    /**
     * 第三方登录根据Id判断是否绑定邮箱
     *
     * @param userOpenId
     * @return
     */
    public String getThirdLoginInformation(String userOpenId) {
        String responseResult = null;

        // Only the open id is set on the request body. The caller parses the returned JSON itself;
        // null means a non-2xx reply or an IOException.
        ThirdLoginGetInforBody getInforBody = new ThirdLoginGetInforBody();
        getInforBody.setId(userOpenId);

        Call<ResponseBody> call = retrofit.create(ApiServer.class).getThirdLoginInformation(getInforBody);
        try {
            Response<ResponseBody> response = call.execute();
            if (response.isSuccessful()) {
                responseResult = response.body().string();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return responseResult;
    }

    /**
     * 三方登陆用户绑定邮箱 并设置密码
     *
     * @param userOpenId
     * @param email
     * @return
     */
    public String thirdLoginBindMail(String userOpenId, String email) {
        String responseResult = null;

        // The body pairs the open id with the email to bind. Like the other blocking calls on the
        // shared retrofit, this must run off the main thread.
        MailBindBody mailBindBody = new MailBindBody();
        mailBindBody.setId(userOpenId);
        mailBindBody.setEmail(email);

        Call<ResponseBody> call = retrofit.create(ApiServer.class).thirdLoginBindMail(mailBindBody);
        try {
            Response<ResponseBody> response = call.execute();
            if (response.isSuccessful()) {
                responseResult = response.body().string();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return responseResult;
    }

    /**
     * 远程监控 返回json
     *
     * @param deviceId
     * @param userId
     * @param isOpenPage
     * @return
     */
    public String getDeviceWorkStatusSec(long deviceId, long userId, long isOpenPage) {
        // isOpenPage is a long passed through untouched. Raw JSON is returned, whereas
        // getDeviceWorkStatus delivers a parsed DeviceWorkStatusBean to an observer.
        String responseResult = null;

        Call<ResponseBody> call = retrofit.create(ApiServer.class).getDeviceWorkStatusSec(deviceId, userId, isOpenPage);
        try {
            Response<ResponseBody> response = call.execute();
            if (response.isSuccessful()) {
                responseResult = response.body().string();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return responseResult;
    }

    /**
     * 获取售后客服的电话 返回json串
     *
     * @return
     */
    public String getShowPhone() {
        // Blocking and parameterless. Returns the reply text, or null on a non-2xx status or
        // IOException.
        String responseResult = null;

        Call<ResponseBody> call = retrofit.create(ApiServer.class).getShowPhone();

        try {
            Response<ResponseBody> response = call.execute();
            if (response.isSuccessful()) {
                responseResult = response.body().string();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return responseResult;
    }

    /**
     * 获取大洲 返回json串
     *
     * @param pageNum
     * @param pageSize
     * @param language
     * @return
     */
    public String getContinent(int pageNum, int pageSize, String language) {
        // Blocking counterpart of getContinentInfo. Page values are forwarded even when they equal
        // NetConfig.INVALID_VALUE, since nothing is filtered here, and the result is raw JSON.
        String responseResult = null;

        Call<ResponseBody> call = retrofit.create(ApiServer.class).getContinent(pageNum, pageSize, language);

        try {
            Response<ResponseBody> response = call.execute();
            if (response.isSuccessful()) {
                responseResult = response.body().string();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return responseResult;
    }

    /**
     * 获取国家
     *
     * @param continentId
     * @param pageNum
     * @param pageSize
     * @param language
     * @param countryName
     * @return
     */
    public String getCountry(String continentId, int pageNum, int pageSize, String language, String countryName) {
        // continentId is a String here but a long in getCountryInfo. All five values are forwarded
        // unchanged, including a null or empty countryName.
        String responseResult = null;

        Call<ResponseBody> call = retrofit.create(ApiServer.class).getCountry(continentId, pageNum, pageSize, language, countryName);

        try {
            Response<ResponseBody> response = call.execute();
            if (response.isSuccessful()) {
                responseResult = response.body().string();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return responseResult;
    }

    /**
     * 获取所有地区
     *
     * @param addressName
     * @param language
     * @return
     */
    public String getAllPlace(String addressName, String language) {
        String responseResult = null;
        // Both arguments are forwarded unchanged. An IOException is only printed, so the method
        // returns null.
        Call<ResponseBody> call = retrofit.create(ApiServer.class).getAllPlace(addressName, language);
        try {
            Response<ResponseBody> response = call.execute();
            if (response.isSuccessful()) {
                responseResult = response.body().string();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return responseResult;
    }

    /**
     * 获取地区
     *
     * @param continentId
     * @param countryId
     * @param pageNum
     * @param pageSize
     * @param language
     * @param areaName
     * @return
     */
    public String getArea(String continentId, String countryId, int pageNum, int pageSize, String language, String areaName) {
        // Both ids are strings and every argument is forwarded unchanged. Returns raw text or
        // null.
        String responseResult = null;
        Call<ResponseBody> call = retrofit.create(ApiServer.class).getArea(continentId, countryId, pageNum, pageSize, language, areaName);
        try {
            Response<ResponseBody> response = call.execute();
            if (response.isSuccessful()) {
                responseResult = response.body().string();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return responseResult;
    }

    /**
     * 第三方登录注册
     *
     * @param newRegisterBody
     * @param baseObserver
     */
    public void goToThirdRegister(NewRegisterBody newRegisterBody, BaseObserver baseObserver) {
        // The caller-built NewRegisterBody is sent as is; nothing here fills in or checks its
        // fields.
        Observable<ResponseBodyBean> responseObservable = retrofit.create(ApiServer.class).thirdRegister(newRegisterBody);
        responseObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * 添加分组
     *
     * @param bean
     */
    public void addGroup(AddGroupBean bean, BaseObserver baseObserver) {
        // A null bean returns before anything is sent, so the observer gets no callback at all,
        // neither success nor error.
        if (bean == null) {
            return;
        }
        // A parentId of -1 is left out of the map. userId and the three location ids are always
        // put.
        Map<String, Long> map1 = new HashMap<>();
        map1.put("userId", bean.getUserId());
        if (bean.getParentId() != -1) {
            map1.put("parentId", bean.getParentId());
        }
        map1.put("continentId", bean.getContinentId());
        map1.put("countryId", bean.getCountryId());
        map1.put("areaId", bean.getAreaId());

        // groupName is passed as its own argument, outside the id map.
        Observable<ResponseBodyBean> resultObservable = retrofit.create(ApiServer.class).addGroup(bean.getGroupName(), map1);
        resultObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * 获取同级别的分组
     *
     * @param userId
     * @param parentId
     * @return
     */
    public void getSameLevelGroupList(long userId, long parentId, String netType, BaseObserver<ResSerializableBean<ArrayList<GroupBean>>> baseObserver) {
        // A parentId of -1 becomes a null Long; any other value, 0 included, is sent. For example,
        // parentId 12 sends 12, while parentId -1 passes null.
        Long pid = null;
        if (parentId != -1) {
            pid = parentId;
        }
        Observable<ResSerializableBean<ArrayList<GroupBean>>> responseResultObservable = retrofit.create(ApiServer.class).getSameLevelGroupList(userId, pid, netType);
        responseResultObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * 重命名分组
     *
     * @param groupId
     * @param groupName
     * @param userId
     * @return
     */
    public void renameGroup(long groupId, String groupName, long userId, BaseObserver baseObserver) {
        // All three values are forwarded unchanged; the new name is not checked for emptiness.
        Observable<ResponseBodyBean> responseResultObservable = retrofit.create(ApiServer.class).renameGroup(groupId, groupName, userId);
        responseResultObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * 删除分组
     *
     * @param userId
     * @param groupId
     * @return
     */
    public void deleteGroup(long userId, long groupId, BaseObserver baseObserver) {
        // userId comes first here, the reverse of renameGroup, which takes groupId before userId.
        Observable<ResponseBodyBean> responseResultObservable = retrofit.create(ApiServer.class).deleteGroup(userId, groupId);
        responseResultObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * 新增设备
     *
     * @param bean
     * @return
     */
    public void addDevice(AddDeviceBean bean, BaseObserver<ResSerializableBean<Long>> baseObserver) {
        // Some string fields are always put, even when null: deviceName, virtualImei and deviceNo.
        // The optional ones are added only when non-empty; for example, an empty btMac is left out
        // instead of sent as "". The bean must be non-null.
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(bean.getBtMac())) {
            map.put("btMac", bean.getBtMac());
        }
        map.put("deviceName", bean.getDeviceName());
        map.put("virtualImei", bean.getVirtualImei());
        map.put("deviceNo", bean.getDeviceNo());
        if (!TextUtils.isEmpty(bean.getDevicePwd())) {
            map.put("devicePwd", bean.getDevicePwd());
        }
        if (!TextUtils.isEmpty(bean.getDeviceType())) {
            map.put("deviceType", bean.getDeviceType());
        }
        if (!TextUtils.isEmpty(bean.getLat())) {
            map.put("lat", bean.getLat());
        }
        if (!TextUtils.isEmpty(bean.getLng())) {
            map.put("lng", bean.getLng());
        }
        if (!TextUtils.isEmpty(bean.getTimeZone())) {
            map.put("timeZone", bean.getTimeZone());
        }
        if (!TextUtils.isEmpty(bean.getVersion())) {
            map.put("version", bean.getVersion());
        }
        if (!TextUtils.isEmpty(bean.getHostName())) {
            map.put("hostName", bean.getHostName());
        }
        if (!TextUtils.isEmpty(bean.getNetType())) {
            map.put("netType", bean.getNetType());
        }

        // The three location ids and userId are always put. deviceId and typeId are skipped when
        // they equal NetConfig.INVALID_VALUE, so a bean left at that value sends neither key.
        Map<String, Long> map1 = new HashMap<>();
        map1.put("continentId", bean.getContinentId());
        map1.put("countryId", bean.getCountryId());
        map1.put("areaId", bean.getAreaId());
        if (bean.getDeviceId() != NetConfig.INVALID_VALUE) {
            map1.put("deviceId", bean.getDeviceId());
        }
        if (bean.getTypeId() != NetConfig.INVALID_VALUE) {
            map1.put("typeId", bean.getTypeId());
        }
        map1.put("userId", bean.getUserId());

        // The last argument is 1 when Utils.getLocalCountryIsChina() returns true and 0 otherwise,
        // evaluated on the calling thread while the request is built. relType goes through
        // unchanged, and a Long comes back inside ResSerializableBean.
        Observable<ResSerializableBean<Long>> resultObservable = retrofit.create(ApiServer.class).addDevice(map, map1, bean.getRelType(), Utils.getLocalCountryIsChina() ? 1 : 0);
        resultObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * 获取用户详细信息
     *
     * @param userId
     * @return
     */
    public void getUserInfo(long userId, String language, BaseObserver baseObserver) {
        // The reply type is ResponseBodyBean of UserInfoBean, but the observer is a raw
        // BaseObserver, so the compiler does not check that the two match.
        Observable<ResponseBodyBean<UserInfoBean>> responseResultObservable = retrofit.create(ApiServer.class).getUserInfo(userId, language);
        responseResultObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * 获取通行证信息
     */
    public void getPassInfo(BaseObserver<ResSerializableBean<PassInfoBean>> observer) {
        // Chains straight onto the created service. No arguments are sent from this method.
        retrofit.create(ApiServer.class).getPassInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 通过邮箱获取用户详细信息
     *
     * @param email
     * @return
     */
    public void getUserInfoByEmail(String email, String language, BaseObserver<ResponseBodyBean<UserInfoBean>> baseObserver) {
        // email and language are forwarded unchanged. The reply has the same UserInfoBean shape as
        // getUserInfo, so one observer type serves both.
        Observable<ResponseBodyBean<UserInfoBean>> responseResultObservable = retrofit.create(ApiServer.class).getUserInfoByEmail(email, language);
        responseResultObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * 修改用户信息
     *
     * @param userId
     * @param updateUserInfoBean
     * @return
     */
    public void updateUserInfo(long userId, UpdateUserInfoBean updateUserInfoBean, BaseObserver baseObserver) {
        // All four text fields are put without the empty checks used by the optional maps
        // elsewhere, so null or empty values are passed on as they are.
        Map<String, String> map = new HashMap<>();
        map.put("userName", updateUserInfoBean.getUserName());
        map.put("email", updateUserInfoBean.getEmail());
        map.put("name", updateUserInfoBean.getName());
        map.put("phone", updateUserInfoBean.getPhone());

        // The three location ids are always sent, in a separate Long map from the text fields.
        Map<String, Long> locationMap = new HashMap<>();
        locationMap.put("continentId", updateUserInfoBean.getContinentId());
        locationMap.put("countryId", updateUserInfoBean.getCountryId());
        locationMap.put("areaId", updateUserInfoBean.getAreaId());

        Observable<ResponseBodyBean> responseResultObservable = retrofit.create(ApiServer.class).updateUserInfo(userId, map, locationMap);
        responseResultObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * 删除用户
     */
    public void deleteUser(BaseObserver observer) {
        // No user id is passed from here, and the observer is raw.
        retrofit.create(ApiServer.class).deleteUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取大洲信息
     *
     * @param continentName
     * @param pageNum
     * @param pageSize
     * @param language
     * @return
     */
    public void getContinentInfo(String continentName, int pageNum, int pageSize, String language, BaseObserver<ResListBean<ContinentBean>> observer) {
        // continentName is optional, and paging values are sent only when they differ from
        // NetConfig.INVALID_VALUE. An empty name with INVALID_VALUE for both page values leaves
        // both maps empty, so only language carries a value.
        Map<String, String> stringMap = new HashMap<>();
        if (!TextUtils.isEmpty(continentName)) {
            stringMap.put("continentName", continentName);
        }
        Map<String, Integer> intMap = new HashMap<>();
        if (pageNum != NetConfig.INVALID_VALUE) {
            intMap.put("pageNum", pageNum);
        }
        if (pageSize != NetConfig.INVALID_VALUE) {
            intMap.put("pageSize", pageSize);
        }

        Observable<ResListBean<ContinentBean>> observable = retrofit.create(ApiServer.class).getContinentInfo(stringMap, intMap, language);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取国家信息
     *
     * @param continentName
     * @param countryName
     * @param continentId
     * @param pageNum
     * @param pageSize
     * @param language
     * @param observer
     */
    public void getCountryInfo(String continentName, String countryName, long continentId, int pageNum, int pageSize, String language, BaseObserver<ResListBean<CountryBean>> observer) {
        // Three maps split by value type. Names are added only when non-empty, and continentId and
        // the paging values only when not INVALID_VALUE. For example, ("", "abc", INVALID_VALUE,
        // 1, 20, lang) sends countryName=abc, pageNum=1 and pageSize=20, with no continentId.
        Map<String, String> stringMap = new HashMap<>();
        if (!TextUtils.isEmpty(continentName)) {
            stringMap.put("continentName", continentName);
        }
        if (!TextUtils.isEmpty(countryName)) {
            stringMap.put("countryName", countryName);
        }

        Map<String, Long> map1 = new HashMap<>();
        if (continentId != NetConfig.INVALID_VALUE) {
            map1.put("continentId", continentId);
        }

        Map<String, Integer> intMap = new HashMap<>();
        if (pageNum != NetConfig.INVALID_VALUE) {
            intMap.put("pageNum", pageNum);
        }
        if (pageSize != NetConfig.INVALID_VALUE) {
            intMap.put("pageSize", pageSize);
        }

        Observable<ResListBean<CountryBean>> observable = retrofit.create(ApiServer.class).getCountryInfo(stringMap, map1, intMap, language);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取地区信息
     *
     * @param areaName
     * @param countryId
     * @param continentId
     * @param pageNum
     * @param pageSize
     * @param language
     * @param observer
     */
    public void getAreaInfo(String areaName, long countryId, long continentId, int pageNum, int pageSize, String language, BaseObserver<ResListBean<AreaBean>> observer) {
        // Same filtering as getCountryInfo, with areaName as the only name. countryId and
        // continentId are checked separately, so either can be sent without the other.
        Map<String, String> stringMap = new HashMap<>();
        if (!TextUtils.isEmpty(areaName)) {
            stringMap.put("areaName", areaName);
        }

        Map<String, Long> map1 = new HashMap<>();
        if (countryId != NetConfig.INVALID_VALUE) {
            map1.put("countryId", countryId);
        }
        if (continentId != NetConfig.INVALID_VALUE) {
            map1.put("continentId", continentId);
        }

        Map<String, Integer> intMap = new HashMap<>();
        if (pageNum != NetConfig.INVALID_VALUE) {
            intMap.put("pageNum", pageNum);
        }
        if (pageSize != NetConfig.INVALID_VALUE) {
            intMap.put("pageSize", pageSize);
        }

        Observable<ResListBean<AreaBean>> observable = retrofit.create(ApiServer.class).getAreaInfo(stringMap, map1, intMap, language);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 上传用户头像
     *
     * @param userId
     * @param path
     * @return
     */
    public void uploadUserPic(long userId, String path, BaseObserver baseObserver) {
        // The file is not opened here. RequestBody.create(File, MediaType) reads it when the body
        // is written on the io thread, so a missing or unreadable path reaches the observer as an
        // error instead of throwing from this method.
        File file = new File(path);
        RequestBody requestBody = RequestBody.create(file, MediaType.parse("multipart/from-data"));
        // The form part is named "file" and carries the file's own name, the last segment of the
        // path.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);

        Observable<ResSerializableBean<String>> responseResultObservable = retrofit.create(ApiServer.class).uploadUserPic(userId, body);
        responseResultObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * 重置密码
     *
     * @param userId
     * @param oldPass
     * @param newPass
     * @return
     */
    public void resetPwd(long userId, String oldPass, String newPass, BaseObserver<ResponseBodyBean> baseObserver) {
        Observable<ResponseBodyBean> responseBodyBeanObservable = retrofit.create(ApiServer.class).resetPwd(userId, oldPass, newPass);
        responseBodyBeanObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * 提交问题反馈
     *
     * @param userId
     * @param content
     * @param connectInfo
     * @param path
     * @return
     */
    public void commitFeedback(long userId, String content, String connectInfo, String path, BaseObserver<ResponseBodyBean> baseObserver) {
        // The parts list always holds exactly one entry. When path is non-empty, it is the picture
        // under "file"; otherwise it is a part with an empty name and an empty value.
        // ApiServer.feedback therefore never receives an empty list.
        MultipartBody.Part body;
        List<MultipartBody.Part> list = new ArrayList<>();
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            RequestBody requestBody = RequestBody.create(file, MediaType.parse("multipart/from-data"));
            body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
            list.add(body);
        } else {
            body = MultipartBody.Part.createFormData("", "");
            list.add(body);
        }

        Observable<ResponseBodyBean> responseBodyBeanObservable = retrofit.create(ApiServer.class).feedback(userId, content, connectInfo, list);
        responseBodyBeanObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * 通过 AppKey和AppSecret获取新的 Token
     *
     * @return
     */
    public synchronized String getNewToken() throws IOException {
        // Two chained blocking requests on the shared retrofit: the first fetches the app key
        // pair, the second trades it for a token. IOException is thrown to the caller, unlike the
        // String-returning methods above. synchronized makes concurrent callers on this instance
        // wait for each other.
        String newToken = "";
        ApiServer apiServer = retrofit.create(ApiServer.class);
        Call<ResponseBodyBean<AppKeyBean>> bodyCall = apiServer.getAppKey();
        Response<ResponseBodyBean<AppKeyBean>> response = bodyCall.execute();
        ResponseBodyBean<AppKeyBean> appKeyBeanResponseBodyBean = response.body();
        // Retrofit gives a null body() for a non-2xx status. That case falls into the same
        // empty-string result as a reply whose code field is not 200 or whose data is null.
        if (appKeyBeanResponseBodyBean != null && appKeyBeanResponseBodyBean.getCode() == 200 && appKeyBeanResponseBodyBean.getData() != null) {
            Call<ResponseBodyBean<TokenBean>> bodyCall1 = apiServer.getToken(appKeyBeanResponseBodyBean.getData().getAppKey(), appKeyBeanResponseBodyBean.getData().getAppSecret());
            Response<ResponseBodyBean<TokenBean>> response1 = bodyCall1.execute();
            ResponseBodyBean<TokenBean> tokenBeanResponseBodyBean = response1.body();
            if (tokenBeanResponseBodyBean != null && tokenBeanResponseBodyBean.getCode() == 200 && tokenBeanResponseBodyBean.getData() != null) {
                // Only access_token is taken from the TokenBean; if either step fails, the "" set
                // at the start is returned.
                newToken = tokenBeanResponseBodyBean.getData().getAccess_token();
            }
        }
        return newToken;
    }

    /**
     * 获取设备二维码链接
     *
     * @param deviceId
     * @param baseObserver
     */
    public void getDeviceQrCode(long deviceId, BaseObserver<ResSerializableBean<String>> baseObserver) {
        // The QR code arrives as a String link inside ResSerializableBean; no image is fetched
        // here.
        Observable<ResSerializableBean<String>> resultObservable = retrofit.create(ApiServer.class).getDeviceQrCode(deviceId);
        resultObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * 修改设备名称
     *
     * @param deviceId
     * @param deviceNo
     * @return
     */
    public void deviceRename(long deviceId, String deviceNo, String deviceName, String newDeviceName, BaseObserver baseObserver) {
        // Sends the id, the number, the current name and the new name together; none of them is
        // checked here.
        Observable<ResponseBodyBean> observable = retrofit.create(ApiServer.class).deviceRename(deviceId, deviceNo, deviceName, newDeviceName);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * 删除设备
     *
     * @param deviceIds
     * @param userId
     * @return
     */
    public void deleteDevice(long[] deviceIds, long userId, BaseObserver baseObserver) {
        // Several devices go in one request as a long array, and an empty array is still sent.
        Observable<ResponseBodyBean> observable = retrofit.create(ApiServer.class).deleteDevice(deviceIds, userId);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * 修改设备分组
     *
     * @param deviceIds
     * @param groupId
     * @param userId
     * @param oldGroupId
     * @param oldUserId
     * @return
     */
    public void switchGroup(String deviceIds, long groupId, long userId, long oldGroupId, long oldUserId, BaseObserver baseObserver) {
        // deviceIds is a single String here, unlike deleteDevice's long array. The old group and
        // user ids are sent alongside the new ones.
        Observable<ResponseBodyBean> observable = retrofit.create(ApiServer.class).switchGroup(deviceIds, groupId, userId, oldGroupId, oldUserId);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * 获取设备详细信息
     *
     * @param deviceId
     * @return
     */
    public void getDeviceDetail(long deviceId, BaseObserver baseObserver) {
        // The result arrives as a ResponseBodyBean of DeviceDetailBean, to a raw observer.
        Observable<ResponseBodyBean<DeviceDetailBean>> observable = retrofit.create(ApiServer.class).getDeviceDetail(deviceId);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * 获取设备工作状态
     *
     * @param deviceId
     * @param userId
     * @return
     */
    public void getDeviceWorkStatus(long deviceId, long userId, BaseObserver<ResponseBodyBean<DeviceWorkStatusBean>> baseObserver) {
        // Parsed counterpart of getDeviceWorkStatusSec: no isOpenPage, and the reply arrives as a
        // DeviceWorkStatusBean on the main thread.
        Observable<ResponseBodyBean<DeviceWorkStatusBean>> observable = retrofit.create(ApiServer.class).getDeviceWorkStatus(deviceId, userId);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * 宠物屋开关机
     *
     * @param deviceId
     * @param userId
     * @param onOff
     * @return
     */
    public void deviceOnOff(long deviceId, long userId, int onOff, BaseObserver<ResponseBodyBean> baseObserver) {
        // Uses the shared deviceSwitch endpoint, where the single key in intMap picks what is
        // switched. This method sends onOff. The lamp, fan, radar mode and air pump methods send
        // lamp, fan, radarWorkMode or airPump instead; for example, deviceFanSwitch(7, 3, 1, o)
        // sends {fan=1}.
        Map<String, Integer> intMap = new HashMap<>();
        intMap.put("onOff", onOff);
        Observable<ResponseBodyBean> observable = retrofit.create(ApiServer.class).deviceSwitch(deviceId, userId, intMap);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * 宠物屋开关机 返回json串
     *
     * @param deviceId
     * @param userId
     * @param onOff
     * @return
     */
    public String deviceNewOnOff(long deviceId, long userId, int onOff) {
        // Blocking form of deviceOnOff on a different endpoint, deviceNewSwitch. It returns raw
        // JSON, or null on a non-2xx status or IOException.
        String responseResult = null;
        Map<String, Integer> intMap = new HashMap<>();
        intMap.put("onOff", onOff);
        Call<ResponseBody> call = retrofit.create(ApiServer.class).deviceNewSwitch(deviceId, userId, intMap);
        try {
            Response<ResponseBody> response = call.execute();
            if (response.isSuccessful()) {
                responseResult = response.body().string();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return responseResult;
    }

    /**
     * 单灯远程开关
     *
     * @param deviceId
     * @param userId
     * @param lamp
     * @param baseObserver
     */
    public void deviceLampSwitch(long deviceId, long userId, int lamp, BaseObserver<ResponseBodyBean> baseObserver) {
        // Same endpoint as deviceOnOff, but the map holds only the lamp key, so no other switch
        // value is in the request.
        Map<String, Integer> intMap = new HashMap<>();
        intMap.put("lamp", lamp);
        Observable<ResponseBodyBean> observable = retrofit.create(ApiServer.class).deviceSwitch(deviceId, userId, intMap);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * 单风扇开关
     *
     * @param deviceId
     * @param userId
     * @param fan
     * @param baseObserver
     */
    public void deviceFanSwitch(long deviceId, long userId, int fan, BaseObserver<ResponseBodyBean> baseObserver) {
        // Only the fan key is sent, on the same deviceSwitch endpoint as the other single-switch
        // methods.
        Map<String, Integer> intMap = new HashMap<>();
        intMap.put("fan", fan);
        Observable<ResponseBodyBean> observable = retrofit.create(ApiServer.class).deviceSwitch(deviceId, userId, intMap);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * 雷达设备模式开关
     *
     * @param deviceId
     * @param userId
     * @param radarWorkMode
     * @param baseObserver
     */
    public void radarModeSwitch(long deviceId, long userId, int radarWorkMode, BaseObserver<ResponseBodyBean> baseObserver) {
        // radarWorkMode travels as the only map key on the shared deviceSwitch endpoint, passed
        // through unchanged.
        Map<String, Integer> intMap = new HashMap<>();
        intMap.put("radarWorkMode", radarWorkMode);
        Observable<ResponseBodyBean> observable = retrofit.create(ApiServer.class).deviceSwitch(deviceId, userId, intMap);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * 读取雷达设备下周工作状态
     *
     * @param deviceId
     * @param userId
     * @param baseObserver
     */
    public void readRadarWorkSetting(long deviceId, long userId, BaseObserver<ResListBean<WeekWorkTimeBean>> baseObserver) {
        // Returns the same ResListBean of WeekWorkTimeBean shape as getWeekWorkTime, but takes no
        // week argument.
        Observable<ResListBean<WeekWorkTimeBean>> observable = retrofit.create(ApiServer.class).readRadarWorkSetting(deviceId, userId);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * 增氧泵开关
     *
     * @param deviceId
     * @param userId
     * @param airPump
     * @param baseObserver
     */
    public void deviceAirPumpSwitch(long deviceId, long userId, int airPump, BaseObserver<ResponseBodyBean> baseObserver) {
        // Only the airPump key is sent, on the shared deviceSwitch endpoint.
        Map<String, Integer> intMap = new HashMap<>();
        intMap.put("airPump", airPump);
        Observable<ResponseBodyBean> observable = retrofit.create(ApiServer.class).deviceSwitch(deviceId, userId, intMap);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * 获取周工作时间
     *
     * @param deviceId
     * @param userId
     * @param week
     * @return
     */
    public void getWeekWorkTime(long deviceId, long userId, int week, BaseObserver<ResListBean<WeekWorkTimeBean>> baseObserver) {
        // week is forwarded as given, with no INVALID_VALUE filtering as in readDeviceInfo.
        Observable<ResListBean<WeekWorkTimeBean>> observable = retrofit.create(ApiServer.class).getWeekWorkTime(deviceId, userId, week);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * 设置周工作时间
     *
     * @param workTimeReqBean
     * @return
     */
    public void setWeekWorkTime(WorkTimeReqBean workTimeReqBean, BaseObserver<ResponseBodyBean> baseObserver) {
        // The caller-built WorkTimeReqBean is sent whole, and the observer receives a plain
        // ResponseBodyBean.
        Observable<ResponseBodyBean> observable = retrofit.create(ApiServer.class).setWeekWorkTime(workTimeReqBean);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * Blocking form of setWeekWorkTime on the setWeekWorkTimeNew endpoint. It sends the same
     * WorkTimeReqBean but returns the raw reply text, or null on a non-2xx status or IOException,
     * so it must run off the main thread.
     */
    public String setWeekWorkTimeNew(WorkTimeReqBean weekWorkTimeBeans) {
        String responseResult = null;
        Call<ResponseBody> call = retrofit.create(ApiServer.class).setWeekWorkTimeNew(weekWorkTimeBeans);
        try {
            Response<ResponseBody> response = call.execute();
            if (response.isSuccessful()) {
                responseResult = response.body().string();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return responseResult;
    }

    /**
     * Sends the whole list of radar settings in one blocking request; an empty list is sent as is.
     * Returns raw text or null.
     */
    public String saveRadarWorkSetting(List<RadarSettingBean> radarSettingBeans) {
        String responseResult = null;
        Call<ResponseBody> call = retrofit.create(ApiServer.class).saveRadarWorkSetting(radarSettingBeans);
        try {
            Response<ResponseBody> response = call.execute();
            if (response.isSuccessful()) {
                responseResult = response.body().string();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return responseResult;
    }

    /**
     * 批量设置设备总开关
     *
     * @param batchSetDeviceSwitch
     * @param baseObserver
     * @return
     */
    public void batchSetDeviceOnOff(BatchSetDeviceSwitch batchSetDeviceSwitch, BaseObserver<ResponseBodyBean> baseObserver) {
        // Batch switching does not use deviceOnOff's single-key map; the caller-built
        // BatchSetDeviceSwitch object is sent whole.
        Observable<ResponseBodyBean> observable = retrofit.create(ApiServer.class).batchSetDeviceSwitch(batchSetDeviceSwitch);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * 批量设置设备灯开关
     *
     * @param batchSetLamp
     * @param baseObserver
     * @return
     */
    public void batchSetDeviceLampSwitch(BatchSetLamp batchSetLamp, BaseObserver<ResponseBodyBean> baseObserver) {
        // The BatchSetLamp object goes to the endpoint method named batchSeLamp without changes.
        Observable<ResponseBodyBean> observable = retrofit.create(ApiServer.class).batchSeLamp(batchSetLamp);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * 批量设置设备风扇开关
     *
     * @param batchSetFan
     * @param baseObserver
     * @return
     */
    public void batchSetDeviceFanSwitch(BatchSetFan batchSetFan, BaseObserver<ResponseBodyBean> baseObserver) {
        // Sends the BatchSetFan object unchanged; the result arrives on the main thread.
        Observable<ResponseBodyBean> observable = retrofit.create(ApiServer.class).batchSetFan(batchSetFan);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * 批量设置设备增氧泵开关
     *
     * @param batchSetAirPump
     * @param baseObserver
     * @return
     */
    public void batchSetDeviceAirPumpSwitch(BatchSetAirPump batchSetAirPump, BaseObserver<ResponseBodyBean> baseObserver) {
        // Sends the BatchSetAirPump object unchanged; the result arrives on the main thread.
        Observable<ResponseBodyBean> observable = retrofit.create(ApiServer.class).batchSetAirPump(batchSetAirPump);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * 批量设置周工作时间
     *
     * @param workTimeReqBean
     * @param baseObserver
     * @return
     */
    public void batchSetWeekWorkTime(WorkTimeBatchReqBean workTimeReqBean, BaseObserver<ResponseBodyBean> baseObserver) {
        // The batch form takes a WorkTimeBatchReqBean, not the WorkTimeReqBean used by
        // setWeekWorkTime.
        Observable<ResponseBodyBean> observable = retrofit.create(ApiServer.class).batchSetWeekWorkTime(workTimeReqBean);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * 根据分组Id获取分组下设备
     *
     * @param groupId
     * @param pageNum
     * @param pageSize
     * @return
     */
    public void getDeviceListByGroupId(long groupId, int pageNum, int pageSize, BaseObserver baseObserver) {
        // Paging values are passed unchecked, unlike getSimCardGroupList. The result is a
        // DataListBean page of DeviceDetailBean.
        Observable<ResponseBodyBean<DataListBean<DeviceDetailBean>>> observable = retrofit.create(ApiServer.class).getDevicesByGroupId(groupId, pageNum, pageSize);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * 获取已添加的设备的IMEI
     *
     * @param userId
     * @param baseObserver
     */
    public void getAddedDeviceMac(long userId, BaseObserver<ResSerializableBean<String[]>> baseObserver) {
        // The reply is a plain String array, so the observer gets no per-device objects.
        Observable<ResSerializableBean<String[]>> observable = retrofit.create(ApiServer.class).getAddedDeviceMac(userId);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * 根据设备名称或者设备 IMEI 模糊搜索设备
     *
     * @param userId
     * @param keyword
     * @param baseObserver
     */
    public void searchDevice(long userId, String keyword, BaseObserver baseObserver) {
        // keyword is sent as given, even when empty. Matches come back in the same DeviceTree list
        // shape that getGroupList uses.
        Observable<ResSerializableBean<ArrayList<DeviceTree>>> observable = retrofit.create(ApiServer.class).searchDevice(userId, keyword);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * 获取消息列表
     *
     * @param userId
     * @param keyword
     * @param msgType
     * @param pageNum
     * @param pageSize
     * @param baseObserver
     */
    public void getMsgList(long userId, String keyword, String msgType, int pageNum, int pageSize, BaseObserver<ResponseBodyBean<MsgListBean>> baseObserver) {
        // keyword and msgType are dropped when null or empty. pageNum and pageSize are always
        // sent, even when they equal NetConfig.INVALID_VALUE.
        Map<String, String> map1 = new HashMap<>();
        if (!TextUtils.isEmpty(keyword)) {
            map1.put("keyword", keyword);
        }
        if (!TextUtils.isEmpty(msgType)) {
            map1.put("msgType", msgType);
        }
        Observable<ResponseBodyBean<MsgListBean>> observable = retrofit.create(ApiServer.class).getMsgList(userId, map1, pageNum, pageSize);
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * 获取消息详情
     *
     * @param msgId
     * @param baseObserver
     */
    public void getMsgDetail(long msgId, BaseObserver<ResponseBodyBean<MsgBean>> baseObserver) {
        Observable<ResponseBodyBean<MsgBean>> observable = retrofit.create(ApiServer.class).getMsgDetail(msgId);
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * 批量设置消息已读或删除
     *
     * @param msgIds
     * @param userId
     * @param operate
     * @param baseObserver
     */
    public void setMsgReadDel(long[] msgIds, long userId, int operate, BaseObserver<ResponseBodyBean> baseObserver) {
        // operate is passed through untouched and applies to every id in the array in one request.
        Observable<ResponseBodyBean> observable = retrofit.create(ApiServer.class).setMsgReadDel(msgIds, userId, operate);
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * 读取设备配置信息
     *
     * @param deviceId
     * @param week
     * @param command
     * @param baseObserver
     */
    public void readDeviceInfo(long deviceId, int week, String command, BaseObserver<ResponseBodyBean> baseObserver) {
        // week is sent only when it differs from NetConfig.INVALID_VALUE, so a call without a day
        // leaves the map empty. command is forwarded as is.
        Map<String, Integer> map1 = new HashMap<>();
        if (week != NetConfig.INVALID_VALUE) {
            map1.put("week", week);
        }

        Observable<ResponseBodyBean> observable = retrofit.create(ApiServer.class).readDeviceInfo(deviceId, map1, command);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * 获取售后信息
     *
     * @param deviceId
     * @param baseObserver
     */
    public void getAfterSaleInfo(long deviceId, BaseObserver<ResponseBodyBean<AfterSaleBean>> baseObserver) {
        // One device id in; the AfterSaleBean result arrives on the main thread.
        Observable<ResponseBodyBean<AfterSaleBean>> observable = retrofit.create(ApiServer.class).getAfterSaleInfo(deviceId);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * 用户提交设备售后
     *
     * @param afterSaleBean
     * @param oilDate
     * @param imgPathList
     * @param baseObserver
     */
    public void commitAfterSale(AfterSaleBean afterSaleBean, String oilDate, List<String> imgPathList, BaseObserver<ResponseBodyBean> baseObserver) {
        // Each image path becomes its own part, all named "files", in list order. A null or empty
        // list adds one empty placeholder part instead, so the parts list is never empty. Files
        // are read only when the request body is written.
        MultipartBody.Part body;
        List<MultipartBody.Part> list1 = new ArrayList<>();
        if (imgPathList != null && !imgPathList.isEmpty()) {
            for (String path : imgPathList) {
                File file = new File(path);
                RequestBody requestBody = RequestBody.create(file, MediaType.parse("multipart/from-data"));
                body = MultipartBody.Part.createFormData("files", file.getName(), requestBody);
                list1.add(body);
            }
        } else {
            body = MultipartBody.Part.createFormData("", "");
            list1.add(body);
        }

        // afterSaleBean must be non-null; its four ids are boxed into Long entries and always
        // sent.
        Map<String, Long> map1 = new HashMap<>();
        map1.put("deviceId", afterSaleBean.getDeviceId());
        map1.put("groupId", afterSaleBean.getGroupId());
        map1.put("userId", afterSaleBean.getUserId());
        map1.put("typeId", afterSaleBean.getTypeId());

        // The three oil values are always sent as Integer entries, whatever their value.
        Map<String, Integer> map2 = new HashMap<>();
        map2.put("beforeOil", afterSaleBean.getBeforeOil());
        map2.put("afterOil", afterSaleBean.getAfterOil());
        map2.put("addOil", afterSaleBean.getAddOil());

        Map<String, String> map3 = new HashMap<>();
        // oilName is added only when non-empty. salesNo and faultDesc are always put, and addDate
        // comes from the oilDate argument, not from the bean.
        if (!TextUtils.isEmpty(afterSaleBean.getOilName()))
            map3.put("oilName", afterSaleBean.getOilName());

        map3.put("salesNo", afterSaleBean.getSalesNo());
        map3.put("faultDesc", afterSaleBean.getFaultDesc());
        map3.put("addDate", oilDate);

        Observable<ResponseBodyBean> observable = retrofit.create(ApiServer.class).commitAfterSale(map1, map2, map3, list1);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * 油量校准
     *
     * @param deviceId
     * @param action
     * @param userId
     * @param baseObserver
     */
    public void oilCalibration(long deviceId, int action, long userId, BaseObserver<ResponseBodyBean> baseObserver) {
        // deviceId, action and userId are forwarded unchanged; the observer receives a plain
        // ResponseBodyBean.
        Observable<ResponseBodyBean> observable = retrofit.create(ApiServer.class).oilCalibration(deviceId, action, userId);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * 多传感器油量校准
     *
     * @param deviceId
     * @param action
     * @param userId
     * @param index
     * @param baseObserver
     */
    public void multiOilCalibration(long deviceId, int action, long userId, int index, BaseObserver<ResponseBodyBean> baseObserver) {
        // Sends the same three values as oilCalibration plus index, on its own multiOilCalibration
        // endpoint.
        Observable<ResponseBodyBean> observable = retrofit.create(ApiServer.class).multiOilCalibration(deviceId, action, userId, index);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }
}
