// Stand-in for the app's servers: exit re-entry and final exit visas (quote, issue, extend, cancel,
// details and PDF) of the user, a dependent, a sponsored person or an authorizer's, and the visit
// visas of the user's visitors (list, details, extension).
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.HashMap;
import java.util.Map;

final class VisasArea implements StubServer.Area {

    /** The key of a person's exit visa in the seed and the state (UserArea shows the user's). */
    static final String VISA = "visa";
    /** The longest exit re-entry visa, in days. */
    static final int MAX_DAYS = 365;
    /** The days a visit visa extension adds. */
    static final int VISIT_EXTENSION_DAYS = 90;

    /** The beneficiary prefixes (B) under which the visa paths stand. */
    private static final String[] PREFIXES = {
        "U", "U/Dependents/{personId}", "U/SponsoredPersons/{personId}",
        "U/ServiceAuthorizers/{authorizerId}", "U/ServiceAuthorizers/{authorizerId}/SponsoredPersons/{personId}"
    };

    /** Quotes by preInfoId: the visa asked for and its fee. */
    private final Map<String, JsonObject> quotes = new HashMap<>();
    private int nextQuote = 1;
    /** Visit visa extensions by id: the account and the visitor's border number. */
    private final Map<String, Object[]> extensions = new HashMap<>();

    @Override
    public void register(StubServer server) {
        for (String b : PREFIXES) {
            server.on("POST", b + "/Visas/PreInfo", this::quote);
            server.on("GET", b + "/Visas/PreInfo/{preInfoId}", this::quoteAmount);
            server.on("POST", b + "/Visas", this::issue);
            server.on("PATCH", b + "/Visas", this::extend);
            server.on("DELETE", b + "/Visas", this::cancel);
            server.on("GET", b + "/Visas", this::visa);
        }
        server.on("GET", "U/VisitVisas", this::visitVisas);
        server.on("GET", "U/SponsoredPersons/{borderId}/VisitVisas", this::visitVisa);
        server.on("PATCH", "U/SponsoredPersons/{borderId}/VisitVisas", this::extendVisitVisa);
        server.on("GET", "EV/VisitVisaExtensions/{extensionId}", this::visitVisaExtension);
    }

    // The beneficiary.

    /** The person the path names: the user, the authorizer, or a dependent or sponsoree of either. */
    private static JsonObject beneficiary(Call call) {
        Account account = call.user();
        String authorizerId = call.param("authorizerId");
        Account owner = authorizerId == null ? account : AuthorizationsArea.authorizer(call, authorizerId);
        String personId = call.param("personId");
        if (personId == null) return owner.json;
        String list = call.path.contains("/Dependents/") ? "dependents" : "sponsorees";
        for (JsonObject p : Json.objects(Json.arr(owner.json, list))) {
            if (personId.equals(Json.str(p, "id"))) return p;
        }
        throw Reply.fail(404, "This person was not found.", "لم يتم العثور على هذا الشخص.");
    }

    /** Citizens hold no exit visas: 409 for a citizen user or a citizen's dependent. */
    private static void requireResident(Call call, JsonObject person) {
        Account account = call.user();
        boolean citizen = person == account.json ? "CITIZEN".equals(Json.str(person, "userType"))
                : call.path.contains("/Dependents/") && "CITIZEN".equals(Json.str(account.json, "userType"));
        if (citizen) throw Reply.fail(409, "Citizens do not need an exit visa.", "لا يحتاج المواطن إلى تأشيرة خروج.");
    }

    // Exit re-entry and final exit visas.

    /**
     * The visa a VisaBodyRequest asks for: {visaResident: {visaClass, duration | returnBeforeDate}}
     * or {visaPendingResident: {...}} (a final exit for a worker without an iqama). 400 for an unknown
     * class, a duration outside 1..MAX_DAYS or a return date that is not after today.
     */
    private static JsonObject requested(Call call) {
        JsonObject body = call.json();
        JsonObject v = Json.obj(body, "visaResident");
        JsonObject visa = new JsonObject();
        if (v == null) {
            JsonObject worker = Json.obj(body, "visaPendingResident");
            if (worker == null || Json.str(worker, "birthCountryId") == null || Json.str(worker, "firstNameTranslated") == null) {
                throw Call.badRequest();
            }
            visa.addProperty("class", "FINAL_EXIT_VISA");
            return visa;
        }
        String visaClass = Json.str(v, "visaClass");
        if (!"FINAL_EXIT_VISA".equals(visaClass) && !"SINGLE_EXIT_RE_ENTRY_VISA".equals(visaClass)
                && !"MULTIPLE_EXIT_RE_ENTRY_VISA".equals(visaClass)) {
            throw Call.badRequest();
        }
        visa.addProperty("class", visaClass);
        if (!"FINAL_EXIT_VISA".equals(visaClass)) duration(call, v, visa, 0);
        return visa;
    }

