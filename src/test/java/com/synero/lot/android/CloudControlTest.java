/*
 * Registers and signs in a fresh user through HttpManager and adds a Wi-Fi device with a chosen
 * host name. It then opens that device from Main's device list and drives whichever control screen
 * appears. Results are read back through the app's own calls in cloudStatus and todaysFirstSlot,
 * or through cloudGet and AppDriver.cloud(). Every wait uses waitInRealTime, because answers come
 * over the network. signIn must run before addDevice, which needs userId, and both must run before
 * openDevice; the fields userId and deviceId carry their values into the later reads. Dialogs are
 * found by class in a fragment manager, and rows are reached only after an explicit measure and
 * layout.
 */
package com.synero.lot.android;

import static com.synero.lot.android.AppDriver.shown;
import static com.synero.lot.android.AppDriver.text;
import static com.synero.lot.android.AppDriver.waitInRealTime;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.synero.lot.android.constant.UserConfig;
import com.synero.lot.android.model.net.AddDeviceBean;
import com.synero.lot.android.model.net.DeviceWorkStatusBean;
import com.synero.lot.android.model.net.LoginBean;
import com.synero.lot.android.model.net.RegisterBean;
import com.synero.lot.android.model.net.ResListBean;
import com.synero.lot.android.model.net.WeekWorkTimeBean;
import com.synero.lot.android.net.BaseObserver;
import com.synero.lot.android.net.HttpManager;
import com.synero.lot.android.net.ResponseCallBack;
import com.synero.lot.android.net.util.MD5Util;
import com.synero.lot.android.ui.activity.AfterSaleActivity;
import com.synero.lot.android.ui.activity.DeviceBaseControlActivity;
import com.synero.lot.android.ui.activity.DeviceControlActivity;
import com.synero.lot.android.ui.activity.DeviceHomeControlActivity;
import com.synero.lot.android.ui.activity.MainActivity;
import com.synero.lot.android.ui.activity.SetParamsActivity;
import com.synero.lot.android.ui.activity.TubeCalActivity;
import com.synero.lot.android.ui.activity.WeightServiceActivity;
import com.synero.lot.android.ui.dialog.CameraDialog;
import com.synero.lot.android.ui.dialog.ConcentrationDialog;
import com.synero.lot.android.ui.dialog.ConcentrationSelectDialog;
import com.synero.lot.android.ui.dialog.ConfirmDialog;
import com.synero.lot.android.ui.dialog.HomeTimePickDialog;
import com.synero.lot.android.ui.dialog.RadarSettingDialog;
import com.synero.lot.android.ui.dialog.TimePickerDialog;
import com.synero.lot.android.ui.dialog.WorkSetting24Dialog;
import com.synero.lot.android.ui.fragment.device.ConcentrationFragment;
import com.synero.lot.android.utils.NSharedPreferences;
import com.synero.lot.android.utils.SPUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Controlling a cloud device, from the device list, against the stand-in cloud. */
public class CloudControlTest extends AppTest {

    /**
     * Shared by every test in the run, so the device numbers built in addDevice differ even when
     * the nanoTime digits repeat.
     */
    private static final AtomicInteger SEQ = new AtomicInteger();
    private long userId;
    private long deviceId;

    /** Makes one of the app's HTTP calls and waits for its answer. */
    private static Object call(Consumer<BaseObserver> request) {
        AtomicReference<Object> result = new AtomicReference<>();
        // The observer hands the answer to the callback. result stays null until one of the two
        // methods sets it, and the wait below polls for that.
        request.accept(new BaseObserver<>(new ResponseCallBack<Object>() {
            @Override
            public void onSuccess(Object data) {
                // A null answer is stored as the empty string, because null in the reference means
                // no answer yet and the wait would never end.
                result.set(data == null ? "" : data);
            }

            @Override
            public void onFault(int code, String msg) {
                // A fault is kept as an AssertionError carrying the server's code and message. It
                // is thrown from the test thread after the wait.
                result.set(new AssertionError("server answered " + code + " " + msg));
            }
        }, null));
        waitInRealTime("the server", () -> result.get() != null);
        if (result.get() instanceof AssertionError) throw (AssertionError) result.get();
        // Callers cast this raw answer to the type their call returns.
        return result.get();
    }

