/*
 * Robolectric tests drive the app's appointment screens against an in-process test server, whose
 * state (accounts with their appointment JSON, the log of answered requests, today's date) the
 * tests read and sometimes change directly. Each test signs in through a Driver, moves by tapping
 * views found by id or shown text, and waits on navigation destinations or screen texts before
 * checking both the screen and the server's records. The Driver extensions below hold the shared
 * steps: opening the list, choosing service and branch through the pickers, paging weeks, picking
 * a slot and confirming. Calendars backs the calendar authority with an in-memory SQLite database,
 * so adding an appointment to the calendar writes rows a test can query.
 */
package com.zalvotor.android.individual.gov.appointment

import android.Manifest
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Rect
import android.net.Uri
import android.provider.CalendarContract
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.zalvotor.android.individual.MainActivity
import com.zalvotor.android.data.repository.appointment.Sector
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.login.SessionStore
import com.zalvotor.android.individual.gov.appointment.create.CreateAppointmentActivity
import com.zalvotor.android.individual.gov.appointment.create.time.Week
import com.zalvotor.android.individual.gov.appointment.create.time.WeekDay
import com.zalvotor.android.individual.gov.appointment.create.time.refactor.SelectTimeFragment2
import com.zalvotor.android.individual.gov.appointment.create.time.refactor.WeekViewPagerAdapter
import com.zalvotor.android.individual.gov.appointment.list.AppointmentsFragment
import com.zalvotor.android.individual.gov.appointment.prison.PrisonAppointmentActivity
import com.zalvotor.android.individual.gov.appointment.update.UpdateAppointmentActivity
import com.zalvotor.android.individual.my_services.MyServicesViewModel
import com.zalvotor.android.individual.testing.Driver
import com.zalvotor.android.individual.testing.Screens
import com.zalvotor.android.individual.testing.TestApp
import com.zalvotor.android.individual.testing.assertReadable
import com.zalvotor.android.individual.testing.scrollIntoView
import com.zalvotor.android.individual.testing.tap
import com.zenrenex.common.app.EvdaraApplication
import com.zenrenex.data.AppPreferences
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.net.URLDecoder
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * The appointments list of every sector and its book sheet; booking (a Shaheed-on-duty one through
 * the region's cities), viewing (PDF, calendar), cancelling and rescheduling an appointment; booking, viewing and
 * cancelling a prison visit; and the rules these rest on (taken slots are not offered, the allowed number of
 * appointments).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppointmentsTest {

    /**
     * A getter, so every read calls TestApp.server.state() again instead of keeping one value from
     * when the test instance was built.
     */
    private val state get() = TestApp.server.state()
    /**
     * JUnit 4 builds a new instance for each test method, so each test gets its own Driver, closed
     * after it.
     */
    private val app = Driver()

    @Before
    fun freshStart() {
        // A new process holds no session; the tests share one.
        SessionStore.clear()
    }

    @After
    fun close() = app.close()

    @Test
    fun listShowsTheAppointmentsOfEverySectorAndTheBookSheet() {
        val main = app.signIn("uitester")
        // The list must reach exactly the count the server holds for this account before the test
        // goes on, not merely show some rows.
        val list = app.openList(main, app.appointments("1023456781").size)
        assertTrue("two or more listed", list.adapter!!.itemCount >= 2)
        val texts = Screens.visibleTexts(main.window.decorView)
        // Each expected title goes through the same sector_appointment format string as the app,
        // so the check follows the app's resource text.
        for (sector in listOf(R.string.passports, R.string.civil_affairs)) {
            val title = main.getString(R.string.sector_appointment, main.getString(sector))
            assertTrue("$title in $texts", texts.contains(title))
        }
        main.findViewById<View>(R.id.bookNewAppointmentButton).tap()
        var sheet = emptyList<String>()
        // The sheet is read again on each poll; while no dialog is showing it reads as empty, and
        // the wait goes on until the prison visit entry appears.
        app.waitFor(main, "the book sheet") {
            sheet = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { Screens.visibleTexts(it.window!!.decorView) }.orEmpty()
            sheet.contains(main.getString(R.string.prison_visit))
        }
        // The sheet must also offer the prison visit, which is not one of the two sectors checked
        // in the list.
        for (sector in listOf(R.string.passports, R.string.civil_affairs, R.string.prison_visit)) {
            assertTrue(sheet.toString(), sheet.contains(main.getString(sector)))
        }
    }

    @Test
    fun bookingTakesTheSlotAndListsTheAppointment() {
        val main = app.signIn("citizen")
        // Taken before booking so the end can assert exactly one appointment more.
        val before = app.appointments("1034567892").size
        app.openList(main, before)
        main.findViewById<View>(R.id.bookNewAppointmentButton).tap()
        app.clickText(main, main.getString(R.string.civil_affairs))
        val flow = app.follow(main, CreateAppointmentActivity::class.java)
        app.chooseServiceAndBranch(flow, "Issue a national ID card", "Riyadh Region", "Riyadh", "Civil affairs office, Riyadh North",
            picture = "appointment-services")
        // The next arrow shows the week DatesProvider steps to, which asks for its Schedules as a swipe to it does (the
        // seed's branches give 4 days a request). After two more and the previous arrow, a later day of the week on show
        // than its first stays ticked, and its slot is the one booked.
        val asked = state.requests.size
        // The request count is taken before the arrow is tapped, so scheduleDates only sees
        // requests caused by this page change.
        val next = app.pageByArrow(flow, R.id.nextMonthImageView).map { it.localDate }
        app.waitFor(flow, "the week's schedules") {
            // Two four-day requests cover a week: for a week that starts on the 10th, requests
            // dated the 10th and the 14th.
            scheduleDates("CIVIL_AFFAIRS:CT-01:1", asked).containsAll(listOf(next[0], next[0].plusDays(4)))
        }
        // The two further taps reach a later week; the previous arrow then steps back, landing
        // where the ticked-day behaviour is checked.
        repeat(2) { app.pageByArrow(flow, R.id.nextMonthImageView) }
        val week = app.pageByArrow(flow, R.id.previousMonthImageView).map { it.localDate }
        // from = 1 skips the week's first column, so the chosen day is later than the week's first
        // day.
        val slot = app.pickFirstFreeSlot(flow, from = 1)
        // The booked day is found as the week day whose day text is selected, by its index among
        // the seven columns.
        val day = week[DAY_TEXTS.indexOfFirst { app.timePage(flow).requireView().findViewById<View>(it).isSelected }]
        Screens.capture(flow, "appointment-time")
        choiceRows(app.timePage(flow).requireView(), R.id.slotsRecyclerView).forEach(::assertBoxBesideName)
        flow.findViewById<View>(R.id.reviewInformationButton).tap()
        val nav = app.navController(flow)
        app.waitFor(flow, "the review") { nav.currentDestination?.id == R.id.fragment_review_appointment }
        // The documents that this service asks for.
        app.waitFor(flow, "the service's documents") { app.shows(flow, "The birth certificate") }
        // The capture's returned screen texts must hold the confirm label, so the review shows the
        // booking button and not the earlier step's.
        assertTrue(Screens.capture(flow, "appointment-review").contains("Book appointment"))
        // On the review screen the same button id confirms the booking.
        app.clickWhenEnabled(flow, R.id.reviewInformationButton)
        app.waitFor(flow, "the success screen") { nav.currentDestination?.id == R.id.fragment_appointment_success }
        app.waitFor(flow, "the appointment's details") { app.find(flow.window.decorView, flow.getString(R.string.reference_number)) != null }
        Screens.capture(flow, "appointment-booked")

        val booked = app.appointments("1034567892")
        assertEquals(before + 1, booked.size)
        val appointment = booked.last()
        // The server record must carry the chosen branch and service; the date and slot are
        // compared with what was selected on screen.
        assertEquals("CIVIL_AFFAIRS:CT-01:1", appointment.get("branchId").asString)
        assertEquals(listOf("CA-1"), appointment.getAsJsonArray("services").map { it.asString })
        // hour turns the stored slot into the shown form, for example 0900 into 9 AM, before
        // comparing.
        assertEquals(slot, app.hour(appointment.get("slot").asString))
        assertEquals(day, LocalDate.parse(appointment.get("date").asString))
        // The list shows it once the user is back on it.
        app.current<AppointmentsFragment>(main).viewModel.load()
        app.waitForList(main, before + 1)
    }

    @Test
    fun inArabicEachServiceAndSlotStandsLeftOfItsBox() {
        // The language is changed before any activity starts; the RTL assertion on the booking
        // flow below confirms the change reached the layout.
        EvdaraApplication.kodein.direct.instance<AppPreferences>().changeLanguage()
        val main = app.signIn("citizen")
        app.openList(main, app.appointments("1034567892").size)
        main.findViewById<View>(R.id.bookNewAppointmentButton).tap()
        app.clickText(main, main.getString(R.string.civil_affairs))
        val flow = app.follow(main, CreateAppointmentActivity::class.java)
        assertEquals(View.LAYOUT_DIRECTION_RTL, flow.window.decorView.layoutDirection)
        // The services step's More information, its word readable beside it, opens the step's text.
        app.waitFor(flow, "the services") { "إصدار بطاقة الهوية الوطنية" in Screens.visibleTexts(flow.window.decorView) }
        // Its text must be readable, not clipped or covered, beside the information icon tapped
        // next.
        Screens.textView(flow.window.decorView, flow.getString(R.string.more_information))!!.assertReadable()
        flow.findViewById<View>(R.id.hintImageView).tap()
        app.waitFor(flow, "the more information") { app.shows(flow, flow.getString(R.string.transactions_count_more_info)) }
        // Closes the more information text and returns to the services step before choosing.
        flow.onBackPressed()
        app.chooseServiceAndBranch(flow, "إصدار بطاقة الهوية الوطنية", "منطقة الرياض", "الرياض", "مكتب الأحوال المدنية - الرياض الشمال",
            picture = "appointment-services-ar")
        app.pickFirstFreeSlot(flow)
        Screens.capture(flow, "appointment-time-ar")
        // The week's later page asks for the days after the first page's (the seed's branches give 4 days a page; the
        // pages may be asked in either order).
        val dates = scheduleDates("CIVIL_AFFAIRS:CT-01:1")
        // After sorting, exactly two requests must be seen, four days apart: for example the 3rd
        // and the 7th.
        assertEquals(listOf(dates[0], dates[0].plusDays(4)), dates)
        choiceRows(app.timePage(flow).requireView(), R.id.slotsRecyclerView).forEach(::assertBoxBesideName)
        // The month line's arrows, mirrored: next at its left end, previous (on a later week) at its right end; each
        // shows the week DatesProvider steps to, where a later day than the week's first stays ticked for its slot.
        app.pageByArrow(flow, R.id.nextMonthImageView)
        // The month line is the next arrow's parent; the three views are turned into on-screen
        // rectangles.
        val (line, next, previous) = listOf(flow.findViewById<View>(R.id.nextMonthImageView).parent as View,
            flow.findViewById(R.id.nextMonthImageView), flow.findViewById<View>(R.id.previousMonthImageView))
            .map { v -> Rect().also { v.getGlobalVisibleRect(it) } }
        val month = flow.findViewById<View>(R.id.monthTextView).let { v -> Rect().also { v.getGlobalVisibleRect(it) } }
        assertTrue("next $next at the left end of $line", next.centerX() < line.left + line.width() / 4 && next.centerY() in month.top..month.bottom)
        // Mirrors the next arrow check: the centre must sit right of the line's last quarter,
        // again level with the month text.
        assertTrue("previous $previous at the right end of $line", previous.centerX() > line.right - line.width() / 4 && previous.centerY() in month.top..month.bottom)
        // Steps back before picking again from column 1, so a day after the week's first is ticked
        // on the page shown.
        app.pageByArrow(flow, R.id.previousMonthImageView)
        app.pickFirstFreeSlot(flow, from = 1)
    }

    /** The dates of the branch's Schedules requests from the [from]th request on, in order of date. */
    private fun scheduleDates(branch: String, from: Int = 0) = state.requests.drop(from).filter { it.contains("/AppointmentBranches/$branch/Schedules?") }
        .map { LocalDate.parse(URLDecoder.decode(it.substringAfter("date=").substringBefore(" "), "UTF-8"), DateTimeFormatter.ofPattern("dd/MM/yyyy")) }.sorted()

    @Test
    fun shaheedOnDutyIsBookedFromTheRegionsCitiesAndItsTicketOpens() {
        // A PDF viewer is installed first, so opening the ticket has an activity to go to.
        app.installPdfViewer()
        val main = app.signIn("uitester")
        app.openList(main, app.appointments("1023456781").size)
        main.findViewById<View>(R.id.bookNewAppointmentButton).tap()
        app.clickText(main, main.getString(R.string.shaheed_on_duty))
        val flow = app.follow(main, CreateAppointmentActivity::class.java)
        app.chooseServiceAndBranch(flow, "Martyr family services", "Makkah Region", "Jeddah", "Martyr families office, Jeddah South")
        val slot = app.pickFirstFreeSlot(flow)
        app.reviewAndConfirm(flow)

        // single fails if the account holds none or more than one Shaheed-on-duty appointment, so
        // exactly one was booked.
        val booked = app.appointments("1023456781").single { it.get("sector").asString == "SHAHEED_ON_DUTY" }
        assertEquals("SHAHEED_ON_DUTY:CT-03:2", booked.get("branchId").asString)
        assertEquals(slot, app.hour(booked.get("slot").asString))
        // The ticket button is on the success screen of the booking flow, not on the main
        // activity.
        app.clickText(flow, flow.getString(R.string.view_appointment_ticket))
        app.waitForPdfViewer(flow)
    }

    @Test
    fun takenSlotsAreNotOfferedSoAFullDayHasNone() {
        // Another person holds every slot of the branch for the next weeks.
        val other = state.accounts["1156789012"]!!.json
        // Days 1 to 21 after today, six slots each, make 126 appointments, so every offered hour
        // of those days is taken.
        val filler = JsonArray()
        val today = state.today()
        for (d in 1..21L) for (slot in listOf("0800", "0900", "1000", "1100", "1200", "1300")) {
            filler.add(JsonObject().apply {
                addProperty("id", "FULL-$d-$slot"); addProperty("sector", "PASSPORT")
                addProperty("branchId", "PASSPORT:CT-02:2"); addProperty("date", today.plusDays(d).toString())
                addProperty("slot", slot); add("services", JsonArray().apply { add("PS-1") })
            })
        }
        // Sets the key on the other account; the finally block below removes it whether the test
        // passes or fails.
        other.add("appointments", filler)
        try {
            val main = app.signIn("citizen")
            app.openList(main, app.appointments("1034567892").size)
            main.findViewById<View>(R.id.bookNewAppointmentButton).tap()
            app.clickText(main, main.getString(R.string.passports))
            val flow = app.follow(main, CreateAppointmentActivity::class.java)
            // transactions = "1" fills the transactions field, which this passport service asks
            // for before the branch step.
            app.chooseServiceAndBranch(flow, "Issue a new passport", "Riyadh Region", "Al Kharj", "Passports office, Al Kharj South", transactions = "1")
            val page = app.timePage(flow)
            // Two requests cover the week page on show; the empty state is only checked after both
            // have gone out.
            app.waitUntil("the schedules") { state.requests.count { it.contains("/AppointmentBranches/PASSPORT:CT-02:2/Schedules") } >= 2 }
            // The answer is on screen once the week shows that it has no slot.
            app.waitFor(flow, "the empty week") { Screens.visibleTexts(flow.window.decorView).contains(flow.getString(R.string.appointment_timeslots_empty_state_title)) }
            // A day text is enabled only when its day has slots, so every one of them being
            // disabled means no day offers any.
            assertTrue("no day offers a slot", DAY_TEXTS.none { page.requireView().findViewById<View>(it).isEnabled })
            // Tapping each column must still give no slot rows; a list with no adapter counts as
            // zero.
            for (column in DAY_COLUMNS) {
                page.requireView().findViewById<View>(column).tap()
                app.idle()
                assertEquals(0, page.requireView().findViewById<RecyclerView>(R.id.slotsRecyclerView).adapter?.itemCount ?: 0)
            }
            // Every Schedules request ended with 200, so the empty week comes from taken slots and
            // not from a failed request.
            assertTrue(state.requests.filter { it.contains("/AppointmentBranches/PASSPORT:CT-02:2/Schedules") }.all { it.endsWith("-> 200") })
            assertTrue(Screens.visibleTexts(flow.window.decorView).contains(flow.getString(R.string.appointment_timeslots_empty_state_title)))
        } finally {
            // Removes the filler so the other account's appointments no longer block the branch.
            other.remove("appointments")
        }
    }

    @Test
    fun aSlotTakenMeanwhileIsRefusedWithTheServersMessage() {
        // The key exists before the server thread reads it: the change below only swaps its value.
        state.accounts["1156789012"]!!.json.add("appointments", JsonArray())
        val main = app.signIn("citizen")
        app.openList(main, app.appointments("1034567892").size)
        main.findViewById<View>(R.id.bookNewAppointmentButton).tap()
        app.clickText(main, main.getString(R.string.passports))
        val flow = app.follow(main, CreateAppointmentActivity::class.java)
        app.chooseServiceAndBranch(flow, "Renew a passport", "Riyadh Region", "Riyadh", "Passports office, Riyadh South", transactions = "1")
        // The hour is read as shown on screen, for example 9 AM.
        val hour = app.pickFirstFreeSlot(flow)
        // Someone else books that hour at the branch, on every day, before the user confirms.
        val other = state.accounts["1156789012"]!!.json
        // Maps the shown hour back to the server's slot form, 9 AM to 0900; single fails if no
        // slot or more than one matches.
        val slot = listOf("0800", "0900", "1000", "1100", "1200", "1300").single { app.hour(it) == hour }
        // Replaces the empty array set before sign-in, so from now on that hour is taken at this
        // branch on each of the next 21 days.
        other.add("appointments", JsonArray().apply {
            for (d in 1..21L) add(JsonObject().apply {
                addProperty("id", "TAKEN-$d"); addProperty("sector", "PASSPORT"); addProperty("branchId", "PASSPORT:CT-01:2")
                addProperty("date", state.today().plusDays(d).toString()); addProperty("slot", slot)
                add("services", JsonArray().apply { add("PS-2") })
            })
        })
        try {
            val before = app.appointments("1034567892").size
            // The first click moves from the time step to the review, the second sends the
            // booking.
            app.clickWhenEnabled(flow, R.id.reviewInformationButton)
            val nav = app.navController(flow)
            app.waitFor(flow, "the review") { nav.currentDestination?.id == R.id.fragment_review_appointment }
            app.clickWhenEnabled(flow, R.id.reviewInformationButton)
            app.waitFor(flow, "the server's message") {
                Screens.visibleTexts(flow.window.decorView).contains("This time has just been booked. Choose another time.")
            }
            // After the refusal the flow stays on the review screen instead of moving to success.
            assertEquals(R.id.fragment_review_appointment, nav.currentDestination?.id)
            // No appointment was added for the user.
            assertEquals(before, app.appointments("1034567892").size)
        } finally {
            other.remove("appointments")
        }
    }

    @Test
    fun bookingPastTheAllowedNumberIsRefused() {
        // uitester already holds a passport appointment; one is allowed (APPOINTMENTSPASSPORT).
        val main = app.signIn("uitester")
        app.openList(main, app.appointments("1023456781").size)
        main.findViewById<View>(R.id.bookNewAppointmentButton).tap()
        app.clickText(main, main.getString(R.string.passports))
        // The error shows as soon as the sector is chosen, before any booking screen opens.
        assertEquals(main.getString(R.string.cannot_book_more_appointments_error), app.waitForErrorMessage())
        // No activity was started, so the booking flow never opened.
        assertEquals(null, shadowOf(main).nextStartedActivity)
    }

    @Test
    fun viewShowsTheAppointmentItsPdfAndAddsItToTheCalendar() {
        app.installPdfViewer()
        // Registers Calendars under the calendar authority, so the app's calendar writes land in
        // its in-memory database.
        val calendar = Robolectric.setupContentProvider(Calendars::class.java, CalendarContract.AUTHORITY)
        // Both calendar permissions are granted up front, so the add-to-calendar path runs without
        // a permission prompt.
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        val main = app.signIn("uitester")
        app.openList(main, app.appointments("1023456781").size)
        app.openItem(main, app.title(main, Sector.PASSPORT))
        // The details are on screen once the seeded reference number shows.
        app.waitFor(main, "the details") { Screens.visibleTexts(main.window.decorView).contains("240100071") }
        assertTrue(Screens.visibleTexts(main.window.decorView).contains("Renew a passport"))

        app.clickText(main, main.getString(R.string.print_appointment))
        app.waitForPdfViewer(main)

        app.clickText(main, main.getString(R.string.more))
        app.clickText(main, main.getString(R.string.add_to_calendar))
        app.waitFor(main, "the calendar dialog") {
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { Screens.visibleTexts(it.window!!.decorView) }
                ?.contains(main.getString(R.string.appointment_added_to_calendar)) == true
        }
        // Exactly one event was added, and its description holds the appointment id.
        assertEquals(listOf("AP-1001"), calendar.descriptions())
    }

    @Test
    fun cancelRemovesTheAppointment() {
        val main = app.signIn("pending_resident")
        // This account holds one appointment, so the list must show exactly one row.
        app.openList(main, 1)
        app.openItem(main, app.title(main, Sector.PASSPORT))
        app.clickText(main, main.getString(R.string.manage_appointment))
        app.clickText(main, main.getString(R.string.cancel_appointment))
        app.clickText(main, main.getString(R.string.yes))
        // The list shows once the server has answered; its list is read then, not while the server thread changes it.
        app.waitFor(main, "back on the list") { app.navController(main).currentDestination?.id == R.id.fragment_my_appointments }
        assertTrue("the appointment cancelled", app.appointments("2198765432").isEmpty())
        // The request log must hold the DELETE of this appointment answered with 204.
        assertTrue(state.requests.any { it.startsWith("DELETE /evdara/individual/eservices/api/v3/User/2198765432/Sectors/PASSPORT/Appointments/AP-4001 -> 204") })
        // The empty list's message ends above its book button, which a tap opens.
        val list = app.current<AppointmentsFragment>(main).requireView()
        app.waitFor(main, "the empty list") { list.findViewById<View>(R.id.noContentView).isShown }
        Screens.capture(main, "appointments-empty")
        // Window coordinates from getLocationInWindow build each view's rectangle, so the two can
        // be compared in one space.
        val (button, empty) = listOf(R.id.bookNewAppointmentButton, R.id.noContentView).map { list.findViewById<View>(it) }
            .map { v -> IntArray(2).also(v::getLocationInWindow).let { (x, y) -> Rect(x, y, x + v.width, y + v.height) } }
        // The button's rectangle must be non-empty, so it was laid out, and must not overlap the
        // empty message.
        assertTrue("$button clear of $empty", !button.isEmpty && !Rect.intersects(button, empty))
        // The empty list's book button still opens the booking flow.
        list.findViewById<View>(R.id.bookNewAppointmentButton).tap()
        app.clickText(main, main.getString(R.string.passports))
        app.follow(main, CreateAppointmentActivity::class.java)
    }

    @Test
    fun rescheduleMovesTheAppointment() {
        // The key exists before the server thread reads it: the changes below only swap its value.
        val other = state.accounts["1156789012"]!!.json.apply { add("appointments", JsonArray()) }
        val main = app.signIn("uitester")
        // deepCopy keeps the values as they were, whatever the server later does to the stored
        // object.
        val old = app.appointments("1023456781").single { it.get("id").asString == "AP-1003" }.deepCopy()
        app.openList(main, app.appointments("1023456781").size)
        app.openItem(main, app.title(main, Sector.MUROOR))
        app.clickText(main, main.getString(R.string.manage_appointment))
        app.clickText(main, main.getString(R.string.update_appointment))
        val flow = app.follow(main, UpdateAppointmentActivity::class.java)
        val nav = app.navController(flow)
        app.waitFor(flow, "the services step") { nav.currentDestination?.id == R.id.fragment_select_service }
        // The update flow starts with the existing choices, so the services and branch steps are
        // passed with their buttons alone.
        app.clickWhenEnabled(flow, R.id.selectBranchButton)
        app.waitFor(flow, "the branch step") { nav.currentDestination?.id == R.id.fragment_select_branch }
        app.clickWhenEnabled(flow, R.id.selectBranchButton)
        app.waitFor(flow, "the time step") { nav.currentDestination?.id == R.id.fragment_select_time }
        // The picked hour is mapped back to the server's slot form so the blocking appointments
        // below use the same value.
        val slot = app.pickFirstFreeSlot(flow).let { hour -> listOf("0800", "0900", "1000", "1100", "1200", "1300").single { app.hour(it) == hour } }
        // Someone else books that hour meanwhile: refused, and after the dialog the time step stays to send again.
        other.add("appointments", JsonArray().apply {
            for (d in 1..21L) add(JsonObject().apply {
                addProperty("id", "TAKEN-$d"); addProperty("branchId", old.get("branchId").asString)
                addProperty("date", state.today().plusDays(d).toString()); addProperty("slot", slot)
            })
        })
        app.clickWhenEnabled(flow, R.id.reviewInformationButton)
        assertEquals("This time has just been booked. Choose another time.", app.waitForErrorMessage())
        // Tapping the dialog's action button closes it and returns to the time step.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.actionButton).tap()
        // The error view must not cover the time step, so the user can send again.
        assertFalse("the time step is covered", app.current<SelectTimeFragment2>(flow).errorView.isShown)
        // Frees the hour again, so the second send succeeds.
        other.add("appointments", JsonArray())
        app.clickWhenEnabled(flow, R.id.reviewInformationButton)
        app.waitFor(flow, "the success screen") { nav.currentDestination?.id == R.id.fragment_appointment_success }
        val moved = app.appointments("1023456781").single { it.get("id").asString == "AP-1003" }
        // Date and slot together must differ from the old ones; a move to another day at the same
        // hour also counts.
        assertNotEquals(old.get("date").asString + old.get("slot").asString, moved.get("date").asString + moved.get("slot").asString)
        assertEquals(old.get("branchId"), moved.get("branchId"))
        // The request log must show a PATCH that edits only the time, answered with 201.
        assertTrue(state.requests.any { it.startsWith("PATCH /evdara/individual/eservices/api/v3/User/1023456781/Sectors/MUROOR/Appointments/AP-1003?appointmentEditType=TIME -> 201") })
    }

    @Test
    fun prisonVisitIsBookedViewedAndCancelled() {
        app.installPdfViewer()
        val main = app.signIn("uitester")
        val before = app.appointments("1023456781").size
        app.openList(main, before)
        main.findViewById<View>(R.id.bookNewAppointmentButton).tap()
        app.clickText(main, main.getString(R.string.prison_visit))
        val flow = app.follow(main, PrisonAppointmentActivity::class.java)
        val nav = app.navController(flow)
        // The prison flow starts by choosing a prisoner, not a service and branch.
        app.waitFor(flow, "the prisoners") { nav.currentDestination?.id == R.id.fragment_select_prisoner }
        app.clickText(flow, "Saad Abdullah Fahad Alqahtani")
        app.clickWhenEnabled(flow, R.id.selectDateAndTimeButton)
        app.waitFor(flow, "the time step") { nav.currentDestination?.id == R.id.fragment_select_time }
        app.pickFirstFreeSlot(flow)
        app.clickWhenEnabled(flow, R.id.reviewInformationButton)
        app.waitFor(flow, "the review") { nav.currentDestination?.id == R.id.fragment_review_prison_appointment }
        app.waitFor(flow, "the prisoner's name") { app.shows(flow, "Saad Abdullah Fahad Alqahtani") }
        Screens.capture(flow, "prison-visit-review")
        app.clickWhenEnabled(flow, R.id.reviewInformationButton)
        app.waitFor(flow, "the success screen") { nav.currentDestination?.id == R.id.fragment_prison_appointment_success }
        app.waitFor(flow, "the prisoner's name") { app.shows(flow, "Saad Abdullah Fahad Alqahtani") }
        val visit = app.appointments("1023456781").single { it.get("sector").asString == "PRISON_VISIT" }
        // The stored visit carries the prisoner's id.
        assertEquals("PR-4471", visit.get("prisonerId").asString)

        // Back on the list, the visit is shown and can be cancelled.
        app.current<AppointmentsFragment>(main).viewModel.load()
        // After reloading, the list must show the new visit as one more row.
        app.waitForList(main, before + 1)
        app.openItem(main, app.title(main, Sector.PRISON_VISIT))
        val mainNav = app.navController(main)
        app.waitFor(main, "the visit") { mainNav.currentDestination?.id == R.id.fragment_view_prison_appointment }
        app.clickText(main, main.getString(R.string.print_appointment))
        app.waitForPdfViewer(main)
        app.clickText(main, main.getString(R.string.manage_appointment))
        app.clickText(main, main.getString(R.string.cancel_appointment))
        app.clickText(main, main.getString(R.string.yes))
        app.waitFor(main, "the cancelled screen") { mainNav.currentDestination?.id == R.id.fragment_prison_appointment_cancelled }
        // Cancelling brings the account back to the number it held before booking.
        assertEquals("the visit cancelled", before, app.appointments("1023456781").size)
    }

    @Test
    fun aPrisonVisitIsAddedToThePrimaryOfTwoCalendars() {
        // Beside the primary calendar the device holds another that the user may write to (an account's own).
        val calendar = Robolectric.setupContentProvider(Calendars::class.java, CalendarContract.AUTHORITY)
        // Adds a second calendar, id 2, not primary, with owner access, beside the primary one
        // that onCreate seeds.
        calendar.insert(CalendarContract.Calendars.CONTENT_URI, ContentValues().apply {
            put(CalendarContract.Calendars._ID, 2); put(CalendarContract.Calendars.IS_PRIMARY, 0)
            put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER)
        })
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        // The visit is added straight to the account's server data before sign-in, so the list
        // already holds it.
        state.accountBySignInName("uitester").json.getAsJsonArray("appointments").add(JsonObject().apply {
            addProperty("id", "PV-1005"); addProperty("sector", "PRISON_VISIT"); addProperty("referenceNumber", "540100075")
            addProperty("prisonerId", "PR-4471"); addProperty("branchId", "PRISON:PR-4471"); addProperty("date", "today+10"); addProperty("slot", "1000")
        })
        val main = app.signIn("uitester")
        app.openList(main, app.appointments("1023456781").size)
        app.openItem(main, app.title(main, Sector.PRISON_VISIT))
        app.waitFor(main, "the visit") { app.navController(main).currentDestination?.id == R.id.fragment_view_prison_appointment }
        app.clickText(main, main.getString(R.string.more))
        app.clickText(main, main.getString(R.string.add_to_calendar))
        app.waitFor(main, "the calendar dialog") {
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { Screens.visibleTexts(it.window!!.decorView) }
                ?.contains(main.getString(R.string.appointment_added_to_calendar)) == true
        }
        // Reads the calendar id of every event; cursor rows are collected until moveToNext returns
        // false.
        val calendars = calendar.query(CalendarContract.Events.CONTENT_URI, arrayOf(CalendarContract.Events.CALENDAR_ID), null, null, null)
            .use { c -> generateSequence { if (c.moveToNext()) c.getLong(0) else null }.toList() }
        // The single event must be in calendar 1, the primary one, not in the second calendar.
        assertEquals(listOf(1L), calendars)
    }
}

