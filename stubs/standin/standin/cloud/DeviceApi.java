/*
 * Keeps groups, devices and the state a diffuser would report in memory, and answers the device
 * routes from that state alone. No diffuser is reached: a device counts as online when its netType
 * is WIFI, 2G or 4G, control, schedule and radar calls only change the stored fields, and the
 * websocket replies the app waits for are built from those fields and pushed through
 * CloudServer.push.
 */
package standin.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import standin.diffuser.Firmware;

import static standin.cloud.Req.Fail;
import static standin.cloud.Req.m;
import static standin.cloud.Req.ok;

/**
 * Groups, devices, device control, weekly schedules, radar settings, oil calibration, after-sale
 * reports and version lists of the stand-in cloud. The device state kept here stands for what the
 * diffusers would report; the websocket replies are built from it.
 */
final class DeviceApi {

    private final Store s;
    private final CloudServer server;

    DeviceApi(Store s, CloudServer server) {
        this.s = s;
        this.server = server;
    }

    void routes(CloudServer r) {
        r.route("POST", "v1/app/device", true, this::add);
        r.route("GET", "v1/app/device/getBtDevice/{id}", true, this::addedMacs);
        r.route("GET", "v1/app/device/getPassInfo", true, q -> ok(m("passDomain", q.host(), "passPK", s.appKey,
                "passPS", Store.md5(s.appSecret + ":" + q.user).substring(0, 16))));
        r.route("GET", "v1/app/device/listAll/{id}", true, q -> ok(tree(q, false, false)));
        r.route("GET", "v1/app/device/searchListAll/{id}", true, q -> ok(tree(q, true, false)));
        r.route("GET", "v1/app/device/simListAll/{id}", true, q -> ok(tree(q, false, true)));
        r.route("GET", "v1/app/device/listRemain/{id}", true, this::groupDevices);
        r.route("GET", "v1/app/device/getGroupNameTree/{id}", true, this::sameLevelGroups);
        r.route("POST", "v1/app/device/group", true, this::addGroup);
        r.route("POST", "v1/app/device/group/{id}", true, this::renameGroup);
        r.route("DELETE", "v1/app/device/group/{id}/{id}", true, this::deleteGroup);
        r.route("POST", "v1/app/device/joinGroup", true, this::joinGroup);
        r.route("POST", "v1/app/device/reNameDevice", true, this::rename);
        r.route("POST", "v1/app/device/remove", true, this::remove);
        r.route("GET", "v1/app/device/qrCode/{id}", true, this::qrCode);
        r.route("GET", "v1/app/device/work/{id}", true, q -> ok(status(own(q, q.var(0)))));
        r.route("GET", "v1/app/device/newWork/{id}", true, q -> ok(status(own(q, q.var(0)))));
        r.route("GET", "v1/app/device/newWorkTime/{id}", true, this::weekWorkTime);
        r.route("GET", "v1/app/device/radarWorkSetting/{id}", true, q -> Req.list(radar(own(q, q.var(0))), 0, 0));
        r.route("GET", "v1/app/device/sales/{id}", true, this::afterSale);
        r.route("POST", "v1/app/device/sales", true, this::commitAfterSale);
        r.route("GET", "v1/app/device/{id}", true, q -> ok(detail(own(q, q.var(0)))));
        r.route("POST", "v1/app/data/newSwitch", true, this::control);
        r.route("POST", "v1/app/data/switch", true, this::control);
        r.route("POST", "v1/app/data/read", true, this::read);
        r.route("POST", "v1/app/data/workSet", true, this::workSet);
        r.route("POST", "v1/app/data/workSetApp", true, this::workSet);
        r.route("POST", "v1/app/data/radarWorkSetting", true, this::saveRadar);
        r.route("POST", "v1/app/data/oilValid", true, this::calibrate);
        r.route("POST", "v1/app/data/splitOilValid", true, this::calibrate);
        r.route("POST", "v1/app/data/batch/newSwitch", true, this::batchSwitch);
        r.route("POST", "v1/app/data/batch/workSet", true, this::batchWorkSet);
        r.route("GET", "v1/app/version/ota", false, this::firmware);
        r.route("GET", "v1/app/version/deviceType/config", false, this::typeConfig);
    }

    // ---- access ----

    /** The device, if the request's user (userId field, else the session user) holds it. */
    Store.Device own(Req q, long deviceId) {
        Store.Device d = s.device(deviceId);
        long user = q.l("userId", q.user);
        if (user > 0 && !d.rels.containsKey(user)) throw new Fail(10004, "not your device");
        return d;
    }

    private long userOf(Req q) {
        long user = q.l("userId", q.user);
        if (user <= 0) throw new Fail(10002, "missing userId");
        return s.user(user).id;
    }

    static boolean cloudNet(String netType) {
        return "WIFI".equalsIgnoreCase(netType) || "2G".equals(netType) || "4G".equals(netType);
    }

    private static void online(Store.Device d) {
        if (!cloudNet(d.netType)) throw new Fail(50001, "device offline");
    }

