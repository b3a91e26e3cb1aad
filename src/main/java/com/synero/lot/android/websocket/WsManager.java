/*
 * Keeps one WebSocket connection per process to the asset endpoint, turning incoming typed JSON
 * messages into EventBus events and sending serialized requests out. init opens the socket
 * asynchronously, and the nested listener drives everything after that. On connect it marks
 * success, resets retry state, starts a 10-second heartbeat loop and posts ConnectSuccess. On a
 * connect error or a disconnect it calls reconnect when needable is set. The socket, status, retry
 * count and pending tasks are shared between callers and the library's callback threads, and
 * heartbeat and reconnect both run through the single Handler. Set deviceId and needable before
 * init so error reports and retries use them.
 */
package com.synero.lot.android.websocket;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

import com.synero.lot.android.MyApplication;
import com.synero.lot.android.model.net.DeviceWorkStatusBean;
import com.synero.lot.android.model.net.RadarSettingBean;
import com.synero.lot.android.model.net.WeekWorkTimeBean;
import com.synero.lot.android.net.config.NetConfig;
import com.synero.lot.android.utils.BuglyReportUtil;
import com.synero.lot.android.utils.MyUtils;
import com.synero.lot.android.websocket.bean.HEARTBEAT;
import com.synero.lot.android.websocket.bean.SaveOK;
import com.synero.lot.android.websocket.bean.SocketReceive;
import com.synero.lot.android.websocket.bean.TransFor;
import com.synero.lot.android.websocket.eventmode.ConnectSuccess;
import com.synero.lot.android.websocket.eventmode.LOW_OJI_WARN;
import com.synero.lot.android.websocket.eventmode.OJI_PERCENTAGE;
import com.synero.lot.android.websocket.eventmode.ON_OFF;
import com.synero.lot.android.websocket.eventmode.RADAR_WORK_MODE_SAVE;
import com.synero.lot.android.websocket.eventmode.RADAR_WORK_SETTING;
import com.synero.lot.android.websocket.eventmode.RADAR_WORK_SETTING_SAVE;
import com.synero.lot.android.websocket.eventmode.SUPERCOMMAND;
import com.synero.lot.android.websocket.eventmode.WEIGHT_OIL;
import com.synero.lot.android.websocket.eventmode.WORK_TIME_FREQUENCY;
import com.synero.lot.android.websocket.eventmode.WORK_TIME_FREQUENCY_SAVE;
import com.google.gson.Gson;
import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFactory;
import com.neovisionaries.ws.client.WebSocketFrame;
import com.neovisionaries.ws.client.WebSocketState;
import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class WsManager {
    private final String TAG = getClass().getSimpleName();
    /**
     * Delay between heartbeats; the first beat is sent this long after connecting, not
     * immediately.
     */
    private static final long HEARTBEAT_INTERVAL = 10000; //心跳间隔
    private static final int CONNECT_TIMEOUT = 5000;
    private static final int FRAME_QUEUE_SIZE = 3000;
    /**
     * Created with the no-argument constructor, so it posts to the Looper of whichever thread
     * first calls getInstance, and that thread must have one.
     */
    private Handler mHandler = new Handler();
    /**
     * 1 selects BASE_URL and any other value selects BASE_URL_OUT; it is stored so that reconnect
     * targets the endpoint init last chose.
     */
    private int deviceArea = 0;
    /**
     * Written by callers and by listener callbacks on socket threads, hence volatile; init and
     * reconnect treat CONNECTING as an attempt in flight and start no second one.
     */
    private volatile WsStatus mStatus;
    private WebSocket ws;
    /**
     * Only used to tag error reports; it stays empty until setDeviceId is called.
     */
    protected String deviceId = "";
    /**
     * Read in onConnectError and onDisconnected; while it is false, a dropped connection stays
     * down.
     */
    private boolean needable = false;//是否需要重连

    private WsManager() {
    }

    private String getBaseSocket(int deviceArea) {
        return deviceArea == 1 ?
                "ws://" + NetConfig.BASE_URL + "ws/asset" :
                "ws://" + NetConfig.BASE_URL_OUT + "ws/asset";
    }

    public void setNeedable(boolean needable) {
        this.needable = needable;
    }

    public static WsManager getInstance() {
        return WsManagerHolder.mInstance;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Builds a socket only when none exists yet, or when the old one is closed and no attempt is
     * marked CONNECTING; otherwise it just stores deviceArea for later reconnects. An IOException
     * from createSocket is printed and the status is left unchanged.
     */
    public void init(int deviceArea) {
        this.deviceArea = deviceArea;
        if (ws == null) {
            try {
                // connectAsynchronously returns at once; the outcome arrives later in
                // WsListener.onConnected or onConnectError.
                ws = new WebSocketFactory()
                        .createSocket(getBaseSocket(deviceArea), CONNECT_TIMEOUT)
                        .setFrameQueueSize(FRAME_QUEUE_SIZE)//设置帧队列最大值为3000帧
                        .setMissingCloseFrameAllowed(false)//设置不允许服务端关闭连接却未发送关闭帧
                        .addListener(mListener = new WsListener())//添加回调监听
                        .connectAsynchronously();    //异步连接
                setStatus(WsStatus.CONNECTING);
                Logger.t(TAG).d("once  into");
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (ws != null && !ws.isOpen() && getStatus() != WsStatus.CONNECTING) {
            try {
                Logger.t(TAG).d("second");
                // Replaces the closed socket and its listener, so callbacks from the old socket no
                // longer go through mListener.
                ws = new WebSocketFactory()
                        .createSocket(getBaseSocket(deviceArea), CONNECT_TIMEOUT)
                        .setFrameQueueSize(FRAME_QUEUE_SIZE)//设置帧队列最大值为3000帧
                        .setMissingCloseFrameAllowed(false)//设置不允许服务端关闭连接却未发送关闭帧
                        .addListener(mListener = new WsListener())//添加回调监听
                        .connectAsynchronously();    //异步连接
                setStatus(WsStatus.CONNECTING);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    //=========================================心跳利用定时器发送HEARTBEAT请求
    private int heartbeatFailCount = 0;

    /**
     * Schedules only the first beat; heartbeatTask reposts itself after that.
     */
    private void startHeartbeat() {
        mHandler.postDelayed(heartbeatTask, HEARTBEAT_INTERVAL);
    }

    /**
     * Reposts itself every interval even while the socket is closed and sends only when it is
     * open, so the loop runs until cancelHeartbeat removes it.
     */
    private Runnable heartbeatTask = new Runnable() {
        @Override
        public void run() {
            HEARTBEAT heartbeat = new HEARTBEAT("data", ActionConfig.HEARTBEAT, 0);
            if (ws != null && ws.isOpen()) {
                ws.sendText(new Gson().toJson(heartbeat));
            }
            mHandler.postDelayed(this, HEARTBEAT_INTERVAL);
        }
    };

    private void cancelHeartbeat() {
        heartbeatFailCount = 0;
        // removeCallbacks drops every pending post of heartbeatTask, so calling this before
        // startHeartbeat leaves exactly one loop queued.
        mHandler.removeCallbacks(heartbeatTask);
    }

    public boolean isWsOpen() {
        return ws != null && ws.isOpen();
    }

    /**
     * Serializes transFor with Gson and sends it as text. When the socket is missing or not open,
     * the message is dropped after a log line, with no queuing or retry.
     */
    public void sendAction(TransFor transFor) {
        if (ws == null || !ws.isOpen()) Logger.t(TAG).d("ws not use");
        else {
            Logger.t(TAG).d(ws.getURI() + ",\n" + new Gson().toJson(transFor));
            ws.sendText(new Gson().toJson(transFor));
        }
    }

    private WsListener mListener;

    private void setStatus(WsStatus status) {
        mStatus = status;
    }

    private WsStatus getStatus() {
        return mStatus;
    }

    /**
     * Stops the heartbeat and any pending reconnect, resets the retry count, then closes the
     * socket. onDisconnected still calls reconnect while needable is true, so clear needable first
     * to stay disconnected.
     */
    public void disconnect() {
        cancelHeartbeat();
        cancelReconnect();
        // Status is left untouched while the library reports the socket as still connecting.
        if (ws == null || ws.getState() != WebSocketState.CONNECTING) setStatus(WsStatus.CONNECT_FAIL);
        if (ws != null) ws.disconnect();
    }

    /**
     * 重连，重连间隔随重连次数递增
     */
    public void reconnect() {
        // With no network the count resets and nothing is scheduled, so retries stop until init or
        // reconnect is called again.
        if (!isNetConnect()) {//网络不可用
            reconnectCount = 0;
            Logger.t(TAG).d("重连失败网络不可用");
            return;
        }
        // Skips when ws is null, already open, or an attempt is in flight; setting CONNECTING here
        // keeps a second callback from queuing another attempt.
        if (ws != null && !ws.isOpen() && getStatus() != WsStatus.CONNECTING) {//还没准备好重连
            reconnectCount++;
            setStatus(WsStatus.CONNECTING);
            // No beats are sent while disconnected; onConnected starts the loop again.
            cancelHeartbeat();
            long reconnectTime = minInterval;
            if (reconnectCount > 3) {
                //最小3秒，最大60秒
                reconnectTime = reconnectTime * (reconnectCount - 2);
                if (reconnectTime > maxInterval) reconnectTime = maxInterval;
            }
            Logger.t(TAG).d("准备开始第%d次重连,重连间隔%d -- url:%s", reconnectCount, reconnectTime, ws.getURI());
            mHandler.postDelayed(mReconnectTask, reconnectTime);
        }
    }

    private int reconnectCount = 0; //重连次数
    private long minInterval = 3000; //重连最小时间间隔
    private long maxInterval = 60000;//最大时间间隔

    /**
     * Opens a replacement socket with a new listener and sets no status itself, since reconnect
     * already marked CONNECTING. If createSocket throws, status stays CONNECTING, and reconnect
     * schedules nothing more until the status changes.
     */
    private Runnable mReconnectTask = new Runnable() {
        @Override
        public void run() {
            try {
                ws = new WebSocketFactory().createSocket(getBaseSocket(deviceArea), CONNECT_TIMEOUT)
                        .setFrameQueueSize(FRAME_QUEUE_SIZE)//设置帧队列最大值为3000
                        .setMissingCloseFrameAllowed(false)//设置不允许服务端关闭连接却未发送关闭帧
                        .addListener(mListener = new WsListener()).connectAsynchronously();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    };

    private void cancelReconnect() {
        // Resetting the count means the next failure after a successful connection starts again at
        // the 3000 ms delay.
        reconnectCount = 0;
        mHandler.removeCallbacks(mReconnectTask);
    }

    /**
     * True only when an active network exists and reports CONNECTED; a null ConnectivityManager or
     * no active network counts as offline.
     */
    private boolean isNetConnect() {
        ConnectivityManager connectivityManager = (ConnectivityManager) MyApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected()) {
                return networkInfo.getState() == NetworkInfo.State.CONNECTED;
            }
        }
        return false;
    }

    /**
     * Its callbacks run on the socket library's threads, and results reach the rest of the app
     * only through EventBus posts and the shared fields.
     */
    class WsListener extends WebSocketAdapter {

        @Override
        public void onTextMessage(WebSocket websocket, String text) throws Exception {
            super.onTextMessage(websocket, text);
            Logger.t(TAG).d(text);
            // Text that does not start like a JSON object or array is ignored without error.
            if (!(text.startsWith("{") || text.startsWith("["))) return;
            try {
                // The envelope's data is itself a JSON string, so each branch parses it a second
                // time into its own bean. Types not matched below are dropped silently, and each
                // local named ws is the event object, shadowing the socket field.
                SocketReceive response = new Gson().fromJson(text, SocketReceive.class);
                String data = response.getData();
                if (ActionConfig.WORK_TIME_FREQUENCY_SAVE.equals(response.getType())) {
                    SaveOK saveOK = new Gson().fromJson(data, SaveOK.class);
                    // A save confirmation posts an event only when code is 200; any other code, or
                    // a null body, posts nothing.
                    if (saveOK != null && saveOK.getCode() == 200) {
                        WORK_TIME_FREQUENCY_SAVE ws = new WORK_TIME_FREQUENCY_SAVE();
                        EventBus.getDefault().post(ws);
                    }
                } else if (ActionConfig.WORK_TIME_FREQUENCY.equals(response.getType())) {
                    List<WeekWorkTimeBean> list = MyUtils.jsonToArrayList(data, WeekWorkTimeBean.class);
                    // An empty event is still posted for a null or empty list, so subscribers get
                    // a reply either way.
                    if (list != null && list.size() > 0) {
                        WORK_TIME_FREQUENCY ws = new WORK_TIME_FREQUENCY();
                        ws.setWeekWorkTimeBeans(list);
                        EventBus.getDefault().post(ws);
                    } else {
                        WORK_TIME_FREQUENCY ws = new WORK_TIME_FREQUENCY();
                        EventBus.getDefault().post(ws);
                    }
                } else if (ActionConfig.SUPERCOMMAND.equals(response.getType())) {
                    DeviceWorkStatusBean receiveBean = new Gson().fromJson(data, DeviceWorkStatusBean.class);
                    SUPERCOMMAND ws = new SUPERCOMMAND();
                    ws.setBean(receiveBean);
                    EventBus.getDefault().post(ws);
                } else if (ActionConfig.ON_OFF.equals(response.getType())) {
                    DeviceWorkStatusBean onOff = new Gson().fromJson(data, DeviceWorkStatusBean.class);
                    ON_OFF ws = new ON_OFF();
                    ws.setBean(onOff);
                    EventBus.getDefault().post(ws);
                } else if (ActionConfig.OJI_PERCENTAGE.equals(response.getType())) {
                    DeviceWorkStatusBean ojiPercentage = new Gson().fromJson(data, DeviceWorkStatusBean.class);
                    OJI_PERCENTAGE ws = new OJI_PERCENTAGE();
                    ws.setBean(ojiPercentage);
                    EventBus.getDefault().post(ws);
                } else if (ActionConfig.REMAIN_OJI.equals(response.getType())) {
                    DeviceWorkStatusBean remain_oji = new Gson().fromJson(data, DeviceWorkStatusBean.class);
                    // REMAIN_OJI messages are delivered as LOW_OJI_WARN events.
                    LOW_OJI_WARN ws = new LOW_OJI_WARN();
                    ws.setBean(remain_oji);
                    EventBus.getDefault().post(ws);
                } else if (ActionConfig.WEIGHT_OIL.equals(response.getType())) {
                    DeviceWorkStatusBean oil = new Gson().fromJson(data, DeviceWorkStatusBean.class);
                    WEIGHT_OIL ws = new WEIGHT_OIL();
                    ws.setBean(oil);
                    EventBus.getDefault().post(ws);
                } else if (ActionConfig.RADAR_WORK_MODE_SAVE.equals(response.getType())) {
                    DeviceWorkStatusBean radar_work_mode = new Gson().fromJson(data, DeviceWorkStatusBean.class);
                    RADAR_WORK_MODE_SAVE ws = new RADAR_WORK_MODE_SAVE();
                    ws.setBean(radar_work_mode);
                    EventBus.getDefault().post(ws);
                } else if (ActionConfig.RADAR_WORK_SETTING.equals(response.getType())) {
                    List<RadarSettingBean> radar_setting = MyUtils.jsonToArrayList(data, RadarSettingBean.class);
                    RADAR_WORK_SETTING ws = new RADAR_WORK_SETTING();
                    ws.setRadarSettingBeanList(radar_setting);
                    EventBus.getDefault().post(ws);
                } else if (ActionConfig.RADAR_WORK_SETTING_SAVE.equals(response.getType())) {
                    SaveOK saveOK = new Gson().fromJson(data, SaveOK.class);
                    if (saveOK != null && saveOK.getCode() == 200) {
                        RADAR_WORK_SETTING_SAVE ws = new RADAR_WORK_SETTING_SAVE();
                        EventBus.getDefault().post(ws);
                    }
                }
            } catch (Exception e) {
                // Any parse failure, including malformed data inside a valid envelope, is reported
                // with deviceId, the socket path, the error and the raw text.
                e.printStackTrace();
                BuglyReportUtil.reportNetMessage(deviceId, websocket.getURI().getPath(), "socket解析出错：" + e.getMessage() + "，内容：" + text);
            }
        }

        @Override
        public void onConnected(WebSocket websocket, Map<String, List<String>> headers) throws Exception {
            super.onConnected(websocket, headers);
            Logger.t(TAG).d("连接成功");
            setStatus(WsStatus.CONNECT_SUCCESS);
            // Resetting the retry count and clearing any old heartbeat loop before starting a new
            // one leaves exactly one beat queued for this connection.
            cancelReconnect();
            cancelHeartbeat();
            startHeartbeat();
            EventBus.getDefault().post(new ConnectSuccess());
        }

        @Override
        public void onConnectError(WebSocket websocket, WebSocketException cause) throws Exception {
            super.onConnectError(websocket, cause);
            //在建立WebSocket连接时出现错误。WebSocket握手期间发生的错误也包括在内
            Logger.t(TAG).d("连接错误");
            // CONNECT_FAIL must be set before reconnect, which does nothing while the status is
            // CONNECTING.
            setStatus(WsStatus.CONNECT_FAIL);
            BuglyReportUtil.reportNetMessage(deviceId, websocket.getURI().getPath(), "socket 连接错误：" + cause.getMessage());
            if (needable) reconnect();
        }

        @Override
        public void onDisconnected(WebSocket websocket, WebSocketFrame serverCloseFrame, WebSocketFrame clientCloseFrame, boolean closedByServer) throws Exception {
            super.onDisconnected(websocket, serverCloseFrame, clientCloseFrame, closedByServer);
            Logger.t(TAG).d("断开连接");
            setStatus(WsStatus.CONNECT_FAIL);
            // Also reached after disconnect(), so needable decides whether a deliberate close is
            // followed by a retry.
            if (needable) reconnect();
        }
    }

    /**
     * Holder idiom: class loading creates the instance, and with it mHandler, once, on the first
     * getInstance call.
     */
    private static class WsManagerHolder {
        private static WsManager mInstance = new WsManager();
    }
}
