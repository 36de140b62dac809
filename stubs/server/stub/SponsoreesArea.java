// Stand-in for the app's servers: sponsored workers (U/SponsoredPersons and an authorizer's), their
// absence reports, sponsorship transfer cases (release to a new sponsor, accept or reject an incoming
// one). The new sponsor's identity check is AuthorizationsArea's (U/SamisIdentityVerifications), the
// one-time code and the transactions are ServicesArea's.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * The seed keeps each worker in its sponsor's "sponsorees" and each transfer case in the
 * "transferCases" of both sponsors that the seed holds: {releaseNumber, releaseExpiryDate, status
 * (PENDING|APPROVED|REJECTED|EXPIRED), oldSponsorId, oldSponsorName, newSponsorId, newSponsorName,
 * person (the worker)}. A worker of a PENDING case its sponsor released is listed as
 * RELEASED_RESIDENT; a worker reported absent carries "absent" and loses the services that need
 * him at work.
 */
final class SponsoreesArea implements StubServer.Area {

    /** The services a worker's sheet offers when the seed gives him none: an iqama holder's, Muqeem prints among them. */
    private static final List<String> WORKER_SERVICES = List.of(
            "IQAMA_RENEW", "VISA_EXIT_RENTRY_ISSUE", "VISA_FINAL_EXIT_ISSUE", "MUQEEM_PRINT", "MUQEEM_ISSUE",
            "SPONSORSHIP_TRANSFERS_INITIATE", "ABSENT_REGISTRATION");
    /** Services an absent worker no longer has. */
    private static final List<String> NOT_FOR_ABSENT = List.of(
            "ABSENT_REGISTRATION", "SPONSORSHIP_TRANSFERS_INITIATE", "VISA_EXIT_RENTRY_ISSUE", "VISA_FINAL_EXIT_ISSUE");

    private int nextNumber = 7100;

    @Override
    public void register(StubServer server) {
        server.on("GET", "U/SponsoredPersons", this::sponsorees);
        server.on("GET", "U/SponsoredPersons/{personId}", this::sponsoree);
        server.on("GET", "U/ServiceAuthorizers/{authorizationId}/SponsoredPersons", this::authorizerSponsorees);
        server.on("GET", "U/ServiceAuthorizers/{authorizationId}/SponsoredPersons/{personId}", this::authorizerSponsoree);
        server.on("POST", "U/SponsoredPersons/{personId}/AbsentCases", this::reportAbsent);
        server.on("GET", "U/SponsorshipTransferCases", this::transferCases);
        server.on("POST", "U/SponsoredPersons/{personId}/SponsorshipTransferCases", this::release);
        server.on("PATCH", "U/SponsoredPersons/{personId}/SponsorshipTransferCases", this::acceptOrReject);
    }

    // Workers.

    /** SponsoredPersonSummaryListResponse; 204 when the user sponsors nobody. */
    private Reply sponsorees(Call call) {
        Account account = call.user();
        return summaries(call, account);
    }

    private Reply sponsoree(Call call) {
        Account account = call.user();
        return Reply.ok(details(call, account, worker(account, call.param("personId"))));
    }

    /** The sponsored workers of the person who authorized the user (an ACCEPTED service authorization). */
    private Reply authorizerSponsorees(Call call) {
        return summaries(call, authorizer(call));
    }

    /** The worker's details, his services narrowed to those the authorization grants. */
    private Reply authorizerSponsoree(Call call) {
        Account authorizer = authorizer(call);
        JsonObject o = details(call, authorizer, worker(authorizer, call.param("personId")));
        JsonObject authorization = AuthorizationsArea.received(call, call.param("authorizationId"));
        Json.arr(Json.obj(o, "evdaraServices"), "servicesModelList").asList()
                .removeIf(s -> !AuthorizationsArea.grants(authorization, s.getAsString()));
        return Reply.ok(o);
    }

    private Reply summaries(Call call, Account account) {
        JsonArray list = new JsonArray();
        for (JsonObject p : Json.objects(Json.arr(account.json, "sponsorees"))) list.add(summary(call, account, p));
        if (list.size() == 0) return Reply.noContent();
        JsonObject body = new JsonObject();
        body.add("sponsoredPersonSummaryModelList", list);
        return Reply.ok(body);
    }

    /** PersonSummaryResponse of a worker. */
    private JsonObject summary(Call call, Account sponsor, JsonObject p) {
        JsonObject o = new JsonObject();
        o.addProperty("sponsoredPersonType", type(sponsor, p));
        o.addProperty("sponsoredPersonId", Json.str(p, "id"));
        o.add("fullName", People.fullName(p));
        o.addProperty("photoId", Json.str(p, "photoId"));
        o.addProperty("gender", Json.str(p, "gender"));
        o.addProperty("nationality", call.text(p, "nationality"));
        o.addProperty("occupation", call.text(p, "occupation"));
        o.add("residencyExpiryDate", call.state.dualDate(p, "idExpiryDate"));
        o.add("dobDate", call.state.dualDate(p, "dateOfBirth"));
        o.addProperty("isOutsideKingdom", "OUTSIDE".equals(Json.str(p, "travelStatus")));
        return o;
    }

