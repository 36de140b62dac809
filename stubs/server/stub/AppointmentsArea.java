// Stand-in for the app's servers: appointments (passports, civil affairs, Shaheed-on-duty, Muroor, Istiqdam,
// prison visits) for signed-in users (U/...) and for anonymous sessions (AM/AnonymousUserSessions, AU/...).
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.chrono.HijrahChronology;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Booked appointments are kept on the account's JSON under "appointments" (the seed may hold some):
 * {"id", "sector", "referenceNumber", "services": [ids], "regionId", "cityId", "branchId", "date", "slot",
 * "transactionsCount"} and, for prison visits, "prisonerId". A slot ("0900") of a branch on a day is taken
 * when any account holds an appointment there; the schedules leave taken slots out of the free ones.
 * Prisoners a user may visit are the account's "prisoners". Anonymous sessions are opened for any account
 * holder by national ID or iqama number and date of birth, and then reach that person's appointments
 * under AU/{id}.
 */
final class AppointmentsArea implements StubServer.Area {

    private static final List<String> SECTORS =
            List.of("PASSPORT", "CIVIL_AFFAIRS", "SHAHEED_ON_DUTY", "MUROOR", "ISTIQDAM");
    private static final List<String> SLOTS = List.of("0800", "0900", "1000", "1100", "1200", "1300");
    private static final DateTimeFormatter DAY_ID = DateTimeFormatter.ofPattern("yyyyMMdd");

    /** Region services tokens (POST AppointmentRegions) → {sector, regionId, cityId, services, userId}. */
    private final Map<String, JsonObject> regionServices = new HashMap<>();

    @Override
    public void register(StubServer server) {
        server.on("POST", "AM/AnonymousUserSessions", this::anonymousSession);
        server.on("GET", "AM/AnonymousUserSessions", this::anonymousTokens);
        for (String p : List.of("U", "AU")) {
            server.on("GET", p + "/Sectors/{sector}/AppointmentServices", this::services);
            server.on("GET", p + "/Sectors/{sector}/AppointmentServices/{serviceId}/Documents", this::documents);
            server.on("GET", p + "/Sectors/{sector}/AppointmentRegions", this::regions);
            server.on("POST", p + "/Sectors/{sector}/AppointmentRegions", this::addRegion);
            server.on("GET", p + "/Sectors/{sector}/AppointmentRegionServices/{token}/AppointmentBranches", this::branches);
            server.on("GET", p + "/Sectors/{sector}/AppointmentRegionServices/{token}/AppointmentBranches/{branchId}/Schedules", this::schedules);
            server.on("GET", p + "/Sectors/{sector}/Appointments", this::list);
            server.on("POST", p + "/Sectors/{sector}/Appointments", this::create);
            server.on("GET", p + "/Sectors/{sector}/Appointments/{appointmentId}", this::details);
            server.on("PATCH", p + "/Sectors/{sector}/Appointments/{appointmentId}", this::update);
            server.on("DELETE", p + "/Sectors/{sector}/Appointments/{appointmentId}", this::cancel);
        }
        server.on("GET", "U/Prisoners", this::prisoners);
        server.on("GET", "U/Prisoners/Appointments", this::prisonList);
        server.on("GET", "U/Prisoners/{prisonerId}/Appointment/Schedules", this::prisonSchedules);
        server.on("POST", "U/Prisoners/{prisonerId}/Appointments", this::prisonCreate);
        server.on("GET", "U/Prisoners/{prisonerId}/Appointments/{appointmentId}", this::prisonDetails);
        server.on("DELETE", "U/Prisoners/{prisonerId}/Appointments/{appointmentId}", this::prisonCancel);
        server.state().timelineSources.add(AppointmentsArea::timeline);
    }

    /** Dashboard entries for the booked appointments still to come (the sectors the dashboard shows). */
    private static void timeline(State state, Account account, DashboardArea.Timeline timeline) {
        String user = StubServer.EV + "/User/" + account.id();
        for (JsonObject ap : Json.objects(Json.arr(account.json, "appointments"))) {
            LocalDateTime at = dateTime(state, ap);
            if (!at.isAfter(state.nowDateTime())) continue;
            String sector = Json.str(ap, "sector"), id = Json.str(ap, "id"), shown = Json.gregorian(at.toLocalDate());
            String type, link, what, whatAr;
            switch (sector) {
                case "PASSPORT": type = "APPOINTMENT_PASSPORT_CONFIRMED"; what = "passports"; whatAr = "الجوازات"; break;
                case "CIVIL_AFFAIRS": type = "APPOINTMENT_CIVIL_AFFAIR_CONFIRMED"; what = "civil affairs"; whatAr = "الأحوال المدنية"; break;
                case "SHAHEED_ON_DUTY": type = "APPOINTMENT_SHAHEED_ON_DUTY_CONFIRMED"; what = "martyr families"; whatAr = "ذوي الشهداء"; break;
                case "PRISON_VISIT": type = "APPOINTMENT_PRISON_CONFIRMED"; what = "prison visit"; whatAr = "زيارة السجن"; break;
                default: continue;
            }
            link = "PRISON_VISIT".equals(sector)
                    ? "/" + user + "/Prisoners/" + Json.str(ap, "prisonerId") + "/Appointments/" + id
                    : "/" + user + "/Sectors/" + sector + "/Appointments/" + id;
            timeline.add(type, id, Json.localized("Your " + what + " appointment is on " + shown + ".",
                    "موعدك في " + whatAr + " يوم " + shown + "."), Json.gregorian(at), link,
                    "PRISON_VISIT".equals(sector) ? "APPOINTMENTS_PRISON" : "APPOINTMENTS_" + sector);
        }
    }

