// Stand-in for the app's servers: requests others send the user, and requests the user makes: Ejar rental contracts
// (U/EjarContracts), Qabul requests (U/QabulRequests), Furijat prisoner debt cases, bills and donations
// (U/FurijatCases, U/FurijatBills, U/FurijatDonationDetail) and Taqdeer requests (U/TaqdeerRequests and
// U/ShaheedOnDuty/TaqdeerRequests).
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.util.Base64;

/**
 * Contracts, Qabul requests, donations and Taqdeer requests are kept on the account ("ejarContracts",
 * "qabulRequests", "furijatDonations", "taqdeerRequests", "shaheedOnDutyRequests"); the Furijat cases are
 * the same for everyone.
 */
final class RequestsArea implements StubServer.Area {

    private long nextNumber = 7000;

    @Override
    public void register(StubServer server) {
        server.on("GET", "U/EjarContracts", this::contracts);
        server.on("GET", "U/EjarContracts/{contractId}", this::contract);
        server.on("PATCH", "U/EjarContracts/{contractId}", this::answerContract);
        server.on("GET", "U/QabulRequests", this::qabulRequests);
        server.on("GET", "U/QabulRequests/{requestId}", this::qabulRequest);
        server.on("PATCH", "U/QabulRequests/{requestId}", this::answerQabulRequest);
        server.on("GET", "U/QabulRequests/{requestId}/RejectReasons", this::rejectReasons);
        server.on("GET", "U/QabulRequests/{requestId}/Attachments/{attachmentId}", this::attachment);
        server.on("GET", "U/FurijatCases", this::furijatCases);
        server.on("GET", "U/FurijatBills/{billNumber}", this::furijatBill);
        server.on("GET", "U/FurijatDonationDetail", this::donations);
        server.on("GET", "U/TaqdeerRequests", this::taqdeerRequests);
        server.on("POST", "U/TaqdeerRequests", this::createTaqdeerRequest);
        server.on("GET", "U/TaqdeerRequests/{referenceNumber}", this::taqdeerRequest);
        server.on("GET", "U/ShaheedOnDuty/TaqdeerRequests", this::taqdeerRequests);
        server.on("POST", "U/ShaheedOnDuty/TaqdeerRequests", this::createTaqdeerRequest);
        server.on("GET", "U/ShaheedOnDuty/TaqdeerRequests/{referenceNumber}", this::taqdeerRequest);
    }

    // Ejar rental contracts: status PENDING (the user may accept or reject it), ACCEPTED or REJECTED.

    /** EjarContractSummaryListResponse; 204 when the user has none. */
    private Reply contracts(Call call) {
        Account account = call.user();
        JsonArray list = new JsonArray();
        for (JsonObject c : Json.objects(Json.arr(account.json, "ejarContracts"))) list.add(contractSummary(call, c));
        if (list.size() == 0) return Reply.noContent();
        JsonObject body = new JsonObject();
        body.add("ejarContractSummaryModel", list);
        return Reply.ok(body);
    }

    /** EjarContractDetailsResponse, or the contract as a PDF when the app asks for application/pdf. */
    private Reply contract(Call call) {
        Account account = call.user();
        JsonObject c = find(account, "ejarContracts", "contractId", call.param("contractId"));
        if (wantsPdf(call)) {
            return IqamaArea.pdfReply("contract-" + Json.str(c, "contractNumber") + ".pdf",
                    "Rental contract " + Json.str(c, "contractNumber") + " - " + Json.str(c, "status"));
        }
        JsonObject o = new JsonObject();
        o.add("ejarContractSummaryModel", contractSummary(call, c));
        for (String key : new String[] {"ibanNumber", "lessorMobileNumber", "tenantMobileNumber"}) o.addProperty(key, Json.str(c, key));
        JsonObject paidBy = Json.obj(c, "tenancyFeePaidBy");
        if (paidBy != null) o.add("tenancyFeePaidBy", Json.localized(Json.str(paidBy, "en"), Json.str(paidBy, "ar")));
        return Reply.ok(o);
    }

    /** {isAccepted} on a pending contract; 400 once it is answered. */
    private Reply answerContract(Call call) {
        Account account = call.user();
        ServicesArea.validated(call, account, "EJAR_PROCESS");
        JsonObject c = find(account, "ejarContracts", "contractId", call.param("contractId"));
        boolean accepted = Json.bool(call.json(), "isAccepted", false);
        if (!"PENDING".equals(Json.str(c, "status"))) {
            return Reply.error(400, "This contract has already been answered.", "تم الرد على هذا العقد من قبل.");
        }
        c.addProperty("status", accepted ? "ACCEPTED" : "REJECTED");
        return Reply.noContent();
    }

