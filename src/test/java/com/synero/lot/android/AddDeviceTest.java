/*
 * Signs in a fresh user straight against the server with CloudUser, then puts a simulated diffuser
 * in radio range through DiffuserRadio. It then walks Main, the device list and the add-device tab
 * into the SIM, Wi-Fi or QR-code screens. Each test checks what the diffuser received (cloud keys,
 * Wi-Fi name and password) and what the server then lists for the user, read back through the same
 * CloudUser session. Waits poll with waitUntil, because radio and HTTP replies arrive
 * asynchronously.
 */
package com.synero.lot.android;

import static com.synero.lot.android.AppDriver.str;
import static com.synero.lot.android.AppDriver.tap;
import static com.synero.lot.android.AppDriver.toast;
import static com.synero.lot.android.AppDriver.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonElement;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.client.android.Intents;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.google.gson.JsonObject;
import com.synero.lot.android.ui.activity.AddBtDeviceActivity;
import com.synero.lot.android.ui.activity.ConfigureNetworkActivity;
import com.synero.lot.android.ui.activity.CustomCaptureActivity;
import com.synero.lot.android.ui.activity.DeviceActivity;
import com.synero.lot.android.ui.activity.MainActivity;
import com.synero.lot.android.ui.dialog.PwdInputDialog;
import com.synero.lot.android.ui.fragment.AddDeviceFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWifiInfo;

import standin.diffuser.Diffuser;

/** Adding a SIM device over Bluetooth, a Wi-Fi device and a shared device by QR code, signed in. */
public class AddDeviceTest extends AppTest {

    /**
     * Part of each signed-in user's name, so users made in the same millisecond still differ.
     */
    private static final AtomicInteger SEQ = new AtomicInteger();

    /**
     * Set by signIn; listed and the direct server checks all query as this user, so a second
     * signIn switches them to the new user.
     */
    private CloudUser user;

    @Test
    public void simDeviceRefusesAWrongPasswordThenGetsTheCloudKeysAndIsListed() throws Exception {
        signIn();
        Diffuser diffuser = DiffuserRadio.putInRange(new Diffuser("Home", "A1").net("4G").module(25));
        DeviceActivity devices = openAddTab();
        devices.findViewById(R.id.btnSimDevice).performClick();
        AddBtDeviceActivity add = (AddBtDeviceActivity) AppDriver.followNext();
        tapRow(add, diffuser.name());
        typePassword(add, "0000");
        // A wrong password is refused with a toast and the dialog comes back, so the right
        // password can be typed next.
        assertEquals(str(R.string.input_right_pwd), toast());
        typePassword(add, diffuser.password());
        waitUntil("the device added", () -> str(R.string.add_success).equals(toast()));
        // The third key is non-null, and all three equal, in order, the pass domain, PK and PS the
        // server gives this user.
        assertNotNull(diffuser.cloudKeys()[2]);
        JsonObject pass = user.get("v1/app/device/getPassInfo").getAsJsonObject();
        assertArrayEquals(new String[]{pass.get("passDomain").getAsString(), pass.get("passPK").getAsString(),
                pass.get("passPS").getAsString()}, diffuser.cloudKeys());
        // The server's entry for the device carries the Bluetooth address the radio reported.
        assertEquals(diffuser.address(), listed(diffuser.name()).get("btMac").getAsString());
        add.finish();
        ((BottomNavigationView) devices.findViewById(R.id.bottomNavigator)).setSelectedItemId(R.id.tab_device_list);
        // The group header shows its device count; tapping it opens the group, and the device's
        // row appears.
        waitUntil("the group", () -> devices.findViewById(R.id.rvDevice) != null
                && AppDriver.shown(devices.findViewById(R.id.rvDevice), "default group(1)", true) != null);
        tap(devices.findViewById(R.id.rvDevice), "default group(1)");
        assertNotNull(AppDriver.shown(devices.findViewById(R.id.rvDevice), diffuser.name(), true));
    }

