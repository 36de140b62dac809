// Stand-in for the app's servers: vehicles and traffic (U/Vehicles and their registration and driver
// authorizations, U/VehicleDriverAuthorizations, U/VehicleCoOwnerAuthorizations, U/TrafficViolations
// with their images and disputes, U/TrafficViolationDisputes, U/DrivingLicenses and their renewal),
// computed from the account's "vehicles", "receivedDriverAuthorizations",
// "vehicleCoOwnerAuthorizations", "trafficViolations" and "drivingLicenses".
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.chrono.HijrahDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * Answers the vehicle, traffic and licence routes by reading and changing the account JSON in
 * place, so a later GET sees what an earlier POST, PATCH or DELETE wrote. register binds each
 * route to a handler, and handlers find the caller's record through ownVehicle, ownViolation or
 * ownLicense, which fail with 404 when the id is not among the caller's own. Renewals, disputes
 * and issuing an authorization first pass ServicesArea.validated. Issuing or cancelling an
 * authorization waits for a one-time code, and seeOther turns that step into a 303. Reference
 * numbers come from the one nextNumber counter these handlers share, and vehicle pictures are
 * drawn from a hash of their key rather than stored.
 */
final class VehiclesArea implements StubServer.Area {

    /** Years a renewed registration runs from the later of today and its current expiry. */
    static final int REGISTRATION_YEARS = 3;

    private int nextNumber = 9100;

    @Override
    public void register(StubServer server) {
        server.on("GET", "U/Vehicles", this::vehicles);
        server.on("GET", "U/Vehicles/{vehicleId}", this::vehicle);
        server.on("POST", "U/Vehicles/{vehicleId}/Registration/PreInfo", this::createPreInfo);
        server.on("GET", "U/Vehicles/{vehicleId}/Registration/PreInfo/{preInfoId}", this::preInfo);
        server.on("PATCH", "U/Vehicles/{vehicleId}/Registration", this::renewRegistration);
        server.on("GET", "U/Vehicles/{vehicleId}/Registration/{registrationId}", this::registration);
        server.on("POST", "U/Vehicles/{vehicleId}/VehicleDriverAuthorizations", this::issueAuthorization);
        server.on("GET", "U/Vehicles/{vehicleId}/VehicleDriverAuthorizations/{authorizationId}", this::sentAuthorization);
        server.on("DELETE", "U/Vehicles/{vehicleId}/VehicleDriverAuthorizations/{authorizationId}", this::cancelSent);
        server.on("GET", "U/VehicleDriverAuthorizations", this::receivedAuthorizations);
        server.on("GET", "U/VehicleDriverAuthorizations/{authorizationId}", this::receivedAuthorization);
        server.on("DELETE", "U/VehicleDriverAuthorizations/{authorizationId}", this::cancelReceived);
        server.on("GET", "U/VehicleCoOwnerAuthorizations", this::coOwnerAuthorizations);
        server.on("GET", "U/VehicleCoOwnerAuthorizations/{vehicleCoOwnerAuthorizationId}", this::coOwnerAuthorization);
        server.on("GET", "U/TrafficViolations", this::violations);
        server.on("GET", "U/TrafficViolations/{trafficViolationId}", this::violation);
        server.on("GET", "U/TrafficViolations/{trafficViolationId}/Images", this::images);
        server.on("GET", "U/TrafficViolations/{trafficViolationId}/Images/{imageNumber}", this::image);
        server.on("POST", "U/TrafficViolations/{trafficViolationId}/Dispute", this::dispute);
        server.on("GET", "U/TrafficViolationDisputes", this::disputes);
        server.on("GET", "U/DrivingLicenses", this::licenses);
        server.on("GET", "U/DrivingLicenses/{drivingLicenseId}", this::license);
        server.on("PATCH", "U/DrivingLicenses/{drivingLicenseId}", this::renewLicense);
    }

    // Vehicles.

    /** MyVehiclesListResponse; 404 when the user owns no vehicle (the app shows its empty state). */
    private Reply vehicles(Call call) {
        Account account = call.user();
        JsonArray vehicles = Json.arr(account.json, "vehicles");
        if (vehicles.size() == 0) throw notFound();
        JsonArray list = new JsonArray();
        JsonArray images = new JsonArray();
        for (JsonObject v : Json.objects(vehicles)) {
            list.add(summary(call, v));
            images.add(imageEntry(Json.str(v, "id")));
        }
        JsonObject body = new JsonObject();
        body.add("vehicleSummaryModel", list);
        body.addProperty("amountDeposited", Json.number(Json.obj(account.json, "deposits"), "vehicle", 0));
        body.add("vehicleImageMap", images);
        return Reply.ok(body);
    }

    /** VehicleDetailsResponse of one of the user's vehicles. */
    private Reply vehicle(Call call) {
        Account account = call.user();
        return Reply.ok(details(call, account, ownVehicle(account, call.param("vehicleId"))));
    }