    private JsonObject contractSummary(Call call, JsonObject c) {
        String status = Json.str(c, "status");
        JsonObject o = new JsonObject();
        o.addProperty("contractId", Json.str(c, "contractId"));
        o.addProperty("contractNumber", Json.str(c, "contractNumber"));
        o.addProperty("contractStatus", call.arabic() ? CONTRACT_STATUS_AR.get(status) : CONTRACT_STATUS_EN.get(status));
        o.addProperty("canAcceptOrRejectContract", "PENDING".equals(status));
        o.addProperty("isAgreementDisclaimerRequired", Json.bool(c, "disclaimerRequired", false));
        o.addProperty("lessorName", call.text(c, "lessorName"));
        o.addProperty("tenantName", call.text(c, "tenantName"));
        o.addProperty("neighborhood", call.text(c, "neighborhood"));
        return o;
    }

    private static final java.util.Map<String, String> CONTRACT_STATUS_EN = java.util.Map.of(
            "PENDING", "Waiting for your approval", "ACCEPTED", "Accepted", "REJECTED", "Rejected");
    private static final java.util.Map<String, String> CONTRACT_STATUS_AR = java.util.Map.of(
            "PENDING", "بانتظار موافقتك", "ACCEPTED", "مقبول", "REJECTED", "مرفوض");

    // Qabul requests: PENDING, ACCEPTED or REJECTED (with the reason).

    /** QabulRequestSummaryListResponse of one requestStatus (PENDING or ACCEPTED). */
    private Reply qabulRequests(Call call) {
        Account account = call.user();
        String status = call.requiredQuery("requestStatus");
        JsonArray list = new JsonArray();
        for (JsonObject r : Json.objects(Json.arr(account.json, "qabulRequests"))) {
            if (status.equals(Json.str(r, "status"))) list.add(qabulSummary(call, r));
        }
        JsonObject body = new JsonObject();
        body.add("qabulRequestSummaryModel", list);
        return Reply.ok(body);
    }

    /** QabulRequestSummaryResponse, or the request as a PDF when the app asks for application/pdf. */
    private Reply qabulRequest(Call call) {
        Account account = call.user();
        JsonObject r = find(account, "qabulRequests", "requestId", call.param("requestId"));
        if (wantsPdf(call)) {
            return IqamaArea.pdfReply("qabul-" + Json.str(r, "requestNumber") + ".pdf", "Qabul request " + Json.str(r, "requestNumber"));
        }
        JsonObject o = new JsonObject();
        o.add("qabulRequestSummaryModel", qabulSummary(call, r));
        o.addProperty("requestDetails", call.text(r, "details"));
        o.addProperty("termsAndConditions", call.text(r, "terms"));
        JsonArray attachments = new JsonArray();
        for (JsonObject a : Json.objects(Json.arr(r, "attachments"))) attachments.add(attachmentSummary(a));
        o.add("qabulRequestAttachmentSummaryModelList", attachments);
        return Reply.ok(o);
    }

    /** {isAccepted} to accept; {isAccepted: false, rejectReasonId} to reject with one of the request's reasons. */
    private Reply answerQabulRequest(Call call) {
        Account account = call.user();
        ServicesArea.validated(call, account, "QABUL_PROCESS");
        JsonObject r = find(account, "qabulRequests", "requestId", call.param("requestId"));
        JsonObject body = call.json();
        if (!"PENDING".equals(Json.str(r, "status"))) {
            return Reply.error(400, "This request has already been answered.", "تم الرد على هذا الطلب من قبل.");
        }
        if (Json.bool(body, "isAccepted", false)) {
            r.addProperty("status", "ACCEPTED");
        } else {
            String reason = Json.str(body, "rejectReasonId", "");
            if (reason(reason) == null) {
                return Reply.error(400, "Choose the reason for rejecting the request.", "اختر سبب رفض الطلب.");
            }
            r.addProperty("status", "REJECTED");
            r.addProperty("rejectReasonId", reason);
        }
        r.addProperty("processedDateTime", call.state.nowDateTime().withNano(0).toString());
        return Reply.noContent();
    }

    /** QabulRejectReasonsResponse. */
    private Reply rejectReasons(Call call) {
        Account account = call.user();
        find(account, "qabulRequests", "requestId", call.param("requestId"));
        JsonArray list = new JsonArray();
        for (String[] reason : REJECT_REASONS) {
            JsonObject o = new JsonObject();
            o.addProperty("rejectReasonId", reason[0]);
            o.addProperty("qabulRejectReason", call.arabic() ? reason[2] : reason[1]);
            list.add(o);
        }
        JsonObject body = new JsonObject();
        body.add("qabulRejectReasonModel", list);
        return Reply.ok(body);
    }

