/*
 * Answers the app's account, token, third-party sign-in, profile, message, feedback and place
 * calls from the Store of the CloudServer that built it. Each CloudServer makes a new Store, so
 * every account, token, message and upload lasts only as long as that server object, unlike the
 * vendor's cloud. Handlers run under the store lock, refuse a request by throwing Req.Fail with a
 * numeric code, and return ok(...) payloads.
 */
package standin.cloud;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static standin.cloud.Req.Fail;
import static standin.cloud.Req.m;
import static standin.cloud.Req.ok;

/**
 * Accounts, tokens, third-party sign-in, profile, messages, feedback and places of the stand-in cloud.
 */
final class AccountApi {

    private final Store s;

    AccountApi(Store s) {
        this.s = s;
    }

    void routes(CloudServer r) {
        r.route("POST", "v1/app/user/v2/register", false, this::register);
        r.route("POST", "v1/app/user/newLogin", false, this::login);
        r.route("POST", "v2/app/token/", false, this::token);
        r.route("POST", "v2/app/refresh/token/", false, this::refresh);
        r.route("POST", "v2/app/elseLoginGetToken/", false, this::thirdToken);
        r.route("GET", "v1/app/system/key", false, q -> ok(m("appKey", s.appKey, "appSecret", s.appSecret)));
        r.route("GET", "v1/app/token", false, this::appToken);
        r.route("POST", "v1/app/user/forgetPwd", false, this::forgetPassword);
        r.route("POST", "v1/app/user/otherLogin", false, this::thirdLogin);
        r.route("POST", "v1/app/user/otherRegister", false, this::thirdRegister);
        r.route("POST", "v1/app/user/getUserByThirdPartyId", false, this::thirdUser);
        r.route("POST", "v1/app/user/idBindEmail", false, this::bindEmail);
        r.route("GET", "v1/app/user/getShowPhone", false, q -> ok(s.data.get("supportPhone").getAsString()));
        r.route("POST", "v1/app/user/resetPwd/{id}", true, this::resetPassword);
        r.route("POST", "v1/app/user/email", true, q -> {
            Store.User u = s.userByEmail(q.need("email"));
            if (u == null) throw new Fail(13053, "e-mail not registered");
            return ok(userInfo(u, q.p("language")));
        });
        r.route("POST", "v1/app/user/delUser", true, this::deleteUser);
        r.route("GET", "v1/app/user/{id}", true, q -> ok(userInfo(s.user(q.var(0)), q.p("language"))));
        r.route("POST", "v1/app/user/maintain/{id}", true, this::updateUser);
        r.route("POST", "v1/app/user/avatar/{id}", true, this::avatar);
        r.route("GET", "v1/app/system/message/{id}", true, this::messages);
        r.route("GET", "v1/app/system/messageDetail/{id}", true, this::messageDetail);
        r.route("POST", "v1/app/system/message/msgBatchReadOrRemove", true, this::readOrRemove);
        r.route("POST", "v1/app/system/question", true, this::feedback);
        r.route("GET", "v1/app/system/continent", false, this::continents);
        r.route("GET", "v1/app/system/country", false, this::countries);
        r.route("GET", "v1/app/system/area", false, this::areas);
        r.route("GET", "v1/app/system/addressList", false, this::addressList);
    }

    // ---- sign-up, sign-in, tokens ----

    private Object register(Req q) {
        String userName = q.need("userName");
        String password = q.need("password");
        if (s.userByName(userName) != null) throw new Fail(13001, "user exists");
        boolean isMail = userName.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
        if (isMail && s.userByEmail(userName) != null) throw new Fail(13005, "e-mail exists");
        Store.User u = s.newUser(userName, password.toLowerCase(), q.p("language"));
        u.timezone = q.p("userselTimezone");
        if (isMail) u.email = userName;
        setPlace(u, q.l("continentId", 0), q.l("countryId", 0), q.l("areaId", 0));
        return ok(null);
    }

