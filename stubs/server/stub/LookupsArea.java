// Stand-in for the app's servers: the lookups (X/System/Lookups?lookupTypeFilter=&lookupIdLevel1=), of the types
// that the areas here use (the passport issuing cities and branches come from PassportArea), and the TC_TEXT texts of a
// service (&evdaraServiceTypeFilter=) from the seed (system.json: moreInformationTexts). Other types answer with an empty list.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class LookupsArea implements StubServer.Area {

    @Override
    public void register(StubServer server) {
        server.on("GET", "X/System/Lookups", this::lookups);
    }

    /** LookupListResponse: the type's top-level entries, or the children of lookupIdLevel1 when it is sent. */
    private Reply lookups(Call call) {
        call.account();
        String type = call.requiredQuery("lookupTypeFilter");
        String parent = call.query("lookupIdLevel1");
        JsonArray list = new JsonArray();
        if (type.equals("TC_TEXT")) {
            String service = call.query("evdaraServiceTypeFilter");
            JsonObject texts = service == null ? null : Json.obj(call.state.moreInformationTexts, service);
            if (texts != null) for (String code : texts.keySet()) {
                JsonObject text = Json.obj(texts, code);
                if (text == null) continue;
                JsonObject o = new JsonObject();
                o.addProperty("lookupId", service + "-" + code);
                o.addProperty("lookupCode", code);
                o.add("lookupValue", Json.localized(Json.str(text, "en"), Json.str(text, "ar")));
                list.add(o);
            }
        }
        java.util.List<String[]> rows = new java.util.ArrayList<>(java.util.Arrays.asList(LOOKUPS));
        rows.addAll(PassportArea.lookupRows());
        for (String[] l : rows) {
            if (!l[0].equals(type)) continue;
            if (parent == null ? !l[4].isEmpty() : !parent.equals(l[4])) continue;
            JsonObject o = new JsonObject();
            o.addProperty("lookupId", l[1]);
            o.addProperty("lookupCode", l[1]);
            o.add("lookupValue", Json.localized(l[2], l[3]));
            list.add(o);
        }
        JsonObject body = new JsonObject();
        body.add("lookupSummaryModelList", list);
        return Reply.ok(body);
    }

    /** The entry of a type by id (at any level), or null. */
    static String[] find(String type, String id) {
        for (String[] l : LOOKUPS) if (l[0].equals(type) && l[1].equals(id)) return l;
        return null;
    }

    /** Type, id, English, Arabic, parent id ("" at the top level; a region's cities and services are its children). */
    private static final String[][] LOOKUPS = {
            {"BAYANATI_SECTORS", "101", "Ministry of Health", "وزارة الصحة", ""},
            {"BAYANATI_SECTORS", "102", "Ministry of Education", "وزارة التعليم", ""},
            {"BAYANATI_SECTORS", "103", "Ministry of Human Resources", "وزارة الموارد البشرية", ""},
            {"FURIJAT_PRISON_DISTRICT", "D1", "Riyadh", "الرياض", ""},
            {"FURIJAT_PRISON_DISTRICT", "D2", "Makkah", "مكة المكرمة", ""},
            {"FURIJAT_PRISON_DISTRICT", "D3", "Eastern Province", "المنطقة الشرقية", ""},
            {"FURIJAT_NATIONALITY", "N1", "Saudi", "سعودي", ""},
            {"FURIJAT_NATIONALITY", "N2", "Non-Saudi", "غير سعودي", ""},
            {"FURIJAT_MARITAL_STATUS", "M1", "Married", "متزوج", ""},
            {"FURIJAT_MARITAL_STATUS", "M2", "Single", "أعزب", ""},
            {"FURIJAT_MARITAL_STATUS", "M3", "Widowed", "أرمل", ""},
            {"FURIJAT_MARITAL_STATUS", "M1", "Married", "متزوج", "MALE"},
            {"FURIJAT_MARITAL_STATUS", "M3", "Widowed", "أرمل", "MALE"},
            {"FURIJAT_MARITAL_STATUS", "M1", "Married", "متزوجة", "FEMALE"},
            {"FURIJAT_MARITAL_STATUS", "M2", "Single", "عزباء", "FEMALE"},
            {"TAQDEER_REGION", "R1", "Riyadh Region", "منطقة الرياض", ""},
            {"TAQDEER_REGION", "R2", "Makkah Region", "منطقة مكة المكرمة", ""},
            {"TAQDEER_REGION", "C11", "Riyadh", "الرياض", "R1"},
            {"TAQDEER_REGION", "C12", "Al Kharj", "الخرج", "R1"},
            {"TAQDEER_REGION", "C21", "Jeddah", "جدة", "R2"},
            {"SOD_REGION", "R1", "Riyadh Region", "منطقة الرياض", ""},
            {"SOD_REGION", "C11", "Riyadh", "الرياض", "R1"},
            {"TAQDEER_SERVICE", "TS1", "Priority at government offices", "أولوية في الجهات الحكومية", "R1"},
            {"TAQDEER_SERVICE", "TS2", "Home visits", "الزيارات المنزلية", "R1"},
            {"TAQDEER_SERVICE", "TS3", "Reserved parking", "مواقف مخصصة", "R2"},
            {"SOD_SERVICE", "SS1", "Family support", "دعم الأسرة", "R1"},
            {"SOD_SERVICE", "SS2", "Priority at government offices", "أولوية في الجهات الحكومية", "R1"},
            {"TRAVEL_PERMIT_TYPE", "SINGLE", "Single trip", "رحلة واحدة", ""},
            {"TRAVEL_PERMIT_TYPE", "MULTIPLE", "Multiple trips", "رحلات متعددة", ""},
            {"TRAVEL_PERMIT_REFERENCE_DOCUMENT_TYPE", "PASSPORT", "Passport", "جواز السفر", ""},
            {"TRAVEL_PERMIT_REFERENCE_DOCUMENT_TYPE", "NATIONAL_IDENTITY_CARD", "National ID card", "بطاقة الهوية الوطنية", ""},
            {"DRIVER_AUTHORIZATION_TYPE", "DA1", "Inside the Kingdom", "داخل المملكة", ""},
            {"DRIVER_AUTHORIZATION_TYPE", "DA2", "Inside and outside the Kingdom", "داخل وخارج المملكة", ""},
            {"TRAFFIC_VIOLATION_DISPUTE_REASON", "DR1", "The vehicle was sold before the violation", "المركبة مباعة قبل المخالفة", ""},
            {"TRAFFIC_VIOLATION_DISPUTE_REASON", "DR2", "Someone else was driving", "كان يقودها شخص آخر", ""},
            {"TRAFFIC_VIOLATION_DISPUTE_REASON", "DR3", "Other reason", "سبب آخر", ""},
            {"BIRTH_COUNTRY", "NP", "Nepal", "نيبال", ""},
            {"BIRTH_COUNTRY", "IN", "India", "الهند", ""},
            {"COUNTRY", "NP", "Nepal", "نيبال", ""},
            {"COUNTRY", "IN", "India", "الهند", ""},
            {"CITY", "KTM", "Kathmandu", "كاتماندو", "NP"},
            {"CITY", "PKR", "Pokhara", "بوخارا", "NP"},
            {"CITY", "DEL", "New Delhi", "نيودلهي", "IN"},
            // A worker's passport issued in the Philippines (the passport update).
            {"COUNTRY", "PH", "Philippines", "الفلبين", ""},
            {"CITY", "MNL", "Manila", "مانيلا", "PH"},
            {"CITY", "CEB", "Cebu", "سيبو", "PH"},
            {"MARITAL_STATUS", "SINGLE", "Single", "أعزب", ""},
            {"MARITAL_STATUS", "MARRIED", "Married", "متزوج", ""},
            {"MISSING_DOCUMENT_COUNTRY", "SA", "Saudi Arabia", "المملكة العربية السعودية", ""},
            {"MISSING_DOCUMENT_COUNTRY", "AE", "United Arab Emirates", "الإمارات العربية المتحدة", ""},
            {"MISSING_DOCUMENT_CITY", "RUH", "Riyadh", "الرياض", "SA"},
            {"MISSING_DOCUMENT_CITY", "JED", "Jeddah", "جدة", "SA"},
            {"MISSING_DOCUMENT_CITY", "DXB", "Dubai", "دبي", "AE"},
    };
}
