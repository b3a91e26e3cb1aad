package standin.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * What the stand-in cloud keeps in memory: users, tokens, groups, devices with their state, messages,
 * SIM cards, orders, uploads and sent mails, plus the reference data read from cloud-data.json.
 */
final class Store {

    static final String DEFAULT_GROUP = "default group";
    static final String DATA_FILE = "cloud-data.json";

    static final class User {
        long id;
        String userName;
        String password; // MD5 hex as the app sends it; null for third-party accounts
        String email;
        String name;
        String mobile;
        String avatarUrl;
        String timezone;
        String language = "EN";
        long continentId;
        long countryId;
        long areaId;
        String thirdId;
        String unionId;
        int loginType;
        long created = System.currentTimeMillis();
    }

    static final class Group {
        long id;
        long userId;
        long parentId; // 0 at the top level
        String name;
    }

    static final class Slot {
        String start = "00:00";
        String end = "00:00";
        long work;
        long pause;
        int level = 1;
        int enabled;
    }

    static final class Radar {
        int periodMinute;
        int numberPeople;
        int workSec;
        int pauseSec;
    }

    static final class Device {
        long id;
        long ownerId;
        String deviceNo;
        String deviceName;
        String btMac;
        String virtualImei;
        String devicePwd;
        String deviceType;
        String hostName;
        String netType;
        String version;
        String timeZone;
        String lat;
        String lng;
        long continentId;
        long countryId;
        long areaId;
        int deviceArea;
        long created = System.currentTimeMillis();
        /** user id to the id of the group that holds the device for that user (owner and sharers). */
        final Map<Long, Long> rels = new LinkedHashMap<>();
        // state
        int onOff = 1;
        int fan;
        int lamp;
        int airPump;
        int radarStatus;
        int radarGearIndex;
        int isLock;
        int remainOil;
        int[] bottles; // per-bottle oil of multi-bottle devices, null otherwise
        final Map<Integer, List<Slot>> week = new TreeMap<>();
        final List<Radar> radar = new ArrayList<>();
        long updated = System.currentTimeMillis();
        String iccid;
    }

    static final class Msg {
        long id;
        long userId;
        String type; // SYSTEM, SHARE or WARNING
        String title;
        String content;
        int flag; // 0 unread, 1 read
        long created = System.currentTimeMillis();
    }

    static final class Card {
        String iccid;
        long deviceId;
        String msisdn;
        String imsi;
        String imei;
        String status = "ACTIVATED";
        String setmeal;
        double totalMb;
        double usedMb;
        long created = System.currentTimeMillis();
        long activated = created;
        long expires = created + 365L * 24 * 3600 * 1000;
    }

    static final class Order {
        String orderNo;
        long userId;
        List<String> iccids;
        String packetCode;
        String total;
        String currency;
        boolean paid; // nothing in the stand-in ever pays an order
        long created = System.currentTimeMillis();
    }

    static final class Token {
        String value;
        long userId; // 0 for an app token
        boolean refresh;
        String partner; // the access token issued with this refresh token
        long expires;
    }

    final JsonObject data;
    final String appKey;
    final String appSecret;
    final SecureRandom random = new SecureRandom();
    long accessTtl = 2L * 3600 * 1000;
    long refreshTtl = 30L * 24 * 3600 * 1000;

    long nextUser = 10001;
    long nextGroup = 20001;
    long nextDevice = 30001;
    long nextMsg = 1;
    long nextOrder = 1;
    long nextReport = 1;
    long nextFile = 1;

    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<Long, Group> groups = new LinkedHashMap<>();
    final Map<Long, Device> devices = new LinkedHashMap<>();
    final Map<Long, Msg> msgs = new LinkedHashMap<>();
    final Map<String, Card> cards = new LinkedHashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, Token> tokens = new HashMap<>();
    /** tokens ended by a password change or an account deletion. */
    final Map<String, Long> revoked = new HashMap<>();
    final List<Map<String, Object>> feedback = new ArrayList<>();
    final List<Map<String, Object>> reports = new ArrayList<>();
    final List<Map<String, Object>> mails = new ArrayList<>();
    final Map<String, byte[]> files = new HashMap<>();

    Store() {
        data = loadData();
        appKey = "sk-" + hex(8);
        appSecret = hex(16);
    }

    // ---- reference data ----

    private static JsonObject loadData() {
        String explicit = System.getProperty("standin.data");
        try {
            if (explicit != null) return parse(Files.readAllBytes(Paths.get(explicit)));
            try (InputStream in = Store.class.getResourceAsStream(DATA_FILE)) {
                if (in != null) return parse(in.readAllBytes());
            }
            List<Path> starts = new ArrayList<>();
            starts.add(Paths.get("").toAbsolutePath());
            try {
                starts.add(Paths.get(Store.class.getProtectionDomain().getCodeSource().getLocation().toURI()));
            } catch (URISyntaxException | RuntimeException ignored) {
                // no class location: the working directory alone is searched
            }
            for (Path start : starts) {
                for (Path p = start; p != null; p = p.getParent()) {
                    Path f = p.resolve("stubs/standin/standin/cloud").resolve(DATA_FILE);
                    if (Files.isRegularFile(f)) return parse(Files.readAllBytes(f));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + DATA_FILE, e);
        }
        throw new IllegalStateException(DATA_FILE + " not found; set -Dstandin.data=<path>");
    }

    private static JsonObject parse(byte[] bytes) {
        return JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    JsonArray arr(String key) {
        return data.getAsJsonArray(key);
    }

    JsonObject find(String key, long id) {
        for (JsonElement e : arr(key)) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) return e.getAsJsonObject();
        }
        return null;
    }

