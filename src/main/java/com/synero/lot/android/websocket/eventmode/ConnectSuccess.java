/*
 * Empty type that carries no data; its arrival is the whole message.
 */
package com.synero.lot.android.websocket.eventmode;

public class ConnectSuccess {
}
