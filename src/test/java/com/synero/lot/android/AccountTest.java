/*
 * Drives the account screens through their real activities under Robolectric: password sign-in,
 * registering, the first and later Facebook and LinkedIn sign-ins, a forgotten password, the
 * privacy page, and an expired or ended session. Each test checks the latest toast, the next
 * screen the app starts, and what got stored: user_id in the "crearoma_sp" SPUtils store (-1
 * meaning signed out) and ACCESS_TOKEN in NSharedPreferences. A test keeps one MainActivity
 * controller across its openLogin calls, so later intents reach the same running Main. Accounts
 * and emails get unique() suffixes so repeated runs against the same server do not collide.
 * Buttons are found by their visible label, as a user would find them.
 */
package com.synero.lot.android;

import static com.synero.lot.android.AppDriver.str;
import static com.synero.lot.android.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.synero.lot.android.model.eventbean.FinishSelect;
import com.synero.lot.android.model.net.ContinentVO;
import com.synero.lot.android.model.net.CountryVO;
import com.synero.lot.android.model.net.RegionVO;
import com.synero.lot.android.net.BaseObserver;
import com.synero.lot.android.net.HttpManager;
import com.synero.lot.android.net.ResponseCallBack;
import com.synero.lot.android.ui.activity.ForgetPasswordActivity;
import com.synero.lot.android.ui.activity.LinkedinWebActivity;
import com.synero.lot.android.ui.activity.LoginActivity;
import com.synero.lot.android.ui.activity.MainActivity;
import com.synero.lot.android.ui.activity.PrivacyPolicyActivity;
import com.synero.lot.android.ui.activity.RegisterActivity;
import com.synero.lot.android.ui.activity.RegisterNewActivity;
import com.synero.lot.android.utils.NSharedPreferences;
import com.synero.lot.android.utils.SPUtils;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Sign in, the privacy page, register, the first third-party sign-in, a forgotten password and a
 * session ended by the server; each from the screen the user is on, against the stand-in cloud.
 */
public class AccountTest extends AppTest {

    /**
     * The password every account made here uses; the sign-in test shows a five-character one is
     * refused before any request.
     */
    private static final String PASSWORD = "secret6";
    /**
     * Appended by unique() so two names made within the same clock reading still differ.
     */
    private static final AtomicInteger SERIAL = new AtomicInteger();

    /**
     * Built lazily by openLogin and reused within a test, so intents the app sends to Main can be
     * delivered with newIntent; signInFromMain clears it to get a fresh one.
     */
    private ActivityController<MainActivity> main;

