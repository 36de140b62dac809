// Stand-in for the passport e-services: the passport delivery form as a PDF (GET U/Passports,
// U/Dependents/{id}/Passports, U/Dependents/{id}/MinorPassports with Accept: application/pdf) and a
// minor's passport request with its status and reject reasons (GET U/Dependents/{id}/MinorPassports).
// The passports are the "passport" of the account and of its dependents; a minor's request is the
// dependent's "minorPassportRequest" of the seed.
// The renewal: the preview with its fee (POST U/[Dependents/{id}/]Passports/PreInfo, GET …/PreInfo/{id})
// and PUT U/[Dependents/{id}/]Passports, which waits for the one-time code and then renews the passport; for a minor
// PUT U/Dependents/{id}/MinorPassports with the photo opens a renewal request after the code.
// The issue: POST U/Passports, U/Dependents/{id}/Passports (a passport after the one-time code) and
// U/Dependents/{id}/MinorPassports (a minor's passport request after the code), delivered to a national address.
// The update: PATCH U/Passports, U/Dependents/{id}/Passports and U/SponsoredPersons/{id}/Passports record
// a new or extended passport, and GET U/SponsoredPersons/{id}/Passports reads a worker's passport.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

final class PassportArea implements StubServer.Area {

    @Override
    public void register(StubServer server) {
        server.on("GET", "U/Passports", this::passport);
        server.on("GET", "U/Dependents/{personId}/Passports", this::passport);
        server.on("GET", "U/Dependents/{personId}/MinorPassports", this::minorPassport);
        server.on("POST", "U/Passports/PreInfo", this::preInfo);
        server.on("POST", "U/Dependents/{personId}/Passports/PreInfo", this::preInfo);
        server.on("GET", "U/Passports/PreInfo/{preInfoId}", this::preInfoImage);
        server.on("GET", "U/Dependents/{personId}/Passports/PreInfo/{preInfoId}", this::preInfoImage);
        server.on("PUT", "U/Passports", this::renew);
        server.on("PUT", "U/Dependents/{personId}/Passports", this::renew);
        server.on("PUT", "U/Dependents/{personId}/MinorPassports", this::renew);
        server.on("POST", "U/Passports", this::issue);
        server.on("POST", "U/Dependents/{personId}/Passports", this::issue);
        server.on("POST", "U/Dependents/{personId}/MinorPassports", this::issue);
        // The update.
        server.on("GET", "U/SponsoredPersons/{personId}/Passports", this::passport);
        server.on("PATCH", "U/Passports", this::update);
        server.on("PATCH", "U/Dependents/{personId}/Passports", this::update);
        server.on("PATCH", "U/SponsoredPersons/{personId}/Passports", this::update);
    }

    /** Passport issuing cities and their branches: city id, English, Arabic, then branch id, English, Arabic, .... */
    static final String[][] BRANCHES = {
            {"PC1", "Riyadh", "الرياض", "PB11", "Riyadh Passports Office - Olaya", "مكتب جوازات الرياض - العليا",
                    "PB12", "Riyadh Passports Office - Naseem", "مكتب جوازات الرياض - النسيم"},
            {"PC2", "Jeddah", "جدة", "PB21", "Jeddah Passports Office - Rawdah", "مكتب جوازات جدة - الروضة"},
    };

    /** Fee in riyals of a period ("5_YEARS", "10_YEARS"); 400 for another period. */
    static int fee(String period) {
        if ("5_YEARS".equals(period)) return 300;
        if ("10_YEARS".equals(period)) return 600;
        throw Reply.fail(400, "Choose one of the passport periods offered.", "اختر إحدى مدد الجواز المتاحة.");
    }

