// Stand-in for the app's servers: the dashboard (U/Dashboard) and its timeline
// (U/Dashboard/Timeline), both computed from the account's records, what waits for it and today's date.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Answers two GET paths and feeds a timeline shared with other code: the dashboard handler checks
 * the caller with user(), maps dashboardInfoLevel to a set of sections (an unknown level gives
 * 400) and fills each from counts over the account's seed records, measured against the state's
 * today. The timeline handler starts an empty Timeline and lets every source in the state's
 * timelineSources list add entries, which come out grouped by type in the order each type first
 * appeared. register() adds this area's two sources to that list: one adds expired or
 * soon-expiring documents, the other adds pending requests, authorizations, transfers, visas,
 * unpaid violations and Furijat.
 */
final class DashboardArea implements StubServer.Area {

    /** Adds timeline entries from another area (e.g. booked appointments, pending requests). */
    public interface TimelineSource {
        void add(State state, Account account, Timeline timeline);
    }

    /** The timeline being built: entries grouped by their type (TimelineEntry.Type names). */
    public static final class Timeline {
        private final Map<String, JsonArray> byType = new LinkedHashMap<>();

        /** link: the path of the thing the entry is about; the app takes ids from its segments. */
        public void add(String type, String id, JsonObject description, String dateTime, String link, String service) {
            JsonObject item = new JsonObject();
            item.addProperty("id", id);
            item.add("description", description);
            item.addProperty("dateTime", dateTime);
            item.addProperty("link", link);
            if (service != null) item.addProperty("evdaraService", service);
            byType.computeIfAbsent(type, t -> new JsonArray()).add(item);
        }

        JsonObject toJson() {
            JsonArray list = new JsonArray();
            byType.forEach((type, items) -> {
                JsonObject summary = new JsonObject();
                summary.addProperty("dashboardItem", type);
                summary.add("userDashboardTimelineModel", items);
                list.add(summary);
            });
            JsonObject body = new JsonObject();
            body.add("userDashboardTimelineSummaryModel", list);
            return body;
        }
    }

    @Override
    public void register(StubServer server) {
        server.on("GET", "U/Dashboard", this::dashboard);
        server.on("GET", "U/Dashboard/Timeline", this::timeline);
        server.state().timelineSources.add(DashboardArea::expiringDocuments);
        server.state().timelineSources.add(DashboardArea::waiting);
    }

