// Stand-in for the app's servers: account management (AM), i.e. client sessions, captcha,
// sign-in with ID, password and captcha, the one-time code, tokens and sign-out.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.List;

/**
 * The sign-in path the app walks (AccountRemoteImpl, API version v3):
 * GET ClientSessions → GET System/Configurations and GET Captcha (header refreshToken = client
 * session) → POST UserSessions (201, Location …/UserSessions/{otpToken}) → GET User (masked
 * mobile) → PATCH UserSessions {otpValue} (201, Location …/UserSessions/{refreshToken}) →
 * GET UserSessions (header refreshToken) → access and refresh tokens; DELETE UserSessions signs out.
 */
final class AccountArea implements StubServer.Area {

    private static final List<String> VERSIONS = List.of("v1", "v2", "v3");
    private static final List<String> SESSION_TYPES = List.of("USER_SESSION", "ANONYMOUS_USER_SESSION");

    @Override
    public void register(StubServer server) {
        server.on("GET", "AM/ClientSessions", this::createClientSession);
        server.on("GET", "AM/System/Configurations", this::configurations);
        server.on("GET", "AM/Captcha", this::captcha);
        server.on("POST", "AM/UserSessions", this::signIn);
        server.on("GET", "AM/User", this::mobileNumber);
        server.on("PATCH", "AM/UserSessions", this::oneTimeCode);
        server.on("GET", "AM/UserSessions", this::tokens);
        server.on("DELETE", "AM/UserSessions", this::signOut);
    }

    private static void checkVersion(Call call) {
        if (!VERSIONS.contains(call.param("version"))) {
            throw Reply.fail(404, "The requested item was not found.", "لم يتم العثور على العنصر المطلوب.");
        }
    }

    private static String userSessionsPath(Call call) {
        return "evdara/common/account-management/api/" + call.param("version") + "/UserSessions/";
    }

    private Reply createClientSession(Call call) {
        checkVersion(call);
        JsonObject body = new JsonObject();
        body.addProperty("refreshToken", call.state.newClientSession().token);
        return Reply.ok(body);
    }

    private Reply configurations(Call call) {
        checkVersion(call);
        call.clientSession();
        return configurationList(call.state.accountConfigurations, call.query("configurationTypeFilter"));
    }

    /** ConfigurationListResponse of the entries whose type is the filter (ALL or none = every entry). */
    static Reply configurationList(List<JsonObject> entries, String filter) {
        JsonArray list = new JsonArray();
        for (JsonObject c : entries) {
            if (filter == null || filter.equals("ALL") || filter.equals(Json.str(c, "configurationTypeModel"))) list.add(c);
        }
        JsonObject body = new JsonObject();
        body.add("configurationSummaryModelList", list);
        return Reply.ok(body);
    }

    private Reply captcha(Call call) {
        checkVersion(call);
        State.ClientSession session = call.clientSession();
        if (!SESSION_TYPES.contains(call.requiredQuery("sessionType"))) throw Call.badRequest();
        if (!call.state.captchaRequired) {
            return Reply.error(404, "No image code is needed.", "لا حاجة إلى رمز الصورة.");
        }
        // A new captcha replaces the ones shown before.
        session.captchas.clear();
        String id = call.state.tokens.id();
        String text = call.state.newCaptchaText();
        session.captchas.put(id, text);
        JsonObject body = new JsonObject();
        body.addProperty("captchaId", id);
        body.addProperty("imageData", Images.dataUri(Images.captcha(text, id.hashCode())));
        return Reply.ok(body);
    }

