/*
 * Retrofit service interface for the app's HTTP endpoints: account and third-party login, profile,
 * device groups and devices, switch and work-time control, location lookup, messages, OTA
 * versions, SIM-card plans and payment. Methods returning an Observable of ResponseBodyBean,
 * ResSerializableBean or ResListBean fit BaseObserver, whose onNext recognises exactly these three
 * wrappers and checks their code. Methods returning Call bypass that observer, so the caller runs
 * the call and reads the raw ResponseBody or typed body itself. Form posts combine fixed @Field
 * parameters with @FieldMap maps, and GETs combine @Query with @QueryMap, so callers pick optional
 * keys by what they put in the maps.
 */
package com.synero.lot.android.net;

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
import com.synero.lot.android.model.net.LoginNewVO;
import com.synero.lot.android.model.net.MailBindBody;
import com.synero.lot.android.model.net.MsgBean;
import com.synero.lot.android.model.net.MsgListBean;
import com.synero.lot.android.model.net.NewRegisterBody;
import com.synero.lot.android.model.net.PassInfoBean;
import com.synero.lot.android.model.net.PayForResult;
import com.synero.lot.android.model.net.PayRecord;
import com.synero.lot.android.model.net.PayRecordBody;
import com.synero.lot.android.model.net.RadarSettingBean;
import com.synero.lot.android.model.net.ResListBean;
import com.synero.lot.android.model.net.ResSerializableBean;
import com.synero.lot.android.model.net.ResponseBodyBean;
import com.synero.lot.android.model.net.SimCardDetail;
import com.synero.lot.android.model.net.ThirdLoginBody;
import com.synero.lot.android.model.net.ThirdLoginGetInforBody;
import com.synero.lot.android.model.net.TokenBean;
import com.synero.lot.android.model.net.UserInfoBean;
import com.synero.lot.android.model.net.WeekWorkTimeBean;
import com.synero.lot.android.model.net.WorkTimeBatchReqBean;
import com.synero.lot.android.model.net.WorkTimeReqBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ApiServer {

    /**
     * 注册
     * @param fieldMap
     * @return
     */
    @FormUrlEncoded
    @POST("v1/app/user/v2/register")
    Observable<ResponseBodyBean> register(@FieldMap Map<String ,String> fieldMap, @FieldMap Map<String ,Long> fieldLongMap);

    /**
     * 登录
     * @param fieldMap
     * @return
     */
    @FormUrlEncoded
    @POST("v1/app/user/newLogin")
    Observable<ResSerializableBean<LoginNewVO>> login(@FieldMap Map<String ,String> fieldMap);

    /**
     * 邮箱找回登录密码
     * @param mail 邮箱
     *   @param language 语言
     * @return
     */
    @FormUrlEncoded
    @POST("v1/app/user/forgetPwd")
    Observable<ResponseBodyBean> forgetPassword(@Field("email")String mail, @Field("language")String language);


    /**
     * 上传用户反馈
     * @return
     */
    @Multipart
    @POST("v1/app/system/question")
    Observable<ResponseBodyBean> feedback(@Query("userId")long userId, @Query("title")String title, @Query("content")String content,@Part List<MultipartBody.Part> parts);


    /**
     * 重置密码
     * @param Id
     * @return
     */
    @FormUrlEncoded
    @POST("v1/app/user/resetPwd/{userId}")
    Observable<ResponseBodyBean> resetPwd(@Path("userId")long Id, @Field("oldPwd") String oldPwd, @Field("newPwd")String newPwd);


    //用户相关信息-------------开始
    /**
     * 通过email获取用户信息
     * @param
     * @return
     */
    @FormUrlEncoded
    @POST("v1/app/user/email")
    Observable<ResponseBodyBean<UserInfoBean>> getUserInfoByEmail(@Field("email")String email, @Field("language") String language);



    /**
     * 用户注销
     * @return
     */
    @POST("v1/app/user/delUser ")
    Observable<ResSerializableBean<String>> deleteUser();

    /**
     * 设置获取用户基本信息
     * @param Id
     * @return
     */
    @GET("v1/app/user/{userId}")
    Observable<ResponseBodyBean<UserInfoBean>> getUserInfo(@Path("userId")long Id, @Query("language") String language);

    /**
     * 更新用户的基本信息
     * @param id
     * @param fieldMap
     * @return
     */
    @FormUrlEncoded
    @POST("v1/app/user/maintain/{userId}")
    Observable<ResponseBodyBean> updateUserInfo(@Path("userId")long id, @FieldMap Map<String ,String> fieldMap, @FieldMap Map<String ,Long> fieldLongMap);


    /**
     * 上传用户的头像
     * @param id
     * @param part
     * @return
     */
    @Multipart
    @POST("v1/app/user/avatar/{userId}")
    Observable<ResSerializableBean<String>> uploadUserPic(@Path("userId")long id, @Part MultipartBody.Part part);

    //------------用户相关信息-----------结束

    //设备分组相关信息增加
    /**
     * 设备分组列表
     * @param id
     * @return
     */
    @GET("v1/app/device/listAll/{userId}")
    Observable<ResSerializableBean<ArrayList<DeviceTree>>> getGroupList(@Path("userId")long id, @Query("deviceName") String deviceName, @Query("netType") String netType, @Query("pageNum") int pageNum,
                                                                        @Query("pageSize") int pageSize);

    /**
     * 获取分组下的设备
     * @param id 所属的分组id
     * @return
     */
    @GET("v1/app/device/listRemain/{groupId}")
    Observable<ResponseBodyBean<DataListBean<DeviceDetailBean>>> getDevicesByGroupId(@Path("groupId") long id, @Query("pageNum")int pageNum, @Query("pageSize") int pageSize);

    /**
     * 获取同级组列表
     * @param id
     * @param parentGroupId  分组的上一级的组id
     * @param netType
     * @return
     */
    @GET("v1/app/device/getGroupNameTree/{userId}")
    Observable<ResSerializableBean<ArrayList<GroupBean>>> getSameLevelGroupList(@Path("userId") long id, @Query("parentGroupId") Long parentGroupId,@Query("netType") String netType);

    /**
     * 用户搜索设备
     * @param id
     * @param deviceName  设备名称
     * @return
     */
    @GET("v1/app/device/searchListAll/{userId}")
    Observable<ResSerializableBean<ArrayList<DeviceTree>>> searchDevice(@Path("userId") long id, @Query("deviceName") String deviceName);

    /**
     * 设备添加分组
     * @param groupName 组名
     * @param map 新增分组,所需要的数据列表
     * @return
     */
    @FormUrlEncoded
    @POST("v1/app/device/group")
    Observable<ResponseBodyBean> addGroup(@Field("groupName") String groupName, @FieldMap Map<String ,Long> map);

    /**
     * 重命名分组
     * @param groupId 组名Id
     * @param groupName 重命名组名
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("v1/app/device/group/{groupId}")
    Observable<ResponseBodyBean> renameGroup(@Path("groupId") long groupId, @Field("groupName")  String groupName,@Field("userId") long id);

    /**
     * 删除分组
     * @param groupId
     * @return
     */
    @DELETE("v1/app/device/group/{userId}/{groupId}")
    Observable<ResponseBodyBean> deleteGroup(@Path("userId") long userId,@Path("groupId") long groupId);

    /**
     * 转移分组
     * @param deviceIdStr
     * @param groupId
     * @param userId
     * @param lastGroupId
     * @return
     */
    @FormUrlEncoded
    @POST("v1/app/device/joinGroup")
    Observable<ResponseBodyBean> switchGroup(@Field("deviceIdArr") String deviceIdStr, @Field("groupId") long groupId, @Field("userId") long userId, @Field("oldGroupId") long lastGroupId, @Field("oldUserId") long lastUserId);


    /**
     * 获取app的key.
     * @return
     */
    @GET("v1/app/system/key")
    Call<ResponseBodyBean<AppKeyBean>> getAppKey();

    /**
     * 登录获取Token
     * @param appId
     * @param secret
     * @return
     */
    @GET("v1/app/token")
    Call<ResponseBodyBean<TokenBean>> getToken(@Query("appId")String appId, @Query("secret")String secret);


    //------------------------设备相关信息获取-------------------------
    /**
     * 获取设备的详细信息
     * @param resId 设备id
     * @return
     */
    @GET("v1/app/device/{deviceId}")
    Observable<ResponseBodyBean<DeviceDetailBean>> getDeviceDetail(@Path("deviceId") long resId);

    /**
     * 获取地址列表
     * @param addressName
     * @param language
     * @return
     */
    @GET("v1/app/system/addressList")
    Call<ResponseBody> getAllPlace(@Query("addressName") String addressName, @Query("language") String language);

    /**
     * 获取大洲列表
     * @return
     */
    @GET("v1/app/system/continent")
    Call<ResponseBody> getContinent(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("language") String language);

    /**
     * 根据大洲id获取国家列表
     * @return
     */
    @GET("v1/app/system/country")
    Call<ResponseBody> getCountry(@Query("continentId") String continentId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("language") String language, @Query("countryName") String countryName);

    /**
     * 根据各个条件数据继续往下走
     * @return
     */
    @GET("v1/app/system/area")
    Call<ResponseBody> getArea(@Query("continentId") String continentId, @Query("countryId") String countryId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("language") String language, @Query("areaName") String areaName);

    /**
     * 获取大洲列表
     * @return
     */
    @GET("v1/app/system/continent")
    Observable<ResListBean<ContinentBean>> getContinentInfo(@QueryMap Map<String ,String> stringHashMap, @QueryMap Map<String ,Integer> intMap, @Query("language") String language);

    /**
     * 获取国家列表
     * @return
     */
    @GET("v1/app/system/country")
    Observable<ResListBean<CountryBean>> getCountryInfo(@QueryMap Map<String ,String> stringHashMap, @QueryMap Map<String ,Long> longHashMap, @QueryMap Map<String ,Integer> intMap, @Query("language") String language);

    /**
     * 根据各个条件数据继续往下走
     * @return
     */
    @GET("v1/app/system/area")
    Observable<ResListBean<AreaBean>> getAreaInfo(@QueryMap Map<String ,String> stringMap, @QueryMap Map<String ,Long> longMap, @QueryMap Map<String ,Integer> intMap, @Query("language") String language);

    /**
     * 第三方注册
     *   @param newRegisterBody
     * @return
     */
    @POST("v1/app/user/otherRegister")
    Observable<ResponseBodyBean> thirdRegister(@Body NewRegisterBody newRegisterBody);

    /**
     * 第三方登录
     * @param thirdLoginBody 登录实体
     * @return
     */
    @POST("v1/app/user/otherLogin")
    Call<ResponseBody> goToThirdLogin(@Body ThirdLoginBody thirdLoginBody);

    /**
     * linked in 使用的临时Token
     * @param dataMap
     * @return
     */
    @POST("oauth/v2/accessToken")
    Call<ResponseBody> getLinkedInToken(@QueryMap Map<String, String> dataMap);

    /**
     * 获取LinkedIn个人信息
     * @return
     */
    @GET("v2/me")
    Call<ResponseBody> getLinkedInPersonInfor();


    /**
     * 获取三方邮箱,token
     * @param thirdLoginGetInforBody 登录传递对象
     * @return
     */
    @POST("v1/app/user/getUserByThirdPartyId")
    Call<ResponseBody> getThirdLoginInformation(@Body ThirdLoginGetInforBody thirdLoginGetInforBody);

    /**
     * 用三方邮箱登录后的token更换
     * @return
     */
    @POST("v2/app/refresh/token/")
    Call<ResponseBody> refreshToken(@QueryMap Map<String, String> dataMap);



    /**
     * 使用新的 Access_token换登录需要的token。
     * @return
     */
    @POST("v2/app/elseLoginGetToken/")
    Call<ResponseBody> thirdLoginGetToken(@QueryMap Map<String, String> dataMap);



    /**
     * 第三方账号绑定邮箱
     * @param email
     * @return
     */
    @POST("v1/app/user/idBindEmail")
    Call<ResponseBody> thirdLoginBindMail(@Body MailBindBody email);


    /**
     * 获取新的token
     * @param dataMap
     * @return
     */
    @POST("v2/app/token/")
    Call<ResponseBody> getNewToken(@QueryMap Map<String, String> dataMap);

    /**
     * 获取是否显示手机号码
     * @return
     */
    @GET("v1/app/user/getShowPhone ")
    Call<ResponseBody> getShowPhone();


    //设备添加
    /**
     * 新增设备
     * @param longStringMap  string参数集合
     * @param intStringMap  long 参数集合
     * @return
     */
    @FormUrlEncoded
    @POST("v1/app/device")
    Observable<ResSerializableBean<Long>> addDevice(@FieldMap Map<String ,String> longStringMap, @FieldMap Map<String ,Long> intStringMap, @Field("relType") int relType, @Field("deviceArea") int deviceArea);

    /**
     * 获取app已经添加的MAC地址
     * @param userId  用户id
     * @return
     */
    @GET("v1/app/device/getBtDevice/{userId}")
    Observable<ResSerializableBean<String[]>> getAddedDeviceMac(@Path("userId") long userId);

    //设备详情信息提交
    /**
     * 多个设备的重命名
     * @param deviceId
     * @param deviceNo
     * @param oldName
     * @param newName
     * @return
     */
    @FormUrlEncoded
    @POST("v1/app/device/reNameDevice")
    Observable<ResponseBodyBean> deviceRename(@Field("deviceId")long deviceId,@Field("deviceNo")String deviceNo,@Field("deviceName")String oldName,@Field("newDeviceName")String newName);

    /**
     * 删除多个设备
     * @param deviceId
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("v1/app/device/remove")
    Observable<ResponseBodyBean> deleteDevice(@Field("deviceIds")long[] deviceId,@Field("userId")long userId);

    /**
     * 风扇批量控制
     * @return
     */
    @POST("v1/app/data/batch/newSwitch")
    Observable<ResponseBodyBean> batchSetFan(@Body BatchSetFan batchSetFan);


    /**
     * 设备控制
     * @return
     */
    @POST("v1/app/data/batch/newSwitch")
    Observable<ResponseBodyBean> batchSeLamp(@Body BatchSetLamp batchSetLamp);

    /**
     * 设备控制 气泵批量控制
     * @return
     */
    @POST("v1/app/data/batch/newSwitch")
    Observable<ResponseBodyBean> batchSetAirPump(@Body BatchSetAirPump batchSetAirPump);

    /**
     * 设备控制
     * @return
     */
    @POST("v1/app/data/batch/newSwitch")
    Observable<ResponseBodyBean> batchSetDeviceSwitch(@Body BatchSetDeviceSwitch batchSetDeviceSwitch);



    /**
     * 设置设备对应的开关
     * @return
     */
    @FormUrlEncoded
    @POST("v1/app/data/newSwitch")
    Call<ResponseBody> deviceNewSwitch(@Field("deviceId")  long deviceId, @Field("userId")  long userId, @FieldMap Map<String ,Integer> stringLongMap);

    /**
     * 设备控制
     * @return
     */
    @FormUrlEncoded
    @POST("v1/app/data/switch")
    Observable<ResponseBodyBean> deviceSwitch(@Field("deviceId")  long deviceId, @Field("userId")  long userId,@FieldMap Map<String ,Integer> stringMap);

    /**
     * 控制台读取
     */
    @FormUrlEncoded
    @POST("v1/app/data/read")
    Observable<ResponseBodyBean> readDeviceInfo(@Field("deviceId")  long deviceId,@FieldMap Map<String ,Integer> stringMap,@Field("command") String command);


    /**
     * 设备详情页的控制页面部分
     * @return
     */
    @GET("v1/app/device/work/{deviceId}")
    Observable<ResponseBodyBean<DeviceWorkStatusBean>> getDeviceWorkStatus(@Path("deviceId") long id,@Query("userId") long userId);

    /**
     * 新的设备详情页的控制页面部分
     * @param id
     * @param userId
     * @return
     */
    @GET("v1/app/device/newWork/{deviceId}")
    Call<ResponseBody> getDeviceWorkStatusSec(@Path("deviceId") long id, @Query("userId") long userId,@Query("isOpenPage") long isClickLink);




    //获取多组周工作时间
    /**
     * 获取设备的周工作时间
     * @param resId
     * @param userId
     * @return
     */
    @GET("v1/app/device/newWorkTime/{deviceId}")
    Observable<ResListBean<WeekWorkTimeBean>> getWeekWorkTime(@Path("deviceId") long resId, @Query("userId") long userId, @Query("week") int week);

    /**
     * 通过批量的方式进行设置
     * @return
     */
    @POST("v1/app/data/batch/workSet")
    Observable<ResponseBodyBean> batchSetWeekWorkTime(@Body WorkTimeBatchReqBean workTimeReqBean);


    /**
     * 设置周工作时间
     * @param workTimeReqBean
     * @return
     */
    @POST("v1/app/data/workSet")
    Observable<ResponseBodyBean> setWeekWorkTime(@Body WorkTimeReqBean workTimeReqBean);

    /**
     * 设置周工作时间
     * @param workTimeReqBean
     * @return
     */
    @POST("v1/app/data/workSetApp")
    Call<ResponseBody> setWeekWorkTimeNew(@Body WorkTimeReqBean workTimeReqBean);


    //查询售后信息
    @GET("v1/app/device/sales/{deviceId}")
    Observable<ResponseBodyBean<AfterSaleBean>> getAfterSaleInfo(@Path("deviceId") long resId);
    //提交售后信息(包括图片)
    @Multipart
    @POST("v1/app/device/sales")
    Observable<ResponseBodyBean> commitAfterSale(@QueryMap Map<String ,Long> otherMap,@QueryMap Map<String ,Integer> statusMap,@QueryMap Map<String ,String> mapStr,@Part List<MultipartBody.Part> parts);


    /**
     * 消息
     * @param id
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("v1/app/system/message/{userId}")
    Observable<ResponseBodyBean<MsgListBean>> getMsgList(@Path("userId") long id, @QueryMap Map<String ,String> languageMap, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * Fetches one message by the id placed in the path. When subscribed with BaseObserver, the
     * ResponseBodyBean branch passes the MsgBean from getData to onSuccess on code 200; any other
     * code goes to onFault with the server's code and the message from Utils.getErrorMsg.
     */
    @GET("v1/app/system/messageDetail/{msgId}")
    Observable<ResponseBodyBean<MsgBean>> getMsgDetail(@Path("msgId") long id);





    /**
     * 多消息的删除和标记为已读
     * @param msgIds
     * @param userId
     * @param flag
     * @return
     */
    @FormUrlEncoded
    @POST("v1/app/system/message/msgBatchReadOrRemove")
    Observable<ResponseBodyBean> setMsgReadDel(@Field("msgIds")long[] msgIds,@Field("userId")long userId,@Field("flag")int flag);


    /**
     * 获取版本信息
     * @return
     */
    @GET("v1/app/version/ota")
    Observable<ResSerializableBean<ArrayList<BleVersionBean>>> getBleLastVersion();


    /**
     * 获取设备类型配置
     * @return
     */
    @GET("v1/app/version/deviceType/config")
    Observable<ResSerializableBean<ArrayList<DeviceTypeBean>>> getDeviceTypeConfig();


    /**
     * Returns the device's QR code as a single String inside ResSerializableBean. Through
     * BaseObserver, onSuccess receives the object from getData, the String itself, because that
     * branch forwards the data rather than the wrapper.
     */
    @GET("v1/app/device/qrCode/{deviceId}")
    Observable<ResSerializableBean<String>> getDeviceQrCode(@Path("deviceId") long id);

    /**
     * 获取密码信息
     * @return
     */
    @GET("v1/app/device/getPassInfo")
    Observable<ResSerializableBean<PassInfoBean>> getPassInfo();




    /**
     * 获取物联卡详情
     * @return
     */
    @POST("v1/app/card/detail")
    Observable<ResSerializableBean<ArrayList<SimCardDetail>>> getCardDetail(@Body CardDetailBody cardDetailBody);


    /**
     * 获取流量套餐
     * @return
     */
    @POST("v1/app/card/new/flowPacket")
    Observable<ResSerializableBean<ArrayList<FlowPacket>>> getFlowPackets(@Body FlowPacketBody flowPacketBody);

    /**
     * paypal 支付
     * @return
     */
    @POST("v1/app/card/new/pay")
    Observable<ResSerializableBean<PayForResult>> payForPayPal(@Body CardPayBody payBody);


    /**
     * 获取支付记录
     * @return
     */
    @POST("v1/app/card/payRecord")
    Observable<ResSerializableBean<ArrayList<PayRecord>>> getPayRecordList(@Body PayRecordBody payRecordBody);

    /**
     * 单油嘴矫正
     * @param deviceId
     * @param action
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("v1/app/data/oilValid")
    Observable<ResponseBodyBean> oilCalibration(@Field("deviceId")  long deviceId, @Field("action")  int action, @Field("userId")  long userId);

    /**
     * 多油嘴矫正
     * @param deviceId
     * @param action
     * @param userId
     * @param valveIndex
     * @return
     */
    @FormUrlEncoded
    @POST("v1/app/data/splitOilValid")
    Observable<ResponseBodyBean> multiOilCalibration(@Field("deviceId") long deviceId, @Field("action") int action, @Field("userId") long userId, @Field("bottleNo") int valveIndex);

    /**
     * Posts the whole list of radar settings as one request body, converted by the Retrofit
     * instance's converter, so all entries are saved in a single call. It returns
     * Call<ResponseBody> rather than an Observable, so BaseObserver's code-200 check does not
     * apply: the caller must execute or enqueue the call and inspect the raw body for the server's
     * result.
     */
    @POST("v1/app/data/radarWorkSetting")
    Call<ResponseBody> saveRadarWorkSetting(@Body List<RadarSettingBean> settingBeans);

    /**
     * Reads radar settings back as WeekWorkTimeBean entries, while saveRadarWorkSetting writes
     * RadarSettingBean, so the two directions use different types. Unlike getWeekWorkTime it takes
     * no week parameter. Through BaseObserver a code-200 ResListBean is handed whole to onSuccess,
     * so the caller pulls the list out of the wrapper itself.
     */
    @GET("v1/app/device/radarWorkSetting/{deviceId}")
    Observable<ResListBean<WeekWorkTimeBean>> readRadarWorkSetting(@Path("deviceId") long resId, @Query("userId") long userId);

    /**
     * 多级分组设置的相关操作(包括了设备和组的递归)
     */
    @GET("v1/app/device/simListAll/{userId}")
    Observable<ResSerializableBean<ArrayList<DeviceTree>>> getSimCardGroupList(@Path("userId") long id, @QueryMap Map<String ,String> netTypeMap, @QueryMap Map<String ,Integer> pageMap);
}