    /** DashboardResponse; dashboardInfoLevel picks the sections (ALL = every one). */
    private Reply dashboard(Call call) {
        Account account = call.user();
        State state = call.state;
        JsonObject a = account.json;
        String level = call.query("dashboardInfoLevel");
        if (level == null) level = "ALL";
        List<String> sections;
        switch (level) {
            case "ALL": sections = List.of("address", "dependents", "sponsorees", "licenses", "vehicles", "labour", "passports", "travel", "permits", "visas"); break;
            case "BASIC": sections = List.of("address", "dependents", "sponsorees", "licenses", "passports", "travel"); break;
            case "VEHICLES": sections = List.of("vehicles"); break;
            case "LABOUR_IMPORTATIONS": sections = List.of("labour"); break;
            case "VISIT_VISAS": sections = List.of("visas"); break;
            case "TRAVEL_PERMITS": sections = List.of("permits"); break;
            case "TRAFFIC_VIOLATIONS": sections = List.of(); break;
            default: throw Call.badRequest();
        }
        JsonObject deposits = Json.obj(a, "deposits");
        JsonObject body = new JsonObject();
        JsonObject address = Json.obj(a, "address");
        if (sections.contains("address") && address != null) {
            JsonObject o = new JsonObject();
            o.addProperty("city", call.text(address, "city"));
            o.addProperty("postalCode", Json.str(address, "postalCode"));
            o.addProperty("poBox", Json.str(address, "poBox"));
            body.add("dashboardAddressModel", o);
        }
        if (sections.contains("dependents")) {
            JsonArray dependents = Json.arr(a, "dependents");
            int outside = count(dependents, p -> "OUTSIDE".equals(Json.str(p, "travelStatus")));
            JsonObject o = new JsonObject();
            o.addProperty("totalDependents", dependents.size());
            o.addProperty("dependentsInside", dependents.size() - outside);
            o.addProperty("dependentsOutside", outside);
            body.add("dashboardDependentsModel", o);
        }
        if (sections.contains("sponsorees")) {
            JsonArray sponsorees = Json.arr(a, "sponsorees");
            JsonObject o = new JsonObject();
            o.addProperty("totalSponsorees", sponsorees.size());
            o.addProperty("sponsoreesExpired", count(sponsorees, p -> People.expired(state, p, "idExpiryDate")));
            o.addProperty("sponsoreesMustRenew", count(sponsorees, p -> People.expiringSoon(state, p, "idExpiryDate")));
            o.addProperty("sponsoreesOutside", count(sponsorees, p -> "OUTSIDE".equals(Json.str(p, "travelStatus"))));
            body.add("dashboardSponsoreesModel", o);
        }
        if (sections.contains("licenses")) {
            JsonArray licenses = Json.arr(a, "drivingLicenses");
            JsonObject o = new JsonObject();
            o.addProperty("totalLicenses", licenses.size());
            o.addProperty("licensesExpired", count(licenses, l -> People.expired(state, l, "expiryDate")));
            o.addProperty("licensesMustRenew", count(licenses, l -> People.expiringSoon(state, l, "expiryDate")));
            o.addProperty("amountDeposited", Json.number(deposits, "drivingLicense", 0));
            body.add("dashboardDrivingLicensesModel", o);
        }
        if (sections.contains("vehicles")) {
            JsonArray vehicles = Json.arr(a, "vehicles");
            JsonObject o = new JsonObject();
            o.addProperty("totalVehicles", vehicles.size());
            o.addProperty("vehiclesExpired", count(vehicles, v -> People.expired(state, v, "registrationExpiryDate")));
            o.addProperty("vehiclesMustRenew", count(vehicles, v -> People.expiringSoon(state, v, "registrationExpiryDate")));
            o.addProperty("amountDeposited", Json.number(deposits, "vehicle", 0));
            body.add("dashboardVehiclesModel", o);
        }
        if (sections.contains("labour")) {
            JsonArray requests = Json.arr(a, "labourImportations");
            int visas = 0;
            for (JsonObject r : Json.objects(requests)) visas += Json.integer(r, "visasRequested", 0);
            JsonObject o = new JsonObject();
            o.addProperty("totalFollowups", String.valueOf(requests.size()));
            o.addProperty("totalVisasRequested", String.valueOf(visas));
            o.addProperty("underInvestigationByMofa", String.valueOf(count(requests, r -> "UNDER_INVESTIGATION".equals(Json.str(r, "status")))));
            o.addProperty("amountDeposited", Json.number(deposits, "labour", 0));
            body.add("dashboardLabourImportationsModel", o);
        }
        if (sections.contains("passports")) {
            // The user's own passport and those of the dependents.
            int expired = 0, mustRenew = 0;
            for (JsonObject p : passports(a)) {
                if (People.expired(state, p, "expiryDate")) expired++;
                if (People.expiringSoon(state, p, "expiryDate")) mustRenew++;
            }
            JsonObject o = new JsonObject();
            o.addProperty("passportNumber", Json.str(Json.obj(a, "passport"), "number"));
            o.addProperty("passportsExpired", expired);
            o.addProperty("passportsMustRenew", mustRenew);
            o.addProperty("amountDeposited", Json.number(deposits, "passport", 0));
            body.add("dashboardPassportsModel", o);
        }
        if (sections.contains("travel")) {
            JsonObject last = null;
            for (JsonObject r : Json.objects(Json.arr(a, "travelRecords"))) {
                if (last == null || state.date(Json.str(r, "date")).isAfter(state.date(Json.str(last, "date")))) last = r;
            }
            JsonObject o = new JsonObject();
            if (last != null) {
                o.add("lastTravelDate", state.dualDate(last, "date"));
                o.addProperty("lastTravelDestination", call.text(last, "destination"));
            }
            o.addProperty("travelStatus", UserArea.travelStatus(call, a));
            body.add("dashboardTravelRecordsModel", o);
        }
        if (sections.contains("permits")) {
            // Travel permits are issued for dependents, by adult citizens.
            boolean available = "CITIZEN".equals(Json.str(a, "userType")) && People.isAdult(state, a)
                    && Json.arr(a, "dependents").size() > 0;
            JsonObject o = new JsonObject();
            o.addProperty("travelPermitAvailable", available);
            o.addProperty("travelPermitAvailableMilitary", available && Json.bool(a, "military", false));
            body.add("dashboardTravelPermitStatusModel", o);
        }
        if (sections.contains("visas")) {
            JsonArray visas = Json.arr(a, "visitVisas");
            int expired = count(visas, v -> People.expired(state, v, "expiryDate"));
            JsonObject o = new JsonObject();
            o.addProperty("visasValid", visas.size() - expired);
            o.addProperty("visasExpired", expired);
            o.addProperty("totalVisas", visas.size());
            body.add("dashboardVisitVisasModel", o);
        }
        return Reply.ok(body);
    }

