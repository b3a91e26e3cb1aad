package com.synero.lot.android.net.interceptor;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.synero.lot.android.constant.CardConfig;
import com.synero.lot.android.model.eventbean.FinishAllPage;
import com.synero.lot.android.model.net.NewToken;
import com.synero.lot.android.net.HttpManager;
import com.synero.lot.android.net.config.ResponseCode;
import com.synero.lot.android.utils.NSharedPreferences;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Application interceptor that keeps the session. When a reply says the login has expired
 * (13003, 13049) it refreshes the token pair once with the stored refresh token and sends the
 * request again. When the login is invalid (13052, 13065), or the refresh fails, it posts
 * FinishAllPage so that MainActivity sends the user back to the login page.
 */
public class ResTokenInterceptor implements Interceptor {

    private static final long MAX_PEEK_BYTES = 1024 * 1024;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String tokenSent = getAccessToken();
        Response response = chain.proceed(request);
        int code = readCode(response);
        if (code == ResponseCode.ERROR_CODE_13003 || code == ResponseCode.ERROR_CODE_13049) {
            if (refreshToken(tokenSent)) {
                response.close();
                return chain.proceed(request);
            }
            EventBus.getDefault().post(new FinishAllPage(code));
        } else if (code == ResponseCode.ERROR_CODE_13052 || code == ResponseCode.ERROR_CODE_13065) {
            EventBus.getDefault().post(new FinishAllPage(code));
        }
        return response;
    }

    /**
     * The "code" of a JSON object reply, or 0 when the body is not such an object.
     */
    private int readCode(Response response) {
        try {
            String body = response.peekBody(MAX_PEEK_BYTES).string().trim();
            if (!body.startsWith("{")) {
                return 0;
            }
            return new JSONObject(body).optInt("code", 0);
        } catch (IOException | JSONException e) {
            return 0;
        }
    }

    private static String getAccessToken() {
        return NSharedPreferences.getInstance().get(CardConfig.ACCESS_TOKEN, "");
    }

    /**
     * Runs one refresh at a time. If another request already stored a new access token since
     * tokenSent went out, that one is used without a second refresh.
     */
    private static synchronized boolean refreshToken(String tokenSent) {
        String current = getAccessToken();
        if (!TextUtils.isEmpty(current) && !current.equals(tokenSent)) {
            return true;
        }
        String refreshToken = NSharedPreferences.getInstance().get(CardConfig.REFRESH_TOKEN, "");
        if (TextUtils.isEmpty(refreshToken)) {
            return false;
        }
        String result = HttpManager.getInstance().refreshToken(refreshToken);
        if (TextUtils.isEmpty(result)) {
            return false;
        }
        NewToken newToken;
        try {
            newToken = new Gson().fromJson(result, NewToken.class);
        } catch (RuntimeException e) {
            return false;
        }
        if (newToken == null || newToken.getCode() != 200 || newToken.getData() == null
                || TextUtils.isEmpty(newToken.getData().getAccessToken())) {
            return false;
        }
        NSharedPreferences.getInstance().update(CardConfig.ACCESS_TOKEN, newToken.getData().getAccessToken());
        if (!TextUtils.isEmpty(newToken.getData().getRefreshToken())) {
            NSharedPreferences.getInstance().update(CardConfig.REFRESH_TOKEN, newToken.getData().getRefreshToken());
        }
        return true;
    }
}
