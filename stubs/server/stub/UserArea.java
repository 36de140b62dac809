// Stand-in for the app's servers: the signed-in user (X/User), the individual e-services
// configurations (X/System/Configurations) and person photos.
package stub;

import com.google.gson.JsonObject;
import java.util.List;

final class UserArea implements StubServer.Area {

    @Override
    public void register(StubServer server) {
        server.on("GET", "X/User", this::user);
        server.on("GET", "X/System/Configurations", this::configurations);
        server.on("GET", "X/PersonPhoto", this::userPhoto);
        server.on("GET", "EV/PersonPhoto/{photoId}", this::personPhoto);
    }

    /** UserResponse: BASIC gives userBasicModel, DETAILED gives userDetailedModel (which holds the basic one); both give the services. */
    private Reply user(Call call) {
        Account account = call.account();
        String level = call.requiredQuery("userInfoLevel");
        JsonObject body = new JsonObject();
        switch (level) {
            case "BASIC":
                body.add("userBasicModel", basic(call, account));
                break;
            case "DETAILED":
                body.add("userDetailedModel", detailed(call, account));
                break;
            default:
                throw Call.badRequest();
        }
        body.add("evdaraServices", services(account));
        return Reply.ok(body);
    }

    private Reply configurations(Call call) {
        call.account();
        return AccountArea.configurationList(call.state.individualConfigurations, call.query("configurationTypeFilter"));
    }

    private Reply userPhoto(Call call) {
        Account account = call.account();
        return photo(Json.str(account.json, "photoId", account.id()));
    }

    /** The photo of the user or of a dependent or sponsoree of theirs, or of an authorizer's (acting for them). */
    private Reply personPhoto(Call call) {
        Account account = call.account();
        String photoId = call.param("photoId");
        List<Account> owners = new java.util.ArrayList<>(AuthorizationsArea.authorizers(call.state, account));
        owners.add(account);
        for (Account owner : owners) {
            for (JsonObject person : call.state.people(owner)) {
                if (photoId.equals(Json.str(person, "photoId"))) return photo(photoId);
            }
        }
        return Reply.error(404, "No photo was found.", "لم يتم العثور على صورة.");
    }

    private static Reply photo(String photoId) {
        JsonObject body = new JsonObject();
        body.addProperty("imageData", Images.dataUri(Images.portrait(photoId)));
        return Reply.ok(body);
    }

    static JsonObject services(Account account) {
        JsonObject o = new JsonObject();
        o.add("servicesModelList", Json.arr(account.json, "services"));
        return o;
    }

    /** UserBasicResponse of the account. */
    static JsonObject basic(Call call, Account account) {
        State state = call.state;
        JsonObject a = account.json;
        JsonObject o = new JsonObject();
        o.addProperty("userId", account.id());
        o.addProperty("userType", Json.str(a, "userType", "CITIZEN"));
        o.addProperty("isIdExpired", People.expired(state, a, "idExpiryDate"));
        o.add("userIdInfoModel", idInfo(call, a));
        copy(a, o, "shortTitle", "longTitle");
        o.add("fullName", People.fullName(a));
        o.add("splittedName", People.splitName(a));
        o.addProperty("photoId", Json.str(a, "photoId", account.id()));
        o.add("dobDate", state.dualDate(a, "dateOfBirth"));
        copy(a, o, "gender", "mobileNumber", "email");
        texts(call, a, o, "birthCountry", "birthCity", "maritalStatus", "jobCategory", "occupation");
        o.addProperty("isAdult", People.isAdult(state, a));
        o.add("alerts", Json.arr(a, "alerts"));
        JsonObject deposits = Json.obj(a, "deposits");
        if (deposits != null) {
            JsonObject money = new JsonObject();
            for (String key : List.of("passport", "vehicle", "drivingLicense", "person", "labour", "violation")) {
                money.addProperty(key + "AmountDeposited", Json.number(deposits, key, 0));
            }
            o.add("moneyBalanceModel", money);
        }
        // Someone's service authorization that the user accepted lets the user act for them.
        o.addProperty("hasActiveAuthorizations", !AuthorizationsArea.authorizers(state, account).isEmpty());
        return o;
    }