    private Reply timeline(Call call) {
        Account account = call.user();
        Timeline timeline = new Timeline();
        for (TimelineSource source : call.state.timelineSources) source.add(call.state, account, timeline);
        return Reply.ok(timeline.toJson());
    }

    /** Entries for the user's, dependents' and sponsorees' documents that expired or expire soon. */
    private static void expiringDocuments(State state, Account account, Timeline timeline) {
        JsonObject a = account.json;
        String user = StubServer.EV + "/User/" + account.id();
        // The service that renews each document: citizens book a civil-affairs visit for their ID and renew
        // their passports; residents renew their iqama and update their passport.
        boolean citizen = "CITIZEN".equals(Json.str(a, "userType", "CITIZEN"));
        document(state, timeline, a, "idExpiryDate", "USER_ID", user,
                "Your ID", "هويتك", citizen ? "APPOINTMENTS_CIVIL_AFFAIRS" : "IQAMA_RENEW");
        document(state, timeline, Json.obj(a, "passport"), "expiryDate", "PASSPORT_USER", user + "/Passports",
                "Your passport", "جواز سفرك", citizen ? "PASSPORT_RENEW" : "PASSPORT_UPDATE");
        for (JsonObject d : Json.objects(Json.arr(a, "dependents"))) {
            String name = first(d, "en"), nameAr = first(d, "ar");
            document(state, timeline, Json.obj(d, "passport"), "expiryDate", "PASSPORT_DEPENDENT",
                    user + "/Dependents/" + Json.str(d, "id") + "/Passports",
                    "The passport of " + name, "جواز سفر " + nameAr, citizen ? "PASSPORT_RENEW" : "PASSPORT_UPDATE");
        }
        for (JsonObject s : Json.objects(Json.arr(a, "sponsorees"))) {
            String name = first(s, "en"), nameAr = first(s, "ar");
            String path = user + "/SponsoredPersons/" + Json.str(s, "id");
            document(state, timeline, s, "idExpiryDate", "SPONSORED_PERSON_ID", path,
                    "The iqama of " + name, "إقامة " + nameAr, "IQAMA_RENEW");
            document(state, timeline, Json.obj(s, "passport"), "expiryDate", "PASSPORT_SPONSORED_PERSON", path + "/Passports",
                    "The passport of " + name, "جواز سفر " + nameAr, "PASSPORT_UPDATE");
        }
        for (JsonObject l : Json.objects(Json.arr(a, "drivingLicenses"))) {
            document(state, timeline, l, "expiryDate", "DRIVING_LICENSE", user + "/DrivingLicenses/" + Json.str(l, "id"),
                    "Your driving license", "رخصة قيادتك", "DRIVING_LICENSES_RENEW");
        }
        for (JsonObject v : Json.objects(Json.arr(a, "vehicles"))) {
            String plate = Json.str(v, "plateNumber", Json.str(v, "id"));
            document(state, timeline, v, "registrationExpiryDate", "VEHICLE_REGISTRATION", user + "/Vehicles/" + Json.str(v, "id"),
                    "The registration of vehicle " + plate, "استمارة المركبة " + plate, "VEHICLES_REGISTRATION_RENEW");
        }
    }

