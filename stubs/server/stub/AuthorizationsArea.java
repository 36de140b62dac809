// Stand-in for the app's servers: authorizations (U/SamisIdentityVerifications, U/ServiceAuthorizations,
// U/SectorVisitAuthorizations with their sectors, U/Bayanati). What one account grants is received by the other.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * Service authorizations stay on their authorizer's account ("serviceAuthorizations", new ones too), where every
 * area finds them; sector-visit ones are kept in one list shared by all accounts (seeded from each authorizer's
 * "sectorVisitAuthorizations"); Bayanati grants stay on the account ("bayanati"). Creating, accepting, rejecting and cancelling a service authorization and creating a
 * sector-visit one wait for the one-time code (ServicesArea's verifications).
 */
final class AuthorizationsArea implements StubServer.Area {

    /** A change that waits for its one-time code; returns the path the verification points to. */
    interface Pending {
        String run();
    }

    private List<JsonObject> sectorVisit;
    private long nextNumber = 5000;

    @Override
    public void register(StubServer server) {
        server.on("POST", "U/SamisIdentityVerifications", this::createSamis);
        server.on("GET", "U/SamisIdentityVerifications/{samisId}", this::samis);
        server.on("GET", "U/ServiceAuthorizations", this::serviceList);
        server.on("POST", "U/ServiceAuthorizations", this::createService);
        server.on("GET", "U/ServiceAuthorizations/{id}", this::serviceDetails);
        server.on("PATCH", "U/ServiceAuthorizations/{id}", this::acceptOrRejectService);
        server.on("DELETE", "U/ServiceAuthorizations/{id}", this::cancelService);
        server.on("GET", "U/SectorVisitAuthorizations/Sectors", this::sectors);
        server.on("GET", "U/SectorVisitAuthorizations", this::sectorVisitList);
        server.on("POST", "U/SectorVisitAuthorizations", this::createSectorVisit);
        server.on("GET", "U/SectorVisitAuthorizations/{id}", this::sectorVisitDetails);
        server.on("PATCH", "U/SectorVisitAuthorizations/{id}", this::acceptOrRejectSectorVisit);
        server.on("DELETE", "U/SectorVisitAuthorizations/{id}", this::cancelSectorVisit);
        server.on("GET", "U/Bayanati", this::bayanatiList);
        server.on("POST", "U/Bayanati", this::createBayanati);
        server.on("GET", "U/Bayanati/{referenceNumber}", this::bayanatiDetails);
        server.on("GET", "EV/Bayanati/{referenceNumber}", this::bayanatiDetails);
    }

    // Identity verification of the person to authorize (id and birth date).

    /** 201 Location …/SamisIdentityVerifications/{samisId} when a known person has that id and birth date; 400 otherwise. */
    private Reply createSamis(Call call) {
        Account account = call.user();
        JsonObject body = call.json();
        String personId = Json.str(body, "userId", "");
        JsonObject dob = Json.obj(body, "dobDate");
        JsonObject person = person(call.state, personId);
        if (person == null || dob == null || !sameDay(call.state, person, dob)) {
            return Reply.error(400, "No person was found with this ID number and date of birth.",
                    "لا يوجد شخص بهذا رقم الهوية وتاريخ الميلاد.");
        }
        if (personId.equals(account.id())) {
            return Reply.error(400, "You cannot authorize yourself.", "لا يمكنك تفويض نفسك.");
        }
        String id = String.valueOf(++nextNumber);
        JsonObject record = new JsonObject();
        record.addProperty("samisId", id);
        record.addProperty("userId", personId);
        record.addProperty("service", Json.str(body, "samisIdentityServicesTypeModel", ""));
        Json.arr(account.json, "samisVerifications").add(record);
        return Reply.created(call.path + "/" + id);
    }

    private Reply samis(Call call) {
        Account account = call.user();
        JsonObject record = samis(account, call.param("samisId"));
        if (record == null) throw notFound();
        JsonObject person = person(call.state, Json.str(record, "userId"));
        JsonObject o = new JsonObject();
        o.addProperty("userId", Json.str(record, "userId"));
        o.add("fullName", People.fullName(person));
        o.add("splittedName", People.splitName(person));
        return Reply.ok(o);
    }

    /** The person verified under a samisIdentityVerificationId of this account: 400 when unknown. */
    private String verifiedPerson(Account account, String samisId) {
        JsonObject record = samis(account, samisId);
        if (record == null) throw Call.badRequest();
        return Json.str(record, "userId");
    }

    /** A verification this account made ("samisVerifications" on the account), or null. */
    static JsonObject samis(Account account, String samisId) {
        for (JsonObject r : Json.objects(Json.arr(account.json, "samisVerifications"))) {
            if (r.has("samisId") && Json.str(r, "samisId").equals(samisId)) return r;
        }
        return null;
    }

    // Service authorizations.

    /** ServiceAuthorizationSummaryResponse: the user's sent and received ones of the status filter (PENDING, ACCEPTED). */
    private Reply serviceList(Call call) {
        Account account = call.user();
        String filter = call.requiredQuery("authorizationStatusFilter");
        JsonArray list = new JsonArray();
        for (JsonObject a : service(call.state)) {
            if (isParty(account, a) && filter.equals(status(call.state, a))) {
                JsonObject model = new JsonObject();
                model.add("serviceAuthorizationModel", serviceModel(call.state, a));
                list.add(model);
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("serviceAuthorizationSummaryModelListCount", list.size());
        body.add("serviceAuthorizationSummaryModelList", list);
        return Reply.ok(body);
    }

    /** Waits for the code; then the authorization exists, pending until the authorized person accepts it. */
    private Reply createService(Call call) {
        Account account = call.user();
        ServicesArea.validated(call, account, "SERVICE_AUTHORIZATION");
        JsonObject body = call.json();
        String authorizedId = verifiedPerson(account, Json.str(body, "samisIdentityVerificationId", ""));
        JsonArray services = new JsonArray();
        JsonObject model = Json.obj(body, "authorizedServiceListModel");
        for (JsonObject s : Json.objects(model == null ? new JsonArray() : Json.arr(model, "authorizedServiceSummaryModelList"))) {
            String name = Json.str(s, "authorizableServiceModel");
            if (name != null && !name.isEmpty()) services.add(name);
        }
        LocalDate end = gregorianDay(Json.str(body, "endDate", ""));
        if (services.size() == 0) {
            return Reply.error(400, "Choose at least one service.", "اختر خدمة واحدة على الأقل.");
        }
        if (end == null || end.isBefore(call.state.today())) {
            return Reply.error(400, "Choose an end date from today on.", "اختر تاريخ انتهاء من اليوم فصاعدا.");
        }
        String endDate = end.toString();
        return waitForCode(call, account, () -> {
            JsonObject a = new JsonObject();
            a.addProperty("id", String.valueOf(++nextNumber));
            a.addProperty("authorizerId", account.id());
            a.addProperty("authorizedId", authorizedId);
            a.add("services", services);
            a.addProperty("createdDate", call.state.today().toString());
            a.addProperty("endDate", endDate);
            Json.arr(account.json, "serviceAuthorizations").add(a);
            return prefix(call) + "/ServiceAuthorizations/" + Json.str(a, "id");
        });
    }

    private Reply serviceDetails(Call call) {
        Account account = call.user();
        return Reply.ok(serviceModel(call.state, party(call, account, service(call.state))));
    }

    /** {isAccepted}: only the authorized person answers a pending authorization; waits for the code. */
    private Reply acceptOrRejectService(Call call) {
        Account account = call.user();
        ServicesArea.validated(call, account, "SERVICE_AUTHORIZATION");
        JsonObject a = party(call, account, service(call.state));
        boolean accepted = Json.bool(call.json(), "isAccepted", false);
        if (!account.id().equals(Json.str(a, "authorizedId")) || !"PENDING".equals(status(call.state, a))) {
            return Reply.error(400, "This authorization cannot be answered.", "لا يمكن الرد على هذا التفويض.");
        }
        return waitForCode(call, account, () -> {
            a.addProperty(accepted ? "acceptedDate" : "rejectedDate", call.state.today().toString());
            return prefix(call) + "/ServiceAuthorizations/" + Json.str(a, "id");
        });
    }

    /** Either side cancels an authorization that is pending or accepted; waits for the code. */
    private Reply cancelService(Call call) {
        Account account = call.user();
        ServicesArea.validated(call, account, "SERVICE_AUTHORIZATION");
        JsonObject a = party(call, account, service(call.state));
        String status = status(call.state, a);
        if (!"PENDING".equals(status) && !"ACCEPTED".equals(status)) {
            return Reply.error(400, "This authorization cannot be cancelled.", "لا يمكن إلغاء هذا التفويض.");
        }
        return waitForCode(call, account, () -> {
            a.addProperty("cancelledDate", call.state.today().toString());
            return prefix(call) + "/ServiceAuthorizations/" + Json.str(a, "id");
        });
    }

    private JsonObject serviceModel(State state, JsonObject a) {
        JsonObject o = new JsonObject();
        o.addProperty("id", Json.str(a, "id"));
        parties(state, a, o);
        JsonArray services = new JsonArray();
        for (JsonElement e : Json.arr(a, "services")) {
            JsonObject s = new JsonObject();
            s.addProperty("authorizableServiceModel", e.getAsString());
            services.add(s);
        }
        JsonObject list = new JsonObject();
        list.add("authorizedServiceSummaryModelList", services);
        o.add("authorizedServiceListModel", list);
        o.addProperty("createdDate", day(state, a, "createdDate"));
        o.addProperty("endDate", day(state, a, "endDate"));
        flags(state, a, o);
        // The authorizer's kind (seeded, else the user type) and the services the authorized person may act on
        // for them: those of the authorizer's services that the authorization grants.
        Account authorizer = state.accounts.get(Json.str(a, "authorizerId"));
        o.addProperty("serviceAuthorizerId", Json.str(a, "id"));
        o.addProperty("serviceAuthorizerType", authorizer == null ? "DEFAULT"
                : Json.str(authorizer.json, "serviceAuthorizerType", Json.str(authorizer.json, "userType", "CITIZEN")));
        if (authorizer != null) {
            JsonArray granted = new JsonArray();
            for (JsonElement s : Json.arr(authorizer.json, "services")) if (grants(a, s.getAsString())) granted.add(s);
            JsonObject model = new JsonObject();
            model.add("servicesModelList", granted);
            o.add("evdaraServicesListModel", model);
            o.add("authorizerIdExpiryDate", state.dualDate(authorizer.json, "idExpiryDate"));
            JsonObject passport = Json.obj(authorizer.json, "passport");
            if (passport != null) {
                o.add("authorizerPassportExpiryDate", state.dualDate(passport, "expiryDate"));
                o.addProperty("authorizerPassportNumber", Json.str(passport, "number"));
            }
        }
        return o;
    }

    // Sector-visit authorizations.

    /** SectorVisitModelResponse: the sectors a citizen may be authorized to visit, each with its services. */
    private Reply sectors(Call call) {
        call.user();
        JsonArray list = new JsonArray();
        for (String[] sector : SECTORS) {
            JsonObject s = new JsonObject();
            s.addProperty("sectorId", sector[0]);
            s.add("sectorName", Json.localized(sector[1], sector[2]));
            JsonArray services = new JsonArray();
            for (String[] service : SECTOR_SERVICES) {
                if (!service[0].startsWith(sector[0] + "-")) continue;
                JsonObject o = new JsonObject();
                o.addProperty("serviceId", service[0]);
                o.add("serviceName", Json.localized(service[1], service[2]));
                o.addProperty("authorizationLimit", Integer.parseInt(service[3]));
                o.addProperty("authorizationDuration", Integer.parseInt(service[4]));
                o.addProperty("isApprovalRequired", Boolean.parseBoolean(service[5]));
                services.add(o);
            }
            s.add("servicesList", services);
            list.add(s);
        }
        JsonObject body = new JsonObject();
        body.add("sectorsList", list);
        return Reply.ok(body);
    }

    private Reply sectorVisitList(Call call) {
        Account account = call.user();
        String filter = call.requiredQuery("sectorVisitAuthorizationStatusFilter");
        JsonArray list = new JsonArray();
        for (JsonObject a : sectorVisit(call.state)) {
            if (isParty(account, a) && filter.equals(status(call.state, a))) list.add(sectorVisitSummary(call.state, a));
        }
        JsonObject body = new JsonObject();
        body.add("sectorVisitAuthorizationSummaryModelList", list);
        return Reply.ok(body);
    }

    /** Waits for the code; a service that needs no approval is accepted at once, for the service's duration in days. */
    private Reply createSectorVisit(Call call) {
        Account account = call.user();
        ServicesArea.validated(call, account, "SECTOR_VISIT_AUTHORIZATION");
        JsonObject body = call.json();
        String authorizedId = verifiedPerson(account, Json.str(body, "samisIdentityVerificationId", ""));
        String sectorId = Json.str(body, "sectorVisitId", "");
        String[] service = sectorService(sectorId, Json.str(body, "sectorVisitServiceId", ""));
        if (service == null) {
            return Reply.error(400, "Choose a sector and one of its services.", "اختر جهة وإحدى خدماتها.");
        }
        String details = Json.str(body, "details", "");
        return waitForCode(call, account, () -> {
            JsonObject a = new JsonObject();
            a.addProperty("id", String.valueOf(++nextNumber));
            a.addProperty("referenceNumber", "SV" + nextNumber);
            a.addProperty("authorizerId", account.id());
            a.addProperty("authorizedId", authorizedId);
            a.addProperty("sectorId", sectorId);
            a.addProperty("serviceId", service[0]);
            a.addProperty("details", details);
            a.addProperty("createdDate", call.state.today().toString());
            a.addProperty("endDate", call.state.today().plusDays(Integer.parseInt(service[4])).toString());
            if (!Boolean.parseBoolean(service[5])) {
                a.addProperty("autoAccepted", true);
                a.addProperty("acceptedDate", call.state.today().toString());
            }
            sectorVisit(call.state).add(a);
            return prefix(call) + "/SectorVisitAuthorizations/" + Json.str(a, "id");
        });
    }

    private Reply sectorVisitDetails(Call call) {
        Account account = call.user();
        JsonObject a = party(call, account, sectorVisit(call.state));
        JsonObject o = new JsonObject();
        o.add("sectorVisitAuthorizationSummaryModel", sectorVisitSummary(call.state, a));
        o.addProperty("referenceNumber", Json.str(a, "referenceNumber"));
        o.addProperty("details", Json.str(a, "details"));
        o.addProperty("isAutoAccepted", Json.bool(a, "autoAccepted", false));
        flags(call.state, a, o);
        return Reply.ok(o);
    }

    /** {isAccepted} from the authorized person on a pending one (no code). */
    private Reply acceptOrRejectSectorVisit(Call call) {
        Account account = call.user();
        JsonObject a = party(call, account, sectorVisit(call.state));
        boolean accepted = Json.bool(call.json(), "isAccepted", false);
        if (!account.id().equals(Json.str(a, "authorizedId")) || !"PENDING".equals(status(call.state, a))) {
            return Reply.error(400, "This authorization cannot be answered.", "لا يمكن الرد على هذا التفويض.");
        }
        a.addProperty(accepted ? "acceptedDate" : "rejectedDate", call.state.today().toString());
        return Reply.noContent();
    }

    /** The authorizer cancels, or the authorized person rejects or gives back, a pending or accepted one (no code). */
    private Reply cancelSectorVisit(Call call) {
        Account account = call.user();
        JsonObject a = party(call, account, sectorVisit(call.state));
        String status = status(call.state, a);
        if (!"PENDING".equals(status) && !"ACCEPTED".equals(status)) {
            return Reply.error(400, "This authorization cannot be cancelled.", "لا يمكن إلغاء هذا التفويض.");
        }
        boolean authorizer = account.id().equals(Json.str(a, "authorizerId"));
        a.addProperty(authorizer || "ACCEPTED".equals(status) ? "cancelledDate" : "rejectedDate", call.state.today().toString());
        return Reply.noContent();
    }

    private JsonObject sectorVisitSummary(State state, JsonObject a) {
        String[] sector = sector(Json.str(a, "sectorId"));
        String[] service = sectorService(Json.str(a, "sectorId"), Json.str(a, "serviceId"));
        JsonObject o = new JsonObject();
        o.addProperty("id", Json.str(a, "id"));
        if (sector != null) o.add("sectorName", Json.localized(sector[1], sector[2]));
        if (service != null) o.add("sectorServiceName", Json.localized(service[1], service[2]));
        o.addProperty("issuedDate", day(state, a, "createdDate"));
        o.addProperty("expiryDate", day(state, a, "endDate"));
        parties(state, a, o);
        return o;
    }

    // Bayanati.

    private Reply bayanatiList(Call call) {
        Account account = call.user();
        JsonArray list = new JsonArray();
        for (JsonObject b : Json.objects(Json.arr(account.json, "bayanati"))) list.add(bayanati(call, account, b));
        JsonObject body = new JsonObject();
        body.add("bayanatiSummaryModelList", list);
        return Reply.ok(body);
    }

    /**
     * {citizenAuthorizationSectorId} (a BAYANATI_SECTORS lookup id): 201 Location /Bayanati/{referenceNumber}, which the
     * app reads under its API root (buildApiPath).
     */
    private Reply createBayanati(Call call) {
        Account account = call.user();
        ServicesArea.validated(call, account, "BAYANATI");
        String sectorId = Json.str(call.json(), "citizenAuthorizationSectorId", "");
        if (ministry(sectorId) == null) {
            return Reply.error(400, "Choose a ministry.", "اختر وزارة.");
        }
        for (JsonObject b : Json.objects(Json.arr(account.json, "bayanati"))) {
            if (sectorId.equals(Json.str(b, "sectorId")) && !call.state.date(Json.str(b, "expiryDate")).isBefore(call.state.today())) {
                return Reply.error(409, "You have already authorized this ministry.", "سبق أن فوضت هذه الوزارة.");
            }
        }
        JsonObject b = new JsonObject();
        b.addProperty("referenceNumber", "BY" + (++nextNumber));
        b.addProperty("sectorId", sectorId);
        b.addProperty("issueDate", call.state.today().toString());
        b.addProperty("expiryDate", call.state.today().plusYears(1).toString());
        Json.arr(account.json, "bayanati").add(b);
        return Reply.created("Bayanati/" + Json.str(b, "referenceNumber"));
    }

    /** Under U, or under the API root for the signed-in user (the Location of a new grant). */
    private Reply bayanatiDetails(Call call) {
        Account account = call.param("userId") == null ? call.account() : call.user();
        for (JsonObject b : Json.objects(Json.arr(account.json, "bayanati"))) {
            if (call.param("referenceNumber").equals(Json.str(b, "referenceNumber"))) return Reply.ok(bayanati(call, account, b));
        }
        throw notFound();
    }

    private JsonObject bayanati(Call call, Account account, JsonObject b) {
        String[] ministry = ministry(Json.str(b, "sectorId"));
        JsonObject o = new JsonObject();
        o.addProperty("referenceNumber", Json.str(b, "referenceNumber"));
        if (ministry != null) {
            o.addProperty("ministryName", call.arabic() ? ministry[2] : ministry[1]);
            o.addProperty("sectorName", call.arabic() ? ministry[4] : ministry[3]);
        }
        o.addProperty("issuedCitizenAuthorizationDate", day(call.state, b, "issueDate"));
        o.addProperty("expiryCitizenAuthorizationDate", day(call.state, b, "expiryDate"));
        o.add("citizenFullName", People.fullName(account.json));
        o.addProperty("citizenId", account.id());
        return o;
    }

    /** The BAYANATI_SECTORS lookups: id, ministry (en, ar), sector (en, ar). */
    static final String[][] MINISTRIES = {
            {"101", "Ministry of Health", "وزارة الصحة", "Health records", "السجلات الصحية"},
            {"102", "Ministry of Education", "وزارة التعليم", "Education records", "السجلات التعليمية"},
            {"103", "Ministry of Human Resources", "وزارة الموارد البشرية", "Employment records", "سجلات التوظيف"},
    };

    static String[] ministry(String id) {
        for (String[] m : MINISTRIES) if (m[0].equals(id)) return m;
        return null;
    }

    // The one-time code.

    /**
     * 303 with Location …/Verifications/{id} (the app stores that id only from a 303): the change runs when the
     * code is confirmed there, which answers 201 Location …/{the authorization}.
     */
    private static Reply waitForCode(Call call, Account account, Pending change) {
        Reply waiting = ServicesArea.awaitCode(call, account, c -> Reply.created(change.run()));
        return Reply.withLocation(303, waiting.headers.get("Location").substring(1));
    }

    // Acting for an authorizer (U/ServiceAuthorizers/{id}/… of every area).

    /** The service authorization {id} that the signed-in user received and accepted, while it runs: 403 otherwise. */
    static JsonObject received(Call call, String id) {
        Account account = call.user();
        for (JsonObject a : service(call.state)) {
            if (Json.str(a, "id").equals(id) && account.id().equals(Json.str(a, "authorizedId"))
                    && "ACCEPTED".equals(status(call.state, a))) return a;
        }
        throw Reply.fail(403, "You are not authorized to do this.", "غير مصرح لك بهذا الإجراء.");
    }

    /** The account that gave the signed-in user the service authorization {id}: 403 otherwise. */
    static Account authorizer(Call call, String id) {
        return call.state.accounts.get(Json.str(received(call, id), "authorizerId"));
    }

    /** The accounts whose service authorizations the account received and accepted, while they run. */
    static List<Account> authorizers(State state, Account account) {
        List<Account> list = new ArrayList<>();
        for (JsonObject a : service(state)) {
            if (account.id().equals(Json.str(a, "authorizedId")) && "ACCEPTED".equals(status(state, a))) {
                list.add(state.accounts.get(Json.str(a, "authorizerId")));
            }
        }
        return list;
    }

    /** Whether an authorization grants an e-service (IndividualService name): VISA, ISSUE_IQAMA, RENEW_IQAMA, MUQEEM_PRINT. */
    static boolean grants(JsonObject authorization, String service) {
        String granted = service.startsWith("VISA_") ? "VISA" : service.equals("IQAMA_ISSUE") ? "ISSUE_IQAMA"
                : service.equals("IQAMA_RENEW") ? "RENEW_IQAMA" : service.startsWith("MUQEEM_") ? "MUQEEM_PRINT" : null;
        return granted != null && Json.arr(authorization, "services").contains(new JsonPrimitive(granted));
    }

    // Shared parts.

    /** "evdara/individual/eservices/api/v3/User/{userId}" of this call. */
    private static String prefix(Call call) {
        return call.path.substring(0, call.path.indexOf("/User/") + 6) + call.param("userId");
    }

    private static boolean isParty(Account account, JsonObject a) {
        return account.id().equals(Json.str(a, "authorizerId")) || account.id().equals(Json.str(a, "authorizedId"));
    }

    /** The authorization of the {id} path parameter in list, if the user is a party to it: 404 otherwise. */
    private static JsonObject party(Call call, Account account, List<JsonObject> list) {
        for (JsonObject a : list) {
            if (call.param("id").equals(Json.str(a, "id")) && isParty(account, a)) return a;
        }
        throw notFound();
    }

    /** PENDING, ACCEPTED, REJECTED, CANCELLED or EXPIRED. */
    static String status(State state, JsonObject a) {
        if (a.has("cancelledDate")) return "CANCELLED";
        if (a.has("rejectedDate")) return "REJECTED";
        LocalDate end = state.date(Json.str(a, "endDate"));
        if (end != null && end.isBefore(state.today())) return "EXPIRED";
        return a.has("acceptedDate") ? "ACCEPTED" : "PENDING";
    }

    private static void parties(State state, JsonObject a, JsonObject o) {
        o.addProperty("authorizerId", Json.str(a, "authorizerId"));
        o.add("authorizerName", People.fullName(person(state, Json.str(a, "authorizerId"))));
        o.addProperty("authorizedId", Json.str(a, "authorizedId"));
        o.add("authorizedName", People.fullName(person(state, Json.str(a, "authorizedId"))));
    }

    private static void flags(State state, JsonObject a, JsonObject o) {
        for (String flag : new String[] {"accepted", "cancelled", "rejected"}) {
            String key = flag + "Date";
            o.addProperty("is" + Character.toUpperCase(flag.charAt(0)) + flag.substring(1), a.has(key));
            if (a.has(key)) o.addProperty(key, day(state, a, key));
        }
    }

    /** A day the app sends as "dd/MM/yyyy", or null. */
    private static LocalDate gregorianDay(String text) {
        try {
            return LocalDate.parse(text, java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy"));
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** A seed date as "dd/MM/yyyy" (DateConverter reads it), or null. */
    private static String day(State state, JsonObject o, String key) {
        LocalDate d = state.date(Json.str(o, key));
        return d == null ? null : Json.gregorian(d);
    }

    /** An account, or a dependent or sponsoree of any account, by id. */
    static JsonObject person(State state, String id) {
        if (id == null) return null;
        Account account = state.accounts.get(id);
        if (account != null) return account.json;
        for (Account a : state.accounts.values()) {
            for (JsonObject p : state.people(a)) if (id.equals(Json.str(p, "userId")) || id.equals(Json.str(p, "id"))) return p;
        }
        return null;
    }

    /** The birth date sent (Gregorian dd/MM/yyyy or Hijri yyyy/MM/dd) is the person's. */
    private static boolean sameDay(State state, JsonObject person, JsonObject dob) {
        LocalDate born = state.date(Json.str(person, "dateOfBirth"));
        if (born == null) return false;
        String g = Json.str(dob, "gregorianDate"), h = Json.str(dob, "hijriDate");
        return (g != null && g.equals(Json.gregorian(born))) || (h != null && h.equals(Json.hijri(born)));
    }

    /** Every service authorization: each authorizer keeps those it gave in its "serviceAuthorizations". */
    static List<JsonObject> service(State state) {
        return seeded(state, "serviceAuthorizations");
    }

    private List<JsonObject> sectorVisit(State state) {
        if (sectorVisit == null) sectorVisit = seeded(state, "sectorVisitAuthorizations");
        return sectorVisit;
    }

    /** The authorizations each account grants (under key), each marked with the account as authorizer. */
    private static List<JsonObject> seeded(State state, String key) {
        List<JsonObject> list = new ArrayList<>();
        for (Account account : state.accounts.values()) {
            for (JsonObject a : Json.objects(Json.arr(account.json, key))) {
                a.addProperty("authorizerId", account.id());
                list.add(a);
            }
        }
        return list;
    }

    private static Reply.Failure notFound() {
        return Reply.fail(404, "This authorization was not found.", "لم يتم العثور على هذا التفويض.");
    }

    /** Sectors: id, name (en, ar). */
    private static final String[][] SECTORS = {
            {"11", "Civil Affairs", "الأحوال المدنية"},
            {"12", "Passports", "الجوازات"},
    };

    /** Services: "sector-n", name (en, ar), limit, duration in days, approval required. */
    private static final String[][] SECTOR_SERVICES = {
            {"11-1", "Family card issue", "إصدار سجل الأسرة", "2", "30", "true"},
            {"11-2", "Birth certificate", "شهادة الميلاد", "1", "15", "false"},
            {"12-1", "Passport collection", "استلام الجواز", "1", "7", "true"},
    };

    private static String[] sector(String id) {
        for (String[] s : SECTORS) if (s[0].equals(id)) return s;
        return null;
    }

    private static String[] sectorService(String sectorId, String serviceId) {
        if (sector(sectorId) == null) return null;
        for (String[] s : SECTOR_SERVICES) if (s[0].equals(serviceId) && s[0].startsWith(sectorId + "-")) return s;
        return null;
    }
}
