/*
 * Collects the numeric codes the client compares against server replies: 200 for success, business
 * codes mostly in the 13xxx range, a few 5xxxx codes, the 1000x network-level codes, and the HTTP
 * statuses 404 and 504. As interface fields they are implicitly public static final. Every value
 * listed is distinct, so each one can serve as a switch case label.
 */
package com.synero.lot.android.net.config;

/**
 * Despite the ERROR_CODE prefix, several constants such as 13017, 13002, 13004 and 13006 are
 * documented as successful outcomes, so the prefix alone does not mean failure.
 */
public interface ResponseCode {

    //请求成功
    int CODE_SUCCESS = 200;

    //已评论
    int ERROR_CODE_13027 = 13027;
    //未完成
    int ERROR_CODE_13041 = 13041;

    //设备成功被添加到组（群）
    int ERROR_CODE_13017 = 13017;
    //群成功被添加
    int ERROR_CODE_13002 = 13002;
    //群成功被修改
    int ERROR_CODE_13004 = 13004;
    //群成功被删除
    int ERROR_CODE_13006 = 13006;

    /**
     * The 5xxxx values 50000, 50001 and 50005 sit apart from the 13xxx series; only 50000 carries
     * a meaning here, a failed data save.
     */
    int ERROR_CODE_50001 = 50001;

    //用户邮箱已存在
    int ERROR_CODE_13001 = 13001;
    //未登陆或已过期
    int ERROR_CODE_13003 = 13003;
    //登陆已失效
    int ERROR_CODE_13052 = 13052;
    //数据保存失败
    int ERROR_CODE_50000 = 50000;
    int ERROR_CODE_13021 = 13021;

    //邮箱已经存在
    int ERROR_CODE_13005 = 13005;
    //激活邮件已发送
    int ERROR_CODE_13007 = 13007;
    //重置邮件已发送
    int ERROR_CODE_13008 = 13008;
    //验证码错误
    int ERROR_CODE_13009 = 13009;
    //请重试
    int ERROR_CODE_13010 = 13010;
    //用户名或密码错误
    int ERROR_CODE_13013 = 13013;
    //群名或用户名或密码错误
    int ERROR_CODE_13014 = 13014;


    int ERROR_CODE_13025 = 13025;
    //新建工作组失败-已有同名分组
    int ERROR_CODE_13033 = 13033;
    //删除工作组失败-工作组不存在
    int ERROR_CODE_13034 = 13034;
    //更改工作组名称失败-名称在本层级中已存在
    int ERROR_CODE_13035 = 13035;
    //指定mac已存在
    int ERROR_CODE_13036 = 13036;
    //工作组不存在
    int ERROR_CODE_13037 = 13037;
    //工作组结构过多
    int ERROR_CODE_13038 = 13038;
    //工作组中有子工作组存在，无法删除
    int ERROR_CODE_13039 = 13039;
    int ERROR_CODE_13040 = 13040;
    //重复的关联ID
    int ERROR_CODE_13042 = 13042;
    //json解析错误
    int ERROR_CODE_13058 = 13058;
    //绑定失败，所在组已存在邮箱账号
    int ERROR_CODE_13043 = 13043;
    //绑定失败，所在组已存在手机号账号
    int ERROR_CODE_13044 = 13044;
    //请绑定手机号
    int ERROR_CODE_13045 = 13045;
    //第三方登陆失败,google支付账号升级
    int ERROR_CODE_13046 = 13046;
    //支付失败
    int ERROR_CODE_13047 = 13047;
    //支付凭证匹配用户失败
    int ERROR_CODE_13048 = 13048;
    //登陆过期
    int ERROR_CODE_13049 = 13049;
    //verification码已经被验证
    int ERROR_CODE_13050 = 13050;
    //verification码不存在
    int ERROR_CODE_13051 = 13051;


    //工作组颜色赋值失败
    int ERROR_CODE_13022 = 13022;
    //工作优先级为空
    int ERROR_CODE_13023 = 13023;
    //修改优先级下设备不存在
    int ERROR_CODE_13024 = 13024;

    //logo名已存在
    int ERROR_CODE_13032 = 13032;
    //获取设备密码错误
    int ERROR_CODE_13030 = 13030;

    int ERROR_CODE_50005 = 50005;

    //版本信息未查到，token已失效
    int ERROR_CODE_13019 = 13019;
    //VipToken查询对应APP不存在
    int ERROR_CODE_13018 = 13018;


    //隔月充值
    int ERROR_CODE_13020 = 13020;

    //您的邮箱没有注册
    int ERROR_CODE_13053 = 13053;
    //无效Token,重新登录
    int ERROR_CODE_13065 = 13065;
    int ERROR_CODE_13026 = 13026;
    //没有发现特定操作
    int ERROR_CODE_13029 = 13029;
    //周工作极限部分存在时间重叠
    int ERROR_CODE_13031 = 13031;
    int ERROR_CODE_13028 = 13028;

    int ERROR_CODE_13059 = 13059;
    //错误的uid
    int ERROR_CODE_13054 = 13054;
    /**
     * Runs such as 13043 to 13051 and 13054 to 13057 are consecutive, but the file as a whole is
     * not in numeric order, so check the whole list before adding a code.
     */
    int ERROR_CODE_13055 = 13055;
    int ERROR_CODE_13056 = 13056;
    int ERROR_CODE_13057 = 13057;

    //版本配置信息未查到
    int ERROR_CODE_13060 = 13060;



    //网络相关

    //服务器错误
    int HTTP_CODE_10001 = 10001;
    //参数错误
    int HTTP_CODE_10002 = 10002;
    //当前用户不存在
    int HTTP_CODE_10003 = 10003;
    //未授权
    int HTTP_CODE_10004 = 10004;
    //未查询到资源
    int HTTP_CODE_404 = 404;
    //服务器连接超时
    int HTTP_CODE_504 = 504;


}
