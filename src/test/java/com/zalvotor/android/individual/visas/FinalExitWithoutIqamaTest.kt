package com.zalvotor.android.individual.visas

import android.app.Activity
import android.content.DialogInterface
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.service.visa.final_exit.IssueFinalExitVisaActivity
import com.zalvotor.android.individual.lookup.LookupsActivity
import com.zalvotor.android.individual.testing.Driver
import com.zalvotor.android.individual.testing.Screens
import com.zalvotor.android.individual.testing.TestApp
import com.zalvotor.android.individual.testing.scrollIntoView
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
import org.robolectric.shadows.ShadowDialog

/**
 * For a worker who entered on a border number and has no iqama yet: from his services sheet
 * (Sponsorees tab → the worker → services), the final exit visa takes the iqama details, then their
 * review issues the visa on the sponsored person's path.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class FinalExitWithoutIqamaTest {

    private val app = Driver()
    private val state get() = TestApp.server.state()
    private val borderNumber = "3098712650"

    @After
    fun close() = app.close()

    @Test
    fun finalExitVisaIsIssuedForAWorkerWithoutAnIqama() {
        val flow = openIqamaDetails()
        fillLookups(flow)
        val save = flow.findViewById<View>(R.id.saveIqamaDetailsButton)
        waitFor(flow, "the save button") { save.isEnabled }
        save.run { scrollIntoView(); tap() }
        waitFor(flow, "the review") { app.navController(flow).currentDestination?.id == R.id.fragment_review_issue_iqama }
        val footer = flow.findViewById<TermsAndConditionsFooter>(R.id.termsAndConditionsFooter)
        waitFor(flow, "the terms footer") { footer?.isShown == true }
        footer.setCheckBoxState(true)
        app.idle()
        flow.findViewById<View>(R.id.confirmationButton).tap()
        // The final exit of a worker without an iqama is confirmed once more in a dialog.
        waitFor(flow, "the confirmation") { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).tap()
        waitFor(flow, "the visa issued") { app.navController(flow).currentDestination?.id == R.id.fragment_final_exit_visa_issued }

        val visa = worker().getAsJsonObject("visa")
        assertEquals("FINAL_EXIT_VISA", visa.get("class").asString)
        waitFor(flow, "the visa number and border number") {
            shows(flow, visa.get("number").asString) && shows(flow, borderNumber)
        }
        assertTrue(state.requests.toList().any {
            it.startsWith("POST ") && it.endsWith("/SponsoredPersons/$borderNumber/Visas -> 201")
        })
    }

    @Test
    fun detailsCannotBeSavedUntilEveryLookupIsChosenAndNoPeriodIsAsked() {
        val flow = openIqamaDetails()
        val save = flow.findViewById<View>(R.id.saveIqamaDetailsButton)
        // A final exit asks for no iqama period.
        assertFalse(flow.findViewById<View>(R.id.iqamaDurationLayout).isShown)
        assertFalse(save.isEnabled)
        fillLookups(flow)
        waitFor(flow, "the save button") { save.isEnabled }
        // Another passport country clears the city: the details can't be saved until one is chosen again.
        pickLookup(flow, R.id.passportCountryOfIssueEditText, "Nepal")
        waitFor(flow, "the city cleared") { !save.isEnabled }
        assertEquals(flow.getString(R.string.select_city), flow.findViewById<EditText>(R.id.passportCityOfIssueEditText).text.toString())
        pickLookup(flow, R.id.passportCityOfIssueEditText, "Pokhara")
        waitFor(flow, "the save button") { save.isEnabled }
        assertNull(worker().get("visa"))
    }

    private fun worker(): JsonObject = state.accountBySignInName("investor").json.getAsJsonArray("sponsorees")
        .map { it.asJsonObject }.first { it.get("id").asString == borderNumber }

    /** Sponsorees tab → the worker's profile → the services sheet → Issue final exit visa → the iqama details. */
    private fun openIqamaDetails(): IssueFinalExitVisaActivity {
        val main = app.signIn("investor")
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).findViewById<View>(R.id.fragment_sponsorees).tap()
        val name = "Rakesh Kumar Singh Yadav"
        waitFor(main, "the worker") {
            main.findViewById<RecyclerView>(R.id.recyclerView)?.let { it.scrollToPosition((it.adapter?.itemCount ?: 1) - 1) }
            Screens.capture(main, "final-exit-sponsorees").contains(name)
        }
        app.listRow(main.findViewById(R.id.recyclerView), name).tap()
        waitFor(main, "the profile") { app.navController(main).currentDestination?.id == R.id.fragment_sponsoree_profile }
        val fab = main.findViewById<View>(R.id.floatingActionButton)
        val service = main.getString(R.string.issue_final_exit_visa)
        // The sheet opens once the worker's services have come; a tap before that opens nothing.
        waitFor(main, "$service in the services sheet") {
            if (fab.isShown) fab.tap()
            app.idle()
            shadowOf(main.application).latestPopupWindow?.takeIf { it.isShowing }?.let { find(it.contentView, service) } != null
        }
        clickText(shadowOf(main.application).latestPopupWindow.contentView, service)
        val flow = app.follow(main, IssueFinalExitVisaActivity::class.java)
        waitFor(flow, "the iqama details") { app.navController(flow).currentDestination?.id == R.id.add_iqama_details_fragment }
        app.idle()
        return flow
    }

    /** Birth country, passport country and city through the lookups screen, marital status from its sheet. */
    private fun fillLookups(flow: Activity) {
        pickLookup(flow, R.id.birthCountryEditText, "India")
        pickLookup(flow, R.id.passportCountryOfIssueEditText, "India")
        pickLookup(flow, R.id.passportCityOfIssueEditText, "New Delhi")
        touch(flow.findViewById(R.id.maritalStatusEditText))
        val sheet = ShadowDialog.getLatestDialog()
        waitFor(flow, "the marital statuses") { sheet.findViewById<RecyclerView>(R.id.contentView)?.childCount ?: 0 >= 2 }
        clickText(sheet.window!!.decorView, "Married")
        waitFor(flow, "the marital status") { flow.findViewById<EditText>(R.id.maritalStatusEditText).text.toString() == "Married" }
    }

    /** Touches a lookup field, picks [name] on the lookups screen and hands its result back. */
    private fun pickLookup(flow: Activity, field: Int, name: String) {
        touch(flow.findViewById(field))
        val lookups = app.follow(flow, LookupsActivity::class.java)
        waitFor(lookups, name) { find(lookups.window.decorView, name) != null }
        clickText(lookups.window.decorView, name)
        waitFor(lookups, "the pick") { lookups.isFinishing }
        shadowOf(flow).receiveResult(lookups.intent, shadowOf(lookups).resultCode, shadowOf(lookups).resultIntent)
        waitFor(flow, name) { flow.findViewById<EditText>(field).text.toString() == name }
    }

    private fun touch(view: View) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        app.idle()
    }

    /** As app.waitUntil, telling what the screen showed and the last requests when it times out. */
    private fun waitFor(activity: Activity, what: String, done: () -> Boolean) = try {
        app.waitUntil(what, done)
    } catch (e: AssertionError) {
        throw AssertionError("${e.message}; screen: ${Screens.visibleTexts(activity.window.decorView)}", e)
    }

    private fun shows(activity: Activity, text: String) = Screens.visibleTexts(activity.window.decorView).any { it.contains(text) }

    private fun find(view: View, text: String): TextView? = when {
        !view.isShown -> null
        view is TextView && view.text?.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { find(view.getChildAt(it), text) }.firstOrNull()
        else -> null
    }

    /** Clicks the shown text's nearest clickable view (a list row, a button). */
    private fun clickText(root: View, text: String) {
        var view: View? = find(root, text) ?: throw AssertionError("no \"$text\" in ${Screens.visibleTexts(root)}")
        while (view != null && !view.isClickable) view = view.parent as? View
        view!!.tap()
        app.idle()
    }
}