    // ---- adding devices ----

    private Object add(Req q) {
        long userId = userOf(q);
        if (q.i("relType", 0) == 1) {
            long id = q.l("deviceId", -1);
            Store.Device d = id > 0 ? s.devices.get(id) : s.deviceByNo(q.p("deviceNo"));
            if (d == null) throw new Fail(404, "shared device does not exist");
            if (q.p("deviceNo") != null && !q.p("deviceNo").equalsIgnoreCase(d.deviceNo)) {
                throw new Fail(10002, "device number does not match");
            }
            if (d.rels.containsKey(userId)) throw new Fail(13036, "device already added");
            d.rels.put(userId, s.defaultGroup(userId).id);
            Store.User to = s.user(userId);
            s.message(d.ownerId, "SHARE", "Device shared", d.deviceName + " is now shared with " + to.userName);
            s.message(userId, "SHARE", "Device received", d.deviceName + " was shared with you");
            return ok(d.id);
        }
        String deviceNo = q.need("deviceNo");
        if (s.deviceByNo(deviceNo) != null) throw new Fail(13036, "device already added");
        Store.Device d = new Store.Device();
        d.id = s.nextDevice++;
        d.ownerId = userId;
        d.deviceNo = deviceNo;
        d.deviceName = q.p("deviceName") == null ? deviceNo : q.p("deviceName");
        d.btMac = q.p("btMac");
        d.virtualImei = q.p("virtualImei");
        d.devicePwd = q.p("devicePwd");
        d.deviceType = q.p("deviceType");
        d.hostName = q.p("hostName");
        d.netType = q.p("netType");
        d.version = q.p("version");
        d.timeZone = q.p("timeZone");
        d.lat = q.p("lat");
        d.lng = q.p("lng");
        d.continentId = q.l("continentId", 0);
        d.countryId = q.l("countryId", 0);
        d.areaId = q.l("areaId", 0);
        d.deviceArea = q.i("deviceArea", 0);
        d.rels.put(userId, s.defaultGroup(userId).id);
        JsonObject type = s.type(d.hostName);
        int oil = type != null && type.has("remainOil") ? type.get("remainOil").getAsInt() : 0;
        d.remainOil = oil;
        if (s.cap(d, "bottles") > 1) {
            d.bottles = new int[s.cap(d, "bottles")];
            java.util.Arrays.fill(d.bottles, oil);
        }
        for (int day = 0; day < 7; day++) d.week.put(day, defaultDay(d));
        int[] people = {1, 3, 5, 8, 10};
        for (int g = 0; g < people.length; g++) {
            Store.Radar r = new Store.Radar();
            r.periodMinute = 5;
            r.numberPeople = people[g];
            r.workSec = Math.min(s.cap(d, "workEndTime"), s.cap(d, "workStartTime") + 5 * (g + 1));
            r.pauseSec = Math.max(s.cap(d, "pauseStartTime"), s.cap(d, "pauseEndTime") / 3 - 30 * g);
            d.radar.add(r);
        }
        if ("2G".equals(d.netType) || "4G".equals(d.netType)) addCard(d, q.p("iccid"));
        s.devices.put(d.id, d);
        return ok(d.id);
    }

    private List<Store.Slot> defaultDay(Store.Device d) {
        List<Store.Slot> day = new ArrayList<>();
        for (int i = 0; i < s.cap(d, "workTimeNumber"); i++) {
            Store.Slot slot = new Store.Slot();
            slot.work = Math.max(s.cap(d, "workStartTime"), Math.min(10, s.cap(d, "workEndTime")));
            slot.pause = Math.max(s.cap(d, "pauseStartTime"), Math.min(180, s.cap(d, "pauseEndTime")));
            if (i == 0) {
                slot.start = "08:00";
                slot.end = "22:00";
                slot.enabled = 1;
            }
            day.add(slot);
        }
        return day;
    }

    /** A 2G/4G device brings its SIM card; the ICCID comes with the request or from the module number. */
    private void addCard(Store.Device d, String iccid) {
        String digits = Store.md5(d.deviceNo + d.virtualImei).replaceAll("[^0-9]", "") + "00000000000000000000";
        Store.Card c = new Store.Card();
        c.iccid = iccid != null && !iccid.isEmpty() ? iccid : "89860" + digits.substring(0, 15);
        c.deviceId = d.id;
        c.imei = d.virtualImei;
        c.msisdn = "1064" + digits.substring(3, 12);
        c.imsi = "46004" + digits.substring(5, 15);
        JsonObject first = s.arr("flowPackets").get(0).getAsJsonObject();
        c.setmeal = first.get("flowPacketName").getAsString();
        c.totalMb = first.get("flow").getAsDouble();
        s.cards.put(c.iccid, c);
        d.iccid = c.iccid;
    }

    private Object addedMacs(Req q) {
        long userId = s.user(q.var(0)).id;
        List<String> macs = new ArrayList<>();
        for (Store.Device d : s.devices.values()) {
            if (d.rels.containsKey(userId)) macs.add(d.btMac != null ? d.btMac : d.deviceNo);
        }
        return ok(macs);
    }