    /** Registers and signs in a new user, leaving what the login screen leaves. */
    private void signIn() throws Exception {
        // A new address on each run, so registration never meets an existing account.
        String name = "ctrl" + System.nanoTime() + "@test.example";
        // The password goes out as its MD5 string, and the same value serves the register, login
        // and token requests.
        String md5 = MD5Util.getMD5Str("secret1");
        RegisterBean reg = new RegisterBean();
        reg.setUserName(name);
        reg.setPassword(md5);
        reg.setUserselTimezone("UTC+08:00");
        reg.setLanguage("EN");
        call(o -> HttpManager.getInstance().register(reg, o));
        LoginBean login = new LoginBean(name, md5);
        Object vo = call(o -> HttpManager.getInstance().login(login, o));
        // The login answer comes back as Object, so its user id is read through reflection.
        userId = (Long) vo.getClass().getMethod("getUserId").invoke(vo);
        // getNewToken returns JSON text whose data object holds both tokens.
        JsonObject token = new Gson().fromJson(HttpManager.getInstance().getNewToken(login), JsonObject.class)
                .getAsJsonObject("data");
        // The user id and both tokens are stored where the app reads them. cloudGet also takes the
        // access token from NSharedPreferences.
        SPUtils.getInstance("crearoma_sp").put("user_id", userId);
        UserConfig.getInstance().setUserId(userId);
        NSharedPreferences.getInstance().update("ACCESS_TOKEN", token.get("accessToken").getAsString());
        NSharedPreferences.getInstance().update("REFRESH_TOKEN", token.get("refreshToken").getAsString());
    }

    /** Adds a Wi-Fi device of the given type through the app's add-device call (a Wi-Fi device is online). */
    private String addDevice(String hostName) {
        // A counter of 3 with nanoTime ending in 41234 gives "CTRL3-41234". The same text becomes
        // the device name, so openDevice can find the row by it.
        String no = "CTRL" + SEQ.incrementAndGet() + "-" + System.nanoTime() % 100000;
        AddDeviceBean bean = new AddDeviceBean();
        bean.setUserId(userId);
        bean.setDeviceNo(no);
        bean.setDeviceName(no);
        // nanoTime mod 10^9 is not padded with zeros, so fewer than nine digits may follow the
        // prefix.
        bean.setVirtualImei("86" + System.nanoTime() % 1000000000L);
        bean.setHostName(hostName);
        bean.setNetType("WIFI");
        bean.setRelType(AddDeviceBean.OWN_DEVICE);
        // The add call's answer is taken as the device's id and kept for the cloud reads that
        // follow.
        deviceId = (Long) call(o -> HttpManager.getInstance().addDevice(bean, o));
        return no;
    }

