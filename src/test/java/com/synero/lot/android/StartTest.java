/*
 * Checks the start-up path: WelcomeActivity waits 2 s, then opens GuideActivity on the first run.
 * The guide's button on the last page stores first_install in the "crearoma_sp" preferences and
 * opens MainActivity, so later launches skip the guide. The second test shows that MainActivity
 * switches between the sign-in layout and the device-list button depending on whether a user_id is
 * stored in those same preferences.
 */
package com.synero.lot.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.synero.lot.android.ui.activity.GuideActivity;
import com.synero.lot.android.ui.activity.MainActivity;
import com.synero.lot.android.ui.activity.WelcomeActivity;
import com.synero.lot.android.utils.SPUtils;

import org.junit.Test;

/** Launch, splash and first-run guide; the home hub. */
public class StartTest extends AppTest {

    @Test
    public void firstRunShowsGuideWhoseLastButtonOpensMainAndLaterStartsSkipIt() throws Exception {
        AppDriver.launch(WelcomeActivity.class);
        // Nothing is started before the 2 s delay has passed.
        assertNull("the splash waits 2 s", AppDriver.nextIntent());
        AppDriver.idle(2000);
        Activity guide = AppDriver.followNext();
        assertTrue(guide instanceof GuideActivity);

        ViewPager2 pager = guide.findViewById(R.id.vp2_guide);
        // Jumps straight to the last guide page without animation, where btn_guide is pressed.
        pager.setCurrentItem(pager.getAdapter().getItemCount() - 1, false);
        AppDriver.idle(100);
        guide.findViewById(R.id.btn_guide).performClick();
        // Pressing the button records first_install, which is what makes the later launch skip the
        // guide.
        assertTrue(SPUtils.getInstance("crearoma_sp").getBoolean("first_install"));
        assertTrue(AppDriver.followNext() instanceof MainActivity);

        AppDriver.launch(WelcomeActivity.class);
        AppDriver.idle(2000);
        assertTrue(AppDriver.followNext() instanceof MainActivity);
    }

    @Test
    public void mainShowsSignInWhenLoggedOutAndDeviceListWhenLoggedIn() {
        MainActivity main = AppDriver.launch(MainActivity.class);
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_2g_4g_login).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.btnDeviceList).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_blutooth).getVisibility());

        // Any stored user_id counts as logged in; MainActivity reads it when launched, so it is
        // launched again.
        SPUtils.getInstance("crearoma_sp").put("user_id", 7L);
        main = AppDriver.launch(MainActivity.class);
        assertEquals(View.VISIBLE, main.findViewById(R.id.btnDeviceList).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll_2g_4g_login).getVisibility());
    }
}
