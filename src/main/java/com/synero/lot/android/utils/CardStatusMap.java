/*
 * Holds one shared table from status codes such as ACTIVATED to display labels read from the app's
 * string resources; getMap returns the live map, which stays empty until init runs.
 */
package com.synero.lot.android.utils;

import com.synero.lot.android.R;

import java.util.HashMap;

public class CardStatusMap {
    private static HashMap<String, String> map = new HashMap<>();

    public static HashMap<String, String> getMap() {
        return map;
    }

    public static void init(){
        // Clearing first lets init be re-run to reload labels from the current resources without
        // stale entries.
        map.clear();
        map.put("PRE_ACTIVATED", Utils.getApplication().getString(R.string.pre_activated));
        map.put("ACTIVATED_FOR_TEST",Utils.getApplication().getString(R.string.activated_test));
        map.put("ACTIVATED",Utils.getApplication().getString(R.string.activated));
        map.put("SLEEPING",Utils.getApplication().getString(R.string.sleep));
        map.put("SUSPENDED",Utils.getApplication().getString(R.string.pause_card));
        map.put("CANCELLED",Utils.getApplication().getString(R.string.cancellation));
        map.put("PAUSE",Utils.getApplication().getString(R.string.suspend));
    }
}
