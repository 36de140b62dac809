// Stand-in for the app's servers: the in-memory state every area shares (accounts from the seed,
// sessions and tokens, configurations, switches that tests set).
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.Clock;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class State {

    // Switches and settings (system.json gives the starting values; tests may change them).

    /** The clock every expiry reads; a test may set a fixed or offset clock. */
    public volatile Clock clock = Clock.systemDefaultZone();
    /** Print each request to stdout (main() turns it on). */
    public volatile boolean log;
    /** When false, GET Captcha answers 404 and sign-in needs no captcha. */
    public volatile boolean captchaRequired;
    /** The text every new captcha shows; null = four random digits. */
    public volatile String captchaValue;
    /** A ClientAppVersion header lower than this gets 510 (forced update) on every path; null = no check. */
    public volatile String minimumAppVersion;
    public volatile int clientSessionSeconds;
    public volatile int otpTtlSeconds;
    public volatile int accessTokenSeconds;
    public volatile int refreshTokenSeconds;
    /** Documents that expire within this many days are "expiring soon" on the dashboard. */
    public volatile int expiringSoonDays;

    /** Configuration lists: AM/System/Configurations and X/System/Configurations. */
    public final List<JsonObject> accountConfigurations = new ArrayList<>();
    public final List<JsonObject> individualConfigurations = new ArrayList<>();

    /** The documents each appointment service asks for, by service id: {"PS-1": [{"en", "ar"}, ...]}. */
    public final JsonObject appointmentDocuments;

    /** The texts of the More information and terms screens (TC_TEXT lookups), by service type and code: {"IQAMA_RENEW": {"TC": {"en", "ar"}}}. */
    public final JsonObject moreInformationTexts;

    /** The seed's accounts by user id, in seed order; areas read and change their JSON. */
    public final Map<String, Account> accounts = new LinkedHashMap<>();

    /** Every answered request, "METHOD /path -> status", for tests to check. */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    /** Extra dashboard timeline entries that later areas contribute (appointments, pending cases, ...). */
    public final List<DashboardArea.TimelineSource> timelineSources = new ArrayList<>();

    final Tokens tokens = new Tokens();
    private final Random random = new Random();

    // Sessions, by token.
    final Map<String, ClientSession> clientSessions = new HashMap<>();
    final Map<String, LoginSession> loginSessions = new HashMap<>();
    // Concurrent: tests count the sessions (activeSessions) while the server thread changes them.
    final Map<String, UserSession> refreshTokens = new ConcurrentHashMap<>();
    final Map<String, UserSession> accessTokens = new HashMap<>();

    /** A client session (before sign-in): holds the captchas shown to that client. */
    static final class ClientSession {
        final String token;
        final long expiresAt;
        /** Captcha id → the text it shows. */
        final Map<String, String> captchas = new HashMap<>();

        ClientSession(String token, long expiresAt) {
            this.token = token;
            this.expiresAt = expiresAt;
        }
    }

    /** A sign-in that passed ID, password and captcha and now waits for the one-time code. */
    static final class LoginSession {
        final String otpToken;
        final Account account;
        long codeExpiresAt;
        int attempts;
        int resends;

        LoginSession(String otpToken, Account account, long codeExpiresAt) {
            this.otpToken = otpToken;
            this.account = account;
            this.codeExpiresAt = codeExpiresAt;
        }
    }

    /** A signed-in user: its access and refresh tokens, each with its expiry. */
    static final class UserSession {
        final Account account;
        /** Opened by AM/AnonymousUserSessions: reaches the AnonymousUser/{userId} paths alone (Call.user). */
        boolean anonymous;
        final Map<String, Long> access = new HashMap<>();
        final Map<String, Long> refresh = new ConcurrentHashMap<>();

        UserSession(Account account) {
            this.account = account;
        }
    }

    State(Seed seed) {
        JsonObject s = seed.system;
        captchaRequired = Json.bool(s, "captchaRequired", true);
        captchaValue = Json.str(s, "captchaValue");
        minimumAppVersion = Json.str(s, "minimumAppVersion");
        clientSessionSeconds = Json.integer(s, "clientSessionSeconds", 1800);
        otpTtlSeconds = Json.integer(s, "otpTtlSeconds", 120);
        accessTokenSeconds = Json.integer(s, "accessTokenSeconds", 900);
        refreshTokenSeconds = Json.integer(s, "refreshTokenSeconds", 1800);
        expiringSoonDays = Json.integer(s, "expiringSoonDays", 90);
        appointmentDocuments = Json.obj(s, "appointmentDocuments");
        moreInformationTexts = Json.obj(s, "moreInformationTexts");
        JsonObject configurations = Json.obj(s, "configurations");
        addConfigurations(Json.obj(configurations, "accountManagement"), accountConfigurations);
        addConfigurations(Json.obj(configurations, "individual"), individualConfigurations);
        for (JsonObject a : Json.objects(Json.arr(seed.accounts, "accounts"))) {
            Account account = new Account(a);
            accounts.put(account.id(), account);
        }
    }

    /** The seed writes {"TYPE": {"NAME": "value", ...}, ...}; the app reads ConfigurationResponse entries. */
    private static void addConfigurations(JsonObject byType, List<JsonObject> into) {
        if (byType == null) return;
        for (String type : byType.keySet()) {
            JsonObject values = byType.getAsJsonObject(type);
            for (String name : values.keySet()) {
                JsonObject c = new JsonObject();
                c.addProperty("configurationName", name);
                c.addProperty("configurationValue", values.get(name).getAsString());
                c.addProperty("configurationTypeModel", type);
                into.add(c);
            }
        }
    }

    // Time and dates.

    public long now() {
        return clock.millis() / 1000;
    }

    public LocalDate today() {
        return LocalDate.now(clock);
    }

    public LocalDateTime nowDateTime() {
        return LocalDateTime.now(clock);
    }

    private static final Pattern RELATIVE = Pattern.compile("today(?:([+-]\\d+)([dmy]?))?");

    /**
     * A seed date: "yyyy-MM-dd", or relative to today so the seed stays current: "today",
     * "today+30" (days), "today-2m" (months), "today+5y" (years). Null for null or "".
     */
    public LocalDate date(String text) {
        if (text == null || text.isEmpty()) return null;
        Matcher m = RELATIVE.matcher(text);
        if (!m.matches()) return LocalDate.parse(text);
        if (m.group(1) == null) return today();
        long n = Long.parseLong(m.group(1));
        switch (m.group(2)) {
            case "m": return today().plusMonths(n);
            case "y": return today().plusYears(n);
            default: return today().plusDays(n);
        }
    }

    /** The seed date under key of a JSON object, as a DualDateResponse (null when absent). */
    public JsonObject dualDate(JsonObject o, String key) {
        return Json.dualDate(date(Json.str(o, key)));
    }

    /** A configuration value from either list (name and type as the app keys them), or fallback. */
    public String configuration(String name, String type, String fallback) {
        for (List<JsonObject> list : List.of(individualConfigurations, accountConfigurations)) {
            for (JsonObject c : list) {
                if (name.equals(Json.str(c, "configurationName")) && type.equals(Json.str(c, "configurationTypeModel"))) {
                    return Json.str(c, "configurationValue");
                }
            }
        }
        return fallback;
    }

    public int configurationInt(String name, String type, int fallback) {
        return Integer.parseInt(configuration(name, type, String.valueOf(fallback)));
    }

    // Accounts and sign-in.

    /** The account whose username or user id is the given sign-in name. */
    public Account accountBySignInName(String name) {
        for (Account a : accounts.values()) {
            if (a.id().equals(name) || name.equals(a.username())) return a;
        }
        return null;
    }

    String newCaptchaText() {
        return captchaValue != null ? captchaValue : String.format("%04d", random.nextInt(10000));
    }

    ClientSession newClientSession() {
        long now = now();
        ClientSession s = new ClientSession(tokens.make("client", now, now + clientSessionSeconds), now + clientSessionSeconds);
        clientSessions.put(s.token, s);
        return s;
    }

    LoginSession newLoginSession(Account account) {
        long now = now();
        LoginSession s = new LoginSession(tokens.make("otp", now, now + otpTtlSeconds), account, now + otpTtlSeconds);
        loginSessions.put(s.otpToken, s);
        return s;
    }

    UserSession newUserSession(Account account) {
        return new UserSession(account);
    }

    /** Adds a new refresh token to the session and returns it. */
    String issueRefreshToken(UserSession session) {
        long now = now();
        String token = tokens.make("refresh", now, now + refreshTokenSeconds);
        session.refresh.put(token, now + refreshTokenSeconds);
        refreshTokens.put(token, session);
        return token;
    }

    String issueAccessToken(UserSession session) {
        long now = now();
        String token = tokens.make("access", now, now + accessTokenSeconds);
        session.access.put(token, now + accessTokenSeconds);
        accessTokens.put(token, session);
        return token;
    }

    /** The session of a refresh token that is known and not expired, else null. */
    UserSession sessionOfRefreshToken(String token) {
        UserSession s = token == null ? null : refreshTokens.get(token);
        return s != null && s.refresh.get(token) > now() ? s : null;
    }

    UserSession sessionOfAccessToken(String token) {
        UserSession s = token == null ? null : accessTokens.get(token);
        return s != null && s.access.get(token) > now() ? s : null;
    }

    /** Ends a session: none of its tokens works afterwards. */
    void end(UserSession session) {
        session.access.keySet().forEach(accessTokens::remove);
        session.refresh.keySet().forEach(refreshTokens::remove);
        session.access.clear();
        session.refresh.clear();
    }

    /** The number of signed-in sessions an account has (tests check sign-out with it). */
    public int activeSessions(String userId) {
        return (int) refreshTokens.values().stream().distinct()
                .filter(s -> s.account.id().equals(userId))
                .filter(s -> s.refresh.values().stream().anyMatch(exp -> exp > now()))
                .count();
    }

    /** The text a captcha shows, for tests that read it instead of the image; null if unknown. */
    public String expectedCaptcha(String captchaId) {
        for (ClientSession s : clientSessions.values()) {
            String v = s.captchas.get(captchaId);
            if (v != null) return v;
        }
        return null;
    }

    // Requests.

    void record(String line) {
        requests.add(line);
        if (log) System.out.println(line);
    }

    /** 510 when the app is older than minimumAppVersion. */
    void checkAppVersion(Call call) {
        String minimum = minimumAppVersion;
        if (minimum == null) return;
        String version = call.header("ClientAppVersion");
        if (version == null || compareVersions(version, minimum) < 0) {
            throw Reply.fail(510, "A new version of the app is available. Update it to continue.",
                    "يتوفر إصدار جديد من التطبيق. حدّث التطبيق للمتابعة.");
        }
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parseOrZero(x[i]) : 0, q = i < y.length ? parseOrZero(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static int parseOrZero(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D.*", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The persons reachable from an account: the user, dependents and sponsorees. */
    public List<JsonObject> people(Account account) {
        List<JsonObject> list = new ArrayList<>();
        list.add(account.json);
        for (String key : List.of("dependents", "sponsorees")) {
            JsonArray a = Json.arr(account.json, key);
            for (JsonObject p : Json.objects(a)) list.add(p);
        }
        return list;
    }
}
