/*
 * Drives the app's profile screen under Robolectric, from a freshly registered, signed-in account
 * through nickname, avatar, area, password, language and 12/24-hour settings. Each test starts
 * with openProfile. It registers a new account on the test cloud through CloudUser, signs in, taps
 * Main's user icon and builds UserInfoActivity through the profile controller, so a test that
 * opens other screens can stop and restart it. Settings rows are read by adapter position with
 * rowInfo or found by their text with rowView, and the cloud's copy of the profile is read with
 * serverProfile. Asynchronous results are awaited with waitUntil before they are checked.
 */
package com.synero.lot.android;

import static com.synero.lot.android.AppDriver.text;
import static com.synero.lot.android.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.synero.lot.android.constant.UserConfig;
import com.synero.lot.android.net.util.MD5Util;
import com.synero.lot.android.ui.activity.AreaSecActivity;
import com.synero.lot.android.ui.activity.ChangePasswordActivity;
import com.synero.lot.android.ui.activity.CountrySecActivity;
import com.synero.lot.android.ui.activity.LocationSecActivity;
import com.synero.lot.android.ui.activity.LoginActivity;
import com.synero.lot.android.ui.activity.MainActivity;
import com.synero.lot.android.ui.activity.SwitchLanguageActivity;
import com.synero.lot.android.ui.activity.UserInfoActivity;
import com.synero.lot.android.ui.dialog.CameraDialog;
import com.synero.lot.android.ui.dialog.InputDialog;
import com.synero.lot.android.utils.NSharedPreferences;
import com.synero.lot.android.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The profile page and its settings, from Main's user icon, signed in. */
public class ProfileTest extends AppTest {

    /**
     * Counter mixed into every account name, so accounts made during one run differ from each
     * other.
     */
    private static final AtomicInteger SEQ = new AtomicInteger();

    /**
     * User name of the account openProfile registered last; nickname checks and the later sign-in
     * compare against it.
     */
    private String account;

    /** The profile screen, kept to move it through its lifecycle while other screens are on top. */
    private ActivityController<UserInfoActivity> profile;

    /**
     * Rows are addressed by adapter position: 0 is the unread count, 1 the area, 3 the language, 6
     * the mail binding. Registration ids 1/101/10101 show as "Asia China Beijing", and a new
     * account already has one unread message.
     */
    @Test
    public void profileShowsTheAccountItsAreaUnreadMessagesAndContact() throws Exception {
        UserInfoActivity info = openProfile();
        assertEquals(account, text(info, R.id.tvNickName));
        assertEquals("Asia China Beijing", rowInfo(info, 1));
        assertEquals(info.getString(R.string.unread_msg_num, 1), rowInfo(info, 0));
        assertEquals(info.getString(R.string.unbind), rowInfo(info, 6));
        assertEquals("联系我们：5550100", text(info, R.id.tv_connect));
    }

    @Test
    public void nicknameChangeIsSavedAndAnEmptyOneKeepsTheDialogOpen() throws Exception {
        UserInfoActivity info = openProfile();
        info.findViewById(R.id.tvNickName).performClick();
        // Gives the dialog fragment time to commit before it is looked up by its class-name tag.
        AppDriver.idle(100);
        InputDialog dialog = (InputDialog) info.getSupportFragmentManager().findFragmentByTag(InputDialog.class.getName());
        EditText input = dialog.getView().findViewById(R.id.etGroupName);
        assertEquals(account, input.getText().toString());

        // Whitespace-only input counts as empty: it produces the toast and leaves the dialog
        // added.
        input.setText("   ");
        click(dialog.getView(), info.getString(R.string.confirm));
        AppDriver.idle(100);
        assertEquals(info.getString(R.string.pls_input_new_nickname), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isAdded());

        input.setText("Lavender fan");
        click(dialog.getView(), info.getString(R.string.confirm));
        // Polled, because the header changes only after the cloud confirms the save.
        waitUntil(() -> "Lavender fan".equals(text(info, R.id.tvNickName)));
        assertFalse(dialog.isAdded());
        assertEquals(info.getString(R.string.update_success), ShadowToast.getTextOfLatestToast());
    }