    // Reference data: services, regions, cities and branches of each sector.

    private static final String[][] SERVICES = {
            {"PASSPORT", "PS-1", "Issue a new passport", "إصدار جواز سفر جديد"},
            {"PASSPORT", "PS-2", "Renew a passport", "تجديد جواز السفر"},
            {"PASSPORT", "PS-3", "Exit and re-entry visa matters", "مراجعة تأشيرة الخروج والعودة"},
            {"CIVIL_AFFAIRS", "CA-1", "Issue a national ID card", "إصدار بطاقة الهوية الوطنية"},
            {"CIVIL_AFFAIRS", "CA-2", "Renew a national ID card", "تجديد بطاقة الهوية الوطنية"},
            {"CIVIL_AFFAIRS", "CA-3", "Issue a family card", "إصدار سجل الأسرة"},
            {"SHAHEED_ON_DUTY", "SD-1", "Martyr family services", "خدمات ذوي الشهداء"},
            {"MUROOR", "MU-1", "Driving license test", "اختبار رخصة القيادة"},
            {"MUROOR", "MU-2", "Vehicle inspection", "فحص المركبة"},
            {"ISTIQDAM", "IS-1", "Recruitment visa review", "مراجعة تأشيرة الاستقدام"},
            {"ISTIQDAM", "IS-2", "Worker complaint", "شكوى عامل"},
    };
    private static final String[][] REGIONS = {
            {"R01", "Riyadh Region", "منطقة الرياض"},
            {"R02", "Makkah Region", "منطقة مكة المكرمة"},
            {"R05", "Eastern Province", "المنطقة الشرقية"},
    };
    /** regionId, cityId, English, Arabic, latitude, longitude */
    private static final String[][] CITIES = {
            {"R01", "CT-01", "Riyadh", "الرياض", "24.7136", "46.6753"},
            {"R01", "CT-02", "Al Kharj", "الخرج", "24.1556", "47.3120"},
            {"R02", "CT-03", "Jeddah", "جدة", "21.4858", "39.1925"},
            {"R02", "CT-04", "Makkah", "مكة المكرمة", "21.3891", "39.8579"},
            {"R05", "CT-05", "Dammam", "الدمام", "26.4207", "50.0888"},
    };
    private static final String[][] SECTOR_OFFICES = {
            {"PASSPORT", "Passports office", "مكتب الجوازات"},
            {"CIVIL_AFFAIRS", "Civil affairs office", "مكتب الأحوال المدنية"},
            {"SHAHEED_ON_DUTY", "Martyr families office", "مكتب ذوي الشهداء"},
            {"MUROOR", "Traffic department", "إدارة المرور"},
            {"ISTIQDAM", "Recruitment office", "مكتب الاستقدام"},
    };
    private static final String[][] QUARTERS = {{"1", "North", "الشمال"}, {"2", "South", "الجنوب"}};

    private static String sector(Call call) {
        String sector = call.param("sector");
        if (!SECTORS.contains(sector)) throw Reply.fail(404, "The requested item was not found.", "لم يتم العثور على العنصر المطلوب.");
        return sector;
    }

    private static String[] office(String sector) {
        for (String[] o : SECTOR_OFFICES) if (o[0].equals(sector)) return o;
        throw Call.badRequest();
    }

    private static String[] city(String cityId) {
        for (String[] c : CITIES) if (c[1].equals(cityId)) return c;
        return null;
    }

    private static String[] region(String regionId) {
        for (String[] r : REGIONS) if (r[0].equals(regionId)) return r;
        return null;
    }

    /** Branch ids: SECTOR:CITY:QUARTER, e.g. PASSPORT:CT-01:1. */
    private static String branchId(String sector, String cityId, String quarter) {
        return sector + ":" + cityId + ":" + quarter;
    }

    /** {sector, regionId, cityId, English name, Arabic name, latitude, longitude}, or null. */
    private static String[] branch(String branchId) {
        String[] parts = branchId == null ? new String[0] : branchId.split(":");
        if (parts.length != 3) return null;
        String[] c = city(parts[1]);
        String[] office = SECTORS.contains(parts[0]) ? office(parts[0]) : null;
        for (String[] q : QUARTERS) {
            if (c != null && office != null && q[0].equals(parts[2])) {
                return new String[]{parts[0], c[0], c[1], office[1] + ", " + c[2] + " " + q[1],
                        office[2] + " - " + c[3] + " " + q[2], c[4], c[5]};
            }
        }
        return null;
    }

