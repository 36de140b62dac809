// Stand-in for the app's servers: the user's family (U/Dependents, a dependent's details), a
// dependent's travel permit, newborn registration cases and the family-card delivery request.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class FamilyArea implements StubServer.Area {

    private static final List<String> SPOUSES = List.of("Wife", "Husband");

    @Override
    public void register(StubServer server) {
        server.on("GET", "U/Dependents", this::dependents);
        server.on("GET", "U/Dependents/{dependentId}", this::dependent);
        server.on("POST", "U/Dependents/{dependentId}/TravelPermits", this::issueTravelPermit);
        server.on("GET", "U/Dependents/{dependentId}/TravelPermits", this::travelPermit);
        server.on("DELETE", "U/Dependents/{dependentId}/TravelPermits", this::cancelTravelPermit);
        server.on("GET", "U/NewbornRegistrationCases", this::newbornCases);
        server.on("GET", "U/NewbornRegistrationCases/{caseId}", this::newbornCase);
        server.on("PATCH", "U/NewbornRegistrationCases/{caseId}", this::registerNewborn);
        server.on("GET", "U/FamilyCard/PreInfo", this::familyCardPreInfo);
        server.on("POST", "U/FamilyCard", this::requestFamilyCard);
        server.on("GET", "U/NationalAddresses", this::nationalAddresses);
    }

    /** A dependent of the signed-in user, or 404. */
    static JsonObject dependentOf(Account account, String id) {
        for (JsonObject d : Json.objects(Json.arr(account.json, "dependents"))) {
            if (id.equals(Json.str(d, "id"))) return d;
        }
        throw Reply.fail(404, "This family member was not found.", "لم يتم العثور على فرد الأسرة.");
    }

    /** Family.Type of a dependent: spouses by relation, children by age (under or over 21). */
    private static String dependentType(State state, JsonObject d) {
        if (SPOUSES.contains(Json.str(Json.obj(d, "relation"), "en"))) return "ALIVE_SPOUSE";
        return People.age(state, d) < 21 ? "ALIVE_UNDER_21" : "ALIVE_OVER_21";
    }

    /** FamilyMemberListResponse: the dependents grouped by their type. */
    private Reply dependents(Call call) {
        Account account = call.user();
        JsonArray dependents = Json.arr(account.json, "dependents");
        Map<String, JsonArray> byType = new LinkedHashMap<>();
        int outside = 0;
        for (JsonObject d : Json.objects(dependents)) {
            if ("OUTSIDE".equals(Json.str(d, "travelStatus"))) outside++;
            byType.computeIfAbsent(dependentType(call.state, d), t -> new JsonArray()).add(summary(call, account, d));
        }
        JsonArray groups = new JsonArray();
        byType.forEach((type, list) -> {
            JsonObject g = new JsonObject();
            g.addProperty("dependentType", type);
            g.add("dependentSummaryModelList", list);
            groups.add(g);
        });
        JsonObject body = new JsonObject();
        body.addProperty("dependentSummaryModelListCount", dependents.size());
        body.addProperty("numberOfDependentsInside", dependents.size() - outside);
        body.addProperty("numberOfDependentsOutside", outside);
        body.add("dependentTypesAndList", groups);
        return Reply.ok(body);
    }

    /** PersonSummaryResponse of a dependent; a dependent takes the type of the user (citizen or resident). */
    private static JsonObject summary(Call call, Account account, JsonObject d) {
        JsonObject o = new JsonObject();
        o.addProperty("userType", Json.str(account.json, "userType", "CITIZEN"));
        o.addProperty("dependentId", Json.str(d, "id"));
        o.add("fullName", People.fullName(d));
        o.addProperty("photoId", Json.str(d, "photoId"));
        o.addProperty("gender", Json.str(d, "gender"));
        o.add("dobDate", call.state.dualDate(d, "dateOfBirth"));
        o.addProperty("isOutsideKingdom", "OUTSIDE".equals(Json.str(d, "travelStatus")));
        return o;
    }

    /** PersonDetailResponse of a dependent, with the services its state allows. */
    private Reply dependent(Call call) {
        Account account = call.user();
        JsonObject d = dependentOf(account, call.param("dependentId"));
        State state = call.state;
        boolean resident = !"CITIZEN".equals(Json.str(account.json, "userType", "CITIZEN"));
        JsonObject person = new JsonObject();
        person.addProperty("personType", Json.str(account.json, "userType", "CITIZEN"));
        person.addProperty("personId", Json.str(d, "id"));
        person.add("fullName", People.fullName(d));
        person.add("splittedName", People.splitName(d));
        person.addProperty("photoId", Json.str(d, "photoId"));
        person.addProperty("gender", Json.str(d, "gender"));
        person.add("dobDate", state.dualDate(d, "dateOfBirth"));
        person.add("idExpiryDate", state.dualDate(d, "idExpiryDate"));
        person.addProperty("isIdExpired", People.expired(state, d, "idExpiryDate"));
        person.addProperty("nationality", call.text(account.json, "nationality"));
        JsonObject travel = new JsonObject();
        travel.addProperty("travelStatus", UserArea.travelStatus(call, d));
        person.add("travelInfo", travel);
        JsonObject body = new JsonObject();
        body.add("personModel", person);
        JsonObject passport = Json.obj(d, "passport");
        if (passport != null) {
            JsonObject list = new JsonObject();
            list.add("passportsSummaryModel", UserArea.passportSummary(call, passport));
            body.add("passportListModel", list);
        }
        JsonObject visa = Json.obj(d, VisasArea.VISA);
        if (visa != null) body.add("visaModel", VisasArea.visaResponse(call, visa, passport));
        JsonObject relation = Json.obj(d, "relation");
        if (relation != null) body.add("relation", Json.localized(Json.str(relation, "en"), Json.str(relation, "ar")));
        JsonObject permit = Json.obj(d, "travelPermit");
        body.addProperty("hasValidTravelPermit", permit != null);
        body.addProperty("dependentType", dependentType(state, d));
        body.addProperty("hohId", account.id());
        body.add("hohName", People.fullName(account.json));
        JsonArray services = new JsonArray();
        for (JsonElement s : Json.arr(d, "services")) services.add(s.deepCopy());
        if (resident) {
            VisasArea.visaServices(visa, services);
        } else if (permit == null) {
            services.add("TRAVEL_PERMIT_ISSUE");
        } else {
            services.add("TRAVEL_PERMIT_VIEW");
        }
        JsonObject list = new JsonObject();
        list.add("servicesModelList", services);
        body.add("evdaraServices", list);
        return Reply.ok(body);
    }

    /**
     * The permit types and document types (id, code, names) that the lookups TRAVEL_PERMIT_TYPE and
     * TRAVEL_PERMIT_REFERENCE_DOCUMENT_TYPE list: the lookups give each code as its id.
     */
    static final String[][] PERMIT_TYPES = {{"SINGLE", "SINGLE", "Single trip", "رحلة واحدة"}, {"MULTIPLE", "MULTIPLE", "Multiple trips", "رحلات متعددة"}};
    static final String[][] DOCUMENT_TYPES = {{"PASSPORT", "PASSPORT", "Passport", "جواز السفر"}, {"NATIONAL_IDENTITY_CARD", "NATIONAL_IDENTITY_CARD", "National ID card", "بطاقة الهوية الوطنية"}};

    private static String[] row(String[][] table, String id) {
        for (String[] r : table) if (r[0].equals(id)) return r;
        return null;
    }

    /**
     * Checks an IssueTravelPermitBody for a dependent and returns the permit it asks for (not yet
     * stored): 400 for unknown types or dates, an end before the start, or a single permit past 90
     * days / a multiple one past a year; 409 when the dependent already has one.
     */
    static JsonObject newTravelPermit(Call call, JsonObject dependent) {
        JsonObject body = call.json();
        if (Json.obj(dependent, "travelPermit") != null) {
            throw Reply.fail(409, "This family member already has a travel permit.", "لدى فرد الأسرة تصريح سفر بالفعل.");
        }
        String[] type = row(PERMIT_TYPES, Json.str(body, "typeId"));
        String[] document = row(DOCUMENT_TYPES, Json.str(body, "referenceDocumentTypeId"));
        LocalDate start = bodyDate(body, "startDate"), end = bodyDate(body, "endDate");
        if (type == null || document == null || start == null || end == null || end.isBefore(start)
                || start.isBefore(call.state.today())) {
            throw Call.badRequest();
        }
        LocalDate limit = "SINGLE".equals(type[1]) ? start.plusDays(90) : start.plusYears(1);
        if (end.isAfter(limit)) {
            throw Reply.fail(400, "The permit is longer than its type allows.", "مدة التصريح أطول مما يسمح به نوعه.");
        }
        JsonObject permit = new JsonObject();
        permit.addProperty("permitNumber", "TP-" + Json.str(dependent, "id").substring(4) + "-" + (call.state.requests.size() % 1000));
        permit.addProperty("referenceNumber", "R" + (System.nanoTime() % 100000000L));
        permit.addProperty("type", type[1]);
        permit.add("typeDesc", Json.localized(type[2], type[3]));
        permit.addProperty("referenceDocumentType", document[1]);
        permit.add("referenceDocumentTypeDesc", Json.localized(document[2], document[3]));
        permit.addProperty("startDate", start.toString());
        permit.addProperty("endDate", end.toString());
        permit.addProperty("issueDate", call.state.today().toString());
        return permit;
    }

    /** A DualDateBody sent by the app: the Gregorian "dd/MM/yyyy" or the Hijri "yyyy/MM/dd" date. */
    static LocalDate bodyDate(JsonObject body, String key) {
        JsonObject d = Json.obj(body, key);
        try {
            String g = Json.str(d, "gregorianDate");
            if (g != null) return LocalDate.parse(g, DateTimeFormatter.ofPattern("dd/MM/yyyy"));
            String h = Json.str(d, "hijriDate");
            if (h != null) {
                String[] p = h.split("/");
                return LocalDate.from(java.time.chrono.HijrahDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2])));
            }
        } catch (RuntimeException e) {
            return null;
        }
        return null;
    }

    /**
     * Issues a travel permit once the one-time code is given: 303 to …/Verifications/{id} (the app
     * reads the code's id from it); the right code stores the permit and answers 201 to
     * …/Dependents/{id}/TravelPermits, which the app then reads.
     */
    private Reply issueTravelPermit(Call call) throws Exception {
        Account account = call.user();
        String dependentId = call.param("dependentId");
        JsonObject d = dependentOf(account, dependentId);
        ServicesArea.validated(call, account, "TRAVEL_PERMIT_ISSUE");
        JsonObject permit = newTravelPermit(call, d);
        Reply waiting = ServicesArea.awaitCode(call, account, done -> {
            if (Json.obj(d, "travelPermit") != null) {
                throw Reply.fail(409, "This family member already has a travel permit.", "لدى فرد الأسرة تصريح سفر بالفعل.");
            }
            d.add("travelPermit", permit);
            return Reply.created(StubServer.U.replace("{userId}", account.id()) + "/Dependents/" + dependentId + "/TravelPermits");
        });
        return Reply.withLocation(303, waiting.headers.get("Location").substring(1));
    }

    /** TravelPermitResponse of the dependent's permit; 404 when there is none. */
    private Reply travelPermit(Call call) {
        JsonObject d = dependentOf(call.user(), call.param("dependentId"));
        JsonObject permit = Json.obj(d, "travelPermit");
        if (permit == null) throw Reply.fail(404, "No travel permit was found.", "لم يتم العثور على تصريح سفر.");
        return Reply.ok(permitResponse(call, permit));
    }

    static JsonObject permitResponse(Call call, JsonObject permit) {
        JsonObject o = new JsonObject();
        for (String key : List.of("referenceNumber", "permitNumber", "referenceDocumentType", "type")) {
            o.addProperty(key, Json.str(permit, key));
        }
        o.add("typeDesc", Json.obj(permit, "typeDesc"));
        o.add("referenceDocumentTypeDesc", Json.obj(permit, "referenceDocumentTypeDesc"));
        o.add("permittedCountries", Json.localized("All countries", "جميع الدول"));
        o.add("startDate", call.state.dualDate(permit, "startDate"));
        o.add("endDate", call.state.dualDate(permit, "endDate"));
        o.add("issueDate", call.state.dualDate(permit, "issueDate"));
        // A permit can be cancelled until its trip starts.
        o.addProperty("canBeCancelled", !call.state.date(Json.str(permit, "startDate")).isBefore(call.state.today()));
        return o;
    }

    private Reply cancelTravelPermit(Call call) {
        JsonObject d = dependentOf(call.user(), call.param("dependentId"));
        JsonObject permit = Json.obj(d, "travelPermit");
        if (permit == null) throw Reply.fail(404, "No travel permit was found.", "لم يتم العثور على تصريح سفر.");
        if (!Json.bool(permitResponse(call, permit), "canBeCancelled", false)) {
            throw Reply.fail(409, "This travel permit can no longer be cancelled.", "لم يعد من الممكن إلغاء تصريح السفر هذا.");
        }
        d.remove("travelPermit");
        return Reply.noContent();
    }

    /** The account's newborn registration cases (seed "newbornCases"), open ones only. */
    private Reply newbornCases(Call call) {
        Account account = call.user();
        JsonArray list = new JsonArray();
        for (JsonObject c : Json.objects(Json.arr(account.json, "newbornCases"))) {
            if (!Json.bool(c, "registered", false)) list.add(newbornSummary(call, account, c));
        }
        if (list.size() == 0) return Reply.noContent();
        JsonObject body = new JsonObject();
        body.add("newbornRegistrationCaseSummaryModelList", list);
        return Reply.ok(body);
    }

    private static JsonObject newbornCase(Account account, String caseId) {
        for (JsonObject c : Json.objects(Json.arr(account.json, "newbornCases"))) {
            if (caseId.equals(Json.str(c, "caseId"))) return c;
        }
        throw Reply.fail(404, "This registration case was not found.", "لم يتم العثور على حالة التسجيل.");
    }

    private static JsonObject newbornSummary(Call call, Account account, JsonObject c) {
        JsonObject o = new JsonObject();
        o.addProperty("newBornGender", Json.str(c, "gender"));
        o.addProperty("newbornId", Json.str(c, "newbornId"));
        o.addProperty("newbornName", call.text(c, "name"));
        JsonObject mother = new JsonObject();
        mother.add("name", Json.obj(c, "mother") == null ? Json.localized("", "") : Json.localized(
                Json.str(Json.obj(c, "mother"), "en"), Json.str(Json.obj(c, "mother"), "ar")));
        o.add("motherFullName", mother);
        o.addProperty("newbornRegistrationCaseId", Json.str(c, "caseId"));
        o.add("newBornDobDateTime", call.state.dualDate(c, "dateOfBirth"));
        o.addProperty("placeofBirth", call.text(c, "placeOfBirth"));
        o.addProperty("canBeRegistered", !Json.bool(c, "registered", false));
        return o;
    }

    /** NewbornRegistrationResponse: the summary with the parents and the hospital. */
    private Reply newbornCase(Call call) {
        Account account = call.user();
        JsonObject c = newbornCase(account, call.param("caseId"));
        JsonObject body = new JsonObject();
        body.add("newbornRegistrationCaseSummaryModel", newbornSummary(call, account, c));
        body.addProperty("motherId", Json.str(c, "motherId"));
        body.addProperty("fatherId", account.id());
        body.add("fatherFullName", People.fullName(account.json));
        body.addProperty("hospitalName", call.text(c, "hospital"));
        return Reply.ok(body);
    }

    /**
     * Registers the newborn ({isRegistered: true}): the case leaves the open list and the child
     * joins the dependents; 409 when it was registered already.
     */
    private Reply registerNewborn(Call call) {
        Account account = call.user();
        JsonObject c = newbornCase(account, call.param("caseId"));
        ServicesArea.validated(call, account, "NEW_BORN_REGISTRATION");
        if (!Json.bool(call.json(), "isRegistered", false)) throw Call.badRequest();
        if (Json.bool(c, "registered", false)) {
            throw Reply.fail(409, "This newborn is registered already.", "تم تسجيل هذا المولود مسبقاً.");
        }
        c.addProperty("registered", true);
        JsonObject child = new JsonObject();
        child.addProperty("id", Json.str(c, "newbornId"));
        // The newborn's name followed by the father's whole name, as the seed holds names ({en, ar}).
        JsonObject name = Json.obj(c, "name"), father = Json.obj(account.json, "name");
        child.add("name", Json.seedText(Json.str(name, "en") + " " + Json.str(father, "en"), Json.str(name, "ar") + " " + Json.str(father, "ar")));
        child.add("placeOfBirth", Json.obj(c, "placeOfBirth"));
        child.add("relation", Json.obj(c, "relation") != null ? Json.obj(c, "relation").deepCopy()
                : ("FEMALE".equals(Json.str(c, "gender")) ? Json.seedText("Daughter", "ابنة") : Json.seedText("Son", "ابن")));
        child.addProperty("gender", Json.str(c, "gender"));
        child.addProperty("dateOfBirth", Json.str(c, "dateOfBirth"));
        child.addProperty("travelStatus", "INSIDE");
        child.addProperty("photoId", "PH-" + Json.str(c, "newbornId"));
        Json.arr(account.json, "dependents").add(child);
        JsonObject model = new JsonObject();
        model.add("newbornRegistrationCaseSummaryModel", newbornSummary(call, account, c));
        model.addProperty("referenceNumber", "NB-" + Json.str(c, "caseId"));
        JsonObject data = new JsonObject();
        data.add("newbornRegistrationModel", model);
        return VisasArea.transaction(call, account, data);
    }

    /** FamilyCardPreInfoResponse: the card holder and the dependents the card lists. */
    private Reply familyCardPreInfo(Call call) {
        Account account = call.user();
        JsonObject card = Json.obj(account.json, "familyCard");
        if (card == null) throw Reply.fail(404, "You have no family card.", "ليس لديك سجل أسرة.");
        JsonArray list = new JsonArray();
        for (JsonObject d : Json.objects(Json.arr(account.json, "dependents"))) {
            JsonObject o = new JsonObject();
            o.addProperty("dependentId", Json.str(d, "id"));
            o.addProperty("dependentName", call.text(d, "name"));
            o.addProperty("dobDate", Json.gregorian(call.state.date(Json.str(d, "dateOfBirth"))));
            o.addProperty("birthPlace", call.text(d, "placeOfBirth"));
            o.addProperty("relation", call.text(d, "relation"));
            list.add(o);
        }
        JsonObject dependents = new JsonObject();
        dependents.add("familyCardPreInfoDependentSummaryModelList", list);
        JsonObject body = new JsonObject();
        body.addProperty("cardVersionNumber", Json.integer(card, "versionNumber", 1));
        body.addProperty("cardHolderName", call.arabic() ? Json.str(Json.obj(account.json, "name"), "ar") : Json.str(Json.obj(account.json, "name"), "en"));
        body.add("familyCardPreInfoDependentListModel", dependents);
        return Reply.ok(body);
    }

    /**
     * Requests the delivery of a new family card ({createDeliveryDocument: true}): refused without a
     * national address, or while a request is open; 201 with the request's number as the last
     * segment of Location.
     */
    private Reply requestFamilyCard(Call call) {
        Account account = call.user();
        JsonObject body = call.json();
        ServicesArea.validated(call, account, "FAMILY_CARD_DELIVER");
        if (Json.obj(account.json, "familyCard") == null) throw Reply.fail(404, "You have no family card.", "ليس لديك سجل أسرة.");
        if (Json.arr(account.json, "nationalAddresses").size() == 0) {
            throw Reply.fail(400, "Register a national address before you request delivery.", "سجّل عنواناً وطنياً قبل طلب التوصيل.");
        }
        JsonArray requests = Json.arr(account.json, "familyCardRequests");
        JsonObject request = new JsonObject();
        String number = "FC" + account.id().substring(6) + (requests.size() + 1);
        request.addProperty("number", number);
        request.addProperty("createDeliveryDocument", Json.bool(body, "createDeliveryDocument", false));
        request.addProperty("date", call.state.today().toString());
        requests.add(request);
        // The new card is a document that a delivery request (DocumentsArea) can then send.
        JsonObject document = new JsonObject();
        document.addProperty("id", number);
        document.addProperty("type", "FAMILY_CARD");
        document.addProperty("number", number);
        JsonObject typeName = new JsonObject();
        typeName.addProperty("en", "Family card");
        typeName.addProperty("ar", "سجل الأسرة");
        document.add("typeName", typeName);
        Json.arr(account.json, "deliveryDocuments").add(document);
        return Reply.created(StubServer.U.replace("{userId}", account.id()) + "/FamilyCard/" + number);
    }

    /** NationalAddressListResponse of the account's seed "nationalAddresses"; 204 when it has none. */
    private Reply nationalAddresses(Call call) {
        Account account = call.user();
        JsonArray list = new JsonArray();
        for (JsonObject a : Json.objects(Json.arr(account.json, "nationalAddresses"))) {
            JsonObject o = new JsonObject();
            o.addProperty("nationalAddressId", Json.str(a, "id"));
            o.addProperty("city", call.text(a, "city"));
            o.addProperty("district", call.text(a, "district"));
            o.addProperty("streetName", call.text(a, "street"));
            for (String key : List.of("buildingNumber", "unitNumber", "additionalNumber", "zipCode")) {
                o.addProperty(key, Json.str(a, key));
            }
            list.add(o);
        }
        if (list.size() == 0) return Reply.noContent();
        JsonObject body = new JsonObject();
        body.add("nationalAddressSummaryModelList", list);
        return Reply.ok(body);
    }
}