    /**
     * A 40x30 PNG goes in as the gallery pick, so a JPEG on the server shows that the app
     * re-encoded it before uploading.
     */
    @Test
    public void avatarPickedFromTheAlbumIsUploaded() throws Exception {
        UserInfoActivity info = openProfile();
        shadowOf(info.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        File picked = new File(info.getCacheDir(), "picked.png");
        try (OutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        Intent album = chooseAvatarSource(info, R.string.album);
        assertEquals(Intent.ACTION_PICK, album.getAction());
        // Returns the picked file's URI as if a gallery app had answered the ACTION_PICK request.
        shadowOf(info).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The upload counts as finished once the cloud profile gains an avatarUrl field.
        waitUntil(() -> serverProfile().has("avatarUrl"));
        assertUploadedJpeg();
    }

    /**
     * The app chooses the output URI itself, so the test writes a JPEG into that file and reports
     * RESULT_OK with no data, as a camera app does.
     */
    @Test
    public void avatarTakenWithTheCameraIsUploaded() throws Exception {
        UserInfoActivity info = openProfile();
        shadowOf(info.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        Intent camera = chooseAvatarSource(info, R.string.camera);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The capture target must be a URI from the app's own FileProvider authority.
        assertEquals("com.quectel.crearoma.fileprovider", output.getAuthority());
        // Maps the provider path back to a real file: the external_files root sits under
        // getExternalFilesDir, so "/external_files/a.jpg" becomes "<external files dir>/a.jpg".
        File shot = new File(info.getExternalFilesDir(null), output.getPath().replaceFirst("^/external_files/", ""));
        // The file must already exist, because the app creates it before it starts the camera.
        assertTrue(shot.getPath(), shot.isFile());
        try (OutputStream out = new FileOutputStream(shot)) {
            Bitmap.createBitmap(24, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(info).receiveResult(camera, Activity.RESULT_OK, null);
        waitUntil(() -> serverProfile().has("avatarUrl"));
        assertUploadedJpeg();
    }

    /**
     * The picker chain runs Location → Country → Area. Choosing an area closes all three screens,
     * and the cloud then stores continent 2, country 201 and area 20102.
     */
    @Test
    public void areaIsChosenContinentThenCountryThenAreaAndSaved() throws Exception {
        UserInfoActivity info = openProfile();
        rowView(info.findViewById(R.id.rvUserInfo), info.getString(R.string.area_location)).performClick();
        Intent toLocation = AppDriver.nextIntent();
        // The location picker receives the current area text as its mContent extra.
        assertEquals("Asia China Beijing", toLocation.getStringExtra("mContent"));
        // The profile is paused and stopped while the pickers sit on top. The later restart and
        // resume then mimic returning to it, which is when its area row is expected to refresh.
        profile.pause().stop();

        LocationSecActivity location = AppDriver.launch(LocationSecActivity.class, toLocation);
        assertEquals("Asia China Beijing", text(location, R.id.tvCurrentLocation));
        CountrySecActivity country = (CountrySecActivity) tapPlace(location, "Europe");
        AreaSecActivity area = (AreaSecActivity) tapPlace(country, "Germany");
        RecyclerView areas = area.findViewById(R.id.rvLocation);
        waitUntil(() -> rowView(areas, "Bavaria") != null);
        // Germany has exactly two areas in the test cloud's data.
        assertEquals(2, areas.getAdapter().getItemCount());
        rowView(areas, "Bavaria").performClick();
        AppDriver.idle(50);
        // All three finishing shows that one area choice closes the whole chain, not just the top
        // screen.
        assertTrue(area.isFinishing() && country.isFinishing() && location.isFinishing());

        profile.restart().resume();
        waitUntil(() -> "Europe Germany Bavaria".equals(rowInfo(info, 1)));
        JsonObject saved = serverProfile();
        assertEquals(2, saved.get("continentId").getAsLong());
        assertEquals(201, saved.get("countryId").getAsLong());
        assertEquals(20102, saved.get("areaId").getAsLong());
    }

    @Test
    public void areaFoundBySearchingACountryIsSaved() throws Exception {
        UserInfoActivity info = openProfile();
        rowView(info.findViewById(R.id.rvUserInfo), info.getString(R.string.area_location)).performClick();
        Intent toLocation = AppDriver.nextIntent();
        profile.pause().stop();

        LocationSecActivity location = AppDriver.launch(LocationSecActivity.class, toLocation);
        ((EditText) location.findViewById(R.id.searchContentZhou)).setText("germ any");
        RecyclerView found = location.findViewById(R.id.rvLocationAllPlace);
        waitUntil(() -> rowView(found, "Europe-Germany") != null);
        assertEquals(1, found.getAdapter().getItemCount());
        rowView(found, "Europe-Germany").performClick();
        AreaSecActivity area = (AreaSecActivity) AppDriver.followNext();
        RecyclerView areas = area.findViewById(R.id.rvLocation);
        waitUntil(() -> rowView(areas, "Berlin") != null);
        rowView(areas, "Berlin").performClick();
        AppDriver.idle(50);
        // Only the location screen is checked, because no country screen was opened on this path.
        assertTrue(location.isFinishing());

        profile.restart().resume();
        waitUntil(() -> "Europe Germany Berlin".equals(rowInfo(info, 1)));
        assertEquals(20101, serverProfile().get("areaId").getAsLong());
    }

    @Test
    public void passwordChangeChecksTheConfirmationThenSendsTheUserToLogin() throws Exception {
        UserInfoActivity info = openProfile();
        rowView(info.findViewById(R.id.rvUserInfo), info.getString(R.string.change_pwd)).performClick();
        ChangePasswordActivity change = (ChangePasswordActivity) AppDriver.followNext();
        ((EditText) change.findViewById(R.id.etOldPwd)).setText("secret1");
        ((EditText) change.findViewById(R.id.etNewPwd)).setText("lavender9");
        ((EditText) change.findViewById(R.id.etConfirmNewPwd)).setText("lavender8");
        // A confirmation that differs from the new password is refused locally: the toast appears
        // and no screen is started.
        change.findViewById(R.id.btnResetLoginPw).performClick();
        AppDriver.idle(100);
        assertEquals(change.getString(R.string.password_different), ShadowToast.getTextOfLatestToast());
        assertNull(AppDriver.nextIntent());

        ((EditText) change.findViewById(R.id.etConfirmNewPwd)).setText("lavender9");
        change.findViewById(R.id.btnResetLoginPw).performClick();
        // Polled, because the login screen is started only after the cloud accepts the reset.
        waitUntil(() -> shadowOf(change).peekNextStartedActivity() != null);
        assertEquals(change.getString(R.string.password_reset_success), ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), AppDriver.nextIntent().getComponent().getClassName());
        // A successful reset finishes both the change screen and the profile underneath it.
        assertTrue(change.isFinishing() && info.isFinishing());

        // Signing in with the new password shows that the cloud stored it.
        AppDriver.signIn(account, "lavender9");
        assertTrue(AppDriver.followNext() instanceof MainActivity);
    }

    /** Each offered language, saved, restarts Main in it; Main, the profile and the device list show its words. */
    @Test
    public void languageSwitchRestartsMainInTheChosenLanguage() throws Exception {
        UserInfoActivity info = openProfile();
        assertEquals("English", rowInfo(info, 3));
        // Each entry holds the label shown in the list, the language code and the country code.
        // English/GB comes last, so the loop leaves the app in English.
        String[][] choices = {{"中文", "zh", "CN"}, {"Español", "es", "AR"}, {"Français", "fr", "FR"}, {"عربى", "ar", "DZ"},
                {"ру́сский язы́к", "ru", "RU"}, {"Nederlands", "nl", "NL"}, {"English", "en", "GB"}};
        for (String[] choice : choices) {
            Locale locale = new Locale(choice[1], choice[2]);
            rowView(info.findViewById(R.id.rvUserInfo), info.getString(R.string.set_language)).performClick();
            SwitchLanguageActivity languages = (SwitchLanguageActivity) AppDriver.followNext();
            rowView(languages.findViewById(R.id.rvLanguage), choice[0]).performClick();
            click(languages.getWindow().getDecorView(), languages.getString(R.string.save));

            Intent restart = AppDriver.nextIntent();
            assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
            // The flags must match exactly: Main is restarted as a new task that clears the old
            // one.
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());
            MainActivity main = AppDriver.launch(MainActivity.class, restart);
            assertEquals(locale, main.getResources().getConfiguration().getLocales().get(0));
            assertEquals(words(locale, R.string.device_list), text(main, R.id.btnDeviceList));

            AppDriver.afterAWhile(); // else the double-tap guard drops this second tap on the user icon
            main.findViewById(R.id.ibInfo).performClick();
            // info now refers to the profile opened from the restarted Main, not the first one.
            info = (UserInfoActivity) AppDriver.followNext();
            assertEquals(choice[0], rowInfo(info, 3));
            assertNotNull(rowView(info.findViewById(R.id.rvUserInfo), words(locale, R.string.hour_24)));
            if (choice[1].equals("zh")) {
                // A final copy, because info is reassigned in the loop and the lambda needs an
                // effectively final variable. Only for Chinese is the area row expected to reload
                // in the chosen language.
                UserInfoActivity zh = info;
                waitUntil(() -> "亚洲 中国 北京".equals(rowInfo(zh, 1)));
            }

            ((View) main.findViewById(R.id.btnDeviceList).getParent()).performClick();
            Activity list = AppDriver.followNext();
            assertNotNull(AppDriver.shown(list.getWindow().getDecorView(), words(locale, R.string.add_device)));
        }
    }

    /** The string in the locale's own resources; outside English, it must not be the English one. */
    private static String words(Locale locale, int id) {
        Context app = RuntimeEnvironment.getApplication();
        // Works on a copy, so the application's own configuration is left unchanged.
        Configuration config = new Configuration(app.getResources().getConfiguration());
        config.setLocale(locale);
        String shown = app.createConfigurationContext(config).getString(id);
        // The same copy is reused with the UK locale to fetch the English text. Outside English, a
        // string that falls back to English fails the assertion.
        config.setLocale(Locale.UK);
        if (!locale.getLanguage().equals("en")) assertNotEquals(app.createConfigurationContext(config).getString(id), shown);
        return shown;
    }

    @Test
    public void hourSwitchTurnsTwelveHourTimeOnAndIsKept() throws Exception {
        UserInfoActivity info = openProfile();
        // The switch starts checked (24-hour). One click turns Utils.is24HousShow off straight
        // away.
        Switch hours = rowView(info.findViewById(R.id.rvUserInfo), info.getString(R.string.hour_24)).findViewById(R.id.sw_select);
        assertTrue(hours.isChecked());
        assertTrue(Utils.is24HousShow());
        hours.performClick();
        assertFalse(Utils.is24HousShow());

        // A newly launched profile shows the switch unchecked, so the choice outlives the screen
        // that made it.
        UserInfoActivity again = AppDriver.launch(UserInfoActivity.class);
        Switch shown = rowView(again.findViewById(R.id.rvUserInfo), again.getString(R.string.hour_24)).findViewById(R.id.sw_select);
        assertFalse(shown.isChecked());
    }

    @Test
    public void errorCode13038ShowsItsOwnMessage() {
        // Code 13038 must map to its own resource string rather than a generic message.
        assertEquals(Utils.getApplication().getString(R.string.error_code_13038), Utils.getErrorMsg(13038));
    }

    // ---- helpers ----

    /** Registers a fresh account on the stand-in, signs in through the login screen, opens Main and its user icon. */
    private UserInfoActivity openProfile() throws Exception {
        // The name is "prof" + counter + "x" + the last five digits of nanoTime, for example
        // prof3x41207. The counter separates names within a run, and the time part varies between
        // runs.
        account = "prof" + SEQ.incrementAndGet() + "x" + (System.nanoTime() % 100000);
        // Registered with the MD5 of secret1, while the login screen is given the plain secret1.
        CloudUser.data("POST", "v1/app/user/v2/register", null, "userName", account, "password", MD5Util.getMD5Str("secret1"),
                "continentId", "1", "countryId", "101", "areaId", "10101");
        AppDriver.signIn(account, "secret1");
        MainActivity main = (MainActivity) AppDriver.followNext();
        main.findViewById(R.id.ibInfo).performClick();
        // Built with a Robolectric controller, kept in the profile field, instead of followNext,
        // so tests can move it through pause, stop, restart and resume.
        profile = Robolectric.buildActivity(UserInfoActivity.class, AppDriver.nextIntent()).setup();
        UserInfoActivity info = profile.get();
        // A non-empty area row means the profile data has arrived from the cloud.
        waitUntil(() -> !rowInfo(info, 1).isEmpty());
        return info;
    }

    /** Taps the avatar, then the given choice of the camera dialog; returns the Intent the app started for its result. */
    private static Intent chooseAvatarSource(UserInfoActivity info, int choice) {
        info.findViewById(R.id.ivUserHead).performClick();
        // Lets the avatar click show the CameraDialog before it is looked up by tag.
        AppDriver.idle(100);
        CameraDialog dialog = (CameraDialog) info.getSupportFragmentManager().findFragmentByTag(CameraDialog.class.getName());
        click(dialog.getView(), info.getString(choice));
        AppDriver.idle(100);
        // The started-for-result Intent is returned so the test can answer it later with
        // receiveResult.
        ShadowActivity.IntentForResult started = shadowOf(info).getNextStartedActivityForResult();
        assertNotNull("nothing was opened for the avatar", started);
        return started.intent;
    }

    /** The stand-in serves the new avatar as the JPEG the app compressed. */
    private static void assertUploadedJpeg() throws Exception {
        // Fetches the file the cloud now serves. Its first two bytes must be FF D8, the JPEG
        // start-of-image marker, whatever format went in.
        String url = serverProfile().get("avatarUrl").getAsString();
        try (InputStream in = new URL(url).openStream()) {
            byte[] bytes = in.readAllBytes();
            assertEquals((byte) 0xFF, bytes[0]);
            assertEquals((byte) 0xD8, bytes[1]);
        }
    }

    /** The signed-in user's profile as the stand-in holds it. */
    static JsonObject serverProfile() {
        // Requests the profile with the user id from UserConfig and the stored ACCESS_TOKEN, or ""
        // when none is stored.
        return CloudUser.data("GET", "v1/app/user/" + UserConfig.getInstance().getUserId(), NSharedPreferences.getInstance().get("ACCESS_TOKEN", ""))
                .getAsJsonObject();
    }

    /** The info text of a settings row as it is shown. */
    static String rowInfo(UserInfoActivity info, int row) {
        RecyclerView rows = info.findViewById(R.id.rvUserInfo);
        // idle(0) flushes pending work, so the view holders show the latest data.
        AppDriver.idle(0);
        // The holder is null when the row is not laid out. An empty string is returned instead of
        // failing, so waitUntil can keep polling.
        RecyclerView.ViewHolder h = rows.findViewHolderForAdapterPosition(row);
        TextView t = h == null ? null : h.itemView.findViewById(R.id.tvSetInfo);
        return t == null ? "" : t.getText().toString();
    }

    /** Waits for the place list of a picker screen to show the name, taps it, and opens the screen it starts. */
    private static Activity tapPlace(Activity picker, String name) throws Exception {
        RecyclerView list = picker.findViewById(R.id.rvLocation);
        // Waits for the place to appear, because each picker loads its list asynchronously.
        waitUntil(() -> rowView(list, name) != null);
        rowView(list, name).performClick();
        return AppDriver.followNext();
    }

    /** The shown row of a list that holds the given text, or null. */
    static View rowView(RecyclerView list, String label) {
        // Searches only the children currently attached to the list, so a row scrolled out of view
        // gives null.
        AppDriver.idle(0);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (holds(list.getChildAt(i), label)) return list.getChildAt(i);
        }
        return null;
    }

    /**
     * Depth-first walk for an exact text match. contentEquals compares styled text as well as
     * plain strings.
     */
    private static boolean holds(View v, String label) {
        if (v instanceof TextView) return label.contentEquals(((TextView) v).getText());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (holds(((ViewGroup) v).getChildAt(i), label)) return true;
        }
        return false;
    }

    /** Clicks the view under root that shows the given text. */
    static void click(View root, String label) {
        // Unlike withText, this clicks every matching view under root and does nothing if none
        // matches.
        if (root instanceof TextView && label.contentEquals(((TextView) root).getText())) {
            root.performClick();
            return;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) click(((ViewGroup) root).getChildAt(i), label);
        }
    }
}
