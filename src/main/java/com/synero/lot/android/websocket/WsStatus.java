/*
 * Connection states that WsManager stores in mStatus to gate reconnect attempts.
 */
package com.synero.lot.android.websocket;

public enum WsStatus {
    /**
     * 权限验证成功
     */
    AUTH_SUCCESS,
    /**
     * 连接成功
     */
    CONNECT_SUCCESS,
    /**
     * 连接失败
     */
    CONNECT_FAIL,
    /**
     * 连接中
     */
    CONNECTING
}
