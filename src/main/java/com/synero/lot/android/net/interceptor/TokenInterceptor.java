package com.synero.lot.android.net.interceptor;

import android.text.TextUtils;

import com.synero.lot.android.constant.CardConfig;
import com.synero.lot.android.utils.NSharedPreferences;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Network interceptor that sends the stored access token as "Authorization: Bearer &lt;token&gt;".
 * It reads the token on every request, so a request sent again after a refresh carries the new
 * one. Without a stored token the request goes out unchanged.
 */
public class TokenInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String token = NSharedPreferences.getInstance().get(CardConfig.ACCESS_TOKEN, "");
        if (TextUtils.isEmpty(token)) {
            return chain.proceed(request);
        }
        return chain.proceed(request.newBuilder()
                .header("Authorization", "Bearer " + token)
                .build());
    }
}