/**
 * The tappable day columns of a week page; index i of each of these three lists belongs to the
 * same day.
 */
private val DAY_COLUMNS = listOf(R.id.first, R.id.second, R.id.third, R.id.fourth, R.id.fifth, R.id.sixth, R.id.seventh)
/**
 * A day text is enabled only when its day offers slots, and selected when its day is chosen.
 */
private val DAY_TEXTS = listOf(R.id.day1TextView, R.id.day2TextView, R.id.day3TextView, R.id.day4TextView,
    R.id.day5TextView, R.id.day6TextView, R.id.day7TextView)
/**
 * Used only with DAY_TEXTS to check that the chosen day's colour differs from every other day's.
 */
private val DATE_TEXTS = listOf(R.id.date1TextView, R.id.date2TextView, R.id.date3TextView, R.id.date4TextView,
    R.id.date5TextView, R.id.date6TextView, R.id.date7TextView)

// Steps through the appointment screens, shared by the appointment tests of this area.

internal fun Driver.openList(main: MainActivity, size: Int): RecyclerView {
    // Opens the list by invoking the profile action directly, the same action as the profile's
    // appointments entry.
    MyServicesViewModel.ProfileAction.MyAppointmentsAction.invoke(navController(main), main)
    // Returns only once the list shows exactly size rows.
    return waitForList(main, size)
}