    private static View findText(View root, String text) {
        // Matches on a prefix of the text, and only for views that are actually shown, meaning the
        // view and all its ancestors are visible and attached.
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

    /**
     * Climbs from v up to the child of rv that holds it. v must lie inside rv, or the climb runs
     * out of parents.
     */
    private static View row(RecyclerView rv, View v) {
        while (v.getParent() != rv) v = (View) v.getParent();
        return v;
    }

    /** Main → device list → tap the device row; returns the control screen that opens. */
    private Activity openDevice(String name) throws Exception {
        // After Main launches, the click goes to the parent of btnDeviceList, which opens the
        // device list.
        MainActivity main = AppDriver.launch(MainActivity.class);
        ((View) main.findViewById(R.id.btnDeviceList).getParent()).performClick();
        Activity list = AppDriver.followNext();
        RecyclerView rv = list.findViewById(R.id.rvDevice);
        // Each poll measures the list with unspecified sizes, lays it out at 720 by 1280 and taps
        // the default group's row while the device is not yet shown. The wait ends once a shown
        // view starts with the device name.
        waitInRealTime("the device row", () -> {
            rv.measure(0, 0);
            rv.layout(0, 0, 720, 1280);
            View group = findText(rv, "default group");
            if (findText(rv, name) == null && group != null) row(rv, group).performClick();
            return findText(rv, name) != null;
        });
        // The row holding the name is tapped. The idle lets the app start the control screen that
        // followNext then returns.
        row(rv, findText(rv, name)).performClick();
        AppDriver.idle(100);
        return AppDriver.followNext();
    }

    /** A GET of the stand-in cloud as the signed-in user, for what the app's own calls do not read back. */
    private static JsonObject cloudGet(String path) {
        // The token falls back to an empty string when none is stored.
        return new Gson().fromJson(CloudUser.call("GET", path, NSharedPreferences.getInstance().get("ACCESS_TOKEN", "")), JsonObject.class);
    }

    /** The device's state as the cloud holds it now. */
    private DeviceWorkStatusBean cloudStatus() {
        // Each call fetches the state again, which is why the tests poll it inside waits.
        return (DeviceWorkStatusBean) call(o -> HttpManager.getInstance().getDeviceWorkStatus(deviceId, userId, o));
    }

    /** The first work slot of today that the cloud holds now. */
    @SuppressWarnings("unchecked")
    private WeekWorkTimeBean todaysFirstSlot() {
        // DAY_OF_WEEK minus one gives 0 for Sunday up to 6 for Saturday; a Tuesday gives 3 - 1 =
        // 2.
        int week = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
        return ((ResListBean<WeekWorkTimeBean>) call(o -> HttpManager.getInstance().getWeekWorkTime(deviceId, userId, week, o)))
                .getData().get(0);
    }

    private static boolean visible(Activity a, int id) {
        // Looks only at the view's own visibility; a hidden parent does not make this false.
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void standardLayoutShowsPushedStatusAndSwitchesPowerFanAndLamp() throws Exception {
        signIn();
        Activity control = openDevice(addDevice("A1"));
        // Host name A1 must open the standard control screen.
        assertTrue(control instanceof DeviceControlActivity);
        // A label still showing a placeholder such as "%1$" would mean a string was shown
        // unformatted.
        assertNull("no label shows a format code", shown(control.getWindow().getDecorView(), "%1$", false));
        TextView interval = control.findViewById(R.id.tv_work_time_interval);
        // The interval text is filled from the pushed status, so the wait allows time for the
        // network.
        waitInRealTime("the pushed status", () -> interval.getText().toString().contains("08:00 - 22:00"));
        assertTrue(visible(control, R.id.iv_device_on));
        assertTrue(visible(control, R.id.cl_fan));
        assertTrue(visible(control, R.id.iv_device_lamp));

        // After each tap the page is waited on first and the cloud read once afterwards. The cloud
        // must therefore hold the value by the time the page shows it.
        control.findViewById(R.id.cl_power).performClick();
        waitInRealTime("the device to show off", () -> visible(control, R.id.iv_device_off));
        assertEquals(0, cloudStatus().getOnOff());

        control.findViewById(R.id.cl_fan).performClick();
        waitInRealTime("the fan to show on", () -> visible(control, R.id.iv_device_fan_on));
        assertEquals(1, cloudStatus().getFan());

        control.findViewById(R.id.iv_device_lamp).performClick();
        // The lamp is waited on in the cloud first, then on its icon, which is compared by the
        // mipmap resource its drawable came from.
        waitInRealTime("the lamp to go on in the cloud", () -> cloudStatus().getLamp() == 1);
        ImageView lamp = control.findViewById(R.id.iv_device_lamp);
        waitInRealTime("the lamp icon on", () -> shadowOf(lamp.getDrawable()).getCreatedFromResId() == R.mipmap.light_on);
        assertEquals("the lamp leaves the fan alone", 1, cloudStatus().getFan());
    }

    private static void layout(View v) {
        // Measures exactly 720 wide and at most 1280 high, then lays out at the measured height.
        // This makes a RecyclerView create its rows, so getChildAt works.
        v.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 720, v.getMeasuredHeight());
    }

    private static <T extends DialogFragment> T dialog(FragmentActivity a, Class<T> cls) {
        // Returns the first fragment of the class in the activity's manager, or null. Fragments in
        // another fragment's child manager are not seen.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
        }
        return null;
    }