    @Test
    public void signInOpensMainWithTokensAndRejectsShortOrWrongPassword() throws Exception {
        String account = newAccount();
        LoginActivity login = openLogin();

        type(login, R.id.etLoginAccount, account);
        type(login, R.id.etLoginPassword, PASSWORD);
        // The agreement box is still unticked, so the first attempt stops at the agreement toast
        // before the password is judged.
        login.findViewById(R.id.btnLogin).performClick();
        assertToast(R.string.read_user_agree);

        ((CheckBox) login.findViewById(R.id.check_box)).performClick();
        // With the agreement ticked, a five-character password is refused locally with the
        // password tip.
        type(login, R.id.etLoginPassword, "12345");
        login.findViewById(R.id.btnLogin).performClick();
        assertToast(R.string.password_input_tip);

        // A wrong password goes to the server, so the test waits for the error toast; user_id
        // still at -1 shows nothing was stored.
        type(login, R.id.etLoginPassword, PASSWORD + "x");
        login.findViewById(R.id.btnLogin).performClick();
        waitUntil(() -> str(R.string.error_code_13013).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(-1L, SPUtils.getInstance("crearoma_sp").getLong("user_id", -1));

        type(login, R.id.etLoginPassword, PASSWORD);
        login.findViewById(R.id.btnLogin).performClick();
        // The right password opens Main and finishes the login screen. It also leaves a non-empty
        // token and a positive user id.
        assertEquals(MainActivity.class.getName(), waitForScreen().getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertNotEquals("", NSharedPreferences.getInstance().get("ACCESS_TOKEN", ""));
        assertTrue(SPUtils.getInstance("crearoma_sp").getLong("user_id", -1) > 0);
    }

    @Test
    public void registerClosesAfterASecondAndTheAccountSignsIn() throws Exception {
        LoginActivity login = openLogin();
        click(login, R.string.register);
        RegisterActivity register = (RegisterActivity) AppDriver.followNext();

        // This account differs from the accepted one below only in its first character, a digit,
        // and is refused with the account tip.
        fillRegister(register, "1" + unique(), PASSWORD);
        assertToast(R.string.account_input_tip);

        String account = "r" + unique();
        fillRegister(register, account, PASSWORD);
        waitUntil(() -> str(R.string.registeration_succes).equals(ShadowToast.getTextOfLatestToast()));
        // The success toast shows while the screen is still open; it finishes only after about a
        // second of idle time.
        assertFalse(register.isFinishing());
        AppDriver.idle(1000);
        assertTrue(register.isFinishing());

        // The login screen from the start of the test is still available, so the new account signs
        // in there.
        signIn(login, account, PASSWORD);
        assertEquals(MainActivity.class.getName(), waitForScreen().getComponent().getClassName());
    }

    @Test
    public void firstFacebookSignInRegistersThroughRegisterNewAndSignsMainIn() throws Exception {
        LoginActivity login = openLogin();
        ((CheckBox) login.findViewById(R.id.check_box)).performClick();
        click(login, R.string.facebook);
        Intent next = waitForScreen();
        assertEquals(RegisterNewActivity.class.getName(), next.getComponent().getClassName());
        // Type 3 marks the Facebook route; the LinkedIn test sees type 2.
        assertEquals(3, next.getIntExtra("type", -1));
        // Robolectric only records the started intent, so the register screen is built from it by
        // hand.
        RegisterNewActivity registerNew = Robolectric.buildActivity(RegisterNewActivity.class, next).setup().get();

        // The form needs a region, so the chooser's result is written before registering.
        chooseBeijing();
        // A string with no @ fails the email check locally with the legal-email toast.
        type(registerNew, R.id.etEmail, "abc");
        click(registerNew, R.string.register);
        assertToast(R.string.ple_input_legal_email);

        type(registerNew, R.id.etEmail, "f" + unique() + "@mail.example");
        click(registerNew, R.string.register);
        Intent toMain = waitForScreen();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        // Finishing registration also finishes the login screen that started the Facebook flow.
        assertTrue(login.isFinishing());

        main.newIntent(toMain); // MainActivity is singleTask: the running one receives the intent
        // Main's device list button becomes visible once the signed-in state has been applied, and
        // only then are the stored values checked.
        waitUntil(() -> main.get().findViewById(R.id.btnDeviceList).getVisibility() == View.VISIBLE);
        assertTrue(SPUtils.getInstance("crearoma_sp").getLong("user_id", -1) > 0);
        assertNotEquals("", NSharedPreferences.getInstance().get("ACCESS_TOKEN", ""));

        // the same Facebook user again: straight to Main
        login = openLogin();
        ((CheckBox) login.findViewById(R.id.check_box)).performClick();
        // The same Facebook user now has an account, so the app goes straight to Main, still with
        // type 3.
        click(login, R.string.facebook);
        Intent again = waitForScreen();
        assertEquals(MainActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(3, again.getIntExtra("type", -1));
    }

    @Test
    public void forgottenPasswordSendsTheMailOnlyForARegisteredAddress() throws Exception {
        String email = "m" + unique() + "@x.cn";
        // The email itself is the account name, so this address is registered before the reset is
        // asked for.
        newAccount(email);
        ForgetPasswordActivity forget = (ForgetPasswordActivity) openFrom(openLogin(), R.string.forget_password);

        // Fails the local email check before any request.
        type(forget, R.id.etEmail, "a@b");
        forget.findViewById(R.id.btnResetPw).performClick();
        assertToast(R.string.ple_input_legal_email);

        // A well-formed but unregistered address reaches the server and comes back as error 13053.
        type(forget, R.id.etEmail, "n" + unique() + "@x.cn");
        forget.findViewById(R.id.btnResetPw).performClick();
        waitUntil(() -> str(R.string.error_code_13053).equals(ShadowToast.getTextOfLatestToast()));

        type(forget, R.id.etEmail, email);
        forget.findViewById(R.id.btnResetPw).performClick();
        // The confirmation is a dialog fragment, not a toast, so the wait searches the fragment
        // views for its text.
        waitUntil(() -> dialogShowing(forget, R.string.email_sent));
    }

    @Test
    public void agreementLinkOpensThePrivacyPage() throws Exception {
        LoginActivity login = openLogin();
        PrivacyPolicyActivity privacy = (PrivacyPolicyActivity) openFrom(login, R.string.user_agree);
        // The expected URL ends with the default locale's country in upper case; a US locale gives
        // "US".
        String url = "http://pc.example/privacy?type=Android&language=" + Locale.getDefault().getCountry().toUpperCase(Locale.US);
        assertEquals(url, privacy.getIntent().getStringExtra("url"));
        // The same URL is both passed as the extra and loaded by the page's WebView.
        assertEquals(url, shadowOf((WebView) privacy.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void linkedInPageClosesOnAnErrorOrAnotherStateAndLeavesTheUserSignedOut() throws Exception {
        LinkedinWebActivity web = openLinkedIn(openLogin());
        String page = shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertTrue(page, page.startsWith("https://www.linkedin.com/oauth/v2/authorization?response_type=code"));
        WebView view = web.findViewById(R.id.web_view);
        // Returning false lets the WebView load the LinkedIn login page itself.
        assertFalse(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "https://www.linkedin.com/login"));
        // A redirect carrying a state other than the one the page sent is intercepted and closes
        // the page.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view,
                "https://www.linkedin.com/content/developers/news?code=abc&state=other"));
        assertTrue(web.isFinishing());

        web = openLinkedIn(openLogin());
        // A cancelled sign-in closes the page; after half a second no screen has been started and
        // user_id is still -1.
        redirect(web, "error=user_cancelled_login&error_description=refused");
        assertTrue(web.isFinishing());
        AppDriver.idle(500);
        assertNull(AppDriver.nextIntent());
        assertEquals(-1L, SPUtils.getInstance("crearoma_sp").getLong("user_id", -1));
    }

    @Test
    public void firstLinkedInSignInRegistersThroughRegisterNewAndTheSecondGoesStraightToMain() throws Exception {
        // The same code is sent on both visits, and the second visit ends with the user id from
        // the first.
        String member = "member-" + unique();
        LoginActivity login = openLogin();
        redirect(openLinkedIn(login), "code=" + member);
        Intent next = waitForScreen();
        assertEquals(RegisterNewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("type", -1));
        RegisterNewActivity registerNew = Robolectric.buildActivity(RegisterNewActivity.class, next).setup().get();
        chooseBeijing();
        type(registerNew, R.id.etEmail, "l" + unique() + "@mail.example");
        click(registerNew, R.string.register);
        Intent toMain = waitForScreen();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        main.newIntent(toMain);
        waitUntil(() -> main.get().findViewById(R.id.btnDeviceList).getVisibility() == View.VISIBLE);
        long user = SPUtils.getInstance("crearoma_sp").getLong("user_id", -1);
        assertTrue(user > 0);

        SPUtils.getInstance("crearoma_sp").put("user_id", -1L); // signed out, as log-out leaves it
        // The token is emptied too, so the non-empty token at the end shows the second sign-in
        // stored a new one.
        NSharedPreferences.getInstance().update("ACCESS_TOKEN", "");
        redirect(openLinkedIn(openLogin()), "code=" + member);
        Intent again = waitForScreen();
        assertEquals(MainActivity.class.getName(), again.getComponent().getClassName());
        main.newIntent(again);
        // The wait ends only when Main has stored the first visit's user id again.
        waitUntil(() -> SPUtils.getInstance("crearoma_sp").getLong("user_id", -1) == user);
        assertNotEquals("", NSharedPreferences.getInstance().get("ACCESS_TOKEN", ""));
    }

    @Test
    public void expiredAccessTokenIsRefreshedButAnEndedSessionSendsTheUserToLogin() throws Exception {
        try {
            // With a one-millisecond first lifetime and a one-minute second one, the token is
            // expired by the next request. Yet getUserInfo still answers 200 and the stored token
            // changes, so the app renewed it without leaving Main.
            AppDriver.cloud().tokenLifetimes(1, 60_000);
            signInFromMain(newAccount());
            String first = NSharedPreferences.getInstance().get("ACCESS_TOKEN", "");
            // Longer lifetimes for the account signed in below, so the renewed token stays valid
            // while it is checked.
            AppDriver.cloud().tokenLifetimes(3_600_000, 60_000);
            assertEquals(200, userInfoCode());
            assertNotEquals(first, NSharedPreferences.getInstance().get("ACCESS_TOKEN", ""));
            assertNull(AppDriver.nextIntent());

            // Both lifetimes are one millisecond and the sleep lets both lapse. The server then
            // answers 13049, the app opens Login and user_id is cleared to -1.
            AppDriver.cloud().tokenLifetimes(1, 1);
            signInFromMain(newAccount());
            Thread.sleep(5);
            assertEquals(13049, userInfoCode());
            Intent next = waitForScreen();
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(-1L, SPUtils.getInstance("crearoma_sp").getLong("user_id", -1));
        } finally {
            // Restores two hours and thirty days in milliseconds; thirty days is 2,592,000,000,
            // more than an int holds, hence the long literals.
            AppDriver.cloud().tokenLifetimes(2L * 3600 * 1000, 30L * 24 * 3600 * 1000);
        }
    }

    // ---- helpers ----

    /** Main (logged out) → "login to use 2G/4G" → the login screen. */
    private LoginActivity openLogin() throws Exception {
        // Main is built once per test and reused, so each call reopens login from the same Main.
        if (main == null) main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.ll_2g_4g_login).performClick();
        return (LoginActivity) AppDriver.followNext();
    }

    /** Ticks the agreement and opens the LinkedIn page from the login screen. */
    private static LinkedinWebActivity openLinkedIn(LoginActivity login) throws Exception {
        CheckBox box = login.findViewById(R.id.check_box);
        // performClick toggles the box, so it is clicked only when unticked; a second call must
        // not untick it.
        if (!box.isChecked()) box.performClick();
        return (LinkedinWebActivity) openFrom(login, R.string.linkedin);
    }

    /** What the browser does once the member has answered LinkedIn's page: loads the redirect with the page's state. */
    private static void redirect(LinkedinWebActivity web, String query) {
        WebView view = web.findViewById(R.id.web_view);
        // Reads the state the app put in the authorization URL, so the redirect passes the app's
        // state check.
        String state = Uri.parse(shadowOf(view).getLastLoadedUrl()).getQueryParameter("state");
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view,
                "https://www.linkedin.com/content/developers/news?" + query + "&state=" + state));
    }