    // ---- tree, groups ----

    private List<Object> tree(Req q, boolean search, boolean sim) {
        long userId = s.user(q.var(0)).id;
        String name = q.p("deviceName");
        String net = q.p("netType");
        Predicate<Store.Device> filter = d -> (name == null || name.isEmpty()
                || d.deviceName.toLowerCase(Locale.ROOT).contains(name.toLowerCase(Locale.ROOT))
                || d.deviceNo.toLowerCase(Locale.ROOT).contains(name.toLowerCase(Locale.ROOT)))
                && (net == null || net.isEmpty() ? !sim || "2G".equals(d.netType) || "4G".equals(d.netType)
                : net.equalsIgnoreCase(d.netType));
        List<Object> roots = new ArrayList<>();
        for (Store.Group g : s.children(userId, 0)) {
            Map<String, Object> node = groupNode(userId, g, 0, filter, search || sim);
            if (node != null) roots.add(node);
        }
        return search ? roots : Req.page(roots, q.i("pageNum", 0), q.i("pageSize", 0));
    }

    private Map<String, Object> groupNode(long userId, Store.Group g, int level, Predicate<Store.Device> filter, boolean prune) {
        List<Object> children = new ArrayList<>();
        for (Store.Group c : s.children(userId, g.id)) {
            Map<String, Object> node = groupNode(userId, c, level + 1, filter, prune);
            if (node != null) children.add(node);
        }
        boolean anyDevice = !children.isEmpty();
        for (Store.Device d : s.devices.values()) {
            if (d.rels.get(userId) != null && d.rels.get(userId) == g.id && filter.test(d)) {
                children.add(deviceNode(d, g, level + 1));
                anyDevice = true;
            }
        }
        if (prune && !anyDevice) return null;
        return m("id", g.id, "text", g.name, "type", "group", "parentId", g.parentId,
                "hasParent", g.parentId != 0, "hasChildren", !children.isEmpty(), "levels", level,
                "children", children);
    }

    private Map<String, Object> deviceNode(Store.Device d, Store.Group g, int level) {
        Map<String, Object> n = m("id", d.id, "text", d.deviceName, "type", "device", "parentId", g.id,
                "hasParent", true, "hasChildren", false, "children", Collections.emptyList(), "levels", level,
                "deviceNo", d.deviceNo, "btMac", d.btMac, "netType", d.netType, "deviceType", d.deviceType,
                "deviceArea", d.deviceArea, "onlineStatus", cloudNet(d.netType) ? 1 : 0,
                "uiSerialNo", s.cap(d, "uiSerialNo"), "isFragranceLevel", s.cap(d, "isFragranceLevel"),
                "workTimeNumber", s.cap(d, "workTimeNumber"), "typeName", typeName(d),
                "hasFan", s.cap(d, "hasFan"), "hasLamp", s.cap(d, "hasLamp"), "hasWeight", s.cap(d, "hasWeight"),
                "hasPump", s.cap(d, "hasPump"), "ojiShowType", s.cap(d, "ojiShowType"),
                "hasOjiWarn", s.cap(d, "hasOjiWarn"), "lowRemainOij", lowOil(d),
                "remainOil", d.remainOil, "otherRemainOil", bottles(d), "isError", 0, "errorMsg", "",
                "haveRadar", s.cap(d, "haveRadar"), "radarStatus", d.radarStatus, "radarGearIndex", d.radarGearIndex,
                "radarSettingBeanList", radar(d));
        Store.Card c = d.iccid == null ? null : s.cards.get(d.iccid);
        if (c != null) {
            n.put("iccid", c.iccid);
            n.put("simStatus", c.status);
            n.put("surplusflow", mb(c.totalMb - c.usedMb));
        }
        return n;
    }

    private String typeName(Store.Device d) {
        JsonObject t = s.type(d.hostName);
        return t == null ? d.hostName : t.get("typeName").getAsString();
    }

    private Object groupDevices(Req q) {
        Store.Group g = s.group(q.var(0), q.user);
        List<Object> rows = new ArrayList<>();
        for (Store.Device d : s.devices.values()) {
            if (d.rels.get(g.userId) != null && d.rels.get(g.userId) == g.id) rows.add(detail(d));
        }
        return ok(m("total", rows.size(), "rows", Req.page(rows, q.i("pageNum", 0), q.i("pageSize", 0))));
    }

    private Object sameLevelGroups(Req q) {
        long userId = s.user(q.var(0)).id;
        long parent = q.l("parentGroupId", 0);
        if (parent > 0) s.group(parent, userId);
        List<Object> out = new ArrayList<>();
        for (Store.Group g : s.children(userId, Math.max(parent, 0))) {
            out.add(m("id", g.id, "text", g.name, "type", "group", "parentId", g.parentId,
                    "levels", s.level(g), "children", !s.children(userId, g.id).isEmpty()));
        }
        return ok(out);
    }

