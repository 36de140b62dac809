// Stand-in for the app's servers: the service preferences of a citizen (U/ServicePreferences): for
// each spouse, whether the spouse's request for a dependent needs the user's approval, kept in the
// account's "servicePreferences" list.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class SettingsArea implements StubServer.Area {

    @Override
    public void register(StubServer server) {
        server.on("GET", "U/ServicePreferences", this::list);
        server.on("PATCH", "U/ServicePreferences/{servicePreferenceId}", this::update);
    }

    /** ServicesPreferencesResponse: one group per spouse; 204 when the user has none. */
    private Reply list(Call call) {
        Account account = call.user();
        JsonArray groups = new JsonArray();
        for (JsonObject spouse : Json.objects(Json.arr(account.json, "servicePreferences"))) {
            JsonObject g = new JsonObject();
            String spouseId = Json.str(spouse, "spouseId");
            g.addProperty("spouseId", spouseId);
            g.add("spouseFullName", People.fullName(person(account, spouseId)));
            g.addProperty("isSpouseEligible", Json.bool(spouse, "eligible", true));
            JsonArray summaries = new JsonArray();
            for (JsonObject p : Json.objects(Json.arr(spouse, "preferences"))) {
                String dependentId = Json.str(p, "dependentId");
                String type = Json.str(p, "serviceType");
                JsonObject s = new JsonObject();
                s.addProperty("servicePreferenceId", Json.str(p, "id"));
                s.addProperty("dependentId", dependentId);
                s.add("dependentFullName", People.fullName(person(account, dependentId)));
                s.addProperty("serviceType", type);
                s.add("serviceTypeDesc", "PASSPORT_ISSUE_RENEW".equals(type)
                        ? Json.localized("Issue or renew a passport", "إصدار أو تجديد جواز سفر")
                        : Json.localized("Issue a travel permit", "إصدار تصريح سفر"));
                s.addProperty("isApprovalRequired", Json.bool(p, "approvalRequired", false));
                summaries.add(s);
            }
            g.add("servicePreferenceSummaryModelList", summaries);
            groups.add(g);
        }
        if (groups.size() == 0) return Reply.noContent();
        JsonObject body = new JsonObject();
        body.add("servicePreferenceSpouseGroupModelList", groups);
        return Reply.ok(body);
    }

    /**
     * Sets isApprovalRequired of one preference (204). Refused (409) for a spouse who is not
     * eligible, and while the dependent has a request under way ("requestPending" in the seed).
     */
    private Reply update(Call call) {
        Account account = call.user();
        JsonObject body = call.json();
        if (body == null || !body.has("isApprovalRequired")) throw Call.badRequest();
        String id = call.param("servicePreferenceId");
        for (JsonObject spouse : Json.objects(Json.arr(account.json, "servicePreferences"))) {
            for (JsonObject p : Json.objects(Json.arr(spouse, "preferences"))) {
                if (!id.equals(Json.str(p, "id"))) continue;
                if (!Json.bool(spouse, "eligible", true)) {
                    return Reply.error(409, "The spouse is not eligible for this service.",
                            "الزوج غير مؤهل لهذه الخدمة.");
                }
                if (Json.bool(p, "requestPending", false)) {
                    return Reply.error(409, "A request for this dependent is under way. Try again when it is finished.",
                            "يوجد طلب قائم لهذا التابع. حاول مرة أخرى بعد انتهائه.");
                }
                p.addProperty("approvalRequired", body.get("isApprovalRequired").getAsBoolean());
                return Reply.noContent();
            }
        }
        return Reply.error(404, "This service preference was not found.", "لم يتم العثور على تفضيل الخدمة.");
    }

    /** A dependent of the account by id (an empty person when unknown). */
    private static JsonObject person(Account account, String id) {
        for (JsonObject d : Json.objects(Json.arr(account.json, "dependents"))) {
            if (id != null && id.equals(Json.str(d, "id"))) return d;
        }
        return new JsonObject();
    }
}
