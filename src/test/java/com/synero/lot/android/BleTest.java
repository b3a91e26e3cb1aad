/*
 * Drives the app from Main's Bluetooth button to the search list, then through the password dialog
 * to the device control page, against a Diffuser object that DiffuserRadio puts in range. After
 * each action a test checks both the screens and that diffuser's own state. Every test starts with
 * a new Diffuser and opens the search with openSearch. Most then call unlock, which taps the row,
 * types the diffuser's password and launches the next intent through open. The field opened keeps
 * that intent, so a test can hand a result back to the search screen. The helpers walk view trees
 * to find labelled clickable text, dialog fragments and the password dialog. Each click is
 * followed by a short AppDriver.idle so that posted work can run, and expected texts come from
 * string resources through str.
 */
package com.synero.lot.android;

import static com.synero.lot.android.AppDriver.str;
import static com.synero.lot.android.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.synero.lot.android.model.net.WeekWorkTimeBean;
import com.synero.lot.android.service.OtaUpdateService;
import com.synero.lot.android.ui.activity.BleSearchActivity;
import com.synero.lot.android.ui.activity.DeviceControlActivity;
import com.synero.lot.android.ui.activity.MainActivity;
import com.synero.lot.android.ui.dialog.LoadingDialog;
import com.synero.lot.android.ui.dialog.PwdInputDialog;
import com.synero.lot.android.ui.dialog.WorkSetting24Dialog;
import com.synero.lot.android.ui.dialog.WorkSettingBaseDialog;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.diffuser.Diffuser;

/** Finding, unlocking, renaming, the password and OTA of a Bluetooth diffuser, and the Bluetooth side of schedule, radar and calibration, from Main's Bluetooth button against a stand-in diffuser. */
public class BleTest extends AppTest {