    /**
     * Entries for what waits for the user, from the records the other areas keep: pending Qabul requests and rental
     * contracts, service authorizations received, sponsorship transfers to the user, visit visas that expire soon,
     * unpaid traffic violations, and the Furijat cases for a user of that service.
     */
    private static void waiting(State state, Account account, Timeline timeline) {
        JsonObject a = account.json;
        String user = "/" + StubServer.EV + "/User/" + account.id();
        String today = Json.gregorian(state.today().atStartOfDay());
        for (JsonObject q : Json.objects(Json.arr(a, "qabulRequests"))) {
            if (!"PENDING".equals(Json.str(q, "status"))) continue;
            JsonObject client = Json.obj(q, "clientName");
            timeline.add("QABUL_PENDING", Json.str(q, "requestNumber"),
                    Json.localized("A Qabul request of " + Json.str(client, "en") + " waits for your answer.",
                            "طلب قبول من " + Json.str(client, "ar") + " بانتظار ردك."),
                    day(state, q, "expiryDate"), user + "/QabulRequests/" + Json.str(q, "requestId"), "QABUL_PROCESS");
        }
        for (JsonObject c : Json.objects(Json.arr(a, "ejarContracts"))) {
            if (!"PENDING".equals(Json.str(c, "status"))) continue;
            String number = Json.str(c, "contractNumber");
            timeline.add("EJAR_PENDING", number, Json.localized("Rental contract " + number + " waits for your answer.",
                    "عقد الإيجار " + number + " بانتظار ردك."), today, user + "/EjarContracts/" + Json.str(c, "contractId"), "EJAR_PROCESS");
        }
        for (JsonObject s : AuthorizationsArea.service(state)) {
            if (!account.id().equals(Json.str(s, "authorizedId")) || !"PENDING".equals(AuthorizationsArea.status(state, s))) continue;
            JsonObject by = AuthorizationsArea.person(state, Json.str(s, "authorizerId"));
            timeline.add("AUTHORIZATION_PENDING", Json.str(s, "id"),
                    Json.localized(first(by, "en") + " authorized you to do services for them. Accept or reject it.",
                            "فوضك " + first(by, "ar") + " بتنفيذ خدمات عنه. اقبل التفويض أو ارفضه."),
                    day(state, s, "endDate"), user + "/ServiceAuthorizations/" + Json.str(s, "id"), "SERVICE_AUTHORIZATION");
        }
        for (JsonObject c : Json.objects(Json.arr(a, "transferCases"))) {
            if (!account.id().equals(Json.str(c, "newSponsorId")) || !"PENDING".equals(SponsoreesArea.status(state, c))) continue;
            JsonObject p = Json.obj(c, "person");
            timeline.add("SPONSORSHIP_TRANSFER_PENDING", Json.str(c, "releaseNumber"),
                    Json.localized("The transfer of " + first(p, "en") + " to your sponsorship waits for your answer.",
                            "نقل كفالة " + first(p, "ar") + " إليك بانتظار ردك."),
                    day(state, c, "releaseExpiryDate"), user + "/SponsoredPersons/" + Json.str(p, "id") + "/SponsorshipTransferCases",
                    "SPONSORSHIP_TRANSFERS_PROCESS");
        }
        for (JsonObject v : Json.objects(Json.arr(a, "visitVisas"))) {
            if (!People.expiringSoon(state, v, "expiryDate")) continue;
            String shown = Json.gregorian(state.date(Json.str(v, "expiryDate")));
            timeline.add("VISIT_VISA_USER_EXPIRING_SOON", Json.str(v, "visaNumber"),
                    Json.localized("The visit visa of " + first(v, "en") + " expires on " + shown + ".",
                            "تنتهي تأشيرة زيارة " + first(v, "ar") + " في " + shown + "."),
                    day(state, v, "expiryDate"), user + "/SponsoredPersons/" + Json.str(v, "borderId") + "/VisitVisas", "VISIT_VISAS_EXTEND");
        }
        for (JsonObject v : Json.objects(Json.arr(a, "trafficViolations"))) {
            if (!"UNPAID".equals(Json.str(v, "status"))) continue;
            String number = Json.str(v, "number");
            timeline.add("TRAFFIC_VIOLATION_PENDING", number, Json.localized("Traffic violation " + number + " is not paid.",
                    "المخالفة المرورية " + number + " غير مسددة."), day(state, v, "date"),
                    user + "/TrafficViolations/" + Json.str(v, "id"), "TRAFFIC_VIOLATION_PENDING");
        }
        if (Json.arr(a, "services").contains(new JsonPrimitive("FURIJAT"))) {
            timeline.add("FURIJAT_PENDING", "FURIJAT", Json.localized("Prisoners in debt wait for your help.",
                    "سجناء معسرون بانتظار مساعدتك."), today, user + "/FurijatCases", "FURIJAT");
        }
    }

