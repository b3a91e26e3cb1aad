package standin.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One HTTP request as the stand-in cloud sees it: query and form fields, a JSON body, uploaded
 * parts (read into memory while the request lasts), the path variables and the session user.
 * Also holds the reply envelope helpers and the Fail exception that carries an error code.
 */
final class Req {

    /** Ends a request with the given cloud error code (see the app's ResponseCode). */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Fail(int code, String msg) {
            super(msg, null, false, false);
            this.code = code;
        }
    }

    final String method;
    final String path;
    final Map<String, List<String>> params;
    final Map<String, String> headers;
    final String body;
    final Map<String, byte[]> uploads = new LinkedHashMap<>();
    final Map<String, String> uploadNames = new LinkedHashMap<>();
    final List<String> vars = new ArrayList<>();
    /** The user of the session token, 0 for an app token, -1 when none was checked. */
    long user = -1;

    Req(String method, String path, Map<String, List<String>> params, Map<String, String> headers,
        Map<String, String> files) throws IOException {
        this.method = method;
        this.path = path;
        this.params = params;
        this.headers = headers;
        String postData = null;
        for (Map.Entry<String, String> e : files.entrySet()) {
            if ("postData".equals(e.getKey())) {
                postData = e.getValue();
            } else if (e.getValue() != null && Files.isRegularFile(Paths.get(e.getValue()))) {
                uploads.put(e.getKey(), Files.readAllBytes(Paths.get(e.getValue())));
                List<String> names = params.get(e.getKey().replaceAll("\\d+$", ""));
                uploadNames.put(e.getKey(), names != null && !names.isEmpty() ? names.get(0) : e.getKey());
            }
        }
        this.body = postData;
    }

    String host() {
        String h = headers.get("host");
        return h == null ? "127.0.0.1" : h;
    }

    String p(String key) {
        List<String> v = params.get(key);
        if (v == null || v.isEmpty()) v = params.get(key + "[]");
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    List<String> all(String key) {
        List<String> out = new ArrayList<>();
        for (String k : new String[]{key, key + "[]"}) {
            List<String> v = params.get(k);
            if (v == null) continue;
            for (String s : v) {
                for (String part : s.split(",")) {
                    if (!part.trim().isEmpty()) out.add(part.trim());
                }
            }
        }
        return out;
    }

    String need(String key) {
        String v = p(key);
        if (v == null || v.trim().isEmpty()) throw new Fail(10002, "missing " + key);
        return v.trim();
    }

    long l(String key, long def) {
        String v = p(key);
        if (v == null || v.trim().isEmpty()) return def;
        try {
            return Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            throw new Fail(10002, "bad number " + key);
        }
    }

    int i(String key, int def) {
        return (int) l(key, def);
    }

    long var(int index) {
        try {
            return Long.parseLong(vars.get(index));
        } catch (NumberFormatException e) {
            throw new Fail(10002, "bad path id");
        }
    }

    JsonElement json() {
        if (body == null || body.trim().isEmpty()) throw new Fail(10002, "empty body");
        try {
            return JsonParser.parseString(body);
        } catch (RuntimeException e) {
            throw new Fail(13058, "json parse error");
        }
    }

    JsonObject jsonObject() {
        JsonElement e = json();
        if (!e.isJsonObject()) throw new Fail(13058, "json object expected");
        return e.getAsJsonObject();
    }

    // ---- JSON reading helpers ----

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e instanceof JsonNull ? null : e.getAsString();
    }

    static long num(JsonObject o, String key, long def) {
        String s = str(o, key);
        if (s == null || s.trim().isEmpty()) return def;
        try {
            return new java.math.BigDecimal(s.trim()).longValue();
        } catch (NumberFormatException e) {
            throw new Fail(10002, "bad number " + key);
        }
    }

    static List<Long> longs(JsonObject o, String key) {
        List<Long> out = new ArrayList<>();
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) return out;
        if (e.isJsonArray()) {
            for (JsonElement x : (JsonArray) e) out.add(x.getAsLong());
        } else {
            for (String s : e.getAsString().split(",")) {
                if (!s.trim().isEmpty()) out.add(Long.parseLong(s.trim()));
            }
        }
        return out;
    }

    // ---- reply envelope ----

    static Map<String, Object> ok(Object data) {
        Map<String, Object> m = env(200, "success");
        if (data != null) m.put("data", data);
        return m;
    }

    static Map<String, Object> env(int code, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        return m;
    }

    /** The ResListBean shape: code, data list, total and pageNum. */
    static Map<String, Object> list(List<?> all, int pageNum, int pageSize) {
        Map<String, Object> m = ok(page(all, pageNum, pageSize));
        m.put("total", all.size());
        m.put("pageNum", Math.max(pageNum, 1));
        return m;
    }

    static <T> List<T> page(List<T> all, int pageNum, int pageSize) {
        if (pageNum < 1 || pageSize < 1) return all;
        int from = (pageNum - 1) * pageSize;
        if (from >= all.size()) return Collections.emptyList();
        return all.subList(from, Math.min(all.size(), from + pageSize));
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int k = 0; k + 1 < kv.length; k += 2) m.put((String) kv[k], kv[k + 1]);
        return m;
    }
}