    @Test
    public void homeLayoutSetsDaySlotsConcentrationAndLampAndSaves() throws Exception {
        signIn();
        Activity home = openDevice(addDevice("A7"));
        // Host name A7 must open the home layout, whose day list shows three slots.
        assertTrue(home instanceof DeviceHomeControlActivity);
        RecyclerView slots = home.findViewById(R.id.rv_work_time);
        waitInRealTime("the day's slots", () -> slots.getAdapter() != null && slots.getAdapter().getItemCount() == 3);
        layout(slots);
        TextView start = slots.getChildAt(0).findViewById(R.id.tvStartTime);
        assertEquals("08:00", start.getText().toString());

        home.findViewById(R.id.iv_device_lamp).performClick();
        TextView lamp = home.findViewById(R.id.tv_device_lamp);
        waitInRealTime("the cold lamp", () -> home.getString(R.string.lamp_cold).equals(lamp.getText().toString()));
        assertEquals(1, cloudStatus().getLamp());

        start.performClick();
        AppDriver.idle(100);
        HomeTimePickDialog picker = dialog((FragmentActivity) home, HomeTimePickDialog.class);
        // This tap on the hour wheel moves the first slot's start from 08:00 to 09:00, as the
        // assertion after the confirm shows.
        AppDriver.tapWheel(picker.getDialog().findViewById(R.id.wlHour), 1, 5);
        findText(picker.getDialog().getWindow().getDecorView(), home.getString(R.string.confirm)).performClick();
        AppDriver.idle(100);
        assertEquals("09:00", start.getText().toString());

        Fragment concentration = ((FragmentActivity) home).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ConcentrationFragment).findFirst().get();
        RecyclerView presets = concentration.getView().findViewById(R.id.rc_root);
        layout(presets);
        // The seventh preset, at index 6 after layout, opens the custom concentration dialog.
        presets.getChildAt(6).performClick();
        AppDriver.idle(100);
        ConcentrationSelectDialog custom = dialog((FragmentActivity) home, ConcentrationSelectDialog.class);
        View sheet = custom.getDialog().getWindow().getDecorView();
        ((TextView) sheet.findViewById(R.id.et_input_work)).setText("31");
        ((TextView) sheet.findViewById(R.id.et_input_pause)).setText("200");
        // A work time of 31 is refused with a toast formatted with 5 and 30. The dialog stays
        // open, keeping the pause of 200 for the retry at 25.
        findText(sheet, home.getString(R.string.confirm)).performClick();
        AppDriver.idle(100);
        assertEquals(home.getString(R.string.work_time_regular, "5", "30"), ShadowToast.getTextOfLatestToast());
        assertTrue("the dialog stays open", custom.isAdded());
        ((TextView) sheet.findViewById(R.id.et_input_work)).setText("25");
        findText(sheet, home.getString(R.string.confirm)).performClick();
        AppDriver.idle(100);

