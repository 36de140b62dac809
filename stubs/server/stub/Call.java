// Stand-in for the app's servers: one request as the handlers see it (path parameters, query,
// headers, JSON body) with the checks most paths share (bearer token, user id, client session).
package stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class Call {
    public final State state;
    public final String method;
    /** The path without leading slash, e.g. "evdara/common/account-management/api/v3/UserSessions". */
    public final String path;
    private final Map<String, String> params;
    private final Map<String, String> query;
    private final Headers headers;
    private final byte[] body;

    Call(State state, String method, String path, Map<String, String> params, Map<String, String> query,
         Headers headers, byte[] body) {
        this.state = state;
        this.method = method;
        this.path = path;
        this.params = params;
        this.query = query;
        this.headers = headers;
        this.body = body;
    }

    /** A {name} path parameter. */
    public String param(String name) {
        return params.get(name);
    }

    /** A query parameter, or null. */
    public String query(String name) {
        return query.get(name);
    }

    /** A query parameter the path cannot do without: 400 when missing. */
    public String requiredQuery(String name) {
        String v = query.get(name);
        if (v == null || v.isEmpty()) throw badRequest();
        return v;
    }

    public String header(String name) {
        return headers.getFirst(name);
    }

    /** True when the app asks for Arabic (Accept-Language ar-SA); English otherwise. */
    public boolean arabic() {
        String language = header("Accept-Language");
        return language != null && language.startsWith("ar");
    }

    /**
     * A display text of the seed: either a plain string or {"en": ..., "ar": ...}, of which the
     * language the app asks for is taken. Null when absent.
     */
    public String text(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) return null;
        if (!e.isJsonObject()) return e.getAsString();
        return Json.str(e.getAsJsonObject(), arabic() ? "ar" : "en");
    }

    /** The JSON object sent as body: 400 when absent or malformed. */
    public JsonObject json() {
        try {
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (e.isJsonObject()) return e.getAsJsonObject();
        } catch (RuntimeException ignored) {
            // answered below
        }
        throw badRequest();
    }

    /** The signed-in account of the Authorization: Bearer token: 401 when missing, unknown or expired. */
    public Account account() {
        return session().account;
    }

    private State.UserSession session() {
        String auth = header("Authorization");
        String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
        State.UserSession session = state.sessionOfAccessToken(token);
        if (session == null) {
            throw Reply.fail(401, "Your session has ended. Sign in again.", "انتهت جلستك. سجّل الدخول مرة أخرى.");
        }
        return session;
    }

    /**
     * As account(), and the {userId} of the path must be that account's: 403 otherwise. An anonymous
     * session reaches the AnonymousUser/{userId} paths alone, and only they: 401 otherwise.
     */
    public Account user() {
        State.UserSession session = session();
        if (session.anonymous != path.contains("/AnonymousUser/")) {
            throw Reply.fail(401, "Your session has ended. Start again.", "انتهت جلستك. ابدأ من جديد.");
        }
        Account account = session.account;
        if (!account.id().equals(param("userId"))) {
            throw Reply.fail(403, "You are not allowed to do this.", "غير مسموح لك بهذا الإجراء.");
        }
        return account;
    }

    /** The client session of the refreshToken header (before sign-in): 403 when missing, unknown or expired. */
    State.ClientSession clientSession() {
        State.ClientSession s = state.clientSessions.get(header("refreshToken"));
        if (s == null || s.expiresAt <= state.now()) {
            throw Reply.fail(403, "Your session has ended. Start again.", "انتهت جلستك. ابدأ من جديد.");
        }
        return s;
    }

    public static Reply.Failure badRequest() {
        return Reply.fail(400, "The request is not valid.", "الطلب غير صالح.");
    }
}