    private static JsonObject service(Call call, String sector, String id) {
        for (String[] s : SERVICES) {
            if (s[0].equals(sector) && s[1].equals(id)) {
                JsonObject o = new JsonObject();
                o.addProperty("id", s[1]);
                o.add("serviceName", Json.localized(s[2], s[3]));
                o.add("documentsList", documentList(call, id));
                return o;
            }
        }
        return null;
    }

    /** The service's documents of the seed (system.json: appointmentDocuments). */
    private static JsonArray documentList(Call call, String serviceId) {
        JsonArray list = new JsonArray();
        for (JsonObject d : Json.objects(Json.arr(call.state.appointmentDocuments, serviceId))) {
            JsonObject o = new JsonObject();
            o.add("documentName", Json.localized(Json.str(d, "en"), Json.str(d, "ar")));
            list.add(o);
        }
        return list;
    }

    // Who asks (Call.user): the signed-in user (U) or the anonymous session of that person (AU).

    private static String prefix(Call call) {
        return StubServer.EV + (call.path.contains("/AnonymousUser/") ? "/AnonymousUser/" : "/User/") + call.param("userId");
    }

    // Anonymous sessions.

    private Reply anonymousSession(Call call) {
        State.ClientSession client = call.clientSession();
        JsonObject body = call.json();
        String userId = Json.str(body, "userId", "").trim();
        JsonObject dob = Json.obj(body, "dobDate");
        String service = Json.str(body, "service", "");
        if (userId.isEmpty() || dob == null || !service.startsWith("APPOINTMENTS_")) throw Call.badRequest();
        if (call.state.captchaRequired) {
            String expected = client.captchas.remove(Json.str(body, "captchaId", ""));
            if (expected == null) {
                return Reply.error(400, "The image code has expired. Use the new image.", "انتهت صلاحية رمز الصورة. استخدم الصورة الجديدة.");
            }
            if (!expected.equalsIgnoreCase(Json.str(body, "captchaValue", "").trim())) {
                return Reply.error(400, "The image code is not correct.", "رمز الصورة غير صحيح.");
            }
        }
        Account person = call.state.accounts.get(userId);
        LocalDate born = birthDate(dob);
        if (person == null || born == null || !born.equals(call.state.date(Json.str(person.json, "dateOfBirth")))) {
            return Reply.error(400, "The ID number or the date of birth is not correct.",
                    "رقم الهوية أو تاريخ الميلاد غير صحيح.");
        }
        State.UserSession session = call.state.newUserSession(person);
        session.anonymous = true;
        return Reply.created("evdara/common/account-management/api/" + call.param("version") + "/AnonymousUserSessions/"
                + call.state.issueRefreshToken(session));
    }

    /** The date of {"gregorianDate": "dd/MM/yyyy"} or {"hijriDate": "yyyy/MM/dd"} (either order of parts). */
    private static LocalDate birthDate(JsonObject dob) {
        try {
            String g = Json.str(dob, "gregorianDate"), h = Json.str(dob, "hijriDate");
            String text = g != null ? g : h;
            if (text == null) return null;
            String[] p = text.trim().split("[/-]");
            int a = Integer.parseInt(p[0]), b = Integer.parseInt(p[1]), c = Integer.parseInt(p[2]);
            int year = p[0].length() == 4 ? a : c, day = p[0].length() == 4 ? c : a;
            if (g != null) return LocalDate.of(year, b, day);
            return LocalDate.from(HijrahChronology.INSTANCE.date(year, b, day));
        } catch (RuntimeException e) {
            return null;
        }
    }

    private Reply anonymousTokens(Call call) {
        State.UserSession session = call.state.sessionOfRefreshToken(call.header("refreshToken"));
        if (session == null || !session.anonymous) {
            throw Reply.fail(401, "Your session has ended. Start again.", "انتهت جلستك. ابدأ من جديد.");
        }
        JsonObject body = new JsonObject();
        body.addProperty("accessToken", call.state.issueAccessToken(session));
        body.addProperty("refreshToken", call.state.issueRefreshToken(session));
        return Reply.ok(body);
    }

    // Services, regions, branches and schedules.

    private Reply services(Call call) {
        call.user();
        String sector = sector(call);
        JsonArray list = new JsonArray();
        for (String[] s : SERVICES) if (s[0].equals(sector)) list.add(service(call, sector, s[1]));
        JsonObject body = new JsonObject();
        body.add("appointmentsServiceSummaryModel", list);
        return Reply.ok(body);
    }

    private Reply documents(Call call) {
        call.user();
        if (service(call, sector(call), call.param("serviceId")) == null) {
            throw Reply.fail(404, "The requested item was not found.", "لم يتم العثور على العنصر المطلوب.");
        }
        JsonObject body = new JsonObject();
        body.add("appointmentsServiceDocumentSummaryModel", documentList(call, call.param("serviceId")));
        return Reply.ok(body);
    }