    /** QabulAttachmentResponse: the attachment's name and its file, base64. */
    private Reply attachment(Call call) {
        Account account = call.user();
        JsonObject r = find(account, "qabulRequests", "requestId", call.param("requestId"));
        for (JsonObject a : Json.objects(Json.arr(r, "attachments"))) {
            if (call.param("attachmentId").equals(Json.str(a, "attachmentId"))) {
                JsonObject file = new JsonObject();
                file.addProperty("attachmentFileName", Json.str(a, "fileName"));
                file.addProperty("attachmentContent", Base64.getEncoder().encodeToString(IqamaArea.pdf(Json.str(a, "fileName"))));
                file.addProperty("attachmentType", "pdf");
                JsonObject o = new JsonObject();
                o.add("qabulRequestAttachmentSummaryModel", attachmentSummary(a));
                o.add("attachment", file);
                return Reply.ok(o);
            }
        }
        throw notFound();
    }

    private JsonObject qabulSummary(Call call, JsonObject r) {
        JsonObject o = new JsonObject();
        o.addProperty("requestId", Json.str(r, "requestId"));
        o.addProperty("requestNumber", Json.str(r, "requestNumber"));
        JsonObject client = Json.obj(r, "clientName");
        if (client != null) o.add("clientName", Json.localized(Json.str(client, "en"), Json.str(client, "ar")));
        o.addProperty("purpose", call.text(r, "purpose"));
        LocalDate expiry = call.state.date(Json.str(r, "expiryDate"));
        if (expiry != null) o.add("expiryDateTime", Json.dualDateTime(expiry.atTime(23, 59, 0)));
        String processed = Json.str(r, "processedDateTime");
        if (processed != null) o.add("requestProcessedDateTime", Json.dualDateTime(java.time.LocalDateTime.parse(processed)));
        String status = Json.str(r, "status");
        if (!"REJECTED".equals(status)) o.addProperty("requestStatus", status);
        return o;
    }

    private static JsonObject attachmentSummary(JsonObject a) {
        JsonObject name = Json.obj(a, "name");
        JsonObject o = new JsonObject();
        o.addProperty("attachmentId", Json.str(a, "attachmentId"));
        o.add("attachmentDisplayName", Json.localized(Json.str(name, "en"), Json.str(name, "ar")));
        return o;
    }

    /** Reasons: id, English, Arabic. */
    private static final String[][] REJECT_REASONS = {
            {"1", "I do not know this client", "لا أعرف هذا العميل"},
            {"2", "The details are not correct", "البيانات غير صحيحة"},
            {"3", "I no longer need this service", "لم أعد بحاجة إلى هذه الخدمة"},
    };

    static String[] reason(String id) {
        for (String[] r : REJECT_REASONS) if (r[0].equals(id)) return r;
        return null;
    }

    // Furijat.

    /** FurijatCasesResponse: the cases that pass every filter sent, at most furijatNumberOfCases of them; 204 when none. */
    private Reply furijatCases(Call call) {
        call.user();
        String district = call.query("furijatPrisonDistrict");
        String nationality = call.query("furijatNationality");
        String gender = call.query("furijatGender");
        String marital = call.query("furijatMaritalStatus");
        String donation = call.query("furijatDonationType");
        boolean mostDeserving = "true".equals(call.query("furijatMostDeservingCasesOnly"));
        int limit = numberOfCases(call.query("furijatNumberOfCases"));
        JsonArray list = new JsonArray();
        for (String[] c : FURIJAT_CASES) {
            if (list.size() >= limit) break;
            if (district != null && !district.equals(c[1])) continue;
            if (nationality != null && !nationality.equals(c[2])) continue;
            if (gender != null && !gender.equals(c[3])) continue;
            if (marital != null && !marital.equals(c[4])) continue;
            if (donation != null && "ZAKAT".equals(donation) && !"true".equals(c[6])) continue;
            if (mostDeserving && !"true".equals(c[5])) continue;
            list.add(furijatCase(c));
        }
        if (list.size() == 0) return Reply.noContent();
        JsonObject body = new JsonObject();
        body.add("furijatCasesSummaryModelList", list);
        return Reply.ok(body);
    }