    /** {city, branch, Arabic city, Arabic branch} names of a branch of the city; 400 when the branch is not one of the city's. */
    static String[] branch(String cityId, String branchId) {
        for (String[] c : BRANCHES) {
            if (!c[0].equals(cityId)) continue;
            for (int i = 3; i + 2 < c.length; i += 3) {
                if (c[i].equals(branchId)) return new String[] {c[1], c[i + 1], c[2], c[i + 2]};
            }
        }
        throw Reply.fail(400, "Choose a branch of the issuing city.", "اختر فرعا في مدينة الإصدار.");
    }

    /** The previews asked for, per server: id → {fee, period, person}. */
    private static final Map<State, Map<String, JsonObject>> PREVIEWS = Collections.synchronizedMap(new WeakHashMap<>());

    private static Map<String, JsonObject> previews(State state) {
        return PREVIEWS.computeIfAbsent(state, s -> Collections.synchronizedMap(new HashMap<>()));
    }

    /**
     * PassportPreInfoBody {passportPeriod, passportRenewCityId, passportRenewCityBranchId}: the fee of the
     * period for the person's passport; 201 Location Passports/PreInfo/{id} (the app reads its last segment).
     */
    private Reply preInfo(Call call) {
        Account account = call.user();
        JsonObject p = person(call, account);
        JsonObject body = call.json();
        // An issue names the delivery address and needs no passport; a renewal needs one.
        if (body.has("deliveryAddressId")) deliveryAddress(account, Json.str(body, "deliveryAddressId"));
        else if (Json.obj(p, "passport") == null) throw Reply.fail(404, "No passport was found.", "لم يتم العثور على جواز سفر.");
        String period = Json.str(body, "passportPeriod", "");
        int fee = fee(period);
        if (body.has("passportRenewCityId")) branch(Json.str(body, "passportRenewCityId"), Json.str(body, "passportRenewCityBranchId", ""));
        Map<String, JsonObject> previews = previews(call.state);
        String id = String.valueOf(previews.size() + 1);
        JsonObject preview = new JsonObject();
        preview.addProperty("fee", fee);
        preview.addProperty("period", period);
        preview.addProperty("person", Json.str(p, "id", account.id()));
        previews.put(id, preview);
        return Reply.created("Passports/PreInfo/" + id);
    }

    /** PassportPreInfoResponse {passportImage}: the preview, a picture of the fee's digits; 404 when unknown. */
    private Reply preInfoImage(Call call) {
        Account account = call.user();
        JsonObject p = person(call, account);
        JsonObject preview = previews(call.state).get(call.param("preInfoId"));
        if (preview == null || !Json.str(preview, "person").equals(Json.str(p, "id", account.id()))) {
            throw Reply.fail(404, "This preview was not found.", "لم يتم العثور على هذه المعاينة.");
        }
        String fee = Json.str(preview, "fee");
        JsonObject o = new JsonObject();
        o.addProperty("passportImage", Images.dataUri(Images.captcha(fee, fee.hashCode())));
        return Reply.ok(o);
    }

