/*
 * Robolectric UI tests of issuing, refusing and cancelling a dependent's travel permit against
 * TestApp's fake server. Each test first sets the dependent's travelPermit in the server's account
 * JSON. It then drives the flow through openFamilyTab, openIssueFlow or openService, fillDetails
 * and confirm. Finally it checks the stored permit and the logged requests. Along the way,
 * fillDetails and confirm also check headings, alignment, field labels and readability. The arabic
 * flag makes say pick the Arabic texts the screens are expected to show.
 */
package com.zalvotor.android.individual.family

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import com.zalvotor.android.individual.MainActivity
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.service.travel_permits.issue.IssueTravelPermitActivity
import com.zalvotor.android.individual.gov.service.travel_permits.view.TravelPermitDetailsActivity
import com.zalvotor.android.individual.testing.Driver
import com.zalvotor.android.individual.testing.Screens
import com.zalvotor.android.individual.testing.TestApp
import com.zalvotor.android.individual.testing.assertReadable
import com.zalvotor.android.individual.testing.tap
import com.zenrenex.common.app.EvdaraApplication
import com.zenrenex.common.widget.TermsAndConditionsFooter
import com.zenrenex.data.AppPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate

/**
 * Issue a travel permit for a dependent (details, review, one-time code, success),
 * then view and cancel it; a wrong code is refused (in Arabic).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TravelPermitTest {

    private val app = Driver()
    private val state get() = TestApp.server.state()
    /**
     * National ids of two dependents of the uitester account.
     */
    private val wife = "1087654321"
    private val son = "1112233445"
    /** The app runs in Arabic, as the user chose it. */
    private var arabic = false

    /**
     * Picks the text matching the language the test has set through arabic.
     */
    private fun say(english: String, arabic: String) = if (this.arabic) arabic else english

    @After
    fun close() = app.close()

    @Test
    fun permitIssuedAfterTheRightCodeShowsOnTheMember() {
        // Removes any existing permit, so the service is offered and the later checks start from
        // no permit.
        dependent(wife).remove("travelPermit")
        val flow = openIssueFlow("Sara Mohammed Saad Alotaibi")
        fillDetails(flow, days = 30, hijri = true)
        confirm(flow)
        val nav = app.navController(flow)
        app.waitUntil("the one-time code") { nav.currentDestination?.id == R.id.fragment_issue_travel_permit_otp }
        assertNull("no permit before the code", dependent(wife).get("travelPermit"))
        // No button is tapped; entering the code alone is expected to move the flow on.
        flow.findViewById<EditText>(R.id.otpEditText).setText("1234")
        app.waitUntil("the permit issued") { nav.currentDestination?.id == R.id.fragment_travel_permit_issued }
        val permit = dependent(wife).getAsJsonObject("travelPermit")
        assertNotNull(permit)
        assertEquals("SINGLE", permit.get("type").asString)
        // fillDetails starts the permit tomorrow and ends it the given number of days later. With
        // days = 30, the start is today + 1 and the end is today + 31.
        assertEquals(LocalDate.now().plusDays(1).toString(), permit.get("startDate").asString)
        assertEquals(LocalDate.now().plusDays(31).toString(), permit.get("endDate").asString)
        app.waitUntil("the permit number") { shows(flow, permit.get("permitNumber").asString) }
    }

    @Test
    fun wrongCodeIsRefusedAndNoPermitIsIssued() {
        // A user who chose Arabic: the form, the review and the server's refusal read in Arabic.
        arabic = true
        // arabic is set first so that say expects Arabic texts. The test relies on this call
        // putting the app in Arabic before any screen opens.
        EvdaraApplication.kodein.direct.instance<AppPreferences>().changeLanguage()
        dependent(son).remove("travelPermit")
        val flow = openIssueFlow("فهد خالد عبدالله القحطاني")
        fillDetails(flow, days = 10)
        confirm(flow)
        val nav = app.navController(flow)
        app.waitUntil("the one-time code") { nav.currentDestination?.id == R.id.fragment_issue_travel_permit_otp }
        flow.findViewById<EditText>(R.id.otpEditText).setText("9999")
        // The server's refusal is shown in Arabic.
        assertEquals("رمز التحقق غير صحيح.", app.waitForErrorMessage())
        // After the refusal the flow stays on the code step.
        assertEquals(R.id.fragment_issue_travel_permit_otp, nav.currentDestination?.id)
        assertNull(dependent(son).get("travelPermit"))
    }

    @Test
    fun permitIsViewedAndCancelled() {
        // The dates are taken relative to today, so the permit is always current, starting in 5
        // days and ending in 60.
        val permit = JsonObject().apply {
            addProperty("permitNumber", "TP-5544")
            addProperty("referenceNumber", "R5544")
            addProperty("type", "MULTIPLE")
            add("typeDesc", JsonObject().apply { addProperty("en_US", "Multiple trips"); addProperty("ar_SA", "رحلات متعددة") })
            addProperty("referenceDocumentType", "NATIONAL_IDENTITY_CARD")
            addProperty("startDate", LocalDate.now().plusDays(5).toString())
            addProperty("endDate", LocalDate.now().plusDays(60).toString())
            addProperty("issueDate", LocalDate.now().toString())
        }
        // Attached before the tab opens, so the profile loads it.
        dependent(son).add("travelPermit", permit)
        val main = openFamilyTab()
        clickText(main, "Fahad Khalid Abdullah Alqahtani")
        app.waitUntil("the permit on the profile") { shows(main, "TP-5544") }
        openService(main, main.getString(R.string.cancel_travel_permit))
        val flow = app.follow(main, TravelPermitDetailsActivity::class.java)
        val cancel = flow.findViewById<View>(R.id.cancelPermitButton)
        app.waitUntil("the cancel button") { cancel?.isShown == true }
        app.waitUntil("the permit's details") { shows(flow, "TP-5544") && shows(flow, "Multiple trips") }
        cancel.tap()
        app.idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).tap()
        // The dialog's positive button confirms the cancellation.
        app.waitUntil("the permit cancelled") { app.navController(flow).currentDestination?.id == R.id.fragment_permit_cancelled }
        assertNull(dependent(son).get("travelPermit"))
        // Cancelling deletes the dependent's permit on the server, which answers 204.
        assertTrue(state.requests.any { it.startsWith("DELETE ") && it.endsWith("/Dependents/$son/TravelPermits -> 204") })
    }

    /**
     * Throws if uitester has no dependent with that id.
     */
    private fun dependent(id: String): JsonObject = state.accountBySignInName("uitester").json.getAsJsonArray("dependents")
        .map { it.asJsonObject }.first { it.get("id").asString == id }

    private fun openFamilyTab(): MainActivity {
        val main = app.signIn("uitester")
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).findViewById<View>(R.id.fragment_family).tap()
        // The expected member name depends on the language in use.
        app.waitUntil("the members") { shows(main, say("Sara Mohammed Saad Alotaibi", "سارة محمد سعد العتيبي")) }
        return main
    }

    /**
     * Opens the member's profile, picks the issue service from its popup and waits for the details
     * step of the started activity.
     */
    private fun openIssueFlow(member: String): IssueTravelPermitActivity {
        val main = openFamilyTab()
        clickText(main, member)
        app.waitUntil("the profile") { app.navController(main).currentDestination?.id == R.id.fragment_family_member_profile }
        openService(main, main.getString(R.string.issue_travel_permit))
        val flow = app.follow(main, IssueTravelPermitActivity::class.java)
        app.waitUntil("the permit details") { app.navController(flow).currentDestination?.id == R.id.addTravelPermitDetailsFragment }
        return flow
    }

    /** A single-trip permit on the national ID card, from tomorrow for the given days, picked in the Hijri calendar when [hijri]. */
    private fun fillDetails(flow: Activity, days: Long, hijri: Boolean = false) {
        // Both texts are picked by language before waiting for them.
        val (card, single) = say("National ID card", "بطاقة الهوية الوطنية") to say("Single trip", "رحلة واحدة")
        app.waitUntil("the document and trip types") { Screens.textView(flow.window.decorView, card) != null && Screens.textView(flow.window.decorView, single) != null }
        (Screens.textView(flow.window.decorView, card) as RadioButton).tap()
        // The cast fails unless the matching view is a RadioButton.
        val trip = Screens.textView(flow.window.decorView, single) as RadioButton
        trip.tap()
        // Each group of choices is headed as the review step names it.
        for ((group, heading) in listOf(R.id.permitTypeRadioGroup to R.string.permit_type, R.id.permitDocumentTypeRadioGroup to R.string.issue_against)) {
            val choices = flow.findViewById<View>(group)
            // The view just before the group in its parent must be a shown TextView holding the
            // heading. The loop below compares left edges in window coordinates; in Arabic it
            // compares right edges (left plus width). For example, a heading at x = 32 that is 300
            // wide gives 332, and every choice must give the same value.
            val above = (choices.parent as ViewGroup).run { getChildAt(indexOfChild(choices) - 1) }
            assertEquals(flow.getString(heading), (above as? TextView)?.takeIf { it.isShown }?.text?.toString())
            // Its choices start where its words do, at the lists' margin, not at the screen's edge.
            val edge = { v: View -> IntArray(2).also { v.getLocationInWindow(it) }[0] + if (arabic) v.width else 0 }
            (0 until (choices as ViewGroup).childCount).forEach { assertEquals(edge(above), edge(choices.getChildAt(it))) }
        }
        // The start is always tomorrow, and the end is the start plus the given days.
        val start = LocalDate.now().plusDays(1)
        if (hijri) {
            // The Hijri calendar must be chosen before the dates, so both dates are then picked
            // with the Hijri picker.
            app.chooseCalendar(flow, R.string.hijri_calendar, "travel-permit-calendars")
            app.pickHijriDate(flow, R.id.startDateEditText, start, "travel-permit-hijri-start")
            app.pickHijriDate(flow, R.id.endDateEditText, start.plusDays(days))
        } else {
            app.pickDate(flow, R.id.startDateEditText, start)
            app.pickDate(flow, R.id.endDateEditText, start.plusDays(days))
        }
        // Each field says what it takes.
        Screens.capture(flow, "travel-permit-details" + say("", "-ar"))
        // The label strings and the input layouts are paired in order: calendar, start date, end
        // date.
        Screens.assertLabels(flow, listOf(R.string.calendar, R.string.start_date, R.string.end_date),
            listOf(R.id.calendarTypeInputLayout, R.id.startDateTextInputLayout, R.id.endDateTextInputLayout))
        // The checked choice's mark stands out from the white.
        trip.assertReadable(trip.buttonDrawable!!.bounds, minimum = 3.0)
        val review = flow.findViewById<View>(R.id.reviewButton)
        // Review is enabled only once the details are complete.
        app.waitUntil("review enabled") { review.isEnabled }
        review.tap()
        app.waitUntil("the review") { app.navController(flow).currentDestination?.id == R.id.fragment_review_permit_details }
    }

    private fun confirm(flow: Activity) {
        val footer = flow.findViewById<TermsAndConditionsFooter>(R.id.termsAndConditionsFooter)
        // The footer may be null until the review step is built, hence the safe call.
        app.waitUntil("the terms footer") { footer?.isShown == true }
        Screens.capture(flow, "travel-permit-review" + say("", "-ar"))
        // The words of the terms' link read on the white, and so does the mark of the box once checked.
        val terms = footer.findViewById<TextView>(R.id.termsAndConditionsTextView)
        // Only the area of the link's words is checked, not the whole text view.
        terms.assertReadable(wordsArea(terms, flow.getString(R.string.terms_and_conditions)))
        // Fails unless the footer holds exactly one checkbox.
        val box = Screens.checkBoxes(footer).single()
        box.tap()
        // The box is checked before this check, so the checked mark is what gets measured.
        box.assertReadable(box.buttonDrawable!!.bounds, minimum = 3.0)
        // A cancelling step shows the destructive button instead of the confirming one.
        listOf(R.id.confirmationButton, R.id.destructiveButton).map { footer.findViewById<View>(it) }.first { it.isShown }.tap()
        app.idle()
    }

    private fun openService(main: MainActivity, name: String) {
        val fab = main.findViewById<View>(R.id.floatingActionButton)
        var service: TextView? = null
        // The button shows before the member's services come; the sheet opens once they have.
        app.waitUntil("$name in the services sheet") {
            if (fab.isShown) fab.tap()
            app.idle()
            service = shadowOf(main.application).latestPopupWindow?.takeIf { it.isShowing }?.let { Screens.textView(it.contentView, name) }
            service != null
        }
        Screens.clickable(service!!).tap()
        app.idle()
    }

    /** Where [words] stand in [view]'s text (on their first line), in the view's own coordinates. */
    private fun wordsArea(view: TextView, words: String): Rect {
        // The end is cut at the visible end of the line holding the start, so only the first
        // line's part is measured. For example, 20 characters starting at offset 30 on a line
        // ending at 40 give an end of 40.
        val start = view.text.indexOf(words)
        val end = minOf(start + words.length, view.layout.getLineVisibleEnd(view.layout.getLineForOffset(start)))
        // The selection path that would highlight the range is turned into a bounding box in
        // layout coordinates.
        val bounds = RectF().also { Path().apply { view.layout.getSelectionPath(start, end, this) }.computeBounds(it, true) }
        // Offsetting by the total padding moves the box from layout coordinates into the view's
        // own coordinates.
        return Rect(bounds.left.toInt(), bounds.top.toInt(), bounds.right.toInt(), bounds.bottom.toInt())
            .apply { offset(view.totalPaddingLeft, view.totalPaddingTop) }
    }

    /**
     * Matches any visible text that contains the given text.
     */
    private fun shows(activity: Activity, text: String) = Screens.visibleTexts(activity.window.decorView).any { it.contains(text) }

    private fun clickText(activity: Activity, text: String) {
        val view = Screens.textView(activity.window.decorView, text)
        // Fails with the missing text named, rather than with a null error.
        assertTrue("no $text on screen", view != null)
        Screens.clickable(view!!).tap()
        app.idle()
    }
}