/**
 * First waits for the list destination, then for the row count and the book button, so a list
 * still loading is not taken as done.
 */
internal fun Driver.waitForList(main: FragmentActivity, size: Int): RecyclerView {
    val nav = navController(main)
    waitFor(main, "the appointments list") { nav.currentDestination?.id == R.id.fragment_my_appointments }
    var list: RecyclerView? = null
    waitFor(main, "$size appointments") {
        // Looked up again on each poll, since the view may only exist after the fragment has built
        // it.
        list = main.findViewById(R.id.contentView)
        (list?.adapter?.itemCount ?: 0) == size && main.findViewById<View>(R.id.bookNewAppointmentButton).isShown
    }
    // Set by the last successful poll of the wait above, so it cannot be null here.
    return list!!
}

internal fun Driver.openItem(main: FragmentActivity, title: String) = clickText(main, title)

/**
 * Builds the title the list shows for a sector, to find its row by text.
 */
internal fun Driver.title(activity: FragmentActivity, sector: Sector) =
    activity.getString(R.string.sector_appointment, activity.getString(sector.titleRes))

/** As Driver.waitUntil; a timeout also tells what the screen shows and the last requests. */
internal fun Driver.waitFor(activity: FragmentActivity, what: String, done: () -> Boolean) {
    // Driver.waitUntil signals a timeout by throwing AssertionError; that error is caught and
    // rethrown with more detail.
    try {
        waitUntil(what, done)
    } catch (e: AssertionError) {
        // The latest dialog is included only while it is still showing.
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
        // The new message keeps the original one and adds the visible texts of the screen and of
        // any shown dialog.
        throw AssertionError("${e.message}; screen: ${Screens.visibleTexts(activity.window.decorView)}" +
            "; dialog: ${dialog?.let { Screens.visibleTexts(it) }}")
    }
}

