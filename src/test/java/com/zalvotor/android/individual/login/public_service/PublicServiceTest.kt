/*
 * Drives the anonymous public-service path of LoginActivity under Robolectric against the
 * in-process server that TestApp holds. Each test opens the add-person form from the landing
 * screen through openAddPerson. It then fills the ID, calendar, birth date and captcha through
 * fill or fillAndSend. It checks the screen, the server's log of requests and the account JSON the
 * server keeps. The server state is read fresh on each access, and tests change it (captcha
 * settings, refresh-token lifetime), so freshStart and close set it back around each test. Helpers
 * find views by their shown text, scroll lists so rows not yet laid out appear, and set dates on
 * the current fragment's view model directly.
 */
package com.zalvotor.android.individual.login.public_service

import android.content.Intent
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.SplashActivity
import com.zalvotor.android.individual.gov.appointment.chooseServiceAndBranch
import com.zalvotor.android.individual.gov.appointment.choiceRows
import com.zalvotor.android.individual.gov.appointment.create.CreateAppointmentActivity
import com.zalvotor.android.individual.gov.appointment.hour
import com.zalvotor.android.individual.gov.appointment.pickFirstFreeSlot
import com.zalvotor.android.individual.gov.appointment.reviewAndConfirm
import com.zalvotor.android.individual.gov.appointment.timePage
import com.zalvotor.android.individual.gov.appointment.waitFor
import com.zalvotor.android.individual.login.LoginActivity
import com.zalvotor.android.individual.login.SessionStore
import com.zalvotor.android.individual.login.public_service.appointment.PublicServiceAppointmentsFragment
import com.zalvotor.android.individual.testing.Driver
import com.zalvotor.android.individual.testing.Screens
import com.zalvotor.android.individual.testing.TestApp
import com.zalvotor.android.individual.testing.assertReadable
import com.zalvotor.android.individual.testing.tap
import com.zenrenex.common.extensions.LogoutReason
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.LocalDate
import java.time.chrono.HijrahDate
import java.time.temporal.ChronoField

