/*
 * Covers the profile's remaining settings: mail binding, message-centre paging and read marking,
 * feedback, the contact number, logout, the super user's server region and the help pages. signIn
 * registers a unique name through CloudUser with PASSWORD, signs in and opens the profile from
 * Main. Screens the app starts are launched from AppDriver.nextIntent, and returnResult passes
 * their result back to the starting screen. Helpers find views by list position (item, row) or by
 * shown text (withText, hasText), and drag builds touch gestures for the refresh layout.
 */
package com.synero.lot.android;

import static com.synero.lot.android.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.synero.lot.android.net.config.NetConfig;
import com.synero.lot.android.net.util.MD5Util;
import com.synero.lot.android.ui.activity.BindMailActivity;
import com.synero.lot.android.ui.activity.FeedbackActivity;
import com.synero.lot.android.ui.activity.HelpUseActivity;
import com.synero.lot.android.ui.activity.MainActivity;
import com.synero.lot.android.ui.activity.MessageCenterActivity;
import com.synero.lot.android.ui.activity.MessageDetailActivity;
import com.synero.lot.android.ui.activity.PrivacyPolicyActivity;
import com.synero.lot.android.ui.activity.UserInfoActivity;
import com.synero.lot.android.ui.dialog.CameraDialog;
import com.synero.lot.android.ui.dialog.ConfirmDialog;
import com.synero.lot.android.utils.NSharedPreferences;
import com.synero.lot.android.utils.SPUtils;
import com.synero.lot.android.viewmodel.MsgDetailVM;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Mail, messages, feedback, contact, logout, server region and help (account deletion: HuaweiBuildTest). */
public class SettingsTest extends AppTest {

    /**
     * Plain password typed at sign-in; register sends its MD5 hash instead.
     */
    private static final String PASSWORD = "secret1";
    /**
     * Appended to every newName, so names made close together in time still differ.
     */
    private static int seq;