/**
 * An account without an appointments key gives an empty list; an unknown user id throws on the !!
 * instead.
 */
internal fun Driver.appointments(userId: String): List<JsonObject> =
    state.accounts[userId]!!.json.getAsJsonArray("appointments")?.map { it.asJsonObject } ?: emptyList()

/**
 * The services step: one service (the step saved as [picture], its rows checked by [assertBoxBesideName]); the branch
 * step: region, city and branch through the pickers.
 */
internal fun Driver.chooseServiceAndBranch(flow: FragmentActivity, service: String, region: String, city: String, branch: String,
                                   transactions: String? = null, picture: String? = null) {
    // Must start on the services step; the wait fails otherwise.
    val nav = navController(flow)
    waitFor(flow, "the services step") { nav.currentDestination?.id == R.id.fragment_select_service }
    clickText(flow, service)
    // With a picture name, the step is captured and each visible service row is checked for its
    // box's place.
    picture?.let { Screens.capture(flow, it); choiceRows(flow.window.decorView, R.id.recyclerView).forEach(::assertBoxBesideName) }
    // The transactions field is only filled when a value is given.
    transactions?.let { flow.findViewById<EditText>(R.id.transactionsEditText).setText(it) }
    clickWhenEnabled(flow, R.id.selectBranchButton)
    waitFor(flow, "the branch step") { nav.currentDestination?.id == R.id.fragment_select_branch }
    // Region, city and branch are chosen in that order, each through the location picker and back.
    for ((field, name) in listOf(R.id.regionEditText to region, R.id.cityEditText to city, R.id.branchEditText to branch)) {
        // The step's loading view covers the fields while the region is added (a finger can't reach them then).
        waitFor(flow, "the field before $name") {
            flow.findViewById<View>(R.id.fullLoadingView)?.isShown != true &&
                flow.findViewById<View>(field)?.let { it.isShown && (it.parent.parent as View).isEnabled } == true
        }
        // Only an ACTION_UP at 0,0 is sent, with no down before it; the next wait requires that it
        // opens the picker.
        val up = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0)
        flow.findViewById<View>(field).dispatchTouchEvent(up)
        waitFor(flow, "the picker") { nav.currentDestination?.id == R.id.fragment_appointment_location_picker }
        clickText(flow, name)
        // The branch step must be back on show before the next field is handled.
        waitFor(flow, "back on the branch step") { nav.currentDestination?.id == R.id.fragment_select_branch }
    }
    // With the branch chosen, the same button moves on to the time step.
    clickWhenEnabled(flow, R.id.selectBranchButton)
    waitFor(flow, "the time step") { nav.currentDestination?.id == R.id.fragment_select_time }
}