    private Reply regions(Call call) {
        call.user();
        sector(call);
        JsonArray list = new JsonArray();
        for (String[] r : REGIONS) {
            JsonObject o = new JsonObject();
            o.addProperty("id", r[0]);
            o.add("regionName", Json.localized(r[1], r[2]));
            list.add(o);
        }
        JsonObject body = new JsonObject();
        body.add("appointmentsRegionSummaryModel", list);
        return Reply.ok(body);
    }

    /** Keeps the chosen region, city and services; the token in Location names them for the branch calls. */
    private Reply addRegion(Call call) {
        Account account = call.user();
        String sector = sector(call);
        JsonObject body = call.json();
        String regionId = Json.str(body, "regionId", "");
        String cityId = Json.str(body, "cityId");
        JsonArray services = Json.arr(body, "services");
        if (region(regionId) == null || (cityId != null && !cityId.isEmpty()
                && (city(cityId) == null || !city(cityId)[0].equals(regionId)))) {
            return Reply.error(400, "Choose a region.", "اختر المنطقة.");
        }
        if (services.size() == 0) return Reply.error(400, "Choose at least one service.", "اختر خدمة واحدة على الأقل.");
        for (JsonElement s : services) {
            if (service(call, sector, s.getAsString()) == null) throw Call.badRequest();
        }
        int allowed = call.state.configurationInt("SERVICES_ALLOWED", configType(sector), 3);
        if (services.size() > allowed) {
            return Reply.error(400, "You can choose up to " + allowed + " services for one appointment.",
                    "يمكنك اختيار " + allowed + " خدمات كحد أقصى للموعد الواحد.");
        }
        JsonObject bucket = new JsonObject();
        bucket.addProperty("sector", sector);
        bucket.addProperty("regionId", regionId);
        if (cityId != null && !cityId.isEmpty()) bucket.addProperty("cityId", cityId);
        bucket.add("services", services);
        bucket.addProperty("userId", account.id());
        String token = call.state.tokens.id();
        regionServices.put(token, bucket);
        return Reply.created(prefix(call) + "/Sectors/" + sector + "/AppointmentRegionServices/" + token);
    }

    private JsonObject bucket(Call call, Account account, String sector) {
        JsonObject bucket = regionServices.get(call.param("token"));
        if (bucket == null || !sector.equals(Json.str(bucket, "sector")) || !account.id().equals(Json.str(bucket, "userId"))) {
            throw Reply.fail(404, "Choose the region again.", "اختر المنطقة مرة أخرى.");
        }
        return bucket;
    }

    private Reply branches(Call call) {
        Account account = call.user();
        String sector = sector(call);
        JsonObject bucket = bucket(call, account, sector);
        JsonArray list = new JsonArray();
        for (String[] c : CITIES) {
            if (!c[0].equals(Json.str(bucket, "regionId"))) continue;
            if (Json.str(bucket, "cityId") != null && !c[1].equals(Json.str(bucket, "cityId"))) continue;
            for (String[] q : QUARTERS) {
                String[] b = branch(branchId(sector, c[1], q[0]));
                JsonObject o = new JsonObject();
                o.addProperty("branchId", branchId(sector, c[1], q[0]));
                o.add("branchName", Json.localized(b[3], b[4]));
                o.add("cityName", Json.localized(c[2], c[3]));
                list.add(o);
            }
        }
        JsonObject body = new JsonObject();
        body.add("appointmentsRegionBranchSummaryModel", list);
        return Reply.ok(body);
    }

    private Reply schedules(Call call) {
        Account account = call.user();
        String sector = sector(call);
        JsonObject bucket = bucket(call, account, sector);
        String branchId = call.param("branchId");
        String[] b = branch(branchId);
        if (b == null || !b[0].equals(sector) || !b[1].equals(Json.str(bucket, "regionId"))) {
            throw Reply.fail(404, "The requested item was not found.", "لم يتم العثور على العنصر المطلوب.");
        }
        JsonObject body = new JsonObject();
        body.add("appointmentsRegionBranchScheduleSummaryModel",
                scheduleList(call, branchId, configType(sector), null));
        return Reply.ok(body);
    }

