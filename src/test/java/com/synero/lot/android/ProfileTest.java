package com.synero.lot.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.synero.lot.android.constant.UserConfig;
import com.synero.lot.android.net.util.MD5Util;
import com.synero.lot.android.ui.activity.LoginActivity;
import com.synero.lot.android.ui.activity.MainActivity;
import com.synero.lot.android.ui.activity.UserInfoActivity;
import com.synero.lot.android.ui.dialog.CameraDialog;
import com.synero.lot.android.ui.dialog.InputDialog;
import com.synero.lot.android.utils.NSharedPreferences;
import com.synero.lot.android.utils.Utils;
import com.synero.lot.android.viewmodel.LoginViewModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** J08-J14: the profile page and its settings, from Main's user icon, signed in. */
public class ProfileTest extends AppTest {

    private static final AtomicInteger SEQ = new AtomicInteger();

    private String account;

    @Test
    public void profileShowsTheAccountItsAreaUnreadMessagesAndContact() throws Exception {
        UserInfoActivity info = openProfile();
        assertEquals(account, text(info, R.id.tvNickName));
        assertEquals("Asia China Beijing", rowInfo(info, 1));
        assertEquals(info.getString(R.string.unread_msg_num, 1), rowInfo(info, 0));
        assertEquals(info.getString(R.string.unbind), rowInfo(info, 6));
        assertEquals("联系我们：5550100", text(info, R.id.tv_connect));
        assertEquals(info.getString(R.string.app_version, Utils.getAppVersion()), text(info, R.id.tvVersion));
    }

    @Test
    public void nicknameChangeIsSavedAndAnEmptyOneKeepsTheDialogOpen() throws Exception {
        UserInfoActivity info = openProfile();
        info.findViewById(R.id.tvNickName).performClick();
        AppDriver.idle(100);
        InputDialog dialog = (InputDialog) info.getSupportFragmentManager().findFragmentByTag(InputDialog.class.getName());
        EditText input = dialog.getView().findViewById(R.id.etGroupName);
        assertEquals(account, input.getText().toString());

        input.setText("   ");
        click(dialog.getView(), info.getString(R.string.confirm));
        AppDriver.idle(100);
        assertEquals(info.getString(R.string.pls_input_new_nickname), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isAdded());

        input.setText("Lavender fan");
        click(dialog.getView(), info.getString(R.string.confirm));
        waitFor(() -> "Lavender fan".equals(text(info, R.id.tvNickName)));
        assertFalse(dialog.isAdded());
        assertEquals(info.getString(R.string.update_success), ShadowToast.getTextOfLatestToast());
    }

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
        shadowOf(info).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        waitFor(() -> serverProfile().has("avatarUrl"));
        assertUploadedJpeg();
    }

    @Test
    public void avatarTakenWithTheCameraIsUploaded() throws Exception {
        UserInfoActivity info = openProfile();
        shadowOf(info.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        Intent camera = chooseAvatarSource(info, R.string.camera);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.quectel.crearoma.fileprovider", output.getAuthority());
        File shot = new File(info.getExternalFilesDir(null), output.getPath().replaceFirst("^/external_files/", ""));
        assertTrue(shot.getPath(), shot.isFile());
        try (OutputStream out = new FileOutputStream(shot)) {
            Bitmap.createBitmap(24, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(info).receiveResult(camera, Activity.RESULT_OK, null);
        waitFor(() -> serverProfile().has("avatarUrl"));
        assertUploadedJpeg();
    }

    // ---- helpers ----

    /** Registers a fresh account on the stand-in, signs in through the login screen, opens Main and its user icon. */
    private UserInfoActivity openProfile() throws Exception {
        account = "prof" + SEQ.incrementAndGet() + "x" + (System.nanoTime() % 100000);
        post("v1/app/user/v2/register", "userName=" + account + "&password=" + MD5Util.getMD5Str("secret1")
                + "&continentId=1&countryId=101&areaId=10101");
        signIn(account, "secret1");
        MainActivity main = (MainActivity) AppDriver.followNext();
        main.findViewById(R.id.ibInfo).performClick();
        UserInfoActivity info = (UserInfoActivity) AppDriver.followNext();
        waitFor(() -> !rowInfo(info, 1).isEmpty());
        return info;
    }

    /** Taps the avatar, then the given choice of the camera dialog; returns the Intent the app started for its result. */
    private static Intent chooseAvatarSource(UserInfoActivity info, int choice) {
        info.findViewById(R.id.ivUserHead).performClick();
        AppDriver.idle(100);
        CameraDialog dialog = (CameraDialog) info.getSupportFragmentManager().findFragmentByTag(CameraDialog.class.getName());
        click(dialog.getView(), info.getString(choice));
        AppDriver.idle(100);
        ShadowActivity.IntentForResult started = shadowOf(info).getNextStartedActivityForResult();
        assertNotNull("nothing was opened for the avatar", started);
        return started.intent;
    }

    /** The stand-in serves the new avatar as the JPEG the app compressed. */
    private static void assertUploadedJpeg() throws Exception {
        String url = serverProfile().get("avatarUrl").getAsString();
        try (InputStream in = new URL(url).openStream()) {
            byte[] bytes = in.readAllBytes();
            assertEquals((byte) 0xFF, bytes[0]);
            assertEquals((byte) 0xD8, bytes[1]);
        }
    }

    /** The signed-in user's profile as the stand-in holds it. */
    static JsonObject serverProfile() {
        try {
            long id = UserConfig.getInstance().getUserId();
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + AppDriver.cloud().port() + "/v1/app/user/" + id).openConnection();
            c.setRequestProperty("Authorization", "Bearer " + NSharedPreferences.getInstance().get("ACCESS_TOKEN", ""));
            try (InputStream in = c.getInputStream()) {
                JsonObject reply = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
                assertEquals(reply.toString(), 200, reply.get("code").getAsInt());
                return reply.getAsJsonObject("data");
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The info text of a settings row as it is shown. */
    static String rowInfo(UserInfoActivity info, int row) {
        RecyclerView rows = info.findViewById(R.id.rvUserInfo);
        rows.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 720, 4000);
        RecyclerView.ViewHolder h = rows.findViewHolderForAdapterPosition(row);
        TextView t = h == null ? null : h.itemView.findViewById(R.id.tvSetInfo);
        return t == null ? "" : t.getText().toString();
    }

    /** Clicks the view under root that shows the given text. */
    static void click(View root, String label) {
        if (root instanceof TextView && label.contentEquals(((TextView) root).getText())) {
            root.performClick();
            return;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) click(((ViewGroup) root).getChildAt(i), label);
        }
    }

    static void signIn(String account, String password) throws Exception {
        LoginActivity login = AppDriver.launch(LoginActivity.class);
        ((EditText) login.findViewById(R.id.etLoginAccount)).setText(account);
        ((EditText) login.findViewById(R.id.etLoginPassword)).setText(password);
        // the agreement box's own listener also starts the share SDK; only its ticked state matters here
        new ViewModelProvider(login).get(LoginViewModel.class).setUserRead(true);
        login.findViewById(R.id.btnLogin).performClick();
        waitFor(() -> login.isFinishing() || shadowNext(login));
    }

    private static boolean shadowNext(Activity a) {
        return shadowOf(a).peekNextStartedActivity() != null;
    }

    static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
            AppDriver.idle(20);
        }
    }

    private static void post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + AppDriver.cloud().port() + "/" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestMethod("POST");
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        assertTrue(c.getResponseCode() == 200);
        c.getInputStream().close();
    }
}