    private JsonObject details(Call call, Account account, JsonObject v) {
        JsonObject body = new JsonObject();
        body.add("vehicleSummaryModel", summary(call, v));
        JsonObject insurance = Json.obj(v, "insurance");
        if (insurance != null) {
            JsonObject i = new JsonObject();
            i.addProperty("insuranceCompany", call.text(insurance, "company"));
            i.add("insuranceIssueDate", call.state.dualDate(insurance, "issueDate"));
            i.add("insuranceExpiryDate", call.state.dualDate(insurance, "expiryDate"));
            i.addProperty("insuranceStatus", People.expired(call.state, insurance, "expiryDate")
                    ? (call.arabic() ? "منتهي" : "Expired") : (call.arabic() ? "ساري" : "Valid"));
            body.add("vehicleInsuranceInfoModel", i);
        }
        body.addProperty("ownerName", call.text(account.json, "name"));
        body.addProperty("registerLocation", call.text(v, "registerLocation"));
        body.addProperty("vehicleImageBytes", imageBase64(Json.str(v, "id")));
        JsonArray ids = new JsonArray();
        for (JsonObject a : activeAuthorizations(call.state, v)) ids.add(Json.str(a, "id"));
        JsonObject authorizationIds = new JsonObject();
        authorizationIds.add("vehicleDriverAuthorizationIds", ids);
        body.add("driverAuthorizationIds", authorizationIds);
        JsonArray actions = new JsonArray();
        // One driver authorization at a time: an active one can be cancelled, else one can be issued.
        actions.add(ids.size() > 0 ? "CANCEL" : "ISSUE");
        body.add("allowedAuthorizationActions", actions);
        return body;
    }

    /** VehicleSummaryModel; the registration is renewable when it has expired or expires within expiringSoonDays. */
    private JsonObject summary(Call call, JsonObject v) {
        JsonObject o = new JsonObject();
        String make = call.text(v, "make");
        o.addProperty("vehicleId", Json.str(v, "id"));
        o.addProperty("vehicleBrand", make);
        o.addProperty("vehicleModel", v.has("model") ? call.text(v, "model") : make);
        o.addProperty("vehiclePlateNumber", Json.str(v, "plateNumber"));
        o.addProperty("vehicleColor", call.text(v, "color"));
        o.addProperty("vehicleIdNumber", Json.str(v, "chassisNumber"));
        o.addProperty("vehicleSequenceNumber", Json.str(v, "sequenceNumber"));
        o.addProperty("vehicleRegistration", call.text(v, "registrationType"));
        o.addProperty("vehicleType", call.text(v, "type"));
        o.addProperty("vehicleYear", Json.str(v, "year"));
        o.add("vehicleRegistrationDate", call.state.dualDate(v, "registrationDate"));
        o.add("vehicleRegistrationExpiryDate", call.state.dualDate(v, "registrationExpiryDate"));
        boolean expired = People.expired(call.state, v, "registrationExpiryDate");
        o.addProperty("vehicleStatus", expired ? (call.arabic() ? "منتهية" : "Registration expired")
                : (call.arabic() ? "سارية" : "Registration valid"));
        o.addProperty("vehicleImageKey", Json.str(v, "id"));
        o.addProperty("isRegistrationRenewable", renewable(call.state, v));
        return o;
    }

    static boolean renewable(State state, JsonObject v) {
        return People.expired(state, v, "registrationExpiryDate") || People.expiringSoon(state, v, "registrationExpiryDate");
    }

    // Registration renewal.

    /** {renew: true}: 201 Location …/Registration/PreInfo/{id}; 409 when the registration is not due. */
    private Reply createPreInfo(Call call) {
        Account account = call.user();
        ServicesArea.validated(call, account, "VEHICLES_REGISTRATION_RENEW");
        JsonObject v = ownVehicle(account, call.param("vehicleId"));
        if (!Json.bool(call.json(), "renew", false)) throw Call.badRequest();
        if (!renewable(call.state, v)) throw notDue();
        String id = "VR-" + nextNumber++;
        JsonObject preInfo = new JsonObject();
        preInfo.addProperty("id", id);
        preInfo.addProperty("newExpiryDate", newExpiry(call.state, v).toString());
        Json.arr(v, "registrationPreInfos").add(preInfo);
        return Reply.created(call.path + "/" + id);
    }

    /** VehiclePreInfoResponse: the expiry the renewal would give. */
    private Reply preInfo(Call call) {
        Account account = call.user();
        JsonObject v = ownVehicle(account, call.param("vehicleId"));
        JsonObject preInfo = find(Json.arr(v, "registrationPreInfos"), "id", call.param("preInfoId"));
        if (preInfo == null) throw notFound();
        JsonObject body = new JsonObject();
        body.addProperty("vehicleRegistrationId", Json.str(preInfo, "id"));
        body.add("vehicleRegistrationExpiryDate", call.state.dualDate(preInfo, "newExpiryDate"));
        return Reply.ok(body);
    }

    /**
     * {renew: true}: renews for REGISTRATION_YEARS and answers 201 with Location
     * /User/{userId}/Vehicles/{vehicleId}/Registration/{n}, a path under the API root as the app's
     * buildApiPath reads it; 409 when the registration is not due.
     */
    private Reply renewRegistration(Call call) {
        Account account = call.user();
        ServicesArea.validated(call, account, "VEHICLES_REGISTRATION_RENEW");
        JsonObject v = ownVehicle(account, call.param("vehicleId"));
        if (!Json.bool(call.json(), "renew", false)) throw Call.badRequest();
        if (!renewable(call.state, v)) throw notDue();
        v.addProperty("registrationExpiryDate", newExpiry(call.state, v).toString());
        String number = String.valueOf(nextNumber++);
        JsonObject renewal = new JsonObject();
        renewal.addProperty("number", number);
        renewal.addProperty("date", call.state.today().toString());
        Json.arr(v, "registrationRenewals").add(renewal);
        return Reply.created("User/" + account.id() + "/Vehicles/" + Json.str(v, "id") + "/Registration/" + number);
    }

    /**
     * The vehicle after a renewal (VehicleDetailsResponse with the renewal's reference number and the id under which
     * DocumentsArea lists its registration for delivery).
     */
    private Reply registration(Call call) {
        Account account = call.user();
        JsonObject v = ownVehicle(account, call.param("vehicleId"));
        if (find(Json.arr(v, "registrationRenewals"), "number", call.param("registrationId")) == null) throw notFound();
        JsonObject body = details(call, account, v);
        body.addProperty("referenceNumber", call.param("registrationId"));
        body.addProperty("deliveryDocumentId", "VR-" + Json.str(v, "id"));
        return Reply.ok(body);
    }

