// Stand-in for the app's servers: makes the JWT-shaped tokens the app decodes (claims data, iat, exp).
package stub;

import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Base64;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The app reads only the payload: exp - iat is the token's lifetime (JwtDetails). The server looks
 * tokens up in its State; the HMAC signature just makes each one well formed and unguessable.
 */
final class Tokens {
    private static final Base64.Encoder B64 = Base64.getUrlEncoder().withoutPadding();
    private final SecureRandom random = new SecureRandom();
    private final byte[] key = new byte[32];

    Tokens() {
        random.nextBytes(key);
    }

    /** A random id, e.g. for a captcha, a device or a session. */
    String id() {
        byte[] b = new byte[12];
        random.nextBytes(b);
        return B64.encodeToString(b);
    }

    String make(String kind, long issuedAt, long expiresAt) {
        JsonObject header = new JsonObject();
        header.addProperty("alg", "HS256");
        header.addProperty("typ", "JWT");
        JsonObject claims = new JsonObject();
        claims.addProperty("data", kind + ":" + id());
        claims.addProperty("iat", issuedAt);
        claims.addProperty("exp", expiresAt);
        String unsigned = part(header) + "." + part(claims);
        return unsigned + "." + B64.encodeToString(sign(unsigned));
    }

    private static String part(JsonObject o) {
        return B64.encodeToString(Json.GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private byte[] sign(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