/** The week page on show. */
internal fun Driver.timePage(flow: FragmentActivity): Fragment {
    // The time step is the nav host's current fragment; its week pages are its child fragments.
    val selectTime = current<SelectTimeFragment2>(flow)
    var page: Fragment? = null
    waitUntil("the week page") {
        // The page taken is the first child fragment that is resumed and has a view.
        page = selectTime.childFragmentManager.fragments.firstOrNull { it.isResumed && it.view != null }
        page != null
    }
    return page!!
}

/**
 * Taps the time step's [arrow] once the week on show has its slots, and waits until the week pager shows the week
 * DatesProvider steps to: the nearest later (next) or earlier (previous) week whose month label differs, else the last
 * week or the first. Returns that week.
 */
internal fun Driver.pageByArrow(flow: FragmentActivity, arrow: Int): Week {
    // The pager of week pages; its adapter holds the week list read below.
    val pager = flow.findViewById<ViewPager2>(R.id.weekViewPager)
    @Suppress("UNCHECKED_CAST")
    val weeks = WeekViewPagerAdapter::class.java.getDeclaredField("weeks").apply { isAccessible = true }.get(pager.adapter) as List<Week>
    val shown = timePage(flow).requireView()
    // Waits until the current week has at least one enabled day, so its schedules have arrived
    // before paging.
    waitFor(flow, "the week's slots") { DAY_TEXTS.any { shown.findViewById<View>(it).isEnabled } }
    val from = pager.currentItem
    val step = if (arrow == R.id.nextMonthImageView) 1 else -1
    // With months [Jan, Jan, Feb, Feb, Mar] and from = 1, next gives index 2; previous from 3
    // gives 1; with no other month ahead, next gives the last index.
    val to = generateSequence(from + step) { it + step }.takeWhile { it in weeks.indices }
        .firstOrNull { weeks[it].ofMonth() != weeks[from].ofMonth() } ?: if (step > 0) weeks.lastIndex else 0
    // The arrow must be shown before it is tapped.
    assertTrue("the arrow shows", flow.findViewById<View>(arrow).isShown)
    flow.findViewById<View>(arrow).tap()
    // The pager must be on the target page, no longer scrolling, and the month text must match the
    // target week's month.
    waitFor(flow, "week ${to + 1} of ${weeks[to].ofMonth()}") {
        pager.currentItem == to && pager.scrollState == ViewPager2.SCROLL_STATE_IDLE &&
            flow.findViewById<TextView>(R.id.monthTextView).text.toString() == weeks[to].ofMonth()
    }
    val page = timePage(flow).requireView()
    // The page's first date text must show the indexInMonth of the target week's first day, so the
    // page has its new days bound.
    waitFor(flow, "week ${to + 1}'s days") { page.findViewById<TextView>(R.id.date1TextView).text.toString() == "${weeks[to][0].indexInMonth}" }
    return weeks[to]
}