    private boolean siblingNamed(long userId, long parentId, String name, long except) {
        for (Store.Group g : s.children(userId, parentId)) {
            if (g.id != except && g.name.equals(name)) return true;
        }
        return false;
    }

    private Object addGroup(Req q) {
        long userId = userOf(q);
        String name = q.need("groupName");
        long parentId = Math.max(q.l("parentId", 0), 0);
        if (parentId > 0 && s.level(s.group(parentId, userId)) + 1 >= s.data.get("maxGroupLevels").getAsInt()) {
            throw new Fail(13038, "too many group levels");
        }
        if (siblingNamed(userId, parentId, name, -1)) throw new Fail(13033, "group name exists");
        Store.Group g = new Store.Group();
        g.id = s.nextGroup++;
        g.userId = userId;
        g.parentId = parentId;
        g.name = name;
        s.groups.put(g.id, g);
        return ok(g.id);
    }

    private Object renameGroup(Req q) {
        Store.Group g = s.group(q.var(0), userOf(q));
        String name = q.need("groupName");
        if (Store.DEFAULT_GROUP.equals(g.name) && g.parentId == 0) throw new Fail(13029, "default group is fixed");
        if (siblingNamed(g.userId, g.parentId, name, g.id)) throw new Fail(13035, "group name exists on this level");
        g.name = name;
        return ok(null);
    }

    private Object deleteGroup(Req q) {
        Store.Group g = s.groups.get(q.var(1));
        if (g == null || g.userId != q.var(0)) throw new Fail(13034, "group does not exist");
        if (Store.DEFAULT_GROUP.equals(g.name) && g.parentId == 0) throw new Fail(13029, "default group is fixed");
        if (!s.children(g.userId, g.id).isEmpty()) throw new Fail(13039, "group has subgroups");
        long fallback = s.defaultGroup(g.userId).id;
        for (Store.Device d : s.devices.values()) {
            if (d.rels.get(g.userId) != null && d.rels.get(g.userId) == g.id) d.rels.put(g.userId, fallback);
        }
        s.groups.remove(g.id);
        return ok(null);
    }

    private Object joinGroup(Req q) {
        long userId = userOf(q);
        Store.Group g = s.group(q.l("groupId", -1), userId);
        List<Store.Device> moved = new ArrayList<>();
        for (String id : q.all("deviceIdArr")) {
            Store.Device d = s.device(Long.parseLong(id));
            if (!d.rels.containsKey(userId)) throw new Fail(10004, "not your device");
            moved.add(d);
        }
        if (moved.isEmpty()) throw new Fail(10002, "no devices");
        for (Store.Device d : moved) d.rels.put(userId, g.id);
        return ok(null);
    }

    // ---- device records ----

    Map<String, Object> detail(Store.Device d) {
        return m("deviceId", d.id, "deviceName", d.deviceName, "deviceNo", d.deviceNo, "btMac", d.btMac,
                "hostName", d.hostName, "netType", d.netType, "deviceType", d.deviceType, "version", d.version,
                "typeName", typeName(d), "onlineStatus", cloudNet(d.netType) ? 1 : 0, "isLock", d.isLock,
                "deviceArea", d.deviceArea, "iccid", d.iccid, "timeZone", d.timeZone, "createTime", d.created,
                "select", false);
    }

    private Object rename(Req q) {
        Store.Device d = own(q, q.l("deviceId", -1));
        String deviceNo = q.p("deviceNo");
        if (deviceNo != null && !deviceNo.equalsIgnoreCase(d.deviceNo)) throw new Fail(10002, "device number does not match");
        d.deviceName = q.need("newDeviceName");
        return ok(null);
    }

    private Object remove(Req q) {
        long userId = userOf(q);
        List<Store.Device> list = new ArrayList<>();
        for (String id : q.all("deviceIds")) {
            Store.Device d = s.device(Long.parseLong(id));
            if (!d.rels.containsKey(userId)) throw new Fail(10004, "not your device");
            list.add(d);
        }
        if (list.isEmpty()) throw new Fail(10002, "no devices");
        for (Store.Device d : list) {
            if (d.ownerId == userId) s.removeDevice(d);
            else d.rels.remove(userId);
        }
        return ok(null);
    }

    private Object qrCode(Req q) {
        Store.Device d = own(q, q.var(0));
        return ok(CloudServer.GSON.toJson(m("deviceId", d.id, "deviceName", d.deviceName, "deviceNo", d.deviceNo,
                "btMac", d.btMac, "virtualImei", d.virtualImei, "netType", d.netType, "hostName", d.hostName,
                "deviceType", d.deviceType, "version", d.version, "timeZone", d.timeZone,
                "continentId", d.continentId, "countryId", d.countryId, "areaId", d.areaId, "relType", 1)));
    }

    // ---- state ----

    private int lowOil(Store.Device d) {
        return s.cap(d, "hasOjiWarn") == 1 && d.remainOil < s.data.get("lowOilThreshold").getAsInt() ? 1 : 0;
    }