    private Reply signIn(Call call) {
        checkVersion(call);
        State.ClientSession session = call.clientSession();
        JsonObject body = call.json();
        String username = Json.str(body, "username", "").trim();
        String password = Json.str(body, "password", "");
        if (username.isEmpty() || password.isEmpty()) throw Call.badRequest();

        if (call.state.captchaRequired) {
            String captchaId = Json.str(body, "captchaId");
            String value = Json.str(body, "captchaValue", "").trim();
            if (captchaId == null || value.isEmpty()) {
                return Reply.error(400, "Enter the code shown in the image.", "أدخل الرمز الظاهر في الصورة.");
            }
            // Each captcha serves one attempt.
            String expected = session.captchas.remove(captchaId);
            if (expected == null) {
                return Reply.error(400, "The image code has expired. Use the new image.", "انتهت صلاحية رمز الصورة. استخدم الصورة الجديدة.");
            }
            if (!expected.equalsIgnoreCase(value)) {
                return Reply.error(400, "The image code is not correct.", "رمز الصورة غير صحيح.");
            }
        }

        Account account = call.state.accountBySignInName(username);
        if (account == null || !account.password().equals(password)) {
            return Reply.error(400, "The ID or the password is not correct.", "رقم الهوية أو كلمة المرور غير صحيحة.");
        }
        // An app that asks for an individual API version other than v3 must be updated.
        for (JsonObject v : Json.objects(Json.arr(body, "apiVersionModelList"))) {
            if ("IndividualEservicesApi".equals(Json.str(v, "api")) && !"v3".equals(Json.str(v, "version"))) {
                throw Reply.fail(510, "A new version of the app is available. Update it to continue.",
                        "يتوفر إصدار جديد من التطبيق. حدّث التطبيق للمتابعة.");
            }
        }
        State.LoginSession login = call.state.newLoginSession(account);
        return Reply.created(userSessionsPath(call) + login.otpToken);
    }

    /** The sign-in waiting for its code, from the token header: 401 when unknown. */
    private static State.LoginSession loginSession(Call call) {
        State.LoginSession login = call.state.loginSessions.get(call.header("token"));
        if (login == null) {
            throw Reply.fail(401, "Your sign-in has ended. Sign in again.", "انتهت عملية تسجيل الدخول. سجّل الدخول مرة أخرى.");
        }
        return login;
    }

    private Reply mobileNumber(Call call) {
        checkVersion(call);
        call.clientSession();
        JsonObject body = new JsonObject();
        body.addProperty("mobileNumber", loginSession(call).account.maskedMobileNumber());
        return Reply.ok(body);
    }

    private Reply oneTimeCode(Call call) {
        checkVersion(call);
        call.clientSession();
        State.LoginSession login = loginSession(call);
        JsonObject body = call.json();
        State state = call.state;

        if (Json.bool(body, "refreshOtp", false)) {
            if (login.resends >= state.configurationInt("OTP_MAX_RESEND_ATTEMPTS", "USERSESSIONS", 3)) {
                return Reply.error(429, "You asked for a new code too many times. Sign in again later.",
                        "طلبت رمزا جديدا مرات كثيرة. سجّل الدخول لاحقا.");
            }
            // The code is sent again: a new time window and new attempts.
            login.resends++;
            login.attempts = 0;
            login.codeExpiresAt = state.now() + state.otpTtlSeconds;
            return Reply.noContent();
        }

        if (login.attempts >= state.configurationInt("OTP_MAX_ATTEMPTS", "USERSESSIONS", 3)) {
            return Reply.error(429, "You entered a wrong code too many times. Ask for a new code.",
                    "أدخلت رمزا خاطئا مرات كثيرة. اطلب رمزا جديدا.");
        }
        if (login.codeExpiresAt <= state.now()) {
            return Reply.error(400, "The verification code has expired. Ask for a new code.",
                    "انتهت صلاحية رمز التحقق. اطلب رمزا جديدا.");
        }
        if (!login.account.otp().equals(Json.str(body, "otpValue", "").trim())) {
            login.attempts++;
            return Reply.error(400, "The verification code is not correct.", "رمز التحقق غير صحيح.");
        }
        state.loginSessions.remove(login.otpToken);
        State.UserSession session = state.newUserSession(login.account);
        return Reply.created(userSessionsPath(call) + state.issueRefreshToken(session));
    }

    private Reply tokens(Call call) {
        checkVersion(call);
        State.UserSession session = userSession(call);
        JsonObject body = new JsonObject();
        body.addProperty("accessToken", call.state.issueAccessToken(session));
        body.addProperty("refreshToken", call.state.issueRefreshToken(session));
        return Reply.ok(body);
    }

    private Reply signOut(Call call) {
        checkVersion(call);
        call.state.end(userSession(call));
        return Reply.noContent();
    }

    /** The signed-in session of the refreshToken header: 401 when unknown, expired or ended. */
    private static State.UserSession userSession(Call call) {
        State.UserSession session = call.state.sessionOfRefreshToken(call.header("refreshToken"));
        if (session == null) {
            throw Reply.fail(401, "Your session has ended. Sign in again.", "انتهت جلستك. سجّل الدخول مرة أخرى.");
        }
        return session;
    }
}
