// Stand-in for the app's servers: one answer of the stand-in server (status, headers, body).
package stub;

import com.google.gson.JsonElement;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Reply {

    /** Thrown by a handler to answer at once, e.g. with 401 for a missing bearer token. */
    public static final class Failure extends RuntimeException {
        private static final long serialVersionUID = 1L;
        public final Reply reply;

        public Failure(Reply reply) {
            super("HTTP " + reply.status, null, false, false);
            this.reply = reply;
        }
    }

    public final int status;
    public final Map<String, String> headers = new LinkedHashMap<>();
    byte[] body;
    String contentType = "application/json; charset=utf-8";

    private Reply(int status) {
        this.status = status;
    }

    public static Reply json(int status, JsonElement body) {
        Reply r = new Reply(status);
        r.body = Json.GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        return r;
    }

    public static Reply ok(JsonElement body) {
        return json(200, body);
    }

    /** 204: nothing to return (an empty list, a done delete or update). */
    public static Reply noContent() {
        return new Reply(204);
    }

    /** 201 with Location "/" + path; the app reads the last segment of it. */
    public static Reply created(String path) {
        return withLocation(201, path);
    }

    /** 202 with Location "/" + path, e.g. a step that waits for a one-time code. */
    public static Reply accepted(String path) {
        return withLocation(202, path);
    }

    public static Reply withLocation(int status, String path) {
        Reply r = new Reply(status);
        r.headers.put("Location", "/" + path);
        return r;
    }

    public static Reply bytes(int status, String contentType, byte[] data) {
        Reply r = new Reply(status);
        r.body = data;
        r.contentType = contentType;
        return r;
    }

    /** An error with the body the app parses: {"errorModelList":[{"errorMessage":{"en_US","ar_SA"}}]}. */
    public static Reply error(int status, String english, String arabic) {
        return json(status, Json.errorBody(english, arabic));
    }

    public static Failure fail(int status, String english, String arabic) {
        return new Failure(error(status, english, arabic));
    }

    public Reply header(String name, String value) {
        headers.put(name, value);
        return this;
    }
}