/**
 * Converts the day's time to a date in the system default zone.
 */
internal val WeekDay.localDate: LocalDate get() = time.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()

/**
 * Taps the first day of the week on show, from column [from] on, that offers slots, then its first slot; returns its
 * hour text.
 */
internal fun Driver.pickFirstFreeSlot(flow: FragmentActivity, from: Int = 0): String {
    val page = timePage(flow)
    var column = -1
    waitFor(flow, "a day with free slots") {
        // The first enabled day text from column from on; from 7 or more leaves no column, and the
        // wait times out.
        column = (from until 7).firstOrNull { page.requireView().findViewById<View>(DAY_TEXTS[it]).isEnabled } ?: -1
        column >= 0
    }
    // Taps the day's column, not its text, then lets the main looper run.
    page.requireView().findViewById<View>(DAY_COLUMNS[column]).tap()
    idle()
    var slot: RecyclerView.ViewHolder? = null
    waitFor(flow, "the day's slots") {
        // The first slot row exists only once the day's slots are bound and laid out.
        slot = page.requireView().findViewById<RecyclerView>(R.id.slotsRecyclerView).findViewHolderForAdapterPosition(0)
        slot != null
    }
    // The first visible text of the slot row is taken as its hour, read before the tap.
    val chosen = Screens.visibleTexts(slot!!.itemView).first()
    slot!!.itemView.tap()
    idle()
    // The review button is enabled only once the slot is accepted.
    waitFor(flow, "the slot accepted") { flow.findViewById<View>(R.id.reviewInformationButton).isEnabled }
    // The chosen day's texts (still) take a colour that no other day shows.
    val colours = (DAY_TEXTS + DATE_TEXTS).map { page.requireView().findViewById<TextView>(it).currentTextColor }.chunked(7)
    assertTrue("$colours", colours.all { c -> c.filterIndexed { i, _ -> i != column }.none { it == c[column] } })
    return chosen
}

