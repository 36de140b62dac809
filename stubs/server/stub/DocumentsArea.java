// Stand-in for the app's servers: delivery of issued documents (U/DeliveryDocuments,
// U/DeliveryRequests, and an authorizer's under U/ServiceAuthorizers/{id}) and reports of lost
// documents (U/MissingDocuments, U/Dependents/{id}/MissingDocuments) and the replacement of the
// user's lost documents at a civil affairs appointment (U/DocumentsReplacement). National addresses
// are FamilyArea's; appointments, their branches, slots and tickets are AppointmentsArea's.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;

/**
 * The documents a user may have delivered are computed from the account's "drivingLicenses"
 * (DRIVING_LICENSE) and "vehicles" (VEHICLE_REGISTRATION), plus any seeded "deliveryDocuments"
 * ({id, type, number, serviceType}); a document with a delivery request leaves that list. Requests
 * are kept on the account ("deliveryRequests": {id, documentId, document, nationalAddressId,
 * mobileNumber, email, status REQUESTED|PROCESSED, requestDate, trackingNumber, sadadBillNumber}).
 */
final class DocumentsArea implements StubServer.Area {

    private int nextNumber = 8100;

    @Override
    public void register(StubServer server) {
        server.on("GET", "U/DeliveryDocuments", this::documents);
        server.on("GET", "U/DeliveryDocuments/{documentId}", this::document);
        server.on("GET", "U/ServiceAuthorizers/{authorizationId}/DeliveryDocuments", this::documents);
        server.on("GET", "U/ServiceAuthorizers/{authorizationId}/DeliveryDocuments/{documentId}", this::document);
        server.on("GET", "U/DeliveryRequests", this::requests);
        server.on("GET", "U/DeliveryRequests/{requestId}", this::request);
        server.on("POST", "U/DeliveryRequests", this::createRequest);
        server.on("GET", "U/ServiceAuthorizers/{authorizationId}/DeliveryRequests", this::requests);
        server.on("GET", "U/ServiceAuthorizers/{authorizationId}/DeliveryRequests/{requestId}", this::request);
        server.on("POST", "U/ServiceAuthorizers/{authorizationId}/DeliveryRequests", this::createRequest);
        for (String b : List.of("U", "U/Dependents/{dependentId}")) {
            server.on("GET", b + "/MissingDocuments", this::missingDocuments);
            server.on("GET", b + "/MissingDocuments/{missingDocumentId}", this::missingDocument);
            server.on("POST", b + "/MissingDocuments", this::reportMissing);
        }
        server.on("POST", "U/DocumentsReplacement", this::requestReplacement);
    }

    /** The account the path acts for: the user, or the person who authorized the user. */
    private static Account owner(Call call) {
        Account account = call.user();
        String id = call.param("authorizationId");
        return id == null ? account : AuthorizationsArea.authorizer(call, id);
    }

    // Documents.

