/*
 * Drives the passport update from sign-in to the server's record. Each test signs in, opens the
 * update from the dashboard card and fills the form through newPassport, then picks the dates, and
 * either sends through send or stops on the form. The server's data is read through the state and
 * maria getters, which look up the stored sponsoree record again on each access, so assertions see
 * what the requests changed. Lookup fields go through pickLookup, which opens the lookups screen
 * and hands its result back by hand, because Robolectric does not pass results between activities
 * on its own. Clicks wait until the view is shown and enabled before tapping.
 */
package com.zalvotor.android.individual.gov.service.passport

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import com.zalvotor.android.individual.MainActivity
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.service.passport.update.UpdatePassportActivity
import com.zalvotor.android.individual.lookup.LookupsActivity
import com.zalvotor.android.individual.testing.Driver
import com.zalvotor.android.individual.testing.Screens
import com.zalvotor.android.individual.testing.TestApp
import com.zalvotor.android.individual.testing.tap
import com.zenrenex.common.widget.TermsAndConditionsFooter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.LocalDate

/**
 * From the dashboard card of the passport of Maria, a sponsored worker: she has a new passport, whose number,
 * OCR line, dates and place of issue (through the lookups screen) are reviewed and sent. (The OCR help screen needs
 * a camera and is not part of this.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class, qualifiers = "w411dp-h2400dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PassportUpdateTest {

    private val app = Driver()
    private val state get() = TestApp.server.state()
    /**
     * Looks the sponsoree up by id in the signed-in account's sponsorees array on every read.
     * first throws NoSuchElementException if the server state has no such entry.
     */
    private val maria get() = state.accountBySignInName("uitester").json.getAsJsonArray("sponsorees")
        .map { it.asJsonObject }.first { it.get("id").asString == "2467890123" }
    /**
     * Deep copy taken when the test instance is built, before any step runs, so the refused-number
     * test can compare the stored passport with how it was before.
     */
    private val mariaPassport = maria.getAsJsonObject("passport").deepCopy()
    /**
     * Dates are picked relative to today, so the issue date stays in the past and the expiry in
     * the future whenever the tests run.
     */
    private val today = LocalDate.now()
    private lateinit var main: MainActivity

    @After
    fun close() = app.close()

    /**
     * True only when the flow's navigation sits on destination. It is also false when there is no
     * current destination.
     */
    private fun at(flow: Activity, destination: Int) = app.navController(flow).currentDestination?.id == destination

    private fun texts(activity: Activity) = Screens.visibleTexts(activity.window.decorView)

    private fun click(flow: Activity, id: Int) {
        val v = flow.findViewById<View>(id)
        // Waits for the view to be both shown and enabled and names it by its resource entry name
        // in the wait's message. Then it taps and lets the main looper run.
        app.waitUntil("an enabled ${flow.resources.getResourceEntryName(id)}") { v.isShown && v.isEnabled }
        v.tap()
        app.idle()
    }

    private fun touch(view: View) {
        val now = SystemClock.uptimeMillis()
        // Sends a bare press and release at the view's top-left corner straight to the view, with
        // no click call, so the view gets the touch events a finger would give. The lookup fields
        // are opened this way.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0f, 0f, 0))
        app.idle()
    }

    private fun clickText(activity: Activity, text: String) {
        var row: View? = null
        app.waitUntil(text) { row = find(activity.window.decorView, text); row != null }
        // Climbs from the matching text view to its first clickable ancestor, because a row's text
        // is often not the part that takes clicks.
        while (!row!!.isClickable) row = row!!.parent as View
        row!!.tap()
        app.idle()
    }

    /**
     * Depth-first search in child order that skips hidden subtrees. It returns the first shown
     * TextView whose text equals text exactly, or null when none matches.
     */
    private fun find(view: View, text: String): View? = when {
        !view.isShown -> null
        view is TextView && view.text?.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { find(view.getChildAt(it), text) }.firstOrNull()
        else -> null
    }

    /** Touches a lookup field, picks [name] on the lookups screen and hands its result back. */
    private fun pickLookup(flow: Activity, field: Int, name: String) {
        touch(flow.findViewById(field))
        val lookups = app.follow(flow, LookupsActivity::class.java)
        clickText(lookups, name)
        app.waitUntil("the pick") { lookups.isFinishing }
        // The lookups screen's result code and data go back to the flow as if Android had
        // delivered them.
        shadowOf(flow).receiveResult(lookups.intent, shadowOf(lookups).resultCode, shadowOf(lookups).resultIntent)
        // The chosen name appearing in the field shows that the flow handled the result.
        app.waitUntil(name) { flow.findViewById<EditText>(field).text.toString() == name }
    }

    /** Dashboard card of Maria's passport → passport update → a new passport → its details, all but the dates. */
    private fun newPassport(number: String): Activity {
        main = app.signIn("uitester")
        app.dashboardCard(main, "The passport of Maria expires on").findViewById<View>(R.id.actionButton).tap()
        val flow = app.follow(main, UpdatePassportActivity::class.java)
        app.waitUntil("the passport details") { at(flow, R.id.fragment_update_passport_add_details) }
        // Nothing to review before a type is chosen.
        app.waitUntil("the update types") { flow.findViewById<View>(R.id.renewPassportRadioButton)?.isShown == true }
        assertFalse(flow.findViewById<View>(R.id.reviewPassportInformationButton).isShown)
        click(flow, R.id.renewPassportRadioButton)
        flow.findViewById<EditText>(R.id.newPassportNumberEditText).setText(number)
        flow.findViewById<EditText>(R.id.ocrEditText).setText("P5566778<3")
        pickLookup(flow, R.id.issuingCountryEditText, "Philippines")
        pickLookup(flow, R.id.issuingCityEditText, "Manila")
        Screens.capture(flow, "passport-update-details")
        // The country field's label is the issue-country string, still present after the field is
        // filled.
        assertEquals(flow.getString(R.string.issue_country), flow.findViewById<TextInputLayout>(R.id.issuingCountryTextInputLayout).hint?.toString())
        return flow
    }

    /** From the details: review, accept the terms and send. */
    private fun send(flow: Activity) {
        click(flow, R.id.reviewPassportInformationButton)
        app.waitUntil("the review") { at(flow, R.id.fragment_review_passport) }
        val footer = flow.findViewById<TermsAndConditionsFooter>(R.id.termsAndConditionsFooter)
        app.waitUntil("the terms") { footer?.isShown == true }
        // Ticks the terms box directly instead of tapping it. click then waits for the
        // confirmation button to become enabled.
        footer.setCheckBoxState(true)
        click(flow, R.id.confirmationButton)
    }

    @Test
    fun newPassportIsRecordedAndShownWithItsNumber() {
        val flow = newPassport("P5566778")
        // Issue date three days ago and expiry four days short of ten years ahead, which is a
        // valid pair.
        app.pickDate(flow, R.id.issueDateEditText, today.minusDays(3))
        app.pickDate(flow, R.id.expiryDateEditText, today.plusYears(10).minusDays(4))
        send(flow)
        app.waitUntil("the updated passport") { at(flow, R.id.fragment_passport_updated) }
        app.waitUntil("the new number and city") { texts(flow).containsAll(listOf("P5566778", "Manila")) }
        val passport = maria.getAsJsonObject("passport")
        assertEquals("P5566778", passport.get("number").asString)
        // LocalDate.toString gives the ISO yyyy-MM-dd form, which is compared with the stored
        // string.
        assertEquals(today.minusDays(3).toString(), passport.get("issueDate").asString)
        assertEquals(today.plusYears(10).minusDays(4).toString(), passport.get("expiryDate").asString)
        assertEquals("Manila", passport.getAsJsonObject("issuanceCity").get("en").asString)
        // The server logs each request as method, path, an arrow and the status. A 201 on the
        // PATCH to the sponsoree's passports shows the update was accepted.
        assertTrue(state.requests.toList().any { it.startsWith("PATCH ") && it.endsWith("/SponsoredPersons/2467890123/Passports -> 201") })
        // Read again: her profile (sponsorees tab) shows the new passport.
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).findViewById<View>(R.id.fragment_sponsorees).tap()
        // Matches the full name exactly as the sponsorees list shows it.
        clickText(main, "Maria Santos Reyes Cruz")
        app.waitUntil("her profile") { at(main, R.id.fragment_sponsoree_profile) }
        app.waitUntil("the new passport on her profile") { Screens.capture(main, "passport-updated-profile").containsAll(listOf("P5566778", "Manila")) }
    }

    @Test
    fun anExpiryNotAfterTheIssueDateIsRefusedOnTheForm() {
        val flow = newPassport("P5566778")
        // Issue date and expiry date fall on the same day, so the expiry is not strictly after the
        // issue date and must be refused.
        app.pickDate(flow, R.id.issueDateEditText, today)
        app.pickDate(flow, R.id.expiryDateEditText, today)
        val expiry = flow.findViewById<TextInputLayout>(R.id.expiryDateTextInputLayout)
        app.waitUntil("the expiry date error") { expiry.error?.toString() == flow.getString(R.string.passport_expiry_date_validation) }
        assertFalse(flow.findViewById<View>(R.id.reviewPassportInformationButton).isEnabled)
        // Uses contains rather than endsWith, so a PATCH with any status would fail the check.
        assertFalse(state.requests.toList().any { it.startsWith("PATCH ") && it.contains("/SponsoredPersons/2467890123/Passports") })
    }

    @Test
    fun aNumberOfAnotherPersonsPassportIsRefusedByTheServer() {
        // Ravi's passport number.
        val flow = newPassport("N4455667")
        app.pickDate(flow, R.id.issueDateEditText, today.minusDays(3))
        app.pickDate(flow, R.id.expiryDateEditText, today.plusYears(5))
        send(flow)
        // The server's refusal text is shown on the flow's screen.
        app.waitUntil("the refusal") { texts(flow).contains("This passport number is registered to another person.") }
        // The stored passport still equals the copy taken before the test.
        assertEquals(mariaPassport, maria.getAsJsonObject("passport"))
    }
}
