// Stand-in for the app's servers: the user's own records (U/Passports, U/TravelRecords, U/LabourImportations
// and a request's details), computed from the account's seed lists and today's date. (U/DrivingLicenses is
// VehiclesArea's.)
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class RecordsArea implements StubServer.Area {

    @Override
    public void register(StubServer server) {
        server.on("GET", "U/Passports", this::passport);
        server.on("GET", "U/TravelRecords", this::travelRecords);
        server.on("GET", "U/LabourImportations", this::labourImportations);
        server.on("GET", "U/LabourImportations/{requestId}", this::labourImportation);
    }

    /** PassportResponse of the user's passport; 404 when the account holds none. */
    private Reply passport(Call call) {
        Account account = call.user();
        JsonObject passport = Json.obj(account.json, "passport");
        if (passport == null) return Reply.error(404, "No passport was found.", "لم يتم العثور على جواز سفر.");
        JsonObject body = new JsonObject();
        body.addProperty("applicantId", account.id());
        body.add("beneficiary", People.fullName(account.json));
        body.add("passportsSummaryModel", UserArea.passportSummary(call, passport));
        return Reply.ok(body);
    }

    /**
     * TravellingRecordsResponse, newest first. A seed record {date, destination, port, carrier, returnDate,
     * returnCarrier} is a trip out of the Kingdom through port and, once returnDate is set, the trip back.
     */
    private Reply travelRecords(Call call) {
        Account account = call.user();
        State state = call.state;
        List<JsonObject> records = new ArrayList<>();
        Json.objects(Json.arr(account.json, "travelRecords")).forEach(records::add);
        records.sort(Comparator.comparing((JsonObject r) -> state.date(Json.str(r, "date"))).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject r : records) {
            JsonObject o = new JsonObject();
            o.add("travelDate", state.dualDate(r, "date"));
            o.addProperty("exitFrom", call.text(r, "port"));
            o.addProperty("exitTo", call.text(r, "destination"));
            o.addProperty("carrierTo", call.text(r, "carrier"));
            if (r.has("returnDate")) {
                o.add("checkInDate", state.dualDate(r, "returnDate"));
                o.addProperty("arrivalFrom", call.text(r, "destination"));
                o.addProperty("arrivalTo", call.text(r, "port"));
                o.addProperty("carrierFrom", call.text(r, r.has("returnCarrier") ? "returnCarrier" : "carrier"));
            }
            list.add(o);
        }
        JsonObject body = new JsonObject();
        body.add("travelRecordsSummaryModel", list);
        body.add("countryImageMap", new JsonArray());
        body.add("carrierImageMap", new JsonArray());
        return Reply.ok(body);
    }

    /** LabourImportationsResponse: the account's requests to bring workers in. */
    private Reply labourImportations(Call call) {
        Account account = call.user();
        JsonArray list = new JsonArray();
        for (JsonObject r : Json.objects(Json.arr(account.json, "labourImportations"))) list.add(summary(call, r));
        JsonObject body = new JsonObject();
        body.add("labourImportationsSummaryModel", list);
        return Reply.ok(body);
    }

    /** LabourImportationsDetailsResponse of one request of the account, with the workers it brought; 404 for another's. */
    private Reply labourImportation(Call call) {
        Account account = call.user();
        State state = call.state;
        String requestId = call.param("requestId");
        for (JsonObject r : Json.objects(Json.arr(account.json, "labourImportations"))) {
            if (!requestId.equals(Json.str(r, "id"))) continue;
            JsonArray workers = new JsonArray();
            for (JsonObject w : Json.objects(Json.arr(r, "workers"))) {
                JsonObject o = new JsonObject();
                o.addProperty("fullName", call.text(w, "name"));
                o.addProperty("personId", Json.str(w, "personId"));
                o.addProperty("borderId", Json.str(w, "borderId"));
                o.addProperty("visaNumber", Json.str(w, "visaNumber"));
                o.add("visaIssueDate", state.dualDate(w, "visaIssueDate"));
                o.addProperty("visaIssuePlace", call.text(w, "visaIssuePlace"));
                o.add("arrivalDate", state.dualDate(w, "arrivalDate"));
                o.addProperty("arrivalPlace", call.text(w, "arrivalPlace"));
                o.addProperty("noOfDependents", Json.integer(w, "dependents", 0));
                o.addProperty("requestStatus", call.text(w, "status"));
                workers.add(o);
            }
            JsonObject body = new JsonObject();
            body.addProperty("gender", Json.str(r, "gender", "MALE"));
            body.add("labourImportationsDetailModel", workers);
            body.add("labourImportationsSummaryModel", summary(call, r));
            body.addProperty("nationalityRequested", call.text(r, "nationality"));
            body.addProperty("noOfVisaRequested", Json.integer(r, "visasRequested", 0));
            body.addProperty("occupationRequested", call.text(r, "occupation"));
            body.addProperty("requestReason", call.text(r, "reason"));
            return Reply.ok(body);
        }
        return Reply.error(404, "The request was not found.", "لم يتم العثور على الطلب.");
    }

    private static JsonObject summary(Call call, JsonObject r) {
        JsonObject o = new JsonObject();
        o.add("requestDate", call.state.dualDate(r, "date"));
        o.addProperty("requestId", Json.str(r, "id"));
        o.addProperty("requestIssueLocation", call.text(r, "issueLocation"));
        o.addProperty("requestNumber", Json.str(r, "number"));
        o.addProperty("requestType", call.text(r, "type"));
        return o;
    }
}