    private static LocalDate newExpiry(State state, JsonObject v) {
        LocalDate expiry = state.date(Json.str(v, "registrationExpiryDate"));
        LocalDate from = expiry == null || expiry.isBefore(state.today()) ? state.today() : expiry;
        return from.plusYears(REGISTRATION_YEARS);
    }

    // Driver authorizations.

    /** The authorizations of a vehicle that are neither cancelled nor past their end date. */
    private static List<JsonObject> activeAuthorizations(State state, JsonObject v) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : Json.objects(Json.arr(v, "driverAuthorizations"))) {
            if (!Json.bool(a, "cancelled", false) && !People.expired(state, a, "endDate")) list.add(a);
        }
        return list;
    }

    /**
     * IssueDriverAuthorizationBody {samisIdentityVerificationId, authorizationTypeId, authorizationStartDate,
     * authorizationExpiryDate} (each date Gregorian dd/MM/yyyy or Hijri yyyy/MM/dd): checked, then 303 to the
     * one-time code; the right code makes the authorization and answers 201 …/VehicleDriverAuthorizations/{id}.
     */
    private Reply issueAuthorization(Call call) {
        Account account = call.user();
        ServicesArea.validated(call, account, "ADD_VEHICLE_DRIVER_AUTHORIZATION");
        JsonObject v = ownVehicle(account, call.param("vehicleId"));
        JsonObject body = call.json();
        if (!activeAuthorizations(call.state, v).isEmpty()) {
            throw Reply.fail(409, "This vehicle already has a driver authorization. Cancel it first.",
                    "يوجد تفويض قيادة لهذه المركبة. ألغه أولا.");
        }
        String type = Json.str(body, "authorizationTypeId", "");
        if (authorizationType(type) == null) throw Call.badRequest();
        LocalDate start = parseDualDate(Json.obj(body, "authorizationStartDate"));
        LocalDate end = parseDualDate(Json.obj(body, "authorizationExpiryDate"));
        if (start == null || end == null) throw Call.badRequest();
        if (start.isBefore(call.state.today())) {
            throw Reply.fail(400, "The start date cannot be in the past.", "لا يمكن أن يكون تاريخ البداية في الماضي.");
        }
        if (!end.isAfter(start)) {
            throw Reply.fail(400, "The end date must be after the start date.", "يجب أن يكون تاريخ النهاية بعد تاريخ البداية.");
        }
        String driverId = driverOf(call, account, Json.str(body, "samisIdentityVerificationId", ""));
        if (driverId.equals(account.id())) throw Call.badRequest();
        return seeOther(ServicesArea.awaitCode(call, account, done -> {
            JsonObject a = new JsonObject();
            a.addProperty("id", "VDA-" + nextNumber++);
            a.addProperty("number", String.valueOf(nextNumber++));
            a.addProperty("driverId", driverId);
            a.addProperty("type", type);
            a.addProperty("startDate", start.toString());
            a.addProperty("endDate", end.toString());
            Json.arr(v, "driverAuthorizations").add(a);
            return Reply.created(call.path + "/" + Json.str(a, "id"));
        }));
    }

    /** The person an identity verification of this account names (AuthorizationsArea records them). */
    private static String driverOf(Call call, Account account, String samisId) {
        JsonObject record = AuthorizationsArea.samis(account, samisId);
        if (record == null) throw Call.badRequest();
        return Json.str(record, "userId");
    }

    /** VehicleDriverAuthorizationResponse of an authorization of one of the user's vehicles; a PDF when asked. */
    private Reply sentAuthorization(Call call) {
        Account account = call.user();
        JsonObject v = ownVehicle(account, call.param("vehicleId"));
        JsonObject a = find(Json.arr(v, "driverAuthorizations"), "id", call.param("authorizationId"));
        if (a == null || Json.bool(a, "cancelled", false)) throw notFound();
        if ("application/pdf".equals(call.header("Accept"))) {
            return IqamaArea.pdfReply("authorization-" + Json.str(a, "number") + ".pdf", "Vehicle driver authorization " + Json.str(a, "number"),
                    "Vehicle " + Json.str(v, "plateNumber") + ", driver " + Json.str(a, "driverId")
                            + ", " + Json.str(a, "startDate") + " to " + Json.str(a, "endDate"));
        }
        return Reply.ok(authorizationDetails(call, account.json, v, a, true));
    }

    /** Cancels an authorization of one of the user's vehicles after the one-time code (303, then 200 with its Location). */
    private Reply cancelSent(Call call) {
        Account account = call.user();
        JsonObject v = ownVehicle(account, call.param("vehicleId"));
        JsonObject a = find(activeAuthorizations(call.state, v), call.param("authorizationId"));
        if (a == null) throw notFound();
        return seeOther(ServicesArea.awaitCode(call, account, done -> {
            a.addProperty("cancelled", true);
            return Reply.withLocation(200, call.path);
        }));
    }

    /** VehicleAuthorizationSummaryListResponse: the authorizations where the user is the driver; 404 when none. */
    private Reply receivedAuthorizations(Call call) {
        Account account = call.user();
        JsonArray list = new JsonArray();
        JsonArray images = new JsonArray();
        for (Received r : received(call.state, account)) {
            list.add(authorizationSummary(call, r.owner, r.vehicle, r.authorization));
            images.add(imageEntry(Json.str(r.vehicle, "id")));
        }
        if (list.size() == 0) throw notFound();
        JsonObject body = new JsonObject();
        body.add("vehicleDriverAuthorizationSummaryModel", list);
        body.add("vehicleImageMap", images);
        return Reply.ok(body);
    }

    private Reply receivedAuthorization(Call call) {
        Account account = call.user();
        Received r = receivedById(call, account);
        return Reply.ok(authorizationDetails(call, r.owner, r.vehicle, r.authorization, false));
    }

    /** The driver gives up a received authorization after the one-time code (303, then 200 with its Location). */
    private Reply cancelReceived(Call call) {
        Account account = call.user();
        Received r = receivedById(call, account);
        return seeOther(ServicesArea.awaitCode(call, account, done -> {
            r.authorization.addProperty("cancelled", true);
            return Reply.withLocation(200, call.path);
        }));
    }

    /** A driver authorization the account received: its owner (a person), vehicle and record. */
    private static final class Received {
        final JsonObject owner;
        final JsonObject vehicle;
        final JsonObject authorization;

        Received(JsonObject owner, JsonObject vehicle, JsonObject authorization) {
            this.owner = owner;
            this.vehicle = vehicle;
            this.authorization = authorization;
        }
    }

    /**
     * Authorizations for the account as driver: those seeded on it ("receivedDriverAuthorizations",
     * each with its owner and vehicle) and those other accounts issued for their vehicles.
     */
    private static List<Received> received(State state, Account account) {
        List<Received> list = new ArrayList<>();
        for (JsonObject r : Json.objects(Json.arr(account.json, "receivedDriverAuthorizations"))) {
            JsonObject owner = Json.obj(r, "owner");
            JsonObject vehicle = Json.obj(r, "vehicle");
            if (!Json.bool(r, "cancelled", false) && !People.expired(state, r, "endDate")) list.add(new Received(owner, vehicle, r));
        }
        for (Account other : state.accounts.values()) {
            if (other == account) continue;
            for (JsonObject v : Json.objects(Json.arr(other.json, "vehicles"))) {
                for (JsonObject a : activeAuthorizations(state, v)) {
                    if (account.id().equals(Json.str(a, "driverId"))) list.add(new Received(other.json, v, a));
                }
            }
        }
        return list;
    }

    private static Received receivedById(Call call, Account account) {
        for (Received r : received(call.state, account)) {
            if (Json.str(r.authorization, "id").equals(call.param("authorizationId"))) return r;
        }
        throw notFound();
    }

    /** VehicleDriverAuthorizationSummaryResponse. */
    private JsonObject authorizationSummary(Call call, JsonObject owner, JsonObject v, JsonObject a) {
        JsonObject o = new JsonObject();
        String driverId = Json.str(a, "driverId");
        o.addProperty("vehicleId", Json.str(v, "id"));
        o.addProperty("vehicleDriverAuthorizationId", Json.str(a, "id"));
        o.addProperty("driverId", driverId);
        JsonObject driver = person(call.state, driverId);
        if (driver != null) o.add("driverName", People.fullName(driver));
        o.addProperty("ownerId", Json.str(owner, "userId"));
        o.add("ownerName", People.fullName(owner));
        o.addProperty("authorizationNo", Json.str(a, "number"));
        o.addProperty("plateNumber", Json.str(v, "plateNumber"));
        o.addProperty("make", call.text(v, "make"));
        o.addProperty("model", v.has("model") ? call.text(v, "model") : call.text(v, "make"));
        o.addProperty("vehicleImageKey", Json.str(v, "id"));
        return o;
    }

    /** VehicleDriverAuthorizationResponse; the owner may cancel a sent one, the driver a received one. */
    private JsonObject authorizationDetails(Call call, JsonObject owner, JsonObject v, JsonObject a, boolean sent) {
        JsonObject body = new JsonObject();
        body.add("vehicleDriverAuthorizationSummaryModel", authorizationSummary(call, owner, v, a));
        body.add("authorizationStartDate", call.state.dualDate(a, "startDate"));
        body.add("authorizationExpiryDate", call.state.dualDate(a, "endDate"));
        body.addProperty("model", v.has("model") ? call.text(v, "model") : call.text(v, "make"));
        body.addProperty("color", call.text(v, "color"));
        body.addProperty("yearOfManufacture", Json.str(v, "year"));
        JsonObject driver = person(call.state, Json.str(a, "driverId"));
        body.addProperty("driverMobileNumber", Json.str(driver, "mobileNumber"));
        String[] type = authorizationType(Json.str(a, "type", ""));
        if (type != null) body.add("authorizationType", Json.localized(type[2], type[3]));
        JsonArray actions = new JsonArray();
        actions.add("CANCEL");
        body.add("allowedAuthorizationActions", actions);
        body.addProperty("vehicleImageBytes", imageBase64(Json.str(v, "id")));
        return body;
    }

    /** A driver authorization type (LookupsArea, DRIVER_AUTHORIZATION_TYPE): type, id, English, Arabic, parent. */
    private static String[] authorizationType(String id) {
        return LookupsArea.find("DRIVER_AUTHORIZATION_TYPE", id);
    }

    // Co-owner authorizations.

    /** VehicleCoOwnerAuthorizationListResponse of the filter (ACTIVE: not past the end date); 404 when none. */
    private Reply coOwnerAuthorizations(Call call) {
        Account account = call.user();
        boolean active = !"ALL".equals(call.query("vehicleCoOwnedAuthorizationsFilter"));
        JsonArray list = new JsonArray();
        JsonArray images = new JsonArray();
        for (JsonObject c : Json.objects(Json.arr(account.json, "vehicleCoOwnerAuthorizations"))) {
            if (active && People.expired(call.state, c, "endDate")) continue;
            list.add(coOwnerSummary(call, account, c));
            images.add(imageEntry(Json.str(c, "id")));
        }
        if (list.size() == 0) throw notFound();
        JsonObject body = new JsonObject();
        body.add("vehicleCoOwnerAuthorizationSummaryModel", list);
        body.add("vehicleImageMap", images);
        return Reply.ok(body);
    }

    private Reply coOwnerAuthorization(Call call) {
        Account account = call.user();
        JsonObject c = find(Json.arr(account.json, "vehicleCoOwnerAuthorizations"), "id",
                call.param("vehicleCoOwnerAuthorizationId"));
        if (c == null) throw notFound();
        JsonObject body = new JsonObject();
        body.add("vehicleCoOwnerAuthorizationSummaryModel", coOwnerSummary(call, account, c));
        body.addProperty("coOwnerMobileNumber", account.mobileNumber());
        body.addProperty("ownerMobileNumber", Json.str(Json.obj(c, "owner"), "mobileNumber"));
        body.add("authorizationStartDate", call.state.dualDate(c, "startDate"));
        body.add("authorizationEndDate", call.state.dualDate(c, "endDate"));
        body.addProperty("vehicleImageBytes", imageBase64(Json.str(c, "id")));
        return Reply.ok(body);
    }

    private JsonObject coOwnerSummary(Call call, Account account, JsonObject c) {
        JsonObject owner = Json.obj(c, "owner");
        JsonObject o = new JsonObject();
        o.addProperty("vehicleId", Json.str(c, "vehicleId"));
        o.addProperty("vehicleCoOwnerAuthorizationId", Json.str(c, "id"));
        o.addProperty("coOwnerId", account.id());
        o.add("coOwnerName", People.fullName(account.json));
        o.addProperty("ownerId", Json.str(owner, "userId"));
        o.add("ownerName", People.fullName(owner));
        o.addProperty("authorizationNo", Json.str(c, "number"));
        o.addProperty("plateNumber", Json.str(c, "plateNumber"));
        o.addProperty("make", call.text(c, "make"));
        o.addProperty("model", call.text(c, "model"));
        o.addProperty("yearOfManufacture", Json.integer(c, "year", 0));
        o.addProperty("color", call.text(c, "color"));
        o.addProperty("authorizationStatus", People.expired(call.state, c, "endDate") ? "EXPIRED" : "ACTIVE");
        o.addProperty("vehicleImageKey", Json.str(c, "id"));
        return o;
    }

    // Traffic violations.

    /** TrafficViolationsResponse of the filter (UNPAID, PAID; NONE = all), newest first. */
    private Reply violations(Call call) {
        Account account = call.user();
        String filter = call.requiredQuery("trafficViolationStatusFilter");
        if (!List.of("UNPAID", "PAID", "NONE").contains(filter)) throw Call.badRequest();
        List<JsonObject> chosen = new ArrayList<>();
        for (JsonObject t : Json.objects(Json.arr(account.json, "trafficViolations"))) {
            if (filter.equals("NONE") || filter.equals(Json.str(t, "status"))) chosen.add(t);
        }
        chosen.sort((a, b) -> dateTime(call.state, b).compareTo(dateTime(call.state, a)));
        JsonArray list = new JsonArray();
        for (JsonObject t : chosen) list.add(violationSummary(call, t));
        JsonObject body = new JsonObject();
        body.add("trafficViolationsSummaryModelList", list);
        return Reply.ok(body);
    }

    /** TrafficViolationDetailsResponse. */
    private Reply violation(Call call) {
        Account account = call.user();
        JsonObject t = ownViolation(account, call.param("trafficViolationId"));
        JsonObject body = new JsonObject();
        body.add("trafficViolationsSummaryModel", violationSummary(call, t));
        String source = Json.str(t, "source", "AUTOMATED");
        body.addProperty("sourceType", source);
        body.add("sourceTypeDesc", sourceText(source));
        JsonArray items = new JsonArray();
        double total = 0;
        for (JsonObject i : Json.objects(Json.arr(t, "items"))) {
            JsonObject o = new JsonObject();
            JsonObject d = Json.obj(i, "description");
            o.add("description", Json.localized(Json.str(d, "en"), Json.str(d, "ar")));
            o.addProperty("amount", Json.number(i, "amount", 0));
            total += Json.number(i, "amount", 0);
            items.add(o);
        }
        body.add("violationItemList", items);
        body.addProperty("totalAmount", total);
        body.addProperty("streetName", call.text(t, "street"));
        if (t.has("speedLimit")) body.addProperty("speedLimit", Json.integer(t, "speedLimit", 0));
        if (t.has("vehicleSpeed")) body.addProperty("vehicleSpeed", Json.integer(t, "vehicleSpeed", 0));
        body.add("paymentDate", call.state.dualDate(t, "paymentDate"));
        JsonObject v = find(Json.arr(account.json, "vehicles"), "id", Json.str(t, "vehicleId"));
        body.addProperty("vehiclePlateNumber", v != null ? Json.str(v, "plateNumber") : Json.str(t, "plateNumber"));
        JsonObject type = v != null ? Json.obj(v, "type") : null;
        if (type != null) body.add("vehicleTypeDesc", Json.localized(Json.str(type, "en"), Json.str(type, "ar")));
        if (v != null) {
            body.addProperty("vehicleBrand", call.text(v, "make"));
            body.addProperty("vehicleModel", v.has("model") ? call.text(v, "model") : call.text(v, "make"));
        }
        JsonObject location = Json.obj(t, "location");
        if (location != null) {
            JsonObject m = new JsonObject();
            m.addProperty("latitude", Json.str(location, "latitude"));
            m.addProperty("longitude", Json.str(location, "longitude"));
            body.add("mapCoordinates", m);
        }
        JsonObject dispute = Json.obj(t, "dispute");
        if (dispute != null) body.add("disputeSummaryModel", disputeSummary(call, t, dispute));
        return Reply.ok(body);
    }

    /** TrafficViolationsSummaryResponse; a violation with a dispute is DISPUTED. */
    private JsonObject violationSummary(Call call, JsonObject t) {
        JsonObject o = new JsonObject();
        String status = Json.str(t, "status", "UNPAID");
        JsonObject dispute = Json.obj(t, "dispute");
        String eligibility = dispute != null ? "DISPUTED" : eligibility(call.state, t);
        o.addProperty("violationId", Json.str(t, "id"));
        o.addProperty("violationNumber", Json.str(t, "number"));
        o.addProperty("violationCity", call.text(t, "city"));
        o.addProperty("violationStatus", status);
        o.add("violationStatusDesc", status.equals("PAID") ? Json.localized("Paid", "مسددة") : Json.localized("Not paid", "غير مسددة"));
        o.addProperty("disputeEligibilityStatus", eligibility);
        o.add("disputeEligibilityStatusDesc", eligibilityText(eligibility));
        if (dispute != null) {
            String disputeStatus = Json.str(dispute, "status", "UNDER_PROCESSING");
            o.addProperty("disputeStatus", disputeStatus);
            o.add("disputeStatusDesc", disputeStatusText(disputeStatus));
        }
        o.add("violationDateTime", Json.dualDateTime(dateTime(call.state, t)));
        return o;
    }

    /**
     * ELIGIBLE while unpaid and within DISPUTE_PERIOD_DAYS (30) of the violation; a paid one, or an
     * older one, or one seeded "disputable": false, is NOT_ELIGIBLE.
     */
    private static String eligibility(State state, JsonObject t) {
        boolean recent = !dateTime(state, t).toLocalDate().isBefore(state.today().minusDays(DISPUTE_PERIOD_DAYS));
        return "UNPAID".equals(Json.str(t, "status")) && recent && Json.bool(t, "disputable", true) ? "ELIGIBLE" : "NOT_ELIGIBLE";
    }

    static final int DISPUTE_PERIOD_DAYS = 30;

    private static LocalDateTime dateTime(State state, JsonObject t) {
        LocalDate date = state.date(Json.str(t, "date"));
        return date.atTime(LocalTime.parse(Json.str(t, "time", "12:00")));
    }

    /** TrafficViolationImagesResponse: one URL per seeded image, on this server. */
    private Reply images(Call call) {
        Account account = call.user();
        JsonObject t = ownViolation(account, call.param("trafficViolationId"));
        int count = Json.integer(t, "images", 0);
        if (count == 0) throw notFound();
        JsonArray list = new JsonArray();
        for (int i = 1; i <= count; i++) {
            JsonObject o = new JsonObject();
            o.addProperty("url", "http://" + call.header("Host") + "/" + call.path + "/" + i);
            list.add(o);
        }
        JsonObject body = new JsonObject();
        body.add("trafficViolationImageSummaryModelList", list);
        return Reply.ok(body);
    }

    /** A picture of the violation (PNG); the image URLs carry no token, as image loaders fetch them plainly. */
    private Reply image(Call call) {
        Account account = call.state.accounts.get(call.param("userId"));
        if (account == null) throw notFound();
        JsonObject t = ownViolation(account, call.param("trafficViolationId"));
        int n = Integer.parseInt(call.param("imageNumber"));
        if (n < 1 || n > Json.integer(t, "images", 0)) throw notFound();
        return Reply.bytes(200, "image/png", picture(Json.str(t, "id") + "/" + n));
    }

    /**
     * DisputeViolationBody {disputeReasonId, additionalInfo}: the violation must be ELIGIBLE (409
     * otherwise) and the reason a TRAFFIC_VIOLATION_DISPUTE_REASON; 201 Location …/TrafficViolations/{id}.
     */
    private Reply dispute(Call call) {
        Account account = call.user();
        ServicesArea.validated(call, account, "TRAFFIC_VIOLATION_DISPUTE");
        JsonObject t = ownViolation(account, call.param("trafficViolationId"));
        JsonObject body = call.json();
        if (Json.obj(t, "dispute") != null || !"ELIGIBLE".equals(eligibility(call.state, t))) {
            throw Reply.fail(409, "This violation cannot be disputed.", "لا يمكن الاعتراض على هذه المخالفة.");
        }
        String[] reason = disputeReason(Json.str(body, "disputeReasonId", ""));
        if (reason == null) throw Call.badRequest();
        String info = Json.str(body, "additionalInfo");
        // Every reason has a code, so the details are required, 10 to 250 characters (as the app's form asks).
        if (info == null || info.trim().length() < 10 || info.length() > 250) throw Call.badRequest();
        JsonObject dispute = new JsonObject();
        dispute.addProperty("referenceNumber", "TD-" + nextNumber++);
        dispute.addProperty("reason", reason[1]);
        if (info != null) dispute.addProperty("additionalInfo", info);
        dispute.addProperty("dateTime", call.state.nowDateTime().withNano(0).toString());
        dispute.addProperty("status", "UNDER_PROCESSING");
        t.add("dispute", dispute);
        return Reply.created(call.path.substring(0, call.path.length() - "/Dispute".length()));
    }

    /** TrafficViolationsDisputesResponse: the disputes of the user's violations, newest first. */
    private Reply disputes(Call call) {
        Account account = call.user();
        List<JsonObject> disputed = new ArrayList<>();
        for (JsonObject t : Json.objects(Json.arr(account.json, "trafficViolations"))) {
            if (Json.obj(t, "dispute") != null) disputed.add(t);
        }
        disputed.sort((a, b) -> disputeTime(call.state, b).compareTo(disputeTime(call.state, a)));
        JsonArray list = new JsonArray();
        for (JsonObject t : disputed) list.add(disputeSummary(call, t, Json.obj(t, "dispute")));
        JsonObject body = new JsonObject();
        body.add("trafficViolationDisputeSummaryModelList", list);
        return Reply.ok(body);
    }

    /** DisputeSummaryResponse. */
    private JsonObject disputeSummary(Call call, JsonObject t, JsonObject dispute) {
        JsonObject o = new JsonObject();
        String[] reason = disputeReason(Json.str(dispute, "reason", ""));
        String status = Json.str(dispute, "status", "UNDER_PROCESSING");
        o.addProperty("referenceNumber", Json.str(dispute, "referenceNumber"));
        if (reason != null) o.add("disputeReason", Json.localized(reason[2], reason[3]));
        o.addProperty("disputeAdditionalInfo", Json.str(dispute, "additionalInfo"));
        o.add("disputeDateTime", Json.dualDateTime(disputeTime(call.state, t)));
        o.addProperty("disputeStatus", status);
        o.add("disputeStatusDesc", disputeStatusText(status));
        o.addProperty("violationId", Json.str(t, "id"));
        o.addProperty("violationNumber", Json.str(t, "number"));
        return o;
    }

    /** The dispute's time: "yyyy-MM-ddTHH:mm:ss", or a seed date (then noon). */
    private static LocalDateTime disputeTime(State state, JsonObject t) {
        String text = Json.str(Json.obj(t, "dispute"), "dateTime");
        if (text != null && text.contains("T")) return LocalDateTime.parse(text);
        return state.date(text).atTime(12, 0);
    }

    /** A dispute reason (LookupsArea, TRAFFIC_VIOLATION_DISPUTE_REASON): type, id, English, Arabic, parent. */
    private static String[] disputeReason(String id) {
        return LookupsArea.find("TRAFFIC_VIOLATION_DISPUTE_REASON", id);
    }

    private static JsonObject eligibilityText(String eligibility) {
        switch (eligibility) {
            case "ELIGIBLE": return Json.localized("Can be disputed", "يمكن الاعتراض عليها");
            case "DISPUTED": return Json.localized("Disputed", "تم الاعتراض عليها");
            default: return Json.localized("Cannot be disputed", "لا يمكن الاعتراض عليها");
        }
    }

    private static JsonObject disputeStatusText(String status) {
        switch (status) {
            case "ACCEPTED_TO_CANCEL": return Json.localized("Accepted: violation cancelled", "مقبول: ألغيت المخالفة");
            case "ACCEPTED_FOR_UPDATE": return Json.localized("Accepted: violation updated", "مقبول: عدلت المخالفة");
            case "REJECTED": return Json.localized("Rejected", "مرفوض");
            default: return Json.localized("Under processing", "قيد المعالجة");
        }
    }

    private static JsonObject sourceText(String source) {
        switch (source) {
            case "SAHER": return Json.localized("Saher (traffic camera)", "ساهر");
            case "BASHER": return Json.localized("Basher", "باشر");
            case "KULLUNA_AMN": return Json.localized("Kulluna Amn", "كلنا أمن");
            default: return Json.localized("Traffic officer", "رجل المرور");
        }
    }

    // Driving licences.

    /** DrivingLicenseListResponse; 204 when the user holds none. */
    private Reply licenses(Call call) {
        Account account = call.user();
        JsonArray licenses = Json.arr(account.json, "drivingLicenses");
        if (licenses.size() == 0) return Reply.noContent();
        JsonArray list = new JsonArray();
        for (JsonObject l : Json.objects(licenses)) list.add(licenseSummary(call, l));
        JsonObject body = new JsonObject();
        body.add("drivingLicenseSummaryModel", list);
        return Reply.ok(body);
    }

    /**
     * DrivingLicenseTransactionResponse of a licence (with its last renewal, and the id under which DocumentsArea lists
     * the licence for delivery).
     */
    private Reply license(Call call) {
        Account account = call.user();
        JsonObject l = ownLicense(account, call.param("drivingLicenseId"));
        JsonObject body = new JsonObject();
        JsonObject renewal = Json.obj(l, "lastRenewal");
        if (renewal != null) {
            body.addProperty("referenceNumber", Json.str(renewal, "number"));
            body.addProperty("licenseYears", Json.str(renewal, "years"));
            body.addProperty("deliveryDocumentId", Json.str(l, "id"));
        }
        body.add("drivingLicenseSummaryModel", licenseSummary(call, l));
        return Reply.ok(body);
    }

    /**
     * RenewDrivingLicenseBody {licenseYears}: one of the licence's yearsAllowedForRenewal (400 otherwise,
     * 409 when it is not due); the expiry moves that many years from the later of today and the old
     * expiry; 201 Location /User/{userId}/DrivingLicenses/{id}, a path under the API root as the app's
     * buildApiPath reads it.
     */
    private Reply renewLicense(Call call) {
        Account account = call.user();
        ServicesArea.validated(call, account, "DRIVING_LICENSES_RENEW");
        JsonObject l = ownLicense(account, call.param("drivingLicenseId"));
        int years = Json.integer(call.json(), "licenseYears", 0);
        List<String> allowed = renewalYears(call.state, l);
        if (allowed.isEmpty()) {
            throw Reply.fail(409, "This licence cannot be renewed yet.", "لا يمكن تجديد هذه الرخصة حاليا.");
        }
        if (!allowed.contains(String.valueOf(years))) throw Call.badRequest();
        LocalDate expiry = call.state.date(Json.str(l, "expiryDate"));
        LocalDate from = expiry == null || expiry.isBefore(call.state.today()) ? call.state.today() : expiry;
        l.addProperty("expiryDate", from.plusYears(years).toString());
        JsonObject renewal = new JsonObject();
        renewal.addProperty("number", "DLR-" + nextNumber++);
        renewal.addProperty("years", String.valueOf(years));
        l.add("lastRenewal", renewal);
        return Reply.created("User/" + account.id() + "/DrivingLicenses/" + Json.str(l, "id"));
    }

    private JsonObject licenseSummary(Call call, JsonObject l) {
        JsonObject o = new JsonObject();
        JsonObject type = Json.obj(l, "type");
        boolean expired = People.expired(call.state, l, "expiryDate");
        o.addProperty("licenseId", Json.str(l, "id"));
        if (type != null) o.add("licenseType", Json.localized(Json.str(type, "en"), Json.str(type, "ar")));
        o.addProperty("licenseStatus", expired ? "EXPIRED" : "VALID");
        o.addProperty("isExpired", expired);
        o.add("licenseIssueDate", call.state.dualDate(l, "issueDate"));
        o.add("licenseExpiryDate", call.state.dualDate(l, "expiryDate"));
        JsonArray years = new JsonArray();
        for (String y : renewalYears(call.state, l)) years.add(y);
        o.add("yearsAllowedForRenewal", years);
        return o;
    }

    /** A licence that has expired or expires within expiringSoonDays can be renewed for 2, 5 or 10 years. */
    private static List<String> renewalYears(State state, JsonObject l) {
        if (People.expired(state, l, "expiryDate") || People.expiringSoon(state, l, "expiryDate")) {
            return List.of("2", "5", "10");
        }
        return List.of();
    }

    // Shared.

    private static JsonObject ownVehicle(Account account, String id) {
        JsonObject v = find(Json.arr(account.json, "vehicles"), "id", id);
        if (v == null) throw notFound();
        return v;
    }

    private static JsonObject ownViolation(Account account, String id) {
        JsonObject t = find(Json.arr(account.json, "trafficViolations"), "id", id);
        if (t == null) throw notFound();
        return t;
    }

    private static JsonObject ownLicense(Account account, String id) {
        JsonObject l = find(Json.arr(account.json, "drivingLicenses"), "id", id);
        if (l == null) throw notFound();
        return l;
    }

    private static JsonObject find(JsonArray array, String key, String value) {
        for (JsonObject o : Json.objects(array)) if (value != null && value.equals(Json.str(o, key))) return o;
        return null;
    }

    private static JsonObject find(List<JsonObject> list, String id) {
        for (JsonObject o : list) if (id != null && id.equals(Json.str(o, "id"))) return o;
        return null;
    }

    /** A seeded person by id (an account, or a dependent or sponsoree of one), or null. */
    private static JsonObject person(State state, String id) {
        if (id == null) return null;
        Account a = state.accounts.get(id);
        if (a != null) return a.json;
        for (Account other : state.accounts.values()) {
            for (String list : new String[] {"dependents", "sponsorees"}) {
                for (JsonObject p : Json.objects(Json.arr(other.json, list))) {
                    if (id.equals(Json.str(p, "id")) || id.equals(Json.str(p, "userId"))) return p;
                }
            }
        }
        return null;
    }

    /** A one-time-code step answered with 303 (the status these vehicle paths give) instead of 202. */
    private static Reply seeOther(Reply awaiting) {
        String location = awaiting.headers.get("Location");
        return Reply.withLocation(303, location.substring(1));
    }

    /** ImageMapResponse {imageKey, imageBytes}: imageBytes is the base64 of a PNG. */
    private static JsonObject imageEntry(String key) {
        JsonObject o = new JsonObject();
        o.addProperty("imageKey", key);
        o.addProperty("imageBytes", imageBase64(key));
        return o;
    }

    private static String imageBase64(String key) {
        return java.util.Base64.getEncoder().encodeToString(picture(key));
    }

    /** A small picture whose colours come from the key. */
    private static byte[] picture(String key) {
        int w = 48, h = 32;
        int[] px = new int[w * h];
        int hash = key.hashCode();
        int body = 0xff000000 | (hash & 0x7f7f7f) | 0x404040;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                boolean car = y > 10 && y < 26 && x > 4 && x < 44 || y > 4 && y <= 10 && x > 14 && x < 34;
                boolean wheel = y >= 24 && y < 30 && (x > 8 && x < 16 || x > 32 && x < 40);
                px[y * w + x] = wheel ? 0xff202020 : car ? body : 0xffeeeeee;
            }
        }
        return Images.png(w, h, px);
    }

    /** A day from DualDateBody: gregorianDate dd/MM/yyyy or hijriDate yyyy/MM/dd; null when neither parses. */
    static LocalDate parseDualDate(JsonObject date) {
        if (date == null) return null;
        try {
            String g = Json.str(date, "gregorianDate");
            if (g != null && !g.isEmpty()) return LocalDate.parse(g, DateTimeFormatter.ofPattern("dd/MM/yyyy"));
            String h = Json.str(date, "hijriDate");
            if (h != null && !h.isEmpty()) {
                String[] p = h.split("/");
                return LocalDate.from(HijrahDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2])));
            }
        } catch (RuntimeException e) {
            return null;
        }
        return null;
    }

    private static Reply.Failure notFound() {
        return Reply.fail(404, "The requested item was not found.", "لم يتم العثور على العنصر المطلوب.");
    }

    private static Reply.Failure notDue() {
        return Reply.fail(409, "This registration cannot be renewed yet.", "لا يمكن تجديد هذه الاستمارة حاليا.");
    }
}