    @Test
    public void wifiDeviceRefusesA21ByteSsidThenJoinsTheWifiInTheChosenArea() throws Exception {
        signIn();
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setSSID("Office");
        WifiManager wifiManager = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        wifiManager.setWifiEnabled(true);
        // The phone reports Wi-Fi on and connected to "Office", so the configure screen fills that
        // name in.
        shadowOf(wifiManager).setConnectionInfo(wifi);
        Diffuser diffuser = DiffuserRadio.putInRange(new Diffuser("Hall", "A5").net("WIFI"));
        DeviceActivity devices = openAddTab();
        devices.findViewById(R.id.btnWifiDevice).performClick();
        // Built with a controller so the test can pause and stop it while the area picker is open,
        // then restart and resume it.
        ActivityController<ConfigureNetworkActivity> page = Robolectric.buildActivity(ConfigureNetworkActivity.class,
                AppDriver.nextIntent()).setup();
        ConfigureNetworkActivity configure = page.get();
        TextView area = configure.findViewById(R.id.tv_area_select);
        EditText ssid = configure.findViewById(R.id.etWifiName);
        // The area starts from the profile's Beijing ids given in signIn.
        waitUntil("the profile's area", () -> "Asia China Beijing".equals(area.getText().toString()));
        assertEquals("Office", ssid.getText().toString());

        configure.findViewById(R.id.ll_tvselect).performClick();
        page.pause().stop();
        Activity location = AppDriver.followNext();
        // Each tapRow returns the screen the tap opened, so the three calls go continent, then
        // country, then area.
        tapRow(tapRow(tapRow(location, R.id.rvLocation, "Europe"), R.id.rvLocation, "Germany"), R.id.rvLocation, "Bavaria");
        page.restart().resume();
        waitUntil("the new area", () -> "Europe Germany Bavaria".equals(area.getText().toString()));

        // Seven CJK characters are 21 bytes in UTF-8 and are refused with wifi_name_too_long; six
        // are 18 bytes and go through.
        ssid.setText("办公室无线网");
        ssid.append("络");
        ((EditText) configure.findViewById(R.id.etWifiPwd)).setText("lavender9");
        configure.findViewById(R.id.btnNext).performClick();
        assertEquals(str(R.string.wifi_name_too_long), toast());
        ssid.setText("办公室无线网");
        AppDriver.afterAWhile();
        configure.findViewById(R.id.btnNext).performClick();
        AddBtDeviceActivity add = (AddBtDeviceActivity) AppDriver.followNext();
        tapRow(add, diffuser.name());
        typePassword(add, diffuser.password());
        waitUntil("the device added", () -> str(R.string.add_success).equals(toast()));
        // The device received the new name and the Wi-Fi password over Bluetooth.
        assertEquals("办公室无线网", diffuser.ssid());
        assertEquals("lavender9", diffuser.wifiPassword());
        Dialog countdown = countdown();
        assertNotNull("the countdown was shown while the device joined", countdown);
        // ShadowDialog also lists dismissed dialogs, so the countdown is found even though it is
        // already closed.
        assertFalse(countdown.isShowing());
        // A Wi-Fi device receives no cloud keys; all three stay null.
        assertArrayEquals(new String[3], diffuser.cloudKeys());
        assertEquals("WIFI", listed(diffuser.name()).get("netType").getAsString());
        // After the pick, the server's record of the user holds areaId 20102.
        assertEquals(20102, user.get("v1/app/user/" + user.id).getAsJsonObject().get("areaId").getAsLong());
    }