    /** UserDetailedResponse of the account. */
    static JsonObject detailed(Call call, Account account) {
        State state = call.state;
        JsonObject a = account.json;
        JsonObject o = new JsonObject();
        copy(a, o, "sponsorId", "workPermitNumber");
        texts(call, a, o, "education", "entryPlace", "nationality", "religion", "sponsorName");
        o.addProperty("travelStatus", travelStatus(call, a));
        o.add("entryDate", state.dualDate(a, "entryDate"));
        JsonObject familyCard = Json.obj(a, "familyCard");
        if (familyCard != null) o.add("familyCardInfo", idInfo(call, prefixed(familyCard)));
        JsonObject hajj = Json.obj(a, "hajj");
        if (hajj != null) o.add("hajjInfoModel", hajj);
        o.addProperty("isFingerprintEnrolled", Json.bool(a, "fingerprintEnrolled", true));
        JsonObject passport = Json.obj(a, "passport");
        if (passport != null) {
            JsonObject list = new JsonObject();
            list.add("passportsSummaryModel", passportSummary(call, passport));
            o.add("passportListModel", list);
        }
        o.add("userBasicModel", basic(call, account));
        JsonObject visa = Json.obj(a, "visa");
        if (visa != null) o.add("visaModel", visa(call, visa, passport));
        o.addProperty("numberOfSponsorshipTransfers", Json.integer(a, "numberOfSponsorshipTransfers", 0));
        // A resident's own iqama renewal periods, as a sponsored person's details give them.
        if (!account.id().startsWith("1")) o.add("allowedPeriodForRenewIqama", IqamaArea.allowedPeriods(a));
        return o;
    }

    /** UserIdInfoResponse from idIssueDate, idExpiryDate, idVersionNumber, idIssuancePlace. */
    static JsonObject idInfo(Call call, JsonObject p) {
        State state = call.state;
        JsonObject o = new JsonObject();
        o.add("idIssueDate", state.dualDate(p, "idIssueDate"));
        o.add("idExpiryDate", state.dualDate(p, "idExpiryDate"));
        o.addProperty("idVersionNumber", Json.integer(p, "idVersionNumber", 1));
        o.addProperty("idIssuancePlace", call.text(p, "idIssuancePlace"));
        return o;
    }

    /** PassportsSummaryResponse from a seed passport {number, type, issueDate, expiryDate, issuanceCity, ...}. */
    static JsonObject passportSummary(Call call, JsonObject p) {
        State state = call.state;
        JsonObject o = new JsonObject();
        o.addProperty("passportNumber", Json.str(p, "number"));
        o.addProperty("passportType", Json.str(p, "type", "NORMAL"));
        o.add("passportIssueDate", state.dualDate(p, "issueDate"));
        o.add("passportExpiryDate", state.dualDate(p, "expiryDate"));
        o.addProperty("passportIssuanceCity", call.text(p, "issuanceCity"));
        o.addProperty("passportStatus", People.expired(state, p, "expiryDate") ? "EXPIRED" : "VALID");
        return o;
    }

    /** VisaResponse from a seed visa {class, number, duration, issuancePlace, exitBeforeDate, returnBeforeDate}. */
    static JsonObject visa(Call call, JsonObject v, JsonObject passport) {
        State state = call.state;
        JsonObject o = new JsonObject();
        if (passport != null) {
            o.addProperty("passportNumber", Json.str(passport, "number"));
            o.add("passportExpiryDate", state.dualDate(passport, "expiryDate"));
        }
        o.addProperty("visaClass", Json.str(v, "class"));
        o.addProperty("visaNumber", Json.str(v, "number"));
        o.addProperty("duration", Json.integer(v, "duration", 0));
        o.addProperty("visaIssuancePlace", call.text(v, "issuancePlace"));
        o.add("exitBeforeDate", state.dualDate(v, "exitBeforeDate"));
        o.add("returnBeforeDate", state.dualDate(v, "returnBeforeDate"));
        o.addProperty("dependentIncludedCount", Json.integer(v, "dependentIncludedCount", 0));
        return o;
    }

    /** {issueDate, expiryDate, versionNumber, issuancePlace} as the id* keys idInfo reads. */
    private static JsonObject prefixed(JsonObject card) {
        JsonObject o = new JsonObject();
        o.addProperty("idIssueDate", Json.str(card, "issueDate"));
        o.addProperty("idExpiryDate", Json.str(card, "expiryDate"));
        o.addProperty("idVersionNumber", Json.integer(card, "versionNumber", 1));
        if (card.has("issuancePlace")) o.add("idIssuancePlace", card.get("issuancePlace"));
        return o;
    }

    private static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String key : keys) {
            if (from.has(key) && !from.get(key).isJsonNull()) to.add(key, from.get(key).deepCopy());
        }
    }

    /** Display texts of the seed ({"en", "ar"} or plain) in the language the app asks for. */
    private static void texts(Call call, JsonObject from, JsonObject to, String... keys) {
        for (String key : keys) {
            String text = call.text(from, key);
            if (text != null) to.addProperty(key, text);
        }
    }

    /** The seed keeps travelStatus as INSIDE or OUTSIDE; the app shows the text it receives. */
    static String travelStatus(Call call, JsonObject person) {
        boolean outside = "OUTSIDE".equals(Json.str(person, "travelStatus"));
        if (call.arabic()) return outside ? "خارج المملكة" : "داخل المملكة";
        return outside ? "Outside the Kingdom" : "Inside the Kingdom";
    }
}
