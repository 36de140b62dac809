// Stand-in for the iqama and Muqeem e-services: iqama details and renewal (B/Iqama), iqama issue
// by border number (U/SponsoredPersons/{borderId}/Iqama, U/Dependents/{borderId}/Iqama) and the
// Muqeem print of a resident (B/Muqeem: can print, create, PDF). The persons are the account's own
// JSON and its "dependents" and "sponsorees"; renewals and issues change them.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.List;

final class IqamaArea implements StubServer.Area {

    /** renewPeriod / issuePeriod values the app sends (AllowedPeriodForRenewIqama) → years. */
    private static final List<String> PERIODS = List.of("1_YEAR", "2_YEAR", "3_YEAR", "4_YEAR");
    /** issuePeriod values the app sends (IssueIqamaPeriod) → years. */
    private static final java.util.Map<String, Integer> ISSUE_PERIODS = java.util.Map.of("12_MONTHS", 1, "24_MONTHS", 2);

    @Override
    public void register(StubServer server) {
        for (String b : List.of("U", "U/SponsoredPersons/{personId}", "U/ServiceAuthorizers/{authorizerId}",
                "U/ServiceAuthorizers/{authorizerId}/SponsoredPersons/{personId}")) {
            server.on("GET", b + "/Iqama", this::details);
        }
        for (String b : List.of("U", "U/SponsoredPersons/{personId}", "U/Dependents/{personId}",
                "U/ServiceAuthorizers/{authorizerId}", "U/ServiceAuthorizers/{authorizerId}/SponsoredPersons/{personId}")) {
            server.on("PATCH", b + "/Iqama", this::renew);
        }
        for (String b : List.of("U/SponsoredPersons/{personId}", "U/Dependents/{personId}",
                "U/ServiceAuthorizers/{authorizerId}/SponsoredPersons/{personId}")) {
            server.on("POST", b + "/Iqama", this::issue);
        }
        for (String b : List.of("U", "U/SponsoredPersons/{personId}", "U/Dependents/{personId}",
                "U/ServiceAuthorizers/{authorizerId}/SponsoredPersons/{personId}")) {
            server.on("GET", b + "/Muqeem", this::muqeem);
        }
        for (String b : List.of("U/SponsoredPersons/{personId}", "U/Dependents/{personId}",
                "U/ServiceAuthorizers/{authorizerId}/SponsoredPersons/{personId}")) {
            server.on("POST", b + "/Muqeem", this::createMuqeem);
        }
        server.on("GET", "EV/MuqeemPrints/{reference}", this::muqeemPrint);
    }

    // Persons.

    /**
     * The person of the path: the user or the authorizer the user acts for, or a dependent or
     * sponsoree {personId} of theirs. 404 when unknown.
     */
    static JsonObject person(Call call, Account account) {
        String id = call.param("personId");
        String authorizer = call.param("authorizerId");
        Account owner = authorizer == null ? account : AuthorizationsArea.authorizer(call, authorizer);
        if (id == null) return owner.json;
        for (String list : List.of("sponsorees", "dependents")) {
            for (JsonObject p : Json.objects(Json.arr(owner.json, list))) {
                if (id.equals(Json.str(p, "id")) || id.equals(Json.str(p, "iqamaNumber"))) return p;
            }
        }
        throw Reply.fail(404, "This person was not found.", "لم يتم العثور على هذا الشخص.");
    }

    /** The id the person's iqama carries: an issued iqama number, else the person's id. */
    private static String iqamaId(JsonObject p) {
        String issued = Json.str(p, "iqamaNumber");
        return issued != null ? issued : Json.str(p, "id", Json.str(p, "userId"));
    }