    private Store.User checkPassword(Req q) {
        Store.User u = s.userByName(q.p("userName"));
        String password = q.p("password");
        if (u == null || u.password == null || password == null || !u.password.equalsIgnoreCase(password)) {
            throw new Fail(13013, "wrong user name or password");
        }
        return u;
    }

    private Object login(Req q) {
        Store.User u = checkPassword(q);
        return ok(m("userId", u.id, "email", u.email, "userName", u.userName, "isSuper", isSuper(u)));
    }

    private Object token(Req q) {
        return ok(s.issueTokens(checkPassword(q).id));
    }

    private Object refresh(Req q) {
        String value = q.need("refreshToken");
        Store.Token t = s.tokens.get(value);
        if (s.revoked.containsKey(value)) throw new Fail(13052, "login no longer valid");
        if (t == null || !t.refresh) throw new Fail(13065, "invalid token");
        if (t.expires < System.currentTimeMillis()) throw new Fail(13049, "login expired");
        s.tokens.remove(value);
        if (t.partner != null) s.tokens.remove(t.partner);
        return ok(s.issueTokens(t.userId));
    }

    private Object thirdToken(Req q) {
        Store.User u = s.userByThirdId(q.need("id"));
        if (u == null) throw new Fail(13009, "third-party id not registered");
        return ok(s.issueTokens(u.id));
    }

    private Object appToken(Req q) {
        if (!s.appKey.equals(q.p("appId")) || !s.appSecret.equals(q.p("secret"))) {
            throw new Fail(13018, "no app for this key");
        }
        Store.Token t = s.token(0, false, s.accessTtl);
        return ok(m("access_token", t.value, "token_type", "bearer", "expires_in", s.accessTtl / 1000));
    }

    private Object forgetPassword(Req q) {
        Store.User u = s.userByEmail(q.need("email"));
        if (u == null) throw new Fail(13053, "e-mail not registered");
        String code = s.hex(6);
        boolean cn = "CN".equalsIgnoreCase(q.p("language"));
        s.mails.add(m("to", u.email, "userId", u.id, "time", System.currentTimeMillis(), "resetCode", code,
                "subject", cn ? "重置密码" : "Password reset",
                "body", (cn ? "重置码：" : "Reset code: ") + code));
        return ok(null);
    }

    private Object resetPassword(Req q) {
        Store.User u = s.user(q.var(0));
        String oldPwd = q.need("oldPwd");
        String newPwd = q.need("newPwd");
        if (u.password == null || !u.password.equalsIgnoreCase(oldPwd)) throw new Fail(13013, "wrong password");
        u.password = newPwd.toLowerCase();
        s.revokeAll(u.id);
        return ok(null);
    }

    private Object deleteUser(Req q) {
        if (q.user <= 0) throw new Fail(10004, "no user session");
        Store.User u = s.user(q.user);
        for (Store.Device d : new ArrayList<>(s.devices.values())) {
            if (d.ownerId == u.id) s.removeDevice(d);
            else d.rels.remove(u.id);
        }
        s.groups.values().removeIf(g -> g.userId == u.id);
        s.msgs.values().removeIf(x -> x.userId == u.id);
        s.users.remove(u.id);
        s.revokeAll(u.id);
        return ok(String.valueOf(u.id));
    }

    // ---- third-party accounts ----

    private Object thirdLogin(Req q) {
        JsonObject b = q.jsonObject();
        Store.User u = s.userByThirdId(Req.str(b, "id"));
        if (u == null) throw new Fail(13009, "third-party id not registered");
        return ok(m("userId", u.id));
    }

