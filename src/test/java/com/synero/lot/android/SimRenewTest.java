/*
 * Drives the SIM renewal flow through the real activities under Robolectric. Each test first signs
 * up a fresh user and adds a 4G device through CloudUser, then reaches the renewal tree from the
 * main screen and the device list's title menu. The first test walks the card details, the packet
 * grid, the confirmation and the PayPal WebView page. The second changes the card's status on the
 * cloud side with AppDriver.cloud().simStatus and checks that recharging is refused. The helpers
 * row and hasText find list rows by text anywhere inside them, and deviceRow expands "default
 * group" before looking for a device.
 */
package com.synero.lot.android;

import static com.synero.lot.android.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synero.lot.android.ui.activity.BuyMealActivity;
import com.synero.lot.android.ui.activity.CardInformationActivity;
import com.synero.lot.android.ui.activity.ConfirmRechargeActivity;
import com.synero.lot.android.ui.activity.DeviceActivity;
import com.synero.lot.android.ui.activity.MainActivity;
import com.synero.lot.android.ui.activity.PayForActivity;
import com.synero.lot.android.ui.activity.RechargeRecordActivity;
import com.synero.lot.android.ui.activity.SimCardRenewActivity;
import com.synero.lot.android.utils.NSharedPreferences;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** SIM card renewal with PayPal, from the device list's title menu to the payment page. */
public class SimRenewTest extends AppTest {

    /**
     * Counter appended to generated names so that two calls with the same nanoTime remainder still
     * differ; each signInWithSimDevice call takes two values, one for the user and one for the
     * device.
     */
    private static final AtomicInteger SEQ = new AtomicInteger();

    /** Registers a new user, keeps the session as the login screen does and adds a 4G device; returns its number. */
    private String signInWithSimDevice(String deviceName) {
        // The user name is "sim", the last six digits of nanoTime, "_" and the counter; for
        // example nanoTime 5000123456 and a counter of 1 give "sim123456_1".
        CloudUser user = CloudUser.signIn("sim" + System.nanoTime() % 1000000 + "_" + SEQ.incrementAndGet(), "language", "EN");
        // The device number is "SN", nanoTime modulo 10^8 and the counter with no separator; for
        // example 5000123456 gives 123456, and with a counter of 2 the result is "SN1234562".
        String no = "SN" + System.nanoTime() % 100000000 + SEQ.incrementAndGet();
        // netType "4G" is what the first test later expects to see in the device row, and the same
        // number is sent as virtualImei.
        user.post("v1/app/device", "deviceNo", no, "deviceName", deviceName, "netType", "4G", "hostName", "A5",
                "virtualImei", no, "userId", String.valueOf(user.id), "relType", "0", "continentId", "1",
                "countryId", "101", "areaId", "10101", "deviceArea", "1");
        return no;
    }

    /** Main → device list → title "+" → second menu item: the SIM renewal page with its tree loaded. */
    private SimCardRenewActivity openSimRenewal() throws Exception {
        MainActivity main = AppDriver.launch(MainActivity.class);
        ((View) main.findViewById(R.id.btnDeviceList).getParent()).performClick();
        DeviceActivity devices = (DeviceActivity) AppDriver.followNext();
        // Gives the device list 100 ms of idle time before its title "+" button is pressed.
        AppDriver.idle(100);
        devices.findViewById(R.id.ivAdd).performClick();
        // The "+" button shows a PopupWindow whose content view is a ListView, taken from the
        // shadow application as the latest popup.
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(2, menu.getAdapter().getCount());
        // Clicks position 1 with id 1 and no item view, which is the second of the two menu
        // entries.
        menu.performItemClick(null, 1, 1);
        SimCardRenewActivity renew = (SimCardRenewActivity) AppDriver.followNext();
        RecyclerView rv = renew.findViewById(R.id.rvDevice);
        // The renewal page is returned only once its RecyclerView has an adapter and at least one
        // laid-out child, so callers can search the rows straight away.
        waitUntil("the SIM tree", () -> rv.getAdapter() != null && rv.getChildCount() > 0);
        return renew;
    }