    private static Activity openFrom(Activity from, int label) throws Exception {
        click(from, label);
        return AppDriver.followNext();
    }

    /** Signs in through Main's login screen and hands Main its intent. */
    private void signInFromMain(String account) throws Exception {
        // Dropping the controller makes openLogin build a new Main, which then receives the
        // sign-in's intent.
        main = null;
        LoginActivity login = openLogin();
        signIn(login, account, PASSWORD);
        main.newIntent(waitForScreen());
        // Gives Main time to apply the intent before the caller reads tokens or user_id.
        AppDriver.idle(100);
    }

    private static void signIn(LoginActivity login, String account, String password) {
        CheckBox box = login.findViewById(R.id.check_box);
        if (!box.isChecked()) box.performClick();
        type(login, R.id.etLoginAccount, account);
        type(login, R.id.etLoginPassword, password);
        login.findViewById(R.id.btnLogin).performClick();
    }

    /** A new account, made through the register screen as a user would. */
    private static String newAccount() throws Exception {
        return newAccount("a" + unique());
    }

    private static String newAccount(String account) throws Exception {
        // Registers on its own register screen rather than through login, so it can run before
        // openLogin.
        RegisterActivity register = AppDriver.launch(RegisterActivity.class);
        // Clears old toasts so a success toast left by an earlier account cannot end the wait at
        // once.
        ShadowToast.reset();
        fillRegister(register, account, PASSWORD);
        waitUntil(() -> str(R.string.registeration_succes).equals(ShadowToast.getTextOfLatestToast()));
        // The register screen closes after about a second, as the register test shows, so this
        // waits it out.
        AppDriver.idle(1000);
        return account;
    }