/** The rows on show of the list of choices [list] (a step's services, a day's slots). */
internal fun choiceRows(root: View, list: Int): List<View> {
    // Only the children laid out now are taken, not every item of the adapter.
    val rows = root.findViewById<RecyclerView>(list).let { l -> (0 until l.childCount).map { l.getChildAt(it) } }
    // Needs at least two rows, so a side check compares several rows.
    assertTrue("two or more choices", rows.size >= 2)
    return rows
}

/** The check box or radio button of a choice [row] stands on its name's line, before the name (right of it in Arabic). */
internal fun assertBoxBesideName(row: View) {
    // Exactly one of the three possible box ids must be shown in the row; single fails on none or
    // more than one.
    val box = listOf(R.id.checkBox, R.id.radioButton, R.id.itemRadioButton).mapNotNull { row.findViewById<View>(it) }.single { it.isShown }
    val name = row.findViewById<TextView>(R.id.nameTextView)
    // Both positions are window coordinates, as [x, y].
    val (b, n) = listOf(box, name).map { v -> IntArray(2).also { v.getLocationInWindow(it) } }
    val rtl = row.layoutDirection == View.LAYOUT_DIRECTION_RTL
    // The vertical middle of the name must fall within the box's height.
    assertTrue("the name's middle on the box's line", n[1] + name.height / 2 in b[1]..b[1] + box.height)
    // Left to right the name starts at or after the box's right edge; right to left the name ends
    // at or before the box's left edge.
    assertTrue("the name after the box", if (rtl) n[0] + name.width <= b[0] else n[0] >= b[0] + box.width)
    // The first line's text must start on the box's side, within 1 pixel: its left offset, or
    // right to left its gap to the view's right edge.
    assertEquals("${name.text} from the box's side", 0f, name.layout.run { if (rtl) width - getLineRight(0) else getLineLeft(0) }, 1f)
}