    /** The current address is refused, an address of another account fails, a new one is bound. */
    @Test
    public void mailBindRefusesTheCurrentAddressAndBindsANewOne() throws Exception {
        // The mail address is also the user name, so the profile shows it in tvEmail.
        String mail = newName("mail") + "@example.com";
        String taken = newName("taken") + "@example.com";
        // Registered first, so binding it later hits an address that belongs to another account.
        register(taken);
        UserInfoActivity info = signIn(mail);
        assertEquals(mail, ((TextView) info.findViewById(R.id.tvEmail)).getText().toString());

        row(info, 6, R.string.resetmail).performClick();
        Intent open = AppDriver.nextIntent();
        BindMailActivity bind = (BindMailActivity) AppDriver.launch(BindMailActivity.class, open);
        EditText input = bind.findViewById(R.id.etEmail);
        assertEquals(mail, input.getText().toString());
        View confirm = withText(bind.getWindow().getDecorView(), bind.getString(R.string.confirm));
        // Confirming the address already shown is refused at once with the mailbind toast.
        confirm.performClick();
        assertEquals(bind.getString(R.string.mailbind), ShadowToast.getTextOfLatestToast());

        // Empty input and input without an @ are both rejected with their own toasts, checked
        // without waiting.
        input.setText("");
        confirm.performClick();
        assertEquals(bind.getString(R.string.ple_input_email), ShadowToast.getTextOfLatestToast());
        input.setText("no-mail.example.com");
        confirm.performClick();
        assertEquals(bind.getString(R.string.ple_input_legal_email), ShadowToast.getTextOfLatestToast());
        input.setText(taken);
        confirm.performClick();
        // The taken address fails only after the cloud answers, and the bind screen stays open.
        waitUntil(() -> bind.getString(R.string.bind_fail).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(bind.isFinishing());

        String fresh = newName("fresh") + "@example.com";
        input.setText(fresh);
        confirm.performClick();
        waitUntil(bind::isFinishing);
        // Once the bind screen returns its result, the profile shows the new address and stores it
        // under email_query_infor.
        returnResult(info, open, bind);
        TextView shown = info.findViewById(R.id.tvEmail);
        waitUntil(() -> fresh.contentEquals(shown.getText()));
        assertEquals(fresh, NSharedPreferences.getInstance().get("email_query_infor", ""));
    }

    /** First page, the next page at the end of the list, one message read, then all. */
    @Test
    public void messageCentrePagesOpensAMessageAndMarksAllRead() throws Exception {
        String name = newName("msg");
        register(name);
        // Eleven messages plus the one a new account starts with make the 12 unread the row shows.
        for (int i = 1; i <= 11; i++) {
            AppDriver.cloud().message(name, "WARNING", "Oil low " + i, "Bottle " + i + " is nearly empty");
        }
        UserInfoActivity info = signIn(name);
        row(info, 0, info.getString(R.string.unread_msg_num, 12)).performClick();
        Intent open = AppDriver.nextIntent();
        MessageCenterActivity centre = AppDriver.launch(MessageCenterActivity.class, open);
        RecyclerView list = centre.findViewById(R.id.rvMsg);
        // The first page holds 10 items.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        item(list, 9);
        // Scrolling to row 9, the last of the page, and dragging up from y=1000 to y=200 loads the
        // next page, which brings the total to 12.
        drag(centre.findViewById(R.id.refreshMsg), 1000, 200);
        waitUntil(() -> list.getAdapter().getItemCount() == 12);

        // The newest message comes first, so row 0 is "Oil low 11".
        View first = item(list, 0);
        assertEquals(centre.getString(R.string.msg_title, "Oil low 11"),
                ((TextView) first.findViewById(R.id.msgTitle)).getText().toString());
        first.performClick();
        Intent detailIntent = AppDriver.nextIntent();
        MessageDetailActivity detail = AppDriver.launch(MessageDetailActivity.class, detailIntent);
        TextView content = detail.findViewById(R.id.msgDetailContent);
        waitUntil(() -> "Bottle 11 is nearly empty".contentEquals(content.getText()));
        assertEquals("Oil low 11", ((TextView) detail.findViewById(R.id.tvTitle)).getText().toString());
        // the server marks it read before the app hears so; back reports only what the app heard
        MsgDetailVM read = new ViewModelProvider(detail).get(MsgDetailVM.class);
        // Opening the detail lowers the cloud's count from 12 to 11. The view model's read flag is
        // awaited too, so the back result carries it.
        waitUntil(() -> unread() == 11 && read.isRead());
        detail.findViewById(R.id.ivBack).performClick();
        returnResult(centre, detailIntent, detail);
        assertEquals(centre.getString(R.string.have_read),
                ((TextView) item(list, 0).findViewById(R.id.msgReadStatus)).getText().toString());

        // ivAdd marks everything read. Row 11 is the oldest message, and a second press with
        // nothing unread toasts msg_all_read_tip.
        centre.findViewById(R.id.ivAdd).performClick();
        // here too the server holds the change before the app hears of it, so wait for the row
        waitUntil(() -> unread() == 0 && centre.getString(R.string.have_read).contentEquals(
                ((TextView) item(list, 11).findViewById(R.id.msgReadStatus)).getText()));
        centre.findViewById(R.id.ivAdd).performClick();
        assertEquals(centre.getString(R.string.msg_all_read_tip), ShadowToast.getTextOfLatestToast());

        centre.findViewById(R.id.ivBack).performClick();
        returnResult(info, open, centre);
        // After the centre's result comes back, the profile shows zero unread.
        waitUntil(() -> hasText(info, info.getString(R.string.unread_msg_num, 0)));
    }

    /** Pulling the list down reloads the first page with what arrived meanwhile. */
    @Test
    public void pullingTheMessageListDownShowsNewMessages() throws Exception {
        String name = newName("pull");
        UserInfoActivity info = signIn(name);
        // A new account starts with one message.
        row(info, 0, info.getString(R.string.unread_msg_num, 1)).performClick();
        MessageCenterActivity centre = AppDriver.launch(MessageCenterActivity.class, AppDriver.nextIntent());
        RecyclerView list = centre.findViewById(R.id.rvMsg);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);

        AppDriver.cloud().message(name, "SYSTEM", "Maintenance", "The service pauses tonight");
        // Dragging down from y=200 to y=800 is a pull-to-refresh, after which the newer message
        // heads the list.
        drag(centre.findViewById(R.id.refreshMsg), 200, 800);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(centre.getString(R.string.msg_title, "Maintenance"),
                ((TextView) item(list, 0).findViewById(R.id.msgTitle)).getText().toString());
    }