    /** Every document of the account that may be delivered, whether requested already or not. */
    private static List<JsonObject> allDocuments(Call call, Account account) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject l : Json.objects(Json.arr(account.json, "drivingLicenses"))) {
            list.add(document(call, account, Json.str(l, "id"), "DRIVING_LICENSE", Json.str(l, "id")));
        }
        for (JsonObject v : Json.objects(Json.arr(account.json, "vehicles"))) {
            list.add(document(call, account, "VR-" + Json.str(v, "id"), "VEHICLE_REGISTRATION", Json.str(v, "plateNumber")));
        }
        for (JsonObject d : Json.objects(Json.arr(account.json, "deliveryDocuments"))) {
            JsonObject o = document(call, account, Json.str(d, "id"), Json.str(d, "type", "UNKNOWN"), Json.str(d, "number"));
            if (d.has("typeName")) o.add("documentTypeDesc", localized(d, "typeName"));
            list.add(o);
        }
        return list;
    }

    /** DeliveryDocumentSummaryModelResponse. */
    private static JsonObject document(Call call, Account account, String id, String type, String number) {
        JsonObject o = new JsonObject();
        o.addProperty("deliveryDocumentId", id);
        o.addProperty("documentTypeCode", type);
        switch (type) {
            case "DRIVING_LICENSE": o.add("documentTypeDesc", Json.localized("Driving license", "رخصة القيادة")); break;
            case "VEHICLE_REGISTRATION": o.add("documentTypeDesc", Json.localized("Vehicle registration", "رخصة سير المركبة")); break;
            default: o.add("documentTypeDesc", Json.localized("Document", "وثيقة"));
        }
        o.addProperty("deliveryDocumentNumber", number);
        o.addProperty("documentHolderId", account.id());
        o.add("documentHolderName", People.fullName(account.json));
        o.add("serviceTypeDesc", Json.localized("Issue", "إصدار"));
        o.addProperty("serviceTypeCode", "UNKNOWN");
        return o;
    }

    private static JsonObject localized(JsonObject o, String key) {
        JsonObject text = Json.obj(o, key);
        return Json.localized(Json.str(text, "en"), Json.str(text, "ar", Json.str(text, "en")));
    }

    private static boolean requested(Account account, String documentId) {
        for (JsonObject r : Json.objects(Json.arr(account.json, "deliveryRequests"))) {
            if (documentId.equals(Json.str(r, "documentId"))) return true;
        }
        return false;
    }

    /** DocumentDeliveryListResponse: the documents not yet asked for; 204 when none is left. */
    private Reply documents(Call call) {
        Account account = owner(call);
        JsonArray list = new JsonArray();
        for (JsonObject d : allDocuments(call, account)) {
            if (!requested(account, Json.str(d, "deliveryDocumentId"))) list.add(d);
        }
        if (list.size() == 0) return Reply.noContent();
        JsonObject body = new JsonObject();
        body.addProperty("deliveryDocumentSummaryModelListCount", list.size());
        body.add("deliveryDocumentSummaryModelList", list);
        return Reply.ok(body);
    }

    /** DeliveryDocumentModelResponse of one of the documents. */
    private Reply document(Call call) {
        Account account = owner(call);
        JsonObject d = find(call, account, call.param("documentId"));
        JsonObject body = new JsonObject();
        body.add("deliveryDocumentSummaryModel", d);
        return Reply.ok(body);
    }

    private static JsonObject find(Call call, Account account, String documentId) {
        for (JsonObject d : allDocuments(call, account)) {
            if (documentId != null && documentId.equals(Json.str(d, "deliveryDocumentId"))) return d;
        }
        throw Reply.fail(404, "This document was not found.", "لم يتم العثور على هذه الوثيقة.");
    }

    // Requests.

    /** DeliveryRequestsResponse, newest first; 204 when there is none. */
    private Reply requests(Call call) {
        Account account = owner(call);
        JsonArray list = new JsonArray();
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject r : Json.objects(Json.arr(account.json, "deliveryRequests"))) all.add(0, r);
        for (JsonObject r : all) list.add(summary(call, account, r));
        if (list.size() == 0) return Reply.noContent();
        JsonObject body = new JsonObject();
        body.add("deliveryRequestSummaryModelList", list);
        return Reply.ok(body);
    }

    private Reply request(Call call) {
        Account account = owner(call);
        for (JsonObject r : Json.objects(Json.arr(account.json, "deliveryRequests"))) {
            if (call.param("requestId").equals(Json.str(r, "id"))) return Reply.ok(summary(call, account, r));
        }
        throw Reply.fail(404, "This delivery request was not found.", "لم يتم العثور على طلب التوصيل هذا.");
    }

    /** DeliveryRequestSummaryModelResponse. */
    private static JsonObject summary(Call call, Account account, JsonObject r) {
        JsonObject o = new JsonObject();
        o.addProperty("deliveryRequestId", Json.str(r, "id"));
        o.addProperty("requestStatus", Json.str(r, "status", "REQUESTED"));
        java.time.LocalDate date = call.state.date(Json.str(r, "requestDate"));
        if (date != null) o.addProperty("requestDateTime", Json.gregorian(date.atTime(10, 0)));
        java.time.LocalDate paid = call.state.date(Json.str(r, "paymentDate"));
        if (paid != null) o.addProperty("paymentDate", Json.gregorian(paid.atTime(10, 0)));
        o.addProperty("trackingNumber", Json.str(r, "trackingNumber"));
        o.addProperty("sadadBillNumber", Json.str(r, "sadadBillNumber"));
        o.addProperty("sponsorId", account.id());
        o.add("sponsorFullName", People.fullName(account.json));
        JsonObject document = Json.obj(r, "document");
        if (document != null) {
            JsonObject model = new JsonObject();
            model.add("deliveryDocumentSummaryModel", document);
            o.add("deliveryDocumentModel", model);
        }
        return o;
    }

    /**
     * {deliveryDocumentId, nationalAddressId, mobileNumber, email}: 201 with the new request's
     * Location; 400 for a document already asked for, an address the account has not, or a
     * malformed mobile number or email.
     */
    private Reply createRequest(Call call) {
        Account account = owner(call);
        JsonObject body = call.json();
        String documentId = Json.str(body, "deliveryDocumentId");
        JsonObject document = find(call, account, documentId);
        if (requested(account, documentId)) {
            throw Reply.fail(400, "A delivery of this document was requested already.", "تم طلب توصيل هذه الوثيقة مسبقا.");
        }
        boolean knownAddress = false;
        for (JsonObject a : Json.objects(Json.arr(account.json, "nationalAddresses"))) {
            knownAddress |= Json.str(a, "id", "").equals(Json.str(body, "nationalAddressId"));
        }
        if (!knownAddress) {
            throw Reply.fail(400, "Choose one of your national addresses.", "اختر أحد عناوينك الوطنية.");
        }
        String mobile = Json.str(body, "mobileNumber", "");
        String email = Json.str(body, "email", "");
        if (!mobile.matches("0?5\\d{8}") || !(email.isEmpty() || email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))) {
            throw Reply.fail(400, "Check the mobile number and the email.", "تحقق من رقم الجوال والبريد الإلكتروني.");
        }
        String id = String.valueOf(nextNumber++);
        JsonObject r = new JsonObject();
        r.addProperty("id", id);
        r.addProperty("documentId", documentId);
        r.add("document", document);
        r.addProperty("nationalAddressId", Json.str(body, "nationalAddressId"));
        r.addProperty("mobileNumber", mobile);
        r.addProperty("email", email);
        r.addProperty("status", "REQUESTED");
        r.addProperty("requestDate", call.state.today().toString());
        r.addProperty("trackingNumber", "TRK" + id);
        r.addProperty("sadadBillNumber", "9" + id + "01");
        Json.arr(account.json, "deliveryRequests").add(r);
        return Reply.created(call.path + "/" + id);
    }

    // Lost documents.

    /** The person of the path: the user, or the dependent {dependentId} (404 otherwise). */
    private static JsonObject holder(Call call, Account account) {
        String id = call.param("dependentId");
        return id == null ? account.json : FamilyArea.dependentOf(account, id);
    }

    /**
     * MissingDocumentSummaryResponse: the person's reports ("missingDocuments" on the person:
     * {referenceNumber, documentType, date, countryId, cityId, reason, comments, requestDate}); 204
     * when none.
     */
    private Reply missingDocuments(Call call) {
        Account account = call.user();
        JsonObject person = holder(call, account);
        JsonArray list = new JsonArray();
        for (JsonObject r : Json.objects(Json.arr(person, "missingDocuments"))) list.add(report(call, account, person, r));
        if (list.size() == 0) return Reply.noContent();
        JsonObject body = new JsonObject();
        body.add("missingDocumentSummaryModel", list);
        return Reply.ok(body);
    }

    private Reply missingDocument(Call call) {
        Account account = call.user();
        JsonObject person = holder(call, account);
        for (JsonObject r : Json.objects(Json.arr(person, "missingDocuments"))) {
            if (call.param("missingDocumentId").equals(Json.str(r, "referenceNumber"))) {
                return Reply.ok(report(call, account, person, r));
            }
        }
        throw Reply.fail(404, "This report was not found.", "لم يتم العثور على هذا البلاغ.");
    }

    /** MissingDocumentSummaryModelResponse of a report. */
    private static JsonObject report(Call call, Account account, JsonObject person, JsonObject r) {
        JsonObject o = new JsonObject();
        o.addProperty("referenceNumber", Json.str(r, "referenceNumber"));
        o.addProperty("documentHolderId", person == account.json ? account.id() : Json.str(person, "id"));
        o.add("documentHolderName", People.fullName(person));
        o.addProperty("documentId", Json.str(r, "documentType"));
        o.addProperty("documentType", Json.str(r, "documentType"));
        if ("NATIONAL_IDENTITY_CARD".equals(Json.str(r, "documentType"))) {
            o.addProperty("documentNumber", Json.str(o, "documentHolderId"));
            o.addProperty("documentVersion", Json.integer(person, "idVersionNumber", 1));
        }
        o.addProperty("informerId", account.id());
        o.add("informerName", People.fullName(account.json));
        o.addProperty("documentCity", lookupName(call, "MISSING_DOCUMENT_CITY", Json.str(r, "cityId")));
        o.addProperty("documentCountry", lookupName(call, "MISSING_DOCUMENT_COUNTRY", Json.str(r, "countryId")));
        o.addProperty("documentComments", Json.str(r, "comments"));
        o.add("documentDate", call.state.dualDate(r, "date"));
        o.addProperty("documentReason", Json.str(r, "reason"));
        o.add("requestDateTime", call.state.dualDate(r, "requestDate"));
        o.addProperty("eligibleAppointmentStartDate", Json.gregorian(call.state.date(Json.str(r, "requestDate")).plusDays(1)));
        o.add("services", replacementServices(Json.str(r, "documentType")));
        return o;
    }

    /** The name of a lookup entry (LookupsArea) in the app's language; the id itself when the lookups don't hold it. */
    private static String lookupName(Call call, String type, String id) {
        String[] l = LookupsArea.find(type, id);
        return l == null ? id : l[call.arabic() ? 3 : 2];
    }

    /**
     * The civil affairs appointment services (AppointmentsArea's) that replace a lost document of
     * this type; none for the documents that are not replaced at an appointment.
     */
    private static JsonArray replacementServices(String documentType) {
        JsonArray services = new JsonArray();
        if ("NATIONAL_IDENTITY_CARD".equals(documentType)) services.add("CA-1");
        if ("FAMILY_CARD".equals(documentType)) services.add("CA-3");
        return services;
    }

    /**
     * {documentId (the document type), documentDate dd/MM/yyyy, documentCountryId, documentCityId,
     * documentComments, documentReason}: 201 Location …/MissingDocuments/{referenceNumber}; 400 for a
     * date to come, a missing field, or a document other than a birth certificate reported already.
     */
    private Reply reportMissing(Call call) {
        Account account = call.user();
        JsonObject person = holder(call, account);
        JsonObject body = call.json();
        String type = Json.str(body, "documentId", "");
        java.time.LocalDate date;
        try {
            date = java.time.LocalDate.parse(Json.str(body, "documentDate", ""), java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy"));
        } catch (RuntimeException e) {
            throw Call.badRequest();
        }
        if (type.isEmpty() || Json.str(body, "documentReason", "").isEmpty() || Json.str(body, "documentCountryId", "").isEmpty()) {
            throw Call.badRequest();
        }
        if (date.isAfter(call.state.today())) {
            throw Reply.fail(400, "The date of the loss can't be in the future.", "لا يمكن أن يكون تاريخ الفقد في المستقبل.");
        }
        for (JsonObject r : Json.objects(Json.arr(person, "missingDocuments"))) {
            if (!"BIRTH_CERTIFICATE".equals(type) && type.equals(Json.str(r, "documentType"))) {
                throw Reply.fail(400, "This document is reported missing already.", "تم الإبلاغ عن فقد هذه الوثيقة مسبقا.");
            }
        }
        String reference = "MD" + (nextNumber++);
        JsonObject r = new JsonObject();
        r.addProperty("referenceNumber", reference);
        r.addProperty("documentType", type);
        r.addProperty("date", date.toString());
        r.addProperty("countryId", Json.str(body, "documentCountryId"));
        r.addProperty("cityId", Json.str(body, "documentCityId"));
        r.addProperty("reason", Json.str(body, "documentReason"));
        r.addProperty("comments", Json.str(body, "documentComments", ""));
        r.addProperty("requestDate", call.state.today().toString());
        Json.arr(person, "missingDocuments").add(r);
        return Reply.created(call.path + "/" + reference);
    }

    // Replacement of lost documents.

    /** Whether the report's replacement is booked at an appointment the account still holds. */
    private static boolean replacementBooked(Account account, JsonObject report) {
        String id = Json.str(report, "replacementAppointmentId");
        for (JsonObject ap : Json.objects(Json.arr(account.json, "appointments"))) {
            if (id != null && id.equals(Json.str(ap, "id"))) return true;
        }
        return false;
    }

    /**
     * {missingDocumentIds (the reports' documentId), appointmentId}: the user's reported documents
     * are replaced at the civil affairs appointment the app has just booked (AppointmentsArea keeps
     * it under "appointments"); each report keeps "replacementAppointmentId" and the appointment
     * "replacedDocuments". 201 with the Location of a transaction whose documentReplacementModelList
     * names the new documents; 400 for no document or one not reported missing, 404 for an
     * appointment the user does not hold, 409 for a document whose replacement is booked already.
     */
    private Reply requestReplacement(Call call) {
        Account account = call.user();
        ServicesArea.validated(call, account, "DOCUMENTS_REPLACEMENT");
        JsonObject body = call.json();
        JsonArray ids = Json.arr(body, "missingDocumentIds");
        if (ids.size() == 0) throw Reply.fail(400, "Choose the documents to replace.", "اختر الوثائق المراد استبدالها.");
        JsonObject appointment = null;
        for (JsonObject ap : Json.objects(Json.arr(account.json, "appointments"))) {
            if ("CIVIL_AFFAIRS".equals(Json.str(ap, "sector")) && Json.str(ap, "id", "").equals(Json.str(body, "appointmentId"))) {
                appointment = ap;
            }
        }
        if (appointment == null) throw Reply.fail(404, "The appointment was not found.", "لم يتم العثور على الموعد.");
        List<JsonObject> reports = new ArrayList<>();
        for (JsonElement id : ids) {
            JsonObject report = null;
            for (JsonObject r : Json.objects(Json.arr(account.json, "missingDocuments"))) {
                if (id.getAsString().equals(Json.str(r, "documentType")) && replacementServices(id.getAsString()).size() > 0) report = r;
            }
            if (report == null) {
                throw Reply.fail(400, "Report this document as missing first.", "أبلغ عن فقد هذه الوثيقة أولا.");
            }
            if (replacementBooked(account, report)) {
                throw Reply.fail(409, "A replacement of this document is booked already.", "تم حجز موعد لاستبدال هذه الوثيقة مسبقا.");
            }
            reports.add(report);
        }
        JsonArray replaced = new JsonArray();
        JsonArray models = new JsonArray();
        for (JsonObject r : reports) {
            String type = Json.str(r, "documentType");
            r.addProperty("replacementAppointmentId", Json.str(appointment, "id"));
            replaced.add(type);
            JsonObject card = "FAMILY_CARD".equals(type) ? Json.obj(account.json, "familyCard") : null;
            JsonObject model = new JsonObject();
            model.addProperty("documentReplacementType", type);
            model.addProperty("documentNumber", card != null ? Json.str(card, "number", account.id()) : account.id());
            int version = card != null ? Json.integer(card, "versionNumber", 1) : Json.integer(account.json, "idVersionNumber", 1);
            model.addProperty("documentVersion", String.valueOf(version + 1));
            models.add(model);
        }
        appointment.add("replacedDocuments", replaced);
        JsonObject data = new JsonObject();
        data.add("documentReplacementModelList", models);
        return ServicesArea.createdTransaction(call, account, data);
    }
}
