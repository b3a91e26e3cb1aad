/*
 * Stand-in aroma diffuser for tests: a plain model of the Bluetooth LE device the app controls, not
 * the vendor's firmware. It advertises "<name>.<model>[.2G|.4G|.WIFI]" with, for a new module, the
 * manufacturer data the scan reads ("VER"+n and the new name), offers service fff0 (fff1 notify,
 * fff2 write) and the OTA service fee8 (fff4 write), and keeps its state: power, fan, light, lamp
 * mode, oil and scale, battery, week schedule, radar mode and gears, name, 4-digit password,
 * firmware version, clock and network credentials. Every frame written to fff2
 * (A5 AA AC | XOR check | 0x52 read or 0x57 write | sub-command, data | C5 CC CA) is answered from
 * that state: a read reply, ACK or NACK, and state reports (0x53) after a change. Firmware written
 * to fff4 is taken when it is a whole, intact Firmware image for this model.
 * The radio lives in the test tree (com.synero.lot.android.DiffuserRadio.putInRange): Robolectric's
 * Bluetooth shadows work only inside the test sandbox, and AppRunner loads standin.* outside it.
 * For the adding-devices jobs: net("2G"|"4G"|"WIFI") names it for the cloud, module(n) sets its
 * "VER" (above 20 wants 0x1A-0x1C); it answers 0x0C (MAC), 0x0D (type, version, capability bits,
 * net type 0 2G / 1 4G / 2 WIFI / 3 BT, IMEI or "0"), 0x0E (then, JOIN_MS later, reports 53 0E 00
 * when the SSID is not empty), 0x17 and 0x1A-0x1C.
 */