    /** PersonDetailResponse of a worker: the person, passport, visa, and the services his sheet offers. */
    private JsonObject details(Call call, Account sponsor, JsonObject p) {
        State state = call.state;
        JsonObject person = new JsonObject();
        person.addProperty("personType", type(sponsor, p));
        person.addProperty("personId", Json.str(p, "id"));
        person.add("fullName", People.fullName(p));
        person.add("splittedName", People.splitName(p));
        person.addProperty("photoId", Json.str(p, "photoId"));
        person.addProperty("sponsorId", sponsor.id());
        person.addProperty("sponsorName", Json.str(Json.obj(sponsor.json, "name"), call.arabic() ? "ar" : "en"));
        person.addProperty("gender", Json.str(p, "gender"));
        person.add("dobDate", state.dualDate(p, "dateOfBirth"));
        person.addProperty("birthCountry", call.text(p, "nationality"));
        person.add("idIssueDate", state.dualDate(p, "idIssueDate"));
        person.add("idExpiryDate", state.dualDate(p, "idExpiryDate"));
        person.addProperty("isIdExpired", People.expired(state, p, "idExpiryDate"));
        person.addProperty("idVersionNumber", Json.integer(p, "idVersionNumber", 1));
        person.addProperty("nationality", call.text(p, "nationality"));
        person.addProperty("religion", call.text(p, "religion"));
        person.addProperty("maritalStatus", call.text(p, "maritalStatus"));
        person.addProperty("occupation", call.text(p, "occupation"));
        JsonObject travel = new JsonObject();
        travel.addProperty("travelStatus", UserArea.travelStatus(call, p));
        person.add("travelInfo", travel);
        person.addProperty("isFingerprintEnrolled", Json.bool(p, "fingerprintEnrolled", true));

        JsonObject o = new JsonObject();
        o.add("personModel", person);
        JsonObject passport = Json.obj(p, "passport");
        if (passport != null) {
            JsonObject list = new JsonObject();
            list.add("passportsSummaryModel", UserArea.passportSummary(call, passport));
            o.add("passportListModel", list);
        }
        JsonObject visa = Json.obj(p, "visa");
        if (visa != null) o.add("visaModel", UserArea.visa(call, visa, passport));
        o.add("allowedPeriodForRenewIqama", IqamaArea.allowedPeriods(p));
        o.addProperty("numberOfSponsorshipTransfers", Json.integer(p, "numberOfSponsorshipTransfers", 0));
        o.add("sponsoredPersonSummaryModel", summary(call, sponsor, p));
        o.add("entryDate", state.dualDate(p, "entryDate"));
        o.addProperty("entryPlace", call.text(p, "entryPlace"));
        JsonObject services = new JsonObject();
        services.add("servicesModelList", services(sponsor, p));
        o.add("evdaraServices", services);
        return o;
    }

    /** The seed's services of the worker (or the usual ones), less what an absent or released worker can't have. */
    private JsonArray services(Account sponsor, JsonObject p) {
        JsonArray out = new JsonArray();
        List<String> names = new ArrayList<>();
        if (p.has("services")) {
            for (JsonElement e : Json.arr(p, "services")) names.add(e.getAsString());
        } else {
            names.addAll(WORKER_SERVICES);
        }
        boolean released = releaseOf(sponsor, Json.str(p, "id")) != null;
        for (String name : names) {
            if (Json.bool(p, "absent", false) && NOT_FOR_ABSENT.contains(name)) continue;
            if (released && !"MUQEEM_PRINT".equals(name)) continue;
            out.add(name);
        }
        return out;
    }

    /** RESIDENT, or RELEASED_RESIDENT while a release of the worker waits for the new sponsor. */
    private String type(Account sponsor, JsonObject p) {
        if (releaseOf(sponsor, Json.str(p, "id")) != null) return "RELEASED_RESIDENT";
        return Json.str(p, "type", "RESIDENT");
    }

    /** One of the account's workers: 404 otherwise. */
    private static JsonObject worker(Account account, String personId) {
        for (JsonObject p : Json.objects(Json.arr(account.json, "sponsorees"))) {
            if (personId.equals(Json.str(p, "id"))) return p;
        }
        throw Reply.fail(404, "This worker is not sponsored by you.", "هذا العامل ليس على كفالتك.");
    }

