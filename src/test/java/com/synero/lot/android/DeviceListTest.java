/*
 * Tests of the device list, group and batch screens. Each test registers a fresh user with
 * CloudUser and seeds devices and groups over HTTP. It then drives the screens through AppDriver
 * and checks both the views and the JSON the server returns afterwards. The helpers fall into two
 * sets: server calls (signIn, addDevice, addGroup, tree, node, status, firstSlot) and screen
 * drivers (openDeviceList, row, dialog, deviceMenu, input, drag, popupItem, dayBox, slot). Every
 * server helper reads the user and userId fields, so signIn has to run first in each test.
 */
package com.synero.lot.android;

import static com.synero.lot.android.AppDriver.shown;
import static com.synero.lot.android.AppDriver.str;
import static com.synero.lot.android.AppDriver.tap;
import static com.synero.lot.android.AppDriver.toast;
import static com.synero.lot.android.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.synero.lot.android.ui.activity.AddGroupActivity;
import com.synero.lot.android.ui.activity.BatchSetActivity;
import com.synero.lot.android.ui.activity.DeviceActivity;
import com.synero.lot.android.ui.activity.DeviceControlActivity;
import com.synero.lot.android.ui.activity.DeviceShareActivity;
import com.synero.lot.android.ui.activity.MainActivity;
import com.synero.lot.android.ui.activity.SelectDeviceActivity;
import com.synero.lot.android.ui.activity.SetParamsActivity;
import com.synero.lot.android.ui.activity.SwitchGroupActivity;
import com.synero.lot.android.ui.dialog.ConfirmDialog;
import com.synero.lot.android.ui.dialog.InputDialog;
import com.synero.lot.android.ui.dialog.ListDialog;
import com.synero.lot.android.ui.dialog.TimePickerDialog;
import com.synero.lot.android.ui.fragment.AddDeviceFragment;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** The cloud device list, its groups and batch control, signed in against the stand-in cloud. */
public class DeviceListTest extends AppTest {

    /**
     * Shared by every test in the JVM. Adding it to the time-based parts keeps user names and
     * device numbers distinct even when two calls land on the same uptime or nanoTime remainder.
     */
    private static final AtomicInteger SEQ = new AtomicInteger();

    /**
     * Set only by signIn. Until then it is null, and any server helper would throw a
     * NullPointerException.
     */
    private CloudUser user;
    /**
     * Copy of user.id. It is sent as the userId form field and forms the last part of the listAll
     * path.
     */
    private long userId;

    // ---- the stand-in cloud ----

    /** Registers a new user and keeps the session as the login screen does. */
    private void signIn() {
        // The name joins the uptime modulo 100000, the counter and nanoTime modulo 1000. For
        // example, uptime 1234567, counter 3 and nanoTime ending in 042 give "devs34567x3x42". A
        // new user per test means the server holds no groups or devices left over from other
        // tests.
        String name = "devs" + SystemClock.uptimeMillis() % 100000 + "x" + SEQ.incrementAndGet() + "x" + System.nanoTime() % 1000;
        // "language", "EN" is appended to the register form after the userName and password pair
        // that CloudUser.signIn puts first.
        user = CloudUser.signIn(name, "language", "EN");
        userId = user.id;
    }

    /** Adds a device as the app does (POST v1/app/device); WIFI, 2G and 4G devices are online. */
    private long addDevice(String name, String netType, String hostName) throws Exception {
        // The device number is nanoTime modulo 10^9 followed by the counter. The same string is
        // also sent as virtualImei.
        String no = "DN" + System.nanoTime() % 1000000000L + SEQ.incrementAndGet();
        // The answer's data is read as a long: it is the new device's id, which tests later put
        // into paths such as v1/app/device/{id} and the batch_set_devices extra.
        return user.post("v1/app/device", "deviceNo", no, "deviceName", name, "netType", netType, "hostName", hostName,
                "virtualImei", no, "userId", String.valueOf(userId), "relType", "0", "continentId", "1",
                "countryId", "101", "areaId", "10101", "deviceArea", "1").getAsLong();
    }

    /**
     * Returns the new group's id from the answer's data. The tests pass 0 as parentId for a
     * top-level group and pass a returned id to nest under it.
     */
    private long addGroup(String name, long parentId) throws Exception {
        // The form sends the name, the owner and the parent, all as strings, the way the form body
        // needs them.
        return user.post("v1/app/device/group", "groupName", name, "userId", String.valueOf(userId),
                "parentId", String.valueOf(parentId)).getAsLong();
    }

    /**
     * The user's whole tree as the server holds it: an array of nodes, each with a "text" and a
     * "children" array, devices included.
     */
    private JsonArray tree() throws Exception {
        // Goes through CloudUser.get, so an answer whose code is not 200 fails the test here.
        return user.get("v1/app/device/listAll/" + userId).getAsJsonArray();
    }

    /** The tree node (group or device) of that name, searched depth first. */
    private static JsonObject node(JsonArray nodes, String text) {
        // A depth-first walk: each node is checked before its children, so a group is found before
        // anything of the same name below it.
        for (JsonElement e : nodes) {
            JsonObject o = e.getAsJsonObject();
            // Matches the whole text exactly, unlike row(), which matches a contained text.
            if (text.equals(o.get("text").getAsString())) return o;
            // Expects every node, devices too, to carry a children array to recurse into.
            JsonObject inner = node(o.getAsJsonArray("children"), text);
            if (inner != null) return inner;
        }
        // Null when no node at any depth has that text. Tests use this to prove a group or device
        // is gone.
        return null;
    }

    /**
     * The device's work state. The batch test reads its fan and onOff fields.
     */
    private JsonObject status(long deviceId) throws Exception {
        return user.get("v1/app/device/work/" + deviceId).getAsJsonObject();
    }

    // ---- driving the screens ----

