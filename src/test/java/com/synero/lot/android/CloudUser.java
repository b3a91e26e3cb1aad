package com.synero.lot.android;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.synero.lot.android.constant.UserConfig;
import com.synero.lot.android.utils.NSharedPreferences;
import com.synero.lot.android.utils.SPUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Calls to the stand-in cloud made as the app makes them, for what a test sets up or reads back
 * there, and a user signed in there with the session kept where the login screen keeps it.
 */
public final class CloudUser {

    /** The MD5 of "123456", as the app sends a password. */
    public static final String PASSWORD_MD5 = "e10adc3949ba59abbe56e057f20f883e";

    private static final OkHttpClient HTTP = new OkHttpClient.Builder().readTimeout(10, TimeUnit.SECONDS).build();

    public final String name;
    public final long id;
    public final String token;

    private CloudUser(String name, long id, String token) {
        this.name = name;
        this.id = id;
        this.token = token;
    }

    /** Registers the user with the further register fields given, signs in and keeps the session as the login screen does. */
    public static CloudUser signIn(String name, String... registerFields) {
        String[] form = new String[registerFields.length + 4];
        form[0] = "userName";
        form[1] = name;
        form[2] = "password";
        form[3] = PASSWORD_MD5;
        System.arraycopy(registerFields, 0, form, 4, registerFields.length);
        data("POST", "v1/app/user/v2/register", null, form);
        long id = data("POST", "v1/app/user/newLogin", null, "userName", name, "password", PASSWORD_MD5)
                .getAsJsonObject().get("userId").getAsLong();
        String token = data("POST", "v2/app/token/?userName=" + name + "&password=" + PASSWORD_MD5, null)
                .getAsJsonObject().get("accessToken").getAsString();
        SPUtils.getInstance("crearoma_sp").put("user_id", id);
        UserConfig.getInstance().setUserId(id);
        NSharedPreferences.getInstance().update("ACCESS_TOKEN", token);
        return new CloudUser(name, id, token);
    }

    /** A POST as this user; the answer's code must be 200, its data is returned. */
    public JsonElement post(String path, String... form) {
        return data("POST", path, token, form);
    }

    public JsonElement get(String path) {
        return data("GET", path, token);
    }

    /** The whole answer to a GET as this user. */
    public JsonObject answer(String path) {
        return JsonParser.parseString(call("GET", path, token)).getAsJsonObject();
    }

    public static String url(String path) {
        return path.startsWith("http:") ? path : "http://127.0.0.1:" + AppDriver.cloud().port() + "/" + path;
    }

    /** The data of the answer, whose code must be 200. */
    public static JsonElement data(String method, String path, String token, String... form) {
        JsonObject o = JsonParser.parseString(call(method, path, token, form)).getAsJsonObject();
        assertEquals(o.toString(), 200, o.get("code").getAsInt());
        return o.get("data");
    }

    /** The body of the answer to a call with the form fields given as name, value pairs. */
    public static String call(String method, String path, String token, String... form) {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < form.length; i += 2) body.add(form[i], form[i + 1]);
        Request.Builder r = new Request.Builder().url(url(path));
        if (token != null) r.header("Authorization", "Bearer " + token);
        r.method(method, method.equals("GET") ? null : body.build());
        try (Response response = HTTP.newCall(r.build()).execute()) {
            return response.body().string();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