    /** Too short a text and a missing picture are refused; text and picture reach the cloud. */
    @Test
    public void feedbackNeedsTenCharactersAndAPicture() throws Exception {
        UserInfoActivity info = signIn(newName("fb"));
        row(info, 5, info.getString(R.string.feedback)).performClick();
        FeedbackActivity feedback = AppDriver.launch(FeedbackActivity.class, AppDriver.nextIntent());
        EditText text = feedback.findViewById(R.id.etQuestion);
        View send = feedback.findViewById(R.id.btnQuestionConfirm);
        int before = AppDriver.cloud().feedback().size();

        // Nine characters show "9/200" and are refused as too short.
        text.setText("123456789");
        assertEquals("9/200", ((TextView) feedback.findViewById(R.id.tvQuestionLen)).getText().toString());
        send.performClick();
        assertEquals(feedback.getString(R.string.question_input_tips), ShadowToast.getTextOfLatestToast());
        // Enough text without a picture is refused with the feedback_msg toast.
        text.setText("The lamp stays off");
        send.performClick();
        assertEquals(feedback.getString(R.string.feedback_msg), ShadowToast.getTextOfLatestToast());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // The content URI is registered with the shadow resolver to return a 16x16 PNG, so the app
        // reads it like a gallery image.
        Uri picked = Uri.parse("content://media/external/images/media/41");
        Bitmap photo = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xFF3366CC);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(feedback.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        feedback.findViewById(R.id.ivQuestionPic).performClick();
        AppDriver.idle(50);
        View album = dialog(feedback, CameraDialog.class).getView();
        withText(album, feedback.getString(R.string.album)).performClick();
        Intent pick = AppDriver.nextIntent();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(feedback).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        // The visible delete icon shows that the picture is attached.
        assertEquals(View.VISIBLE, feedback.findViewById(R.id.ivDeletePic).getVisibility());

        send.performClick();
        waitUntil(() -> feedback.getString(R.string.commit_success).equals(ShadowToast.getTextOfLatestToast()));
        List<Map<String, Object>> all = AppDriver.cloud().feedback();
        assertEquals(before + 1, all.size());
        Map<String, Object> sent = all.get(all.size() - 1);
        assertEquals("The lamp stays off", sent.get("content"));
        // The title is the first four characters of the content: "The lamp stays off" gives "The
        // ".
        assertEquals("The ", sent.get("title"));
        List<?> files = (List<?>) sent.get("files");
        assertEquals(1, files.size());
        // The uploaded file id must be fetchable from the cloud.
        assertFalse(CloudUser.call("GET", "files/" + files.get(0), null).isEmpty());
        // After success the form resets: the text is cleared and the picture is removed.
        assertEquals("", text.getText().toString());
        assertEquals(View.GONE, feedback.findViewById(R.id.ivDeletePic).getVisibility());
    }

    /** The contact line dials the support number it shows, once. */
    @Test
    public void contactUsDialsTheShownNumber() throws Exception {
        UserInfoActivity info = signIn(newName("tel"));
        TextView contact = info.findViewById(R.id.tv_connect);
        assertEquals(View.VISIBLE, contact.getVisibility());
        assertEquals("联系我们：5550100", contact.getText().toString());
        contact.performClick();
        Intent dial = AppDriver.nextIntent();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:5550100"), dial.getData());
        // A second nextIntent of null shows that exactly one ACTION_DIAL was started.
        assertNull("one dialer, not two", AppDriver.nextIntent());
    }