    private static void waitToast(String text) {
        // toast() gives only the latest toast. A test that waits twice in a row for the same text
        // resets ShadowToast in between, or the second wait would pass at once on the old toast.
        waitUntil("toast " + text, () -> text.equals(toast()));
    }

    /** Main → "device list": the DeviceActivity with its tree loaded. */
    private DeviceActivity openDeviceList() throws Exception {
        // Starts from the main screen, so the list is reached the way a user reaches it.
        MainActivity main = AppDriver.launch(MainActivity.class);
        ((View) main.findViewById(R.id.btnDeviceList).getParent()).performClick();
        // followNext starts the activity that the click asked for and returns it.
        DeviceActivity activity = (DeviceActivity) AppDriver.followNext();
        RecyclerView rv = activity.findViewById(R.id.rvDevice);
        // The tree comes from the server after the screen opens. "default group" is the one row
        // every user has, so its appearance marks the first load as done.
        waitUntil("the tree", () -> row(rv, "default group") != null);
        return activity;
    }

    /** The row of a list whose text contains the given text, or null. */
    private static View row(RecyclerView rv, String text) {
        // Running the looper first lets pending adapter updates and layout reach the child views.
        // Only attached children are searched, so a row scrolled out of view gives null.
        AppDriver.idle(0);
        for (int i = 0; i < rv.getChildCount(); i++) {
            // shown matches contained text, so "default group" also finds a header that reads
            // "default group(4)".
            if (shown(rv.getChildAt(i), text) != null) return rv.getChildAt(i);
        }
        return null;
    }

    /**
     * The cast to T is checked by cls.isInstance just before it is made.
     */
    @SuppressWarnings("unchecked")
    private static <T extends DialogFragment> T dialog(FragmentManager fm, Class<T> cls) {
        // Lets a dialog that was just shown or dismissed settle before the fragments are read.
        AppDriver.idle(0);
        for (Fragment f : fm.getFragments()) {
            // A fragment of the class that is still held by the manager but has no showing dialog
            // does not count. This lets tests check that a dialog closed or never opened.
            if (cls.isInstance(f) && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                return (T) f;
            }
        }
        // Null when nothing of that class is showing.
        return null;
    }

    /**
     * Same lookup as dialog, but fails the test with the class name when nothing is showing.
     */
    private static View dialogView(FragmentManager fm, Class<? extends DialogFragment> cls) {
        // Returns the fragment's view, on which tap and findViewById can then work.
        DialogFragment d = dialog(fm, cls);
        assertNotNull("no " + cls.getSimpleName() + " is showing", d);
        return d.getView();
    }

    private static FragmentManager listFm(DeviceActivity activity) {
        // Dialogs opened from the list rows belong to the child manager of the fragment in
        // fragment_device. Searching the activity's own manager would not find them.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_device).getChildFragmentManager();
    }

    /** Opens the menu of a device row (its edit icon) and picks an entry. */
    private static void deviceMenu(DeviceActivity activity, String device, String entry) {
        // The device row must be in view: the group holding it has to be unfolded first, as each
        // caller does.
        RecyclerView rv = activity.findViewById(R.id.rvDevice);
        // The row's edit icon opens a ListDialog of actions, whose entry is then tapped by its
        // text.
        row(rv, device).findViewById(R.id.iv_bianji).performClick();
        // The dialog is looked up in the list fragment's child manager, where the row's menu puts
        // it.
        tap(dialogView(listFm(activity), ListDialog.class), entry);
    }

    /**
     * Used for device rename and for group add and rename, all of which use InputDialog with the
     * same etGroupName field.
     */
    private static void input(FragmentManager fm, String text) {
        // Fails at once if no InputDialog is showing, before any text is typed.
        View v = dialogView(fm, InputDialog.class);
        ((EditText) v.findViewById(R.id.etGroupName)).setText(text);
        // Taps the button whose text is the confirm string, as a user would after typing.
        tap(v, str(R.string.confirm));
    }

