// Stand-in for the app's servers: one user from seed/accounts.json (the JSON stays the record;
// areas read and add to it, e.g. "dependents", "trustedDevices").
package stub;

import com.google.gson.JsonObject;

public final class Account {
    public final JsonObject json;

    Account(JsonObject json) {
        this.json = json;
    }

    public String id() {
        return Json.str(json, "userId");
    }

    public String username() {
        return Json.str(json, "username");
    }

    String password() {
        return Json.str(json, "password");
    }

    /** The one-time code this account always receives. */
    String otp() {
        return Json.str(json, "otp", "1234");
    }

    public String mobileNumber() {
        return Json.str(json, "mobileNumber", "");
    }

    /**
     * The mobile number as shown before sign-in, dialled within the country (05…, the seed holds the nine digits from 5
     * that the app's mobile fields take): first two and last two digits.
     */
    String maskedMobileNumber() {
        String m = mobileNumber().startsWith("5") ? "0" + mobileNumber() : mobileNumber();
        if (m.length() <= 4) return m;
        return m.substring(0, 2) + "*".repeat(m.length() - 4) + m.substring(m.length() - 2);
    }
}
