/*
 * Stand-in of LinkedIn's sign-in service, served by the stand-in cloud under /linkedin/ on its port
 * (the app finds it through -Dcrearoma.linkedin). It is not LinkedIn: it answers only the two calls
 * the app makes. The authorization page is the browser's part, so a run hands the page the redirect
 * with a code of its choosing; here each code names one member, the same code the same member.
 *   POST linkedin/oauth/v2/accessToken  ?code&redirect_uri&client_id&client_secret&grant_type
 *        → {"access_token", "expires_in"}; an empty code or another grant type → 400
 *   GET  linkedin/v2/me  with "Authorization: Bearer <access_token>" → {"id"} (what LinkedInPerson reads);
 *        an unknown token → 401
 */
package standin.cloud;

import fi.iki.elonen.NanoHTTPD.Response;
import fi.iki.elonen.NanoWSD;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class LinkedIn {

    static final String PREFIX = "linkedin/";

    /** Issued access tokens and the member each one stands for. */
    private final Map<String, String> members = new ConcurrentHashMap<>();

    Response serve(Req q) throws Exception {
        String path = q.path.substring(PREFIX.length());
        if (q.method.equals("POST") && path.equals("oauth/v2/accessToken")) {
            String code = q.p("code");
            if (code == null || code.isEmpty() || !"authorization_code".equals(q.p("grant_type"))) {
                return reply(Response.Status.BAD_REQUEST, Req.m("error", "invalid_request"));
            }
            String token = UUID.randomUUID().toString();
            members.put(token, member(code));
            return reply(Response.Status.OK, Req.m("access_token", token, "expires_in", 5184000));
        }
        if (q.method.equals("GET") && path.equals("v2/me")) {
            String token = CloudServer.token(q);
            String id = token == null ? null : members.get(token);
            if (id == null) return reply(Response.Status.UNAUTHORIZED, Req.m("error", "invalid_token"));
            return reply(Response.Status.OK, Req.m("id", id));
        }
        return reply(Response.Status.NOT_FOUND, Req.m("error", "not_found"));
    }

    /** The member a code names: a digest of the code, so the same code gives the same id. */
    private static String member(String code) throws Exception {
        byte[] d = MessageDigest.getInstance("SHA-256").digest(code.getBytes(StandardCharsets.UTF_8));
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 6; i++) id.append(String.format("%02x", d[i]));
        return id.toString();
    }

    private static Response reply(Response.IStatus status, Object body) {
        return NanoWSD.newFixedLengthResponse(status, "application/json", CloudServer.GSON.toJson(body));
    }
}
