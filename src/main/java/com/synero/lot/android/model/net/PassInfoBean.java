/*
 * Holds three strings, each empty by default, for Java serialization.
 */
package com.synero.lot.android.model.net;

import java.io.Serializable;

public class PassInfoBean implements Serializable {
    public String passPK = "";
    public String passDomain = "";
    public String passPS = "";
}