    /** PersonResponse of a person of the seed. */
    static JsonObject personModel(Call call, JsonObject p) {
        State state = call.state;
        JsonObject o = new JsonObject();
        String id = iqamaId(p);
        o.addProperty("personId", id);
        o.addProperty("personType", id.startsWith("1") ? "CITIZEN" : id.startsWith("2") ? "RESIDENT" : "NON_IQAMA_WORKER");
        o.add("fullName", People.fullName(p));
        o.add("splittedName", People.splitName(p));
        o.addProperty("photoId", Json.str(p, "photoId", id));
        o.addProperty("gender", Json.str(p, "gender"));
        o.add("dobDate", state.dualDate(p, "dateOfBirth"));
        o.add("idIssueDate", state.dualDate(p, "idIssueDate"));
        o.add("idExpiryDate", state.dualDate(p, "idExpiryDate"));
        o.addProperty("isIdExpired", People.expired(state, p, "idExpiryDate"));
        for (String key : List.of("nationality", "occupation", "religion", "maritalStatus", "birthCountry", "birthCity")) {
            String text = call.text(p, key);
            if (text != null) o.addProperty(key, text);
        }
        return o;
    }

    /** IqamaDetailsResponse of a person: person, passport, reference number and delivery document. */
    private static JsonObject iqamaDetails(Call call, JsonObject p, String referenceNumber) {
        JsonObject o = new JsonObject();
        o.add("personModel", personModel(call, p));
        JsonObject passport = Json.obj(p, "passport");
        if (passport != null) {
            JsonObject list = new JsonObject();
            list.add("passportsSummaryModel", UserArea.passportSummary(call, passport));
            o.add("passportListModel", list);
        }
        if (referenceNumber != null) o.addProperty("referenceNumber", referenceNumber);
        String delivery = Json.str(p, "iqamaDeliveryDocumentId");
        if (delivery != null) o.addProperty("deliveryDocumentId", delivery);
        return o;
    }

    // Iqama.

    private Reply details(Call call) {
        Account account = call.user();
        JsonObject p = person(call, account);
        if (iqamaId(p).startsWith("1")) {
            throw Reply.fail(404, "This person has no iqama.", "لا يحمل هذا الشخص إقامة.");
        }
        return Reply.ok(iqamaDetails(call, p, null));
    }

    /**
     * {renewPeriod}: the iqama's new expiry is the later of today and the old expiry, plus the
     * period; refused when the period is not one the person may have (allowedPeriodForRenewIqama of
     * the seed, else any of 1–4 years) or the person has no iqama. 201 to the transaction.
     */
    private Reply renew(Call call) {
        Account account = call.user();
        ServicesArea.validated(call, account, "IQAMA_RENEW");
        JsonObject p = person(call, account);
        String period = Json.str(call.json(), "renewPeriod", "");
        JsonArray allowed = p.has("allowedPeriodForRenewIqama") ? Json.arr(p, "allowedPeriodForRenewIqama") : new JsonArray();
        boolean allowedPeriod = allowed.size() == 0 ? PERIODS.contains(period) : allowed.contains(new com.google.gson.JsonPrimitive(period));
        if (!allowedPeriod) {
            throw Reply.fail(400, "Choose one of the renewal periods offered.", "اختر إحدى مدد التجديد المتاحة.");
        }
        if (iqamaId(p).startsWith("1")) {
            throw Reply.fail(409, "Saudi citizens do not hold an iqama.", "المواطنون السعوديون لا يحملون إقامة.");
        }
        LocalDate old = call.state.date(Json.str(p, "idExpiryDate"));
        LocalDate from = old == null || old.isBefore(call.state.today()) ? call.state.today() : old;
        p.addProperty("idExpiryDate", from.plusYears(years(period)).toString());
        JsonObject data = new JsonObject();
        String reference = "IR" + iqamaId(p).substring(Math.max(0, iqamaId(p).length() - 4)) + call.state.today().getDayOfYear();
        data.add("iqama", iqamaDetails(call, p, reference));
        return ServicesArea.createdTransaction(call, account, data);
    }