    private static void fillRegister(RegisterActivity register, String account, String password) {
        type(register, R.id.etAccount, account);
        type(register, R.id.etPassword, password);
        type(register, R.id.etConfirm, password);
        click(register, R.string.register);
        // Lets the click's toast or request start before the caller checks.
        AppDriver.idle(10);
    }

    /** What the region chooser leaves behind when the user picks Asia / China / Beijing. */
    private static void chooseBeijing() {
        ContinentVO continent = new ContinentVO();
        continent.setContinentId("1");
        continent.setContinentName("Asia");
        CountryVO country = new CountryVO();
        country.setCountryId("101");
        country.setCountryName("China");
        RegionVO area = new RegionVO();
        area.setAreaId("10101");
        area.setAreaName("Beijing");
        // Each pick is stored as Gson JSON under its own key, and the FinishSelect event tells the
        // open screen that the choice is done.
        NSharedPreferences.getInstance().update("CONTINENT", new Gson().toJson(continent));
        NSharedPreferences.getInstance().update("COUNTRY", new Gson().toJson(country));
        NSharedPreferences.getInstance().update("AREA", new Gson().toJson(area));
        EventBus.getDefault().post(new FinishSelect());
        AppDriver.idle(10);
    }

    /** The code the server gives getUserInfo for the signed-in user. */
    private static int userInfoCode() throws Exception {
        // A one-element array so the callback can write into it; 0 means no answer yet, 200 means
        // success, anything else is the server's error code.
        int[] code = {0};
        long userId = SPUtils.getInstance("crearoma_sp").getLong("user_id", -1);
        HttpManager.getInstance().getUserInfo(userId, "EN", new BaseObserver<>(new ResponseCallBack() {
            @Override
            public void onSuccess(Object data) {
                code[0] = 200;
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                code[0] = errorCode;
            }
        }, null));
        waitUntil(() -> code[0] != 0);
        return code[0];
    }