    /** FurijatBillResponse of a case's bill number; 404 for an unknown one. */
    private Reply furijatBill(Call call) {
        call.user();
        for (String[] c : FURIJAT_CASES) {
            if (c[0].equals(call.param("billNumber"))) {
                JsonObject o = new JsonObject();
                o.addProperty("billNumber", c[0]);
                o.addProperty("prisonerId", c[7]);
                o.addProperty("paymentPercentage", Double.parseDouble(c[9]));
                o.addProperty("remainingAmount", Double.parseDouble(c[10]));
                return Reply.ok(o);
            }
        }
        return Reply.error(404, "No case was found with this bill number.", "لا توجد حالة بهذا رقم الفاتورة.");
    }

    /** MyDonationsResponse: the total and the number of bills of the account's "furijatDonations" (0 for none). */
    private Reply donations(Call call) {
        Account account = call.user();
        double total = 0;
        java.util.Set<String> bills = new java.util.HashSet<>();
        for (JsonObject d : Json.objects(Json.arr(account.json, "furijatDonations"))) {
            total += Json.number(d, "amount", 0);
            bills.add(Json.str(d, "billNumber"));
        }
        JsonObject o = new JsonObject();
        o.addProperty("amountDonated", String.format(java.util.Locale.ROOT, "%.2f", total));
        o.addProperty("billsDonated", String.valueOf(bills.size()));
        return Reply.ok(o);
    }

    private static int numberOfCases(String value) {
        if (value == null) return Integer.MAX_VALUE;
        switch (value) {
            case "ONE": return 1;
            case "TWO": return 2;
            case "THREE": return 3;
            case "FOUR": return 4;
            default: return Integer.MAX_VALUE;
        }
    }

    private static JsonObject furijatCase(String[] c) {
        JsonObject o = new JsonObject();
        o.addProperty("billNumber", c[0]);
        o.addProperty("prisonerId", c[7]);
        o.addProperty("caseDescription", c[8]);
        o.addProperty("paymentPercentage", Double.parseDouble(c[9]));
        o.addProperty("remainingAmount", Double.parseDouble(c[10]));
        o.add("duration", Json.localized(c[11] + " months", c[11] + " أشهر"));
        return o;
    }

    /**
     * Cases: bill number, prison district, nationality (FURIJAT_* lookup ids), gender, marital status, most
     * deserving, zakat-eligible, prisoner id, description, paid %, remaining amount, months in prison.
     */
    private static final String[][] FURIJAT_CASES = {
            {"9000001", "D1", "N1", "MALE", "M1", "true", "true", "P-1001", "Unpaid rent", "40", "12500", "8"},
            {"9000002", "D1", "N2", "MALE", "M2", "false", "true", "P-1002", "Car loan", "10", "45000", "14"},
            {"9000003", "D2", "N1", "FEMALE", "M1", "true", "false", "P-1003", "Personal loan", "65", "8000", "5"},
            {"9000004", "D2", "N1", "MALE", "M3", "true", "true", "P-1004", "Medical bills", "20", "30000", "11"},
            {"9000005", "D3", "N2", "FEMALE", "M2", "false", "false", "P-1005", "Trade debt", "5", "90000", "20"},
    };

    // Taqdeer.

    /** TaqdeerRequestListResponse of the user's requests (or Shaheed-on-duty requests). */
    private Reply taqdeerRequests(Call call) {
        Account account = call.user();
        JsonArray list = new JsonArray();
        for (JsonObject r : Json.objects(Json.arr(account.json, taqdeerKey(call)))) list.add(taqdeerSummary(call, r));
        JsonObject body = new JsonObject();
        body.add("taqdeerRequestSummaryModelList", list);
        return Reply.ok(body);
    }