    private Object thirdRegister(Req q) {
        JsonObject b = q.jsonObject();
        String id = Req.str(b, "id");
        if (id == null || id.isEmpty()) throw new Fail(10002, "missing id");
        if (s.userByThirdId(id) != null) throw new Fail(13042, "third-party id already registered");
        String email = Req.str(b, "email");
        if (email != null && !email.isEmpty() && s.userByEmail(email) != null) throw new Fail(13005, "e-mail exists");
        Store.User u = s.newUser(null, null, "EN");
        u.userName = "u" + u.id;
        u.thirdId = id;
        u.unionId = Req.str(b, "unionId");
        u.loginType = (int) Req.num(b, "registerType", 0);
        u.email = email == null || email.isEmpty() ? null : email;
        u.mobile = Req.str(b, "mobile");
        setPlace(u, Req.num(b, "continentId", 0), Req.num(b, "countryId", 0), Req.num(b, "areaId", 0));
        return ok(null);
    }

    private Object thirdUser(Req q) {
        Store.User u = s.userByThirdId(Req.str(q.jsonObject(), "id"));
        if (u == null) throw new Fail(13009, "third-party id not registered");
        return ok(m("userId", u.id, "email", u.email, "userName", u.userName));
    }

    private Object bindEmail(Req q) {
        JsonObject b = q.jsonObject();
        String id = Req.str(b, "id");
        Store.User u = id == null ? null : s.userByThirdId(id);
        if (u == null && id == null) {
            String token = CloudServer.token(q);
            u = s.user(s.checkAccess(token));
        }
        if (u == null) throw new Fail(13009, "third-party id not registered");
        String email = Req.str(b, "email");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail(10002, "bad e-mail");
        Store.User other = s.userByEmail(email);
        if (other != null && other != u) throw new Fail(13005, "e-mail exists");
        u.email = email;
        return Req.env(200, "bound");
    }

    // ---- profile ----

    /** The nickname is "" until one is set: the app sends the whole profile back in a form that takes no nulls. */
    Map<String, Object> userInfo(Store.User u, String language) {
        String lang = language == null ? u.language : language;
        int unread = 0;
        for (Store.Msg x : s.msgs.values()) {
            if (x.userId == u.id && x.flag == 0) unread++;
        }
        return m("userId", u.id, "userName", u.userName, "name", u.name == null ? "" : u.name, "email", u.email,
                "mobile", u.mobile, "avatarUrl", u.avatarUrl,
                "continentId", u.continentId, "continentName", Store.name(s.find("continents", u.continentId), lang),
                "countryId", u.countryId, "countryName", Store.name(s.find("countries", u.countryId), lang),
                "areaId", u.areaId, "areaName", Store.name(s.find("areas", u.areaId), lang),
                "unReadNum", unread, "showPhone", s.data.get("supportPhone").getAsString(), "isSuper", isSuper(u));
    }

    /** 1 for the user names listed under superUsers in cloud-data.json (they may choose the server region). */
    private int isSuper(Store.User u) {
        return u.userName != null && s.arr("superUsers").contains(new JsonPrimitive(u.userName)) ? 1 : 0;
    }

    private Object updateUser(Req q) {
        Store.User u = s.user(q.var(0));
        String userName = q.p("userName");
        if (userName != null && !userName.isEmpty() && !userName.equalsIgnoreCase(u.userName)) {
            if (s.userByName(userName) != null) throw new Fail(13001, "user exists");
            u.userName = userName;
        }
        String email = q.p("email");
        if (email != null && !email.isEmpty() && !email.equalsIgnoreCase(u.email)) {
            if (s.userByEmail(email) != null) throw new Fail(13005, "e-mail exists");
            u.email = email;
        }
        if (q.p("name") != null) u.name = q.p("name");
        if (q.p("phone") != null) u.mobile = q.p("phone");
        if (q.p("areaId") != null || q.p("countryId") != null || q.p("continentId") != null) {
            setPlace(u, q.l("continentId", u.continentId), q.l("countryId", u.countryId), q.l("areaId", u.areaId));
        }
        return ok(null);
    }