    /**
     * A worker or family member who entered on a border number gets an iqama: the body
     * (IssueIqamaBody) must name birth country, passport city (a listed city's id, else the typed
     * passportIssuanceCityOther), marital status, the four names and the period. The person gets an
     * iqama number ("2" + the last nine digits of the border number), an expiry and the passport
     * city; 409 when it already has one. 201 to the transaction.
     */
    private Reply issue(Call call) {
        Account account = call.user();
        ServicesArea.validated(call, account, "IQAMA_ISSUE");
        JsonObject p = person(call, account);
        JsonObject body = call.json();
        for (String key : List.of("birthCountryId", "maritalStatus", "firstNameTranslated",
                "familyNameTranslated", "issuePeriod")) {
            if (Json.str(body, key, "").isBlank()) {
                throw Reply.fail(400, "Fill in every required field.", "أكمل جميع الحقول المطلوبة.");
            }
        }
        String[] city = LookupsArea.find("CITY", Json.str(body, "passportIssuanceCityId", ""));
        String otherCity = Json.str(body, "passportIssuanceCityOther", "").trim();
        if (city == null && otherCity.isEmpty()) {
            throw Reply.fail(400, "Choose the city that issued the passport.", "اختر المدينة التي أصدرت الجواز.");
        }
        String period = Json.str(body, "issuePeriod");
        if (!ISSUE_PERIODS.containsKey(period)) {
            throw Reply.fail(400, "Choose one of the periods offered.", "اختر إحدى المدد المتاحة.");
        }
        String border = Json.str(p, "id");
        if (p.has("iqamaNumber") || border.startsWith("1") || border.startsWith("2")) {
            throw Reply.fail(409, "This person already holds an iqama.", "هذا الشخص يحمل إقامة بالفعل.");
        }
        p.addProperty("iqamaNumber", "2" + border.substring(Math.max(0, border.length() - 9)));
        p.addProperty("idIssueDate", call.state.today().toString());
        p.addProperty("idExpiryDate", call.state.today().plusYears(ISSUE_PERIODS.get(period)).toString());
        p.addProperty("maritalStatus", Json.str(body, "maritalStatus"));
        p.add("passportIssuanceCity", city != null ? Json.seedText(city[2], city[3]) : Json.seedText(otherCity, otherCity));
        JsonObject data = new JsonObject();
        data.add("iqama", iqamaDetails(call, p, "II" + border.substring(Math.max(0, border.length() - 4))));
        return ServicesArea.createdTransaction(call, account, data);
    }

    private static int years(String period) {
        return Integer.parseInt(period.substring(0, 1));
    }

    // Muqeem.

    /**
     * GET B/Muqeem: with Accept: application/pdf the printout (404 before one is requested), else
     * MuqeemResponse of the last request (reference, creation and expiry dates, person); 204 when
     * none was requested yet.
     */
    private Reply muqeem(Call call) {
        Account account = call.user();
        JsonObject p = person(call, account);
        JsonObject print = Json.obj(p, "muqeemPrint");
        String accept = call.header("Accept");
        if (accept != null && accept.contains("application/pdf")) {
            if (print == null) throw Reply.fail(404, "No Muqeem print was requested for this person.", "لم يطلب طباعة مقيم لهذا الشخص.");
            String text = "Muqeem print " + Json.str(print, "referenceNumber") + " for " + iqamaId(p)
                    + ", valid until " + Json.str(print, "expiryDate");
            return pdfReply("muqeem-" + Json.str(print, "referenceNumber") + ".pdf", text);
        }
        if (print == null) return Reply.noContent();
        return Reply.ok(muqeemModel(call, p, print));
    }

