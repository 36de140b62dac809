// Stand-in for the e-services' shared steps: service validation (B/ResourceVerifications and
// AU/ResourceVerifications), the one-time code of a change (U/Verifications/{id}) and the
// transactions a done change leaves (U/Transactions/{n}). Other areas use the static helpers:
// validated(call, ...) for a step that needs a validated service session (408 otherwise),
// awaitCode(call, account, completion) for a change that waits for its code, transaction(...) for
// its result.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class ServicesArea implements StubServer.Area {

    /** Runs when the right code comes: applies the change and answers (e.g. 201 to U/Transactions/{n}). */
    public interface Completion {
        Reply complete(Call call) throws Exception;
    }

    /** How long a validated service stays open for its steps (seconds); a test may shorten it. */
    public static volatile int serviceSessionSeconds = 900;

    /** A change that waits for its one-time code. */
    private static final class Verification {
        final String id;
        final Account account;
        final Completion completion;
        long codeExpiresAt;
        int attempts;
        int resends;

        Verification(String id, Account account, Completion completion, long codeExpiresAt) {
            this.id = id;
            this.account = account;
            this.completion = completion;
            this.codeExpiresAt = codeExpiresAt;
        }
    }

    /** The area's records of one server. */
    private static final class Store {
        /** "userId|beneficiary|SERVICE" → end of the service session (seconds); tests end them from their thread. */
        final Map<String, Long> sessions = new ConcurrentHashMap<>();
        final Map<String, Verification> verifications = new HashMap<>();
        /** Transaction number → {userId, transactionNumber, transactionDate, eserviceData}. */
        final Map<String, JsonObject> transactions = new LinkedHashMap<>();
        long nextVerification = 5001;
        long nextTransaction = 700001;
    }

    private static final Map<State, Store> STORES = Collections.synchronizedMap(new WeakHashMap<>());

    private static Store store(State state) {
        return STORES.computeIfAbsent(state, s -> new Store());
    }

    @Override
    public void register(StubServer server) {
        server.on("POST", "U/ResourceVerifications", this::validate);
        server.on("POST", "AU/ResourceVerifications", this::validateAnonymous);
        server.on("POST", "U/Dependents/{dependentId}/ResourceVerifications", this::validate);
        server.on("POST", "U/SponsoredPersons/{sponsoredPersonId}/ResourceVerifications", this::validate);
        server.on("POST", "U/ServiceAuthorizers/{serviceAuthorizersId}/ResourceVerifications", this::validate);
        server.on("POST", "U/ServiceAuthorizers/{serviceAuthorizersId}/SponsoredPersons/{sponsoredPersonId}/ResourceVerifications", this::validate);
        server.on("GET", "U/Verifications/{verificationId}", this::verification);
        server.on("PATCH", "U/Verifications/{verificationId}", this::verify);
        server.on("GET", "U/Transactions/{transactionNumber}", this::transaction);
    }

    // Validation.

    /**
     * Whether the beneficiary of the path may use the service the body names
     * ({evdaraServicesTypeModel}): 204 and a service session for its steps, or 400 with every
     * reason that stops it.
     */
    private Reply validate(Call call) {
        Account account = call.user();
        String service = Json.str(call.json(), "evdaraServicesTypeModel", "");
        if (service.isEmpty()) throw Call.badRequest();
        String beneficiary = beneficiary(call);
        List<JsonObject> reasons = refusals(call, account, beneficiary, service);
        if (!reasons.isEmpty()) {
            JsonArray list = new JsonArray();
            for (JsonObject reason : reasons) {
                JsonObject error = new JsonObject();
                error.add("errorMessage", reason);
                list.add(error);
            }
            JsonObject body = new JsonObject();
            body.add("errorModelList", list);
            return Reply.json(400, body);
        }
        store(call.state).sessions.put(sessionKey(account.id(), beneficiary, service),
                call.state.now() + serviceSessionSeconds);
        return Reply.noContent();
    }

    /** Services open before sign-in: the appointments (APPOINTMENTS_*) only. */
    private Reply validateAnonymous(Call call) {
        call.user();
        String service = Json.str(call.json(), "evdaraServicesTypeModel", "");
        if (service.isEmpty()) throw Call.badRequest();
        if (!service.startsWith("APPOINTMENTS_")) {
            return Reply.error(400, "This service is not available without an account.", "هذه الخدمة غير متاحة بدون حساب.");
        }
        store(call.state).sessions.put(sessionKey("anonymous:" + call.param("userId"), "", service),
                call.state.now() + serviceSessionSeconds);
        return Reply.noContent();
    }

    /**
     * The reasons that stop a service for a person, as LocalizedValueResponse: for the user, a
     * service that is not among the account's "services"; the person's own "refusedServices" of the seed ({"SERVICE": [{"en", "ar"}, ...]}), then what the records decide
     * (an iqama service for a Saudi citizen, a Saudi passport for a non-citizen).
     */
    private static List<JsonObject> refusals(Call call, Account account, String beneficiary, String service) {
        List<JsonObject> reasons = new ArrayList<>();
        // Acting for an authorizer, the authorizer's records decide.
        if (beneficiary.startsWith("ServiceAuthorizers/")) account = AuthorizationsArea.authorizer(call, beneficiary.split("/")[1]);
        JsonObject person = person(account, beneficiary);
        if (person == null) return reasons;
        if (person == account.json && !Json.arr(account.json, "services").contains(new JsonPrimitive(service))) {
            reasons.add(Json.localized("This service is not available to you.", "هذه الخدمة غير متاحة لك."));
            return reasons;
        }
        JsonObject refusedServices = Json.obj(person, "refusedServices");
        JsonArray refused = refusedServices == null ? new JsonArray() : Json.arr(refusedServices, service);
        for (JsonObject r : Json.objects(refused)) {
            reasons.add(Json.localized(Json.str(r, "en"), Json.str(r, "ar", Json.str(r, "en"))));
        }
        boolean citizen = citizen(account, person);
        if (citizen && (service.equals("IQAMA_RENEW") || service.equals("IQAMA_ISSUE"))) {
            reasons.add(Json.localized("Saudi citizens do not hold an iqama.", "المواطنون السعوديون لا يحملون إقامة."));
        }
        if (!citizen && (service.equals("PASSPORT_RENEW") || service.equals("PASSPORT_ISSUE")
                || service.startsWith("PASSPORT_MINOR_"))) {
            reasons.add(Json.localized("Only Saudi citizens can be issued a Saudi passport.",
                    "لا يصدر الجواز السعودي إلا للمواطنين السعوديين."));
        }
        return reasons;
    }

    /** The person of a beneficiary path ("" or "ServiceAuthorizers/{id}" = the account); null when the lists don't hold it. */
    private static JsonObject person(Account account, String beneficiary) {
        if (beneficiary.isEmpty()) return account.json;
        String[] s = beneficiary.split("/");
        String kind = s[s.length - 2], id = s[s.length - 1];
        if (kind.equals("ServiceAuthorizers")) return account.json;
        String list = kind.equals("Dependents") ? "dependents" : kind.equals("SponsoredPersons") ? "sponsorees" : null;
        if (list == null) return null;
        for (JsonObject p : Json.objects(Json.arr(account.json, list))) {
            if (id.equals(Json.str(p, "id"))) return p;
        }
        return null;
    }

    /** The user by userType; a dependent as the user (dependents of citizens are citizens); a sponsoree is not. */
    private static boolean citizen(Account account, JsonObject person) {
        boolean userIsCitizen = "CITIZEN".equals(Json.str(account.json, "userType"));
        if (person == account.json) return userIsCitizen;
        for (JsonObject d : Json.objects(Json.arr(account.json, "dependents"))) {
            if (d == person) return userIsCitizen;
        }
        return false;
    }

    /**
     * The beneficiary part of a path under User/{userId}: "" for the user, else e.g.
     * "Dependents/7", "SponsoredPersons/9" or "ServiceAuthorizers/3/SponsoredPersons/9".
     */
    public static String beneficiary(Call call) {
        String[] s = call.path.split("/");
        StringBuilder b = new StringBuilder();
        for (int i = 0; i + 1 < s.length; i++) {
            if (s[i].equals("Dependents") || s[i].equals("SponsoredPersons") || s[i].equals("ServiceAuthorizers")) {
                if (b.length() > 0) b.append('/');
                b.append(s[i]).append('/').append(s[i + 1]);
                i++;
            }
        }
        return b.toString();
    }

    private static String sessionKey(String userId, String beneficiary, String service) {
        return userId + "|" + beneficiary + "|" + service;
    }

    /**
     * For a step of a service: 408 unless one of the services was validated for the path's
     * beneficiary within serviceSessionSeconds (the app then validates again and retries once).
     */
    public static void validated(Call call, Account account, String... services) {
        Store store = store(call.state);
        String beneficiary = beneficiary(call);
        for (String service : services) {
            Long end = store.sessions.get(sessionKey(account.id(), beneficiary, service));
            if (end != null && end > call.state.now()) return;
        }
        // Retry-After keeps OkHttp from repeating the request by itself: the app validates again first.
        Reply.Failure timeout = Reply.fail(408, "Your time for this service has ended. Start it again.",
                "انتهى وقت هذه الخدمة. ابدأها من جديد.");
        timeout.reply.header("Retry-After", "1");
        throw timeout;
    }

    /** Ends every open service session of the server (a test's way to let the next step get 408). */
    public static void endServiceSessions(State state) {
        store(state).sessions.clear();
    }

    // One-time codes.

    /**
     * A change that waits for the account's one-time code: 202 with Location
     * …/User/{userId}/Verifications/{id}. The completion runs when PATCH brings the right code.
     */
    public static Reply awaitCode(Call call, Account account, Completion completion) {
        Store store = store(call.state);
        String id = String.valueOf(store.nextVerification++);
        store.verifications.put(id, new Verification(id, account, completion, call.state.now() + codeSeconds(call.state)));
        return Reply.accepted(userPath(account) + "/Verifications/" + id);
    }

    private static int codeSeconds(State state) {
        return state.configurationInt("OTP_TTL", "VERIFICATIONS", state.otpTtlSeconds);
    }

    /** VerificationResponse: an OTP sent to the masked mobile number; refresh=true sends a new code. */
    private Reply verification(Call call) {
        Account account = call.user();
        Verification v = pending(call, account);
        if ("true".equals(call.query("refresh"))) {
            Reply refused = resend(call.state, v);
            if (refused != null) return refused;
        }
        JsonObject otp = new JsonObject();
        otp.addProperty("userId", account.id());
        otp.add("fullName", People.fullName(account.json));
        otp.addProperty("mobileNumber", account.maskedMobileNumber());
        JsonObject body = new JsonObject();
        body.addProperty("verificationType", "OTP");
        body.add("otpModel", otp);
        return Reply.ok(body);
    }

    /**
     * {otpValue, refreshOtp}: the right code runs the change and answers with its reply; a wrong
     * one 400; past OTP_MAX_ATTEMPTS 429; an expired one 400; refreshOtp=true a new code (204).
     */
    private Reply verify(Call call) throws Exception {
        Account account = call.user();
        Verification v = pending(call, account);
        JsonObject body = call.json();
        State state = call.state;
        if (Json.bool(body, "refreshOtp", false)) {
            Reply refused = resend(state, v);
            return refused != null ? refused : Reply.noContent();
        }
        if (v.attempts >= state.configurationInt("OTP_MAX_ATTEMPTS", "VERIFICATIONS", 3)) {
            return Reply.error(429, "You entered a wrong code too many times. Ask for a new code.",
                    "أدخلت رمزا خاطئا مرات كثيرة. اطلب رمزا جديدا.");
        }
        if (v.codeExpiresAt <= state.now()) {
            return Reply.error(400, "The verification code has expired. Ask for a new code.",
                    "انتهت صلاحية رمز التحقق. اطلب رمزا جديدا.");
        }
        if (!account.otp().equals(Json.str(body, "otpValue", "").trim())) {
            v.attempts++;
            return Reply.error(400, "The verification code is not correct.", "رمز التحقق غير صحيح.");
        }
        store(state).verifications.remove(v.id);
        return v.completion.complete(call);
    }

    /** A new code: new time window and attempts; null, or 429 past OTP_MAX_RESEND_ATTEMPTS. */
    private static Reply resend(State state, Verification v) {
        if (v.resends >= state.configurationInt("OTP_MAX_RESEND_ATTEMPTS", "VERIFICATIONS", 3)) {
            return Reply.error(429, "You asked for a new code too many times. Start the service again later.",
                    "طلبت رمزا جديدا مرات كثيرة. ابدأ الخدمة لاحقا.");
        }
        v.resends++;
        v.attempts = 0;
        v.codeExpiresAt = state.now() + codeSeconds(state);
        return null;
    }

    private static Verification pending(Call call, Account account) {
        Verification v = store(call.state).verifications.get(call.param("verificationId"));
        if (v == null || v.account != account) {
            throw Reply.fail(404, "This request has ended. Start the service again.", "انتهى هذا الطلب. ابدأ الخدمة من جديد.");
        }
        return v;
    }

    // Transactions.

    /**
     * Records a done change of the account (eserviceData as EserviceDataResponse: {"iqama": …},
     * {"passport": …}, {"visa": …}, ...) and returns its transaction number.
     */
    public static String transaction(Call call, Account account, JsonObject eserviceData) {
        Store store = store(call.state);
        String number = String.valueOf(store.nextTransaction++);
        JsonObject t = new JsonObject();
        t.addProperty("userId", account.id());
        t.addProperty("transactionNumber", number);
        t.addProperty("transactionDate", Json.gregorian(call.state.nowDateTime().withNano(0)));
        t.add("eserviceData", eserviceData);
        store.transactions.put(number, t);
        return number;
    }

    /** 201 with Location …/User/{userId}/Transactions/{n} of a new transaction. */
    public static Reply createdTransaction(Call call, Account account, JsonObject eserviceData) {
        return Reply.created(userPath(account) + "/Transactions/" + transaction(call, account, eserviceData));
    }

    /** A recorded transaction (for tests): null when unknown. */
    public static JsonObject transactionRecord(State state, String number) {
        return store(state).transactions.get(number);
    }

    /** The transactions of an account, oldest first (for tests). */
    public static List<JsonObject> transactionsOf(State state, String userId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : store(state).transactions.values()) {
            if (userId.equals(Json.str(t, "userId"))) list.add(t);
        }
        return list;
    }

    /** TransactionResponse {eserviceData, transactionDate, transactionNumber}; 404 for another user's. */
    private Reply transaction(Call call) {
        Account account = call.user();
        JsonObject t = store(call.state).transactions.get(call.param("transactionNumber"));
        if (t == null || !account.id().equals(Json.str(t, "userId"))) {
            throw Reply.fail(404, "This transaction was not found.", "لم يتم العثور على هذه المعاملة.");
        }
        JsonObject body = new JsonObject();
        body.add("eserviceData", t.get("eserviceData"));
        body.add("transactionDate", t.get("transactionDate"));
        body.add("transactionNumber", t.get("transactionNumber"));
        return Reply.ok(body);
    }

    /** "evdara/individual/eservices/api/v3/User/{userId}" of the account. */
    public static String userPath(Account account) {
        return StubServer.EV + "/User/" + account.id();
    }
}