    /** Reads duration or returnBeforeDate of a visa or extension body into visa (days counted on top of base). */
    private static void duration(Call call, JsonObject body, JsonObject visa, int base) {
        LocalDate today = call.state.today();
        if (body.has("duration") && !body.get("duration").isJsonNull()) {
            int days = Json.integer(body, "duration", 0);
            if (days < 1 || base + days > MAX_DAYS) throw tooLong();
            visa.addProperty("duration", base + days);
            visa.remove("returnBeforeDate");
        } else {
            LocalDate date = FamilyArea.bodyDate(body, "returnBeforeDate");
            if (date == null || !date.isAfter(today)) throw Call.badRequest();
            if (ChronoUnit.DAYS.between(today, date) > MAX_DAYS) throw tooLong();
            visa.addProperty("returnBeforeDate", date.toString());
            visa.remove("duration");
        }
    }

    private static Reply.Failure tooLong() {
        return Reply.fail(400, "The visa is longer than allowed.", "مدة التأشيرة أطول من المسموح.");
    }

    /** The fee: single 200 up to 60 days then 100 for each further 30; multiple 500 up to 90 days then 200 for each further 30; final exit free. */
    static double fee(Call call, JsonObject visa) {
        String visaClass = Json.str(visa, "class");
        if ("FINAL_EXIT_VISA".equals(visaClass)) return 0;
        int days = visa.has("duration") ? Json.integer(visa, "duration", 0)
                : (int) ChronoUnit.DAYS.between(call.state.today(), call.state.date(Json.str(visa, "returnBeforeDate")));
        boolean multiple = "MULTIPLE_EXIT_RE_ENTRY_VISA".equals(visaClass);
        int included = multiple ? 90 : 60;
        double base = multiple ? 500 : 200, month = multiple ? 200 : 100;
        return base + Math.max(0, (days - included + 29) / 30) * month;
    }

    private static final String[] ISSUE = {"VISA_EXIT_RENTRY_ISSUE", "VISA_FINAL_EXIT_ISSUE"};

    private Reply quote(Call call) {
        JsonObject person = beneficiary(call);
        // The review of an extension asks for its quote too.
        ServicesArea.validated(call, call.user(), "VISA_EXIT_RENTRY_ISSUE", "VISA_FINAL_EXIT_ISSUE", "VISA_EXIT_RENTRY_EXTEND");
        requireResident(call, person);
        JsonObject visa = requested(call);
        JsonObject quote = new JsonObject();
        quote.addProperty("amount", fee(call, visa));
        String id = "Q" + nextQuote++;
        quotes.put(id, quote);
        return Reply.created(call.path + "/" + id);
    }

    private Reply quoteAmount(Call call) {
        beneficiary(call);
        JsonObject quote = quotes.get(call.param("preInfoId"));
        if (quote == null) throw Reply.fail(404, "This quote was not found.", "لم يتم العثور على عرض السعر.");
        return Reply.ok(quote);
    }

    /** Issues the visa: 409 when the person holds one already; 201 with Location …/Transactions/{n}. */
    private Reply issue(Call call) {
        JsonObject person = beneficiary(call);
        ServicesArea.validated(call, call.user(), ISSUE);
        requireResident(call, person);
        JsonObject visa = requested(call);
        if (Json.obj(person, VISA) != null) {
            throw Reply.fail(409, "This person already holds an exit visa.", "لدى هذا الشخص تأشيرة خروج بالفعل.");
        }
        LocalDate today = call.state.today();
        visa.addProperty("number", String.valueOf(4000000000L + Math.abs((Json.str(person, "id", Json.str(person, "userId")) + today).hashCode() % 100000000)));
        visa.addProperty("issueDate", today.toString());
        visa.addProperty("exitBeforeDate", today.plusMonths(2).toString());
        visa.addProperty("fee", fee(call, visa));
        person.add(VISA, visa);
        return transaction(call, call.user(), eserviceData(call, visa, person));
    }

