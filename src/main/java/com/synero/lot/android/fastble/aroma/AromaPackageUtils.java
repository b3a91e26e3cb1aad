/*
 * Builds outgoing device packets as fresh byte arrays, with no shared state. Each public builder
 * lays out a payload whose first byte is a sub-command code from AromaCommand, followed by its
 * parameters. It hands that payload, with the READ or WRITE command byte, to getBasicPackage.
 * getBasicPackage frames it between the three BtConfig header bytes (followed by an XOR checksum
 * and the command byte) and the three footer bytes. Multi-byte numbers are written most
 * significant byte first, and fixed-size layouts leave unused slots as zero.
 */
package com.synero.lot.android.fastble.aroma;

import com.synero.lot.android.model.net.RadarSettingBean;
import com.synero.lot.android.model.net.WeekWorkTimeBean;
import com.synero.lot.android.utils.LogUtils;
import com.synero.lot.android.utils.StringUtils;
import com.synero.lot.android.utils.TimeUtil;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AromaPackageUtils {
    /**
     * Folds every data byte into the seed with XOR; a null or empty array returns the seed
     * unchanged. getBasicPackage seeds it with the command byte, so command 0x52 with payload
     * {0x0D} gives 0x52 ^ 0x0D = 0x5F.
     */
    public static byte checkSum(byte sum, byte[] data) {
        if (data != null) {
            for (byte b : data) {
                sum ^= b;
            }
        }

        return sum;
    }

    /**
     * The frame layout is header(3), checksum, command, payload, footer(3), so the length is 8
     * plus the payload size; null or empty data yields an 8-byte frame with the footer straight
     * after the command. Example: READ with {0x0D} gives A5 AA AC 5F 52 0D C5 CC CA. The checksum
     * sits before the command it covers and does not include the header or footer bytes.
     */
    private static byte[] getBasicPackage(byte command, byte[] data) {
        boolean noData = false;
        int length = 8;
        if (data == null || data.length == 0) {
            noData = true;
        } else {
            length += data.length;
        }

        byte[] basic = new byte[length];

        basic[0] = BtConfig.PACKAGE_HEADER_FIRST;
        basic[1] = BtConfig.PACKAGE_HEADER_SECOND;
        basic[2] = BtConfig.PACKAGE_HEADER_THIRD;
        basic[3] = checkSum(command, data);
        basic[4] = command;

        if (!noData) {
            System.arraycopy(data, 0, basic, 5, data.length);
        }

        // Footer positions are counted from the end, so they land right after the payload for any
        // length.
        basic[basic.length - 3] = BtConfig.PACKAGE_FOOT_FIRST;
        basic[basic.length - 2] = BtConfig.PACKAGE_FOOT_SECOND;
        basic[basic.length - 1] = BtConfig.PACKAGE_FOOT_THIRD;

        // Only the command and the length of each built packet are logged, never its data.
        String bytesToHex = StringUtils.bytesToHex(new byte[]{command}, true) + " len=" + basic.length;
        LogUtils.e(AromaPackageUtils.class, "写的数据包" + bytesToHex);
        return basic;
    }

    //读设备信息（设备型号）
    public static byte[] getDeviceInfoPack() {
        return getBasicPackage(AromaCommand.READ, new byte[]{AromaCommand.READ_DEVICE_INFO});
    }

    //读蓝牙信息
    public static byte[] getBtInfoPack() {
        return getBasicPackage(AromaCommand.READ, new byte[]{AromaCommand.READ_BT_INFO});
    }

    //读主机时间
    public static byte[] getHostTime() {
        return getBasicPackage(AromaCommand.READ, new byte[]{AromaCommand.READ_HOST_TIME});
    }

    //读MAC地址
    public static byte[] getMac() {
        return getBasicPackage(AromaCommand.READ, new byte[]{AromaCommand.READ_2G_4G_WIFI_MAC});
    }

    //读电源开关
    public static byte[] getOnOffPack() {
        return getBasicPackage(AromaCommand.READ, new byte[]{AromaCommand.READ_POWER_ON_OFF});
    }

    //读风扇和灯光状态
    public static byte[] getFanAndLightPack() {
        return getBasicPackage(AromaCommand.READ, new byte[]{AromaCommand.READ_FAN_OR_LIGHT_STATUS});
    }

    //读剩余精油
    public static byte[] getRemainOliPack() {
        return getBasicPackage(AromaCommand.READ, new byte[]{AromaCommand.READ_RESIDUAL_ESSENTIAL_OIL});
    }

    //读剩余精油（检测）
    public static byte[] getRemainOliPackByDetection() {
        return getBasicPackage(AromaCommand.READ, new byte[]{AromaCommand.READ_OIL_REMAIN});
    }

    //读剩余精油百分比
    public static byte[] getRemainOliPackByPercentage() {
        return getBasicPackage(AromaCommand.READ, new byte[]{AromaCommand.READ_OIL_REMAIN_PERCENTAGE});
    }

    //读灯光模式
    public static byte[] getLampStatuPack() {
        return getBasicPackage(AromaCommand.READ, new byte[]{AromaCommand.READ_LAMP_STATU});
    }

    /**
     * Read requests with a one-byte payload, like these three, produce 9-byte frames.
     */
    public static byte[] getWorkStatusPack() {
        return getBasicPackage(AromaCommand.READ, new byte[]{AromaCommand.READ_WORK_INFO});
    }

    public static byte[] getAllWorkStatusPack() {
        return getBasicPackage(AromaCommand.READ, new byte[]{AromaCommand.READ_ALL_WORK_INFO});
    }

    public static byte[] getBatteryPack() {
        return getBasicPackage(AromaCommand.READ, new byte[]{AromaCommand.READ_BATTERY_LEVEL});
    }

    //读工作时间
    public static byte[] getWorkTimePack(int st) {
        // Only the low 8 bits of st are sent, so 257 goes out as 0x01; the frame is 10 bytes.
        return getBasicPackage(AromaCommand.READ, new byte[]{AromaCommand.READ_WORK_TIME, (byte) (st & 0xFF)});
    }

    //读设置一周工作时间
    public static byte[] getAllWorkTimePack() {
        return getBasicPackage(AromaCommand.READ, new byte[]{AromaCommand.READ_WEEK_WORK_TIME});
    }

    //读工作频率
    public static byte[] getWorkFrePack(int st) {
        return getBasicPackage(AromaCommand.READ, new byte[]{AromaCommand.READ_WORK_FREQUENCY, (byte) (st & 0xFF)});
    }

    //读多瓶剩余精油，低 bottleSum 位置 1
    public static byte[] getMultipleRemainOil(int bottleSum) {
        LogUtils.e(AromaPackageUtils.class, "bottleSum" + bottleSum);

        // Shifting 0xFF left by bottleSum and inverting leaves bottleSum low one-bits: 3 gives
        // ...F807, whose low byte is 0x07. A value of 0 gives 0x00 and values 8 through 31 give
        // 0xFF; Java takes the shift distance mod 32, so 32 gives 0x00 again.
        byte temp = (byte) ~(0xFF << bottleSum);
        return getBasicPackage(AromaCommand.READ, new byte[]{AromaCommand.READ_MULTIPLE_REMAIN_OIL, (byte) (temp)});
    }

    //读取雷达工作模式
    public static byte[] readRadarWorkSetting() {
        return getBasicPackage(AromaCommand.READ, new byte[]{AromaCommand.RADAR_SETTING});
    }

    //修改雷达工作模式
    public static byte[] setRadarWorkMode(int open) {
        // open is cut to its low byte, so only 0 to 255 arrive unchanged.
        return getBasicPackage(AromaCommand.WRITE, new byte[]{AromaCommand.RADAR_WORK_MODE, (byte) (open & 0xff)});
    }

    //写主机时间
    public static byte[] getSetTimePack(byte cmd) {
        // Calendar.getInstance() uses the default time zone and locale, so the packet carries
        // local wall-clock time.
        Calendar mCalendar = Calendar.getInstance();
        // The 9-byte payload writes the year as two big-endian bytes. It turns Calendar's 0-based
        // month into 1 to 12, and its DAY_OF_WEEK of 1 (Sunday) to 7 (Saturday) into 0 to 6.
        return getBasicPackage(AromaCommand.WRITE, new byte[]{
                cmd, //命令
                (byte) ((mCalendar.get(Calendar.YEAR) >> 8) & 0xff),// 年
                (byte) (mCalendar.get(Calendar.YEAR) & 0xff),// 年
                (byte) (mCalendar.get(Calendar.MONTH) + 1),// 月
                (byte) mCalendar.get(Calendar.DAY_OF_MONTH),// 日期
                (byte) mCalendar.get(Calendar.HOUR_OF_DAY),// 时
                (byte) mCalendar.get(Calendar.MINUTE),// 分
                (byte) mCalendar.get(Calendar.SECOND), // 秒
                (byte) (mCalendar.get(Calendar.DAY_OF_WEEK) - 1), //周
        });
    }

    //设置SSID账号密码 WIFI_ACCOUNT_PASSWORD
    /*
     * @param cmd 命令
     * @param ssid 账号，最大20字节，不足补0
     * @param password 密码，最大20字节，不足补0
     * */
    public static byte[] getSetWifiInfo(byte cmd, String ssid, String password) {
        // Fixed 41-byte payload: cmd at index 0, SSID from index 1, password from index 21; bytes
        // not written stay 0, which gives the zero padding.
        byte[] b = new byte[41];
        b[0] = cmd;
        int offset = 1;
        byte[] ssidBytes = ssid.getBytes(StandardCharsets.UTF_8);
        byte[] passwordBytes;
        // A null or empty password is replaced by twenty bytes of value 48, filling the whole
        // password field.
        if (password == null || "".equals(password)) {
            passwordBytes = new byte[20];
            Arrays.fill(passwordBytes, (byte) 48);
        } else {
            passwordBytes = password.getBytes(StandardCharsets.UTF_8);
        }
        // Lengths reach arraycopy as they are. A null ssid throws NullPointerException, and SSID
        // bytes past 20 run into the password field, where the password copy overwrites the
        // overlap. An SSID over 40 bytes or a password over 20 bytes makes arraycopy throw
        // IndexOutOfBoundsException.
        System.arraycopy(ssidBytes, 0, b, offset, ssidBytes.length);
        offset += 20;
        System.arraycopy(passwordBytes, 0, b, offset, passwordBytes.length);
        return getBasicPackage(AromaCommand.WRITE, b);
    }

    //开关机
    public static byte[] getControlOnOffPack(byte on) {
        return getBasicPackage(AromaCommand.WRITE, new byte[]{AromaCommand.WRITE_POWER_ON_OFF, on});
    }

    //风扇&灯灯光
    public static byte[] getControlFanLightPack(byte value) {
        return getBasicPackage(AromaCommand.WRITE, new byte[]{AromaCommand.WRITE_FAN_LIGHT, value});
    }

    public static byte[] getControlLampLightPack(byte value) {
        return getBasicPackage(AromaCommand.WRITE, new byte[]{AromaCommand.WRITE_LAMP_LIGHT, value});
    }

    //写设备名字
    public static byte[] getSetBLeNamePack(String name) {
        byte[] textBytes = name.getBytes(StandardCharsets.UTF_8);
        LogUtils.e("aa", StringUtils.bytesToHex(textBytes, true));
        // The payload is the sub-command, four fixed bytes, then the UTF-8 name with no length
        // byte, so a name of n bytes makes a frame of 13 + n bytes.
        byte[] bytes = new byte[5 + textBytes.length];
        bytes[0] = AromaCommand.WRITE_BT_NAME;
        bytes[1] = 0x31;
        bytes[2] = 0x32;
        bytes[3] = 0x33;
        bytes[4] = 0x34;
        System.arraycopy(textBytes, 0, bytes, 5, textBytes.length);
        return getBasicPackage(AromaCommand.WRITE, bytes);
    }

    //AromaCommand.WRITE_BT_PASSWORD
    public static byte[] getPasswordPack(String password) {

        byte[] textBytes = password.getBytes(StandardCharsets.UTF_8);

        // Unlike the insert1A to insert1C payloads, the password bytes follow the sub-command with
        // no length byte.
        byte[] bytes = new byte[textBytes.length + 1];

        bytes[0] = AromaCommand.WRITE_BT_PASSWORD;

        System.arraycopy(textBytes, 0, bytes, 1, textBytes.length);

        return getBasicPackage(AromaCommand.WRITE, bytes);
    }

    public static byte[] insert1A(String par) {
        byte[] textBytes = par.getBytes(StandardCharsets.UTF_8);
        byte[] bytes = new byte[textBytes.length + 2];
        bytes[0] = AromaCommand.WRITE_WIFI_1A;
        // The length byte is the UTF-8 byte count cast to byte, so it only matches below 256 (256
        // wraps to 0), while all bytes are still copied; "ab" gives the payload 1A 02 61 62.
        bytes[1] = (byte) textBytes.length;
        System.arraycopy(textBytes, 0, bytes, 2, textBytes.length);
        return getBasicPackage(AromaCommand.WRITE, bytes);
    }

    public static byte[] insert1B(String par) {
        byte[] textBytes = par.getBytes(StandardCharsets.UTF_8);
        byte[] bytes = new byte[textBytes.length + 2];
        bytes[0] = AromaCommand.WRITE_WIFI_1B;
        bytes[1] = (byte) textBytes.length;
        System.arraycopy(textBytes, 0, bytes, 2, textBytes.length);
        return getBasicPackage(AromaCommand.WRITE, bytes);
    }

    public static byte[] insert1C(String par) {
        byte[] textBytes = par.getBytes(StandardCharsets.UTF_8);
        byte[] bytes = new byte[textBytes.length + 2];
        bytes[0] = AromaCommand.WRITE_WIFI_1C;
        bytes[1] = (byte) textBytes.length;
        System.arraycopy(textBytes, 0, bytes, 2, textBytes.length);
        return getBasicPackage(AromaCommand.WRITE, bytes);
    }


    //一天的工作周期，每段固定占 9 字节
    public static byte[] getSetAllWorkTimePack(byte bit8, List<WeekWorkTimeBean> time) {
        // The payload is the sub-command, bit8, then room for five 9-byte slots at indexes 2-10,
        // 11-19 and so on up to 46, 47 bytes in all. Fewer slots leave trailing zeros, and a sixth
        // slot throws ArrayIndexOutOfBoundsException.
        int len = 1 + 1 + 9 * 5;
        byte[] bytes = new byte[len];
        bytes[0] = AromaCommand.WRITE_WEEK_TIME;
        bytes[1] = bit8;
        int i = 1;
        for (WeekWorkTimeBean slot : time) {
            Date start = TimeUtil.str2Time(slot.getStartHour(), "HH:mm");
            //开始时间
            Calendar c1 = Calendar.getInstance();
            // If a time string does not parse, its hour and minute bytes stay 0.
            if (start != null) {
                c1.setTime(start);
                bytes[i + 1] = (byte) (c1.get(Calendar.HOUR_OF_DAY) & 0xFF);
                bytes[i + 2] = (byte) (c1.get(Calendar.MINUTE) & 0xFF);
            }
            //结束时间
            Date end = TimeUtil.str2Time(slot.getEndHour(), "HH:mm");
            Calendar c2 = Calendar.getInstance();
            if (end != null) {
                c2.setTime(end);
                bytes[i + 3] = (byte) (c2.get(Calendar.HOUR_OF_DAY) & 0xFF);
                bytes[i + 4] = (byte) (c2.get(Calendar.MINUTE) & 0xFF);
            }
            //精油等级及作用周期
            int level = slot.getConsistenceLevel() << 4;
            bytes[i + 5] = (byte) (slot.getEnabled() | level);
            //工作强制时间MSB
            bytes[i + 6] = (byte) ((slot.getWorkSec() >> 8) & 0xff);
            //工作强制时间LSB
            bytes[i + 7] = (byte) (slot.getWorkSec() & 0xff);
            //工作暂停时间MSB
            bytes[i + 8] = (byte) ((slot.getPauseSec() >> 8) & 0xff);
            // i moves to the next slot's base before the last byte is stored. bytes[i] is then the
            // slot's ninth byte (index 10 for the first slot), and the next slot starts at i + 1.
            i += 9;
            //工作暂停时间LSB
            bytes[i] = (byte) (slot.getPauseSec() & 0xff);
        }
        return getBasicPackage(AromaCommand.WRITE, bytes);
    }

    //设置雷达设置
    //数据的数量 0x06 ；1. 检测雷达间隔分钟 2.数值人数 3.数值工作MSB 4.工作LSB 5.暂停MSB 6.暂停LSB
    public static byte[] getSetRadarSettingPack( List<RadarSettingBean> time) {
        // 31 bytes: the sub-command, then five 6-byte groups at indexes 1-6, 7-12 and so on to
        // 25-30. Fewer beans leave zeros, and a sixth throws ArrayIndexOutOfBoundsException.
        // Seconds are 16-bit big-endian, so workSec 600 becomes 02 58.
        int len = 6 * 5 + 1 ;
        int index = 0;
        byte[] bytes = new byte[len];
        bytes[index] = AromaCommand.RADAR_SETTING;
        for (RadarSettingBean radarSettingBean : time) {
            //间隔分钟
            bytes[++index] = (byte) (radarSettingBean.getPeriodMinute() & 0xFF);
            //人数
            bytes[++index] = (byte) (radarSettingBean.getNumberPeople() & 0xFF);
            //工作MSB
            bytes[++index] = (byte) ((radarSettingBean.getWorkSec() >> 8) & 0xff);
            //工作LSB
            bytes[++index] = (byte) (radarSettingBean.getWorkSec() & 0xff);
            //暂停MSB
            bytes[++index] = (byte) ((radarSettingBean.getPauseSec() >> 8) & 0xff);
            //暂停LSB
            bytes[++index] = (byte) (radarSettingBean.getPauseSec() & 0xff);
        }
        return getBasicPackage(AromaCommand.WRITE, bytes);
    }

    //一天的工作时间，每段固定占 5 字节
    public static byte[] getSetWorkTimePack(byte bit8, List<WeekWorkTimeBean> time) {
        int i = 1;
        // 27 bytes: the sub-command, bit8, then five 5-byte slots (start hour, start minute, end
        // hour, end minute, level and enabled) at 2-6, 7-11 and so on up to 22-26; a sixth slot
        // throws.
        int len = 2 + 5 * 5;
        byte[] bytes = new byte[len];
        bytes[0] = AromaCommand.WRITE_WORK_TIME;
        bytes[i] = bit8;
        for (WeekWorkTimeBean slot : time) {
            Date start = TimeUtil.str2Time(slot.getStartHour(), "HH:mm");
            Calendar c1 = Calendar.getInstance();
            if (start != null) {
                c1.setTime(start);
                bytes[i + 1] = (byte) (c1.get(Calendar.HOUR_OF_DAY) & 0xFF);
                bytes[i + 2] = (byte) (c1.get(Calendar.MINUTE) & 0xFF);
            }

            Date end = TimeUtil.str2Time(slot.getEndHour(), "HH:mm");
            Calendar c2 = Calendar.getInstance();
            if (end != null) {
                c2.setTime(end);
                bytes[i + 3] = (byte) (c2.get(Calendar.HOUR_OF_DAY) & 0xFF);
                bytes[i + 4] = (byte) (c2.get(Calendar.MINUTE) & 0xFF);
            }
            // i jumps to the slot's fifth byte before the level byte is written, which also makes
            // it the base for the next slot.
            i += 5;
            int consistenceLevel = slot.getConsistenceLevel() << 4;
            bytes[i] = (byte) (consistenceLevel | slot.getEnabled());
        }
        return getBasicPackage(AromaCommand.WRITE, bytes);
    }

    //一天的工作频率
    public static byte[] getSetWorkFrePack(byte bit8, List<WeekWorkTimeBean> s) {
        int i = 1;
        // Same 27-byte shape as getSetWorkTimePack, but each 5-byte slot holds work seconds and
        // pause seconds as big-endian pairs, followed by the level/enabled byte. Pre-increment
        // starts the first slot at index 2.
        byte[] bytes = new byte[2 + 5 * 5];
        bytes[0] = AromaCommand.WRITE_WORK_FREQUENCY;
        bytes[i] = bit8;
        for (WeekWorkTimeBean slot : s) {
            //工作时间MSB
            bytes[++i] = (byte) ((slot.getWorkSec() >> 8) & 0xff);
            //工作时间LSB
            bytes[++i] = (byte) (slot.getWorkSec() & 0xff);
            //暂停时间MSB
            bytes[++i] = (byte) ((slot.getPauseSec() >> 8) & 0xff);
            //暂停时间LSB
            bytes[++i] = (byte) (slot.getPauseSec() & 0xff);
            //精油等级及作用周期
            int consistenceLevel = slot.getConsistenceLevel() << 4;
            bytes[++i] = (byte) (consistenceLevel | slot.getEnabled());
        }
        return getBasicPackage(AromaCommand.WRITE, bytes);
    }


    public static byte[] getWeightPack(byte weight) {
        return getBasicPackage(AromaCommand.WRITE, new byte[]{AromaCommand.WRITE_WEIGH, weight});
    }

    //0x00：生物碟称 0x01：新碟称  0x09：2口碟称 0.1g  0x0:零点标定 0x02: 标重
    public static byte[] getMultipleWeightPack(int tuning, byte value) {
        // tuning is cast to byte, which keeps only its low 8 bits.
        return getBasicPackage(AromaCommand.WRITE, new byte[]{AromaCommand.WRITE_MULTIPLE_WEIGH, (byte) tuning, value});
    }

    public static byte[] getOTAdata(int otaCurrentSequence, byte cmd, byte[] data) {

        // Payload: OTA_UPGRADE, cmd, a 16-bit sequence, a 16-bit data length, then the data, all
        // big-endian; null data sends length 0 and a 6-byte payload. Sequence 300 with 128 data
        // bytes gives 01 2C 00 80 and a 142-byte frame; sequences or lengths over 65535 keep only
        // their low 16 bits.
        int len = 6;
        int length = 0;
        if (data != null) {
            len += data.length;
            length = data.length;
        }
        byte[] bytes = new byte[len];
        bytes[0] = AromaCommand.OTA_UPGRADE;
        bytes[1] = cmd;
        bytes[2] = (byte) ((otaCurrentSequence >> 8) & 0xff);
        bytes[3] = (byte) (otaCurrentSequence & 0xff);
        bytes[4] = (byte) ((length >> 8) & 0xff);
        bytes[5] = (byte) (length & 0xff);

        if (data != null) {
            System.arraycopy(data, 0, bytes, 6, data.length);
        }
        return getBasicPackage(AromaCommand.WRITE, bytes);
    }
}