    /** Drags a view vertically by dy pixels; up stays false to keep the finger down. */
    private static void drag(View v, float fromY, float dy, boolean up) {
        // One start time is shared by every event of the gesture, as in a real touch sequence.
        long t = SystemClock.uptimeMillis();
        // The finger goes down at x 100 and the given y.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        // Ten MOVE events, 30 ms apart, each going a tenth further. For example, fromY 900 and dy
        // -500 move through 850, 800 … 400.
        for (int i = 1; i <= 10; i++) {
            // The y of step i is fromY + dy*i/10, so the tenth move lands exactly on fromY + dy.
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 30, MotionEvent.ACTION_MOVE, 100, fromY + dy * i / 10, 0));
        }
        // With up false the gesture is left open, so a test can read the list's translation
        // mid-pull. A later drag with dy 0 and up true ends it.
        if (up) v.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, 100, fromY + dy, 0));
    }

    /** Picks an entry of the popup menu the app showed last. */
    private static void popupItem(String text) {
        // Robolectric's shadow of the application records the latest popup window the app showed.
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no popup is showing", popup);
        // The menu entries sit in the first AbsListView found under the popup's content view.
        AbsListView list = listIn(popup.getContentView());
        // Lets the list lay out its rows before they are searched.
        AppDriver.idle(0);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shown(list.getChildAt(i), text) != null) {
                // performItemClick passes the row's view, position and id, as a real tap would.
                // The idle afterwards lets the chosen action run.
                list.performItemClick(list.getChildAt(i), i, list.getItemIdAtPosition(i));
                AppDriver.idle(50);
                return;
            }
        }
        // Fails the test when no row of the popup shows the text.
        throw new AssertionError("the popup shows no " + text);
    }

    /**
     * A depth-first search for the first list view. It gives null when the tree has none.
     */
    private static AbsListView listIn(View v) {
        if (v instanceof AbsListView) return (AbsListView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                // Returns the first match found under any child, searching children in order.
                AbsListView l = listIn(((ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }

    // ---- browse the tree ----

    @Test
    public void treeShowsGroupsWithCountsAndDeviceRowsAndTapsByOnlineState() throws Exception {
        // Each test signs in afresh, so the counts below are the seeded devices only.
        signIn();
        // WIFI and 4G count as online, BT as offline, per addDevice's doc.
        addDevice("Lobby", "WIFI", "A5");
        // A 4G device; its row is checked below for the card and the left amount.
        addDevice("Van", "4G", "A1");
        // A BT device, the offline one tapped below.
        addDevice("Desk", "BT", "A1");
        // The Tank id is kept for the call below.
        long tank = addDevice("Tank", "WIFI", "A8");
        // This call on bottle 2 makes the Tank row show three figures with the middle one at 0.
        user.post("v1/app/data/splitOilValid", "deviceId", String.valueOf(tank), "action", "1", "bottleNo", "2",
                "userId", String.valueOf(userId));
        // Opens the list with its tree loaded.
        DeviceActivity activity = openDeviceList();
        // The same RecyclerView is read through the rest of the test.
        RecyclerView rv = activity.findViewById(R.id.rvDevice);

        // The group header carries the device count in brackets: four seeded devices give "default
        // group(4)".
        assertEquals("default group(4)", ((TextView) row(rv, "default group").findViewById(R.id.tv_group_name)).getText().toString());
        // Groups start folded, so no device row is attached until the header is tapped.
        assertNull(row(rv, "Lobby"));
        // Tapping the header unfolds the group.
        row(rv, "default group").performClick();
        View lobby = row(rv, "Lobby");
        assertNotNull(lobby);
        assertEquals("WIFI", ((TextView) lobby.findViewById(R.id.tv_net_type)).getText().toString());
        assertEquals(str(R.string.online), ((TextView) lobby.findViewById(R.id.tv_online)).getText().toString());
        // A WIFI device shows one margin as a percentage.
        assertEquals(str(R.string.margin) + "100%", ((TextView) lobby.findViewById(R.id.tvOilMargin)).getText().toString());
        View van = row(rv, "Van");
        // The card line is shown for the 4G device, with its left amount, and hidden for the WIFI
        // one.
        assertEquals(View.VISIBLE, van.findViewById(R.id.tv_card).getVisibility());
        assertTrue(((TextView) van.findViewById(R.id.tvLeft)).getText().toString().contains("500.00"));
        assertEquals(View.GONE, lobby.findViewById(R.id.tv_card).getVisibility());
        // The Tank row shows a margin per bottle instead of a percentage.
        TextView oil = row(rv, "Tank").findViewById(R.id.tvOilMargin);
        // The string "<margin> 300 / 0 / 300" has three figures.
        String shown = str(R.string.margin) + " 300 / 0 / 300";
        assertEquals(shown, oil.getText().toString());
        Spanned spans = (Spanned) oil.getText();
        // Collects the colour spans over the whole text.
        ForegroundColorSpan[] red = spans.getSpans(0, shown.length(), ForegroundColorSpan.class);
        assertEquals("only the empty bottle is red", 1, red.length);
        // indexOf(" 0 ") points at the space before the 0. Adding one gives the start of the 0
        // itself, so only the empty figure is coloured.
        assertEquals(shown.indexOf(" 0 ") + 1, spans.getSpanStart(red[0]));

        // Desk is the BT device, so it is offline.
        row(rv, "Desk").performClick();
        // Tapping an offline device gives a toast and no new screen.
        waitToast(str(R.string.device_offline));
        assertEquals(str(R.string.offline), ((TextView) row(rv, "Desk").findViewById(R.id.tv_online)).getText().toString());
        // No intent was started by the tap.
        assertNull(AppDriver.nextIntent());

        // An online device opens its control screen.
        row(rv, "Lobby").performClick();
        Intent control = AppDriver.nextIntent();
        // The started intent names DeviceControlActivity.
        assertEquals(DeviceControlActivity.class.getName(), control.getComponent().getClassName());

        // A second tap on the header folds the group.
        row(rv, "default group").performClick();
        assertNull("a second tap folds the group", row(rv, "Lobby"));

        // Switching tabs replaces the fragment in fragment_device with AddDeviceFragment.
        BottomNavigationView tabs = activity.findViewById(R.id.bottomNavigator);
        tabs.setSelectedItemId(R.id.tab_add_device);
        // Gives the new fragment time to be attached.
        AppDriver.idle(100);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_device)
                instanceof AddDeviceFragment);
        // Switching back builds a new list.
        tabs.setSelectedItemId(R.id.tab_device_list);
        // The old RecyclerView is gone, so it is looked up afresh on each poll until the recreated
        // list has loaded the tree again.
        waitUntil("the tree again", () -> activity.findViewById(R.id.rvDevice) != null
                && row(activity.findViewById(R.id.rvDevice), "default group(4)") != null);
    }

    /**
     * Tests paging by pull-up and reload by pull-down.
     */
    @Test
    public void pullingUpLoadsTenGroupsAPageUntilAnEmptyPageAndPullingDownReloads() throws Exception {
        // Signs in a fresh user.
        signIn();
        // G01 to G11 plus the default group make 12 top-level nodes.
        for (int i = 1; i <= 11; i++) addGroup(String.format("G%02d", i), 0);
        DeviceActivity activity = openDeviceList();
        RecyclerView rv = activity.findViewById(R.id.rvDevice);
        View refresh = activity.findViewById(R.id.refresh_device);
        // A page holds 10 groups, so the first load shows 10 rows.
        assertEquals(10, rv.getAdapter().getItemCount());

        // Scrolls to the end so that the pull-up gesture reaches the paging control.
        rv.scrollBy(0, 5000);
        // Pulling up from the bottom asks for the next page.
        drag(refresh, 900, -500, true);
        // The second page brings the remaining 2, giving 12.
        waitUntil("page 2", () -> rv.getAdapter().getItemCount() == 12);
        rv.scrollBy(0, 5000);
        drag(refresh, 900, -500, true);
        // A third pull gets an empty page. The list springs back to translation 0 without growing.
        waitUntil("the empty page", () -> rv.getTranslationY() == 0f);
        // Still 12 rows after the empty page.
        assertEquals(12, rv.getAdapter().getItemCount());
        rv.scrollBy(0, 5000);
        // A pull left held down (no UP) would show a translation if pulling up were still enabled.
        drag(refresh, 900, -500, false);
        // The held pull leaves the list untranslated.
        assertEquals("after an empty page the list no longer pulls up", 0f, rv.getTranslationY(), 0.01f);
        // Ends the held gesture so the next drag starts clean.
        drag(refresh, 900, 0, true);
        // Lets the release settle.
        AppDriver.idle(500);

        // Renamed on the server only, so the screen shows the new name only after a reload.
        user.post("v1/app/device/group/" + node(tree(), "G01").get("id").getAsLong(), "groupName", "Hall",
                "userId", String.valueOf(userId));
        // Scrolls back to the top, where a pull down is a refresh.
        rv.scrollBy(0, -5000);
        // Pulling down from the top reloads the first page.
        drag(refresh, 100, 500, true);
        // Hall appears only once the first page is fetched again.
        waitUntil("the reloaded first page", () -> row(rv, "Hall") != null);
        // The reload replaces the list with one page of 10 instead of adding to the 12.
        assertEquals(10, rv.getAdapter().getItemCount());
    }

    // ---- search ----

    @Test
    public void searchShowsMatchesExpandedAndClearingReloadsTheTree() throws Exception {
        // Signs in a fresh user.
        signIn();
        // The Kitchen group will hold Shelf.
        long kitchen = addGroup("Kitchen", 0);
        // Lobby one stays in the default group and must not match the query.
        addDevice("Lobby one", "WIFI", "A5");
        // Shelf is moved into Kitchen below.
        long shelf = addDevice("Shelf", "WIFI", "A5");
        // Moves Shelf into Kitchen so the result has to show it under its group.
        user.post("v1/app/device/joinGroup", "deviceIdArr", String.valueOf(shelf), "groupId", String.valueOf(kitchen),
                "userId", String.valueOf(userId));
        // Opens the list with its tree loaded.
        DeviceActivity activity = openDeviceList();
        RecyclerView rv = activity.findViewById(R.id.rvDevice);
        // The search box at the top of the list.
        EditText box = activity.findViewById(R.id.searchContent);

        // The query is typed with a space in it.
        box.setText("sh elf");
        // The box drops spaces as text is typed, so the query sent is "shelf".
        assertEquals("spaces are dropped as they are typed", "shelf", box.getText().toString());
        // The search runs on the keyboard's search action.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Matches are shown already unfolded: Shelf is visible without tapping Kitchen.
        waitUntil("the search result", () -> row(rv, "Shelf") != null);
        // Groups without a match are left out of the result.
        assertNull(row(rv, "default group"));
        assertNull(row(rv, "Lobby one"));
        // The matching device's own group is kept as its parent.
        assertNotNull(row(rv, "Kitchen"));

        // Clearing the box brings back the whole tree without a search action.
        box.setText("");
        waitUntil("the whole tree", () -> row(rv, "default group") != null);
        // The reloaded tree starts folded.
        assertNull("the reloaded tree is folded", row(rv, "Shelf"));
        // The search action with an empty box.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppDriver.idle(500);
        // With an empty box the search action changes nothing.
        assertNotNull("an empty query sends nothing", row(rv, "default group"));
    }

    // ---- rename ----

    @Test
    public void renameFromTheRowMenuRenamesOnTheServerAndAnEmptyNameIsRefused() throws Exception {
        // Signs in a fresh user.
        signIn();
        // The id is kept to read the device back from the server.
        long id = addDevice("Lobby", "WIFI", "A5");
        DeviceActivity activity = openDeviceList();
        RecyclerView rv = activity.findViewById(R.id.rvDevice);
        // Unfolds the group so the Lobby row is attached for deviceMenu.
        row(rv, "default group").performClick();

        // Picks the rename entry from the row's menu.
        deviceMenu(activity, "Lobby", str(R.string.rename));
        // An empty name is refused with a toast, and the dialog is not closed.
        input(listFm(activity), "");
        assertEquals(str(R.string.pls_input_device_rename), toast());
        assertNotNull("the dialog stays open", dialog(listFm(activity), InputDialog.class));

        // The same dialog is reused for the second attempt.
        View dialog = dialogView(listFm(activity), InputDialog.class);
        EditText name = dialog.findViewById(R.id.etGroupName);
        // Builds thirty copies of a wide character.
        name.setText(new String(new char[30]).replace("\0", "香"));
        // The box keeps only 20 of them: each wide character counts as two against a limit of 40,
        // and 20 × 2 = 40.
        String capped = new String(new char[20]).replace("\0", "香");
        assertEquals("a wide character weighs two of the 40", capped, name.getText().toString());
        // Confirms the capped name.
        tap(dialog, str(R.string.confirm));
        waitToast(str(R.string.rename_success));
        // The row shows the capped name after the rename.
        assertNotNull(row(rv, capped));
        // The server holds exactly the capped name.
        assertEquals(capped, user.get("v1/app/device/" + id).getAsJsonObject().get("deviceName").getAsString());
    }

    // ---- delete ----

    @Test
    public void deleteFromTheRowMenuAfterConfirmRemovesTheDevice() throws Exception {
        // Signs in a fresh user.
        signIn();
        // The id is kept to look the device up after deletion.
        long id = addDevice("Lobby", "WIFI", "A5");
        // A second device keeps the group non-empty, so the count after deletion reads 1.
        addDevice("Hall", "WIFI", "A5");
        DeviceActivity activity = openDeviceList();
        RecyclerView rv = activity.findViewById(R.id.rvDevice);
        // Unfolds the group so the Lobby row is attached.
        row(rv, "default group").performClick();

        deviceMenu(activity, "Lobby", str(R.string.delete_device));
        // Deletion waits for the confirm dialog.
        tap(dialogView(listFm(activity), ConfirmDialog.class), str(R.string.confirm));
        waitToast(str(R.string.delete_success));
        // The tree is reloaded from the server, so the header count drops to 1.
        waitUntil("the reloaded tree", () -> row(rv, "default group(1)") != null);
        // answer is used instead of get because get asserts code 200. The deleted device's lookup
        // answers 404.
        assertEquals(404, user.answer("v1/app/device/" + id).get("code").getAsInt());
    }

    // ---- switch group ----

    @Test
    public void switchGroupMovesTheDeviceAndRefusesItsOwnGroupOrNone() throws Exception {
        // Signs in a fresh user.
        signIn();
        long kitchen = addGroup("Kitchen", 0);
        // Pantry is nested under Kitchen, so reaching it needs Kitchen unfolded.
        addGroup("Pantry", kitchen);
        // Lobby starts in the default group.
        long id = addDevice("Lobby", "WIFI", "A5");
        DeviceActivity activity = openDeviceList();
        row(activity.findViewById(R.id.rvDevice), "default group").performClick();
        // Picks the switch-group entry from the row's menu.
        deviceMenu(activity, "Lobby", str(R.string.switch_group));
        // The intent is kept so its result can be sent back to the list below.
        Intent request = AppDriver.nextIntent();
        // Launched from the captured intent, so it gets the same extras the list sent.
        SwitchGroupActivity sw = AppDriver.launch(SwitchGroupActivity.class, request);
        RecyclerView rv = sw.findViewById(R.id.rv_list_group);
        // The switch screen loads the groups from the server.
        waitUntil("the groups", () -> row(rv, "Kitchen") != null);
        // This screen lists groups only.
        assertNull("devices are not listed", row(rv, "Lobby"));
        // The title bar's operate button finishes the switch.
        View finish = sw.findViewById(R.id.switch_group_title).findViewById(R.id.tvOperate);

        // Finishing with no group ticked is refused.
        finish.performClick();
        // The refusal shows the pls_select_group toast.
        assertEquals(str(R.string.pls_select_group), toast());
        ((CompoundButton) row(rv, "default group").findViewById(R.id.cb_select)).setChecked(true);
        finish.performClick();
        // Ticking the group the device is already in is refused as well.
        assertEquals(str(R.string.device_exist_group), toast());

        // Tapping Kitchen unfolds it to show Pantry.
        row(rv, "Kitchen").performClick();
        ((CompoundButton) row(rv, "Pantry").findViewById(R.id.cb_select)).setChecked(true);
        // Ticking Pantry unticks the default group: one group can be ticked at a time.
        assertFalse("one group at a time", ((CompoundButton) row(rv, "default group").findViewById(R.id.cb_select)).isChecked());
        finish.performClick();
        waitToast(str(R.string.switch_group_success));
        // A successful switch closes the screen with RESULT_OK.
        assertTrue(sw.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(sw).getResultCode());
        // On the server, Lobby now sits among Pantry's children, under the same id.
        assertEquals(id, node(node(tree(), "Pantry").getAsJsonArray("children"), "Lobby").get("id").getAsLong());
        // Delivers the result to the list as the finished screen would. The list then reloads, and
        // the default group is left with 0 devices.
        Shadows.shadowOf(activity).receiveResult(request, Activity.RESULT_OK, null);
        waitUntil("the reloaded tree", () -> row(activity.findViewById(R.id.rvDevice), "default group(0)") != null);
    }

    // ---- share ----

    @Test
    public void shareShowsTheDeviceAndAQrCodeOfTheServersText() throws Exception {
        // Signs in a fresh user.
        signIn();
        // The id is compared with the share screen and used for the server's code text.
        long id = addDevice("Lobby", "WIFI", "A5");
        DeviceActivity activity = openDeviceList();
        // Unfolds the group so the Lobby row is attached.
        row(activity.findViewById(R.id.rvDevice), "default group").performClick();
        deviceMenu(activity, "Lobby", str(R.string.qr_code_share));
        // The share screen loads its code image after it opens, hence the wait below.
        DeviceShareActivity share = AppDriver.followNext(DeviceShareActivity.class);
        waitUntil("the code", () -> ((ImageView) share.findViewById(R.id.iv_share_qr_code)).getDrawable() != null);
        assertEquals("Lobby", ((TextView) share.findViewById(R.id.tv_share_device_name)).getText().toString());
        // The screen shows the device id as plain text.
        assertEquals(String.valueOf(id), ((TextView) share.findViewById(R.id.tv_share_device_id)).getText().toString());

        Bitmap bitmap = ((BitmapDrawable) ((ImageView) share.findViewById(R.id.iv_share_qr_code)).getDrawable()).getBitmap();
        // Holds one ARGB int per pixel, rows one after another.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // A stride of one width packs the rows with no gaps.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // ZXing reads the code back from the pixels shown on screen.
        String text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        // The code must carry exactly the text the server returns for this device.
        assertEquals(user.get("v1/app/device/qrCode/" + id).getAsString(), text);
    }

    // ---- groups ----

    @Test
    public void groupRowMenuAddsNestedRenamesAndDeletesAndKeepsTheDefaultGroup() throws Exception {
        // Signs in a fresh user.
        signIn();
        // Kitchen is the one group the menu actions work on.
        addGroup("Kitchen", 0);
        DeviceActivity activity = openDeviceList();
        RecyclerView rv = activity.findViewById(R.id.rvDevice);
        // The list fragment's child manager holds the row dialogs.
        FragmentManager fm = listFm(activity);

        // A long press opens a group's menu, except on the default group.
        row(rv, "default group").performLongClick();
        assertEquals(str(R.string.group_not_support, "Default Group"), toast());
        // The default group gets a toast and no menu.
        assertNull(dialog(fm, ListDialog.class));

        row(rv, "Kitchen").performLongClick();
        // Adds a group below the one long-pressed.
        tap(dialogView(fm, ListDialog.class), str(R.string.add_group));
        input(fm, "Shelf");
        waitToast(str(R.string.add_group_success));
        long kitchen = node(tree(), "Kitchen").get("id").getAsLong();
        // The new group's parent on the server is Kitchen.
        assertEquals(kitchen, node(tree(), "Shelf").get("parentId").getAsLong());
        // the list reloads after the toast, and the old tree has Kitchen too: a tap toggles Kitchen
        // until the reloaded one opens on Shelf
        waitUntil("Shelf under the reloaded Kitchen", () -> {
            // The list is looked up afresh on each poll, since it reloads.
            View row = row(rv, "Kitchen");
            // Each poll taps Kitchen, unfolding or folding it, until Shelf is attached.
            if (row != null) row.performClick();
            return row(rv, "Shelf") != null;
        });

        row(rv, "Kitchen").performLongClick();
        tap(dialogView(fm, ListDialog.class), str(R.string.rename_group));
        // "default group" is taken as a group name, so the rename is refused.
        input(fm, "default group");
        // The refusal shows as the error_code_13035 string.
        waitToast(str(R.string.error_code_13035));
        // Kitchen keeps its name on the server.
        assertNotNull(node(tree(), "Kitchen"));

        row(rv, "Kitchen").performLongClick();
        tap(dialogView(fm, ListDialog.class), str(R.string.delete_group));
        // The delete asks for confirmation first.
        tap(dialogView(fm, ConfirmDialog.class), str(R.string.confirm));
        // At this point Kitchen has Shelf under it, and the delete is refused with the
        // error_code_13039 string.
        waitToast(str(R.string.error_code_13039));

        // Renaming to a new name works.
        row(rv, "Kitchen").performLongClick();
        tap(dialogView(fm, ListDialog.class), str(R.string.rename_group));
        input(fm, "Pantry");
        waitToast(str(R.string.rename_success));
        waitUntil("the renamed group", () -> row(rv, "Pantry") != null);
        // The old name is gone from the server.
        assertNull(node(tree(), "Kitchen"));
    }

    @Test
    public void groupManagerAddsAtEachLevelAndStopsAtTheDeepestLevel() throws Exception {
        // Signs in a fresh user.
        signIn();
        // 0 means top level.
        long parent = 0;
        // Each new id becomes the next parent, giving the chain L0 > L1 > L2 > L3.
        for (int level = 0; level < 4; level++) parent = addGroup("L" + level, parent);
        DeviceActivity activity = openDeviceList();
        // The title's add icon opens a popup menu.
        activity.findViewById(R.id.deviceListTitle).findViewById(R.id.ivAdd).performClick();
        // Picks the group manager entry from that popup.
        popupItem(str(R.string.group_manager));
        AddGroupActivity top = AppDriver.followNext(AddGroupActivity.class);
        RecyclerView rv = top.findViewById(R.id.rvAddGroup);
        waitUntil("the top groups", () -> row(rv, "L0") != null);
        // This screen writes the default group as "Default Group".
        assertNotNull(row(rv, "Default Group"));

        // Tapping the default group here is refused with the same toast as on the list.
        row(rv, "Default Group").performClick();
        assertEquals(str(R.string.group_not_support, "Default Group"), toast());
        top.findViewById(R.id.addGroupTitle).findViewById(R.id.ivAdd).performClick();
        // A second top-level L0 is refused with the error_code_13033 string.
        input(top.getSupportFragmentManager(), "L0");
        waitToast(str(R.string.error_code_13033));
        top.findViewById(R.id.addGroupTitle).findViewById(R.id.ivAdd).performClick();
        input(top.getSupportFragmentManager(), "Hall");
        // A new name is added and appears in the list.
        waitUntil("the new group", () -> row(rv, "Hall") != null);

        // Steps down one page per level.
        AddGroupActivity level = top;
        // Opens L0, then L1 inside it, and so on. The loop ends on L3's page, which is empty.
        for (int i = 0; i < 4; i++) {
            RecyclerView list = level.findViewById(R.id.rvAddGroup);
            String name = "L" + i;
            waitUntil(name, () -> row(list, name) != null);
            row(list, name).performClick();
            // Each tap starts a new AddGroupActivity for that group's children.
            level = AppDriver.followNext(AddGroupActivity.class);
        }
        // The page that shows L3's children.
        AddGroupActivity deepest = level;
        RecyclerView empty = deepest.findViewById(R.id.rvAddGroup);
        deepest.findViewById(R.id.addGroupTitle).findViewById(R.id.ivAdd).performClick();
        // L4 is accepted under L3, giving five levels, L0 to L4.
        input(deepest.getSupportFragmentManager(), "L4");
        waitToast(str(R.string.add_group_success));
        waitUntil("L4", () -> row(empty, "L4") != null);
        row(empty, "L4").performClick();
        // Opens the page for L4's children.
        AddGroupActivity tooDeep = AppDriver.followNext(AddGroupActivity.class);
        tooDeep.findViewById(R.id.addGroupTitle).findViewById(R.id.ivAdd).performClick();
        // A sixth level, under L4, is refused.
        input(tooDeep.getSupportFragmentManager(), "L5");
        // The refusal shows as the error_code_13038 string.
        waitToast(str(R.string.error_code_13038));

        // Back on L3's page, L4 is deleted from its long-press menu.
        row(empty, "L4").performLongClick();
        tap(dialogView(deepest.getSupportFragmentManager(), ListDialog.class), str(R.string.delete_group));
        tap(dialogView(deepest.getSupportFragmentManager(), ConfirmDialog.class), str(R.string.confirm));
        waitToast(str(R.string.delete_success));
        // L4 is gone from the server.
        assertNull(node(tree(), "L4"));
        // Leaving the top page with its back icon sets RESULT_OK, telling the list to reload.
        top.findViewById(R.id.addGroupTitle).findViewById(R.id.ivBack).performClick();
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(top).getResultCode());
    }

    // ---- batch control ----

    @Test
    public void groupControlAsksAboutOfflineDevicesThenSwitchesTheSelectedOnes() throws Exception {
        // Signs in a fresh user.
        signIn();
        // A group with no devices, for the refusal below.
        addGroup("Empty", 0);
        long lobby = addDevice("Lobby", "WIFI", "A1");
        long hall = addDevice("Hall", "WIFI", "A1");
        // Desk is BT and so offline. It is the reason for the question below.
        long desk = addDevice("Desk", "BT", "A1");
        DeviceActivity activity = openDeviceList();
        RecyclerView rv = activity.findViewById(R.id.rvDevice);

        // Control on a group with no devices is refused with a toast.
        row(rv, "Empty").findViewById(R.id.btn_control).performClick();
        assertEquals(str(R.string.not_exist_device), toast());
        row(rv, "default group").findViewById(R.id.btn_control).performClick();
        // A group holding an offline device asks before going on.
        View confirm = dialogView(listFm(activity), ConfirmDialog.class);
        assertNotNull(shown(confirm, str(R.string.device_offline_batch_control)));
        tap(confirm, str(R.string.confirm));
        // Confirming opens the device selection for that group.
        SelectDeviceActivity select = AppDriver.followNext(SelectDeviceActivity.class);
        RecyclerView devices = select.findViewById(R.id.rvSelectDevice);
        // All three devices are listed, the offline one included.
        waitUntil("the devices", () -> devices.getAdapter() != null && devices.getAdapter().getItemCount() == 3);
        assertEquals("default group", ((TextView) select.findViewById(R.id.selectDeviceTitle).findViewById(R.id.tvTitle)).getText().toString());

        // Going on with nothing selected is refused.
        select.findViewById(R.id.nextStep).performClick();
        assertEquals(str(R.string.device_not_selected), toast());
        // Tapping Lobby selects one device.
        row(devices, "Lobby").performClick();
        // The title's operate button then selects every device, so Desk is ticked too.
        select.findViewById(R.id.selectDeviceTitle).findViewById(R.id.tvOperate).performClick();
        assertTrue(((CompoundButton) row(devices, "Desk").findViewById(R.id.cbSelectDevice)).isChecked());
        select.findViewById(R.id.nextStep).performClick();
        Intent next = AppDriver.nextIntent();
        // The selection goes on as the batch_set_devices long array.
        long[] ids = next.getLongArrayExtra("batch_set_devices");
        // Sorted so the check does not depend on list order. The assertion expects ids that rise
        // in creation order.
        Arrays.sort(ids);
        assertEquals(lobby + "," + hall + "," + desk, ids[0] + "," + ids[1] + "," + ids[2]);

        // The batch screen is launched with the same intent.
        BatchSetActivity batch = AppDriver.launch(BatchSetActivity.class, next);
        batch.findViewById(R.id.fanControl).performClick();
        waitToast(str(R.string.control_success));
        // Each reset clears the latest toast, so the next wait sees a fresh control_success
        // instead of the old one.
        ShadowToast.reset();
        // Power is pressed twice.
        batch.findViewById(R.id.powerControl).performClick();
        waitToast(str(R.string.control_success));
        ShadowToast.reset();
        batch.findViewById(R.id.powerControl).performClick();
        waitToast(str(R.string.control_success));
        for (long id : new long[]{lobby, hall}) {
            // Lobby and Hall end with the fan on and the power off.
            assertEquals(1, status(id).get("fan").getAsInt());
            assertEquals(0, status(id).get("onOff").getAsInt());
        }
        // The offline Desk keeps fan 0 and onOff 1.
        assertEquals(0, status(desk).get("fan").getAsInt());
        assertEquals(1, status(desk).get("onOff").getAsInt());
    }

    /**
     * The first time slot the server holds for that device on week day 0–6.
     */
    private JsonObject firstSlot(long deviceId, int day) throws Exception {
        // The week day goes in as the week query parameter.
        return user.get("v1/app/device/newWorkTime/" + deviceId + "?week=" + day).getAsJsonArray().get(0).getAsJsonObject();
    }

    /**
     * Opens the batch screen directly with the extra that the selection screen sets.
     */
    private BatchSetActivity openBatchSet(long... ids) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BatchSetActivity.class);
        return AppDriver.launch(BatchSetActivity.class, intent.putExtra("batch_set_devices", ids));
    }

    /**
     * Assumes all seven day boxes are attached in order, so the day number doubles as the child
     * index.
     */
    private static CompoundButton dayBox(BatchSetActivity batch, int day) {
        // The week row of the batch screen.
        RecyclerView week = batch.findViewById(R.id.rvBatchWeek);
        // Lets pending layout reach the day boxes before they are read.
        AppDriver.idle(0);
        // Reads the tick box inside that day's cell.
        return week.getChildAt(day).findViewById(R.id.cbWeek);
    }

    /**
     * The slot at that child index of the slot list.
     */
    private static View slot(BatchSetActivity batch, int index) {
        RecyclerView slots = batch.findViewById(R.id.rvBatchWorkTime);
        AppDriver.idle(0);
        // Runs after the idle above, so the child reflects the adapter.
        return slots.getChildAt(index);
    }

    /**
     * Reads a text view of the first slot.
     */
    private static String slotText(BatchSetActivity batch, int id) {
        return ((TextView) slot(batch, 0).findViewById(id)).getText().toString();
    }

    @Test
    public void batchScheduleSavesTheEditedSlotForTheTickedDaysOfEveryDevice() throws Exception {
        // Signs in a fresh user.
        signIn();
        long lobby = addDevice("Lobby", "WIFI", "A1");
        long hall = addDevice("Hall", "WIFI", "A1");
        BatchSetActivity batch = openBatchSet(lobby, hall);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so today is 0–6. On a Friday,
        // today is 5.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
        // On a Friday this is (5+3)%7 = 1.
        int other = (today + 3) % 7;
        // On a Friday this is (5+5)%7 = 3, a day that is never ticked.
        int untouched = (today + 5) % 7;
        // Today is ticked when the screen opens.
        assertTrue(dayBox(batch, today).isChecked());
        // Its label is the short English day name.
        assertEquals(new SimpleDateFormat("EEE", Locale.ENGLISH).format(new Date()),
                dayBox(batch, today).getText().toString());
        // Ticks a second day.
        dayBox(batch, other).performClick();
        ((CompoundButton) slot(batch, 0).findViewById(R.id.sw_select)).performClick();

        // Opens SetParamsActivity for the slot's work and pause times.
        slot(batch, 0).findViewById(R.id.img_modify_time).performClick();
        // The intent is kept so the result can be sent back to the batch screen.
        Intent request = AppDriver.nextIntent();
        SetParamsActivity params = AppDriver.launch(SetParamsActivity.class, request);
        ((EditText) params.findViewById(R.id.workTimeValue)).setText("950");
        tap(params.getWindow().getDecorView(), str(R.string.save));
        // 950 is out of range, and the toast gives the bounds 5 and 900.
        assertEquals(str(R.string.work_time_regular, "5", "900"), toast());
        ((EditText) params.findViewById(R.id.workTimeValue)).setText("20");
        ((EditText) params.findViewById(R.id.pauseTimeValue)).setText("200");
        tap(params.getWindow().getDecorView(), str(R.string.save));
        // Valid times close the screen.
        assertTrue(params.isFinishing());
        // The params result is sent back to the batch screen as Android would.
        Shadows.shadowOf(batch).receiveResult(request, Activity.RESULT_OK, Shadows.shadowOf(params).getResultIntent());
        assertEquals("20", slotText(batch, R.id.tvWorkTime));
        assertEquals("200", slotText(batch, R.id.tvPauseTime));

        slot(batch, 0).findViewById(R.id.tvStartTime).performClick();
        View picker = dialogView(batch.getSupportFragmentManager(), TimePickerDialog.class);
        assertEquals(str(R.string.start_time), ((TextView) picker.findViewById(R.id.timeTitle)).getText().toString());
        // Four taps on the hour wheel bring the start to 08:00.
        for (int i = 0; i < 4; i++) AppDriver.tapWheel(picker.findViewById(R.id.wlHour), 2, 5);
        picker.findViewById(R.id.timeConfirm).performClick();
        assertEquals("08:00", slotText(batch, R.id.tvStartTime));

        slot(batch, 0).findViewById(R.id.tvEndTime).performClick();
        picker = dialogView(batch.getSupportFragmentManager(), TimePickerDialog.class);
        // Eight taps the other way would put the end before the start.
        for (int i = 0; i < 8; i++) AppDriver.tapWheel(picker.findViewById(R.id.wlHour), -2, 5);
        picker.findViewById(R.id.timeConfirm).performClick();
        // That end time is refused with a toast.
        assertEquals(str(R.string.starttime_endtime), toast());
        // The end time keeps its earlier value, 23:59.
        assertEquals("23:59", slotText(batch, R.id.tvEndTime));

        // Saving writes the slot and closes the screen.
        tap(batch.getWindow().getDecorView(), str(R.string.save));
        waitToast(str(R.string.update_success));
        assertTrue(batch.isFinishing());
        for (long id : new long[]{lobby, hall}) {
            // Both ticked days of both devices get the edited slot.
            for (int day : new int[]{today, other}) {
                JsonObject slot = firstSlot(id, day);
                assertEquals("08:00-23:59 20/200 1 1", slot.get("startHour").getAsString() + "-" + slot.get("endHour").getAsString()
                        + " " + slot.get("workSec").getAsInt() + "/" + slot.get("pauseSec").getAsInt()
                        + " " + slot.get("consistenceLevel").getAsInt() + " " + slot.get("enabled").getAsInt());
            }
            // The unticked day keeps the 22:00 end the server already held, so the save did not
            // touch it.
            assertEquals("22:00", firstSlot(id, untouched).get("endHour").getAsString());
        }
    }

    @Test
    public void untickingEveryDayKeepsTheLastOneTickedAndTheSaveGoesToIt() throws Exception {
        // Signs in a fresh user.
        signIn();
        long lobby = addDevice("Lobby", "WIFI", "A1");
        BatchSetActivity batch = openBatchSet(lobby);
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
        // The day after today, wrapping from 6 to 0.
        int other = (today + 1) % 7;
        // Ticks a second day.
        dayBox(batch, other).performClick();
        // Unticks today.
        dayBox(batch, today).performClick();
        // Tapping the only ticked day leaves it ticked.
        dayBox(batch, other).performClick();
        assertFalse(dayBox(batch, today).isChecked());
        assertTrue("the last ticked day stays ticked", dayBox(batch, other).isChecked());

        // Saves the slot.
        tap(batch.getWindow().getDecorView(), str(R.string.save));
        waitToast(str(R.string.update_success));
        // Only the ticked day gets the slot, with end 23:59.
        assertEquals("23:59", firstSlot(lobby, other).get("endHour").getAsString());
        // Today keeps the server's 22:00 end.
        assertEquals("22:00", firstSlot(lobby, today).get("endHour").getAsString());
    }
}