package standin.diffuser;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class Diffuser {

    public static final String SERVICE = "0000fff0-0000-1000-8000-00805f9b34fb";
    public static final String NOTIFY = "0000fff1-0000-1000-8000-00805f9b34fb";
    public static final String WRITE = "0000fff2-0000-1000-8000-00805f9b34fb";
    public static final String OTA_SERVICE = "0000fee8-0000-1000-8000-00805f9b34fb";
    public static final String OTA_WRITE = "0000fff4-0000-1000-8000-00805f9b34fb";
    /** The largest ATT MTU it grants. */
    public static final int MTU = 150;
    /** How long it takes to join a Wi-Fi network and report the result. */
    public static final long JOIN_MS = 1000;

    private static final byte READ = 0x52;
    private static final byte WRITE_CMD = 0x57;
    private static final byte REPORT = 0x53;
    private static final byte[] HEAD = {(byte) 0xA5, (byte) 0xAA, (byte) 0xAC};
    private static final byte[] FOOT = {(byte) 0xC5, (byte) 0xCC, (byte) 0xCA};
    private static int made;

    private final byte[] mac = new byte[6];
    private final String model;
    private String name;
    private String net;
    private int module;
    private String password = "1234";
    private String version = "V1.0.0";

    private boolean on = true;
    private boolean fan;
    private boolean light;
    private int lampMode;
    private int battery = 80;
    private final int[] oil = {300, 0, 0};
    private int bottles = 1;
    private final int[] tare = new int[3];
    private final boolean[] tubeWeighed = new boolean[3];
    private boolean radar = true;
    private int radarMode;
    private final int[][] gears = new int[5][];
    /** Per weekday, Sunday first: five slots of start h, start m, end h, end m, level, enabled, work s, pause s. */
    private final int[][][] week = new int[7][5][];
    private LocalDateTime clock = LocalDateTime.of(2024, 1, 1, 8, 0);
    private long clockSetAt = System.nanoTime();
    private String ssid;
    private String wifiPassword;
    private final String[] cloudKeys = new String[3];
    private byte[] joinReport;

    private final ByteArrayOutputStream inbox = new ByteArrayOutputStream();
    private final ByteArrayOutputStream otaInbox = new ByteArrayOutputStream();

    /** A diffuser named "<name>.<model>", a new module (VER 12) with one scale bottle and a radar. */
    public Diffuser(String name, String model) {
        this.model = model.toUpperCase();
        this.name = name + "." + this.model;
        module = 12;
        synchronized (Diffuser.class) {
            made++;
            mac[0] = (byte) 0xC0;
            mac[1] = (byte) 0xA5;
            mac[4] = (byte) (made >> 8);
            mac[5] = (byte) made;
        }
        for (int d = 0; d < 7; d++) {
            week[d][0] = new int[]{8, 0, 22, 0, 1, 1, 30, 120};
            for (int s = 1; s < 5; s++) {
                week[d][s] = new int[]{0, 0, 0, 0, 1, 0, 30, 120};
            }
        }
        for (int g = 0; g < 5; g++) {
            gears[g] = new int[]{5, g + 1, 10 * (g + 1), 120};
        }
    }

    //------------------------------------------------------------------ set-up

    /** Advertises as "<name>.<model>.<suffix>": 2G, 4G or WIFI, a device for the cloud. */
    public Diffuser net(String suffix) {
        net = suffix.toUpperCase();
        name = name + "." + net;
        return this;
    }

    /** The module version it advertises as "VER"+n; 0 makes it an old module without new name and without 0x15-0x17. */
    public Diffuser module(int version) {
        module = version;
        return this;
    }

    public Diffuser version(String firmware) {
        version = firmware;
        return this;
    }

    //------------------------------------------------------------------ what it shows

    public String address() {
        StringBuilder sb = new StringBuilder();
        for (byte b : mac) {
            sb.append(sb.length() > 0 ? ":" : "").append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }

    public String name() {
        return name;
    }

    public String password() {
        return password;
    }

    public String version() {
        return version;
    }

    public boolean isOn() {
        return on;
    }

    public boolean isFanOn() {
        return fan;
    }

    public boolean isLightOn() {
        return light;
    }

    public int oil() {
        return oil[0] - tare[0];
    }

    public boolean isRadarMode() {
        return radarMode == 1;
    }

    /** Gear g (0-4): period minutes, people, work seconds, pause seconds. */
    public int[] radarGear(int g) {
        return gears[g].clone();
    }

    /** Slot s (0-4) of weekday d (0 Sunday - 6 Saturday): start h, m, end h, m, level, enabled, work s, pause s. */
    public int[] slot(int d, int s) {
        return week[d][s].clone();
    }

    /** The Wi-Fi network (0x0E) it was told to join, or null. */
    public String ssid() {
        return ssid;
    }

    public String wifiPassword() {
        return wifiPassword;
    }

    /** The cloud credentials written with 0x1A, 0x1B and 0x1C (domain, PK, PS); null where none came. */
    public String[] cloudKeys() {
        return cloudKeys.clone();
    }

    public int rssi() {
        return -55;
    }

    /** The advertising data: flags, the complete local name and, for a new module, the two manufacturer entries. */
    public byte[] advertisement() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(2);
        out.write(0x01);
        out.write(0x06);
        byte[] n = name.getBytes(StandardCharsets.UTF_8);
        out.write(n.length + 1);
        out.write(0x09);
        out.write(n, 0, n.length);
        if (module > 0) {
            out.write(7);
            out.write(0xFF);
            out.write(new byte[]{(byte) 0xFF, (byte) 0xFF, 'V', 'E', 'R', (byte) module}, 0, 6);
            byte[] user = name.substring(0, name.indexOf('.')).getBytes(StandardCharsets.UTF_8);
            out.write(user.length + 3);
            out.write(0xFF);
            out.write(0xFE);
            out.write(0xFF);
            out.write(user, 0, user.length);
        }
        return out.toByteArray();
    }

    //------------------------------------------------------------------ the link

    /** The link was dropped: half-received frames and firmware are forgotten. */
    public void disconnected() {
        inbox.reset();
        otaInbox.reset();
    }

    /** The result of joining the Wi-Fi network (53 0E), due JOIN_MS after the 0x0E write; null once taken. */
    public byte[] takeJoinReport() {
        byte[] report = joinReport;
        joinReport = null;
        return report;
    }

    /**
     * Takes the bytes the phone wrote to a characteristic and returns the frames to notify on fff1,
     * in order. Frames may come in pieces; each whole one is answered.
     */
    public List<byte[]> write(String characteristic, byte[] value) {
        List<byte[]> out = new ArrayList<>();
        if (OTA_WRITE.equalsIgnoreCase(characteristic)) {
            otaInbox.write(value, 0, value.length);
            takeFirmware();
            return out;
        }
        if (!WRITE.equalsIgnoreCase(characteristic)) {
            return out;
        }
        inbox.write(value, 0, value.length);
        byte[] buf = inbox.toByteArray();
        int start = indexOf(buf, HEAD, 0);
        while (start >= 0) {
            int end = indexOf(buf, FOOT, start + 3);
            if (end < 0) {
                break;
            }
            answer(Arrays.copyOfRange(buf, start + 3, end), out);
            start = indexOf(buf, HEAD, end + 3);
            if (start < 0) {
                buf = new byte[0];
            }
        }
        inbox.reset();
        if (start >= 0) {
            inbox.write(buf, start, buf.length - start);
        }
        return out;
    }

    private void takeFirmware() {
        byte[] got = otaInbox.toByteArray();
        int length = Firmware.length(got);
        if (length == 0) {
            otaInbox.reset();
        } else if (length > 0 && got.length >= length) {
            Firmware image = Firmware.read(Arrays.copyOf(got, length));
            if (image != null && image.type.equals(model)) {
                version = image.version;
            }
            otaInbox.reset();
        }
    }

    /** body: check sum, command, sub-command and data. */
    private void answer(byte[] body, List<byte[]> out) {
        if (body.length < 3) {
            return;
        }
        byte command = body[1];
        byte sub = body[2];
        byte[] data = Arrays.copyOfRange(body, 3, body.length);
        byte check = command;
        for (int i = 2; i < body.length; i++) {
            check ^= body[i];
        }
        if (check != body[0]) {
            out.add(frame(command, sub, "NACK".getBytes(StandardCharsets.US_ASCII)));
        } else if (command == READ) {
            byte[] reply = read(sub, data);
            out.add(frame(READ, sub, reply != null ? reply : "NACK".getBytes(StandardCharsets.US_ASCII)));
        } else if (command == WRITE_CMD) {
            List<byte[]> reports = new ArrayList<>();
            boolean done = write(sub, data, reports);
            if (sub == 0x17 && !done) {
                // An old module knows no 0x17: its refusal comes back as a read frame.
                out.add(frame(READ, sub, "NACK".getBytes(StandardCharsets.US_ASCII)));
            } else {
                out.add(frame(WRITE_CMD, sub, (done ? "ACK" : "NACK").getBytes(StandardCharsets.US_ASCII)));
            }
            out.addAll(reports);
        }
    }

    private static byte[] frame(byte command, int sub, byte[] data) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(HEAD, 0, 3);
        byte check = (byte) (command ^ sub);
        for (byte b : data) {
            check ^= b;
        }
        out.write(check);
        out.write(command);
        out.write(sub);
        out.write(data, 0, data.length);
        out.write(FOOT, 0, 3);
        return out.toByteArray();
    }

    private static int indexOf(byte[] buf, byte[] what, int from) {
        for (int i = Math.max(0, from); i + what.length <= buf.length; i++) {
            if (buf[i] == what[0] && buf[i + 1] == what[1] && buf[i + 2] == what[2]) {
                return i;
            }
        }
        return -1;
    }

    //------------------------------------------------------------------ reads

    /** The reply data after the sub-command, or null for NACK. */
    private byte[] read(byte sub, byte[] data) {
        Bytes b = new Bytes();
        switch (sub) {
            case 0x01:
                return b.text(password).text(version).get();
            case 0x02:
                return time(b).get();
            case 0x03:
                return b.add((fan ? 0x10 : 0) | (light ? 1 : 0)).get();
            case 0x04:
                return b.u16(oil()).get();
            case 0x05:
            case 0x06: {
                int day = data.length > 0 ? (data[0] & 0xFF) % 7 : 0;
                b.add(day);
                for (int[] s : week[day]) {
                    if (sub == 0x05) {
                        b.add(s[0]).add(s[1]).add(s[2]).add(s[3]);
                    } else {
                        b.u16(s[6]).u16(s[7]);
                    }
                    b.add(s[4] << 4 | s[5]);
                }
                return b.get();
            }
            case 0x08:
                return b.add(on ? 1 : 0).get();
            case 0x09: {
                int[] s = activeSlot();
                return b.add(s != null ? 1 : 0).u16(s != null ? s[6] : 0).u16(s != null ? s[7] : 0)
                        .add(shown(s)[0]).add(shown(s)[1]).add(shown(s)[2]).add(shown(s)[3]).add(1).add(battery).get();
            }
            case 0x0A:
                return allStatus(b).get();
            case 0x0B:
                return b.add(battery).get();
            case 0x0C:
                return b.add(mac).get();
            case 0x0D:
                if (module == 0) {
                    return null;
                }
                return b.fixed(model, 20).fixed(version, 20)
                        .add(0x01 | 0x02 | (bottles == 1 ? 0x08 : bottles == 2 ? 0x20 : bottles == 3 ? 0x40 : 0))
                        .add(net == null ? 3 : "2G".equals(net) ? 0 : "4G".equals(net) ? 1 : 2)
                        .fixed(net == null || "WIFI".equals(net) ? "0" : String.format("8600%011d", mac[5] & 0xFF), 15).get();
            case 0x10:
                b.add(data.length > 0 ? data[0] : 0);
                for (int i = 0; i < bottles; i++) {
                    b.u16(oil[i] - tare[i]);
                }
                return b.get();
            case 0x12:
                return b.add(lampMode).get();
            case 0x15:
                if (module == 0) {
                    return null;
                }
                for (int w = 1; w <= 7; w++) {
                    for (int[] s : week[w % 7]) {
                        b.add(s[0]).add(s[1]).add(s[2]).add(s[3]).add(s[4] << 4 | s[5]).u16(s[6]).u16(s[7]);
                    }
                }
                return b.get();
            case 0x21:
                if (!radar) {
                    return null;
                }
                for (int[] g : gears) {
                    b.add(g[0]).add(g[1]).u16(g[2]).u16(g[3]);
                }
                return b.get();
            default:
                return null;
        }
    }

    private Bytes time(Bytes b) {
        LocalDateTime now = now();
        return b.u16(now.getYear()).add(now.getMonthValue()).add(now.getDayOfMonth()).add(now.getHour())
                .add(now.getMinute()).add(now.getSecond()).add(now.getDayOfWeek().getValue() % 7);
    }

    /** The 0x0A data in its long (report) form; a read reply parses only the part up to the air pump. */
    private Bytes allStatus(Bytes b) {
        int[] s = activeSlot();
        int[] shown = shown(s);
        time(b).add((light ? 0x10 : 0) | (fan ? 1 : 0)).add(on ? 1 : 0).add(s != null ? 1 : 0)
                .u16(s != null ? s[6] : 0).u16(s != null ? s[7] : 0)
                .add(shown[0]).add(shown[1]).add(shown[2]).add(shown[3]).add(1)
                .add(mac).u16(oil()).add(battery).add(0).add(1).add(0)
                .add(bottles == 1 ? 1 : 0).add(bottles == 2 ? 1 : 0).add(bottles == 3 ? 1 : 0).add(0).add(0)
                .add(1).add(1).add(0).add(0).add(radar ? 1 : 0).add(radarMode).add(0).add(1);
        return b;
    }

    private LocalDateTime now() {
        return clock.plusNanos(System.nanoTime() - clockSetAt);
    }

    /** The slot of today that holds the present time, while the device is on, or null. */
    private int[] activeSlot() {
        LocalDateTime now = now();
        int minute = now.getHour() * 60 + now.getMinute();
        for (int[] s : week[now.getDayOfWeek().getValue() % 7]) {
            if (on && s[5] == 1 && s[0] * 60 + s[1] <= minute && minute < s[2] * 60 + s[3]) {
                return s;
            }
        }
        return null;
    }

    private int[] shown(int[] active) {
        if (active != null) {
            return active;
        }
        for (int[] s : week[now().getDayOfWeek().getValue() % 7]) {
            if (s[5] == 1) {
                return s;
            }
        }
        return new int[]{0, 0, 0, 0};
    }

    //------------------------------------------------------------------ writes

    /** Applies a write; false answers NACK. State reports to send after the ACK go to reports. */
    private boolean write(byte sub, byte[] d, List<byte[]> reports) {
        switch (sub) {
            case 0x01: {
                String full = d.length > 4 ? new String(d, 4, d.length - 4, StandardCharsets.UTF_8) : "";
                if (full.isEmpty() || d.length - 4 > 29 || !full.contains(".")) {
                    return false;
                }
                name = full;
                return true;
            }
            case 0x02:
            case 0x17: {
                if ((sub == 0x17 && module == 0) || d.length < 8 || d[2] < 1 || d[2] > 12) {
                    return false;
                }
                clock = LocalDateTime.of(((d[0] & 0xFF) << 8) | (d[1] & 0xFF), d[2], d[3], d[4], d[5], d[6]);
                clockSetAt = System.nanoTime();
                reports.add(frame(REPORT, 0x0A, allStatus(new Bytes()).get()));
                return true;
            }
            case 0x03:
                if (d.length < 1) {
                    return false;
                }
                fan = (d[0] & 0xF0) != 0;
                light = (d[0] & 0x0F) != 0;
                reports.add(frame(REPORT, 0x03, new byte[]{(byte) ((fan ? 0x10 : 0) | (light ? 1 : 0))}));
                return true;
            case 0x05:
            case 0x06:
            case 0x16: {
                int size = sub == 0x16 ? 9 : 5;
                if ((sub == 0x16 && module == 0) || d.length < 1 + 5 * size) {
                    return false;
                }
                for (int bit = 0; bit < 7; bit++) {
                    if ((d[0] & (1 << bit)) == 0) {
                        continue;
                    }
                    for (int k = 0; k < 5; k++) {
                        int[] s = week[(bit + 1) % 7][k];
                        int at = 1 + k * size;
                        if (sub != 0x06) {
                            for (int i = 0; i < 4; i++) {
                                s[i] = d[at + i] & 0xFF;
                            }
                        }
                        int control = d[at + 4] & 0xFF;
                        if (sub == 0x06) {
                            s[6] = u16(d, at);
                            s[7] = u16(d, at + 2);
                        } else if (sub == 0x16) {
                            s[6] = u16(d, at + 5);
                            s[7] = u16(d, at + 7);
                        }
                        s[4] = control >> 4;
                        s[5] = control & 0x0F;
                    }
                }
                return true;
            }
            case 0x08:
                if (d.length < 1) {
                    return false;
                }
                on = d[0] == 1;
                reports.add(frame(REPORT, 0x08, new byte[]{(byte) (on ? 1 : 0)}));
                return true;
            case 0x0E:
                if (net == null || d.length < 40) {
                    return false;
                }
                ssid = new String(d, 0, 20, StandardCharsets.UTF_8).replace("\0", "");
                wifiPassword = new String(d, 20, 20, StandardCharsets.UTF_8).replace("\0", "");
                joinReport = frame(REPORT, 0x0E, new byte[]{(byte) (ssid.isEmpty() ? 1 : 0)});
                return true;
            case 0x10:
            case 0x13: {
                int bottle = sub == 0x10 && d.length > 1 ? d[0] - 1 : 0;
                int step = sub == 0x10 && d.length > 1 ? d[1] - 1 : d.length > 0 ? d[0] : -1;
                if (bottle < 0 || bottle >= bottles || step < 0 || step > 2 || (step == 2 && !tubeWeighed[bottle])) {
                    return false;
                }
                if (step == 0) {
                    tare[bottle] = oil[bottle];
                }
                tubeWeighed[bottle] = step == 1;
                if (sub == 0x13) {
                    reports.add(frame(REPORT, 0x04, new Bytes().u16(oil()).get()));
                } else {
                    reports.add(frame(REPORT, 0x10, read((byte) 0x10, new byte[]{(byte) ((1 << bottles) - 1)})));
                }
                return true;
            }
            case 0x12:
                if (d.length < 1 || d[0] < 0 || d[0] > 3) {
                    return false;
                }
                lampMode = d[0];
                reports.add(frame(REPORT, 0x12, new byte[]{d[0]}));
                return true;
            case 0x19: {
                String pwd = new String(d, StandardCharsets.UTF_8);
                if (pwd.length() != 4) {
                    return false;
                }
                password = pwd;
                return true;
            }
            case 0x1A:
            case 0x1B:
            case 0x1C:
                if (net == null || d.length < 1 || d.length != 1 + (d[0] & 0xFF)) {
                    return false;
                }
                cloudKeys[sub - 0x1A] = new String(d, 1, d.length - 1, StandardCharsets.UTF_8);
                return true;
            case 0x20:
                if (!radar || d.length < 1 || d[0] < 0 || d[0] > 1) {
                    return false;
                }
                radarMode = d[0];
                return true;
            case 0x21:
                if (!radar || d.length < 30) {
                    return false;
                }
                for (int g = 0; g < 5; g++) {
                    gears[g] = new int[]{d[6 * g] & 0xFF, d[6 * g + 1] & 0xFF, u16(d, 6 * g + 2), u16(d, 6 * g + 4)};
                }
                return true;
            default:
                return false;
        }
    }

    private static int u16(byte[] d, int at) {
        return ((d[at] & 0xFF) << 8) | (d[at + 1] & 0xFF);
    }

    /** A growing byte array. */
    private static final class Bytes {
        private final ByteArrayOutputStream out = new ByteArrayOutputStream();

        Bytes add(int b) {
            out.write(b);
            return this;
        }

        Bytes add(byte[] bytes) {
            out.write(bytes, 0, bytes.length);
            return this;
        }

        Bytes u16(int v) {
            return add(v >> 8 & 0xFF).add(v & 0xFF);
        }

        Bytes text(String s) {
            return add(s.getBytes(StandardCharsets.UTF_8));
        }

        /** The text in a field of n bytes, padded with zeros. */
        Bytes fixed(String s, int n) {
            return add(Arrays.copyOf(s.getBytes(StandardCharsets.UTF_8), n));
        }

        byte[] get() {
            return out.toByteArray();
        }
    }
}
