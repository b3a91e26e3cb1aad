package com.synero.lot.android.net.interceptor;

import com.synero.lot.android.utils.LogUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request with its status, time taken and the start of the reply body through LogUtils.
 * The body is peeked, so the caller still reads all of it.
 */
public class LogInterceptor implements Interceptor {

    private static final long MAX_LOG_BYTES = 64 * 1024;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
        LogUtils.d(this, request.method() + " " + request.url() + " -> " + response.code()
                + " (" + tookMs + " ms)\n" + response.peekBody(MAX_LOG_BYTES).string());
        return response;
    }
}