internal fun Driver.hour(slot: String): String {
    // Only the first two digits are read; minutes are dropped, so 0930 shows as 9 AM.
    val h = slot.substring(0, 2).toInt()
    // Twelve-hour form: 0000 gives 12 AM, 1200 gives 12 PM, 1300 gives 1 PM.
    return "${if (h % 12 == 0) 12 else h % 12} ${if (h < 12) "AM" else "PM"}"
}

/** From the time step with a slot picked: the review, then its confirmation, to the [success] screen. */
internal fun Driver.reviewAndConfirm(flow: FragmentActivity, success: Int = R.id.fragment_appointment_success) {
    // The first press opens the review; the same button id then confirms on the review screen.
    clickWhenEnabled(flow, R.id.reviewInformationButton)
    val nav = navController(flow)
    waitFor(flow, "the review") { nav.currentDestination?.id == R.id.fragment_review_appointment }
    clickWhenEnabled(flow, R.id.reviewInformationButton)
    // success lets the prison flow pass its own success destination.
    waitFor(flow, "the success screen") { nav.currentDestination?.id == success }
}

internal fun Driver.clickWhenEnabled(activity: FragmentActivity, id: Int) {
    // The view must be both shown and enabled; a missing view keeps the wait going.
    waitFor(activity, "an enabled button") { activity.findViewById<View>(id)?.let { it.isShown && it.isEnabled } == true }
    activity.findViewById<View>(id).tap()
    // Lets the main looper run so the tap's effects are applied before returning.
    idle()
}

/**
 * The cast is unchecked, so a wrong type fails with ClassCastException only where the result is
 * used as F.
 */
@Suppress("UNCHECKED_CAST")
internal fun <F : Fragment> Driver.current(activity: FragmentActivity): F =
    activity.supportFragmentManager.findFragmentById(R.id.navigationHost)!!
        .childFragmentManager.primaryNavigationFragment as F

/** Clicks the shown view with this text (in a dialog on top, or the activity), or its clickable parent. */
internal fun Driver.clickText(activity: FragmentActivity, text: String) {
    // Set by the last poll of the wait, which only ends when it is found.
    var target: View? = null
    waitFor(activity, "'$text'") {
        // The showing dialog is searched before the activity, so a dialog's text wins over the
        // same text behind it.
        val roots = listOfNotNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView,
            activity.window.decorView)
        // The first root that holds the text gives the match.
        target = roots.asSequence().mapNotNull { find(it, text) }.firstOrNull()
        // Rows below the fold are not laid out: scroll the lists on and look again.
        if (target == null) roots.forEach { scrollLists(it) }
        target != null
    }
    var v: View? = target
    // Climbs from the text to its nearest clickable ancestor; if there is none, the text view
    // itself is tapped.
    while (v != null && !v.isClickable) v = v.parent as? View
    (v ?: target!!).run { scrollIntoView(); tap() }
    idle()
}

/** Whether the screen shows this text, scrolling its lists on to find it. */
internal fun Driver.shows(activity: FragmentActivity, text: String): Boolean {
    // Looks once; if absent, scrolls every shown list by half its height, lets the looper run and
    // looks once more.
    val root = activity.window.decorView
    if (find(root, text) != null) return true
    scrollLists(root)
    idle()
    return find(root, text) != null
}

internal fun Driver.scrollLists(view: View) {
    // Hidden views and their subtrees are skipped.
    if (!view.isShown) return
    // Each call moves a list by half its height, so rows further down need repeated calls, as the
    // polls in clickText make.
    if (view is RecyclerView) view.scrollBy(0, view.height / 2)
    // Recurses into children, so lists nested in other groups are scrolled too.
    if (view is ViewGroup) (0 until view.childCount).forEach { scrollLists(view.getChildAt(it)) }
}

internal fun Driver.find(view: View, text: String): View? = when {
    // A hidden view and all its children never match.
    !view.isShown -> null
    // The text must match exactly, as a whole string.
    view is TextView && view.text?.toString() == text -> view
    // Depth first, in child order; the first match found is returned.
    view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { find(view.getChildAt(it), text) }.firstOrNull()
    else -> null
}

/** The device calendar as the calendar app provides it: one primary calendar; the events added to it. */
class Calendars : ContentProvider() {
    /**
     * Created in onCreate and used by every other method.
     */
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        // A database created with a null path lives in memory only and is gone when the provider
        // goes.
        db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE calendars (_id INTEGER PRIMARY KEY, isPrimary INTEGER, calendar_access_level INTEGER, sync_events INTEGER, visible INTEGER)")
        // The one calendar at start, id 1, marked primary.
        db.execSQL("INSERT INTO calendars VALUES (1, 1, 700, 1, 1)")
        // Events get increasing ids; deleted defaults to 0 for each inserted event.
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY AUTOINCREMENT, dtstart INTEGER, dtend INTEGER, title TEXT, calendar_id INTEGER, description TEXT, eventLocation TEXT, eventTimezone TEXT, deleted INTEGER DEFAULT 0)")
        return true
    }

    /**
     * Picks the table from the first path segment: a calendars URI reads calendars, any other URI
     * reads events.
     */
    private fun table(uri: Uri) = if (uri.pathSegments.first() == "calendars") "calendars" else "events"

    /**
     * Grouping and having are not supported; selection, arguments and order pass straight to
     * SQLite.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor =
        db.query(table(uri), projection, selection, args, null, null, order)

    /**
     * Returns the given URI with the new row's id appended.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri =
        ContentUris.withAppendedId(uri, db.insert(table(uri), null, values))

    /**
     * A URI with an id segment updates that one row by _id; a bare table URI uses the caller's
     * selection.
     */
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?): Int =
        if (uri.pathSegments.size > 1) db.update(table(uri), values, "_id = ?", arrayOf(uri.lastPathSegment))
        else db.update(table(uri), values, selection, args)

    /**
     * Deletes by the caller's selection only.
     */
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?): Int = db.delete(table(uri), selection, args)

    override fun getType(uri: Uri): String? = null

    /**
     * Returns each event's description in SQLite's row order.
     */
    fun descriptions(): List<String> = db.rawQuery("SELECT description FROM events", null).use { c ->
        generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
    }
}