    /**
     * RenewPassportBody {newPassportIssuanceBranchId, newPassportIssuanceCityId, passportPeriod} after the
     * service was validated: 303 to the one-time code; the right code gives the person a new passport (new
     * number, issued today, expiring after the period, issued in the city) and answers 201 to its transaction,
     * whose passport names the branch that delivers it, the fee's billing number and the delivery form (pdfContent).
     * A minor's (RenewMinorPassportBody {passportPutModel: the same, attachmentModel: the photo}) opens a renewal
     * request in progress at the branch instead (read by GET …/MinorPassports).
     */
    private Reply renew(Call call) {
        Account account = call.user();
        boolean minor = call.path.endsWith("/MinorPassports");
        ServicesArea.validated(call, account, minor ? "PASSPORT_MINOR_RENEW" : "PASSPORT_RENEW");
        JsonObject p = person(call, account);
        JsonObject old = Json.obj(p, "passport");
        if (old == null) throw Reply.fail(404, "No passport was found.", "لم يتم العثور على جواز سفر.");
        JsonObject body = minor ? minorBody(call.json(), "passportPutModel") : call.json();
        String period = Json.str(body, "passportPeriod", "");
        int fee = fee(period);
        String[] where = branch(Json.str(body, "newPassportIssuanceCityId", ""), Json.str(body, "newPassportIssuanceBranchId", ""));
        Reply waiting = ServicesArea.awaitCode(call, account, c -> {
            if (minor) return minorRequest(c, account, p, "REQUEST_RENEW", period, Json.seedText(where[1], where[3]));
            String oldNumber = Json.str(old, "number");
            LocalDate today = c.state.today();
            JsonObject passport = new JsonObject();
            passport.addProperty("number", oldNumber.charAt(0) + String.valueOf(9000000 + ServicesArea.transactionsOf(c.state, account.id()).size()));
            passport.addProperty("type", Json.str(old, "type", "NORMAL"));
            passport.addProperty("issueDate", today.toString());
            passport.addProperty("expiryDate", today.plusYears(Integer.parseInt(period.split("_")[0])).toString());
            passport.add("issuanceCity", Json.seedText(where[0], where[2]));
            p.add("passport", passport);
            JsonObject r = new JsonObject();
            r.addProperty("applicantId", account.id());
            r.addProperty("billingNumber", "BN" + fee + oldNumber);
            r.addProperty("documentTrackingNumber", "DT" + Json.str(passport, "number"));
            r.addProperty("branchName", where[1]);
            r.addProperty("oldPassportNumber", oldNumber);
            r.addProperty("passportRenewalPeriod", period);
            r.add("passportsSummaryModel", UserArea.passportSummary(c, passport));
            r.add("passportRenewalDate", c.state.dualDate(passport, "issueDate"));
            r.addProperty("pdfContent", java.util.Base64.getEncoder().encodeToString(IqamaArea.pdf(
                    "Passport delivery form - passport " + Json.str(passport, "number") + ", fee " + fee + " SAR, delivered at " + where[1])));
            r.add("beneficiary", People.fullName(p));
            JsonObject data = new JsonObject();
            data.add("passport", r);
            return ServicesArea.createdTransaction(c, account, data);
        });
        return Reply.withLocation(303, waiting.headers.get("Location").substring(1));
    }

