/*
 * Drives the first-iqama issue for a worker who entered on a border number, from the Sponsorees
 * tab through the worker's services sheet to the details form, the review and the success screen.
 * Three lookup fields are filled on a separate lookups activity, and each result is handed back to
 * the form by hand; the marital status is picked from a dialog sheet. Helpers here walk the view
 * tree themselves and skip every subtree that is not shown. The tests check that saving stays
 * disabled until all lookups, the period and a named other city are given. They also check the
 * sheet's row heights in Arabic and, after the issue, the worker stored on the stub and the logged
 * POST.
 */
package com.zalvotor.android.individual.gov.service

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import com.zalvotor.android.individual.MainActivity
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.service.issue_iqama.IssueIqamaActivity
import com.zalvotor.android.individual.lookup.LookupsActivity
import com.zalvotor.android.individual.testing.Driver
import com.zalvotor.android.individual.testing.Screens
import com.zalvotor.android.individual.testing.TestApp
import com.zalvotor.android.individual.testing.scrollIntoView
import com.zalvotor.android.individual.testing.tap
import com.zenrenex.common.app.EvdaraApplication
import com.zenrenex.data.AppPreferences
import com.zenrenex.common.widget.TermsAndConditionsFooter
import org.junit.After
import org.junit.Assert.assertEquals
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
import stub.ServicesArea
import java.time.LocalDate