    @Test
    @Config(shadows = AlbumImages.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the album's image is decoded pixel by pixel
    public void sharedDeviceRefusesAQrCodeThatIsNoJsonThenAddsTheAlbumsQrCode() throws Exception {
        // else BitmapFactory.decodeFile throws on the decoding thread, and Bugly's handler ends the VM
        assertTrue("native graphics need --add-opens java.base/java.io=ALL-UNNAMED in surefire's argLine",
                Object.class.getModule().isOpen("java.io", getClass().getModule()));
        signIn();
        // The first user creates a device, and its share code is read from the server. signIn then
        // replaces user with a second account, which adds the shared device.
        String no = "QR" + System.nanoTime() % 1000000000L;
        long id = user.post("v1/app/device", "deviceNo", no, "deviceName", "Lounge", "netType", "4G", "hostName", "A1",
                "virtualImei", no, "userId", String.valueOf(user.id), "relType", "0").getAsLong();
        String shared = user.get("v1/app/device/qrCode/" + id).getAsString();
        signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES);
        DeviceActivity devices = openAddTab();

        Intent scan = scan(devices);
        // A scan result that is not the app's JSON is refused with the content-error toast.
        shadowOf(devices).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, "https://example.com/x"));
        assertEquals(str(R.string.qr_code_content_error), toast());

        scan = scan(devices);
        // The capture screen is launched from the scan intent, so its album button and result can
        // be driven directly.
        CustomCaptureActivity capture = (CustomCaptureActivity) AppDriver.launch(CustomCaptureActivity.class, scan);
        capture.findViewById(R.id.iv_scanner_album).performClick();
        Intent album = shadowOf(capture).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, album.getAction());
        File png = new File(capture.getCacheDir(), "shared.png");
        try (OutputStream out = new FileOutputStream(png)) {
            // Encodes the shared content as a 400 by 400 QR image and saves it as the picked
            // photo.
            new BarcodeEncoder().encodeBitmap(shared, BarcodeFormat.QR_CODE, 400, 400).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(capture).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // The capture screen finishes once it has read the code; its result is then handed back to
        // the device screen, as Android would do.
        waitUntil("the album's code read", capture::isFinishing);
        shadowOf(devices).receiveResult(scan, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        waitUntil("the device added", () -> str(R.string.add_success).equals(toast()));
        // The device appears in the second user's tree with the first user's device number.
        assertEquals(no, listed("Lounge").get("deviceNo").getAsString());
    }

    /** Robolectric's MediaStore hands out a blank image; Android decodes the picked one, as here. */
    @Implements(MediaStore.Images.Media.class)
    public static class AlbumImages {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver cr, Uri url) throws IOException {
            // Opens the picked Uri through the resolver and decodes it; the stream is closed even
            // if decoding fails.
            try (InputStream in = cr.openInputStream(url)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    // ---- the stand-in cloud ----

    /** The device of that name in the user's tree on the server. */
    private JsonObject listed(String name) throws Exception {
        // The tree is a list of groups, each with a children array whose text field is the device
        // name; the first match wins.
        for (JsonElement group : user.get("v1/app/device/listAll/" + user.id).getAsJsonArray()) {
            for (JsonElement device : group.getAsJsonObject().getAsJsonArray("children")) {
                if (name.equals(device.getAsJsonObject().get("text").getAsString())) return device.getAsJsonObject();
            }
        }
        throw new AssertionError(name + " is not on the server");
    }

    /** Registers a new user in Beijing and keeps the session as the login screen does. */
    private void signIn() {
        // Example: an uptime of 1234567 ms, sequence 1 and a nano remainder of 42 give
        // "add34567x1x42".
        String name = "add" + SystemClock.uptimeMillis() % 100000 + "x" + SEQ.incrementAndGet() + "x" + System.nanoTime() % 1000;
        // Key-value pairs: English, and the ids 1, 101 and 10101 that chooseBeijing in the account
        // test also uses.
        user = CloudUser.signIn(name, "language", "EN", "continentId", "1", "countryId", "101", "areaId", "10101");
    }

    // ---- driving the screens ----

    /** Main → "device list" → the "add device" tab, with location and the Bluetooth permissions on. */
    private static DeviceActivity openAddTab() throws Exception {
        // The add tab needs Bluetooth and location on before it is opened.
        AppDriver.bluetoothAndLocationOn();
        MainActivity main = AppDriver.launch(MainActivity.class);
        ((View) main.findViewById(R.id.btnDeviceList).getParent()).performClick();
        DeviceActivity devices = (DeviceActivity) AppDriver.followNext();
        ((BottomNavigationView) devices.findViewById(R.id.bottomNavigator)).setSelectedItemId(R.id.tab_add_device);
        // Lets the fragment transaction for the new tab run before the fragment is checked.
        AppDriver.idle(100);
        assertTrue(devices.getSupportFragmentManager().findFragmentById(R.id.fragment_device) instanceof AddDeviceFragment);
        return devices;
    }

    /** Waits for the device's row in the search list and taps it. */
    private static void tapRow(Activity activity, String name) {
        RecyclerView list = activity.findViewById(R.id.rvBtDevice);
        waitUntil("a row for " + name, () -> {
            // Measured and laid out at a phone-sized 1080 by 1920 on every poll, so the
            // RecyclerView makes child rows for the newly found devices. The first row whose name
            // matches is clicked.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (name.equals(((TextView) list.getChildAt(i).findViewById(R.id.tvBtDeviceName)).getText().toString())) {
                    list.getChildAt(i).performClick();
                    return true;
                }
            }
            return false;
        });
    }

    /** Waits for the row showing the text in the list, taps it and opens the screen it starts, if any. */
    private static Activity tapRow(Activity activity, int list, String text) throws Exception {
        RecyclerView rv = activity.findViewById(list);
        waitUntil("a row " + text, () -> {
            // Runs pending work on every poll so the list can fill before it is searched.
            AppDriver.idle(0);
            return AppDriver.shown(rv, text, true) != null;
        });
        tap(rv, text);
        // Peeking does not use up the started intent, so followNext can still open it; with none
        // started, null is returned.
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null ? null : AppDriver.followNext();
    }

    /** Taps "scan" on the add tab: the scanner the app opens for its result. */
    private static Intent scan(DeviceActivity devices) throws Exception {
        AppDriver.afterAWhile();
        devices.findViewById(R.id.btnBTDevice).performClick();
        // The scanner is started for a result, and the test later feeds that result back itself.
        Intent scan = shadowOf(devices).getNextStartedActivityForResult().intent;
        assertEquals(CustomCaptureActivity.class.getName(), scan.getComponent().getClassName());
        return scan;
    }

    /** Waits for the password dialog, types the password into its boxes and confirms. */
    private static void typePassword(FragmentActivity activity, String password) {
        waitUntil("the password dialog", () -> pwdDialog(activity) != null);
        View dialog = pwdDialog(activity).getView();
        ViewGroup code = dialog.findViewById(R.id.pwdContent);
        int box = 0;
        // Only EditText children count as boxes, and each gets one character in order. For "1234"
        // with six boxes, the last two are emptied.
        for (int i = 0; i < code.getChildCount(); i++) {
            if (code.getChildAt(i) instanceof EditText) {
                ((EditText) code.getChildAt(i)).setText(box < password.length() ? password.substring(box, box + 1) : "");
                box++;
            }
        }
        tap(dialog, str(R.string.confirm));
    }

    /** The dialog with the countdown ring that was shown, or null. */
    private static Dialog countdown() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.findViewById(R.id.countdown) != null) return d;
        }
        return null;
    }

    private static PwdInputDialog pwdDialog(FragmentActivity activity) {
        // Idles first so a dialog committed by the last tap is attached; only an added dialog with
        // a view is returned.
        AppDriver.idle(0);
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof PwdInputDialog && f.isAdded() && f.getView() != null) {
                return (PwdInputDialog) f;
            }
        }
        return null;
    }
}