    @Test
    public void findUnlockAndControl() throws Exception {
        // The test keeps the Diffuser returned by putInRange. It types that object's name and
        // password into the app and later reads its switch states back.
        Diffuser diffuser = DiffuserRadio.putInRange(new Diffuser("Aroma", "A1"));
        BleSearchActivity search = openSearch();
        tap(search, diffuser);
        // The code 0000 must be refused with a toast while the password dialog stays open.
        // typePassword returns as soon as that toast appears.
        typePassword(search, "0000");
        assertEquals(str(R.string.input_right_pwd), ShadowToast.getTextOfLatestToast());
        typePassword(search, diffuser.password());
        // This test uses followNext rather than open, so the field opened gets no intent here.
        DeviceControlActivity page = (DeviceControlActivity) AppDriver.followNext();
        // The checks below wait until the margin text reads "300", so they do not run before the
        // page has shown the diffuser's status.
        waitUntil(() -> "300".equals(text(page, R.id.tv_margin_value)));
        assertEquals(diffuser.name(), text(page, R.id.tvTitle));
        assertTrue(text(page, R.id.tv_work_time_interval).contains("8:00"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_device_on).getVisibility());

        // The diffuser starts on, as the assertion above shows, so a tap on power must turn it
        // off. Each wait checks the device and the page's icons together.
        page.findViewById(R.id.cl_power).performClick();
        waitUntil(() -> !diffuser.isOn() && page.findViewById(R.id.iv_device_off).getVisibility() == View.VISIBLE);
        page.findViewById(R.id.cl_fan).performClick();
        waitUntil(() -> diffuser.isFanOn() && page.findViewById(R.id.iv_device_fan_on).getVisibility() == View.VISIBLE);
        page.findViewById(R.id.iv_device_lamp).performClick();
        // For the lamp, the test waits only on the device side and then checks the success toast
        // on its own.
        waitUntil(() -> diffuser.isLightOn());
        assertEquals(str(R.string.control_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void renameRefusesADotThenRenamesAndTheSearchFindsTheNewName() throws Exception {
        Diffuser diffuser = DiffuserRadio.putInRange(new Diffuser("Aroma", "A1"));
        BleSearchActivity search = openSearch();
        DeviceControlActivity page = unlock(search, diffuser);
        // This opens the rename dialog. The short idle lets the dialog fragment be added before
        // typeName looks it up.
        page.findViewById(R.id.tv_modify_title).performClick();
        AppDriver.idle(50);
        // A name with a dot is refused with a toast and the rename dialog stays open, so the
        // second typeName finds it again.
        typeName(page, "my.diffuser");
        assertEquals(str(R.string.bt_name_enter_error), ShadowToast.getTextOfLatestToast());
        typeName(page, "Kitchen");
        // The diffuser's name must become the typed name followed by ".A1", and a further dialog
        // must appear. Only then is it confirmed.
        waitUntil(() -> "Kitchen.A1".equals(diffuser.name()) && anyDialog(page) != null);
        click(anyDialog(page).getView(), str(R.string.confirm));
        // Confirming that dialog must finish the control page.
        assertTrue(page.isFinishing());
        // Hands RESULT_OK back to the search screen for the intent that open recorded, as Android
        // would when the finished page returns. The list is then waited on to fill again.
        shadowOf(search).receiveResult(opened, Activity.RESULT_OK, null);
        RecyclerView list = search.findViewById(R.id.rvBleDevice);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        // tap matches rows by diffuser.name(), which is now "Kitchen.A1", and it throws if no row
        // shows that name. This line is therefore the check that the search lists the new name.
        tap(search, diffuser);
    }

    @Test
    public void changePasswordRefusesThreeDigitsThenTheDeviceTakesTheNewOne() throws Exception {
        Diffuser diffuser = DiffuserRadio.putInRange(new Diffuser("Aroma", "A1"));
        DeviceControlActivity page = unlock(openSearch(), diffuser);
        // menu matches the item by its label string, so this must be the resource the menu
        // actually shows.
        menu(page, R.string.change_assword);
        Activity change = open(AppDriver.nextIntent());
        ((EditText) change.findViewById(R.id.et_first_input)).setText("123");
        ((EditText) change.findViewById(R.id.et_second_input)).setText("123");
        // Three matching digits in both fields are refused with the toast that asks for four.
        change.findViewById(R.id.btn_comfirm_modify).performClick();
        assertEquals(str(R.string.input_length_4), ShadowToast.getTextOfLatestToast());
        ((EditText) change.findViewById(R.id.et_first_input)).setText("4321");
        ((EditText) change.findViewById(R.id.et_second_input)).setText("4321");
        change.findViewById(R.id.btn_comfirm_modify).performClick();
        // The new password must reach the diffuser, and a dialog with the success text must show.
        // dialogShows looks only at the latest plain Dialog, not at dialog fragments.
        waitUntil(() -> "4321".equals(diffuser.password()) && dialogShows(str(R.string.modify_success)));
    }

    @Test
    public void otaOfferedForANewerServerVersionRunsToItsEnd() throws Exception {
        Diffuser diffuser = DiffuserRadio.putInRange(new Diffuser("Aroma", "A1"));
        unlock(openSearch(), diffuser);
        // Right after unlocking, the page is expected to offer an update in a plain dialog. Its
        // confirm button leads to the upgrade screen.
        waitUntil(() -> dialogShows(str(R.string.check_update)));
        ShadowDialog.getLatestDialog().findViewById(R.id.tip_dialog_confire_btn).performClick();
        Activity upgrade = open(AppDriver.nextIntent());
        assertEquals(str(R.string.find_new_version), text(upgrade, R.id.tv_version_tip));
        upgrade.findViewById(R.id.btn_comfirm_modify).performClick();
        // Robolectric records started services without running them. The test therefore takes the
        // recorded intent and runs OtaUpdateService itself with create and startCommand; without
        // this, the upgrade never moves on.
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(OtaUpdateService.class, download).create().startCommand(0, 1);
        waitUntil(() -> dialogShows(str(R.string.upgrade_success)));
        // Once the success dialog shows, the diffuser must report version V1.1.0.
        assertEquals("V1.1.0", diffuser.version());
    }

    @Test
    public void newModuleReadsTheWeekWith15RefusesPause4AndWrites16() throws Exception {
        Diffuser diffuser = DiffuserRadio.putInRange(new Diffuser("Aroma", "A1"));
        DeviceControlActivity page = unlock(openSearch(), diffuser);
        WorkSettingBaseDialog dialog = openSchedule(page);
        // A pause of 4 seconds is refused on save with a toast formatted with 5 and 900. The
        // dialog stays open, so the same first slot is edited again with 60.
        editFirstSlot(dialog, 4);
        click(dialog.getView(), str(R.string.save));
        assertEquals(str(R.string.pause_time_regular, "5", "900"), ShadowToast.getTextOfLatestToast());
        editFirstSlot(dialog, 60);
        click(dialog.getView(), str(R.string.save));
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one gives 0 to 6.
        // On a Wednesday, for example, 4 - 1 = 3.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
        // The wait compares element 7 of today's first slot with the 60 just set, and it also
        // needs the update toast.
        waitUntil(() -> diffuser.slot(today, 0)[7] == 60 && str(R.string.update_success).equals(ShadowToast.getTextOfLatestToast()));
        // (today + 1) % 7 wraps Saturday's 6 round to Sunday's 0. Tomorrow's first slot must still
        // hold 120 after today's save.
        assertEquals(120, diffuser.slot((today + 1) % 7, 0)[7]);
    }

    @Test
    public void oldModuleReadsAndWritesTheDayWith05And06() throws Exception {
        // module(0) is the only difference from the previous test's diffuser. The same edit must
        // still reach today's first slot.
        Diffuser diffuser = DiffuserRadio.putInRange(new Diffuser("Aroma", "A1").module(0));
        DeviceControlActivity page = unlock(openSearch(), diffuser);
        WorkSettingBaseDialog dialog = openSchedule(page);
        editFirstSlot(dialog, 60);
        click(dialog.getView(), str(R.string.save));
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
        waitUntil(() -> diffuser.slot(today, 0)[7] == 60 && str(R.string.update_success).equals(ShadowToast.getTextOfLatestToast()));
        // After the save, the dialog's own list must still start at 08:00.
        assertEquals("08:00", ((WorkSetting24Dialog) dialog).getWorkTimeList().get(0).getStartHour());
    }

    @Test
    public void radarModeThenGearsThatMustRise() throws Exception {
        Diffuser diffuser = DiffuserRadio.putInRange(new Diffuser("Aroma", "A1"));
        DeviceControlActivity page = unlock(openSearch(), diffuser);
        View slider = page.findViewById(R.id.lockImageView);
        // A down event at x 0 and a move to x 2000 drag the slider far past its track, with no up
        // event. The dialog that follows is confirmed below.
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 2000, 0, 0));
        AppDriver.idle(50);
        click(anyDialog(page).getView(), str(R.string.confirm));
        waitUntil(() -> diffuser.isRadarMode() && page.findViewById(R.id.cl_scroll_radar).getVisibility() == View.VISIBLE);

        page.findViewById(R.id.ll_work_view).performClick();
        AppDriver.idle(50);
        DialogFragment gears = anyDialog(page);
        EditText work = gears.getView().findViewById(R.id.wlWorkSecond);
        // Twenty work seconds are refused with a toast comparing the low gear with the minimum.
        // The dialog stays open for the next try.
        work.setText("20");
        click(gears.getView(), str(R.string.save));
        assertEquals(str(R.string.compare_radar_work_sec, str(R.string.radar_low), str(R.string.radar_min)),
                ShadowToast.getTextOfLatestToast());
        work.setText("8");
        click(gears.getView(), str(R.string.save));
        // Eight is accepted: element 2 of the diffuser's first radar gear must become 8, and the
        // update toast must show.
        waitUntil(() -> diffuser.radarGear(0)[2] == 8 && str(R.string.update_success).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void zeroThenTubeAndWeightCalibration() throws Exception {
        Diffuser diffuser = DiffuserRadio.putInRange(new Diffuser("Aroma", "A1"));
        DeviceControlActivity page = unlock(openSearch(), diffuser);
        menu(page, R.string.weight_service);
        Activity weighing = open(AppDriver.nextIntent());
        // The zero button is found by its text anywhere in the window, because click searches the
        // whole decor view for a clickable text view.
        click(weighing.getWindow().getDecorView(), str(R.string.zero_weight));
        // The zero question is a dialog fragment, so the Activity returned by open is cast to
        // FragmentActivity to reach its fragment manager. Its clear_zero button confirms.
        click(anyDialog((FragmentActivity) weighing).getView(), str(R.string.clear_zero));
        waitUntil(() -> str(R.string.zero_success).equals(ShadowToast.getTextOfLatestToast()));
        // Zeroing must set the diffuser's oil reading to 0.
        assertEquals(0, diffuser.oil());

        click(weighing.getWindow().getDecorView(), str(R.string.tube_cal));
        Activity tube = open(AppDriver.nextIntent());
        // The first tap moves the page to its weighing step, which shows as the same button now
        // reading weight_cal. The second tap must end with the success toast and the page
        // finishing.
        tube.findViewById(R.id.btnTubeCal).performClick();
        waitUntil(() -> str(R.string.weight_cal).equals(text(tube, R.id.btnTubeCal)));
        tube.findViewById(R.id.btnTubeCal).performClick();
        waitUntil(() -> str(R.string.cal_success).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(tube.isFinishing());
    }

    //------------------------------------------------------------------ helpers

    private Intent opened;

    /** Taps the diffuser in the list, types its password and opens its control page with the status read. */
    private DeviceControlActivity unlock(BleSearchActivity search, Diffuser diffuser) throws Exception {
        tap(search, diffuser);
        typePassword(search, diffuser.password());
        DeviceControlActivity page = (DeviceControlActivity) open(AppDriver.nextIntent());
        // The margin text stays empty until the status has been read, so a non-empty value marks
        // the page as ready. Unlike findUnlockAndControl, no particular value is required.
        waitUntil(() -> !text(page, R.id.tv_margin_value).isEmpty());
        return page;
    }

    /** Opens the screen of the intent, as Android would, and keeps the intent. */
    private Activity open(Intent intent) throws Exception {
        // A null intent means the app started no screen. The assertion reports that case here,
        // instead of failing later on getComponent.
        assertNotNull("the app opened no screen", intent);
        opened = intent;
        // The class is loaded from the intent's component name and launched with that same intent,
        // so its extras reach the screen. asSubclass throws if the component is not an Activity.
        return AppDriver.launch(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    /** Opens the control page's menu and picks the item. */
    private static void menu(Activity page, int label) {
        // The menu lives in a popup window, so its ListView is searched for in the latest popup's
        // content view rather than in the activity.
        page.findViewById(R.id.ivAdd).performClick();
        AppDriver.idle(50);
        ListView items = find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), ListView.class);
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            // Each row is built through the adapter with no view to reuse, so titles can be
            // matched without laying out the list. The click passes the position as both position
            // and id.
            View row = items.getAdapter().getView(i, null, items);
            if (str(label).equals(text(row, R.id.tv_menu_title))) {
                items.performItemClick(row, i, i);
                AppDriver.idle(50);
                return;
            }
        }
        // Reaching this point means no row's title matched the label.
        throw new AssertionError("no menu item " + str(label));
    }

    /**
     * Searches depth-first in child order. Returns the root itself if it already has the type,
     * otherwise the first match below it, or null.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Opens the week schedule of the control page and waits for today's slots. */
    private static WorkSettingBaseDialog openSchedule(DeviceControlActivity page) {
        page.findViewById(R.id.cl_setting).performClick();
        AppDriver.idle(50);
        WorkSettingBaseDialog dialog = (WorkSettingBaseDialog) anyDialog(page);
        waitUntil(() -> {
            RecyclerView rows = dialog.getView().findViewById(R.id.rvWorkTime);
            // The wait ends only at exactly five rows, the number of today's slots that both
            // schedule tests expect.
            return rows.getAdapter() != null && rows.getAdapter().getItemCount() == 5;
        });
        return dialog;
    }

    /** What SetParamsActivity hands back for the first slot after the pause was set. */
    private static void editFirstSlot(WorkSettingBaseDialog dialog, int pauseSeconds) {
        // The dialog's own bean is changed in place and handed to changeWorkTime. It is then
        // passed to onActivityResult with request code 1000 under the work_params extra, so both
        // routes see the same object.
        WeekWorkTimeBean slot = ((WorkSetting24Dialog) dialog).getWorkTimeList().get(0);
        slot.setPauseSec(pauseSeconds);
        dialog.changeWorkTime(0, slot);
        dialog.onActivityResult(1000, Activity.RESULT_OK, new Intent().putExtra("work_params", slot));
    }

    /** Types the name into the rename dialog and confirms. */
    private static void typeName(FragmentActivity page, String name) {
        // anyDialog returns the last shown dialog fragment. That is the rename dialog both on the
        // first try and after a refused name.
        DialogFragment dialog = anyDialog(page);
        ((EditText) dialog.getView().findViewById(R.id.etGroupName)).setText(name);
        click(dialog.getView(), str(R.string.confirm));
    }

    /** Whether the latest plain dialog shows a text view with this text. */
    private static boolean dialogShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns false when no plain dialog has shown yet.
        return dialog != null && shows(dialog.getWindow().getDecorView(), text);
    }

    private static boolean shows(View root, String text) {
        // Only a TextView that is itself visible, with exactly these characters, counts. A
        // parent's visibility is not checked.
        if (root instanceof TextView && root.getVisibility() == View.VISIBLE && text.contentEquals(((TextView) root).getText())) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Walks the whole fragment list and keeps the last match, so with several dialogs up the one
     * listed last wins. LoadingDialog is skipped, so a spinner shown during a request is never
     * taken for the dialog under test; the result is null if nothing matches.
     */
    private static DialogFragment anyDialog(FragmentActivity activity) {
        DialogFragment found = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && f.isAdded() && f.getView() != null && !(f instanceof LoadingDialog)) {
                found = (DialogFragment) f;
            }
        }
        return found;
    }

    /** Main → Bluetooth button, with location, storage and the permissions on; waits for a device in the list. */
    private static BleSearchActivity openSearch() throws Exception {
        AppDriver.bluetoothAndLocationOn();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity main = AppDriver.launch(MainActivity.class);
        main.findViewById(R.id.ll_blutooth).performClick();
        AppDriver.idle(50);
        BleSearchActivity search = (BleSearchActivity) AppDriver.followNext();
        RecyclerView list = search.findViewById(R.id.rvBleDevice);
        // Any row ends the wait. It need not be the diffuser the test put in range; tap looks for
        // that one.
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        return search;
    }

    /** Taps the diffuser's row in the search list. */
    private static void tap(BleSearchActivity search, Diffuser diffuser) {
        RecyclerView list = search.findViewById(R.id.rvBleDevice);
        // A RecyclerView creates its child views only during layout, so the list is measured and
        // laid out at 1080 by 1920 first. Rows that fall below that height are not searched.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (diffuser.name().equals(text(row, R.id.tvBleName))) {
                row.performClick();
                AppDriver.idle(50);
                return;
            }
        }
        throw new AssertionError("no row for " + diffuser.name());
    }

    /** Types the password into the open password dialog and confirms. */
    private static void typePassword(FragmentActivity activity, String password) {
        // The password dialog is found by its class, not through anyDialog.
        DialogFragment dialog = dialog(activity);
        ViewGroup code = dialog.getView().findViewById(R.id.pwdContent);
        // The digit boxes are the EditText children of pwdContent, taken in order, and each gets
        // one character. Boxes past the end of the password get empty text, and other children are
        // skipped; "4321" in four boxes gives 4, 3, 2 and 1.
        int box = 0;
        for (int i = 0; i < code.getChildCount(); i++) {
            if (code.getChildAt(i) instanceof EditText) {
                ((EditText) code.getChildAt(i)).setText(box < password.length() ? password.substring(box, box + 1) : "");
                box++;
            }
        }
        // Taking the toast count before confirming lets the wait end on either outcome: a new
        // toast for a refused code, or the dialog gone for an accepted one.
        int toasts = ShadowToast.shownToastCount();
        click(dialog.getView(), str(R.string.confirm));
        waitUntil(() -> ShadowToast.shownToastCount() > toasts || dialog(activity) == null);
    }

    private static DialogFragment dialog(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Returns the first added password dialog that has a view, or null once it has closed.
            if (f instanceof PwdInputDialog && f.isAdded() && f.getView() != null) {
                return (DialogFragment) f;
            }
        }
        return null;
    }

    /** Clicks the clickable text view that shows the label, and lets the app run a moment. */
    private static void click(View root, String label) {
        View view = labelled(root, label);
        assertNotNull("nothing to click labelled " + label, view);
        view.performClick();
        AppDriver.idle(50);
    }

    private static View labelled(View root, String label) {
        // Buttons are TextViews too. A match must be clickable and show exactly the label's
        // characters, and the first such view found depth-first is returned.
        if (root instanceof TextView && root.isClickable() && label.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = labelled(((ViewGroup) root).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String text(View root, int id) {
        TextView view = root.findViewById(id);
        // Fails the test at once when the id is not in this tree, rather than throwing a
        // NullPointerException on getText.
        assertNotNull(view);
        return view.getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }
}