/**
 * A worker who entered on a border number gets his first iqama, from his services sheet (Sponsorees tab →
 * the worker → services), through the service validation, the iqama details, the review and the success screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class IssueIqamaTest {

    /**
     * One Driver per test instance, closed after each test; `state` reads the server's state anew
     * at each use.
     */
    private val app = Driver()
    private val state get() = TestApp.server.state()

    @After
    fun close() = app.close()

    /**
     * Texts of shown TextViews, depth first; a hidden view yields nothing and hides its whole
     * subtree.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The first shown TextView whose text equals [text] exactly, searched depth first; hidden
     * subtrees are skipped.
     */
    private fun find(view: View, text: String): View? = when {
        !view.isShown -> null
        view is TextView && view.text?.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { find(view.getChildAt(it), text) }.firstOrNull()
        else -> null
    }

    /** Clicks the shown text's nearest clickable view (a list row, a button). */
    private fun clickText(root: View, text: String) {
        var view: View? = find(root, text) ?: throw AssertionError("no \"$text\" in ${texts(root)}")
        // Walks up the parents until a clickable view is found, such as a row or a button; if none
        // is found, the `!!` throws.
        while (view != null && !view.isClickable) view = view.parent as? View
        view!!.tap()
        app.idle()
    }

    private fun touch(view: View) {
        // Sends a lone ACTION_UP at (0, 0) with no preceding down event; the fields here open
        // their pickers from it.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        app.idle()
    }

    /** Touches a lookup field, picks [name] on the lookups screen and hands its result back. */
    private fun pickLookup(activity: Activity, field: Int, name: String) {
        touch(activity.findViewById(field))
        // The touch starts the lookups activity, which is followed and waited on until [name] is
        // listed.
        val lookups = app.follow(activity, LookupsActivity::class.java)
        app.waitUntil(name) { name in texts(lookups.window.decorView) }
        clickText(lookups.window.decorView, name)
        // Picking the row finishes the lookups screen.
        app.waitUntil("the pick") { lookups.isFinishing }
        // Robolectric does not route a finished activity's result back on its own, so the result
        // code and intent are delivered to the form here.
        shadowOf(activity).receiveResult(lookups.intent, shadowOf(lookups).resultCode, shadowOf(lookups).resultIntent)
        // The field shows the picked name once the form has taken the result.
        app.waitUntil(name) { activity.findViewById<EditText>(field).text.toString() == name }
    }

    /** Sponsorees tab → the worker's profile → the services sheet → [service]; pictures' names end in [suffix]. */
    private fun openWorkerService(username: String, worker: String, service: Int, suffix: String = ""): MainActivity {
        val main = app.signIn(username)
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).findViewById<View>(R.id.fragment_sponsorees).tap()
        // The [suffix] keeps pictures taken in another language apart, such as "sponsorees-ar".
        app.waitUntil("the workers") { Screens.capture(main, "sponsorees$suffix").contains(worker) }
        clickText(main.window.decorView, worker)
        app.waitUntil("the profile") { app.navController(main).currentDestination?.id == R.id.fragment_sponsoree_profile }
        val fab = main.findViewById<View>(R.id.floatingActionButton)
        app.waitUntil("the services button") { fab.isShown }
        // The sheet opens once the person's services have come; a tap before that opens nothing.
        fab.tap()
        app.idle()
        // Retaps the services button until the popup exists, as the sheet opens only once the
        // services have loaded.
        app.waitUntil("the services sheet") {
            shadowOf(main.application).latestPopupWindow != null || run { fab.tap(); app.idle(); false }
        }
        val sheet = shadowOf(main.application).latestPopupWindow.contentView
        // The sheet's last row asks the user to choose.
        assertEquals(main.getString(R.string.label_pick_a_service), Screens.capture(sheet.rootView, "worker-services$suffix").last())
        // [service] is a string resource, resolved in the app's current language.
        clickText(sheet, main.getString(service))
        return main
    }

    /**
     * The worker's entry in the sponsor's "sponsorees" array, found by its id; `first` throws if
     * none matches.
     */
    private fun worker(username: String, id: String): JsonObject =
        state.accountBySignInName(username).json.getAsJsonArray("sponsorees").map { it.asJsonObject }
            .first { it.get("id").asString == id }

    /** The border-number worker's services sheet → Issue iqama → the iqama details screen. */
    private fun openIqamaDetails(worker: String = "Sunil Bahadur Thapa Magar", suffix: String = ""): IssueIqamaActivity {
        val main = openWorkerService("uitester", worker, R.string.issue_iqama, suffix)
        val flow = app.follow(main, IssueIqamaActivity::class.java)
        // Issue iqama opens on the iqama details destination.
        app.waitUntil("the iqama details") { app.navController(flow).currentDestination?.id == R.id.add_iqama_details_fragment }
        app.idle()
        return flow
    }

    /** Birth country, passport country and [city] through the lookups screen, marital status from its sheet. */
    private fun fillLookups(flow: Activity, city: String = "Kathmandu") {
        // Both countries are Nepal; the city depends on that country's list.
        pickLookup(flow, R.id.birthCountryEditText, "Nepal")
        pickLookup(flow, R.id.passportCountryOfIssueEditText, "Nepal")
        pickLookup(flow, R.id.passportCityOfIssueEditText, city)
        clickText(maritalStatusSheet(flow, "marital-status"), "Single")
        // The marital status is picked from its sheet and not from the lookups activity.
        app.waitUntil("the marital status") { flow.findViewById<EditText>(R.id.maritalStatusEditText).text.toString() == "Single" }
    }

    /** Touches the marital status field; its sheet, saved as [picture], offers rows that a finger can touch. */
    private fun maritalStatusSheet(flow: Activity, picture: String): View {
        touch(flow.findViewById(R.id.maritalStatusEditText))
        var rows: RecyclerView? = null
        // The latest dialog's list is polled until its rows are laid out.
        app.waitUntil("the marital statuses") { rows = ShadowDialog.getLatestDialog()?.findViewById(R.id.contentView); rows?.childCount ?: 0 >= 2 }
        Screens.capture(rows!!.rootView, picture)
        // Row heights are converted from pixels to dp: 144 px at density 3 is 48 dp, the least
        // that the assertion allows.
        val heights = (0 until rows!!.childCount).map { rows!!.getChildAt(it).height / flow.resources.displayMetrics.density }
        assertTrue("rows of $heights dp", heights.all { it >= 48 })
        return rows!!.rootView
    }

    @Test
    fun inArabicTheMaritalStatusSheetOffersRowsAFingerCanTouch() {
        // Switches the app's language before sign-in, so the worker's name and the screens appear
        // in Arabic.
        EvdaraApplication.kodein.direct.instance<AppPreferences>().changeLanguage()
        val flow = openIqamaDetails("سونيل بهادور ثابا ماغار", "-ar")
        // Arabic lays the details screen out right to left.
        assertEquals(View.LAYOUT_DIRECTION_RTL, flow.window.decorView.layoutDirection)
        maritalStatusSheet(flow, "marital-status-ar")
    }

    @Test
    fun detailsCannotBeSavedUntilEveryLookupAndThePeriodAreChosen() {
        val flow = openIqamaDetails()
        val save = flow.findViewById<View>(R.id.saveIqamaDetailsButton)
        // Save starts disabled and stays disabled after the lookups until a period is chosen as
        // well.
        assertEquals(false, save.isEnabled)
        fillLookups(flow)
        app.idle()
        assertEquals(false, save.isEnabled)
        flow.findViewById<RadioButton>(R.id.twoYearsRadioButton).tap()
        app.waitUntil("the save button") { save.isEnabled }
    }

    @Test
    fun issueBorderNumberWorkersFirstIqamaForOneYear() {
        val flow = openIqamaDetails()
        val nav = app.navController(flow)
        // The passport came from a city the list lacks: "Other", then its name typed.
        fillLookups(flow, flow.getString(R.string.other))
        val otherCity = flow.findViewById<TextInputLayout>(R.id.issuingOtherCityTextInputLayout)
        assertEquals(listOf(true, flow.getString(R.string.other_city_name)), listOf(otherCity.isShown, otherCity.hint?.toString()))
        otherCity.editText!!.apply { tap(); setText("Dhulikhel") }
        Screens.capture(flow, "iqama-details")
        val border = flow.findViewById<TextInputLayout>(R.id.borderNumberTextInputLayout)
        // The form is prefilled with the worker's border number, which is also the id his
        // sponsoree entry is looked up by afterwards.
        assertEquals(listOf(flow.getString(R.string.border_number), "3012398760"), listOf(border.hint?.toString(), border.editText?.text?.toString()))
        flow.findViewById<RadioButton>(R.id.oneYearRadioButton).tap()
        app.idle()
        val save = flow.findViewById<View>(R.id.saveIqamaDetailsButton)
        app.waitUntil("the save button") { save.isEnabled }
        // The save button is scrolled into view before the tap.
        save.run { scrollIntoView(); tap() }

        app.waitUntil("the review") { nav.currentDestination?.id == R.id.fragment_review_issue_iqama }
        // The review's terms footer is awaited before its box is ticked.
        app.waitUntil("the terms") { flow.findViewById<View>(R.id.termsAndConditionsFooter)?.isShown == true }
        flow.findViewById<TermsAndConditionsFooter>(R.id.termsAndConditionsFooter).setCheckBoxState(true)
        app.idle()
        flow.findViewById<View>(R.id.confirmationButton).tap()
        app.waitUntil("the success screen") { nav.currentDestination?.id == R.id.fragment_iqama_issued }
        app.idle()

        val person = worker("uitester", "3012398760")
        // The stub stores an iqama number for the worker, the typed city as the English name of
        // the issuing city, and an expiry one year from today.
        assertEquals("2012398760", person.get("iqamaNumber").asString)
        assertEquals("Dhulikhel", person.getAsJsonObject("passportIssuanceCity").get("en").asString)
        assertEquals(LocalDate.now().plusYears(1), state.date(person.get("idExpiryDate").asString))
        val transaction = ServicesArea.transactionsOf(state, "1023456781").last()
        // The sponsor's latest transaction number must appear on the success screen.
        app.waitUntil("the transaction number") { texts(flow.window.decorView).contains(transaction.get("transactionNumber").asString) }
        assertTrue(state.requests.any {
            it.startsWith("POST /evdara/individual/eservices/api/v3/User/1023456781/SponsoredPersons/3012398760/Iqama -> 201")
        })
    }

    @Test
    fun anOtherPassportCityMustBeNamedBeforeTheDetailsCanBeSaved() {
        val flow = openIqamaDetails()
        fillLookups(flow, flow.getString(R.string.other))
        flow.findViewById<RadioButton>(R.id.oneYearRadioButton).tap()
        app.idle()
        val save = flow.findViewById<View>(R.id.saveIqamaDetailsButton)
        // With "Other" chosen and no city name typed, save stays disabled even though the lookups
        // and the period are all set.
        assertEquals(false, save.isEnabled)
        flow.findViewById<TextInputLayout>(R.id.issuingOtherCityTextInputLayout).editText!!.setText("Dhulikhel")
        app.waitUntil("the save button") { save.isEnabled }
    }
}
