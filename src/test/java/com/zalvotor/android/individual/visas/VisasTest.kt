/*
 * Tests the visa services for a resident's dependents under Robolectric, driving the UI from the
 * member's profile in the Family tab. Each test first sets the visa entry on the record that
 * dependent returns, then walks a flow and checks both the nav destination and that record
 * afterwards. openProfile signs in and opens the member, openService taps the floating button
 * until its popup lists the wanted service, and openIssueFlow goes one sheet further to pick the
 * kind of visa and follows the activity it starts. review and confirm carry the details and review
 * steps, and the terms footer, that the flows share.
 */
package com.zalvotor.android.individual.visas

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.zalvotor.android.individual.MainActivity
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.service.visa.cancel.CancelPersonVisaActivity
import com.zalvotor.android.individual.gov.service.visa.exit_re_entry.ExitReEntryVisaActivity
import com.zalvotor.android.individual.gov.service.visa.extend.ExtendExitReEntryVisaActivity
import com.zalvotor.android.individual.gov.service.visa.final_exit.IssueFinalExitVisaActivity
import com.zalvotor.android.individual.testing.Driver
import com.zalvotor.android.individual.testing.Screens
import com.zalvotor.android.individual.testing.TestApp
import com.zalvotor.android.individual.testing.tap
import com.zenrenex.common.widget.TermsAndConditionsFooter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate

/**
 * For a resident's dependents, from the member's services sheet: issue an exit re-entry
 * visa, issue a final exit visa, extend an exit re-entry visa, cancel a visa; the duration rules.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VisasTest {

    /**
     * JUnit creates the class anew for each test, so each test gets its own Driver and closes it
     * in close().
     */
    private val app = Driver()
    /**
     * Read through a getter, so each use sees the server's state at that moment.
     */
    private val state get() = TestApp.server.state()
    /**
     * The dependents' ids in the resident account's dependents array; dependent() looks up a
     * record by them.
     */
    private val son = "2198700022"
    private val wife = "2198700011"

    @After
    fun close() = app.close()

    @Test
    fun exitReEntryVisaIsIssuedWithItsQuote() {
        // With any visa removed first, a visa found on the record afterwards can only be the one
        // this test issued.
        dependent(son).remove("visa")
        val flow = openIssueFlow("Youssef Ahmed Mahmoud Elsayed", R.string.issue_exit_re_entry_visa, ExitReEntryVisaActivity::class.java)
        app.waitUntil("the visa details") { app.navController(flow).currentDestination?.id == R.id.addVisaDetailsFragment }
        app.waitUntil("the step's title") { shows(flow, "Add details") }
        Screens.capture(flow, "visa-details")
        // A single visa chosen by number of days, here 30.
        chooseSingleFor(flow, "30")
        review(flow)
        // A single visa of 30 days costs the base fee.
        app.waitUntil("the fee") { shows(flow, "200") }
        confirm(flow, R.string.confirm_and_issue_visa, "review-exit-re-entry-visa")
        app.waitUntil("the visa issued") { app.navController(flow).currentDestination?.id == R.id.fragment_exit_reentry_visa_issued }
        // The record is read back after issue, and its class and duration must match what was
        // chosen.
        val visa = dependent(son).getAsJsonObject("visa")
        assertEquals("SINGLE_EXIT_RE_ENTRY_VISA", visa.get("class").asString)
        assertEquals(30, visa.get("duration").asInt)
        // The issued screen must show the number that the record holds for the visa.
        app.waitUntil("the visa number") { shows(flow, visa.get("number").asString) }
    }

    @Test
    fun finalExitVisaIsIssued() {
        // Removing the visa first means a visa found afterwards comes from this flow.
        dependent(wife).remove("visa")
        val flow = openIssueFlow("Mona Adel Hassan Farouk", R.string.issue_final_exit_visa, IssueFinalExitVisaActivity::class.java)
        // This flow is awaited straight at the review, with no details step, unlike the exit
        // re-entry flow.
        app.waitUntil("the review") { app.navController(flow).currentDestination?.id == R.id.reviewVisaFragment }
        confirm(flow, R.string.confirm_and_issue_visa, "review-final-exit-visa")
        app.waitUntil("the visa issued") { app.navController(flow).currentDestination?.id == R.id.fragment_final_exit_visa_issued }
        assertEquals("FINAL_EXIT_VISA", dependent(wife).getAsJsonObject("visa").get("class").asString)
    }

    @Test
    fun exitReEntryVisaIsExtended() {
        // The test starts from a 30-day visa and extends it by 20 days, so the record must read 30
        // + 20 = 50.
        dependent(son).add("visa", visa(30))
        val main = openProfile("Youssef Ahmed Mahmoud Elsayed")
        openService(main, main.getString(R.string.extend_visa))
        val flow = app.follow(main, ExtendExitReEntryVisaActivity::class.java)
        app.waitUntil("the extension details") { app.navController(flow).currentDestination?.id == R.id.fragment_exit_reentry_add_details }
        flow.findViewById<RadioButton>(R.id.durationRadioButton).tap()
        app.idle()
        // No idle follows the setText; review() waits until its button is enabled.
        flow.findViewById<EditText>(R.id.durationEditText).setText("20")
        review(flow)
        confirm(flow, R.string.confirm_and_extend_visa, "review-visa-extension")
        app.waitUntil("the visa extended") { app.navController(flow).currentDestination?.id == R.id.fragment_exit_reentry_visa_issued }
        assertEquals(50, dependent(son).getAsJsonObject("visa").get("duration").asInt)
    }

    @Test
    fun cancelledVisaIsGoneFromTheMember() {
        // A 45-day visa whose number the profile must show before the cancel service is opened.
        dependent(son).add("visa", visa(45))
        val main = openProfile("Youssef Ahmed Mahmoud Elsayed")
        app.waitUntil("the visa on the profile") { shows(main, "4000012345") }
        openService(main, main.getString(R.string.cancel_exit_re_entry_visa))
        val flow = app.follow(main, CancelPersonVisaActivity::class.java)
        // The cancel flow opens on its review with the visa number already shown; no details step
        // is awaited.
        app.waitUntil("the visa to cancel") { app.navController(flow).currentDestination?.id == R.id.reviewCancelVisaFragment && shows(flow, "4000012345") }
        confirm(flow, R.string.cancel_visa, "review-visa-cancellation")
        // The cancellation is confirmed once more in a dialog.
        app.waitUntil("the confirmation") { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).tap()
        // Using waitOn here means a timeout reports the screen and the last six recorded requests.
        waitOn(flow, "the visa cancelled") { app.navController(flow).currentDestination?.id == R.id.fragment_visa_cancelled }
        assertNull(dependent(son).get("visa"))
        // The recorded DELETE on the dependent's visas path must have answered 201.
        assertTrue(state.requests.any { it.startsWith("DELETE ") && it.endsWith("/Dependents/$son/Visas -> 201") })
    }

    @Test
    fun durationPastTheIqamaAllowanceAndAnEmptyReturnDateAreRefused() {
        dependent(son).remove("visa")
        val flow = openIssueFlow("Youssef Ahmed Mahmoud Elsayed", R.string.issue_exit_re_entry_visa, ExitReEntryVisaActivity::class.java)
        app.waitUntil("the visa details") { app.navController(flow).currentDestination?.id == R.id.addVisaDetailsFragment }
        val button = flow.findViewById<View>(R.id.reviewDetailsButton)
        // The iqama ends in a year: the code allows 90 days less than that.
        chooseSingleFor(flow, "300")
        // 300 days is past the allowance, so the button stays disabled.
        assertFalse(button.isEnabled)
        // 60 days lies within the allowance and enables review.
        flow.findViewById<EditText>(R.id.durationEditText).setText("60")
        app.idle()
        assertTrue(button.isEnabled)
        // Switching to return-before-date with no date picked disables review again.
        flow.findViewById<RadioButton>(R.id.returnBeforeDateRadioButton).tap()
        app.idle()
        assertFalse("no return date chosen", button.isEnabled)
        // Nothing was issued, so the member still has no visa.
        assertNull(dependent(son).get("visa"))
    }

    /**
     * Builds a single exit re-entry visa record with the given duration, issued today, with an
     * exit-before date two months on; LocalDate.toString writes ISO yyyy-MM-dd.
     */
    private fun visa(days: Int) = JsonObject().apply {
        addProperty("class", "SINGLE_EXIT_RE_ENTRY_VISA")
        addProperty("number", "4000012345")
        addProperty("duration", days)
        addProperty("issueDate", LocalDate.now().toString())
        addProperty("exitBeforeDate", LocalDate.now().plusMonths(2).toString())
    }

    /**
     * first throws NoSuchElementException if no dependent has this id.
     */
    private fun dependent(id: String): JsonObject = state.accountBySignInName("resident").json.getAsJsonArray("dependents")
        .map { it.asJsonObject }.first { it.get("id").asString == id }

    private fun chooseSingleFor(flow: Activity, days: String) {
        // Each tap is followed by idle so that the form reacts before the next field is set.
        flow.findViewById<RadioButton>(R.id.singleVisaRadioButton).tap()
        app.idle()
        flow.findViewById<RadioButton>(R.id.durationRadioButton).tap()
        app.idle()
        flow.findViewById<EditText>(R.id.durationEditText).setText(days)
        app.idle()
    }

    private fun review(flow: Activity) {
        val button = flow.findViewById<View>(R.id.reviewDetailsButton)
        // The button is enabled only once the details are valid, so it is waited for rather than
        // tapped at once.
        app.waitUntil("review enabled") { button.isEnabled }
        button.tap()
        app.waitUntil("the review") { app.navController(flow).currentDestination?.id == R.id.reviewVisaFragment }
    }

    /** Ticks the terms, saves the review's picture and presses its button, which says what it does: [word]. */
    private fun confirm(flow: Activity, word: Int, picture: String) {
        val footer = flow.findViewById<TermsAndConditionsFooter>(R.id.termsAndConditionsFooter)
        // The safe call copes with findViewById returning null before the footer is in the layout.
        app.waitUntil("the terms footer") { footer?.isShown == true }
        footer.setCheckBoxState(true)
        Screens.capture(flow, picture)
        // A cancelling step shows the destructive button instead of the confirming one.
        val button = listOf(R.id.confirmationButton, R.id.destructiveButton).map { footer.findViewById<TextView>(it) }.first { it.isShown }
        // The button's label must be the string for the action this test expects.
        assertEquals(flow.getString(word), button.text.toString())
        button.tap()
        app.idle()
    }

    private fun openProfile(member: String): MainActivity {
        val main = app.signIn("resident")
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).findViewById<View>(R.id.fragment_family).tap()
        app.waitUntil("the members") { shows(main, member) }
        Screens.clickable(Screens.textView(main.window.decorView, member)!!).tap()
        app.idle()
        // Tapping the member's name navigates within MainActivity to the member's profile
        // destination.
        app.waitUntil("the profile") { app.navController(main).currentDestination?.id == R.id.fragment_family_member_profile }
        return main
    }

    /** From the member's sheet: "Issue visa", then the kind of visa in the sheet it opens. */
    private fun <A : Activity> openIssueFlow(member: String, kind: Int, type: Class<A>): A {
        val main = openProfile(member)
        openService(main, main.getString(R.string.issue_visa))
        // choice is set inside the polling lambda so that the view found on the last poll can be
        // tapped afterwards.
        var choice: TextView? = null
        app.waitUntil("the kinds of visa") {
            // Only the latest dialog is searched, and only while it is showing.
            choice = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { Screens.textView(it.window!!.decorView, main.getString(kind)) }
            choice != null
        }
        Screens.clickable(choice!!).tap()
        // The chosen kind starts its own activity, which the test follows and returns with the
        // given type.
        return app.follow(main, type)
    }

    private fun openService(main: MainActivity, name: String) {
        val fab = main.findViewById<View>(R.id.floatingActionButton)
        var service: TextView? = null
        // The button shows before the member's services come; the sheet opens once they have.
        app.waitUntil("$name in the services sheet") {
            // The button is tapped again on each poll while shown, and the popup is read from the
            // application's latest popup window.
            if (fab.isShown) fab.tap()
            app.idle()
            service = shadowOf(main.application).latestPopupWindow?.takeIf { it.isShowing }?.let { Screens.textView(it.contentView, name) }
            service != null
        }
        Screens.clickable(service!!).tap()
        app.idle()
    }

    /** As app.waitUntil, telling what the screen showed and the last requests when it times out. */
    private fun waitOn(activity: Activity, what: String, done: () -> Boolean) = try {
        // Used where a timeout should also list the recent requests, not only the screen.
        app.waitUntil(what, done)
    } catch (e: AssertionError) {
        // takeLast(6) keeps the message short while still showing the requests made just before
        // the timeout.
        throw AssertionError("$what: ${Screens.visibleTexts(activity.window.decorView)} ${state.requests.takeLast(6)}", e)
    }

    /**
     * This is a substring match: for example, "200" matches any visible text that contains 200.
     */
    private fun shows(activity: Activity, text: String) = Screens.visibleTexts(activity.window.decorView).any { it.contains(text) }

}
