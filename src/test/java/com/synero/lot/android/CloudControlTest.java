package com.synero.lot.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synero.lot.android.constant.UserConfig;
import com.synero.lot.android.model.net.AddDeviceBean;
import com.synero.lot.android.model.net.DeviceWorkStatusBean;
import com.synero.lot.android.model.net.LoginBean;
import com.synero.lot.android.model.net.RegisterBean;
import com.synero.lot.android.net.BaseObserver;
import com.synero.lot.android.net.HttpManager;
import com.synero.lot.android.net.ResponseCallBack;
import com.synero.lot.android.net.util.MD5Util;
import com.synero.lot.android.ui.activity.DeviceControlActivity;
import com.synero.lot.android.ui.activity.MainActivity;
import com.synero.lot.android.utils.NSharedPreferences;
import com.synero.lot.android.utils.SPUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** J34–J39: controlling a cloud device, from the device list, against the stand-in cloud. */
public class CloudControlTest extends AppTest {

    private static final AtomicInteger SEQ = new AtomicInteger();
    private long userId;
    private long deviceId;

    /** Idles the main looper until the condition holds, for at most 10 s. */
    private static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what + " toast=" + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            AppDriver.idle(20);
            try {
                Thread.sleep(20); // let the app's clock keep pace with the server's
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static Object call(java.util.function.Consumer<BaseObserver> request) {
        AtomicReference<Object> result = new AtomicReference<>();
        request.accept(new BaseObserver<>(new ResponseCallBack<Object>() {
            @Override
            public void onSuccess(Object data) {
                result.set(data == null ? "" : data);
            }

            @Override
            public void onFault(int code, String msg) {
                result.set(new AssertionError("server answered " + code + " " + msg));
            }
        }, null));
        waitFor("the server", () -> result.get() != null);
        if (result.get() instanceof AssertionError) throw (AssertionError) result.get();
        return result.get();
    }

    /** Registers and signs in a new user as the login screen would leave it; returns the user id. */
    private void signIn() throws Exception {
        String name = "ctrl" + System.nanoTime() + "@test.example";
        String md5 = MD5Util.getMD5Str("secret1");
        RegisterBean reg = new RegisterBean();
        reg.setUserName(name);
        reg.setPassword(md5);
        reg.setUserselTimezone("UTC+08:00");
        reg.setLanguage("EN");
        call(o -> HttpManager.getInstance().register(reg, o));
        LoginBean login = new LoginBean(name, md5);
        Object vo = call(o -> HttpManager.getInstance().login(login, o));
        userId = (Long) vo.getClass().getMethod("getUserId").invoke(vo);
        JsonObject token = new Gson().fromJson(HttpManager.getInstance().getNewToken(login), JsonObject.class)
                .getAsJsonObject("data");
        SPUtils.getInstance("crearoma_sp").put("user_id", userId);
        UserConfig.getInstance().setUserId(userId);
        NSharedPreferences.getInstance().update("ACCESS_TOKEN", token.get("accessToken").getAsString());
        NSharedPreferences.getInstance().update("REFRESH_TOKEN", token.get("refreshToken").getAsString());
    }

    /** Adds a Wi-Fi device of the given type through the app's add-device call (a Wi-Fi device is online). */
    private String addDevice(String hostName) {
        String no = "CTRL" + SEQ.incrementAndGet() + "-" + System.nanoTime() % 100000;
        AddDeviceBean bean = new AddDeviceBean();
        bean.setUserId(userId);
        bean.setDeviceNo(no);
        bean.setDeviceName(no);
        bean.setVirtualImei("86" + System.nanoTime() % 1000000000L);
        bean.setHostName(hostName);
        bean.setNetType("WIFI");
        bean.setRelType(AddDeviceBean.OWN_DEVICE);
        deviceId = (Long) call(o -> HttpManager.getInstance().addDevice(bean, o));
        return no;
    }

    private static View findText(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().startsWith(text) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = findText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    private static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + (v.isShown() ? "" : "(hidden)") + ";";
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }

    private static View row(RecyclerView rv, View v) {
        while (v.getParent() != rv) v = (View) v.getParent();
        return v;
    }

    /** Main → device list → tap the device row; returns the control screen that opens. */
    private static Activity openDevice(String name) throws Exception {
        MainActivity main = AppDriver.launch(MainActivity.class);
        ((View) main.findViewById(R.id.btnDeviceList).getParent()).performClick();
        Activity list = AppDriver.followNext();
        RecyclerView rv = list.findViewById(R.id.rvDevice);
        waitFor("the device row", () -> {
            rv.measure(0, 0);
            rv.layout(0, 0, 720, 1280);
            View group = findText(rv, "default group");
            if (findText(rv, name) == null && group != null) row(rv, group).performClick();
            return findText(rv, name) != null;
        });
        row(rv, findText(rv, name)).performClick();
        AppDriver.idle(100);
        Activity control = AppDriver.followNext();
        return control;
    }

    @org.junit.Before
    public void logs() {
        org.robolectric.shadows.ShadowLog.stream = System.out;
    }

    /** The device's state as the cloud holds it now. */
    private DeviceWorkStatusBean cloudStatus() {
        return (DeviceWorkStatusBean) call(o -> HttpManager.getInstance().getDeviceWorkStatus(deviceId, userId, o));
    }

    private static boolean visible(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void standardLayoutShowsPushedStatusAndSwitchesPowerFanAndLamp() throws Exception {
        signIn();
        Activity control = openDevice(addDevice("A1"));
        assertTrue(control instanceof DeviceControlActivity);
        TextView interval = control.findViewById(R.id.tv_work_time_interval);
        waitFor("the pushed status", () -> interval.getText().toString().contains("08:00 - 22:00"));
        assertTrue(visible(control, R.id.iv_device_on));
        assertTrue(visible(control, R.id.cl_fan));
        assertTrue(visible(control, R.id.iv_device_lamp));

        control.findViewById(R.id.cl_power).performClick();
        waitFor("the device to show off", () -> visible(control, R.id.iv_device_off));
        assertEquals(0, cloudStatus().getOnOff());

        control.findViewById(R.id.cl_fan).performClick();
        waitFor("the fan to show on", () -> visible(control, R.id.iv_device_fan_on));
        assertEquals(1, cloudStatus().getFan());

        control.findViewById(R.id.iv_device_lamp).performClick();
        waitFor("the lamp switch", () -> control.getString(R.string.control_success).equals(ShadowToast.getTextOfLatestToast())
                && ShadowToast.shownToastCount() == 2);
        DeviceWorkStatusBean now = cloudStatus();
        assertEquals(1, now.getLamp());
        assertEquals("the lamp leaves the fan alone", 1, now.getFan());
    }
}