    private static String unique() {
        // Example: a clock value of 123456789 in base 36 is "21i3v9", and serial 1 makes it
        // "21i3v91".
        return Long.toString(System.nanoTime() % 1_000_000_000L, 36) + SERIAL.incrementAndGet();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * The short idle lets a toast posted by the click appear before the latest one is read.
     */
    private static void assertToast(int res) {
        AppDriver.idle(10);
        assertEquals(str(res), ShadowToast.getTextOfLatestToast());
    }

    /** Clicks the visible view whose text or description is the given string. */
    private static void click(Activity activity, int label) {
        // Searches the whole window from the decor view and fails with the label if nothing
        // matches.
        View v = find(activity.getWindow().getDecorView(), str(label));
        assertNotNull("no view labelled " + str(label), v);
        v.performClick();
        AppDriver.idle(10);
    }

    /**
     * Depth-first from v. A view that is not visible hides its whole subtree, even visible
     * children. A match needs a click listener plus either TextView text or a content description
     * equal to the label. A null description becomes "null", which matches no real label.
     */
    private static View find(View v, String label) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v.hasOnClickListeners() && (v instanceof TextView && label.contentEquals(((TextView) v).getText())
                || label.contentEquals(String.valueOf(v.getContentDescription())))) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View hit = find(((ViewGroup) v).getChildAt(i), label);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    private static boolean dialogShowing(FragmentActivity activity, int message) {
        // The app's dialogs here are fragments, so each fragment's view is searched for the
        // message text.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && containsText(f.getView(), str(message))) return true;
        }
        return false;
    }

    private static boolean containsText(View v, String s) {
        if (v instanceof TextView && s.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (containsText(((ViewGroup) v).getChildAt(i), s)) return true;
            }
        }
        return false;
    }

    /** The next screen the app opens, waiting for it as the HTTP replies come in. */
    private static Intent waitForScreen() throws Exception {
        // The array keeps the intent the condition saw, so the non-null value from the final poll
        // is the one returned.
        Intent[] next = {null};
        waitUntil(() -> (next[0] = AppDriver.nextIntent()) != null);
        return next[0];
    }
}
