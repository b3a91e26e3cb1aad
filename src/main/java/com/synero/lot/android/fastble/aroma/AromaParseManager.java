/*
 * Reassembles frames from a byte stream sent by an aroma device and turns each one into result
 * objects for a waiting RxJava SingleEmitter or a registered listener. parseData appends incoming
 * chunks to a shared Netty buffer, cuts out frames bounded by A5 AA AC and C5 CC CA, and keeps an
 * unfinished tail for the next call. Each complete frame goes to handlerData, which posts to the
 * main looper and dispatches on the type byte: 0x57 write reply, 0x52 read reply or 0x53 device
 * report. Handlers read fixed offsets. Replies complete the emitter stored under
 * getEmitterKey(type, content), which callers register beforehand with addSingleEmitter. Reports
 * go to the status listener, except the 0x0E result, which goes to an emitter; OTA write replies
 * go to the OTA listener.
 */
package com.synero.lot.android.fastble.aroma;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.synero.lot.android.model.bean.bt.AromaBtInfoBean;
import com.synero.lot.android.model.bean.bt.AromaDeviceInfoBean;
import com.synero.lot.android.model.bean.bt.AromaHostTimeBean;
import com.synero.lot.android.model.bean.bt.BleWorkStatus;
import com.synero.lot.android.model.net.DeviceWorkStatusBean;
import com.synero.lot.android.model.net.MoreWorkStatusBean;
import com.synero.lot.android.model.net.RadarSettingBean;
import com.synero.lot.android.model.net.WeekWorkTimeBean;
import com.synero.lot.android.utils.LogUtils;
import com.synero.lot.android.utils.StringUtils;
import com.synero.lot.android.utils.TimeUtil;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.reactivex.SingleEmitter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Process-wide singleton: one buffer and one emitter map are shared by every caller of getInstance
 * until clear drops the instance.
 */
public final class AromaParseManager {
    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    private static volatile AromaParseManager instance;
    /**
     * Only one listener is held; each set replaces the previous one, and while it is null, reports
     * are decoded and then discarded.
     */
    private AromaDeviceStatusListener aromaDeviceStatusListener;
    /**
     * Holds bytes across parseData calls, so a partial frame left by one call is completed by the
     * next; Netty grows it past 1024 bytes as needed.
     */
    private final ByteBuf buf = Unpooled.buffer(1024);
    /**
     * Pending requests keyed by getEmitterKey; ConcurrentHashMap lets entries be added or removed
     * from any thread while handlers read them on the main thread. Handlers never remove an entry
     * after firing it.
     */
    private final Map<String, SingleEmitter> singleEmitterMap = new ConcurrentHashMap<>();
    /**
     * Counts the A5 plus each byte read after AA AC, the C5 included; it sets the copy size in
     * parseData.
     */
    private int index;
    /**
     * Set when the inner loop has just cut out a full frame; it ends that loop and is cleared
     * before the next frame search.
     */
    private boolean isFoot = false;
    /**
     * The two bytes read after a candidate C5, kept so they can be compared with CC CA and written
     * back when they differ.
     */
    byte[] foot;
    /**
     * Consulted only for write replies with content type 0x18.
     */
    private OTAUploadListener mOTAUploadListener;

    private AromaParseManager() {
    }

    /**
     * Double-checked locking: the unsynchronized test skips the lock once the instance exists, and
     * the second test stops two threads that both saw null from building two managers.
     */
    public static AromaParseManager getInstance() {
        if (instance == null) {
            synchronized (AromaParseManager.class) {
                if (instance == null) {
                    instance = new AromaParseManager();
                }
            }
        }
        return instance;
    }

    public void setAromaDeviceStatusListener(AromaDeviceStatusListener aromaDeviceStatusListener) {
        this.aromaDeviceStatusListener = aromaDeviceStatusListener;
    }

    public void setOTAUploadListener(OTAUploadListener otaUploadListener) {
        mOTAUploadListener = otaUploadListener;
    }

    /**
     * 解析设备发来的数据
     * 包头：A5 AA AC
     * 包尾：C5 CC CA
     *
     * @param data 数据
     */
    public synchronized void parseData(byte[] data) {
        // Restarts at zero on every call because a cached partial frame is rescanned from its A5.
        index = 0;
        // New bytes go after whatever an earlier call left unread.
        buf.writeBytes(data);
        // Three or fewer leftover bytes stay in buf for the next call; the bound also ensures the
        // two header bytes after an A5 can be read.
        while (buf.readableBytes() > 3) {
            // Bytes before an A5 are consumed and dropped one at a time, which resynchronizes the
            // stream after noise.
            ByteBuf bytes = buf.readBytes(1);
            byte[] vb = new byte[1];
            bytes.readBytes(vb);
            if (vb[0] == (byte) 0xa5) {
                index++;
                // The mark sits just after the A5, so later resets rewind to the AA, and a cut
                // frame starts at AA rather than at A5.
                buf.markReaderIndex();
                ByteBuf byteBuf2 = buf.readBytes(2);
                byte[] vb2 = new byte[2];
                byteBuf2.readBytes(vb2);
                if (vb2[0] == (byte) 0xAA && vb2[1] == (byte) 0xAC) { // 包头满足
                    /*
                     * 开始循环查找包尾 来验证一个完整的数据包
                     */
                    while (buf.readableBytes() > 0) {
                        // Each byte after the header adds one, including the C5 that ends the
                        // frame.
                        index++;
                        byte b = buf.readByte();
                        // 第一个包尾符合且后面至少还有2个字节时 才继续比较后两位
                        if (b != (byte) 0xc5 || buf.readableBytes() < 2) {
                            continue;
                        }
                        // A new array each time, so the bytes written back on a mismatch are the
                        // ones just read.
                        foot = new byte[2];
                        buf.readBytes(foot);
                        if (foot[0] == (byte) 0xCC && foot[1] == (byte) 0xCA) {
                            buf.resetReaderIndex();
                            // Example: A5 AA AC 07 52 0B 50 C5 CC CA leaves index 6 (A5 plus 07 52
                            // 0B 50 C5), so dst gets 9 bytes, AA AC 07 52 0B 50 C5 CC CA, the
                            // frame without its A5.
                            byte[] dst = new byte[index + 3];
                            buf.readBytes(dst);
                            LogUtils.e(this, "\u5b8c\u6574\u5305 = " + StringUtils.bytesToHex(dst, true, index + 3));
                            /*
                              解析完整数据包 并且将这个数据包从buf中清除
                             */
                            buf.discardReadBytes();
                            // Tells the checks below that this frame is finished, so the scan
                            // stops and the incomplete-frame branch is skipped.
                            isFoot = true;
                            // Passing -1 as the offset makes data[n + index] in every handler
                            // equal byte n of the frame counted from A5: type at 4, content type
                            // at 5, payload from 6. len - 3 is where C5 starts.
                            handlerData(dst, -1, index + 3);
                        }
                        // Leaves on success, or when the two bytes after C5 were the last in buf
                        // and did not match.
                        if (buf.readableBytes() == 0 || isFoot) {
                            break;
                        }
                        // 包尾不满足回退2个字节 来完整匹配包尾 防止出现 c5 cc  ca 这种特殊情况
                        buf.setBytes(buf.readerIndex() - 2, foot);
                        // Rewinding two bytes rescans them, so a C5 among them can begin a new
                        // footer check. They were read without being counted, and the rescan
                        // counts them now.
                        buf.readerIndex(buf.readerIndex() - 2);
                        foot = null;
                    }
                    // Reached when buf ran out before a footer, so the frame is kept for a later
                    // call.
                    if (!isFoot) {
                        //数据包不完整 缓存起来
                        buf.resetReaderIndex();
                        // Copying from just after A5 to the end, discarding, then writing back
                        // with an A5 in front leaves buf holding exactly the partial frame from
                        // its A5.
                        byte[] bytes1 = new byte[buf.readableBytes()];
                        buf.readBytes(bytes1);
                        //释放已读数据
                        buf.discardReadBytes();

                        // The A5 was read before the mark, so it is restored in front; without it
                        // the next scan would not recognize the header.
                        byte[] newData = new byte[bytes1.length + 1];
                        newData[0] = (byte) 0xA5;
                        System.arraycopy(bytes1, 0, newData, 1, bytes1.length);

                        buf.writeBytes(newData);
                        index = 0;
                        // Ends the call, since every remaining byte now belongs to the cached
                        // partial frame.
                        return;
                    }
                    // Cleared so the outer loop can search the bytes after this frame for the next
                    // one.
                    isFoot = false;
                    index = 0;
                } else {
                    // Not a header: rewind to the byte after the A5 so that an A5 among the two
                    // bytes just read is still examined.
                    buf.resetReaderIndex();
                    index = 0;
                }
            }
        }
    }

