/*
 * Holds one process-wide mutable timestamp that any code can read or overwrite.
 */
package com.synero.lot.android.websocket.util;

public class SockGlobal {
    public static long requestTime;
}