    private static String bottles(Store.Device d) {
        if (d.bottles == null) return "";
        StringBuilder sb = new StringBuilder();
        for (int b : d.bottles) sb.append(sb.length() == 0 ? "" : ",").append(b);
        return sb.toString();
    }

    private static ZoneId zone(Store.Device d) {
        try {
            if (d.timeZone != null && !d.timeZone.isEmpty()) return ZoneId.of(d.timeZone.replace("UTC", "GMT"));
        } catch (RuntimeException ignored) {
            // an unknown zone name: the server's zone is used
        }
        return ZoneId.systemDefault();
    }

    private static int minutes(String hhmm) {
        if (hhmm == null || !hhmm.matches("\\d{1,2}:\\d{2}")) throw new Fail(10002, "bad time " + hhmm);
        String[] p = hhmm.split(":");
        int h = Integer.parseInt(p[0]);
        int m = Integer.parseInt(p[1]);
        if (h > 24 || m > 59 || h * 60 + m > 1440) throw new Fail(10002, "bad time " + hhmm);
        return h * 60 + m;
    }

    /** The work status a diffuser would report now: its schedule slot, work or pause phase and remaining seconds. */
    Map<String, Object> status(Store.Device d) {
        ZonedDateTime now = ZonedDateTime.now(zone(d));
        int weekDay = now.getDayOfWeek().getValue() % 7;
        int second = now.toLocalTime().toSecondOfDay();
        Store.Slot current = null;
        Store.Slot next = null;
        Store.Slot first = null;
        for (Store.Slot slot : d.week.get(weekDay)) {
            if (slot.enabled != 1) continue;
            int start = minutes(slot.start) * 60;
            if (first == null) first = slot;
            if (start <= second && second < minutes(slot.end) * 60) current = slot;
            else if (start > second && (next == null || start < minutes(next.start) * 60)) next = slot;
        }
        Store.Slot shown = current != null ? current : next != null ? next : first;
        long work = shown == null ? 0 : shown.work;
        long pause = shown == null ? 0 : shown.pause;
        long origin = current == null ? 0 : minutes(current.start) * 60L;
        if (s.cap(d, "haveRadar") == 1 && d.radarStatus == 1 && d.radarGearIndex >= 1 && d.radarGearIndex <= d.radar.size()) {
            work = d.radar.get(d.radarGearIndex - 1).workSec; // gears count from 1, as the app shows them
            pause = d.radar.get(d.radarGearIndex - 1).pauseSec;
        }
        int workStatus = 0;
        long workRemain = 0;
        long pauseRemain = 0;
        if (d.onOff == 1 && current != null && work + pause > 0) {
            long pos = (second - origin) % (work + pause);
            workStatus = pos < work ? 1 : 2;
            workRemain = pos < work ? work - pos : work;
            pauseRemain = pos < work ? pause : work + pause - pos;
        }
        return m("deviceId", d.id, "hostTime", now.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")),
                "hostWeek", weekDay, "weekDay", String.valueOf(weekDay), "onOff", d.onOff, "fan", d.fan,
                "lamp", d.lamp, "airPump", d.airPump, "workStatus", workStatus, "workRemainTime", workRemain,
                "pauseRemainTime", pauseRemain, "workTime", work, "pauseTime", pause,
                "startTime", shown == null ? "00:00" : shown.start, "endTime", shown == null ? "00:00" : shown.end,
                "consistenceLevel", shown == null ? 1 : shown.level,
                "oil", d.remainOil, "remainOil", d.remainOil, "weight", d.remainOil, "otherRemainOil", bottles(d),
                "battery", s.cap(d, "hasBattery") == 1 ? 100 : 0, "hasBattery", s.cap(d, "hasBattery"),
                "hasFan", s.cap(d, "hasFan"), "hasLamp", s.cap(d, "hasLamp"), "hasWeight", s.cap(d, "hasWeight"),
                "hasPump", s.cap(d, "hasPump"), "hasOscillate", s.cap(d, "hasOscillate"),
                "isFragranceLevel", s.cap(d, "isFragranceLevel"), "hasOjiWarn", s.cap(d, "hasOjiWarn"),
                "lowRemainOij", lowOil(d), "ojiShowType", s.cap(d, "ojiShowType"),
                "haveRadar", s.cap(d, "haveRadar"), "radarStatus", d.radarStatus, "radarGearIndex", d.radarGearIndex,
                "onlineTime", d.created, "lastOnlineTime", System.currentTimeMillis(),
                "todayOnline", cloudNet(d.netType) ? 1 : 0, "createTime", d.created, "updateTime", d.updated);
    }

    List<Object> week(Store.Device d, int weekDay) {
        List<Object> out = new ArrayList<>();
        for (Store.Slot slot : d.week.get(weekDay)) {
            out.add(m("deviceId", d.id, "weekDay", weekDay, "startHour", slot.start, "endHour", slot.end,
                    "workSec", slot.work, "pauseSec", slot.pause, "consistenceLevel", slot.level,
                    "enabled", slot.enabled));
        }
        return out;
    }