    /**
     * TaqdeerRequestBody: for the user (no samisIdentityVerificationId) or a verified beneficiary; region, city,
     * address, mobile number and one or more services of the lookups are required, and (as the app asks) a
     * Taqdeer applicant younger than AGE_THRESHOLD_FOR_ATTACHMENT needs the medical attachment. 201 Location …/{referenceNumber}.
     */
    private Reply createTaqdeerRequest(Call call) {
        Account account = call.user();
        JsonObject body = call.json();
        boolean onDuty = call.path.contains("/ShaheedOnDuty/");
        ServicesArea.validated(call, account, onDuty ? "SHAHEED_ON_DUTY" : "TAQDEER");
        String samisId = Json.str(body, "samisIdentityVerificationId", "");
        JsonObject applicant = account.json;
        if (!samisId.isEmpty()) {
            JsonObject record = AuthorizationsArea.samis(account, samisId);
            if (record == null) throw Call.badRequest();
            applicant = AuthorizationsArea.person(call.state, Json.str(record, "userId"));
        }
        String region = Json.str(body, "regionId", "");
        String city = Json.str(body, "cityId", "");
        JsonArray services = body.has("services") && body.get("services").isJsonArray() ? body.getAsJsonArray("services") : new JsonArray();
        if (LookupsArea.find(regionType(call), region) == null || !region.equals(cityParent(call, city))
                || Json.str(body, "location", "").isBlank() || Json.str(body, "mobileNumber", "").isBlank()) {
            return Reply.error(400, "Fill in the address and the mobile number.", "أدخل العنوان ورقم الجوال.");
        }
        if (services.size() == 0) {
            return Reply.error(400, "Choose at least one service.", "اختر خدمة واحدة على الأقل.");
        }
        for (JsonElement s : services) {
            if (LookupsArea.find(onDuty ? "SOD_SERVICE" : "TAQDEER_SERVICE", s.getAsString()) == null) throw Call.badRequest();
        }
        JsonObject attachment = Json.obj(body, "attachmentModel");
        boolean attached = attachment != null && !Json.str(attachment, "attachmentContent", "").isEmpty();
        int threshold = call.state.configurationInt("AGE_THRESHOLD_FOR_ATTACHMENT", "TAQDEER", 85);
        if (!onDuty && People.age(call.state, applicant) < threshold && !attached) {
            return Reply.error(400, "Attach the applicant's medical report.", "أرفق التقرير الطبي لمقدم الطلب.");
        }
        JsonObject r = new JsonObject();
        r.addProperty("referenceNumber", (onDuty ? "SOD" : "TQ") + (++nextNumber));
        r.addProperty("applicantId", Json.str(applicant, "userId"));
        r.addProperty("applicantAge", String.valueOf(People.age(call.state, applicant)));
        r.addProperty("regionId", region);
        r.addProperty("cityId", city);
        r.addProperty("location", Json.str(body, "location"));
        r.addProperty("mobileNumber", Json.str(body, "mobileNumber"));
        r.add("services", services);
        r.addProperty("attached", attached);
        r.addProperty("requestDateTime", call.state.nowDateTime().withNano(0).toString());
        Json.arr(account.json, taqdeerKey(call)).add(r);
        return Reply.created(call.path + "/" + Json.str(r, "referenceNumber"));
    }

    private Reply taqdeerRequest(Call call) {
        Account account = call.user();
        return Reply.ok(taqdeerSummary(call, find(account, taqdeerKey(call), "referenceNumber", call.param("referenceNumber"))));
    }

    private JsonObject taqdeerSummary(Call call, JsonObject r) {
        JsonObject o = new JsonObject();
        for (String key : new String[] {"referenceNumber", "applicantAge", "location", "mobileNumber"}) o.addProperty(key, Json.str(r, key));
        String[] region = LookupsArea.find(regionType(call), Json.str(r, "regionId"));
        String[] city = LookupsArea.find(regionType(call), Json.str(r, "cityId"));
        if (region != null) o.add("region", Json.localized(region[2], region[3]));
        if (city != null) o.add("city", Json.localized(city[2], city[3]));
        o.addProperty("requestDateTime", Json.gregorian(java.time.LocalDateTime.parse(Json.str(r, "requestDateTime"))));
        o.addProperty("requestStatus", call.arabic() ? "قيد المراجعة" : "Under review");
        o.add("services", r.get("services"));
        return o;
    }

    /** The region lookups; a region's cities are its children there. */
    private static String regionType(Call call) {
        return call.path.contains("/ShaheedOnDuty/") ? "SOD_REGION" : "TAQDEER_REGION";
    }

    private static String cityParent(Call call, String city) {
        String[] c = LookupsArea.find(regionType(call), city);
        return c == null ? null : c[4];
    }

    private static String taqdeerKey(Call call) {
        return call.path.contains("/ShaheedOnDuty/") ? "shaheedOnDutyRequests" : "taqdeerRequests";
    }

    // Shared parts.

    private static JsonObject find(Account account, String listKey, String idKey, String id) {
        for (JsonObject o : Json.objects(Json.arr(account.json, listKey))) {
            if (id.equals(Json.str(o, idKey))) return o;
        }
        throw notFound();
    }

    private static boolean wantsPdf(Call call) {
        String accept = call.header("Accept");
        return accept != null && accept.contains("application/pdf");
    }

    private static Reply.Failure notFound() {
        return Reply.fail(404, "The requested item was not found.", "لم يتم العثور على العنصر المطلوب.");
    }
}
