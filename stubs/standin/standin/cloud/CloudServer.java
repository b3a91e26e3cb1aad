/*
 * Stand-in of the vendor cloud, for tests and for starting the app without the real server.
 *
 * It is not the vendor's server and commands no diffuser: it keeps users, tokens, groups, devices
 * (with the state a diffuser would report), messages, SIM cards and uploads in memory, answers the
 * app's HTTP calls (net/ApiServer, net/HttpManager) with the {code, msg, data} envelope the app
 * reads, and answers the websocket actions at /ws/asset on the same loopback port. Calls that need
 * a session take "Authorization: Bearer <accessToken>" and end with 13003, 13049, 13052 or 13065.
 * Reference data (places, device types, flow packets, firmware list) comes from cloud-data.json
 * beside this file. It is a billing stand-in: PayPal orders are never paid. Under /linkedin/ it
 * serves the LinkedIn sign-in stand-in (LinkedIn.java).
 *
 * Run it alone, from the project directory (or give -Dstandin.data=<path of cloud-data.json>):
 *   mkdir -p /tmp/srv && javac -d /tmp/srv -cp "$CP" $(find stubs/standin -name '*.java')
 *   java -cp "/tmp/srv:$CP" standin.cloud.CloudServer 18914
 * where $CP is the test class path (it needs nanohttpd, nanohttpd-websocket and gson; the port
 * defaults to 8914, 0 takes a free one). It prints its URL; point the app
 * at it with NetConfig.BASE_URL = "127.0.0.1:18914/" (BASE_URL_OUT the same). From a test:
 * CloudServer.start(0) takes a free port, port() tells it and stop() ends it.
 */
