/*
 * Runs the app with the build flag system property set and checks three things: the first-start
 * privacy dialog, account deletion, and the explanation shown before permissions are requested.
 * Dialogs are found by fragment tag after letting the main looper run, and cloud state is checked
 * with direct sign-in calls.
 */
package com.synero.lot.android;

import static com.synero.lot.android.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.synero.lot.android.net.util.MD5Util;
import com.synero.lot.android.ui.activity.MainActivity;
import com.synero.lot.android.ui.activity.UserInfoActivity;
import com.synero.lot.android.ui.dialog.ConfirmDialog;
import com.synero.lot.android.ui.dialog.PermissionDialog;
import com.synero.lot.android.utils.SPUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The Huawei build, started with -Dcrearoma.huawei=true: the privacy dialog, account deletion, permission explanations. */
public class HuaweiBuildTest extends AppTest {

    /**
     * Set before any test in the class starts the app, so the property is already in place when
     * the app reads it.
     */
    @BeforeClass
    public static void huaweiBuild() {
        System.setProperty("crearoma.huawei", "true");
    }

    /**
     * Clearing it matters because system properties are JVM-wide and would otherwise carry over
     * into later test classes.
     */
    @AfterClass
    public static void plainBuild() {
        System.clearProperty("crearoma.huawei");
    }

    /**
     * Idles 50 ms so pending fragment transactions commit, then looks the dialog up by a tag equal
     * to its class name; returns null when it isn't shown.
     */
    private static DialogFragment dialog(MainActivity main, Class<?> cls) {
        AppDriver.idle(50);
        return (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(cls.getName());
    }

    @Test
    public void firstStartOfMainShowsThePrivacyDialogUntilItIsAccepted() {
        MainActivity main = AppDriver.launch(MainActivity.class);
        DialogFragment privacy = dialog(main, PermissionDialog.class);
        assertNotNull("the privacy dialog", privacy);
        privacy.getView().findViewById(R.id.btn_confirm).performClick();
        AppDriver.idle(50);
        assertTrue(SPUtils.getInstance("crearoma_sp").getBoolean("permission_dialog", false));
        assertNull(dialog(AppDriver.launch(MainActivity.class), PermissionDialog.class));
    }

    @Test
    public void cancellingTheAccountDeletesItOnTheCloudAndSignsOut() throws Exception {
        String kept = SettingsTest.newName("kept");
        SettingsTest.register(kept);
        String name = SettingsTest.newName("del");
        UserInfoActivity info = SettingsTest.signIn(name);
        TextView operate = info.findViewById(R.id.tvOperate);
        assertEquals(View.VISIBLE, operate.getVisibility());
        assertEquals(info.getString(R.string.cancel_account), operate.getText().toString());
        operate.performClick();
        SettingsTest.confirm(info);
        // One-element array so the lambda can hand the intent it found back out of waitUntil.
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = AppDriver.nextIntent()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(info.isFinishing());
        // After sign-out, user_id holds -1 rather than being absent, which the default of 0 tells
        // apart.
        assertEquals(-1L, SPUtils.getInstance("crearoma_sp").getLong("user_id", 0));
        // The deleted name's sign-in answer contains 13013 and the kept one's doesn't.
        assertTrue(signInAnswer(name).contains("13013"));
        assertFalse(signInAnswer(kept).contains("13013"));
    }

    private static String signInAnswer(String name) {
        // Signs in with the MD5 of "secret1" and returns the raw cloud answer as a string.
        return CloudUser.call("POST", "v1/app/user/newLogin", null, "userName", name, "password", MD5Util.getMD5Str("secret1"));
    }

    @Test
    public void bluetoothOnMainExplainsThePermissionsBeforeAskingForThem() {
        MainActivity main = AppDriver.launch(MainActivity.class);
        main.findViewById(R.id.ll_blutooth).performClick();
        DialogFragment explanation = dialog(main, ConfirmDialog.class);
        assertNotNull("the explanation", explanation);
        assertNotNull(AppDriver.shown(explanation.getView(), main.getString(R.string.request_location_detail_tips)));
        assertNull("nothing asked yet", shadowOf(main).getLastRequestedPermission());
        explanation.getView().findViewById(R.id.btnOK).performClick();
        AppDriver.idle(50);
        assertNotNull("the permission request", shadowOf(main).getLastRequestedPermission());
    }
}