    List<Object> radar(Store.Device d) {
        List<Object> out = new ArrayList<>();
        for (Store.Radar r : d.radar) {
            out.add(m("deviceId", d.id, "periodMinute", r.periodMinute, "numberPeople", r.numberPeople,
                    "workSec", r.workSec, "pauseSec", r.pauseSec));
        }
        return out;
    }

    /** Pushes the oil report the app listens for on this kind of device (weight, percentage or low-oil). */
    private void oilReport(Store.Device d) {
        String type = s.cap(d, "hasWeight") == 1 ? "WEIGHT_OIL"
                : s.cap(d, "ojiShowType") == 1 ? "OJI_PERCENTAGE" : s.cap(d, "hasOjiWarn") == 1 ? "REMAIN_OJI" : null;
        if (type != null) server.push(d.id, type, status(d));
    }

    // ---- control ----

    private static int range(Req q, String key, int max) {
        int v = q.i(key, -1);
        if (v < 0 || v > max) throw new Fail(10002, key + " out of range");
        return v;
    }

    private Object control(Req q) {
        Store.Device d = own(q, q.l("deviceId", -1));
        online(d);
        boolean any = false;
        if (q.p("onOff") != null) {
            d.onOff = range(q, "onOff", 1);
            any = true;
        }
        if (q.p("fan") != null) {
            d.fan = range(q, "fan", 1);
            any = true;
        }
        if (q.p("lamp") != null) {
            d.lamp = range(q, "lamp", 3);
            any = true;
        }
        if (q.p("airPump") != null) {
            d.airPump = range(q, "airPump", 1);
            any = true;
        }
        if (q.p("radarWorkMode") != null) {
            if (s.cap(d, "haveRadar") != 1) throw new Fail(13029, "device has no radar");
            d.radarStatus = range(q, "radarWorkMode", 1);
            d.radarGearIndex = d.radarStatus; // radar mode starts on the first gear; app mode uses none
            any = true;
        }
        if (!any) throw new Fail(10002, "nothing to switch");
        d.updated = System.currentTimeMillis();
        Map<String, Object> st = status(d);
        if (q.p("onOff") != null) server.push(d.id, "ON_OFF", st);
        if (q.p("radarWorkMode") != null) server.push(d.id, "RADAR_WORK_MODE_SAVE", st);
        return ok(st);
    }

    private Object read(Req q) {
        Store.Device d = own(q, q.l("deviceId", -1));
        online(d);
        String command = q.need("command");
        switch (command) {
            case "WEIGHT":
            case "OIL":
                oilReport(d);
                break;
            case "WORK_TIME_FREQUENCY":
                int day = q.i("week", ZonedDateTime.now(zone(d)).getDayOfWeek().getValue() % 7);
                if (day < 0 || day > 6) throw new Fail(10002, "week out of range");
                server.push(d.id, "WORK_TIME_FREQUENCY", week(d, day));
                break;
            case "WORK_STATUS":
            case "SUPER_COMMAND":
            case "SUPERCOMMAND":
                server.push(d.id, "SUPERCOMMAND", status(d));
                break;
            default:
                throw new Fail(13029, "unknown command " + command);
        }
        return ok(null);
    }

    private Object weekWorkTime(Req q) {
        Store.Device d = own(q, q.var(0));
        int day = q.i("week", -1);
        if (day < 0 || day > 6) throw new Fail(10002, "week out of range");
        List<Object> list = week(d, day);
        server.push(d.id, "WORK_TIME_FREQUENCY", list);
        return Req.list(list, 0, 0);
    }

