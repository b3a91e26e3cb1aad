package com.synero.lot.android.net.interceptor;

import android.text.TextUtils;

import com.synero.lot.android.model.net.LinkedInToken;
import com.synero.lot.android.utils.MyUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Network interceptor for the LinkedIn API: sends the stored LinkedIn access token as
 * "Authorization: Bearer &lt;token&gt;". Without a stored token the request goes out unchanged.
 */
public class LinkedInTokenInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        LinkedInToken token = MyUtils.getLinkedInToken();
        if (token == null || TextUtils.isEmpty(token.getAccess_token())) {
            return chain.proceed(request);
        }
        return chain.proceed(request.newBuilder()
                .header("Authorization", "Bearer " + token.getAccess_token())
                .build());
    }
}
