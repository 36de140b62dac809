// Stand-in for the app's servers: person fields shared by the areas (names, ages, expiry).
package stub;

import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.Period;

/**
 * A person in the seed (the user, a dependent, a sponsoree) has "name": {"en": "First Father
 * Grandfather Family", "ar": "..."}; the split and full names are computed from it.
 */
public final class People {
    private People() {
    }

    /** FullNameResponse: {"name": {"en_US", "ar_SA"}}. */
    public static JsonObject fullName(JsonObject person) {
        JsonObject o = new JsonObject();
        o.add("name", name(person));
        return o;
    }

    /** The whole name as a LocalizedValueResponse. */
    public static JsonObject name(JsonObject person) {
        JsonObject n = Json.obj(person, "name");
        return Json.localized(Json.str(n, "en", ""), Json.str(n, "ar", ""));
    }

    /** SplitNameResponse: first, father, grandfather and family name (the family name takes the rest). */
    public static JsonObject splitName(JsonObject person) {
        JsonObject n = Json.obj(person, "name");
        String[] en = parts(Json.str(n, "en", "")), ar = parts(Json.str(n, "ar", ""));
        String[] keys = {"firstName", "fatherName", "grandFatherName", "familyName"};
        JsonObject o = new JsonObject();
        for (int i = 0; i < keys.length; i++) o.add(keys[i], Json.localized(en[i], ar[i]));
        return o;
    }

    private static String[] parts(String name) {
        String[] words = name.trim().split("\\s+", 4);
        String[] out = {"", "", "", ""};
        if (words.length == 1) {
            out[0] = words[0];
        } else {
            for (int i = 0; i < words.length; i++) out[i == words.length - 1 ? 3 : i] = words[i];
        }
        return out;
    }

    public static int age(State state, JsonObject person) {
        LocalDate dob = state.date(Json.str(person, "dateOfBirth"));
        return dob == null ? 0 : Period.between(dob, state.today()).getYears();
    }

    public static boolean isAdult(State state, JsonObject person) {
        return age(state, person) >= state.configurationInt("USER_ADULT_AGE_THRESHOLD", "COMMON", 18);
    }

    /** True when the seed date under key is before today. */
    public static boolean expired(State state, JsonObject o, String key) {
        LocalDate d = state.date(Json.str(o, key));
        return d != null && d.isBefore(state.today());
    }

    /** True when the seed date under key is today or within expiringSoonDays from now. */
    public static boolean expiringSoon(State state, JsonObject o, String key) {
        LocalDate d = state.date(Json.str(o, key));
        return d != null && !d.isBefore(state.today()) && !d.isAfter(state.today().plusDays(state.expiringSoonDays));
    }
}
