package com.synero.lot.android;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * Base of the job tests. Robolectric gives every test a new Application but keeps the classes, so
 * the app's singletons would still hold the previous test's preferences, client and subscribers:
 * they are dropped here, as a new process would have them. The stand-in cloud keeps running.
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
        // the double-click guard remembers the last click; Robolectric's clock starts again each test
        for (String name : new String[] {"lastClickTime", "clickViewId"}) {
            Field f = Class.forName("com.synero.lot.android.utils.Utils").getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, f.getType() == long.class ? (Object) 0L : (Object) 0);
        }
    }
}