    /**
     * Returns the first direct child of the list whose subtree contains the text, or null; only
     * children currently laid out are searched.
     */
    private static View row(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (hasText(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        return null;
    }

    /**
     * Depth-first search that matches substrings, so "4G" would also match a label such as "4G
     * LTE".
     */
    private static boolean hasText(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (hasText(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Expands the default group and returns the row of the device. */
    private static View deviceRow(Activity renew, String deviceName) {
        RecyclerView rv = renew.findViewById(R.id.rvDevice);
        // If no "default group" row is shown, row gives null and performClick throws a
        // NullPointerException.
        row(rv, "default group").performClick();
        AppDriver.idle(100);
        View device = row(rv, deviceName);
        assertNotNull(device);
        return device;
    }

    @Test
    public void renewsASimCardUpToThePayPalPageWhichStaysUnpaid() throws Exception {
        signInWithSimDevice("Kiosk");
        SimCardRenewActivity renew = openSimRenewal();
        View device = deviceRow(renew, "Kiosk");
        // The row must show both the network type sent in signInWithSimDevice and the "activated"
        // status string.
        assertTrue(hasText(device, "4G"));
        assertTrue(hasText(device, renew.getString(R.string.activated)));

        // the card's details and its (empty) records
        device.performClick();
        // The details page fills tv_factory later, so the test waits for it before asserting.
        CardInformationActivity info = (CardInformationActivity) AppDriver.followNext();
        waitUntil("the card details", () -> ((TextView) info.findViewById(R.id.tv_factory)).length() > 0);
        // No view in the window may show the text "%1$", which would be a format placeholder left
        // unfilled.
        assertNull(AppDriver.shown(info.getWindow().getDecorView(), "%1$", false));
        assertEquals("Stand-in IoT carrier", ((TextView) info.findViewById(R.id.tv_factory)).getText().toString());
        // The date must be in the four-digit year, two-digit month and two-digit day form,
        // separated by hyphens.
        assertTrue(((TextView) info.findViewById(R.id.tv_time)).getText().toString().matches("\\d{4}-\\d{2}-\\d{2}"));
        assertTrue(((TextView) info.findViewById(R.id.tv_meal_left)).getText().toString().contains("500"));
        // The recharge-record entry is found among main_layout's direct children by its label
        // string.
        row((ViewGroup) info.findViewById(R.id.main_layout), info.getString(R.string.recharge_record)).performClick();
        RechargeRecordActivity records = (RechargeRecordActivity) AppDriver.followNext();
        RecyclerView rv = records.findViewById(R.id.rvDevice);
        waitUntil("the records", () -> rv.getAdapter() != null);
        // A newly added card has no recharge records.
        assertEquals(0, rv.getAdapter().getItemCount());

        // select the card, pick the second packet, confirm, and the PayPal page opens
        device.findViewById(R.id.cb_select).performClick();
        renew.findViewById(R.id.bt_recharge).performClick();
        BuyMealActivity meal = (BuyMealActivity) AppDriver.followNext();
        GridView grid = meal.findViewById(R.id.my_grid);
        // Exactly three packets are expected; index 1 is the second packet.
        waitUntil("the packets", () -> grid.getAdapter() != null && grid.getChildCount() == 3);
        grid.getChildAt(1).performClick();
        assertTrue(((TextView) meal.findViewById(R.id.show_text)).getText().toString().startsWith("5.0 USD"));
        meal.findViewById(R.id.bt_next).performClick();
        ConfirmRechargeActivity confirm = (ConfirmRechargeActivity) AppDriver.followNext();
        assertEquals("5.0 USD", ((TextView) confirm.findViewById(R.id.card_cost)).getText().toString());
        confirm.findViewById(R.id.bt_next).performClick();
        // The payment page starts only after an asynchronous step, so followNext is called only
        // once an intent is queued.
        waitUntil("the payment page", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        PayForActivity pay = (PayForActivity) AppDriver.followNext();
        WebView web = pay.findViewById(R.id.web_view);
        String payUrl = shadowOf(web).getLastLoadedUrl();
        // The WebView's last loaded URL must be the checkout address with an order number.
        assertTrue(payUrl, payUrl.startsWith(CloudUser.url("paypal/pay/checkout?orderNo=")));
        // Fetching the checkout page directly with the stored access token shows that the order is
        // still unpaid.
        assertTrue(CloudUser.call("GET", payUrl, NSharedPreferences.getInstance().get("ACCESS_TOKEN", "")).contains("Payment not completed"));
        // Finishing the load of the checkout URL leaves the tvOperate button hidden.
        shadowOf(web).getWebViewClient().onPageFinished(web, payUrl);
        assertEquals(View.GONE, pay.findViewById(R.id.tvOperate).getVisibility());

        // only a test reaches PayPal's success address; "payment completed" closes the recharge pages
        String success = CloudUser.url("paypal/pay/success?orderNo=") + payUrl.replaceAll(".*orderNo=", "");
        // The WebView client is driven by hand: a redirect to the success URL followed by its page
        // finish is what makes tvOperate visible.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, success);
        shadowOf(web).getWebViewClient().onPageFinished(web, success);
        assertEquals(View.VISIBLE, pay.findViewById(R.id.tvOperate).getVisibility());
        pay.findViewById(R.id.tvOperate).performClick();
        AppDriver.idle(100);
        // Clicking tvOperate closes the payment, confirmation, packet and details pages, while the
        // renewal page stays open.
        assertTrue(pay.isFinishing() && confirm.isFinishing() && meal.isFinishing() && info.isFinishing());
        assertFalse(renew.isFinishing());
    }

    @Test
    public void rechargeNeedsASelectedCardThatIsActivatedOrSuspended() throws Exception {
        String no = signInWithSimDevice("Depot");
        // The status is set before the page opens, so the tree loads a suspended card.
        AppDriver.cloud().simStatus(no, "SUSPENDED");
        SimCardRenewActivity renew = openSimRenewal();
        renew.findViewById(R.id.bt_recharge).performClick();
        // Without a ticked card the button only shows a toast and starts nothing.
        assertEquals(renew.getString(R.string.select_card), ShadowToast.getTextOfLatestToast());
        assertNull(AppDriver.nextIntent());
        deviceRow(renew, "Depot").findViewById(R.id.cb_select).performClick();
        renew.findViewById(R.id.bt_recharge).performClick();
        // A suspended card is accepted; the intent is only inspected, not followed.
        assertTrue(AppDriver.nextIntent().getComponent().getClassName().endsWith("BuyMealActivity"));

        AppDriver.cloud().simStatus(no, "CANCELLED");
        // The page is launched again so that the tree reloads with the cancelled status.
        renew = AppDriver.launch(SimCardRenewActivity.class);
        RecyclerView rv = renew.findViewById(R.id.rvDevice);
        waitUntil("the SIM tree", () -> rv.getAdapter() != null && rv.getChildCount() > 0);
        View device = deviceRow(renew, "Depot");
        assertTrue(hasText(device, renew.getString(R.string.cancellation)));
        device.findViewById(R.id.cb_select).performClick();
        renew.findViewById(R.id.bt_recharge).performClick();
        // A cancelled card that is ticked is refused with the cannot_recharge toast.
        assertEquals(renew.getString(R.string.cannot_recharge), ShadowToast.getTextOfLatestToast());
        assertNull(AppDriver.nextIntent());
        device.performClick();
        CardInformationActivity info = (CardInformationActivity) AppDriver.followNext();
        // The details page's own recharge button applies the same refusal.
        info.findViewById(R.id.bt_recharge).performClick();
        assertEquals(info.getString(R.string.cannot_recharge), ShadowToast.getTextOfLatestToast());
        assertNull(AppDriver.nextIntent());
    }
}