    /** Extends an exit re-entry visa by the days sent, or to the return date sent. */
    private Reply extend(Call call) {
        JsonObject person = beneficiary(call);
        ServicesArea.validated(call, call.user(), "VISA_EXIT_RENTRY_EXTEND");
        JsonObject visa = Json.obj(person, VISA);
        if (visa == null || "FINAL_EXIT_VISA".equals(Json.str(visa, "class"))) {
            throw Reply.fail(409, "There is no exit re-entry visa to extend.", "لا توجد تأشيرة خروج وعودة لتمديدها.");
        }
        JsonObject body = call.json();
        JsonObject changed = visa.deepCopy();
        duration(call, body, changed, body.has("duration") ? Json.integer(visa, "duration", 0) : 0);
        if (changed.has("returnBeforeDate") && visa.has("returnBeforeDate")
                && !call.state.date(Json.str(changed, "returnBeforeDate")).isAfter(call.state.date(Json.str(visa, "returnBeforeDate")))) {
            throw Reply.fail(400, "The new return date must be after the current one.", "يجب أن يكون تاريخ العودة الجديد بعد الحالي.");
        }
        person.add(VISA, changed);
        return transaction(call, call.user(), eserviceData(call, changed, person));
    }

    /** Cancels the person's visa; the transaction holds the cancelled visa. */
    private Reply cancel(Call call) {
        JsonObject person = beneficiary(call);
        ServicesArea.validated(call, call.user(), "VISA_EXIT_RENTRY_CANCEL", "VISA_FINAL_EXIT_CANCEL");
        JsonObject visa = Json.obj(person, VISA);
        if (visa == null) throw Reply.fail(404, "There is no visa to cancel.", "لا توجد تأشيرة لإلغائها.");
        person.remove(VISA);
        return transaction(call, call.user(), eserviceData(call, visa, person));
    }

    /** VisaResponse of the person's visa, or the visa as a PDF when Accept asks for one; 404 without a visa. */
    private Reply visa(Call call) {
        JsonObject person = beneficiary(call);
        JsonObject visa = Json.obj(person, VISA);
        if (visa == null) throw Reply.fail(404, "There is no visa.", "لا توجد تأشيرة.");
        String accept = call.header("Accept");
        if (accept != null && accept.contains("application/pdf")) {
            String text = "Visa " + Json.str(visa, "number") + " " + Json.str(visa, "class");
            return IqamaArea.pdfReply("visa-" + Json.str(visa, "number") + ".pdf", text);
        }
        return Reply.ok(visaResponse(call, visa, Json.obj(person, "passport")));
    }

    private static JsonObject eserviceData(Call call, JsonObject visa, JsonObject person) {
        JsonObject data = new JsonObject();
        data.add("visa", visaResponse(call, visa, Json.obj(person, "passport")));
        return data;
    }

    /** VisaResponse of a stored visa. */
    static JsonObject visaResponse(Call call, JsonObject visa, JsonObject passport) {
        State state = call.state;
        JsonObject o = new JsonObject();
        if (passport != null) {
            o.addProperty("passportNumber", Json.str(passport, "number"));
            o.add("passportExpiryDate", state.dualDate(passport, "expiryDate"));
        }
        o.addProperty("visaClass", Json.str(visa, "class"));
        o.addProperty("visaNumber", Json.str(visa, "number"));
        o.addProperty("duration", Json.integer(visa, "duration", 0));
        o.addProperty("visaIssuancePlace", call.arabic() ? "الرياض" : "Riyadh");
        o.add("exitBeforeDate", state.dualDate(visa, "exitBeforeDate"));
        o.add("returnBeforeDate", state.dualDate(visa, "returnBeforeDate"));
        o.addProperty("dependentIncludedCount", 0);
        return o;
    }

    /** The visa services a resident person's current visa allows (added to list). */
    static void visaServices(JsonObject visa, JsonArray list) {
        if (visa == null) {
            list.add("VISA_EXIT_RENTRY_ISSUE");
            list.add("VISA_FINAL_EXIT_ISSUE");
        } else if ("FINAL_EXIT_VISA".equals(Json.str(visa, "class"))) {
            list.add("VISA_FINAL_EXIT_CANCEL");
        } else {
            list.add("VISA_EXIT_RENTRY_EXTEND");
            list.add("VISA_EXIT_RENTRY_CANCEL");
        }
    }

    /** A done transaction holding eserviceData: 201 with Location U/Transactions/{n}. */
    static Reply transaction(Call call, Account account, JsonObject eserviceData) {
        return ServicesArea.createdTransaction(call, account, eserviceData);
    }