    /** Logging out forgets the user and opens Main signed out; no delete or region choice offered. */
    @Test
    public void logoutForgetsTheUserAndOpensMainSignedOut() throws Exception {
        UserInfoActivity info = signIn(newName("out"));
        // An ordinary user does not see tvOperate, and the region group rg stays invisible.
        assertEquals(View.GONE, info.findViewById(R.id.tvOperate).getVisibility());
        assertEquals(View.INVISIBLE, info.findViewById(R.id.rg).getVisibility());

        withText(info.getWindow().getDecorView(), info.getString(R.string.login_out)).performClick();
        confirm(info);
        assertTrue(info.isFinishing());
        // Logout resets user_id and third_login_style to -1.
        assertEquals(-1L, SPUtils.getInstance("crearoma_sp").getLong("user_id", 0));
        assertEquals(-1, NSharedPreferences.getInstance().get("third_login_style", 0));
        Activity main = AppDriver.followNext();
        assertTrue(main instanceof MainActivity);
        // Main shows its sign-in area, ll_2g_4g_login.
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_2g_4g_login).getVisibility());
    }

    /** A super user's choice of server decides where the app's calls go. */
    @Test
    public void superUserChoosesTheServerRegion() throws Exception {
        // The "root-admin" user is shown the region group, with out_rb checked at first.
        UserInfoActivity info = signIn("root-admin");
        assertEquals(View.VISIBLE, info.findViewById(R.id.rg).getVisibility());
        assertTrue(((android.widget.RadioButton) info.findViewById(R.id.out_rb)).isChecked());

        int closed;
        // Binding port 0 gets a free port, and closing it leaves a port where connections are
        // refused.
        try (ServerSocket s = new ServerSocket(0)) {
            closed = s.getLocalPort();
        }
        // With BASE_URL on the closed port, choosing in_rb stores user_select_in. A newly opened
        // profile then fails with http_code_10002 and shows a blank nickname.
        NetConfig.BASE_URL = "127.0.0.1:" + closed + "/";
        info.findViewById(R.id.in_rb).performClick();
        assertTrue(SPUtils.getInstance("crearoma_sp").getBoolean("user_select_in", false));
        UserInfoActivity again = AppDriver.launch(UserInfoActivity.class);
        waitUntil(() -> info.getString(R.string.http_code_10002).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", ((TextView) again.findViewById(R.id.tvNickName)).getText().toString());

        // Switching back to out_rb brings working calls back even though BASE_URL still points at
        // the closed port.
        info.findViewById(R.id.out_rb).performClick();
        assertFalse(SPUtils.getInstance("crearoma_sp").getBoolean("user_select_in", true));
        TextView nick = AppDriver.launch(UserInfoActivity.class).findViewById(R.id.tvNickName);
        waitUntil(() -> "root-admin".contentEquals(nick.getText()));
    }

    /** Main's help icon, then the Bluetooth or the Wi-Fi help, shows that help page. */
    @Test
    public void helpOpensTheBluetoothAndWifiHelpPages() throws Exception {
        MainActivity main = AppDriver.launch(MainActivity.class);
        // Uses whichever help icon Main currently shows.
        View help = main.findViewById(R.id.ibhelp).getVisibility() == View.VISIBLE
                ? main.findViewById(R.id.ibhelp) : main.findViewById(R.id.ibhelp_right);
        help.performClick();
        HelpUseActivity helpUse = (HelpUseActivity) AppDriver.followNext();
        helpUse.findViewById(R.id.ll_blutooth).performClick();
        assertEquals("http://www.diffuser-vendor.example/privacy?language=EN&subject=bluetoothHelp", helpPage());
        ((View) helpUse.findViewById(R.id.btnDeviceList).getParent()).performClick();
        assertEquals("http://www.diffuser-vendor.example/privacy?language=EN&subject=wifiHelp", helpPage());
    }

    /** The address the help page that was just started loads. */
    private static String helpPage() {
        Intent page = AppDriver.nextIntent();
        assertEquals(PrivacyPolicyActivity.class.getName(), page.getComponent().getClassName());
        PrivacyPolicyActivity privacy = AppDriver.launch(PrivacyPolicyActivity.class, page);
        WebView web = privacy.findViewById(R.id.web_view);
        // The URL the web view loaded last is the help page's address.
        return shadowOf(web).getLastLoadedUrl();
    }

    // ---- helpers ----

    static String newName(String prefix) {
        // For example "set-mail-123456-1": the last six digits of nanoTime plus the counter.
        return "set-" + prefix + "-" + System.nanoTime() % 1000000 + "-" + (++seq);
    }

    static void register(String name) throws Exception {
        // Registers with the MD5 of PASSWORD, a UTC+08:00 time zone and EN as the language.
        CloudUser.call("POST", "v1/app/user/v2/register", null, "userName", name, "password", MD5Util.getMD5Str(PASSWORD),
                "userselTimezone", "UTC+08:00", "language", "EN");
    }

    /** Registers the user if new, signs in on the login screen and opens Main → user icon. */
    static UserInfoActivity signIn(String name) throws Exception {
        register(name);
        AppDriver.signIn(name, PASSWORD);
        MainActivity main = AppDriver.followNext(MainActivity.class);
        main.findViewById(R.id.ibInfo).performClick();
        UserInfoActivity info = (UserInfoActivity) AppDriver.followNext();
        TextView nick = info.findViewById(R.id.tvNickName);
        // A non-empty nickname means the profile data has loaded.
        waitUntil(() -> nick.getText().length() > 0);
        return info;
    }

    /** The unread count the cloud holds for the user, read as the profile screen reads it. */
    private static int unread() {
        long id = SPUtils.getInstance("crearoma_sp").getLong("user_id", -1);
        try {
            String body = CloudUser.call("GET", "v1/app/user/" + id, NSharedPreferences.getInstance().get("ACCESS_TOKEN", ""));
            // Takes the digits after "unReadNum": in the body, so {"unReadNum":11,...} gives 11.
            // If the field is missing the whole body remains and parseInt throws, wrapped as
            // unchecked so the method works inside waitUntil lambdas.
            return Integer.parseInt(body.replaceAll(".*\"unReadNum\":(\\d+).*", "$1"));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Hands the finished screen's result back to the screen that started it, as Android does. */
    private static void returnResult(Activity caller, Intent started, Activity finished) {
        assertTrue(finished.isFinishing());
        // The result code and Intent come from the finished activity's shadow.
        shadowOf(caller).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        // Gives the caller's onActivityResult work time to run.
        AppDriver.idle(50);
    }

    /** Clicks OK in the confirmation dialog the screen shows. */
    static void confirm(FragmentActivity activity) {
        // Idles first so the dialog is committed, and again afterwards so the confirmed action
        // runs.
        AppDriver.idle(50);
        dialog(activity, ConfirmDialog.class).getView().findViewById(R.id.btnOK).performClick();
        AppDriver.idle(50);
    }

    private static <T extends DialogFragment> T dialog(FragmentActivity activity, Class<T> cls) {
        // Looks the dialog up by the tag equal to its class name.
        return cls.cast(activity.getSupportFragmentManager().findFragmentByTag(cls.getName()));
    }

    /** The row of the settings list at the given position, after checking what it shows. */
    private static View row(UserInfoActivity info, int position, int text) {
        return row(info, position, info.getString(text));
    }

    private static View row(UserInfoActivity info, int position, String text) {
        View row = item(info.findViewById(R.id.rvUserInfo), position);
        // withText throws if the row lacks the text, which catches a wrong position.
        withText(row, text);
        return row;
    }

    private static View item(RecyclerView list, int position) {
        // Scrolls first so the position has a bound holder; if it still has none, an
        // AssertionError is thrown.
        list.scrollToPosition(position);
        AppDriver.idle(50);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) throw new AssertionError("no row " + position);
        return holder.itemView;
    }

    /** A finger moving from one height to another over the view, then lifted. */
    private static void drag(View view, float fromY, float toY) {
        // Ten MOVE events 16 ms apart go linearly between the two heights. For 1000→200 each step
        // is 80 px (920, 840, …), then UP comes at +200 ms.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, fromY + (toY - fromY) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, toY, 0));
        AppDriver.idle(300);
    }

    private static boolean hasText(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches text that contains the string, ignoring case, so this is a
        // looser test than withText.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    /** The view under root showing exactly this text (for views that have no id). */
    static View withText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Keeps only the exact match among the contains-matches that findViewsWithText returns.
        for (View v : found) {
            if (text.contentEquals(((TextView) v).getText())) return v;
        }
        throw new AssertionError("no view shows " + text);
    }
}