/**
 * From the landing screen's public services, a person without an account opens an anonymous
 * session with ID, date of birth and captcha, sees the appointments the server holds for them (a ticket opens as
 * a PDF), cancels one and books one; leaving the list ends the session; the refusals on that path.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PublicServiceTest {

    /**
     * A getter, so each use reads TestApp.server.state() at that moment instead of a value
     * captured when the test instance was built.
     */
    private val state get() = TestApp.server.state()
    /**
     * One driver per test instance; close() shuts it after each test.
     */
    private val app = Driver()

    @Before
    fun freshStart() {
        // A new process holds no session; the tests share one.
        SessionStore.clear()
        // Every test sends the captcha, so the server is made to require it and to accept "1111",
        // the value the passing tests type; the wrong-captcha test relies on "9999" being refused.
        state.captchaRequired = true
        state.captchaValue = "1111"
    }

    @After
    fun close() {
        // refusedTokenExchangeDoesNotOpenTheList sets the lifetime to 0; putting 1800 seconds back
        // here keeps that from reaching the next test through the shared server state.
        state.refreshTokenSeconds = 1800
        app.close()
    }

    @Test
    fun sessionOpensThePersonsAppointmentsAndLeavingTheListEndsIt() {
        // Installed before the flow starts, because the ticket step below ends in
        // waitForPdfViewer.
        app.installPdfViewer()
        val login = openAddPerson(R.id.viewCivilAffairsButton)
        // Each field says what it takes.
        Screens.capture(login, "add-person")
        // The two lists are parallel: each label resource is checked against the input layout at
        // the same index.
        Screens.assertLabels(login, listOf(R.string.person_id_hint, R.string.calendar, R.string.date_of_birth),
            listOf(R.id.authorizedPersonIdTextInputLayout, R.id.calendarTypeInputLayout, R.id.authorizedPersonBirthDateTextInputLayout))
        assertEquals(login.getString(R.string.captcha_hint), login.findViewById<EditText>(R.id.captchaEditText).hint?.toString())
        // Read from the server's account JSON before sending, so the expected list length is
        // whatever the fixture holds for this ID and sector, not a fixed count.
        val held = appointments("2245678901", "CIVIL_AFFAIRS")
        fillAndSend(login, "2245678901", 1975, 8, 16, "1111")
        // Returns only once the adapter's count equals the server's count exactly.
        val list = waitForList(login, held.size)
        // waitForList alone would also pass with 0 or 1 held appointments; this guards the fixture
        // so the details step has rows to use.
        assertTrue("two or more listed", list.adapter!!.itemCount >= 2)
        val texts = Screens.visibleTexts(login.window.decorView)
        assertTrue(texts.toString(), texts.any { it.contains("Civil") })
        // Log entries read "METHOD path -> status", so startsWith matches this ID and sector's
        // list fetch answered 200.
        assertTrue(state.requests.any { it.startsWith("GET /evdara/individual/eservices/api/v3/AnonymousUser/2245678901/Sectors/CIVIL_AFFAIRS/Appointments -> 200") })

        // An appointment's details and its ticket.
        app.waitUntil("the list laid out") { list.findViewHolderForAdapterPosition(0) != null }
        // Tapping the first row moves the login activity's own nav graph to the details
        // destination; no new activity starts.
        list.findViewHolderForAdapterPosition(0)!!.itemView.tap()
        val nav = app.navController(login)
        app.waitFor(login, "the appointment details") { nav.currentDestination?.id == R.id.fragment_view_appointment }
        // Only a prefix, because the appointment's own ID follows the slash; the details fetch is
        // matched by this prefix plus a "-> 200" suffix.
        val ticket = "GET /evdara/individual/eservices/api/v3/AnonymousUser/2245678901/Sectors/CIVIL_AFFAIRS/Appointments/"
        app.waitFor(login, "the details loaded") { state.requests.any { it.startsWith(ticket) && it.endsWith("-> 200") } }
        // Found by its shown text, scrolling lists if the button is not laid out yet (see
        // clickText).
        clickText(login, login.getString(R.string.print_appointment))
        app.waitForPdfViewer(login)

        // Back on the list, the toolbar's arrow ends the anonymous session and starts the app again.
        login.onBackPressed()
        // Back from the details must land on the list before the toolbar is used.
        app.waitFor(login, "back on the list") { nav.currentDestination?.id == R.id.fragment_public_service_appointments }
        val toolbar = login.findViewById<Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.single { it is ImageButton }.tap()
        // Checks the DELETE, that the server holds no session for this ID, and the restart at
        // SplashActivity.
        assertSessionEnded(login, "2245678901")
    }

    @Test
    fun wrongCaptchaOrUnknownPersonIsRefused() {
        val login = openAddPerson(R.id.viewCivilAffairsButton)
        // Any captcha other than the configured "1111" is refused: the server's message shows and
        // the form stays open.
        fillAndSend(login, "2245678901", 1975, 8, 16, "9999")
        assertEquals("The image code is not correct.", app.waitForErrorMessage())
        assertEquals(R.id.fragment_add_person, app.navController(login).currentDestination?.id)

        // A fresh landing through another sector's button; the birth day is one off (17, not 16),
        // so the server refuses the ID and date pair.
        val again = openAddPerson(R.id.viewPassportsButton)
        fillAndSend(again, "2245678901", 1975, 8, 17, "1111")
        assertEquals("The ID number or the date of birth is not correct.", app.waitForErrorMessage())
        assertEquals(R.id.fragment_add_person, app.navController(again).currentDestination?.id)
    }

    @Test
    fun refusedTokenExchangeDoesNotOpenTheList() {
        val login = openAddPerson(R.id.viewCivilAffairsButton)
        val nav = app.navController(login)
        // The anonymous refresh token expires as it is issued, so its exchange for tokens is refused (401).
        state.refreshTokenSeconds = 0
        fillAndSend(login, "2245678901", 1975, 8, 16, "1111")
        // Robolectric's nextStartedActivity removes the intent it returns, so the first non-null
        // one is kept in next and later null reads do not overwrite it.
        var next: Intent? = null
        app.waitUntil("the answer to the exchange") {
            next = next ?: shadowOf(login).nextStartedActivity
            // The wait stops on either outcome, a restart intent or leaving the form; the asserts
            // below then tell which one happened.
            next != null || nav.currentDestination?.id != R.id.fragment_add_person
        }
        // The exchange is the GET on AnonymousUserSessions answered 401, separate from the POST
        // that creates the session.
        assertTrue(state.requests.any { it.startsWith("GET /evdara/common/account-management/api/v3/AnonymousUserSessions") && it.endsWith("-> 401") })
        assertEquals(R.id.fragment_add_person, nav.currentDestination?.id)
        // The 401 ends the session: the app starts again at sign-in, which tells why.
        assertEquals(LoginActivity::class.java.name, next!!.component?.className)
        // The reason travels as the enum's ordinal in the "logoutReason" extra; -1 is the default
        // when the extra is missing, which fails this check.
        assertEquals(LogoutReason.UNAUTHENTICATED_REQUEST.ordinal, next!!.getIntExtra("logoutReason", -1))
    }

    @Test
    fun emptyOrShortIdIsRefusedByTheApp() {
        val login = openAddPerson(R.id.viewCivilAffairsButton)
        // Counted before any input, so the last assertion proves that none of the invalid IDs
        // below reached the server.
        val sessionsBefore = state.requests.count { it.startsWith("POST /evdara/common/account-management/api/v3/AnonymousUserSessions") }
        fill(login, "", 1975, 8, 16, "1111")
        assertFalse("no id: send stays disabled", login.findViewById<View>(R.id.actionButton).isEnabled)
        // Eight digits also leave Continue disabled.
        fill(login, "22456789", 1975, 8, 16, "1111")
        assertFalse("short id: send stays disabled", login.findViewById<View>(R.id.actionButton).isEnabled)
        // Nine digits: the field tells why Continue is refused, and it and the field's label read on the form's green.
        val idField = login.findViewById<TextInputLayout>(R.id.authorizedPersonIdTextInputLayout)
        // Nine digits enable the button, so the refusal comes from tapping it and shows as the
        // field's error text.
        login.findViewById<EditText>(R.id.authorizedPersonIdEditText).setText("224567890")
        login.findViewById<View>(R.id.actionButton).tap()
        Screens.capture(login, "add-person-nine-digits")
        Screens.textView(idField, "The ID number must have 10 digits.")!!.assertReadable()
        // The label's area is the strip from the layout's top down to the top of the edit text's
        // parent, so readability is checked on the floating label alone.
        val label = Rect(0, 0, idField.width, (login.findViewById<View>(R.id.authorizedPersonIdEditText).parent as View).top)
        idField.assertReadable(label)
        // Ten digits: the error goes and the label still reads.
        login.findViewById<EditText>(R.id.authorizedPersonIdEditText).setText("2245678901")
        // Lets the text change be handled before the error is read.
        app.idle()
        assertEquals(null, idField.error)
        idField.assertReadable(label)
        // Equal to the count taken at the start: no session POST was sent for the empty, short or
        // nine-digit ID.
        assertEquals(sessionsBefore, state.requests.count { it.startsWith("POST /evdara/common/account-management/api/v3/AnonymousUserSessions") })
    }

    @Test
    fun cancelRemovesTheAppointmentFromTheList() {
        val login = openAddPerson(R.id.viewCivilAffairsButton)
        val before = appointments("2245678901", "CIVIL_AFFAIRS").size
        // hijri = true makes fill convert the same Gregorian birth date into the Hijri calendar,
        // so the same person is found through the other calendar.
        fillAndSend(login, "2245678901", 1975, 8, 16, "1111", hijri = true)
        val list = waitForList(login, before)
        app.waitUntil("the list laid out") { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.tap()
        val nav = app.navController(login)
        app.waitFor(login, "the appointment details") { nav.currentDestination?.id == R.id.fragment_view_appointment }
        // Manage, then Cancel, then Yes in the confirmation; clickText also searches the latest
        // dialog that is showing, so the dialog's Yes is found.
        clickText(login, login.getString(R.string.manage_appointment))
        clickText(login, login.getString(R.string.cancel_appointment))
        clickText(login, login.getString(R.string.yes))
        app.waitFor(login, "back to the list") { nav.currentDestination?.id == R.id.fragment_public_service_appointments }
        // The server's copy lost exactly one appointment of this sector.
        assertEquals(before - 1, appointments("2245678901", "CIVIL_AFFAIRS").size)
        // And the list on screen shrinks to match.
        waitForList(login, before - 1)
    }

    @Test
    fun bookingAnonymouslyListsTheNewAppointmentAndBackEndsTheSession() {
        // A resident without the service among his own: the anonymous path asks no account.
        val login = openAddPerson(R.id.viewCivilAffairsButton)
        // A second fixture person, so the count before booking is read for that ID.
        val before = appointments("2134567890", "CIVIL_AFFAIRS").size
        fillAndSend(login, "2134567890", 1982, 12, 3, "1111")
        waitForList(login, before)
        // Waits for a click listener, not only the view, because a tap before the listener is set
        // would do nothing.
        app.waitUntil("the book button") { login.findViewById<View>(R.id.bookNewAppointmentButton).hasOnClickListeners() }
        login.findViewById<View>(R.id.bookNewAppointmentButton).tap()
        // The button starts CreateAppointmentActivity; follow hands back that activity for the
        // steps below.
        val flow = app.follow(login, CreateAppointmentActivity::class.java)
        // The services step's More information opens the sector's text for those not signed in.
        app.waitFor(flow, "the services") { "Renew a national ID card" in Screens.visibleTexts(flow.window.decorView) }
        // The services step's hint icon opens the information text that is waited for next.
        flow.findViewById<View>(R.id.hintImageView).tap()
        app.waitForInformation(flow, "Book a civil affairs appointment without signing in")
        // Closes the information so the service can be chosen.
        flow.onBackPressed()
        app.chooseServiceAndBranch(flow, "Renew a national ID card", "Makkah Region", "Jeddah", "Civil affairs office, Jeddah North")
        app.pickFirstFreeSlot(flow)
        // The day's six slots all show whole at once on the phone's screen; the last is picked.
        val hours = listOf("0800", "0900", "1000", "1100", "1200", "1300").map { app.hour(it) }
        // The slot rows are collected from the time page's slots list.
        val rows = choiceRows(app.timePage(flow).requireView(), R.id.slotsRecyclerView)
        assertEquals(hours, rows.map { Screens.visibleTexts(it).first() })
        // getGlobalVisibleRect returns false for a row entirely off screen, and a visible height
        // below the row's height means it is clipped; either fails the check.
        rows.forEach { row -> Rect().let { assertTrue("${Screens.visibleTexts(row)} shown whole ($it)", row.getGlobalVisibleRect(it) && it.height() == row.height) } }
        // The last row is the 1300 slot, checked below against the booked appointment.
        rows.last().tap()
        app.reviewAndConfirm(flow)

        val booked = appointments("2134567890", "CIVIL_AFFAIRS")
        assertEquals(before + 1, booked.size)
        // The booked branch ID must equal the fixture string exactly.
        assertEquals("CIVIL_AFFAIRS:CT-03:1", booked.last().get("branchId").asString)
        assertEquals(hours.last(), app.hour(booked.last().get("slot").asString))
        val anonymous = "/evdara/individual/eservices/api/v3/AnonymousUser/2134567890"
        // Both the verification (204) and the booking (201) go under the AnonymousUser path for
        // this ID, and no request may use the signed-in User path for it.
        assertTrue(state.requests.contains("POST $anonymous/ResourceVerifications -> 204"))
        assertTrue(state.requests.contains("POST $anonymous/Sectors/CIVIL_AFFAIRS/Appointments -> 201"))
        assertTrue(state.requests.none { it.contains("/api/v3/User/2134567890") })

        // The success screen's arrow closes the flow; the list shows the new appointment; Back ends the session.
        flow.onSupportNavigateUp()
        // The arrow on the success screen finishes the flow activity.
        assertTrue(flow.isFinishing)
        // The list fragment's view model is told to load again, so the new appointment is fetched
        // before the count is waited for.
        current<PublicServiceAppointmentsFragment>(login).viewModel.load()
        waitForList(login, before + 1)
        // Back on the list ends the anonymous session, checked next.
        login.onBackPressed()
        assertSessionEnded(login, "2134567890")
    }

    // Helpers.

    /** The anonymous session's tokens end on the server (DELETE v1 UserSessions) and the app starts again. */
    private fun assertSessionEnded(login: LoginActivity, userId: String) {
        // Waits for the v1 DELETE answered 204 in the log, then checks that the server's count of
        // active sessions for this user is zero.
        app.waitUntil("the session ended") { state.requests.contains("DELETE /evdara/common/account-management/api/v1/UserSessions -> 204") }
        assertEquals(0, state.activeSessions(userId))
        // Restarting means SplashActivity is the next activity started and the login activity is
        // finishing.
        assertEquals(SplashActivity::class.java.name, shadowOf(login).nextStartedActivity?.component?.className)
        assertTrue(login.isFinishing)
    }

    /**
     * Lands, taps Continue to the public-service choice, then taps the given sector button; each
     * navigation is asserted so a wrong screen fails here, not later.
     */
    private fun openAddPerson(button: Int): LoginActivity {
        val login = app.landing()
        login.findViewById<View>(R.id.continueButton).tap()
        app.idle()
        assertEquals(R.id.fragment_select_public_service, app.navController(login).currentDestination?.id)
        login.findViewById<View>(button).tap()
        app.idle()
        assertEquals(R.id.fragment_add_person, app.navController(login).currentDestination?.id)
        // findViewById may still return null while the form is being built, so the null-safe check
        // waits until the captcha image is shown.
        app.waitUntil("the captcha") { login.findViewById<View>(R.id.captchaImageView)?.isShown == true }
        return login
    }

    /** The ID, the calendar (picked from its sheet), the date of birth in it and the captcha. */
    private fun fill(login: LoginActivity, id: String, year: Int, month: Int, day: Int, captcha: String, hijri: Boolean = false) {
        // Taken before any input so the date setters below reach the add-person fragment that is
        // currently primary in the navigation host.
        val fragment = current<AddPersonFragment>(login)
        login.findViewById<EditText>(R.id.authorizedPersonIdEditText).setText(id)
        // A bare ACTION_UP at (0, 0) opens the calendar sheet; the calendar option is then tapped
        // by its text.
        login.findViewById<View>(R.id.calendarTypeEditText)
            .dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        clickText(login, login.getString(if (hijri) R.string.hijri_calendar else R.string.gregorian_calendar))
        // The date picker dialog hands the picked day to the view model.
        if (hijri) {
            // Converts the Gregorian date into a HijrahDate and hands over its year, month and
            // day; the month is again passed zero-based, as in the Gregorian branch.
            val date = HijrahDate.from(LocalDate.of(year, month, day))
            fragment.viewModel.setAuthorizedPersonHijriDateOfBirth(
                date.get(ChronoField.YEAR), date.get(ChronoField.MONTH_OF_YEAR) - 1, date.get(ChronoField.DAY_OF_MONTH))
        } else {
            // The setter takes a zero-based month, as a date picker reports it: August (8) goes in
            // as 7.
            fragment.viewModel.setAuthorizedPersonDateOfBirth(year, month - 1, day)
        }
        login.findViewById<EditText>(R.id.captchaEditText).setText(captcha)
        // Lets the form validate the new values, so Continue's enabled state is current when the
        // caller reads it.
        app.idle()
    }

    /**
     * Fills the form, asserts Continue is enabled, taps it and lets the reply be handled.
     */
    private fun fillAndSend(login: LoginActivity, id: String, year: Int, month: Int, day: Int, captcha: String, hijri: Boolean = false) {
        fill(login, id, year, month, day, captcha, hijri)
        val button = login.findViewById<View>(R.id.actionButton)
        assertTrue("send is enabled", button.isEnabled)
        button.tap()
        app.idle()
    }

    /**
     * Waits first for the list destination, then for the adapter count to equal size exactly; a
     * missing list or adapter counts as 0.
     */
    private fun waitForList(login: LoginActivity, size: Int): RecyclerView {
        val nav = app.navController(login)
        app.waitUntil("the appointments list") { nav.currentDestination?.id == R.id.fragment_public_service_appointments }
        var list: RecyclerView? = null
        try {
            app.waitUntil("$size appointments") {
                // Looked up again on each pass, since the view may not exist at the first check.
                list = login.findViewById(R.id.contentView)
                (list?.adapter?.itemCount ?: 0) == size
            }
        } catch (e: AssertionError) {
            // The failure message gains the shown texts and the last six logged requests, so it
            // shows where the flow stopped.
            throw AssertionError("${e.message}; screen: ${Screens.visibleTexts(login.window.decorView)}; requests: ${state.requests.takeLast(6)}")
        }
        return list!!
    }

    /**
     * Reads the person's appointments straight from the server's account JSON and keeps those of
     * one sector; a missing array gives an empty list, while an unknown userId throws at the !!.
     */
    private fun appointments(userId: String, sector: String): List<JsonObject> =
        state.accounts[userId]!!.json.getAsJsonArray("appointments")?.map { it.asJsonObject }
            ?.filter { it.get("sector").asString == sector } ?: emptyList()

    /**
     * Nothing checks that the primary navigation fragment is of the caller's type F; a wrong type
     * only fails where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <F : Fragment> current(activity: FragmentActivity): F =
        activity.supportFragmentManager.findFragmentById(R.id.navigationHost)!!
            .childFragmentManager.primaryNavigationFragment as F

    /** Clicks the shown view with this text (in the activity or a dialog on top), or its clickable parent. */
    private fun clickText(activity: FragmentActivity, text: String) {
        // Found inside the wait; kept outside it so the tap below can use it.
        var target: View? = null
        app.waitUntil("'$text'") {
            // The latest dialog is searched first, if it is still showing, then the activity's
            // window, so a dialog's button wins over the same text underneath.
            val roots = listOfNotNull(org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView,
                activity.window.decorView)
            target = roots.asSequence().mapNotNull { find(it, text) }.firstOrNull()
            // Rows below the fold are not laid out: scroll the lists on and look again.
            if (target == null) roots.forEach { scrollLists(it) }
            // Ends the wait once a view with this text has been found.
            target != null
        }
        // Climbs from the matched text to its first clickable ancestor, so text inside a row taps
        // the row; if no ancestor is clickable, the text view itself is tapped.
        var v: View? = target
        while (v != null && !v.isClickable) v = v.parent as? View
        (v ?: target!!).tap()
        app.idle()
    }

    /**
     * Scrolls each shown RecyclerView down by half its height and recurses into every group, so
     * each failed pass of clickText's wait reveals more rows.
     */
    private fun scrollLists(view: View) {
        if (!view.isShown) return
        if (view is RecyclerView) view.scrollBy(0, view.height / 2)
        if (view is ViewGroup) (0 until view.childCount).forEach { scrollLists(view.getChildAt(it)) }
    }

    /**
     * Depth-first over shown views only, returning the first TextView whose whole text equals
     * text; hidden subtrees are skipped.
     */
    private fun find(view: View, text: String): View? = when {
        !view.isShown -> null
        view is android.widget.TextView && view.text?.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { find(view.getChildAt(it), text) }.firstOrNull()
        else -> null
    }
}
