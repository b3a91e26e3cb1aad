package com.synero.lot.android;

import com.synero.lot.android.websocket.WsManager;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import cn.com.heaton.blelibrary.ble.Ble;

/**
 * Base of the job tests. Robolectric gives every test a new Application but keeps the classes, so
 * the app's singletons would still hold the previous test's preferences, client and subscribers:
 * they are dropped here, as a new process would have them. What the process held open, the
 * websocket and the Bluetooth links, is closed after each test. The stand-in cloud keeps running.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTest {

    private static final String[] SINGLETONS = {
            "com.synero.lot.android.net.HttpManager",
            "com.synero.lot.android.ui.base.ActivityManager",
            "com.synero.lot.android.dao.CountryDao",
            "com.synero.lot.android.dao.AreaDao",
            "com.synero.lot.android.fastble.aroma.AromaParseManager",
            "com.synero.lot.android.fastble.aroma.AromaBtManager",
            "com.synero.lot.android.utils.CountryDetector",
            "com.synero.lot.android.utils.NSharedPreferences",
            "com.synero.lot.android.constant.UserConfig",
            "org.greenrobot.eventbus.EventBus",
    };

    @Before
    public void freshProcess() throws Exception {
        for (String name : SINGLETONS) {
            Class<?> cls = Class.forName(name);
            for (Field f : cls.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers()) && f.getType() == cls) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
        Field spMap = Class.forName("com.synero.lot.android.utils.SPUtils").getDeclaredField("SP_UTILS_MAP");
        spMap.setAccessible(true);
        ((Map<?, ?>) spMap.get(null)).clear();
        // the double-click guard remembers the last click (on the wall clock): a new process has none
        for (String name : new String[] {"lastClickTime", "clickViewId"}) {
            Field f = Class.forName("com.synero.lot.android.utils.Utils").getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, f.getType() == long.class ? (Object) 0L : (Object) 0);
        }
        // the websocket manager is held by a holder class, and its state says whether to connect anew
        Field ws = Class.forName("com.synero.lot.android.websocket.WsManager$WsManagerHolder").getDeclaredField("mInstance");
        Constructor<WsManager> newWs = WsManager.class.getDeclaredConstructor();
        ws.setAccessible(true);
        newWs.setAccessible(true);
        ws.set(null, newWs.newInstance());
    }

    /**
     * Closes what the test's screens left open, as the process ending would: the websocket (else
     * its listener would post the stand-in's pushes to the next test's EventBus) and the Bluetooth
     * links and scan of the Ble singleton, which cannot be replaced.
     */
    @After
    public void endProcess() {
        WsManager.getInstance().setNeedable(false);
        WsManager.getInstance().disconnect();
        Ble.getInstance().disconnectAll();
        Ble.getInstance().stopScan();
        AppDriver.waitUntil("the websocket to close", () -> !WsManager.getInstance().isWsOpen());
        AppDriver.idle(100);
    }
}