    /** POST B/Muqeem {create: true}: a new printout valid for 3 months; 201 Location …/MuqeemPrints/{reference}. */
    private Reply createMuqeem(Call call) {
        Account account = call.user();
        ServicesArea.validated(call, account, "MUQEEM_ISSUE", "MUQEEM_PRINT");
        JsonObject p = person(call, account);
        if (!Json.bool(call.json(), "create", false)) throw Call.badRequest();
        if (iqamaId(p).startsWith("1")) {
            throw Reply.fail(409, "Muqeem prints are for residents only.", "طباعة مقيم للمقيمين فقط.");
        }
        if (People.expired(call.state, p, "idExpiryDate")) {
            throw Reply.fail(409, "The iqama has expired. Renew it first.", "انتهت صلاحية الإقامة. جددها أولا.");
        }
        JsonObject print = new JsonObject();
        print.addProperty("referenceNumber", "MQ" + iqamaId(p).substring(Math.max(0, iqamaId(p).length() - 4))
                + (100 + Json.integer(p, "muqeemPrints", 0)));
        print.addProperty("creationDate", call.state.today().toString());
        print.addProperty("expiryDate", call.state.today().plusMonths(3).toString());
        p.add("muqeemPrint", print);
        p.addProperty("muqeemPrints", Json.integer(p, "muqeemPrints", 0) + 1);
        // The app follows this Location under its API base (IndividualRemoteImpl.buildApiPath).
        return Reply.created("MuqeemPrints/" + Json.str(print, "referenceNumber"));
    }

    /** GET EV/MuqeemPrints/{reference}: the print the signed-in user requested, as MuqeemResponse. */
    private Reply muqeemPrint(Call call) {
        Account account = call.account();
        String reference = call.param("reference");
        for (JsonObject p : call.state.people(account)) {
            JsonObject print = Json.obj(p, "muqeemPrint");
            if (print != null && reference.equals(Json.str(print, "referenceNumber"))) {
                return Reply.ok(muqeemModel(call, p, print));
            }
        }
        throw Reply.fail(404, "This Muqeem print was not found.", "لم يتم العثور على طباعة مقيم هذه.");
    }

    /** MuqeemResponse: reference, dates as "dd/MM/yyyy" and the person (PersonDetailResponse). */
    private static JsonObject muqeemModel(Call call, JsonObject p, JsonObject print) {
        JsonObject o = new JsonObject();
        o.addProperty("referenceNumber", Json.str(print, "referenceNumber"));
        o.addProperty("requestCreationDate", Json.gregorian(call.state.date(Json.str(print, "creationDate"))));
        o.addProperty("requestExpiryDate", Json.gregorian(call.state.date(Json.str(print, "expiryDate"))));
        JsonObject person = new JsonObject();
        person.add("personModel", personModel(call, p));
        JsonObject passport = Json.obj(p, "passport");
        if (passport != null) {
            JsonObject list = new JsonObject();
            list.add("passportsSummaryModel", UserArea.passportSummary(call, passport));
            person.add("passportListModel", list);
        }
        o.add("sponsoredPersonModel", person);
        return o;
    }

    /** 200 with a PDF of the lines of text, named by Content-Disposition as the app reads it. */
    static Reply pdfReply(String fileName, String... lines) {
        return Reply.bytes(200, "application/pdf", pdf(lines))
                .header("Content-Disposition", "attachment; filename=\"" + fileName + "\"");
    }

    /** A one-page PDF that shows the lines of text, one under another (the stand-in areas' PDFs). */
    static byte[] pdf(String... lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 750 Td");
        for (int i = 0; i < lines.length; i++) {
            String safe = lines[i].replace("\\", "").replace("(", "").replace(")", "");
            text.append(i == 0 ? "" : " 0 -20 Td").append(" (").append(safe).append(") Tj");
        }
        String content = text.append(" ET").toString();
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
        };
        StringBuilder b = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = b.length();
            b.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = b.length();
        b.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) b.append(String.format("%010d 00000 n \n", offset));
        b.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return b.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** The periods a person's iqama may be renewed for: the seed's allowedPeriodForRenewIqama, else every period. */
    static JsonArray allowedPeriods(JsonObject p) {
        JsonArray list = new JsonArray();
        if (p.has("allowedPeriodForRenewIqama")) {
            list.addAll(Json.arr(p, "allowedPeriodForRenewIqama"));
        } else {
            PERIODS.forEach(list::add);
        }
        return list;
    }
}