    /** The seed date under key as the timeline's date and time (its start). */
    private static String day(State state, JsonObject o, String key) {
        return Json.gregorian(state.date(Json.str(o, key)).atStartOfDay());
    }

    /** One entry TYPE_EXPIRED or TYPE_EXPIRING_SOON when the date under key calls for it. */
    private static void document(State state, Timeline timeline, JsonObject record, String key, String type, String link,
                                 String what, String whatAr, String service) {
        if (record == null) return;
        LocalDate date = state.date(Json.str(record, key));
        if (date == null) return;
        String shown = Json.gregorian(date);
        if (People.expired(state, record, key)) {
            timeline.add(type + "_EXPIRED", type + "-" + Integer.toHexString(link.hashCode()),
                    Json.localized(what + " expired on " + shown + ".", "انتهت صلاحية " + whatAr + " في " + shown + "."),
                    Json.gregorian(date.atStartOfDay()), "/" + link, service);
        } else if (People.expiringSoon(state, record, key)) {
            timeline.add(type + "_EXPIRING_SOON", type + "-" + Integer.toHexString(link.hashCode()),
                    Json.localized(what + " expires on " + shown + ".", "تنتهي صلاحية " + whatAr + " في " + shown + "."),
                    Json.gregorian(date.atStartOfDay()), "/" + link, service);
        }
    }

    private static String first(JsonObject person, String language) {
        String name = Json.str(Json.obj(person, "name"), language, "");
        return name.split("\\s+")[0];
    }

    private static List<JsonObject> passports(JsonObject a) {
        List<JsonObject> list = new java.util.ArrayList<>();
        if (Json.obj(a, "passport") != null) list.add(Json.obj(a, "passport"));
        for (JsonObject d : Json.objects(Json.arr(a, "dependents"))) {
            if (Json.obj(d, "passport") != null) list.add(Json.obj(d, "passport"));
        }
        return list;
    }

    private static int count(JsonArray array, java.util.function.Predicate<JsonObject> test) {
        int n = 0;
        for (JsonObject o : Json.objects(array)) if (test.test(o)) n++;
        return n;
    }
}