    static String name(JsonObject place, String language) {
        if (place == null) return "";
        return place.get("CN".equalsIgnoreCase(language) ? "CN" : "EN").getAsString();
    }

    /** The device type of a host name, with the capabilities it leaves out taken as 0. */
    JsonObject type(String hostName) {
        JsonObject fallback = null;
        for (JsonElement e : arr("deviceTypes")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("typeCode").getAsString().equalsIgnoreCase(hostName == null ? "" : hostName)) return t;
            if ("default".equals(t.get("typeCode").getAsString())) fallback = t;
        }
        return fallback;
    }

    int cap(Device d, String key) {
        JsonObject t = type(d.hostName);
        if (t != null && t.has(key)) return t.get(key).getAsInt();
        switch (key) {
            case "bottles":
                return 1;
            case "workTimeNumber":
                return 5;
            case "workStartTime":
            case "pauseStartTime":
                return 5;
            case "workEndTime":
            case "pauseEndTime":
                return 900;
            default:
                return 0;
        }
    }

    // ---- users and tokens ----

    User userByName(String name) {
        for (User u : users.values()) {
            if (name != null && (name.equalsIgnoreCase(u.userName) || name.equalsIgnoreCase(u.email))) return u;
        }
        return null;
    }

    User userByEmail(String email) {
        for (User u : users.values()) {
            if (email != null && email.equalsIgnoreCase(u.email)) return u;
        }
        return null;
    }

    User userByThirdId(String thirdId) {
        for (User u : users.values()) {
            if (thirdId != null && thirdId.equals(u.thirdId)) return u;
        }
        return null;
    }

    User user(long id) {
        User u = users.get(id);
        if (u == null) throw new Req.Fail(10003, "user does not exist");
        return u;
    }

    User newUser(String userName, String password, String language) {
        User u = new User();
        u.id = nextUser++;
        u.userName = userName;
        u.password = password;
        u.language = "CN".equalsIgnoreCase(language) ? "CN" : "EN";
        users.put(u.id, u);
        Group g = new Group();
        g.id = nextGroup++;
        g.userId = u.id;
        g.name = DEFAULT_GROUP;
        groups.put(g.id, g);
        message(u.id, "SYSTEM", "CN".equals(u.language) ? "欢迎" : "Welcome",
                "CN".equals(u.language) ? "欢迎使用，您的账号已创建。" : "Welcome, your account has been created.");
        return u;
    }

    Map<String, Object> issueTokens(long userId) {
        Token access = token(userId, false, accessTtl);
        Token refresh = token(userId, true, refreshTtl);
        refresh.partner = access.value;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("accessToken", access.value);
        m.put("refreshToken", refresh.value);
        m.put("expiresIn", accessTtl / 1000);
        return m;
    }

    Token token(long userId, boolean refresh, long ttl) {
        Token t = new Token();
        t.value = hex(24);
        t.userId = userId;
        t.refresh = refresh;
        t.expires = System.currentTimeMillis() + ttl;
        tokens.put(t.value, t);
        return t;
    }

    /** The user of an access token; ends the request with a session-ending code otherwise. */
    long checkAccess(String value) {
        if (value == null || value.isEmpty()) throw new Req.Fail(13003, "not logged in");
        if (revoked.containsKey(value)) throw new Req.Fail(13052, "login no longer valid");
        Token t = tokens.get(value);
        if (t == null || t.refresh) throw new Req.Fail(13065, "invalid token");
        if (t.expires < System.currentTimeMillis()) throw new Req.Fail(13049, "login expired");
        return t.userId;
    }

    void revokeAll(long userId) {
        tokens.values().removeIf(t -> {
            if (t.userId != userId) return false;
            revoked.put(t.value, userId);
            return true;
        });
    }

    Msg message(long userId, String type, String title, String content) {
        Msg m = new Msg();
        m.id = nextMsg++;
        m.userId = userId;
        m.type = type;
        m.title = title;
        m.content = content;
        msgs.put(m.id, m);
        return m;
    }

    // ---- groups and devices ----

    Group defaultGroup(long userId) {
        for (Group g : groups.values()) {
            if (g.userId == userId && g.parentId == 0 && DEFAULT_GROUP.equals(g.name)) return g;
        }
        throw new Req.Fail(13037, "group does not exist");
    }

    Group group(long id, long userId) {
        Group g = groups.get(id);
        if (g == null || (userId > 0 && g.userId != userId)) throw new Req.Fail(13037, "group does not exist");
        return g;
    }

    int level(Group g) {
        int n = 0;
        for (Group p = g; p != null; p = groups.get(p.parentId)) n++;
        return n - 1;
    }

    List<Group> children(long userId, long parentId) {
        List<Group> out = new ArrayList<>();
        for (Group g : groups.values()) {
            if (g.userId == userId && g.parentId == parentId) out.add(g);
        }
        return out;
    }

    Device device(long id) {
        Device d = devices.get(id);
        if (d == null) throw new Req.Fail(404, "device does not exist");
        return d;
    }

    Device deviceByNo(String deviceNo) {
        for (Device d : devices.values()) {
            if (deviceNo != null && deviceNo.equalsIgnoreCase(d.deviceNo)) return d;
        }
        return null;
    }

    void removeDevice(Device d) {
        devices.remove(d.id);
        if (d.iccid != null) cards.remove(d.iccid);
    }

    // ---- misc ----

    String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : d) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    String putFile(String prefix, String originalName, byte[] bytes) {
        String ext = originalName != null && originalName.lastIndexOf('.') > 0
                ? originalName.substring(originalName.lastIndexOf('.')).replaceAll("[^.A-Za-z0-9]", "") : ".jpg";
        String name = prefix + "-" + (nextFile++) + ext;
        files.put(name, bytes);
        return name;
    }
}