    /**
     * The open days (not Friday) from the asked date on, as many as APPOINTMENT_SLOTS_DAYS, never today or
     * earlier; each with its slots, those already booked not available.
     */
    private static JsonArray scheduleList(Call call, String branchId, String configType, String exceptId) {
        LocalDate from = requestedDate(call);
        LocalDate first = call.state.today().plusDays(1);
        if (from.isBefore(first)) from = first;
        int days = call.state.configurationInt("APPOINTMENT_SLOTS_DAYS", configType, 4);
        JsonArray list = new JsonArray();
        for (LocalDate day = from; day.isBefore(from.plusDays(days)); day = day.plusDays(1)) {
            if (day.getDayOfWeek() == DayOfWeek.FRIDAY) continue;
            JsonArray slots = new JsonArray();
            for (String slot : SLOTS) {
                JsonObject s = new JsonObject();
                s.addProperty("id", slot);
                s.addProperty("scheduleHour", hourText(slot));
                s.addProperty("isAvailable", taken(call.state, branchId, day, slot, exceptId) == null);
                slots.add(s);
            }
            JsonObject o = new JsonObject();
            o.addProperty("scheduleId", scheduleId(branchId, day));
            o.add("scheduleDate", Json.dualDate(day));
            o.add("scheduleHourSlots", slots);
            list.add(o);
        }
        return list;
    }

    /** The date query: "dd/MM/yyyy" (or "yyyy/MM/dd", "yyyy-MM-dd"); 400 when missing or not a date. */
    private static LocalDate requestedDate(Call call) {
        String text = call.requiredQuery("date");
        try {
            String[] p = text.trim().split("[/-]");
            if (p[0].length() == 4) return LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
            return LocalDate.of(Integer.parseInt(p[2]), Integer.parseInt(p[1]), Integer.parseInt(p[0]));
        } catch (RuntimeException e) {
            throw Call.badRequest();
        }
    }

    /** "0900" → "9 AM", "1300" → "1 PM" (the app reads hours as "h aa"). */
    private static String hourText(String slot) {
        int h = Integer.parseInt(slot.substring(0, 2));
        return (h % 12 == 0 ? 12 : h % 12) + (h < 12 ? " AM" : " PM");
    }

    private static String scheduleId(String branchId, LocalDate day) {
        return branchId + "@" + DAY_ID.format(day);
    }

    /** The appointment of any account that holds this slot, else null (exceptId: the one being moved). */
    private static JsonObject taken(State state, String branchId, LocalDate day, String slot, String exceptId) {
        for (Account a : state.accounts.values()) {
            for (JsonObject ap : Json.objects(Json.arr(a.json, "appointments"))) {
                if (branchId.equals(Json.str(ap, "branchId")) && slot.equals(Json.str(ap, "slot"))
                        && day.equals(state.date(Json.str(ap, "date"))) && !Json.str(ap, "id").equals(exceptId)) {
                    return ap;
                }
            }
        }
        return null;
    }

    private static String configType(String sector) {
        switch (sector) {
            case "PASSPORT": return "APPOINTMENTSPASSPORT";
            case "CIVIL_AFFAIRS": return "APPOINTMENTSCIVILAFFAIRS";
            case "SHAHEED_ON_DUTY": return "SHAHEEDONDUTY";
            case "MUROOR": return "APPOINTMENTSMUROOR";
            case "ISTIQDAM": return "APPOINTMENTSISTIQDAM";
            default: return "APPOINTMENTSPRISON";
        }
    }

    // Appointments.