    // Visit visas.

    private static JsonObject visitVisaOf(Account account, String borderId) {
        for (JsonObject v : Json.objects(Json.arr(account.json, "visitVisas"))) {
            if (borderId.equals(Json.str(v, "borderId"))) return v;
        }
        throw Reply.fail(404, "This visit visa was not found.", "لم يتم العثور على تأشيرة الزيارة.");
    }

    /** VisitVisaSummaryModelResponse (dates as "dd/MM/yyyy"). */
    private static JsonObject visitSummary(Call call, JsonObject v) {
        JsonObject o = new JsonObject();
        o.addProperty("borderId", Json.str(v, "borderId"));
        o.addProperty("entryDate", day(call, v, "entryDate"));
        o.addProperty("expiryDate", day(call, v, "expiryDate"));
        o.add("fullName", People.fullName(v));
        o.addProperty("passportNumber", Json.str(v, "passportNumber"));
        o.addProperty("visaNumber", Json.str(v, "visaNumber"));
        boolean expired = People.expired(call.state, v, "expiryDate");
        o.addProperty("visaStatus", call.arabic() ? (expired ? "منتهية" : "سارية") : (expired ? "Expired" : "Valid"));
        return o;
    }

    private static String day(Call call, JsonObject o, String key) {
        LocalDate d = call.state.date(Json.str(o, key));
        return d == null ? null : Json.gregorian(d);
    }

    private Reply visitVisas(Call call) {
        Account account = call.user();
        JsonArray list = new JsonArray();
        for (JsonObject v : Json.objects(Json.arr(account.json, "visitVisas"))) list.add(visitSummary(call, v));
        if (list.size() == 0) return Reply.noContent();
        JsonObject body = new JsonObject();
        body.add("visitVisasSummaryModel", list);
        return Reply.ok(body);
    }

    /** VisitVisaDetailsResponse (also read as VisitVisaResponse, which adds dateOfEntry). */
    private static JsonObject visitDetails(Call call, JsonObject v) {
        JsonObject o = new JsonObject();
        o.add("visitVisasSummaryModel", visitSummary(call, v));
        o.addProperty("dateOfEntry", day(call, v, "entryDate"));
        o.addProperty("passportIssueDate", day(call, v, "passportIssueDate"));
        o.addProperty("passportExpiryDate", day(call, v, "passportExpiryDate"));
        o.addProperty("visaIssueDate", day(call, v, "visaIssueDate"));
        o.addProperty("passportIssuePlace", call.text(v, "passportIssuePlace"));
        o.addProperty("nationality", call.text(v, "nationality"));
        o.addProperty("Religion", call.text(v, "religion"));
        return o;
    }

    private Reply visitVisa(Call call) {
        return Reply.ok(visitDetails(call, visitVisaOf(call.user(), call.param("borderId"))));
    }

    /**
     * Extends a visit visa ({isConfirmed: true}) by VISIT_EXTENSION_DAYS: refused for an expired
     * visa; 201 with Location /VisitVisaExtensions/{n} (the app reads it under the EV prefix), which
     * reads the extended visa.
     */
    private Reply extendVisitVisa(Call call) {
        Account account = call.user();
        JsonObject v = visitVisaOf(account, call.param("borderId"));
        if (!Json.bool(call.json(), "isConfirmed", false)) throw Call.badRequest();
        if (People.expired(call.state, v, "expiryDate")) {
            throw Reply.fail(409, "An expired visit visa cannot be extended.", "لا يمكن تمديد تأشيرة زيارة منتهية.");
        }
        LocalDate expiry = call.state.date(Json.str(v, "expiryDate"));
        v.addProperty("expiryDate", expiry.plusDays(VISIT_EXTENSION_DAYS).toString());
        Json.arr(v, "extensions").add(Json.str(v, "expiryDate"));
        String id = "VE" + (extensions.size() + 1);
        extensions.put(id, new Object[] {account, Json.str(v, "borderId")});
        return Reply.withLocation(201, "VisitVisaExtensions/" + id);
    }

    private Reply visitVisaExtension(Call call) {
        Account account = call.account();
        Object[] extension = extensions.get(call.param("extensionId"));
        if (extension == null || extension[0] != account) {
            throw Reply.fail(404, "This extension was not found.", "لم يتم العثور على التمديد.");
        }
        return Reply.ok(visitDetails(call, visitVisaOf(account, (String) extension[1])));
    }
}
