/*
 * Groups shared string and int constants: storage keys, broadcast action names, third-party login
 * settings and file provider authorities. Interface fields are implicitly public, static and
 * final, so any class reads them as CardConfig.NAME or by implementing the interface.
 */
package com.synero.lot.android.constant;

public interface CardConfig {

    String ACCESS_TOKEN = "ACCESS_TOKEN";
    String REFRESH_TOKEN = "REFRESH_TOKEN";
    String USER_ID = "user_id";
    String CONTINENT = "CONTINENT";
    String COUNTRY = "COUNTRY";
    String AREA = "AREA";
    String ICCIDS = "iccids";
    String ACTIVATED = "ACTIVATED";
    String SUSPENDED = "SUSPENDED";
    String FINISHACTION = "com.synero.lot.android.finishall.activity";
    String CHANGELANGUAGE = "com.synero.lot.android.change_language";
    String PAY_SUCCESS = "paypal/pay/success";
    String WX_APPID = "WX_APPID_PLACEHOLDER";
    String WX_APP_SECRET = "WX_APP_SECRET_PLACEHOLDER";
    /**
     * Login types are numbered 1 to 3; none uses 0.
     */
    int LOGIN_TYPE_WX = 1;
    int LOGIN_TYPE_LINKEDIN = 2;
    int LOGIN_TYPE_FACEBOOK = 3;
    String CONTINENT_NAME_ALL = "continent_name_all";
    String CONTINENT_NAME = "continent_name";
    String LANGUAGE_POSITON = "language_position";
    /**
     * The Java literal holds the two characters backslash and d, which as a regular expression
     * match one decimal digit.
     */
    String CHECK_FIRST = "\\d";
    String UMENG_APPKEY = "UMENG_APPKEY_PLACEHOLDER";
    /**
     * The two authorities differ only by the .prod segment, so a FileProvider lookup with one will
     * not find a provider registered under the other.
     */
    String WX_PROVIDER = "com.synero.lot.android.prod.fileprovider";
    String CHANGE_PROVIDER = "com.synero.lot.android.fileprovider";
    String LINKEDIN_CLIENT_ID = "LINKEDIN_CLIENT_ID_PLACEHOLDER";
    String LINKEDIN_CLIENT_SECRET = "LINKEDIN_CLIENT_SECRET_PLACEHOLDER";
    String LINKEDIN_REDIRECTURL = "https://www.linkedin.com/content/developers/news";
    String LINKEDIN_DEVELOP_WEB_URL = "https://www.linkedin.com/content/developers/news";
    /**
     * authorization_code is the OAuth 2.0 grant type name sent when trading an authorization code
     * for a token.
     */
    String LINKEDIN_GRANT_TYPE = "authorization_code";
    String LINKEDIN_OAUTH_URL = "https://www.linkedin.com/oauth/v2/authorization";
    String LINKEDIN_API_HOST = "https://www.linkedin.com/";
    String WECHAT_PERSON_STORAGE = "wechat_person_storage";
    String LINKEDIN_TOKEN_STORAGE = "linkedin_token_storage";
    String LINKEDIN_PERSON_STORAGE = "linkedin_person_storage";
    String LINKEDIN_PERSON_INFOR = "https://api.linkedin.com/";
    String FACEBOOK_PERSON_STORAGE = "facebook_person_storage";
    String EMAIL_QUERY_INFOR = "email_query_infor";
    String INIT_USHARE_ONCE = "init_ushare_once";
    String THIRD_LOGIN_STYLE = "third_login_style";
    String UMENG = "umeng";
}