    /** The account that gave the user the {authorizationId} service authorization, while it runs: 403 otherwise. */
    private static Account authorizer(Call call) {
        return AuthorizationsArea.authorizer(call, call.param("authorizationId"));
    }

    // Absence.

    /** {create: true}: the worker is reported absent; 201 with the transaction; a second report is refused. */
    private Reply reportAbsent(Call call) {
        Account account = call.user();
        JsonObject p = worker(account, call.param("personId"));
        if (!Json.bool(call.json(), "create", false)) throw Call.badRequest();
        if (Json.bool(p, "absent", false)) {
            throw Reply.fail(400, "This worker is already reported absent.", "تم الإبلاغ عن تغيب هذا العامل مسبقا.");
        }
        if (releaseOf(account, Json.str(p, "id")) != null) {
            throw Reply.fail(400, "This worker is being transferred to a new sponsor.", "هذا العامل قيد نقل الكفالة.");
        }
        String reference = "AB" + (nextNumber++);
        p.addProperty("absent", true);
        p.addProperty("absentCaseNumber", reference);
        JsonObject absent = new JsonObject();
        absent.addProperty("referenceNumber", reference);
        JsonObject data = new JsonObject();
        data.add("absentSponsoree", absent);
        return ServicesArea.createdTransaction(call, account, data);
    }

    // Transfer cases.

    /** ?sponsorshipStatusFilter=PENDING: cases waiting for the user as new sponsor; RELEASED: cases the user released. */
    private Reply transferCases(Call call) {
        Account account = call.user();
        String filter = call.requiredQuery("sponsorshipStatusFilter");
        JsonArray list = new JsonArray();
        for (JsonObject c : Json.objects(Json.arr(account.json, "transferCases"))) {
            boolean incoming = account.id().equals(Json.str(c, "newSponsorId"));
            boolean released = account.id().equals(Json.str(c, "oldSponsorId"));
            boolean pending = "PENDING".equals(status(call.state, c));
            if ("PENDING".equals(filter) ? incoming && pending : "RELEASED".equals(filter) && released) {
                list.add(caseSummary(call, c));
            } else if (!"PENDING".equals(filter) && !"RELEASED".equals(filter)) {
                throw Call.badRequest();
            }
        }
        if (list.size() == 0) return Reply.noContent();
        JsonObject body = new JsonObject();
        body.add("sponsorshipTransferCaseSummaryModelList", list);
        return Reply.ok(body);
    }

    /** SponsorshipTransferCaseSummaryResponse of a case. */
    static JsonObject caseSummary(Call call, JsonObject c) {
        JsonObject p = Json.obj(c, "person");
        JsonObject o = new JsonObject();
        o.addProperty("releaseNumber", Json.str(c, "releaseNumber"));
        o.add("releaseExpiryDate", call.state.dualDate(c, "releaseExpiryDate"));
        o.addProperty("releaseStatus", status(call.state, c));
        o.add("newSponsorFullName", sponsorName(c, "newSponsorName"));
        o.addProperty("newSponsorId", Json.str(c, "newSponsorId"));
        o.add("oldSponsorFullName", sponsorName(c, "oldSponsorName"));
        o.addProperty("oldSponsorId", Json.str(c, "oldSponsorId"));
        o.addProperty("sponsoredPersonId", Json.str(p, "id"));
        o.add("sponsoredPersonIdExpiryDate", call.state.dualDate(p, "idExpiryDate"));
        o.add("sponsoredPersonFullName", People.fullName(p));
        return o;
    }

    private static JsonObject sponsorName(JsonObject c, String key) {
        JsonObject holder = new JsonObject();
        holder.add("name", c.get(key));
        return People.fullName(holder);
    }

    /** The stored status; a PENDING case past its expiry date is EXPIRED. */
    static String status(State state, JsonObject c) {
        String status = Json.str(c, "status", "PENDING");
        LocalDate expiry = state.date(Json.str(c, "releaseExpiryDate"));
        if ("PENDING".equals(status) && expiry != null && expiry.isBefore(state.today())) return "EXPIRED";
        return status;
    }

    /** The user's pending release of a worker, or null. */
    private static JsonObject releaseOf(Account sponsor, String personId) {
        for (JsonObject c : Json.objects(Json.arr(sponsor.json, "transferCases"))) {
            if (sponsor.id().equals(Json.str(c, "oldSponsorId")) && "PENDING".equals(Json.str(c, "status", "PENDING"))
                    && personId.equals(Json.str(Json.obj(c, "person"), "id"))) {
                return c;
            }
        }
        return null;
    }