    /** The person of the path: the user, its dependent or its sponsored worker {personId} (404 otherwise). */
    private static JsonObject person(Call call, Account account) {
        String id = call.param("personId");
        if (id == null) return account.json;
        String list = call.path.contains("/SponsoredPersons/") ? "sponsorees" : "dependents";
        for (JsonObject p : Json.objects(Json.arr(account.json, list))) {
            if (id.equals(Json.str(p, "id"))) return p;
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

    // The renewal's issuing city and branch through the lookups (LookupsArea).

    /**
     * The issuing cities (type PASSPORT_CITY) and their branches (PASSPORT_CITY_BRANCHES, children of their city)
     * as LookupsArea rows: type, id, English, Arabic, parent id.
     */
    static java.util.List<String[]> lookupRows() {
        java.util.List<String[]> rows = new java.util.ArrayList<>();
        for (String[] c : BRANCHES) {
            rows.add(new String[] {"PASSPORT_CITY", c[0], c[1], c[2], ""});
            for (int i = 3; i + 2 < c.length; i += 3) {
                rows.add(new String[] {"PASSPORT_CITY_BRANCHES", c[i], c[i + 1], c[i + 2], c[0]});
            }
        }
        return rows;
    }

    // The update.

    /**
     * UpdatePassportBody after PASSPORT_UPDATE was validated for the person. UPDATE_RENEW_PASSPORT
     * {newPassportNumber, newPassportOcrNumber, newPassportIssueDate, newPassportExpiryDate} records the person's new
     * passport; UPDATE_EXTENDED_PASSPORT {extendedPassportExpiryDate} the later expiry of the one held. Both name the
     * place of issue: newPassportIssuanceCountryId and newPassportIssuanceCityId of the COUNTRY and CITY lookups, or
     * newPassportIssuanceCityOther. Answers 201 to the transaction that holds the updated passport; 400 for a number,
     * date or place that does not hold, 409 for a number that another person's passport has.
     */
    private Reply update(Call call) {
        Account account = call.user();
        ServicesArea.validated(call, account, "PASSPORT_UPDATE");
        JsonObject p = person(call, account);
        JsonObject old = Json.obj(p, "passport");
        if (old == null) throw Reply.fail(404, "No passport was found.", "لم يتم العثور على جواز سفر.");
        JsonObject body = call.json();
        String type = Json.str(body, "passportUpdateType", "");
        JsonObject passport = old.deepCopy();
        LocalDate today = call.state.today();
        if ("UPDATE_RENEW_PASSPORT".equals(type)) {
            String number = Json.str(body, "newPassportNumber", "").trim();
            if (!number.matches("[A-Za-z0-9]{1,15}") || Json.str(body, "newPassportOcrNumber", "").trim().length() != 10) {
                throw Call.badRequest();
            }
            if (number.equalsIgnoreCase(Json.str(old, "number"))) {
                throw Reply.fail(400, "This is the number of the passport held now. Enter the new passport's number.",
                        "هذا رقم الجواز الحالي. أدخل رقم الجواز الجديد.");
            }
            for (Account a : call.state.accounts.values()) {
                for (JsonObject other : call.state.people(a)) {
                    JsonObject held = Json.obj(other, "passport");
                    if (other != p && held != null && number.equalsIgnoreCase(Json.str(held, "number"))) {
                        throw Reply.fail(409, "This passport number is registered to another person.",
                                "رقم الجواز هذا مسجل لشخص آخر.");
                    }
                }
            }
            LocalDate issued = updateDate(body, "newPassportIssueDate");
            LocalDate expires = updateDate(body, "newPassportExpiryDate");
            if (issued.isAfter(today)) {
                throw Reply.fail(400, "The issue date cannot be in the future.", "لا يمكن أن يكون تاريخ الإصدار في المستقبل.");
            }
            if (!expires.isAfter(issued)) {
                throw Reply.fail(400, "The expiry date must come after the issue date.", "يجب أن يكون تاريخ الانتهاء بعد تاريخ الإصدار.");
            }
            if (expires.isBefore(today)) {
                throw Reply.fail(400, "This passport has already expired.", "انتهت صلاحية هذا الجواز.");
            }
            passport.addProperty("number", number.toUpperCase());
            passport.addProperty("issueDate", issued.toString());
            passport.addProperty("expiryDate", expires.toString());
        } else if ("UPDATE_EXTENDED_PASSPORT".equals(type)) {
            LocalDate expires = updateDate(body, "extendedPassportExpiryDate");
            LocalDate current = call.state.date(Json.str(old, "expiryDate"));
            if (current != null && !expires.isAfter(current)) {
                throw Reply.fail(400, "The extended expiry date must come after the current one.",
                        "يجب أن يكون تاريخ الانتهاء بعد التمديد لاحقا للتاريخ الحالي.");
            }
            passport.addProperty("expiryDate", expires.toString());
        } else {
            throw Call.badRequest();
        }
        String[] country = LookupsArea.find("COUNTRY", Json.str(body, "newPassportIssuanceCountryId", ""));
        if (country == null) throw Reply.fail(400, "Choose the country that issued the passport.", "اختر الدولة التي أصدرت الجواز.");
        String cityId = Json.str(body, "newPassportIssuanceCityId");
        String otherCity = Json.str(body, "newPassportIssuanceCityOther", "").trim();
        if (cityId != null) {
            String[] city = LookupsArea.find("CITY", cityId);
            if (city == null || !city[4].equals(country[1])) {
                throw Reply.fail(400, "Choose a city of the issuing country.", "اختر مدينة في دولة الإصدار.");
            }
            passport.add("issuanceCity", Json.seedText(city[2], city[3]));
        } else if (!otherCity.isEmpty()) {
            passport.add("issuanceCity", Json.seedText(otherCity, otherCity));
        } else {
            throw Reply.fail(400, "Choose the city that issued the passport.", "اختر المدينة التي أصدرت الجواز.");
        }
        passport.add("issuanceCountry", Json.seedText(country[2], country[3]));
        p.add("passport", passport);
        JsonObject r = new JsonObject();
        r.addProperty("applicantId", Json.str(p, "id", account.id()));
        r.addProperty("oldPassportNumber", Json.str(old, "number"));
        r.add("passportsSummaryModel", UserArea.passportSummary(call, passport));
        r.add("beneficiary", People.fullName(p));
        JsonObject data = new JsonObject();
        data.add("passport", r);
        return ServicesArea.createdTransaction(call, account, data);
    }

    // Issuing a new passport.

    /** The account's national address {id} (its "nationalAddresses"); 400 when it is not one of them. */
    private static JsonObject deliveryAddress(Account account, String id) {
        for (JsonObject a : Json.objects(Json.arr(account.json, "nationalAddresses"))) {
            if (id.equals(Json.str(a, "id"))) return a;
        }
        throw Reply.fail(400, "Choose one of your national addresses for the delivery.", "اختر أحد عناوينك الوطنية للتوصيل.");
    }

    /**
     * IssuePassportBody {deliveryAddressId, email, mobileNumber, passportPeriod} (for a minor IssueMinorPassportBody
     * {passportPostModel: the same, attachmentModel {attachmentContent, attachmentType}: the photo}) after the service
     * was validated, for a person without a valid passport: 303 to the one-time code. The right code gives the person
     * a passport issued today for the period, delivered to the address through the passport office of its city
     * (201 to its transaction); for a minor it opens a passport request in progress (read by GET …/MinorPassports).
     */
    private Reply issue(Call call) {
        Account account = call.user();
        boolean minor = call.path.endsWith("/MinorPassports");
        ServicesArea.validated(call, account, minor ? "PASSPORT_MINOR_ISSUE" : "PASSPORT_ISSUE");
        JsonObject p = person(call, account);
        JsonObject old = Json.obj(p, "passport");
        if (old != null && !People.expired(call.state, old, "expiryDate")) {
            throw Reply.fail(409, "This person already holds a valid passport.", "لدى هذا الشخص جواز سفر ساري.");
        }
        JsonObject data = minor ? minorBody(call.json(), "passportPostModel") : call.json();
        String period = Json.str(data, "passportPeriod", "");
        int fee = fee(period);
        JsonObject address = deliveryAddress(account, Json.str(data, "deliveryAddressId", ""));
        if (!Json.str(data, "email", "").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw Reply.fail(400, "Enter a valid email address.", "أدخل بريدا إلكترونيا صحيحا.");
        }
        if (!Json.str(data, "mobileNumber", "").matches("0?5\\d{8}")) {
            throw Reply.fail(400, "Enter a valid mobile number.", "أدخل رقم جوال صحيحا.");
        }
        JsonObject city = Json.obj(address, "city");
        String cityName = Json.str(city, "en", "");
        String office = cityName + " Passports Office";
        boolean covered = false;
        for (String[] c : BRANCHES) {
            if (c[1].equals(cityName)) {
                office = c[4];
                covered = true;
            }
        }
        String branchName = office;
        boolean withinCoverage = covered;
        Reply waiting = ServicesArea.awaitCode(call, account, c -> {
            LocalDate today = c.state.today();
            String number = "U" + (8000000 + ServicesArea.transactionsOf(c.state, account.id()).size());
            JsonObject r = new JsonObject();
            if (minor) {
                return minorRequest(c, account, p, "REQUEST_ISSUE", period, Json.seedText(branchName, Json.str(city, "ar", cityName)));
            } else {
                JsonObject passport = new JsonObject();
                passport.addProperty("number", number);
                passport.addProperty("type", "NORMAL");
                passport.addProperty("issueDate", today.toString());
                passport.addProperty("expiryDate", today.plusYears(Integer.parseInt(period.split("_")[0])).toString());
                passport.add("issuanceCity", Json.seedText(cityName, Json.str(city, "ar", cityName)));
                p.add("passport", passport);
                r.addProperty("applicantId", account.id());
                r.addProperty("billingNumber", "BN" + fee + number);
                r.addProperty("documentTrackingNumber", "DT" + number);
                r.addProperty("branchName", branchName);
                r.addProperty("deliveryAddressId", Json.str(address, "id"));
                r.addProperty("isAddressWithinCoverage", withinCoverage);
                r.addProperty("passportIssuancePeriod", period);
                r.add("passportsSummaryModel", UserArea.passportSummary(c, passport));
                r.addProperty("pdfContent", java.util.Base64.getEncoder().encodeToString(IqamaArea.pdf(
                        "Passport delivery form - passport " + number + ", fee " + fee + " SAR, delivered at " + branchName)));
                r.add("beneficiary", People.fullName(p));
            }
            JsonObject result = new JsonObject();
            result.add("passport", r);
            return ServicesArea.createdTransaction(c, account, result);
        });
        return Reply.withLocation(303, waiting.headers.get("Location").substring(1));
    }

    /** The passport model of a minor's body ({model, attachmentModel}); 400 without it or without a photo (PNG or JPEG). */
    private static JsonObject minorBody(JsonObject body, String model) {
        JsonObject data = Json.obj(body, model);
        if (data == null) throw Call.badRequest();
        byte[] photo;
        try {
            photo = java.util.Base64.getMimeDecoder().decode(Json.str(Json.obj(body, "attachmentModel"), "attachmentContent", ""));
        } catch (IllegalArgumentException e) {
            photo = new byte[0];
        }
        boolean png = photo.length > 4 && photo[0] == (byte) 0x89 && photo[1] == 'P' && photo[2] == 'N' && photo[3] == 'G';
        boolean jpeg = photo.length > 3 && photo[0] == (byte) 0xFF && photo[1] == (byte) 0xD8;
        if (!png && !jpeg) throw Reply.fail(400, "Attach the minor's photo.", "أرفق صورة القاصر.");
        return data;
    }

    /** After the code: the minor's passport request of [type], in progress at the branch (201 to its transaction). */
    private static Reply minorRequest(Call c, Account account, JsonObject p, String type, String period, JsonObject branchName) {
        LocalDate today = c.state.today();
        JsonObject request = new JsonObject();
        request.addProperty("referenceNumber", "MP-" + (8000000 + ServicesArea.transactionsOf(c.state, account.id()).size()));
        request.addProperty("requestType", type);
        request.addProperty("requestStatus", "REQUEST_INPROGRESS");
        request.addProperty("passportPeriod", period);
        request.add("branchName", branchName);
        request.addProperty("createdAt", today.toString());
        request.addProperty("updatedAt", today.toString());
        p.add("minorPassportRequest", request);
        JsonObject r = new JsonObject();
        r.addProperty("applicantId", account.id());
        r.add("beneficiary", People.fullName(p));
        JsonObject result = new JsonObject();
        result.add("passport", r);
        return ServicesArea.createdTransaction(c, account, result);
    }

    /** A date of the update body ("dd/MM/yyyy"); 400 when missing or not a date. */
    private static LocalDate updateDate(JsonObject body, String key) {
        try {
            return LocalDate.parse(Json.str(body, key, ""), java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy"));
        } catch (java.time.format.DateTimeParseException e) {
            throw Call.badRequest();
        }
    }
}
