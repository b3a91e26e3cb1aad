/*
 * Checks the Bluetooth frame format: the bytes AromaPackageUtils builds for commands, and how
 * AromaParseManager cuts notifications into frames and then resolves a waiting command or calls
 * the status listener. The helpers build frames by hand, in the layout the device uses. await
 * registers a Single emitter under a command and sub-command key, so a parsed reply lands in the
 * list it returns. AppTest clears the parser singleton's static instance before each test, so
 * emitters and listeners from earlier tests are not reused.
 */
package com.synero.lot.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.synero.lot.android.fastble.aroma.AromaDeviceStatusListener;
import com.synero.lot.android.fastble.aroma.AromaPackageUtils;
import com.synero.lot.android.fastble.aroma.AromaParseManager;
import com.synero.lot.android.model.bean.bt.BleWorkStatus;
import com.synero.lot.android.model.net.DeviceWorkStatusBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import io.reactivex.Single;

/** The frame rules the Bluetooth jobs rest on: building frames, and cutting the device's notifications back into frames. */
public class BleFrameTest extends AppTest {

    /**
     * Narrows each int to a byte, so values above 0x7F, such as 0xA5, can be written without
     * casts.
     */
    private static byte[] bytes(int... values) {
        byte[] out = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            out[i] = (byte) values[i];
        }
        return out;
    }

    /** A frame as the device sends it: header, XOR check of command and data, command, data, footer. */
    private static byte[] frame(int command, byte[] data) {
        // The data is framed by eight bytes: three header bytes, the check, the command, then the
        // data and three footer bytes. Empty data gives an eight-byte frame.
        byte[] out = new byte[data.length + 8];
        out[0] = (byte) 0xA5;
        out[1] = (byte) 0xAA;
        out[2] = (byte) 0xAC;
        // The check starts from the command and XORs in each data byte in turn.
        byte check = (byte) command;
        for (byte b : data) {
            check ^= b;
        }
        out[3] = check;
        out[4] = (byte) command;
        System.arraycopy(data, 0, out, 5, data.length);
        // The footer is indexed from the end, so it follows the data whatever its length.
        out[out.length - 3] = (byte) 0xC5;
        out[out.length - 2] = (byte) 0xCC;
        out[out.length - 1] = (byte) 0xCA;
        return out;
    }

    private static byte[] ascii(int sub, String text) {
        // This uses the default charset. The texts passed here are plain ASCII, one byte per
        // character.
        byte[] t = text.getBytes();
        byte[] out = new byte[t.length + 1];
        out[0] = (byte) sub;
        System.arraycopy(t, 0, out, 1, t.length);
        return out;
    }

    /** Registers a waiting command under the key, as AromaBtManager does, and collects what it resolves to. */
    private static List<Object> await(int type, int sub) {
        List<Object> got = new ArrayList<>();
        AromaParseManager parser = AromaParseManager.getInstance();
        // Errors are added to the list too, so a failure shows up as an entry instead of being
        // thrown. Nothing is added until the parser resolves the key.
        Single.create(e -> parser.addSingleEmitter(parser.getEmitterKey((byte) type, (byte) sub), e))
                .subscribe(got::add, got::add);
        return got;
    }

    @Test
    public void commandsAreFramedWithTheXorOfCommandAndData() {
        // Worked through frame's rule: 0x52 XOR 0x0D gives 0x5F, and 0x57 XOR 0x08 XOR 0x01 gives
        // 0x5E.
        assertArrayEquals(bytes(0xA5, 0xAA, 0xAC, 0x5F, 0x52, 0x0D, 0xC5, 0xCC, 0xCA), AromaPackageUtils.getDeviceInfoPack());
        assertArrayEquals(bytes(0xA5, 0xAA, 0xAC, 0x5E, 0x57, 0x08, 0x01, 0xC5, 0xCC, 0xCA), AromaPackageUtils.getControlOnOffPack((byte) 1));
        byte[] name = AromaPackageUtils.getSetBLeNamePack("Kitchen.A1");
        // Rebuilding the frame from its own payload checks the header, check byte and footer
        // without spelling out the name's bytes.
        assertArrayEquals(frame(0x57, Arrays.copyOfRange(name, 5, name.length - 3)), name);
        assertArrayEquals(bytes(0x01, '1', '2', '3', '4'), Arrays.copyOfRange(name, 5, 10));
        // Ten bytes come before the name (five of framing and five of payload), and thirteen is
        // those ten plus the three-byte footer.
        assertEquals("Kitchen.A1", new String(name, 10, name.length - 13));
    }

    @Test
    public void aReplySplitOverNotificationsIsJoinedAndAnsweredOnce() {
        List<Object> info = await(0x52, 0x01);
        byte[] reply = frame(0x52, ascii(0x01, "4321V1.0.0"));
        AromaParseManager parser = AromaParseManager.getInstance();
        // The first cut leaves the header incomplete and the second cut falls inside the payload,
        // so the frame is whole only once the last piece arrives.
        parser.parseData(Arrays.copyOfRange(reply, 0, 2));
        parser.parseData(Arrays.copyOfRange(reply, 2, 9));
        // Idling lets any work posted to the main looper run before the count is checked.
        AppDriver.idle(10);
        // Zero here shows the parser waits for the footer instead of answering a partial frame.
        assertEquals(0, info.size());
        parser.parseData(Arrays.copyOfRange(reply, 9, reply.length));
        AppDriver.idle(10);
        assertEquals(1, info.size());
        assertEquals("AromaBtInfoBean{password='4321', version='V1.0.0'}", info.get(0).toString());
    }

    @Test
    public void framesInOneNotificationAreAllHandledAndAC5InTheDataDoesNotEndOne() {
        List<Object> power = await(0x57, 0x08);
        List<Object> oil = await(0x52, 0x04);
        byte[] ack = frame(0x57, ascii(0x08, "ACK"));
        // The last data byte equals the first footer byte. The two bytes 0x00, 0xC5 read as 197.
        byte[] grams = frame(0x52, bytes(0x04, 0x00, 0xC5));
        // Both frames are joined into one notification.
        byte[] chunk = Arrays.copyOf(ack, ack.length + grams.length);
        System.arraycopy(grams, 0, chunk, ack.length, grams.length);
        AromaParseManager.getInstance().parseData(chunk);
        AppDriver.idle(10);
        assertEquals(Arrays.asList(true), power);
        assertEquals(Arrays.asList(197), oil);
    }

    @Test
    public void theAllStatusReportIsReadAtItsOffsets() {
        // A one-element array lets the anonymous listener hand the bean back to the test.
        DeviceWorkStatusBean[] reported = new DeviceWorkStatusBean[1];
        AromaParseManager.getInstance().setAromaDeviceStatusListener(new AromaDeviceStatusListener() {
            @Override
            public void handlerAllWorkStatus(DeviceWorkStatusBean bean) {
                reported[0] = bean;
            }

            @Override
            public void deviceOnOff(byte onOff) {
            }

            @Override
            public void fanLightOnOff(byte fanLightOnOff) {
            }

            @Override
            public void workStatus(BleWorkStatus bleWorkStatus) {
            }

            @Override
            public void remainOil(int gram) {
            }

            @Override
            public void remainOilByDetection(int percentage) {
            }

            @Override
            public void remainBatterPower(int percentage) {
            }

            @Override
            public void multipleRemainOil(int... gram) {
            }
        });
        // time, lamp|fan, on, working, work 30 s, pause 120 s, 08:00-22:00, 2 air pumps, MAC,
        // 300 g, 80 %, then the capability flags up to haveLamp.
        byte[] data = bytes(0x0A, 0x07, 0xE8, 1, 2, 8, 30, 0, 2, 0x11, 1, 1, 0, 30, 0, 120, 8, 0, 22, 0, 2,
                0xC0, 0xA5, 0, 0, 0, 7, 0x01, 0x2C, 80, 0, 1, 0, 1, 0, 0, 0, 0, 1, 1, 0, 0, 1, 0, 0, 1);
        // Indices 16 to 19 of data hold 8, 0, 22, 0, the start and end times. Indices 27 and 28
        // hold 0x01 and 0x2C, which read big-endian give 256 + 44 = 300 grams.
        AromaParseManager.getInstance().parseData(frame(0x53, data));
        AppDriver.idle(10);
        DeviceWorkStatusBean bean = reported[0];
        assertEquals(2, bean.getAirPump());
        assertEquals(1, bean.getOnOff());
        assertEquals("08:00", bean.getStartTime());
        assertEquals("22:00", bean.getEndTime());
        assertEquals(300, bean.getRemainOil());
        assertEquals(1, bean.moreWorkStatusBean.OTAUpgrade);
        assertEquals(1, bean.moreWorkStatusBean.modifyPassword);
        assertEquals(1, bean.moreWorkStatusBean.haveRadar);
        assertEquals(1, bean.moreWorkStatusBean.haveLamp);
    }
}