    /**
     * The key must come from getEmitterKey with the type and content bytes the reply will carry; a
     * second put under the same key replaces the earlier emitter.
     */
    public void addSingleEmitter(String key, SingleEmitter singleEmitter) {
        singleEmitterMap.put(key, singleEmitter);
    }

    public void removeSingleEmitter(String key) {
        singleEmitterMap.remove(key);
    }

    /**
     * Releases the shared buffer and drops the singleton. The next getInstance builds a new
     * manager with a fresh buffer, no emitters and no listeners.
     */
    public void clear() {
        singleEmitterMap.clear();
        buf.release();
        instance = null;
    }

    /**
     * Bytes are joined as signed decimals: (byte) 0x52 and (byte) 0x0B give "82-11", and bytes
     * above 0x7F come out negative, as -96 for 0xA0.
     */
    public String getEmitterKey(byte type, byte cmd) {
        return type + "-" + cmd;
    }

    /**
     * 按数据类型（写、读、监听）分发数据包
     */
    private void handlerData(byte[] data, int index, int len) {
        // index here is the parameter, always -1 from parseData, so data[index + 4] is the type
        // byte; arrays too short to hold it are dropped before posting.
        if (data.length <= index + 4) {
            return;
        }
        // Decoding and every emitter or listener callback then run on the main thread; dst is a
        // fresh array, so later parseData calls cannot change it.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                byte datatype = data[index + 4];
                // A fixed-offset read past the array throws IndexOutOfBoundsException, and
                // Arrays.copyOfRange throws IllegalArgumentException when its start passes its
                // end. Either drops the packet without signalling any emitter. Type bytes other
                // than the three below are ignored.
                try {
                    if (datatype == (byte) 0x57) { // 写数据
                        handlerWriteData(data, index, len);
                    } else if (datatype == (byte) 0x52) { // 读数据
                        handlerReadData(data, index, len);
                    } else if (datatype == (byte) 0x53) { // 监听数据
                        handlerListenData(data, index, len);
                    }
                } catch (IndexOutOfBoundsException | IllegalArgumentException e) {
                    // 数据包长度与类型不符 丢弃该包
                    LogUtils.e(this, "handlerData malformed packet : " + StringUtils.bytesToHex(data, true));
                }
            }
        });
    }

    /**
     * 写数据
     */
    private void handlerWriteData(byte[] data, int index, int len) {
        byte contentType = data[index + 5];
        // The payload from offset 6 up to the C5, decoded with the platform default charset; an
        // empty payload gives an empty string.
        String content = new String(Arrays.copyOfRange(data, 6 + index, len - 3));
        LogUtils.e(this, "handlerWriteData content : " + content);
        //ota 升级
        if (contentType == 0x18 && mOTAUploadListener != null) {
            // Content other than ACK or NACK is only logged, and the method still returns.
            if ("ACK".equals(content)) { //ota 升级成功
                LogUtils.e("ota", "ota \u6210\u529f");
                mOTAUploadListener.onSuccess();
            } else if ("NACK".equals(content)) { //ota 升级 失败
                LogUtils.e("ota", "ota \u5931\u8d25");
                mOTAUploadListener.onFail();
            }
            return;
        }
        // The emitter is looked up under the write type and stays registered after it fires.
        SingleEmitter singleEmitter = singleEmitterMap.get(getEmitterKey((byte) 0x57, contentType));
        if (singleEmitter != null) {
            LogUtils.e(this, "\u83b7\u53d6\u6570\u636e\u56de\u8c03\u6210\u529f");
            // Replies other than ACK or NACK leave the emitter unsignalled.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if ("ACK".equals(content)) {
                        singleEmitter.onSuccess(true);
                    } else if ("NACK".equals(content)) {
                        singleEmitter.onSuccess(false);
                    }
                }
            });
        }
    }

    /**
     * 读数据
     */
    private void handlerReadData(byte[] data, int index, int len) {
        // Content types not listed below are ignored.
        byte contentType = data[index + 5];
        switch (contentType) {
            case 0X01: //蓝牙信息
                handlerBtInfo(data, index, len);
                break;
            case 0X02: //主机时间
                handlerHostTime(data, index, len);
                break;
            case 0X03: //风扇或彩灯状态
                handlerFanAndLightStatus(data, index, len);
                break;
            case 0X04: //剩余精油量
                handlerRemainOil(data, index, len);
                break;
            case 0X05://工作时间段信息
                handlerWorkTime(data, index, len);
                break;
            case 0X06: //工作频率信息
                handlerWorkFre(data, index, len);
                break;
            case 0X08: //开关机状态
                handlerOnOff(data, index, len);
                break;
            case 0X09: //当前工作状态
                handlerWorkStatus(data, index, len);
                break;
            case 0x0a:
                handlerAllWorkStatus(data, index, len, false);
                break;
            case 0X0B: //电池信息
                handlerBatteryInfo(data, index, len);
                break;
            case 0X0C: //Mac
                handlerMac(data, index, len);
                break;
            case 0X0D: //设备信息
                handlerDeviceInfo(data, index, len);
                break;
            case 0X10: //多瓶剩余精油量
                handlerMultipleRemainOli(data, index, len);
                break;
            case 0X12: //彩灯状态
                handlerLampStatu(data, index, len);
                break;
            case 0X17:
                LogUtils.e(this, "WRITE_HOST_TIME_NEW");
                // This read-type reply completes the emitter registered under the write type 0x57,
                // and only on NACK; any other content leaves that emitter waiting.
                SingleEmitter singleEmitter = singleEmitterMap.get(getEmitterKey((byte) 0x57, (byte) 0x17));
                if (singleEmitter != null && "NACK".equals(new String(Arrays.copyOfRange(data, 6 + index, len - 3)))) {
                    singleEmitter.onSuccess(false);
                    return;
                }
                break;

            case 0X15: // 查询一周工作时间
                handlerWeekWorkTime(data, index, len);
                break;

            case 0X1D: // 油位检测值
                handlerRemainOilByDetection(data, index, len);
                break;

            case 0X1E: // 油位百分比
                handlerRemainOilByPercentage(data, index, len);
                break;
            case 0X21: // 雷达模式
                handlerReadRadarSetting(data, index, len);
                break;
        }
    }

    /**
     * 剩余精油量 百分比
     */
    private void handlerRemainOilByPercentage(byte[] data, int index, int len) {
        SingleEmitter singleEmitter = singleEmitterMap.get(getEmitterKey((byte) 0x52, (byte) 0x1E));
        // The single byte is sign-extended, so 0x80 to 0xFF reach the emitter as -128 to -1.
        byte remainOil = data[6 + index];
        if (singleEmitter != null) {
            LogUtils.e(this, "\u89e3\u6790\u5269\u4f59\u7cbe\u6cb9\u91cf = " + remainOil);
            singleEmitter.onSuccess((int) remainOil);
        }
    }


    /**
     * 剩余精油量 油位检测
     */
    private void handlerRemainOilByDetection(byte[] data, int index, int len) {
        SingleEmitter singleEmitter = singleEmitterMap.get(getEmitterKey((byte) 0x52, (byte) 0x1D));
        // Same one-byte signed layout as the percentage reply, but answered under content key
        // 0x1D.
        byte remainOil = data[6 + index];
        if (singleEmitter != null) {
            LogUtils.e(this, "\u89e3\u6790\u5269\u4f59\u7cbe\u6cb9\u91cf = " + remainOil);
            singleEmitter.onSuccess((int) remainOil);
        }
    }

    /**
     * 监听数据
     */
    private void handlerListenData(byte[] data, int index, int len) {
        // Reports are pushed by the device without a request, and content types not listed are
        // ignored.
        byte contentType = data[index + 5];
        switch (contentType) {
            case 0X03:
                //主动上报风扇或彩灯信息
                handlerReportFanLight(data, index, len);
                break;
            case 0X04://主动上报精油量
                handlerReportRemainOil(data, index, len);
                break;
            case 0X08: //主动上报开关机状态
                handlerReportOnOff(data, index, len);
                break;
            case 0X09: //主动上报工作状态
                handlerReportWorkInfo(data, index, len);
                break;
            case 0x0a://同步上报设备的所有信息
                handlerAllWorkStatus(data, index, len, true);
                break;
            case 0X0B: //主动上报电池电量
                handlerReportBatteryPower(data, index, len);
                break;
            case 0X0E:
                handlerWifiSetResult(data, index, len);
                break;
            case 0X10: //多瓶上报剩余精油量
                handlerReportMultipleRemainOil(data, index, len);
                break;
            case 0X12: //彩灯状态
                handlerReportLampStatu(data, index, len);
                break;
            case 0X1D:
                handlerReportRemainOilByDetection(data, index, len);
                break;

            case 0X1E:
                handlerReportRemainOilPercentage(data, index, len);
                break;
        }
    }

    /**
     * 主动上报 百分比 剩余精油量
     */
    private void handlerReportRemainOilPercentage(byte[] data, int index, int len) {
        // Shares the remainOil callback with the 16-bit oil report, here with one signed byte.
        byte remainOil = data[6 + index];
        if (aromaDeviceStatusListener != null) {
            aromaDeviceStatusListener.remainOil(remainOil);
        }
    }

    /**
     * 主动上报 油位检测 剩余精油量
     */
    private void handlerReportRemainOilByDetection(byte[] data, int index, int len) {
        byte remainOil = data[6 + index];
        Log.d("", "handlerReportRemainOilByDetection: remainOil" + (int) remainOil);
        if (aromaDeviceStatusListener != null) {
            aromaDeviceStatusListener.remainOilByDetection(remainOil);
        }
    }


    /**
     * 蓝牙信息
     */
    private void handlerBtInfo(byte[] data, int index, int len) {
        SingleEmitter singleEmitter = singleEmitterMap.get(getEmitterKey((byte) 0x52, (byte) 0x01));
        // The MAC is the four bytes at offsets 6 to 9 decoded as text; the version is the rest of
        // the payload up to the C5.
        String mac = new String(Arrays.copyOfRange(data, 6 + index, 10 + index));
        String version = new String(Arrays.copyOfRange(data, 10 + index, len - 3));
        if (singleEmitter != null) {
            AromaBtInfoBean aromaBtInfoBean = new AromaBtInfoBean(mac, version);
            LogUtils.e(this, "\u89e3\u6790\u84dd\u7259\u4fe1\u606f = " + aromaBtInfoBean.toString());
            singleEmitter.onSuccess(aromaBtInfoBean);
        }
    }


    /**
     * 主机时间
     */
    private void handlerHostTime(byte[] data, int index, int len) {
        SingleEmitter singleEmitter = singleEmitterMap.get(getEmitterKey((byte) 0x52, (byte) 0x02));
        // The mask keeps the high byte unsigned after sign extension: bytes 0x80 0x10 give 32768 +
        // 16 = 32784.
        int year = ((data[6 + index] << 8) & 0xFFFF) + (data[7 + index] & 0xFF);
        int month = data[8 + index] & 0xFF;
        int day = data[9 + index] & 0xFF;
        int hour = data[10 + index] & 0xFF;
        int minute = data[11 + index] & 0xFF;
        int second = data[12 + index] & 0xFF;
        int week = (data[13 + index] & 0xFF);
        // Only one 7 is subtracted: 7 becomes 0, 0 to 6 stay as they are, and 14 or more stays at
        // 7 or above.
        if (week >= 7) {
            week = week - 7;
        }
        if (singleEmitter != null) {
            AromaHostTimeBean aromaHostTimeBean = new AromaHostTimeBean(year, month, day, hour, minute, second, week);
            LogUtils.e(this, "\u89e3\u6790\u4e3b\u673a\u65f6\u95f4 = " + aromaHostTimeBean.toString());
            singleEmitter.onSuccess(aromaHostTimeBean);
        }
    }

    /**
     * 风扇或彩灯 状态
     */
    private void handlerFanAndLightStatus(byte[] data, int index, int len) {
        SingleEmitter singleEmitter = singleEmitterMap.get(getEmitterKey((byte) 0x52, (byte) 0x03));
        if (singleEmitter != null) {
            // The log shows the byte just before the footer while the emitter gets the first
            // payload byte; they are the same byte when the payload is one byte long.
            LogUtils.e(this, "\u89e3\u6790\u98ce\u6247\u6216\u5f69\u706f\u7684\u72b6\u6001 = " + data[len - 4]);
            singleEmitter.onSuccess(data[6 + index]);
        }
    }

    /**
     * 上报 风扇或彩灯 状态
     */
    private void handlerReportFanLight(byte[] data, int index, int len) {
        if (aromaDeviceStatusListener != null) {
            aromaDeviceStatusListener.fanLightOnOff(data[6 + index]);
        }
    }

    /**
     * 精油量
     */
    private void handlerRemainOil(byte[] data, int index, int len) {
        SingleEmitter singleEmitter = singleEmitterMap.get(getEmitterKey((byte) 0x52, (byte) 0x04));
        // Big-endian 16-bit value from offsets 6 and 7, the high byte masked the same way as the
        // host year.
        int remainOil = ((data[6 + index] << 8) & 0xFFFF) + (data[7 + index] & 0xFF);
        if (singleEmitter != null) {
            LogUtils.e(this, "\u89e3\u6790\u5269\u4f59\u7cbe\u6cb9\u91cf = " + remainOil);
            singleEmitter.onSuccess(remainOil);
        }
    }

    /**
     * 剩余多少瓶精油
     */
    private void handlerMultipleRemainOli(byte[] data, int index, int len) {
        SingleEmitter singleEmitter = singleEmitterMap.get(getEmitterKey((byte) 0x52, (byte) 0x10));
        int flag = data[6 + index];
        // The flag must be a run of low set bits: 0x07 gives 3 bottles read from offsets 7-8, 9-10
        // and 11-12, while a flag such as 0x05 or 0 gives an empty array.
        int bottleNum = getHighIndex(flag);
        LogUtils.e(this, "\u83b7\u53d6\u74f6\u5b50\u6570\u91cf = " + bottleNum);
        int[] oils = new int[bottleNum];
        int k = 0;
        for (int i = 0; i < bottleNum; i++) {
            oils[i] = ((data[7 + index + k] << 8) & 0xFFFF) + (data[8 + index + k] & 0xFF);
            k += 2;
        }
        if (singleEmitter != null) {
            singleEmitter.onSuccess(oils);
        }
    }

    /**
     * Counts bottles only for the seven masks 0x01 to 0x7F with every lower bit set. The flag
     * arrives sign-extended from a byte, so 0x80 and above are negative and map to 0, like any
     * gap.
     */
    private int getHighIndex(int flag) {
        switch (flag) {
            case 0x0001:
                return 1;
            case 0x0003:
                return 2;
            case 0x0007:
                return 3;
            case 0x000F:
                return 4;
            case 0x001F:
                return 5;
            case 0x003F:
                return 6;
            case 0x007F:
                return 7;
            default:
                return 0;
        }
    }


    /**
     * 上报剩余精油量
     */
    private void handlerReportRemainOil(byte[] data, int index, int len) {
        int remainOil = ((data[6 + index] << 8) & 0xFFFF) + (data[7 + index] & 0xFF);
        if (aromaDeviceStatusListener != null) {
            aromaDeviceStatusListener.remainOil(remainOil);
        }
    }

    /**
     * 上报剩余多少瓶精油
     */
    private void handlerReportMultipleRemainOil(byte[] data, int index, int len) {
        // Same flag and two-byte layout as the multi-bottle read reply, delivered to the listener
        // instead of an emitter.
        int flag = data[6 + index];
        int bottleNum = getHighIndex(flag);
        LogUtils.e(this, "\u89e3\u6790\u4e0a\u62a5\u7684\u74f6\u5b50\u6570\u91cf = " + bottleNum);
        int[] oils = new int[bottleNum];
        int k = 0;
        for (int i = 0; i < bottleNum; i++) {
            oils[i] = ((data[7 + index + k] << 8) & 0xFFFF) + (data[8 + index + k] & 0xFF);
            k += 2;
        }
        if (aromaDeviceStatusListener != null) {
            aromaDeviceStatusListener.multipleRemainOil(oils);
        }
    }

    /**
     * 工作时间段信息
     */
    private void handlerWorkTime(byte[] data, int index, int len) {
        SingleEmitter singleEmitter = singleEmitterMap.get(getEmitterKey((byte) 0x52, (byte) 0x05));
        // Day byte at offset 6, folded by the same single subtraction as the host-time week.
        int week = data[6 + index] & 0xff;
        if (week >= 7) {
            week = week - 7;
        }
        List<WeekWorkTimeBean> weekWorkTimeBeans = new ArrayList<>();
        // Five slots of five bytes from offset 7: start hour, start minute, end hour, end minute
        // and a control byte. Slot i spans 7+5i to 11+5i, so the last ends at 31.
        for (int i = 0, k = 1; i < 5; i++, k += 5) {
            String startHour = TimeUtil.num2Time((data[6 + k + index]) & 0xff) + ":" + TimeUtil.num2Time((data[7 + k + index]) & 0xff);
            String endHour = TimeUtil.num2Time((data[8 + k + index]) & 0xff) + ":" + TimeUtil.num2Time((data[9 + k + index]) & 0xff);
            byte control = data[10 + k + index];
            WeekWorkTimeBean weekWorkTimeBean = new WeekWorkTimeBean();
            weekWorkTimeBean.setStartHour(startHour);
            weekWorkTimeBean.setEndHour(endHour);
            // The high nibble is the level and the low nibble the enabled flag: control 0x31 gives
            // level 3, enabled 1. The masks also clear the sign bits of bytes above 0x7F.
            weekWorkTimeBean.setConsistenceLevel((control >> 4) & 0xf);
            weekWorkTimeBean.setEnabled(control & 0xf);
            weekWorkTimeBean.setWeekDay(week);
            weekWorkTimeBeans.add(weekWorkTimeBean);
        }
        if (singleEmitter != null) {
            LogUtils.e(this, "\u5de5\u4f5c\u65f6\u95f4\u6bb5\u4fe1\u606f = " + weekWorkTimeBeans.toString());
            singleEmitter.onSuccess(weekWorkTimeBeans);
        }
    }

    /**
     * 工作频率 信息
     */
    private void handlerWorkFre(byte[] data, int index, int len) {
        SingleEmitter singleEmitter = singleEmitterMap.get(getEmitterKey((byte) 0x52, (byte) 0x06));
        int week = data[6 + index] & 0xff;
        if (week >= 7) {
            week = week - 7;
        }
        List<WeekWorkTimeBean> weekWorkTimeBeans = new ArrayList<>();
        // Same five-byte slots as handlerWorkTime, but bytes 1-2 and 3-4 of each slot are
        // big-endian work and pause times.
        for (int i = 0, k = 1; i < 5; i++, k += 5) {
            int workTime = ((data[6 + k + index] << 8) & 0xFFFF) + (data[7 + k + index] & 0xFF);
            int pauseTime = ((data[8 + k + index] << 8) & 0xFFFF) + (data[9 + k + index] & 0xFF);
            byte control = data[10 + k + index];
            WeekWorkTimeBean weekWorkTimeBean = new WeekWorkTimeBean();
            weekWorkTimeBean.setWorkSec(workTime);
            weekWorkTimeBean.setPauseSec(pauseTime);
            weekWorkTimeBean.setConsistenceLevel((control >> 4) & 0xf);
            weekWorkTimeBean.setEnabled(control & 0xf);
            weekWorkTimeBean.setWeekDay(week);
            weekWorkTimeBeans.add(weekWorkTimeBean);
        }
        if (singleEmitter != null) {
            LogUtils.e(this, "\u5de5\u4f5c\u9891\u7387\u4fe1\u606f = " + weekWorkTimeBeans.toString());
            singleEmitter.onSuccess(weekWorkTimeBeans);
        }
    }

    /**
     * 开关 信息
     */
    private void handlerOnOff(byte[] data, int index, int len) {
        SingleEmitter singleEmitter = singleEmitterMap.get(getEmitterKey((byte) 0x52, (byte) 0x08));
        if (singleEmitter != null) {
            LogUtils.e(this, "\u89e3\u6790\u8bbe\u5907\u5f00\u5173\u4fe1\u606f = " + data[index + 6]);
            // The raw signed byte reaches the emitter boxed as a Byte.
            singleEmitter.onSuccess(data[index + 6]);
        }
    }


    /**
     * 主动上报 开关机
     */
    private void handlerReportOnOff(byte[] data, int index, int len) {
        if (aromaDeviceStatusListener != null) {
            aromaDeviceStatusListener.deviceOnOff(data[index + 6]);
        }
    }


    /***
     * 当前工作状态信息
     */
    private void handlerWorkStatus(byte[] data, int index, int len) {
        SingleEmitter singleEmitter = singleEmitterMap.get(getEmitterKey((byte) 0x52, (byte) 0x09));
        // Decoded even when no emitter waits, so a short packet still fails inside parseWorkInfo
        // and ends in handlerData's catch.
        BleWorkStatus bleWorkStatus = parseWorkInfo(data, index, len);
        if (singleEmitter != null) {
            LogUtils.e(this, "\u89e3\u6790\u5f53\u524d\u5de5\u4f5c\u72b6\u6001\u4fe1\u606f = " + bleWorkStatus.toString());
            singleEmitter.onSuccess(bleWorkStatus);
        }
    }

    /***
     * 所有工作状态信息
     */
    private void handlerAllWorkStatus(byte[] data, int index, int len, boolean isReport) {
        LogUtils.e("aa", "\u957f\u5ea6\uff1a" + data.length + ",  " + StringUtils.bytesToHex(data, true));

        // Shared layout: 6-7 year, 8 month, 9 day, 10-12 hour, minute and second, 13 week, 14 lamp
        // and fan, 15 on/off, 16 work status, 17-18 and 19-20 remaining work and pause, 21-22
        // start, 23-24 end, 25 air pump.
        SingleEmitter singleEmitter = singleEmitterMap.get(getEmitterKey((byte) 0x52, (byte) 0x0a));
        int year = ((data[6 + index] << 8) & 0xFFFF) + (data[7 + index] & 0xFF);
        int month = data[8 + index] & 0xFF;
        int day = data[9 + index] & 0xFF;
        int hour = data[10 + index] & 0xFF;
        int minute = data[11 + index] & 0xFF;
        int second = data[12 + index] & 0xFF;
        int week = (data[13 + index] & 0xFF);

        byte lampAndFan = data[14 + index];
        // Fan is the low nibble and lamp, taken below, the high nibble: 0x21 gives lamp 2 and fan
        // 1.
        int fan = lampAndFan & 0x0f;
        int onOff = data[15 + index] & 0xFF;
        byte workStatus = data[16 + index];
        int workRemainTime = ((data[17 + index] << 8) & 0xFFFF) + (data[18 + index] & 0xFF);
        int pauseRemainTime = ((data[19 + index] << 8) & 0xFFFF) + (data[20 + index] & 0xFF);
        String startTime = TimeUtil.num2Time((data[21 + index]) & 0xff) + ":" + TimeUtil.num2Time((data[22 + index]) & 0xff);

        int lamp = (lampAndFan >> 4) & 0xf;
        String endTime = TimeUtil.num2Time((data[23 + index]) & 0xff) + ":" + TimeUtil.num2Time((data[24 + index]) & 0xff);
        int airPump = data[25 + index] & 0xFF;

        DeviceWorkStatusBean deviceWorkStatusBean = new DeviceWorkStatusBean();
        // The year's decimal digits followed by TimeUtil.num2Time of month, day, hour, minute and
        // second, concatenated with no separators.
        deviceWorkStatusBean.setHostTime(
                year +
                        TimeUtil.num2Time(month) +
                        TimeUtil.num2Time(day) +
                        TimeUtil.num2Time(hour) +
                        TimeUtil.num2Time(minute) +
                        TimeUtil.num2Time(second)
        );
        if (week >= 7) {
            week = week - 7;
        }
        deviceWorkStatusBean.setHostWeek(week);
        deviceWorkStatusBean.setStartTime(startTime);
        deviceWorkStatusBean.setEndTime(endTime);
        deviceWorkStatusBean.setPauseRemainTime(pauseRemainTime);
        deviceWorkStatusBean.setWorkRemainTime(workRemainTime);
        deviceWorkStatusBean.setWorkStatus(workStatus);
        deviceWorkStatusBean.setFan(fan);
        deviceWorkStatusBean.setLamp(lamp);
        deviceWorkStatusBean.setOnOff(onOff);
        deviceWorkStatusBean.setAirPump(airPump);
        // Only device reports read the extended tail; read replies stop after the air-pump byte
        // and go to the 0x52-0x0a emitter.
        if (isReport) {
            MoreWorkStatusBean moreWorkStatusBean = new MoreWorkStatusBean();
            // Offsets 26 to 31 as hex; copyOfRange pads with zero bytes if the array ends sooner.
            moreWorkStatusBean.macAdress = StringUtils.bytesToHex(Arrays.copyOfRange(data, 26 + index, 32 + index), false);
            moreWorkStatusBean.dataLength = data.length;
            // The test compares the whole array length with 32, without the offset. The fixed
            // fields at 32 to 42 are then read with no further length checks, and a read past the
            // end ends in handlerData's catch.
            if (data.length > 32) {
                moreWorkStatusBean.remainOil = ((data[32 + index] << 8) & 0xFFFF) + (data[33 + index] & 0xFF);
                deviceWorkStatusBean.setRemainOil(moreWorkStatusBean.remainOil);
                moreWorkStatusBean.battery = data[34 + index];
                deviceWorkStatusBean.setBattery(moreWorkStatusBean.battery);

                moreWorkStatusBean.hasBattery = (data[35 + index]) & 0xFF;
                deviceWorkStatusBean.setHasBattery(moreWorkStatusBean.hasBattery);

                moreWorkStatusBean.hasFan = data[36 + index];
                deviceWorkStatusBean.setHasFan(moreWorkStatusBean.hasFan);

                moreWorkStatusBean.abcFunction = data[37 + index];
                moreWorkStatusBean.hasWeight = data[38 + index];
                deviceWorkStatusBean.setHasWeight(moreWorkStatusBean.hasWeight);

                moreWorkStatusBean.hasDoubleWeight = data[39 + index];
                moreWorkStatusBean.hasTrableWeight = data[40 + index];
                moreWorkStatusBean.hasNightLight = data[41 + index];
                moreWorkStatusBean.hasLog = data[42 + index];

                // From offset 43 on, each field is read only if its byte lies before the C5 at
                // data.length - 3. Otherwise it keeps its default: 0, or -1 for haveLamp.
                moreWorkStatusBean.OTAUpgrade = 0;
                if (data.length - 3 > 43 + index) {
                    moreWorkStatusBean.OTAUpgrade = data[43 + index];
                }

                moreWorkStatusBean.modifyPassword = 0;
                if (data.length - 3 > 44 + index) {
                    moreWorkStatusBean.modifyPassword = data[44 + index];
                }

                moreWorkStatusBean.hasOilDetection = 0;
                if (data.length - 3 > 45 + index) {
                    moreWorkStatusBean.hasOilDetection = data[45 + index];
                }

                moreWorkStatusBean.oijShowType = 0;
                if (data.length - 3 > 46 + index) {
                    moreWorkStatusBean.oijShowType = data[46 + index];
                }

                moreWorkStatusBean.haveRadar = 0;
                if (data.length - 3 > 47 + index) {
                    moreWorkStatusBean.haveRadar = data[47 + index];
                }

                moreWorkStatusBean.radarStatus = 0;
                if (data.length - 3 > 48 + index) {
                    moreWorkStatusBean.radarStatus = data[48 + index];
                }

                moreWorkStatusBean.radarGearIndex = 0;
                if (data.length - 3 > 49 + index) {
                    moreWorkStatusBean.radarGearIndex = data[49 + index];
                }

                moreWorkStatusBean.haveLamp = -1;
                if (data.length - 3 > 50 + index) {
                    moreWorkStatusBean.haveLamp = data[50 + index];
                }
            }

            // Attached even when the extended fields were skipped, so dataLength and macAdress are
            // always filled for reports.
            deviceWorkStatusBean.moreWorkStatusBean = moreWorkStatusBean;
            if (aromaDeviceStatusListener != null) {
                LogUtils.e(this, "\u65b0\u7248 \u76d1\u542c\u89e3\u6790\u5de5\u4f5c\u72b6\u6001\u4fe1\u606f =" + deviceWorkStatusBean.toString());
                aromaDeviceStatusListener.handlerAllWorkStatus(deviceWorkStatusBean);
            }
        } else {
            if (singleEmitter != null) {
                LogUtils.e(this, "\u89e3\u6790\u6240\u6709\u5de5\u4f5c\u72b6\u6001\u4fe1\u606f = " + deviceWorkStatusBean.toString());
                singleEmitter.onSuccess(deviceWorkStatusBean);
            }
        }

    }


    /**
     * 上报当前的工作状态
     */
    private void handlerReportWorkInfo(byte[] data, int index, int len) {
        BleWorkStatus bleWorkStatus = parseWorkInfo(data, index, len);
        LogUtils.e(this, "\u8bbe\u5907\u4e3b\u52a8\u4e0a\u62a5\u7684\u5de5\u4f5c\u72b6\u6001 ===> " + bleWorkStatus.toString());
        if (aromaDeviceStatusListener != null) {
            aromaDeviceStatusListener.workStatus(bleWorkStatus);
        }
    }

    /**
     * 主动上报 电池电量
     */
    private void handlerReportBatteryPower(byte[] data, int index, int len) {
        if (aromaDeviceStatusListener != null) {
            LogUtils.e(this, "\u7535\u6c60\u7535\u91cf ===> " + data[6 + index]);
            aromaDeviceStatusListener.remainBatterPower(data[6 + index]);
        }
    }

    /**
     * wifi配网结果
     */
    private void handlerWifiSetResult(byte[] data, int index, int len) {
        // Looked up under the report type 0x53, unlike read replies, which use 0x52.
        SingleEmitter singleEmitter = singleEmitterMap.get(getEmitterKey((byte) 0x53, (byte) 0x0E));
        if (singleEmitter != null) {
            singleEmitter.onSuccess(data[6 + index]);
        }
    }


    private BleWorkStatus parseWorkInfo(byte[] data, int index, int len) {
        // Layout shared by read and report content 0x09: 6 status, 7-8 remaining work, 9-10
        // remaining pause, 11-12 start, 13-14 end, 15 air pump, then an optional battery byte at
        // 16.
        byte workStatus = data[6 + index];
        int workRemainTime = ((data[7 + index] << 8) & 0xFFFF) + (data[8 + index] & 0xFF);
        int pauseRemainTime = ((data[9 + index] << 8) & 0xFFFF) + (data[10 + index] & 0xFF);
        String startTime = TimeUtil.num2Time((data[11 + index]) & 0xff) + ":" + TimeUtil.num2Time((data[12 + index]) & 0xff);
        String endTime = TimeUtil.num2Time((data[13 + index]) & 0xff) + ":" + TimeUtil.num2Time((data[14 + index]) & 0xff);
        int airPump = data[15 + index] & 0xFF;
        int battery = 0;
        // battery stays 0 unless the byte at offset 16 comes before the footer.
        if (len - 3 > 16 + index) {
            battery = (data[16 + index] & 0xFF);
        }
        BleWorkStatus bleWorkStatus = new BleWorkStatus();
        bleWorkStatus.setAirPump(airPump);
        bleWorkStatus.setBattery(battery);
        bleWorkStatus.setEndTime(endTime);
        bleWorkStatus.setStartTime(startTime);
        bleWorkStatus.setPauseRemainTime(pauseRemainTime);
        bleWorkStatus.setWorkRemainTime(workRemainTime);
        bleWorkStatus.setWorkStatus(workStatus);
        return bleWorkStatus;
    }


    /***
     * 电池电量信息
     */
    private void handlerBatteryInfo(byte[] data, int index, int len) {
        SingleEmitter singleEmitter = singleEmitterMap.get(getEmitterKey((byte) 0x52, (byte) 0x0B));
        // Masked, so the power reaches the emitter as 0 to 255.
        int power = data[6 + index] & 0xFF;
        if (singleEmitter != null) {
            LogUtils.e(this, "\u89e3\u6790\u7535\u6c60\u4fe1\u606f = " + power);
            singleEmitter.onSuccess(power);
        }
    }


    /**
     * 彩灯状态
     */
    private void handlerLampStatu(byte[] data, int index, int len) {
        SingleEmitter singleEmitter = singleEmitterMap.get(getEmitterKey((byte) 0x52, (byte) 0x12));
        // Not masked, so bytes above 0x7F become negative values.
        int lampStatu = data[6 + index];
        if (singleEmitter != null) {
            LogUtils.e(this, "\u89e3\u6790\u5f69\u706f\u72b6\u6001 = " + lampStatu);
            singleEmitter.onSuccess(lampStatu);
        }
    }

    /**
     * 上报彩灯状态
     */
    private void handlerReportLampStatu(byte[] data, int index, int len) {
        if (aromaDeviceStatusListener != null) {
            // Lamp reports reuse fanLightOnOff, the same callback as fan-or-light reports with
            // content 0x03.
            aromaDeviceStatusListener.fanLightOnOff(data[index + 6]);
        }
    }

    /**
     * Mac 地址
     */
    private void handlerMac(byte[] data, int index, int len) {
        SingleEmitter singleEmitter = singleEmitterMap.get(getEmitterKey((byte) 0x52, (byte) 0x0C));
        // Six bytes at offsets 6 to 11, passed on in received order; copyOfRange pads with zero
        // bytes if the array ends sooner.
        byte[] reverse = Arrays.copyOfRange(data, 6 + index, 12 + index);
        if (singleEmitter != null) {
            singleEmitter.onSuccess(StringUtils.bytesToHex(reverse, false));
        }
    }

    /**
     * 设备信息
     */
    private void handlerDeviceInfo(byte[] data, int index, int len) {
        SingleEmitter singleEmitter = singleEmitterMap.get(getEmitterKey((byte) 0x52, (byte) 0x0D));
        String content = new String(Arrays.copyOfRange(data, 6 + index, len - 3));
        // A NACK reply fails the emitter instead of completing it with a value.
        if ("NACK".equals(content)) {
            if (singleEmitter != null) {
                singleEmitter.onError(new Exception("NACK"));
            }
            return;
        }
        // The short-length check returns only when an emitter is waiting; without one, parsing
        // continues and may throw into handlerData's catch.
        if (data.length < 48) {
            if (singleEmitter != null) {
                singleEmitter.onError(new Exception("\u957f\u5ea6\u4e3a\uff1a" + data.length + "\uff0cdata:" + StringUtils.bytesToHex(data, true)));
                return;
            }
        }
        // Offsets 6-25 are the vendor and 26-45 the API version (20 bytes each), 46 the hardware
        // and 47 the software version, and 48-62 the 15-byte MAC text; copyOfRange zero-pads any
        // range past the array end.
        String vendor = StringUtils.bytesToString(Arrays.copyOfRange(data, 6 + index, 26 + index));
        String api_ver = StringUtils.bytesToString(Arrays.copyOfRange(data, 26 + index, 46 + index));
        byte hard_ver = data[46 + index];
        byte software_ver = data[47 + index];
        String device_mac = StringUtils.bytesToString(Arrays.copyOfRange(data, 48 + index, 63 + index));
        AromaDeviceInfoBean bean = new AromaDeviceInfoBean(vendor, api_ver, hard_ver, software_ver, device_mac);
        if (singleEmitter != null) {
            LogUtils.e(this, "\u89e3\u6790\u8bbe\u5907\u4fe1\u606f = " + bean.toString());
            singleEmitter.onSuccess(bean);
        }
    }


    //0x15
    private void handlerWeekWorkTime(byte[] data, int index, int len) {
        LogUtils.e("aa", "0x15 \u6570\u636e\u957f\u5ea6\uff1a" + len);
        SingleEmitter singleEmitter = singleEmitterMap.get(getEmitterKey((byte) 0x52, (byte) 0x15));
        String content = new String(Arrays.copyOfRange(data, 6 + index, len - 3));
        // A full table is 7 days of 5 slots of 9 bytes, 315 bytes from offset 6. Replies with len
        // of 317 or less are failed with a NACK error like a real NACK.
        if ("NACK".equals(content) || len <= 317) {
            if (singleEmitter != null) {
                singleEmitter.onError(new Exception("NACK"));
            }
            return;
        }
        List<List<WeekWorkTimeBean>> allWeekWorkTimeBean = new ArrayList<>();
        // 每个时间段占9个字节，读取位置跨天连续
        int j = 5 + index;
        for (int week = 0; week < 7; week++) {
            List<WeekWorkTimeBean> weekWorkTimeBeans = new ArrayList<>();
            for (int i = 0; i < 5; i++) {

                WeekWorkTimeBean weekWorkTimeBean = new WeekWorkTimeBean();
                // The first six groups get weekDay 1 to 6 and the seventh gets 0.
                int weekDay = week + 1;
                if (weekDay == 7) {
                    weekDay = 0;
                }
                weekWorkTimeBean.setWeekDay(weekDay);

                // Guards only the array end. Once a slot would read past it, j stops advancing, so
                // that slot and every later slot get only weekDay and the 23:59 end time.
                if (data.length <= j + 9) { // 数据不足时只给结束时间
                    weekWorkTimeBean.setEndHour("23:59");
                    weekWorkTimeBeans.add(weekWorkTimeBean);
                    continue;
                }

                String beginTime = TimeUtil.num2Time((data[j + 1]) & 0xff) + ":" + TimeUtil.num2Time((data[j + 2]) & 0xff);
                String endTime = TimeUtil.num2Time((data[j + 3]) & 0xff) + ":" + TimeUtil.num2Time((data[j + 4]) & 0xff);
                // In each slot, j+1 to j+4 hold start and end hour and minute, j+5 the control
                // byte, j+6-7 the work seconds and j+8-9 the pause seconds, both big-endian.
                byte control = data[j + 5];

                int workHighTime = (data[j + 6] << 8) & 0xFFFF;
                int workLowTime = data[j + 7] & 0xFF;
                int workTime = workHighTime + workLowTime;

                int pauseHighTime = (data[j + 8] << 8) & 0xFFFF;
                int pauseLowTime = data[j + 9] & 0xFF;
                int pauseTime = pauseHighTime + pauseLowTime;

                weekWorkTimeBean.setStartHour(beginTime);
                weekWorkTimeBean.setEndHour(endTime);
                weekWorkTimeBean.setConsistenceLevel((control >> 4) & 0xf);
                weekWorkTimeBean.setEnabled(control & 0xf);
                weekWorkTimeBean.setWorkSec(workTime);
                weekWorkTimeBean.setPauseSec(pauseTime);
                weekWorkTimeBeans.add(weekWorkTimeBean);

                // Advances only after a fully read slot, which keeps the reads continuous across
                // days.
                j += 9;

            }
            allWeekWorkTimeBean.add(weekWorkTimeBeans);
        }

        // 把 weekDay 为 0 的最后一组移到第一个位置
        List<WeekWorkTimeBean> aimList = allWeekWorkTimeBean.get(6);
        allWeekWorkTimeBean.remove(6);
        allWeekWorkTimeBean.add(0, aimList);

        if (singleEmitter != null) {
            LogUtils.e(this, "handlerWeekWorkTime \u5de5\u4f5c\u65f6\u95f4\u6bb5\u4fe1\u606f = " + allWeekWorkTimeBean.toString());
            singleEmitter.onSuccess(allWeekWorkTimeBean);
        }

    }

    //0x21
    private void handlerReadRadarSetting(byte[] data, int index, int len) {
        LogUtils.e("aa", "0x21 \u96f7\u8fbe\u6570\u636e\u957f\u5ea6\uff1a" + len);
        SingleEmitter singleEmitter = singleEmitterMap.get(getEmitterKey((byte) 0x52, (byte) 0x21));
        // A NACK fails the emitter before any entry is decoded.
        String content = new String(Arrays.copyOfRange(data, 6 + index, len - 3));
        if ("NACK".equals(content)) {
            if (singleEmitter != null) {
                singleEmitter.onError(new Exception("NACK"));
            }
            return;
        }
        List<RadarSettingBean> radarSettingBeans = new ArrayList<>();
        // Five entries of six bytes from offset 6: period minutes, people count, then 16-bit work
        // and pause seconds. The last entry ends at offset 35.
        for (int i = 0, j = 5 + index; i < 5; i++, j += 6) {
            RadarSettingBean radarSettingBean = new RadarSettingBean();
            radarSettingBean.setPeriodMinute(data[j + 1] & 0xFF);
            radarSettingBean.setNumberPeople(data[j + 2] & 0xFF);
            radarSettingBean.setWorkSec(((data[j + 3] << 8) & 0xFFFF) + (data[j + 4] & 0xFF));
            radarSettingBean.setPauseSec(((data[j + 5] << 8) & 0xFFFF) + (data[j + 6] & 0xFF));
            radarSettingBeans.add(radarSettingBean);
        }

        if (singleEmitter != null) {
            LogUtils.e(this, "\u96f7\u8fbe\u4fe1\u606f = " + radarSettingBeans.toString());
            singleEmitter.onSuccess(radarSettingBeans);
        }
    }

}