    /** Checks a schedule request (week days and slots) against the device type limits and returns the slots. */
    private List<Store.Slot> slots(Store.Device d, List<Long> week, JsonArray list) {
        if (week.isEmpty() || list == null || list.size() == 0) throw new Fail(10002, "no week days or slots");
        for (long day : week) {
            if (day < 0 || day > 6) throw new Fail(10002, "week day out of range");
        }
        List<Store.Slot> out = new ArrayList<>();
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            Store.Slot slot = new Store.Slot();
            slot.start = Req.str(o, "startTime");
            slot.end = Req.str(o, "endTime");
            slot.work = Req.num(o, "workDuration", 0);
            slot.pause = Req.num(o, "pauseDuration", 0);
            slot.level = (int) Req.num(o, "consistenceLevel", 1);
            slot.enabled = (int) Req.num(o, "enabled", 0);
            int start = minutes(slot.start);
            int end = minutes(slot.end);
            if (slot.enabled == 1) {
                if (start >= end) throw new Fail(10002, "start not before end");
                if (slot.work < s.cap(d, "workStartTime") || slot.work > s.cap(d, "workEndTime")
                        || slot.pause < s.cap(d, "pauseStartTime") || slot.pause > s.cap(d, "pauseEndTime")) {
                    throw new Fail(10002, "work or pause time out of range");
                }
                for (Store.Slot other : out) {
                    if (other.enabled == 1 && start < minutes(other.end) && minutes(other.start) < end) {
                        throw new Fail(13031, "work times overlap");
                    }
                }
            }
            out.add(slot);
        }
        return out;
    }

    private Object workSet(Req q) {
        JsonObject b = q.jsonObject();
        Store.Device d = own(q, Req.num(b, "deviceId", -1));
        online(d);
        List<Store.Slot> list;
        try {
            list = slots(d, Req.longs(b, "week"), b.getAsJsonArray("workTimeList"));
        } catch (Fail f) {
            server.push(d.id, "WORK_TIME_FREQUENCY_SAVE", m("code", f.code));
            throw f;
        }
        for (long day : Req.longs(b, "week")) d.week.put((int) day, copy(list));
        d.updated = System.currentTimeMillis();
        server.push(d.id, "WORK_TIME_FREQUENCY_SAVE", m("code", 200));
        return ok(null);
    }

    private static List<Store.Slot> copy(List<Store.Slot> list) {
        List<Store.Slot> out = new ArrayList<>();
        for (Store.Slot x : list) {
            Store.Slot y = new Store.Slot();
            y.start = x.start;
            y.end = x.end;
            y.work = x.work;
            y.pause = x.pause;
            y.level = x.level;
            y.enabled = x.enabled;
            out.add(y);
        }
        return out;
    }

    private Object saveRadar(Req q) {
        JsonElement body = q.json();
        if (!body.isJsonArray() || body.getAsJsonArray().size() == 0) throw new Fail(10002, "no radar settings");
        Store.Device d = own(q, Req.num(body.getAsJsonArray().get(0).getAsJsonObject(), "deviceId", -1));
        List<Store.Radar> list = new ArrayList<>();
        try {
            online(d);
            if (s.cap(d, "haveRadar") != 1) throw new Fail(13029, "device has no radar");
            for (JsonElement e : body.getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                if (Req.num(o, "deviceId", -1) != d.id) throw new Fail(10002, "mixed devices");
                Store.Radar r = new Store.Radar();
                r.periodMinute = (int) Req.num(o, "periodMinute", 0);
                r.numberPeople = (int) Req.num(o, "numberPeople", 0);
                r.workSec = (int) Req.num(o, "workSec", 0);
                r.pauseSec = (int) Req.num(o, "pauseSec", 0);
                Store.Radar prev = list.isEmpty() ? null : list.get(list.size() - 1);
                if (r.periodMinute < 1 || r.numberPeople < 1
                        || (prev != null && (r.numberPeople <= prev.numberPeople || r.workSec <= prev.workSec))
                        || r.workSec < s.cap(d, "workStartTime") || r.workSec > s.cap(d, "workEndTime")
                        || r.pauseSec < s.cap(d, "pauseStartTime") || r.pauseSec > s.cap(d, "pauseEndTime")) {
                    throw new Fail(10002, "radar setting out of range");
                }
                list.add(r);
            }
        } catch (Fail f) {
            server.push(d.id, "RADAR_WORK_SETTING_SAVE", m("code", f.code));
            throw f;
        }
        d.radar.clear();
        d.radar.addAll(list);
        d.radarGearIndex = Math.min(d.radarGearIndex, list.size());
        server.push(d.id, "RADAR_WORK_SETTING_SAVE", m("code", 200));
        return ok(null);
    }

    /** action 1 sets the scale to zero, 2 runs the tube, 3 calibrates the weight. */
    private Object calibrate(Req q) {
        Store.Device d = own(q, q.l("deviceId", -1));
        online(d);
        int action = q.i("action", 0);
        if (action < 1 || action > 3) throw new Fail(10002, "action out of range");
        if (s.cap(d, "hasWeight") != 1) throw new Fail(13029, "device has no scale");
        if (q.p("bottleNo") != null) {
            int bottle = q.i("bottleNo", 0);
            if (d.bottles == null || bottle < 1 || bottle > d.bottles.length) throw new Fail(10002, "bottle out of range");
            if (action == 1) d.bottles[bottle - 1] = 0;
        } else if (action == 1) {
            d.remainOil = 0;
        }
        d.updated = System.currentTimeMillis();
        if (action == 1) oilReport(d);
        return ok(null);
    }

    private Object batchSwitch(Req q) {
        JsonObject b = q.jsonObject();
        long userId = Req.num(b, "userId", q.user);
        List<Store.Device> list = batchDevices(b, userId);
        String key = null;
        for (String k : new String[]{"onOff", "fan", "lamp", "airPump"}) {
            if (b.has(k) && !b.get(k).isJsonNull()) key = k;
        }
        if (key == null) throw new Fail(10002, "nothing to switch");
        int v = (int) Req.num(b, key, -1);
        if (v < 0 || v > ("lamp".equals(key) ? 3 : 1)) throw new Fail(10002, key + " out of range");
        for (Store.Device d : list) {
            if ("onOff".equals(key)) d.onOff = v;
            else if ("fan".equals(key)) d.fan = v;
            else if ("lamp".equals(key)) d.lamp = v;
            else d.airPump = v;
            d.updated = System.currentTimeMillis();
        }
        return ok(null);
    }

    /** The online devices of a batch; offline ones miss the command, as the app warns before it sends. */
    private List<Store.Device> batchDevices(JsonObject b, long userId) {
        List<Store.Device> list = new ArrayList<>();
        Set<Long> seen = new HashSet<>();
        for (long id : Req.longs(b, "deviceIds")) {
            Store.Device d = s.device(id);
            if (userId > 0 && !d.rels.containsKey(userId)) throw new Fail(10004, "not your device");
            if (seen.add(id) && cloudNet(d.netType)) list.add(d);
        }
        if (seen.isEmpty()) throw new Fail(10002, "no devices");
        if (list.isEmpty()) throw new Fail(50001, "device offline");
        return list;
    }

    private Object batchWorkSet(Req q) {
        JsonObject b = q.jsonObject();
        List<Store.Device> list = batchDevices(b, Req.num(b, "userId", q.user));
        List<Long> week = Req.longs(b, "week");
        List<List<Store.Slot>> checked = new ArrayList<>();
        for (Store.Device d : list) checked.add(slots(d, week, b.getAsJsonArray("workTimeList")));
        for (int k = 0; k < list.size(); k++) {
            for (long day : week) list.get(k).week.put((int) day, copy(checked.get(k)));
            list.get(k).updated = System.currentTimeMillis();
        }
        return ok(null);
    }

    // ---- after-sale ----

    private Map<String, Object> lastReport(long deviceId) {
        Map<String, Object> last = null;
        for (Map<String, Object> r : s.reports) {
            if (Long.valueOf(deviceId).equals(r.get("deviceId"))) last = r;
        }
        return last;
    }

    private Object afterSale(Req q) {
        Store.Device d = own(q, q.var(0));
        long user = q.user > 0 ? q.user : d.ownerId;
        Map<String, Object> last = lastReport(d.id);
        int count = 0;
        for (Map<String, Object> r : s.reports) {
            if (Long.valueOf(d.id).equals(r.get("deviceId"))) count++;
        }
        JsonObject type = s.type(d.hostName);
        return ok(m("serviceId", s.nextReport, "deviceId", d.id, "deviceName", d.deviceName,
                "groupId", type == null ? 0 : type.get("id").getAsLong(), "groupName", typeName(d),
                "typeId", d.ownerId == user ? 2 : 1, "userId", user,
                "salesNo", "AS" + d.id + "-" + (count + 1), "beforeOil", d.remainOil, "afterOil", d.remainOil,
                "addOil", 0, "oilName", last == null ? null : last.get("oilName")));
    }

    private Object commitAfterSale(Req q) {
        Store.Device d = own(q, q.l("deviceId", -1));
        String fault = q.need("faultDesc");
        int before = q.i("beforeOil", 0);
        int after = q.i("afterOil", 0);
        int added = q.i("addOil", 0);
        if (before < 0 || after < 0 || added < 0) throw new Fail(10002, "negative oil");
        List<String> names = new ArrayList<>();
        for (Map.Entry<String, byte[]> e : q.uploads.entrySet()) {
            if (e.getValue().length > 0) names.add(s.putFile("sales-" + d.id, q.uploadNames.get(e.getKey()), e.getValue()));
        }
        s.reports.add(m("serviceId", s.nextReport++, "deviceId", d.id, "userId", q.l("userId", q.user),
                "groupId", q.l("groupId", 0), "typeId", q.l("typeId", 0), "salesNo", q.p("salesNo"),
                "beforeOil", before, "afterOil", after, "addOil", added, "oilName", q.p("oilName"),
                "faultDesc", fault, "addDate", q.p("addDate"), "files", names, "time", System.currentTimeMillis()));
        if (d.bottles == null) {
            d.remainOil = after;
            oilReport(d);
        }
        return ok(null);
    }

    // ---- versions ----

    private Object firmware(Req q) {
        List<Object> out = new ArrayList<>();
        for (JsonElement e : s.arr("firmware")) {
            JsonObject f = e.getAsJsonObject();
            String type = f.get("typeName").getAsString();
            String version = f.get("version").getAsString();
            s.files.put("firmware-" + type + "-" + version + ".bin", Firmware.image(type, version));
            out.add(m("typeName", type, "version", version,
                    "fileUrl", "http://" + q.host() + "/files/firmware-" + type + "-" + version + ".bin"));
        }
        return ok(out);
    }

    private Object typeConfig(Req q) {
        List<Object> out = new ArrayList<>();
        for (JsonElement e : s.arr("deviceTypes")) {
            JsonObject t = e.getAsJsonObject();
            if (!t.has("workStartTime")) continue;
            out.add(m("typeCode", t.get("typeCode").getAsString(), "workStartTime", t.get("workStartTime").getAsInt(),
                    "workEndTime", t.get("workEndTime").getAsInt(), "pauseStartTime", t.get("pauseStartTime").getAsInt(),
                    "pauseEndTime", t.get("pauseEndTime").getAsInt()));
        }
        return ok(out);
    }

    static String mb(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }
}