    private static List<JsonObject> appointments(Account account, String sector) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject ap : Json.objects(Json.arr(account.json, "appointments"))) {
            if (sector.equals(Json.str(ap, "sector"))) list.add(ap);
        }
        return list;
    }

    private static JsonObject appointment(Account account, String sector, String id) {
        for (JsonObject ap : appointments(account, sector)) if (id.equals(Json.str(ap, "id"))) return ap;
        throw Reply.fail(404, "The appointment was not found.", "لم يتم العثور على الموعد.");
    }

    private static LocalDateTime dateTime(State state, JsonObject ap) {
        String slot = Json.str(ap, "slot", "0800");
        return state.date(Json.str(ap, "date")).atTime(Integer.parseInt(slot.substring(0, 2)), Integer.parseInt(slot.substring(2)));
    }

    private static JsonObject summary(State state, JsonObject ap) {
        JsonObject o = new JsonObject();
        o.addProperty("appointmentId", Json.str(ap, "id"));
        o.addProperty("referenceNumber", Json.str(ap, "referenceNumber"));
        o.add("appointmentDateTime", Json.dualDateTime(dateTime(state, ap)));
        JsonArray actions = new JsonArray();
        actions.add("VIEW");
        if (dateTime(state, ap).isAfter(state.nowDateTime())) {
            if (!"PRISON_VISIT".equals(Json.str(ap, "sector"))) actions.add("UPDATE");
            actions.add("CANCEL");
        }
        o.add("eligibleActions", actions);
        return o;
    }

    private Reply list(Call call) {
        Account account = call.user();
        String sector = sector(call);
        JsonArray list = new JsonArray();
        for (JsonObject ap : appointments(account, sector)) list.add(summary(call.state, ap));
        if (list.size() == 0) return Reply.noContent();
        JsonObject body = new JsonObject();
        body.add("appointmentSummaryListModel", list);
        return Reply.ok(body);
    }

    /** The details, or the ticket as a PDF when the app asks for application/pdf. */
    private Reply details(Call call) {
        Account account = call.user();
        String sector = sector(call);
        JsonObject ap = appointment(account, sector, call.param("appointmentId"));
        String accept = call.header("Accept");
        if (accept != null && accept.contains("application/pdf")) return pdf(call.state, account, ap);
        String[] b = branch(Json.str(ap, "branchId"));
        JsonObject branch = new JsonObject();
        branch.addProperty("branchId", Json.str(ap, "branchId"));
        if (b != null) {
            String[] c = city(b[2]), r = region(b[1]);
            branch.add("branchName", Json.localized(b[3], b[4]));
            branch.addProperty("regionId", b[1]);
            branch.add("regionName", Json.localized(r[1], r[2]));
            branch.addProperty("cityId", b[2]);
            branch.add("cityName", Json.localized(c[2], c[3]));
            branch.addProperty("address", b[3]);
            JsonObject map = new JsonObject();
            map.addProperty("latitude", b[5]);
            map.addProperty("longitude", b[6]);
            branch.add("mapCoordinates", map);
        }
        JsonArray services = new JsonArray();
        for (JsonElement s : Json.arr(ap, "services")) {
            JsonObject service = service(call, sector, s.getAsString());
            if (service != null) services.add(service);
        }
        JsonObject serviceList = new JsonObject();
        serviceList.add("appointmentsServiceSummaryModel", services);
        JsonObject body = new JsonObject();
        body.add("appointmentSummaryModel", summary(call.state, ap));
        body.addProperty("barcode", Json.str(ap, "referenceNumber"));
        body.addProperty("userId", account.id());
        body.add("fullName", fullName(account.json));
        body.add("branchDetails", branch);
        body.add("services", serviceList);
        body.addProperty("transactionsCount", Json.integer(ap, "transactionsCount", 1));
        body.addProperty("scheduleId", scheduleId(Json.str(ap, "branchId"), call.state.date(Json.str(ap, "date"))));
        body.addProperty("timeslotId", Json.str(ap, "slot"));
        return Reply.ok(body);
    }

    private static JsonObject fullName(JsonObject person) {
        JsonObject name = Json.obj(person, "name");
        JsonObject o = new JsonObject();
        o.add("name", Json.localized(Json.str(name, "en", ""), Json.str(name, "ar", "")));
        return o;
    }

    /** A one-page PDF ticket that names the person, the reference and the time, and its file name. */
    private static Reply pdf(State state, Account account, JsonObject ap) {
        return IqamaArea.pdfReply("appointment-" + Json.str(ap, "referenceNumber") + ".pdf", "Appointment "
                + Json.str(ap, "referenceNumber") + " for " + Json.str(Json.obj(account.json, "name"), "en", "")
                + " on " + Json.gregorian(dateTime(state, ap)));
    }

    private Reply create(Call call) {
        Account account = call.user();
        String sector = sector(call);
        int allowed = call.state.configurationInt(
                "SHAHEED_ON_DUTY".equals(sector) ? "APPOINTMENT_MAX_LIMIT" : "APPOINTMENTS_ALLOWED", configType(sector), 1);
        if (appointments(account, sector).size() >= allowed) {
            return Reply.error(409, "You have reached the number of appointments you can book.",
                    "لقد بلغت الحد الأقصى لعدد المواعيد التي يمكنك حجزها.");
        }
        JsonObject ap = new JsonObject();
        ap.addProperty("id", "AP-" + call.state.tokens.id().substring(0, 8).replaceAll("[^A-Za-z0-9]", "0"));
        ap.addProperty("sector", sector);
        ap.addProperty("referenceNumber", String.valueOf(100000000L + Math.abs((long) ap.hashCode() % 900000000L)));
        fill(call, account, sector, ap, call.json());
        Json.arr(account.json, "appointments").add(ap);
        return Reply.created(prefix(call) + "/Sectors/" + sector + "/Appointments/" + Json.str(ap, "id"));
    }

    /** Checks the body's services, branch, schedule and slot, and writes them on the appointment. */
    private void fill(Call call, Account account, String sector, JsonObject ap, JsonObject body) {
        JsonArray services = Json.arr(body, "services");
        if (services.size() == 0) throw Reply.fail(400, "Choose at least one service.", "اختر خدمة واحدة على الأقل.");
        for (JsonElement s : services) {
            if (service(call, sector, s.getAsString()) == null) throw Call.badRequest();
        }
        String branchId = Json.str(body, "branchId", "");
        String[] b = branch(branchId);
        if (b == null || !b[0].equals(sector)) throw Reply.fail(400, "Choose a branch.", "اختر الفرع.");
        String scheduleId = Json.str(body, "scheduleId", "");
        String slot = Json.str(body, "timeslotId", "");
        LocalDate day;
        try {
            String[] parts = scheduleId.split("@");
            if (!parts[0].equals(branchId)) throw Call.badRequest();
            day = LocalDate.parse(parts[1], DAY_ID);
        } catch (RuntimeException e) {
            throw Reply.fail(400, "Choose a date and a time.", "اختر التاريخ والوقت.");
        }
        if (!SLOTS.contains(slot) || !day.isAfter(call.state.today()) || day.getDayOfWeek() == DayOfWeek.FRIDAY) {
            throw Reply.fail(400, "Choose a date and a time.", "اختر التاريخ والوقت.");
        }
        if (taken(call.state, branchId, day, slot, Json.str(ap, "id")) != null) {
            throw Reply.fail(409, "This time has just been booked. Choose another time.", "تم حجز هذا الوقت للتو. اختر وقتا آخر.");
        }
        ap.add("services", services);
        ap.addProperty("regionId", b[1]);
        ap.addProperty("cityId", b[2]);
        ap.addProperty("branchId", branchId);
        ap.addProperty("date", day.toString());
        ap.addProperty("slot", slot);
        ap.addProperty("transactionsCount", Json.integer(body, "transactionsCount", 1));
    }

    /** Moves the appointment (services, branch or time, as appointmentEditType says) to what the body names. */
    private Reply update(Call call) {
        Account account = call.user();
        String sector = sector(call);
        JsonObject ap = appointment(account, sector, call.param("appointmentId"));
        String editType = call.requiredQuery("appointmentEditType");
        if (!List.of("SERVICES", "BRANCH", "TIME").contains(editType)) throw Call.badRequest();
        if (!dateTime(call.state, ap).isAfter(call.state.nowDateTime())) {
            return Reply.error(400, "This appointment can no longer be changed.", "لم يعد بالإمكان تعديل هذا الموعد.");
        }
        JsonObject moved = ap.deepCopy();
        fill(call, account, sector, moved, call.json());
        for (String key : moved.keySet()) ap.add(key, moved.get(key));
        return Reply.created(prefix(call) + "/Sectors/" + sector + "/Appointments/" + Json.str(ap, "id"));
    }

    private Reply cancel(Call call) {
        Account account = call.user();
        String sector = sector(call);
        JsonObject ap = appointment(account, sector, call.param("appointmentId"));
        if (!dateTime(call.state, ap).isAfter(call.state.nowDateTime())) {
            return Reply.error(400, "This appointment can no longer be cancelled.", "لم يعد بالإمكان إلغاء هذا الموعد.");
        }
        Json.arr(account.json, "appointments").remove(ap);
        return Reply.noContent();
    }

    // Prison visits.

    private static JsonObject prisoner(Account account, String prisonerId) {
        for (JsonObject p : Json.objects(Json.arr(account.json, "prisoners"))) {
            if (Json.str(p, "prisonerId", "").equals(prisonerId)) return p;
        }
        throw Reply.fail(404, "The prisoner was not found.", "لم يتم العثور على النزيل.");
    }

    private static JsonObject prisonerSummary(Call call, JsonObject p) {
        JsonObject o = new JsonObject();
        o.addProperty("prisonerId", Json.str(p, "prisonerId"));
        o.add("prisonerName", fullName(p));
        o.addProperty("prisonName", call.text(p, "prisonName"));
        o.addProperty("prisonCity", call.text(p, "prisonCity"));
        return o;
    }

    private static JsonObject prisonLocation(JsonObject p) {
        JsonObject o = new JsonObject();
        o.addProperty("address", Json.str(Json.obj(p, "prisonName"), "en", ""));
        JsonObject city = Json.obj(p, "prisonCity"), region = Json.obj(p, "prisonRegion");
        if (city != null) o.add("cityName", Json.localized(Json.str(city, "en"), Json.str(city, "ar")));
        if (region != null) o.add("regionName", Json.localized(Json.str(region, "en"), Json.str(region, "ar")));
        JsonObject map = new JsonObject();
        map.addProperty("latitude", Json.str(p, "latitude", "24.7136"));
        map.addProperty("longitude", Json.str(p, "longitude", "46.6753"));
        o.add("mapCoordinates", map);
        return o;
    }

    private static String prisonBranch(String prisonerId) {
        return "PRISON:" + prisonerId;
    }

    private Reply prisoners(Call call) {
        Account account = call.user();
        JsonArray list = new JsonArray();
        for (JsonObject p : Json.objects(Json.arr(account.json, "prisoners"))) list.add(prisonerSummary(call, p));
        if (list.size() == 0) return Reply.noContent();
        JsonObject body = new JsonObject();
        body.add("prisonerSummaryModelList", list);
        return Reply.ok(body);
    }

    private Reply prisonList(Call call) {
        Account account = call.user();
        JsonArray list = new JsonArray();
        for (JsonObject ap : appointments(account, "PRISON_VISIT")) {
            JsonObject o = summary(call.state, ap);
            JsonObject p = prisoner(account, Json.str(ap, "prisonerId"));
            o.addProperty("prisonerId", Json.str(p, "prisonerId"));
            o.add("prisonerName", fullName(p));
            list.add(o);
        }
        if (list.size() == 0) return Reply.noContent();
        JsonObject body = new JsonObject();
        body.add("prisonerAppointmentSummaryListModel", list);
        return Reply.ok(body);
    }

    private Reply prisonSchedules(Call call) {
        Account account = call.user();
        JsonObject p = prisoner(account, call.param("prisonerId"));
        JsonObject schedules = new JsonObject();
        schedules.add("appointmentsRegionBranchScheduleSummaryModel",
                scheduleList(call, prisonBranch(Json.str(p, "prisonerId")), "APPOINTMENTSPRISON", null));
        JsonObject body = new JsonObject();
        body.add("prisonerAppointmentLocationDetailModel", prisonLocation(p));
        body.addProperty("prisonerId", Json.str(p, "prisonerId"));
        body.add("prisonerName", fullName(p));
        body.add("schedules", schedules);
        body.addProperty("visitorId", account.id());
        body.add("visitorName", fullName(account.json));
        return Reply.ok(body);
    }

    private Reply prisonCreate(Call call) {
        Account account = call.user();
        JsonObject p = prisoner(account, call.param("prisonerId"));
        int allowed = call.state.configurationInt("APPOINTMENTS_ALLOWED", "APPOINTMENTSPRISON", 1);
        if (appointments(account, "PRISON_VISIT").size() >= allowed) {
            return Reply.error(409, "You have reached the number of visits you can book.",
                    "لقد بلغت الحد الأقصى لعدد الزيارات التي يمكنك حجزها.");
        }
        JsonObject body = call.json();
        String branchId = prisonBranch(Json.str(p, "prisonerId"));
        String slot = Json.str(body, "timeslotId", "");
        LocalDate day;
        try {
            String[] parts = Json.str(body, "scheduleId", "").split("@");
            if (!parts[0].equals(branchId)) throw Call.badRequest();
            day = LocalDate.parse(parts[1], DAY_ID);
        } catch (RuntimeException e) {
            throw Reply.fail(400, "Choose a date and a time.", "اختر التاريخ والوقت.");
        }
        if (!SLOTS.contains(slot) || !day.isAfter(call.state.today())) {
            throw Reply.fail(400, "Choose a date and a time.", "اختر التاريخ والوقت.");
        }
        if (taken(call.state, branchId, day, slot, null) != null) {
            throw Reply.fail(409, "This time has just been booked. Choose another time.", "تم حجز هذا الوقت للتو. اختر وقتا آخر.");
        }
        JsonObject ap = new JsonObject();
        ap.addProperty("id", "PV-" + call.state.tokens.id().substring(0, 8).replaceAll("[^A-Za-z0-9]", "0"));
        ap.addProperty("sector", "PRISON_VISIT");
        ap.addProperty("referenceNumber", String.valueOf(500000000L + Math.abs((long) ap.hashCode() % 400000000L)));
        ap.addProperty("prisonerId", Json.str(p, "prisonerId"));
        ap.addProperty("branchId", branchId);
        ap.addProperty("date", day.toString());
        ap.addProperty("slot", slot);
        Json.arr(account.json, "appointments").add(ap);
        return Reply.created(StubServer.EV + "/User/" + account.id() + "/Prisoners/" + Json.str(p, "prisonerId")
                + "/Appointments/" + Json.str(ap, "id"));
    }

    private static JsonObject prisonAppointment(Account account, String prisonerId, String id) {
        for (JsonObject ap : appointments(account, "PRISON_VISIT")) {
            if (id.equals(Json.str(ap, "id")) && prisonerId.equals(Json.str(ap, "prisonerId"))) return ap;
        }
        throw Reply.fail(404, "The visit was not found.", "لم يتم العثور على الزيارة.");
    }

    private Reply prisonDetails(Call call) {
        Account account = call.user();
        JsonObject p = prisoner(account, call.param("prisonerId"));
        JsonObject ap = prisonAppointment(account, call.param("prisonerId"), call.param("appointmentId"));
        String accept = call.header("Accept");
        if (accept != null && accept.contains("application/pdf")) return pdf(call.state, account, ap);
        JsonObject body = new JsonObject();
        body.add("appointmentSummaryModel", summary(call.state, ap));
        body.addProperty("barcode", Json.str(ap, "referenceNumber"));
        body.add("prisonerSummaryModel", prisonerSummary(call, p));
        body.addProperty("visitorId", account.id());
        body.add("visitorName", fullName(account.json));
        body.add("prisonerAppointmentLocationDetailModel", prisonLocation(p));
        return Reply.ok(body);
    }

    private Reply prisonCancel(Call call) {
        Account account = call.user();
        JsonObject ap = prisonAppointment(account, call.param("prisonerId"), call.param("appointmentId"));
        if (!dateTime(call.state, ap).isAfter(call.state.nowDateTime())) {
            return Reply.error(400, "This visit can no longer be cancelled.", "لم يعد بالإمكان إلغاء هذه الزيارة.");
        }
        Json.arr(account.json, "appointments").remove(ap);
        return Reply.noContent();
    }
}
