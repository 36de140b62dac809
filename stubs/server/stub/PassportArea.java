// Stand-in for the passport e-services: the passport delivery form as a PDF (GET U/Passports,
// U/Dependents/{id}/Passports, U/Dependents/{id}/MinorPassports with Accept: application/pdf) and a
// minor's passport request with its status and reject reasons (GET U/Dependents/{id}/MinorPassports).
// The passports are the "passport" of the account and of its dependents; a minor's request is the
// dependent's "minorPassportRequest" of the seed.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class PassportArea implements StubServer.Area {

    @Override
    public void register(StubServer server) {
        server.on("GET", "U/Passports", this::passport);
        server.on("GET", "U/Dependents/{personId}/Passports", this::passport);
        server.on("GET", "U/Dependents/{personId}/MinorPassports", this::minorPassport);
    }

    /** The person of the path: the user or its dependent {personId} (404 otherwise). */
    private static JsonObject person(Call call, Account account) {
        String id = call.param("personId");
        if (id == null) return account.json;
        for (JsonObject d : Json.objects(Json.arr(account.json, "dependents"))) {
            if (id.equals(Json.str(d, "id"))) return d;
        }
        throw Reply.fail(404, "This person was not found.", "لم يتم العثور على هذا الشخص.");
    }

    private static boolean pdf(Call call) {
        String accept = call.header("Accept");
        return accept != null && accept.contains("application/pdf");
    }

    /**
     * PassportResponse of the person's passport, or with Accept: application/pdf its delivery form
     * (passport number, holder, expiry and the delivery address of the account); 404 without a
     * passport.
     */
    private Reply passport(Call call) {
        Account account = call.user();
        JsonObject p = person(call, account);
        JsonObject passport = Json.obj(p, "passport");
        if (passport == null) throw Reply.fail(404, "No passport was found.", "لم يتم العثور على جواز سفر.");
        if (pdf(call)) return deliveryForm(call, account, p, passport);
        JsonObject o = new JsonObject();
        o.add("passportsSummaryModel", UserArea.passportSummary(call, passport));
        o.addProperty("applicantId", Json.str(p, "id", account.id()));
        o.add("beneficiary", People.fullName(p));
        return Reply.ok(o);
    }

    private static Reply deliveryForm(Call call, Account account, JsonObject p, JsonObject passport) {
        String name = Json.str(Json.obj(p, "name"), "en");
        String text = "Passport delivery form - passport " + Json.str(passport, "number") + " of " + name
                + ", expiring " + call.state.date(Json.str(passport, "expiryDate")) + ", applicant " + account.id();
        return IqamaArea.pdfReply("delivery-form-" + Json.str(passport, "number") + ".pdf", text);
    }

    /**
     * MinorPassportResponse of the dependent's request ({referenceNumber, requestType, requestStatus,
     * rejectReasons [{en, ar}], passportPeriod, branchName, createdAt, updatedAt} in the seed);
     * 404 when the minor has none. With Accept: application/pdf the delivery form of the minor.
     */
    private Reply minorPassport(Call call) {
        Account account = call.user();
        JsonObject p = person(call, account);
        if (pdf(call)) {
            JsonObject passport = Json.obj(p, "passport");
            if (passport == null) throw Reply.fail(404, "No passport was found.", "لم يتم العثور على جواز سفر.");
            return deliveryForm(call, account, p, passport);
        }
        JsonObject r = Json.obj(p, "minorPassportRequest");
        if (r == null) throw Reply.fail(404, "There is no passport request for this minor.", "لا يوجد طلب جواز سفر لهذا القاصر.");
        JsonObject o = new JsonObject();
        for (String key : new String[] {"referenceNumber", "requestType", "requestStatus", "passportPeriod",
                "billingNumber", "documentTrackingNumber", "postalDeliveryStatus"}) {
            if (r.has(key)) o.addProperty(key, Json.str(r, key));
        }
        JsonObject branch = Json.obj(r, "branchName");
        if (branch != null) o.add("branchName", Json.localized(Json.str(branch, "en"), Json.str(branch, "ar")));
        o.add("createdAt", call.state.dualDate(r, "createdAt"));
        o.add("updatedAt", call.state.dualDate(r, "updatedAt"));
        JsonArray reasons = new JsonArray();
        for (JsonObject reason : Json.objects(r.has("rejectReasons") ? Json.arr(r, "rejectReasons") : new JsonArray())) {
            reasons.add(Json.localized(Json.str(reason, "en"), Json.str(reason, "ar")));
        }
        o.add("rejectReasons", reasons);
        JsonObject passport = Json.obj(p, "passport");
        if (passport != null) o.add("passportSummaryModel", UserArea.passportSummary(call, passport));
        return Reply.ok(o);
    }
}