        // Polls the cloud until today's first slot has the new start, work and pause all at once.
        home.findViewById(R.id.btnSave).performClick();
        waitInRealTime("the saved schedule", () -> {
            WeekWorkTimeBean first = todaysFirstSlot();
            return "09:00".equals(first.getStartHour()) && first.getWorkSec() == 25 && first.getPauseSec() == 200;
        });
    }

    @Test
    public void weeklyScheduleEditsASlotThroughItsPickersAndSaves() throws Exception {
        signIn();
        DeviceControlActivity control = (DeviceControlActivity) openDevice(addDevice("A1"));
        TextView interval = control.findViewById(R.id.tv_work_time_interval);
        waitInRealTime("the pushed status", () -> interval.getText().toString().contains("08:00"));

        // openSchedule waits for five rows and lays them out, so row 0 exists.
        WorkSetting24Dialog schedule = openSchedule(control);
        View sheet = schedule.getDialog().getWindow().getDecorView();
        RecyclerView slots = sheet.findViewById(R.id.rvWorkTime);
        View row = slots.getChildAt(0);

        ((TextView) row.findViewById(R.id.tvPauseTime)).setText("4");
        // The pause was typed straight into the row's text, and a value of 4 is refused on save
        // with a toast formatted with 5 and 900.
        sheet.findViewById(R.id.btnSave).performClick();
        assertEquals(control.getString(R.string.pause_time_regular, "5", "900"), ShadowToast.getTextOfLatestToast());

        // The edit button starts SetParamsActivity. The test launches it itself from the recorded
        // intent.
        row.findViewById(R.id.img_modify_time).performClick();
        Intent paramsIntent = AppDriver.nextIntent();
        SetParamsActivity params = AppDriver.launch(SetParamsActivity.class, paramsIntent);
        assertNull(shown(params.getWindow().getDecorView(), "%1$", false));
        ((TextView) params.findViewById(R.id.workTimeValue)).setText("15");
        ((TextView) params.findViewById(R.id.pauseTimeValue)).setText("150");
        findText(params.getWindow().getDecorView(), params.getString(R.string.save)).performClick();
        // Saving finishes SetParamsActivity with a result intent, which is delivered back to the
        // control screen for the same intent, as Android would.
        assertTrue(params.isFinishing());
        shadowOf(control).receiveResult(paramsIntent, Activity.RESULT_OK, shadowOf(params).getResultIntent());
        AppDriver.idle(100);
        // Laying the list out again rebinds the row with the returned values, so the row is
        // fetched anew.
        layout(slots);
        row = slots.getChildAt(0);
        assertEquals("150", ((TextView) row.findViewById(R.id.tvPauseTime)).getText().toString());

        row.findViewById(R.id.tvStartTime).performClick();
        AppDriver.idle(100);
        TimePickerDialog picker = dialog(control, TimePickerDialog.class);
        // As in the home test, this tap moves the hour from 08 to 09.
        AppDriver.tapWheel(picker.getDialog().findViewById(R.id.wlHour), 1, 5);
        picker.getDialog().findViewById(R.id.timeConfirm).performClick();
        AppDriver.idle(100);

        row.findViewById(R.id.tvWorkConcentration).performClick();
        AppDriver.idle(100);
        // The concentration dialog belongs to the schedule dialog's child manager, not the
        // activity's, so it is looked up there.
        ConcentrationDialog level = (ConcentrationDialog) schedule.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ConcentrationDialog).findFirst().get();
        RecyclerView levels = level.getDialog().findViewById(R.id.rvConcentration);
        layout(levels);
        // Checks the third level's box; the cloud check below expects consistence level 3.
        levels.getChildAt(2).findViewById(R.id.cbConcentration).performClick();
        AppDriver.idle(100);

        sheet.findViewById(R.id.btnSave).performClick();
        // The schedule dialog closes only when the save is acknowledged, so after this wait the
        // cloud already holds the new slot.
        waitInRealTime("the dialog to close on the save acknowledgement", () -> !schedule.isAdded());
        WeekWorkTimeBean first = todaysFirstSlot();
        assertEquals("09:00", first.getStartHour());
        assertEquals(15, first.getWorkSec());
        assertEquals(150, first.getPauseSec());
        assertEquals(3, first.getConsistenceLevel());
        // The control page's interval changes only once the status for the new schedule arrives.
        waitInRealTime("the status of the new schedule", () -> interval.getText().toString().equals("09:00 - 22:00"));
    }

    @Test
    public void homeTwelveHourPickerSavesTwelveAmAsMidnight() throws Exception {
        // The 24-hour preference is turned off before signing in and opening the screens, so the
        // pickers work in 12-hour form.
        SPUtils.getInstance("crearoma_sp").put("defalult_24_hour", false);
        signIn();
        Activity home = openDevice(addDevice("A7"));
        RecyclerView slots = home.findViewById(R.id.rv_work_time);
        waitInRealTime("the day's slots", () -> slots.getAdapter() != null && slots.getAdapter().getItemCount() == 3);
        layout(slots);
        slots.getChildAt(0).findViewById(R.id.tvStartTime).performClick();
        AppDriver.idle(100);
        HomeTimePickDialog picker = dialog((FragmentActivity) home, HomeTimePickDialog.class);
        // 8 AM moves down four hours to 12 AM.
        AppDriver.tapWheel(picker.getDialog().findViewById(R.id.wlHour), 2, 5);
        AppDriver.tapWheel(picker.getDialog().findViewById(R.id.wlHour), 2, 5);
        findText(picker.getDialog().getWindow().getDecorView(), home.getString(R.string.confirm)).performClick();
        AppDriver.idle(100);

        home.findViewById(R.id.btnSave).performClick();
        // Waits for any change from 08:00, then requires exactly 00:00: 12 AM must be saved as
        // midnight, not as 12:00.
        waitInRealTime("the saved schedule", () -> !"08:00".equals(todaysFirstSlot().getStartHour()));
        assertEquals("00:00", todaysFirstSlot().getStartHour());
    }

    @Test
    public void twelveHourPickerSavesTwelveAmAsMidnight() throws Exception {
        // The same 12-hour case as above, for the weekly schedule's picker on the standard screen.
        SPUtils.getInstance("crearoma_sp").put("defalult_24_hour", false);
        signIn();
        DeviceControlActivity control = (DeviceControlActivity) openDevice(addDevice("A1"));
        TextView interval = control.findViewById(R.id.tv_work_time_interval);
        waitInRealTime("the pushed status", () -> !interval.getText().toString().isEmpty());

        WorkSetting24Dialog schedule = openSchedule(control);
        View sheet = schedule.getDialog().getWindow().getDecorView();
        RecyclerView slots = sheet.findViewById(R.id.rvWorkTime);
        slots.getChildAt(0).findViewById(R.id.tvStartTime).performClick();
        AppDriver.idle(100);
        TimePickerDialog picker = dialog(control, TimePickerDialog.class);
        // 8 AM moves down four hours to 12 AM.
        AppDriver.tapWheel(picker.getDialog().findViewById(R.id.wlHour), 2, 5);
        AppDriver.tapWheel(picker.getDialog().findViewById(R.id.wlHour), 2, 5);
        picker.getDialog().findViewById(R.id.timeConfirm).performClick();
        AppDriver.idle(100);

        sheet.findViewById(R.id.btnSave).performClick();
        // Because the dialog closes on the acknowledgement, the cloud already holds the slot when
        // it is read.
        waitInRealTime("the dialog to close on the save acknowledgement", () -> !schedule.isAdded());
        assertEquals("00:00", todaysFirstSlot().getStartHour());
    }

    /** Opens the day's schedule from the control page and waits until its five slots are laid out. */
    private static WorkSetting24Dialog openSchedule(DeviceControlActivity control) {
        // The schedule is a dialog fragment of the control activity, and its rows live in the
        // dialog's own window.
        control.findViewById(R.id.cl_setting).performClick();
        AppDriver.idle(100);
        WorkSetting24Dialog schedule = dialog(control, WorkSetting24Dialog.class);
        RecyclerView slots = schedule.getDialog().getWindow().getDecorView().findViewById(R.id.rvWorkTime);
        waitInRealTime("the day's slots", () -> slots.getAdapter() != null && slots.getAdapter().getItemCount() == 5);
        layout(slots);
        return schedule;
    }

    /** Drags a slide-to-confirm thumb to the end of its track and confirms the question that follows. */
    private static void slideAndConfirm(FragmentActivity a, View thumb) {
        // The event times start at the current uptime. The move to x 5000 goes past any track
        // width, and the up event ends the drag.
        long t = android.os.SystemClock.uptimeMillis();
        thumb.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        thumb.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 5000, 0, 0));
        thumb.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 5000, 0, 0));
        AppDriver.idle(100);
        // The slide raises a ConfirmDialog, whose OK button is tapped.
        dialog(a, ConfirmDialog.class).getDialog().findViewById(R.id.btnOK).performClick();
    }

    @Test
    public void radarModeShowsItsGearsAndSavesRisingGears() throws Exception {
        signIn();
        // Host name RAD-2 gives a control screen with the radar block, starting in app mode.
        DeviceControlActivity control = (DeviceControlActivity) openDevice(addDevice("RAD-2"));
        waitInRealTime("the radar block", () -> visible(control, R.id.ll_radar));
        assertTrue(visible(control, R.id.cl_scroll));

        slideAndConfirm(control, control.findViewById(R.id.lockImageView));
        // In radar mode the summary shows the first gear: 10/300 here, and a people range of 1 - 3
        // just below.
        waitInRealTime("the first gear in radar mode", () -> visible(control, R.id.cl_scroll_radar)
                && "10/300".equals(text(control, R.id.radar_setting_data_4)));
        assertNull(shown(control.findViewById(R.id.cl_scroll_radar), "%1$", false));
        assertEquals(1, cloudStatus().getRadarStatus());
        assertEquals("1 - 3", text(control, R.id.radar_setting_data_2));
        // Checking the fifth gear, at index 4, moves the summary to that gear: ⩾10 people and
        // 30/180.
        RecyclerView gears = control.findViewById(R.id.rvDangwei);
        ((CompoundButton) gears.getChildAt(4).findViewById(R.id.cbWeek)).setChecked(true);
        assertEquals("⩾10", text(control, R.id.radar_setting_data_2));
        assertEquals("30/180", text(control, R.id.radar_setting_data_4));

        control.findViewById(R.id.ll_work_view).performClick();
        AppDriver.idle(100);
        RadarSettingDialog settings = dialog(control, RadarSettingDialog.class);
        View sheet = settings.getDialog().getWindow().getDecorView();
        RecyclerView chips = sheet.findViewById(R.id.rvWeek);
        // The chips are laid out so that the second one exists, and it is then checked.
        layout(chips);
        ((CompoundButton) chips.getChildAt(1).findViewById(R.id.cbWeek)).setChecked(true);
        // Two steps back on the people wheel give a count that the save refuses, with a toast
        // comparing the low gear with the minimum.
        AppDriver.tapWheel(sheet.findViewById(R.id.wlNumberPeople), -2, 4);
        sheet.findViewById(R.id.btnSave).performClick();
        assertEquals(control.getString(R.string.compare_radar_people_number, control.getString(R.string.radar_low),
                control.getString(R.string.radar_min)), ShadowToast.getTextOfLatestToast());

        // One step forward plus 12 work seconds is accepted. The cloud's second gear then holds 2
        // people and 12 seconds.
        AppDriver.tapWheel(sheet.findViewById(R.id.wlNumberPeople), 1, 4);
        ((TextView) sheet.findViewById(R.id.wlWorkSecond)).setText("12");
        sheet.findViewById(R.id.btnSave).performClick();
        waitInRealTime("the save acknowledgement", () -> !settings.isAdded());
        JsonObject second = cloudGet("v1/app/device/radarWorkSetting/" + deviceId).getAsJsonArray("data").get(1).getAsJsonObject();
        assertEquals(2, second.get("numberPeople").getAsInt());
        assertEquals(12, second.get("workSec").getAsInt());
        ((CompoundButton) gears.getChildAt(1).findViewById(R.id.cbWeek)).setChecked(true);
        // Checking the second gear on the page shows its saved values, 2 - 5 and 12/270.
        assertEquals("2 - 5", text(control, R.id.radar_setting_data_2));
        assertEquals("12/270", text(control, R.id.radar_setting_data_4));

        // The app-side thumb switches back, and the cloud's radar status must return to 0.
        slideAndConfirm(control, control.findViewById(R.id.lockImageView_app));
        waitInRealTime("app mode", () -> visible(control, R.id.cl_scroll));
        assertEquals(0, cloudStatus().getRadarStatus());
    }

    /** Opens the control screen's menu and picks the item at the given row, as a tap on it would. */
    private static void menu(Activity control, int row) throws Exception {
        control.findViewById(R.id.ivAdd).performClick();
        // The menu's ListPopupWindow is a private field of DeviceBaseControlActivity and is read
        // by reflection. performItemClick takes a 0-based position; these tests use 1 for the
        // weighing service and 0 for after-sale.
        java.lang.reflect.Field f = DeviceBaseControlActivity.class.getDeclaredField("popupWindow");
        f.setAccessible(true);
        ((ListPopupWindow) f.get(control)).performItemClick(row);
        AppDriver.idle(100);
    }

    @Test
    public void weighingServiceZeroesTheScaleThenCalibratesTubeAndWeight() throws Exception {
        signIn();
        DeviceControlActivity control = (DeviceControlActivity) openDevice(addDevice("A6"));
        // Host A6 shows its oil left in grams, with 500 as the value and g as the unit.
        waitInRealTime("the oil left", () -> "500".equals(text(control, R.id.tv_margin_value)));
        assertEquals("g", text(control, R.id.tv_margin_value_unit));

        menu(control, 1);
        WeightServiceActivity weight = (WeightServiceActivity) AppDriver.followNext();
        // The weighing page's zero button is found by its text and then confirmed in a
        // ConfirmDialog.
        findText(weight.getWindow().getDecorView(), weight.getString(R.string.zero_weight)).performClick();
        AppDriver.idle(100);
        dialog(weight, ConfirmDialog.class).getDialog().findViewById(R.id.btnOK).performClick();
        waitInRealTime("the zeroed scale", () -> weight.getString(R.string.zero_success).equals(ShadowToast.getTextOfLatestToast()));
        // The control screen stays open underneath and must also come to show 0.
        waitInRealTime("the control screen's new weight", () -> "0".equals(text(control, R.id.tv_margin_value)));

        findText(weight.getWindow().getDecorView(), weight.getString(R.string.tube_cal)).performClick();
        TubeCalActivity tube = (TubeCalActivity) AppDriver.followNext();
        TextView step = tube.findViewById(R.id.btnTubeCal);
        // The first tap switches the button to the weighing step. The second tap must end with the
        // screen finishing and the success toast.
        step.performClick();
        waitInRealTime("the weighing step", () -> tube.getString(R.string.weight_cal).equals(step.getText().toString()));
        step.performClick();
        waitInRealTime("the calibrated weight", () -> tube.isFinishing());
        assertEquals(tube.getString(R.string.cal_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void afterSaleReportNeedsTheOilAddedAndGoesOutWithItsPicture() throws Exception {
        signIn();
        DeviceControlActivity control = (DeviceControlActivity) openDevice(addDevice("A6"));
        waitInRealTime("the oil left", () -> "500".equals(text(control, R.id.tv_margin_value)));
        menu(control, 0);
        AfterSaleActivity sale = (AfterSaleActivity) AppDriver.followNext();
        // The before-oil field is filled from the device's reading of 500.
        waitInRealTime("the report filled in from the device", () -> "500".equals(text(sale, R.id.beforeAddOilValue)));

        ((TextView) sale.findViewById(R.id.afterAddOilValue)).setText("520");
        ((TextView) sale.findViewById(R.id.addOilValue)).setText("");
        ((TextView) sale.findViewById(R.id.etSaleQuestion)).setText("No mist after refilling the bottle");
        // With an after value of 520 but no added amount, the report is refused with a toast.
        sale.findViewById(R.id.commitSale).performClick();
        assertEquals(sale.getString(R.string.margin_add_tip), ShadowToast.getTextOfLatestToast());

        // An 8 by 8 PNG in the cache directory serves as the picked picture.
        File picture = new File(sale.getCacheDir(), "nozzle.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Reading images is granted in advance, so the album choice is not held up by the
        // permission.
        shadowOf(sale.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        sale.findViewById(R.id.addSalePic).performClick();
        AppDriver.idle(100);
        findText(dialog(sale, CameraDialog.class).getDialog().getWindow().getDecorView(), sale.getString(R.string.album)).performClick();
        AppDriver.idle(100);
        // The album choice starts ACTION_PICK for a result. The answer carries the file's URI as
        // its data.
        Intent pick = shadowOf(sale).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(sale).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The picture count label must read one.
        waitInRealTime("the picture in the report", () -> sale.getString(R.string.after_sale_pic_num, 1).equals(text(sale, R.id.tvSalePicLen)));

        ((TextView) sale.findViewById(R.id.addOilValue)).setText("20");
        // With 20 added, the report goes out, and the server's record is then found by device id.
        sale.findViewById(R.id.commitSale).performClick();
        waitInRealTime("the report sent", () -> sale.getString(R.string.commit_success).equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> report = AppDriver.cloud().salesReports().stream()
                .filter(r -> Long.valueOf(deviceId).equals(r.get("deviceId"))).findFirst().get();
        assertEquals(20, report.get("addOil"));
        // The date must end in a space and a 24-hour time with seconds, such as 14:05:09.
        assertTrue("seconds, not milliseconds: " + report.get("addDate"),
                report.get("addDate").toString().matches(".* ([01]\\d|2[0-3]):[0-5]\\d:[0-5]\\d"));
        assertEquals(520, report.get("afterOil"));
        assertEquals("No mist after refilling the bottle", report.get("faultDesc"));
        // Exactly one file, the picture added above.
        assertEquals(1, ((List<?>) report.get("files")).size());
    }
}
