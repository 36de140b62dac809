// Stand-in for the app's servers: the digital cards a user may store on the device (U/DigitalCards:
// the national ID of a citizen, the iqama of a resident, each driving licence) and the system's
// Hijri/Gregorian date (X/System/HijriGregorianDate), all computed from the account's seed.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.chrono.HijrahChronology;
import java.time.format.DateTimeFormatter;

final class CardsArea implements StubServer.Area {

    @Override
    public void register(StubServer server) {
        server.on("GET", "U/DigitalCards", this::digitalCards);
        server.on("GET", "X/System/HijriGregorianDate", this::systemDate);
    }

    /** DigitalCardsResponse of the user, of one type when digitalCardTypeFilter is given; 204 when there are none. */
    private Reply digitalCards(Call call) {
        Account account = call.user();
        String filter = call.query("digitalCardTypeFilter");
        JsonObject a = account.json;
        JsonArray list = new JsonArray();
        String type = Json.str(a, "userType", "CITIZEN");
        if ("CITIZEN".equals(type)) {
            list.add(summary("NATIONAL_ID", "digitalNationalIdCard", nationalId(call, account)));
        } else if ("RESIDENT".equals(type)) {
            list.add(summary("IQAMA_ID", "digitalIqamaIdCard", iqama(call, account)));
        }
        for (JsonObject l : Json.objects(Json.arr(a, "drivingLicenses"))) {
            list.add(summary("DRIVING_LICENSE", "digitalDrivingLicenseCard", drivingLicense(call, account, l)));
        }
        JsonArray out = new JsonArray();
        for (JsonObject card : Json.objects(list)) {
            if (filter == null || filter.isEmpty() || filter.equals(Json.str(card, "digitalCardType"))) out.add(card);
        }
        if (out.size() == 0) return Reply.noContent();
        JsonObject body = new JsonObject();
        body.add("digitalCardSummaryModelList", out);
        return Reply.ok(body);
    }

    /**
     * DualDateResponse of today on the server's clock, or of sourceDate (Gregorian dd/MM/yyyy, or
     * Hijri yyyy/MM/dd when sourceDateType is HIJRI) converted to the other calendar.
     */
    private Reply systemDate(Call call) {
        String source = call.query("sourceDate");
        LocalDate date;
        try {
            if (source == null || source.isEmpty()) {
                date = call.state.today();
            } else if ("HIJRI".equalsIgnoreCase(call.query("sourceDateType"))) {
                String[] ymd = source.split("/");
                date = LocalDate.from(HijrahChronology.INSTANCE.date(Integer.parseInt(ymd[0]),
                        Integer.parseInt(ymd[1]), Integer.parseInt(ymd[2].substring(0, 2))));
            } else {
                date = LocalDate.parse(source, DateTimeFormatter.ofPattern("dd/MM/yyyy"));
            }
        } catch (RuntimeException e) {
            throw Call.badRequest();
        }
        return Reply.ok(Json.dualDate(date));
    }

    private static JsonObject summary(String type, String key, JsonObject card) {
        JsonObject o = new JsonObject();
        o.addProperty("digitalCardType", type);
        o.add(key, card);
        return o;
    }

    /** DigitalNationalIdCardResponse of a citizen. */
    private static JsonObject nationalId(Call call, Account account) {
        JsonObject a = account.json;
        JsonObject o = person(call, account);
        o.add("longTitle", localized(a, "longTitle"));
        o.add("shortTitle", localized(a, "shortTitle"));
        return o;
    }

    /** DigitalIqamaIdCardResponse of a resident. */
    private static JsonObject iqama(Call call, Account account) {
        JsonObject a = account.json;
        JsonObject o = person(call, account);
        o.add("occupation", localized(a, "occupation"));
        o.add("nationality", localized(a, "nationality"));
        o.add("religion", localized(a, "religion"));
        o.add("sponsorName", localized(a, "sponsorName"));
        o.addProperty("sponsorId", Json.str(a, "sponsorId", ""));
        return o;
    }

    /** The fields both ID cards share. */
    private static JsonObject person(Call call, Account account) {
        JsonObject a = account.json;
        JsonObject o = new JsonObject();
        o.addProperty("userId", account.id());
        o.add("fullName", People.fullName(a));
        o.add("dateOfBirth", call.state.dualDate(a, "dateOfBirth"));
        o.add("idExpiryDate", call.state.dualDate(a, "idExpiryDate"));
        o.addProperty("idVersionNumber", Json.integer(a, "idVersionNumber", 1));
        o.add("issuingPlace", localized(a, "idIssuancePlace"));
        o.add("placeOfBirth", localized(a, "birthCity"));
        return o;
    }

    /** DigitalDrivingLicenseCardResponse of a seed licence {id, type, issueDate, expiryDate, bloodType}. */
    private static JsonObject drivingLicense(Call call, Account account, JsonObject l) {
        JsonObject a = account.json;
        JsonObject o = new JsonObject();
        o.addProperty("userId", account.id());
        o.addProperty("licenseId", Json.str(l, "id"));
        o.add("fullName", People.fullName(a));
        o.addProperty("bloodType", Json.str(l, "bloodType", Json.str(a, "bloodType", "")));
        o.add("dateOfBirth", call.state.dualDate(a, "dateOfBirth"));
        o.add("licenseIssueDate", call.state.dualDate(l, "issueDate"));
        o.add("licenseExpiryDate", call.state.dualDate(l, "expiryDate"));
        o.add("licenseTypeDesc", localized(l, "type"));
        o.add("nationality", localized(a, "nationality"));
        boolean expired = People.expired(call.state, l, "expiryDate");
        o.addProperty("licenseStatus", expired ? "EXPIRED" : "VALID");
        o.add("licenseStatusDesc", expired ? Json.localized("Expired", "منتهية") : Json.localized("Valid", "سارية"));
        o.add("licenseRestrictionDescList", new JsonArray());
        return o;
    }

    /** A seed text ({"en", "ar"} or plain) as a LocalizedValueResponse; null when absent. */
    private static JsonObject localized(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) return null;
        if (!o.get(key).isJsonObject()) {
            String text = o.get(key).getAsString();
            return Json.localized(text, text);
        }
        JsonObject t = o.getAsJsonObject(key);
        return Json.localized(Json.str(t, "en", ""), Json.str(t, "ar", ""));
    }
}
