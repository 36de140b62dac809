// Stand-in for the app's servers: the notification engine's trusted devices (NE/Devices), kept in
// the account's "trustedDevices" list.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class DevicesArea implements StubServer.Area {

    @Override
    public void register(StubServer server) {
        server.on("GET", "NE/Devices", this::list);
        server.on("POST", "NE/Devices", this::add);
        server.on("GET", "NE/Devices/{deviceNumber}", this::details);
        server.on("PATCH", "NE/Devices/{deviceNumber}", this::update);
        server.on("DELETE", "NE/Devices/{deviceNumber}", this::delete);
    }

    /** TrustedDevicesResponse of one classification (INDIVIDUAL, BUSINESS); 204 when there are none. */
    private Reply list(Call call) {
        Account account = call.user();
        String classification = call.requiredQuery("evdaraClassificationFilter");
        JsonArray list = new JsonArray();
        for (JsonObject d : Json.objects(devices(account))) {
            if (classification.equals(Json.str(d, "evdaraClassification"))) list.add(summary(call.state, d));
        }
        if (list.size() == 0) return Reply.noContent();
        JsonObject body = new JsonObject();
        body.add("deviceSummaryModelList", list);
        return Reply.ok(body);
    }

    /**
     * Registers the device (201, Location …/Devices/{deviceNumber}). A device token already
     * registered is registered anew under its number; past MAX_TRUSTED_DEVICES the request is refused.
     */
    private Reply add(Call call) {
        Account account = call.user();
        JsonObject body = call.json();
        String token = Json.str(body, "deviceToken", "");
        String classification = Json.str(body, "evdaraClassification", "");
        if (token.isEmpty() || classification.isEmpty()) throw Call.badRequest();
        JsonArray devices = devices(account);
        JsonObject device = find(devices, "deviceToken", token);
        if (device == null) {
            int max = call.state.configurationInt("MAX_TRUSTED_DEVICES", "DEVICES", 5);
            if (devices.size() >= max) {
                return Reply.error(409, "You have reached the most trusted devices allowed (" + max + "). Remove one first.",
                        "وصلت إلى الحد الأقصى للأجهزة الموثوقة (" + max + "). احذف جهازا أولا.");
            }
            device = new JsonObject();
            device.addProperty("deviceNumber", String.valueOf(nextNumber(devices)));
            devices.add(device);
        }
        for (String key : new String[] {"evdaraClassification", "deviceName", "deviceToken", "manufacturer", "model", "system", "systemVersion"}) {
            if (body.has(key)) device.add(key, body.get(key));
        }
        device.addProperty("registeredAt", call.state.nowDateTime().withNano(0).toString());
        return Reply.created(call.path + "/" + Json.str(device, "deviceNumber"));
    }

    private Reply details(Call call) {
        Account account = call.user();
        return Reply.ok(summary(call.state, device(call, account)));
    }

    /** Replaces the device's push token. */
    private Reply update(Call call) {
        Account account = call.user();
        String token = Json.str(call.json(), "deviceToken", "");
        if (token.isEmpty()) throw Call.badRequest();
        device(call, account).addProperty("deviceToken", token);
        return Reply.noContent();
    }

    /** 204 with the removed device's Location (the app takes a bodiless answer as done only with one). */
    private Reply delete(Call call) {
        Account account = call.user();
        devices(account).remove(device(call, account));
        return Reply.noContent().header("Location", "/" + call.path);
    }

    private static JsonArray devices(Account account) {
        return Json.arr(account.json, "trustedDevices");
    }

    /** The device of the {deviceNumber} path parameter: 404 when the user has no such device. */
    private static JsonObject device(Call call, Account account) {
        JsonObject d = find(devices(account), "deviceNumber", call.param("deviceNumber"));
        if (d == null) throw Reply.fail(404, "This device was not found.", "لم يتم العثور على هذا الجهاز.");
        return d;
    }

    private static JsonObject find(JsonArray devices, String key, String value) {
        for (JsonObject d : Json.objects(devices)) if (value.equals(Json.str(d, key))) return d;
        return null;
    }

    private static long nextNumber(JsonArray devices) {
        long max = 1000;
        for (JsonObject d : Json.objects(devices)) max = Math.max(max, Long.parseLong(Json.str(d, "deviceNumber", "0")));
        return max + 1;
    }

    /** DeviceSummaryResponse (no push token: that stays on the server). */
    private static JsonObject summary(State state, JsonObject d) {
        JsonObject o = new JsonObject();
        for (String key : new String[] {"evdaraClassification", "deviceName", "deviceNumber", "manufacturer", "model", "system"}) {
            if (d.has(key)) o.add(key, d.get(key));
        }
        String registered = Json.str(d, "registeredAt");
        if (registered != null) {
            o.add("registeredAt", registered.contains("T")
                    ? Json.dualDateTime(java.time.LocalDateTime.parse(registered))
                    : Json.dualDate(state.date(registered)));
        }
        return o;
    }
}