    private void setPlace(Store.User u, long continentId, long countryId, long areaId) {
        JsonObject area = s.find("areas", areaId);
        JsonObject country = s.find("countries", countryId);
        if (areaId != 0 && (area == null || area.get("countryId").getAsLong() != countryId)) {
            throw new Fail(10002, "unknown area");
        }
        if (countryId != 0 && (country == null || country.get("continentId").getAsLong() != continentId)) {
            throw new Fail(10002, "unknown country");
        }
        if (continentId != 0 && s.find("continents", continentId) == null) throw new Fail(10002, "unknown continent");
        u.continentId = continentId;
        u.countryId = countryId;
        u.areaId = areaId;
    }

    private Object avatar(Req q) {
        Store.User u = s.user(q.var(0));
        if (q.uploads.isEmpty()) throw new Fail(10002, "no file");
        String key = q.uploads.keySet().iterator().next();
        String name = s.putFile("avatar-" + u.id, q.uploadNames.get(key), q.uploads.get(key));
        u.avatarUrl = "http://" + q.host() + "/files/" + name;
        return ok(u.avatarUrl);
    }

    // ---- messages and feedback ----

    private Map<String, Object> msg(Store.Msg x) {
        return m("msgId", x.id, "userId", x.userId, "msgType", x.type, "title", x.title,
                "content", x.content, "flag", x.flag, "createTime", x.created);
    }

    private Object messages(Req q) {
        long userId = s.user(q.var(0)).id;
        String type = q.p("msgType");
        String keyword = q.p("keyword");
        int system = 0;
        int share = 0;
        int warning = 0;
        List<Store.Msg> list = new ArrayList<>();
        for (Store.Msg x : s.msgs.values()) {
            if (x.userId != userId) continue;
            if (x.flag == 0) {
                if ("SHARE".equals(x.type)) share++;
                else if ("WARNING".equals(x.type)) warning++;
                else system++;
            }
            if (type != null && !type.isEmpty() && !type.equals(x.type)) continue;
            if (keyword != null && !keyword.isEmpty() && !(x.title + x.content).contains(keyword)) continue;
            list.add(x);
        }
        list.sort(Comparator.comparingLong((Store.Msg x) -> x.created).thenComparingLong(x -> x.id).reversed());
        List<Object> page = new ArrayList<>();
        for (Store.Msg x : Req.page(list, q.i("pageNum", 1), q.i("pageSize", 10))) page.add(msg(x));
        return ok(m("unRead", m("SYSTEM", system, "SHARE", share, "WARNING", warning), "message", page));
    }

    private Object messageDetail(Req q) {
        Store.Msg x = s.msgs.get(q.var(0));
        if (x == null) throw new Fail(404, "no such message");
        if (q.user > 0 && x.userId != q.user) throw new Fail(10004, "not your message");
        return ok(msg(x));
    }

    private Object readOrRemove(Req q) {
        long userId = q.l("userId", q.user);
        int flag = q.i("flag", 0);
        if (flag != 1 && flag != 2) throw new Fail(10002, "flag must be 1 or 2");
        List<String> ids = q.all("msgIds");
        if (ids.isEmpty()) throw new Fail(10002, "no message ids");
        for (String id : ids) {
            Store.Msg x = s.msgs.get(Long.parseLong(id));
            if (x == null || x.userId != userId) throw new Fail(404, "no such message " + id);
        }
        for (String id : ids) {
            if (flag == 1) s.msgs.get(Long.parseLong(id)).flag = 1;
            else s.msgs.remove(Long.parseLong(id));
        }
        return ok(null);
    }

    private Object feedback(Req q) {
        long userId = s.user(q.l("userId", q.user)).id;
        String content = q.need("content");
        List<String> names = new ArrayList<>();
        for (Map.Entry<String, byte[]> e : q.uploads.entrySet()) {
            if (e.getValue().length > 0) names.add(s.putFile("feedback-" + userId, q.uploadNames.get(e.getKey()), e.getValue()));
        }
        s.feedback.add(m("userId", userId, "title", q.p("title"), "content", content, "files", names,
                "time", System.currentTimeMillis()));
        return ok(null);
    }