    /**
     * {samisIdentityVerificationId}: releases the worker to the sponsor that check found. The release
     * waits for the one-time code (202, Location of the verification); the code makes the case.
     */
    private Reply release(Call call) {
        Account account = call.user();
        JsonObject p = worker(account, call.param("personId"));
        ServicesArea.validated(call, account, "SPONSORSHIP_TRANSFERS_INITIATE");
        JsonObject check = AuthorizationsArea.samis(account, Json.str(call.json(), "samisIdentityVerificationId", ""));
        String sponsorId = Json.str(check, "userId");
        JsonObject sponsor = sponsorId == null ? null : AuthorizationsArea.person(call.state, sponsorId);
        if (sponsor == null) {
            throw Reply.fail(400, "Check the new sponsor's ID and date of birth again.", "تحقق من هوية الكفيل الجديد وتاريخ ميلاده مرة أخرى.");
        }
        if (account.id().equals(sponsorId)) {
            throw Reply.fail(400, "You can't transfer a worker to yourself.", "لا يمكنك نقل كفالة العامل إلى نفسك.");
        }
        if (Json.bool(p, "absent", false) || releaseOf(account, Json.str(p, "id")) != null) {
            throw Reply.fail(400, "This worker can't be released now.", "لا يمكن نقل كفالة هذا العامل حاليا.");
        }
        return ServicesArea.awaitCode(call, account, done -> {
            JsonObject c = new JsonObject();
            c.addProperty("releaseNumber", "RL" + (nextNumber++));
            c.addProperty("releaseExpiryDate", call.state.today().plusDays(30).toString());
            c.addProperty("status", "PENDING");
            c.addProperty("oldSponsorId", account.id());
            c.add("oldSponsorName", Json.obj(account.json, "name"));
            c.addProperty("newSponsorId", sponsorId);
            c.add("newSponsorName", Json.obj(sponsor, "name"));
            c.add("person", p);
            Json.arr(account.json, "transferCases").add(c);
            Account newSponsor = call.state.accounts.get(sponsorId);
            if (newSponsor != null) Json.arr(newSponsor.json, "transferCases").add(c);
            JsonObject data = new JsonObject();
            data.add("sponsorshipTransferCase", caseSummary(call, c));
            return ServicesArea.createdTransaction(done, account, data);
        });
    }

    /**
     * {isConfirmed}: accepting an incoming case waits for the one-time code (202, Location of the
     * verification) and then moves the worker to the user; rejecting is done at once (202, Location of
     * the transaction).
     */
    private Reply acceptOrReject(Call call) {
        Account account = call.user();
        String personId = call.param("personId");
        JsonObject body = call.json();
        if (!body.has("isConfirmed")) throw Call.badRequest();
        ServicesArea.validated(call, account, "SPONSORSHIP_TRANSFERS_PROCESS");
        JsonObject c = null;
        for (JsonObject each : Json.objects(Json.arr(account.json, "transferCases"))) {
            if (account.id().equals(Json.str(each, "newSponsorId")) && personId.equals(Json.str(Json.obj(each, "person"), "id"))
                    && "PENDING".equals(status(call.state, each))) {
                c = each;
            }
        }
        if (c == null) {
            throw Reply.fail(409, "This transfer is no longer waiting for you.", "طلب نقل الكفالة هذا لم يعد بانتظارك.");
        }
        JsonObject transfer = c;
        if (!Json.bool(body, "isConfirmed", false)) {
            transfer.addProperty("status", "REJECTED");
            JsonObject data = new JsonObject();
            data.add("sponsorshipTransferCase", caseSummary(call, transfer));
            return Reply.accepted(ServicesArea.userPath(account) + "/Transactions/" + ServicesArea.transaction(call, account, data));
        }
        return ServicesArea.awaitCode(call, account, done -> {
            if (!"PENDING".equals(status(call.state, transfer))) {
                throw Reply.fail(409, "This transfer is no longer waiting for you.", "طلب نقل الكفالة هذا لم يعد بانتظارك.");
            }
            transfer.addProperty("status", "APPROVED");
            JsonObject worker = Json.obj(transfer, "person");
            Account oldSponsor = call.state.accounts.get(Json.str(transfer, "oldSponsorId"));
            if (oldSponsor != null) remove(Json.arr(oldSponsor.json, "sponsorees"), Json.str(worker, "id"));
            JsonArray mine = Json.arr(account.json, "sponsorees");
            remove(mine, Json.str(worker, "id"));
            mine.add(worker);
            JsonObject data = new JsonObject();
            data.add("sponsorshipTransferCase", caseSummary(done, transfer));
            return ServicesArea.createdTransaction(done, account, data);
        });
    }

    private static void remove(JsonArray people, String id) {
        for (int i = people.size() - 1; i >= 0; i--) {
            if (id.equals(Json.str(people.get(i).getAsJsonObject(), "id"))) people.remove(i);
        }
    }
}
