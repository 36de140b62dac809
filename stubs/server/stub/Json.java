// Stand-in for the app's servers: JSON helpers (the shapes the app's Gson models read).
package stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.chrono.HijrahDate;
import java.time.format.DateTimeFormatter;

public final class Json {

    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private static final DateTimeFormatter GREGORIAN = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    private static final DateTimeFormatter HIJRI = DateTimeFormatter.ofPattern("yyyy/MM/dd");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("H:mm:ss");

    private Json() {
    }

    /** LocalizedValueResponse: {"en_US": ..., "ar_SA": ...}. */
    public static JsonObject localized(String english, String arabic) {
        JsonObject o = new JsonObject();
        o.addProperty("en_US", english);
        o.addProperty("ar_SA", arabic);
        return o;
    }

    /** A display text as the seed holds it: {"en": ..., "ar": ...}. */
    public static JsonObject seedText(String english, String arabic) {
        JsonObject o = new JsonObject();
        o.addProperty("en", english);
        o.addProperty("ar", arabic);
        return o;
    }

    /** ErrorListResponse with one message. */
    public static JsonObject errorBody(String english, String arabic) {
        JsonObject error = new JsonObject();
        error.add("errorMessage", localized(english, arabic));
        JsonArray list = new JsonArray();
        list.add(error);
        JsonObject body = new JsonObject();
        body.add("errorModelList", list);
        return body;
    }

    /** "dd/MM/yyyy", as DateConverter reads Gregorian dates. */
    public static String gregorian(LocalDate date) {
        return GREGORIAN.format(date);
    }

    /** "yyyy/MM/dd" in the Umm al-Qura calendar, as DateConverter reads Hijri dates. */
    public static String hijri(LocalDate date) {
        return HIJRI.format(HijrahDate.from(date));
    }

    /** "dd/MM/yyyy H:mm:ss". */
    public static String gregorian(LocalDateTime dateTime) {
        return gregorian(dateTime.toLocalDate()) + " " + TIME.format(dateTime);
    }

    /** DualDateResponse for a day: {"gregorianDate": "dd/MM/yyyy", "hijriDate": "yyyy/MM/dd"}; null stays null. */
    public static JsonObject dualDate(LocalDate date) {
        if (date == null) return null;
        JsonObject o = new JsonObject();
        o.addProperty("gregorianDate", gregorian(date));
        o.addProperty("hijriDate", hijri(date));
        return o;
    }

    /** DualDateResponse with a time: both dates followed by " H:mm:ss". */
    public static JsonObject dualDateTime(LocalDateTime dateTime) {
        JsonObject o = new JsonObject();
        o.addProperty("gregorianDate", gregorian(dateTime));
        o.addProperty("hijriDate", hijri(dateTime.toLocalDate()) + " " + TIME.format(dateTime));
        return o;
    }

    public static String str(JsonObject o, String key) {
        return str(o, key, null);
    }

    public static String str(JsonObject o, String key, String fallback) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? fallback : e.getAsString();
    }

    public static int integer(JsonObject o, String key, int fallback) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? fallback : e.getAsInt();
    }

    public static double number(JsonObject o, String key, double fallback) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? fallback : e.getAsDouble();
    }

    public static boolean bool(JsonObject o, String key, boolean fallback) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? fallback : e.getAsBoolean();
    }

    /** The object under key, or null. */
    public static JsonObject obj(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    /** The array under key; a missing one is created (empty) so areas can add to it. */
    public static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e != null && e.isJsonArray()) return e.getAsJsonArray();
        JsonArray a = new JsonArray();
        o.add(key, a);
        return a;
    }

    /** The objects of an array, for for-each loops. */
    public static Iterable<JsonObject> objects(JsonArray array) {
        java.util.List<JsonObject> list = new java.util.ArrayList<>();
        for (JsonElement e : array) if (e.isJsonObject()) list.add(e.getAsJsonObject());
        return list;
    }
}