    // ---- places ----

    private Map<String, Object> continent(JsonObject c, String lang) {
        return m("continentId", c.get("id").getAsLong(), "continentCode", c.get("code").getAsString(),
                "continentName", Store.name(c, lang));
    }

    private Map<String, Object> country(JsonObject c, String lang) {
        return m("countryId", c.get("id").getAsLong(), "countryCode", c.get("code").getAsString(),
                "countryName", Store.name(c, lang), "continentId", c.get("continentId").getAsLong());
    }

    private Map<String, Object> area(JsonObject a, String lang) {
        JsonObject c = s.find("countries", a.get("countryId").getAsLong());
        return m("areaId", a.get("id").getAsLong(), "areaCode", a.get("code").getAsString(),
                "areaName", Store.name(a, lang), "countryId", a.get("countryId").getAsLong(),
                "continentId", c.get("continentId").getAsLong());
    }

    private static boolean named(JsonObject place, String part) {
        if (part == null || part.isEmpty()) return true;
        String p = part.toLowerCase();
        return place.get("CN").getAsString().toLowerCase().contains(p) || place.get("EN").getAsString().toLowerCase().contains(p);
    }

    private Object continents(Req q) {
        List<Object> out = new ArrayList<>();
        for (JsonElement e : s.arr("continents")) {
            if (named(e.getAsJsonObject(), q.p("continentName"))) out.add(continent(e.getAsJsonObject(), q.p("language")));
        }
        return Req.list(out, q.i("pageNum", 0), q.i("pageSize", 0));
    }

    private Object countries(Req q) {
        long continentId = q.l("continentId", 0);
        List<Object> out = new ArrayList<>();
        for (JsonElement e : s.arr("countries")) {
            JsonObject c = e.getAsJsonObject();
            if (continentId != 0 && c.get("continentId").getAsLong() != continentId) continue;
            if (named(c, q.p("countryName"))) out.add(country(c, q.p("language")));
        }
        return Req.list(out, q.i("pageNum", 0), q.i("pageSize", 0));
    }

    private Object areas(Req q) {
        long continentId = q.l("continentId", 0);
        long countryId = q.l("countryId", 0);
        List<Object> out = new ArrayList<>();
        for (JsonElement e : s.arr("areas")) {
            JsonObject a = e.getAsJsonObject();
            Map<String, Object> v = area(a, q.p("language"));
            if (countryId != 0 && countryId != (long) v.get("countryId")) continue;
            if (continentId != 0 && continentId != (long) v.get("continentId")) continue;
            if (named(a, q.p("areaName"))) out.add(v);
        }
        return Req.list(out, q.i("pageNum", 0), q.i("pageSize", 0));
    }

    /** Every continent, country and area whose name holds addressName, each with its parents. */
    private Object addressList(Req q) {
        String name = q.p("addressName");
        String lang = q.p("language");
        List<Object> out = new ArrayList<>();
        for (JsonElement e : s.arr("continents")) {
            if (named(e.getAsJsonObject(), name)) out.add(m("continent", continent(e.getAsJsonObject(), lang)));
        }
        for (JsonElement e : s.arr("countries")) {
            JsonObject c = e.getAsJsonObject();
            if (named(c, name)) {
                out.add(m("continent", continent(s.find("continents", c.get("continentId").getAsLong()), lang),
                        "country", country(c, lang)));
            }
        }
        for (JsonElement e : s.arr("areas")) {
            JsonObject a = e.getAsJsonObject();
            if (named(a, name)) {
                JsonObject c = s.find("countries", a.get("countryId").getAsLong());
                out.add(m("continent", continent(s.find("continents", c.get("continentId").getAsLong()), lang),
                        "country", country(c, lang), "area", area(a, lang)));
            }
        }
        return ok(out);
    }
}