package standin.cloud;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import fi.iki.elonen.NanoHTTPD.IHTTPSession;
import fi.iki.elonen.NanoHTTPD.Method;
import fi.iki.elonen.NanoHTTPD.Response;
import fi.iki.elonen.NanoWSD;
import fi.iki.elonen.NanoWSD.WebSocket;
import fi.iki.elonen.NanoWSD.WebSocketFrame;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CloudServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final String WS_PATH = "/ws/asset";
    /** How long a device reply waits for the websocket action it answers, when the HTTP call came first. */
    static final long RECENT_MS = 5000;
    private static final String[] ACTIONS = {"SUPERCOMMAND", "ON_OFF", "OJI_PERCENTAGE", "REMAIN_OJI", "WEIGHT_OIL",
            "WORK_TIME_FREQUENCY", "WORK_TIME_FREQUENCY_SAVE", "RADAR_WORK_MODE_SAVE", "RADAR_WORK_SETTING",
            "RADAR_WORK_SETTING_SAVE", "HEARTBEAT"};

    interface Handler {
        Object handle(Req q) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final boolean auth;
        final Handler handler;

        Route(String method, String path, boolean auth, Handler handler) {
            this.method = method;
            this.pattern = Pattern.compile(Pattern.quote(path).replace("{id}", "\\E(\\d+)\\Q"));
            this.auth = auth;
            this.handler = handler;
        }
    }

    private final List<Route> routes = new ArrayList<>();
    final Store store = new Store();
    private final DeviceApi devices;
    private final CardApi cards;
    private final Set<Socket> sockets = ConcurrentHashMap.newKeySet();
    private final Map<String, Object[]> recent = new HashMap<>();
    private final LinkedIn linkedIn = new LinkedIn();
    private final Wsd http;

    private CloudServer(int port) {
        http = new Wsd(port);
        devices = new DeviceApi(store, this);
        cards = new CardApi(store);
        new AccountApi(store).routes(this);
        devices.routes(this);
        cards.routes(this);
    }

    private static CloudServer shared;

    /** The one stand-in of this JVM, on the port of -Dcrearoma.server (host:port/), started on first use. */
    public static synchronized CloudServer shared() throws IOException {
        if (shared == null) {
            String server = System.getProperty("crearoma.server", "127.0.0.1:8914/");
            shared = start(Integer.parseInt(server.replaceAll(".*:(\\d+).*", "$1")));
        }
        return shared;
    }

    /** Starts the stand-in on 127.0.0.1 and the given port (0 = a free port). */
    public static CloudServer start(int port) throws IOException {
        CloudServer server = new CloudServer(port);
        server.http.start(0, true); // no read timeout: a socket may stay quiet between the app's heartbeats
        return server;
    }

    public int port() {
        return http.getListeningPort();
    }

    public void stop() {
        for (Socket k : sockets) {
            try {
                k.close(WebSocketFrame.CloseCode.GoingAway, "stand-in stopped", false);
            } catch (IOException ignored) {
                // the socket is already gone
            }
        }
        http.stop();
    }

    /** Sets how long access and refresh tokens last (for tests of the session-ending codes). */
    public void tokenLifetimes(long accessMs, long refreshMs) {
        synchronized (store) {
            store.accessTtl = accessMs;
            store.refreshTtl = refreshMs;
        }
    }

    /** Sets the carrier status of the SIM card of a 2G/4G device (ACTIVATED, SUSPENDED, CANCELLED, ...). */
    public void simStatus(String deviceNo, String status) {
        synchronized (store) {
            Store.Device d = store.deviceByNo(deviceNo);
            if (d == null || d.iccid == null) throw new IllegalArgumentException("no SIM device " + deviceNo);
            store.cards.get(d.iccid).status = status;
        }
    }

    /** Puts an unread message (SYSTEM, SHARE or WARNING) in the user's message centre, as the operators would. */
    public void message(String userName, String type, String title, String content) {
        synchronized (store) {
            Store.User u = store.userByName(userName);
            if (u == null) throw new IllegalArgumentException("no user " + userName);
            store.message(u.id, type, title, content);
        }
    }

    /** The feedback received so far (userId, title, content, files: names served under /files/), oldest first. */
    public List<Map<String, Object>> feedback() {
        synchronized (store) {
            return new ArrayList<>(store.feedback);
        }
    }

    /** The after-sale reports received so far (deviceId, oil values, faultDesc, files: names served under /files/), oldest first. */
    public List<Map<String, Object>> salesReports() {
        synchronized (store) {
            return new ArrayList<>(store.reports);
        }
    }

    public static void main(String[] args) throws IOException, InterruptedException {
        CloudServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8914);
        System.out.println("Stand-in cloud at http://127.0.0.1:" + server.port() + "/ (websocket ws://127.0.0.1:"
                + server.port() + WS_PATH + "); NetConfig.BASE_URL = \"127.0.0.1:" + server.port() + "/\"");
        Thread.currentThread().join();
    }

    void route(String method, String path, boolean auth, Handler handler) {
        routes.add(new Route(method, path, auth, handler));
    }

    /** The session token, sent by the app's TokenInterceptor as "Authorization: Bearer <token>". */
    static String token(Req q) {
        String v = q.headers.get("authorization");
        return v == null ? null : v.trim().replaceFirst("(?i)^bearer\\s+", "");
    }

    // ---- HTTP ----

    /** The NanoHTTPD server that carries both the HTTP calls and the websocket. */
    private final class Wsd extends NanoWSD {
        Wsd(int port) {
            super("127.0.0.1", port);
        }

        @Override
        public Response serve(IHTTPSession session) {
            if (isWebsocketRequested(session) && !WS_PATH.equals(session.getUri())) {
                return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "no websocket here");
            }
            return super.serve(session);
        }

        @Override
        protected Response serveHttp(IHTTPSession session) {
            return CloudServer.this.serveHttp(session);
        }

        @Override
        protected WebSocket openWebSocket(IHTTPSession handshake) {
            return new Socket(handshake);
        }
    }

    private Response serveHttp(IHTTPSession session) {
        String path = session.getUri().trim().replaceAll("^/+", "");
        String method = session.getMethod().name();
        try {
            Map<String, String> files = new HashMap<>();
            if (session.getMethod() == Method.POST || session.getMethod() == Method.PUT) session.parseBody(files);
            Req q = new Req(method, path, session.getParameters(), session.getHeaders(), files);
            if (method.equals("GET") && path.startsWith("files/")) return file(path.substring(6));
            if (path.startsWith(LinkedIn.PREFIX)) return linkedIn.serve(q);
            if (method.equals("GET") && (path.equals(CardApi.CHECKOUT) || path.equals(CardApi.SUCCESS))) {
                synchronized (store) {
                    return NanoWSD.newFixedLengthResponse(Response.Status.OK, "text/html; charset=utf-8", cards.page(q.p("orderNo")));
                }
            }
            for (Route r : routes) {
                Matcher m = r.pattern.matcher(path);
                if (!r.method.equals(method) || !m.matches()) continue;
                for (int g = 1; g <= m.groupCount(); g++) q.vars.add(m.group(g));
                Object reply;
                synchronized (store) {
                    try {
                        if (r.auth) q.user = store.checkAccess(token(q));
                        reply = r.handler.handle(q);
                    } catch (Req.Fail f) {
                        reply = Req.env(f.code, f.getMessage());
                    }
                }
                return json(Response.Status.OK, reply);
            }
            return json(Response.Status.NOT_FOUND, Req.env(404, "no such endpoint: " + method + " " + path));
        } catch (Exception e) {
            return json(Response.Status.INTERNAL_ERROR, Req.env(10001, String.valueOf(e)));
        }
    }

    private static Response json(Response.IStatus status, Object body) {
        return NanoWSD.newFixedLengthResponse(status, "application/json; charset=utf-8", GSON.toJson(body));
    }

    private Response file(String name) {
        byte[] bytes;
        synchronized (store) {
            bytes = store.files.get(name);
        }
        if (bytes == null) return json(Response.Status.NOT_FOUND, Req.env(404, "the stand-in holds no file " + name));
        String mime = name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") || name.endsWith(".jpeg")
                ? "image/jpeg" : "application/octet-stream";
        return NanoWSD.newFixedLengthResponse(Response.Status.OK, mime, new java.io.ByteArrayInputStream(bytes), bytes.length);
    }

    // ---- websocket ----

    /**
     * Sends a device reply of the given type to every socket waiting for it; with none waiting it is
     * kept briefly for the action that may still be on its way. Call with the store lock held.
     */
    void push(long deviceId, String type, Object payload) {
        String key = deviceId + ":" + type;
        String text = GSON.toJson(Req.m("type", type, "data", GSON.toJson(payload)));
        boolean sent = false;
        for (Socket k : sockets) {
            if (k.pending.remove(key)) {
                k.sendText(text);
                sent = true;
            }
        }
        if (!sent) recent.put(key, new Object[]{System.currentTimeMillis(), text});
    }

    private final class Socket extends WebSocket {
        final Set<String> pending = ConcurrentHashMap.newKeySet();

        Socket(IHTTPSession handshake) {
            super(handshake);
        }

        void sendText(String text) {
            try {
                send(text);
            } catch (IOException e) {
                sockets.remove(this);
            }
        }

        @Override
        protected void onOpen() {
            sockets.add(this);
        }

        @Override
        protected void onClose(WebSocketFrame.CloseCode code, String reason, boolean initiatedByRemote) {
            sockets.remove(this);
        }

        @Override
        protected void onMessage(WebSocketFrame frame) {
            JsonObject o;
            try {
                JsonElement e = JsonParser.parseString(frame.getTextPayload());
                if (!e.isJsonObject()) return;
                o = e.getAsJsonObject();
            } catch (RuntimeException e) {
                return;
            }
            String action = null;
            long deviceId = -1;
            for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                if (!e.getValue().isJsonPrimitive()) continue;
                String v = e.getValue().getAsString();
                for (String a : ACTIONS) {
                    if (a.equals(v) && action == null) action = a;
                }
                if (e.getKey().toLowerCase().contains("device") && v.matches("\\d+")) deviceId = Long.parseLong(v);
            }
            if (deviceId < 0) { // no field named like deviceId: take the first number naming a known device
                synchronized (store) {
                    for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                        String v = e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : "";
                        if (deviceId < 0 && v.matches("\\d+") && store.devices.containsKey(Long.parseLong(v))) {
                            deviceId = Long.parseLong(v);
                        }
                    }
                }
            }
            if (action == null) return;
            if (action.equals("HEARTBEAT")) {
                sendText(GSON.toJson(Req.m("type", "HEARTBEAT", "data", GSON.toJson(Req.m("time", System.currentTimeMillis())))));
                return;
            }
            synchronized (store) {
                Store.Device d = store.devices.get(deviceId);
                if (d == null) return;
                if (action.equals("SUPERCOMMAND")) {
                    sendText(GSON.toJson(Req.m("type", action, "data", GSON.toJson(devices.status(d)))));
                } else if (action.equals("RADAR_WORK_SETTING")) {
                    sendText(GSON.toJson(Req.m("type", action, "data", GSON.toJson(devices.radar(d)))));
                } else {
                    // answered by the HTTP call that follows (switch, schedule read or save, radar save, oil report)
                    String key = deviceId + ":" + action;
                    Object[] r = recent.remove(key);
                    if (r != null && System.currentTimeMillis() - (long) r[0] < RECENT_MS) sendText((String) r[1]);
                    else pending.add(key);
                }
            }
        }

        @Override
        protected void onPong(WebSocketFrame pong) {
        }

        @Override
        protected void onException(IOException exception) {
            sockets.remove(this);
        }
    }
}
