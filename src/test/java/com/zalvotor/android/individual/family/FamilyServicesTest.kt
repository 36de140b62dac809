/*
 * Robolectric UI tests that run the app against TestApp's fake server. Driver signs in, follows
 * started activities and waits for conditions. Before acting, each test edits the signed-in
 * account's JSON on the server directly. It then drives the screens and checks both what is shown
 * and how the server state and request log changed. The private helpers walk the view tree and
 * scroll RecyclerViews so that rows off screen can be found and tapped.
 */
package com.zalvotor.android.individual.family

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.zalvotor.android.individual.MainActivity
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.my_services.family_card.RequestFamilyCardActivity
import com.zalvotor.android.individual.my_services.newborn_registration.RegisterNewbornActivity
import com.zalvotor.android.individual.testing.Driver
import com.zalvotor.android.individual.testing.Screens
import com.zalvotor.android.individual.testing.TestApp
import com.zalvotor.android.individual.testing.scrollIntoView
import com.zalvotor.android.individual.testing.tap
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** From my services: register a newborn; request the delivery of a new family card. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class FamilyServicesTest {

    /**
     * One Driver per test instance; it is closed after each test.
     */
    private val app = Driver()
    /**
     * Both getters re-fetch on every access. The tests mutate the returned JSON objects in place
     * and later read the same objects to see the changes the server made.
     */
    private val state get() = TestApp.server.state()
    private val account get() = state.accountBySignInName("uitester").json

    @After
    fun close() = app.close()

    @Test
    fun registeredNewbornLeavesTheOpenCases() {
        // Resets case NB-7002 to unregistered and removes dependent 1190000022. Afterwards, the
        // flag becoming true and the dependent reappearing prove the registration did both.
        val case = newbornCase("NB-7002")
        case.remove("registered")
        account.getAsJsonArray("dependents").removeAll { it.asJsonObject.get("id").asString == "1190000022" }
        val main = openMyService(R.string.register_newborn)
        val flow = app.follow(main, RegisterNewbornActivity::class.java)
        val nav = app.navController(flow)
        app.waitUntil("the open cases") { shows(flow, "Saad") && shows(flow, "Lama") }
        clickText(flow, "Saad")
        val select = flow.findViewById<View>(R.id.selectNewbornButton)
        // The select button is enabled only once a case has been chosen.
        app.waitUntil("a case selected") { select.isEnabled }
        select.tap()
        app.waitUntil("the newborn's details") { nav.currentDestination?.id == R.id.fragment_register_new_born_details }
        app.waitUntil("the hospital") { shows(flow, "King Faisal Specialist Hospital") }
        val register = flow.findViewById<View>(R.id.registerNewbornButton)
        app.waitUntil("the register button") { register.isShown && register.isEnabled }
        // The button may sit below the visible area, so it is scrolled into view before the tap.
        register.run { scrollIntoView(); tap() }
        app.waitUntil("the newborn registered") { nav.currentDestination?.id == R.id.fragment_register_new_born_success }
        assertTrue(case.get("registered").asBoolean)
        assertTrue(account.getAsJsonArray("dependents").any { it.asJsonObject.get("id").asString == "1190000022" })
        // Request log entries read "METHOD path -> status". This checks that the case was patched
        // and the server answered 201.
        assertTrue(state.requests.any { it.startsWith("PATCH ") && it.endsWith("/NewbornRegistrationCases/NB-7002 -> 201") })
        // The Family tab: the newborn is one of the family, under his name.
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).findViewById<View>(R.id.fragment_family).tap()
        // findInLists scrolls the family lists, so the newborn is found even when his row is not
        // yet bound.
        app.waitUntil("the newborn in the family") { findInLists(main, "Saad Khalid Abdullah Fahad Alqahtani") != null }
    }

    @Test
    fun familyCardDeliveryIsRequested() {
        // Counts the existing requests, taking 0 when the account has no such array yet.
        val before = account.getAsJsonArray("familyCardRequests")?.size() ?: 0
        val flow = openFamilyCardFlow()
        val nav = app.navController(flow)
        val review = flow.findViewById<View>(R.id.reviewInformationButton)
        // The user's own number comes filled in, as the app takes it (9 digits from 5), and the review opens with it.
        val mobile = account.get("mobileNumber").asString
        // All three must hold together: an address is listed, the phone field equals the account's
        // mobile number, and review is enabled.
        waitOn(flow, "the addresses") {
            shows(flow, "Takhassusi Street") && flow.findViewById<EditText>(R.id.phoneNumberEditText).text.toString() == mobile && review.isEnabled
        }
        review.tap()
        app.waitUntil("the review") { nav.currentDestination?.id == R.id.fragment_review_delivery_details }
        // The card's members, each with the date and place of birth.
        for (text in listOf("Sara Mohammed Saad Alotaibi", "22/07/1990", "Taif", "Noura Khalid Abdullah Alqahtani", "09/04/2001")) {
            // Each member text is looked up in turn, scrolling the lists when needed.
            app.waitUntil(text) { findInLists(flow, text) != null }
        }
        val create = flow.findViewById<View>(R.id.createDeliveryRequestButton)
        // findViewById may return null, hence the safe call.
        app.waitUntil("the request button") { create?.isShown == true && create.isEnabled }
        create.run { scrollIntoView(); tap() }
        // Exactly one new card request must have been stored.
        app.waitUntil("the card requested") { (account.getAsJsonArray("familyCardRequests")?.size() ?: 0) == before + 1 }
        // The new card is then sent by a delivery request (U/DeliveryRequests, the documents area).
        waitOn(flow, "the request made") { nav.currentDestination?.id == R.id.fragment_document_requested }
    }

    @Test
    fun familyCardWithoutANationalAddressIsRefused() {
        // remove returns the removed array, or null if there was none. The finally block puts back
        // either that array or an empty one, so the account keeps the key.
        val addresses = account.remove("nationalAddresses")
        try {
            // The log size is noted so that only requests made after this point are checked.
            val requests = state.requests.size
            val flow = openFamilyCardFlow()
            app.waitUntil("the refusal") { shows(flow, flow.getString(R.string.no_registered_address_message)) }
            assertFalse(flow.findViewById<View>(R.id.reviewInformationButton)?.isShown == true)
            // No card request may be posted when the user has no national address.
            assertFalse(state.requests.drop(requests).any { it.startsWith("POST ") && it.contains("/FamilyCard ") })
        } finally {
            account.add("nationalAddresses", addresses ?: JsonArray())
        }
    }

    /**
     * Throws if the account has no case with that id.
     */
    private fun newbornCase(id: String): JsonObject = account.getAsJsonArray("newbornCases")
        .map { it.asJsonObject }.first { it.get("caseId").asString == id }

    private fun openFamilyCardFlow(): RequestFamilyCardActivity {
        val main = openMyService(R.string.deliver_family_card)
        // Open newborn cases are pointed out first; the user goes on.
        app.waitUntil("the newborns notice") { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).tap()
        // Returns the activity of the given class started from main.
        val flow = app.follow(main, RequestFamilyCardActivity::class.java)
        app.waitUntil("the delivery details") { app.navController(flow).currentDestination?.id == R.id.fragment_add_delivery_details }
        return flow
    }

    /**
     * Signs in, opens the My Services tab and waits until the named service row is bound. It then
     * taps the row's clickable view and lets the app settle before returning the main activity.
     */
    private fun openMyService(name: Int): MainActivity {
        val main = app.signIn("uitester")
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).findViewById<View>(R.id.fragment_my_services).tap()
        app.waitUntil("the services list") { findInLists(main, main.getString(name)) != null }
        Screens.clickable(findInLists(main, main.getString(name))!!).tap()
        app.idle()
        return main
    }

    /** As app.waitUntil, telling what the screen showed and the last requests when it times out. */
    private fun waitOn(activity: Activity, what: String, done: () -> Boolean) = try {
        app.waitUntil(what, done)
    } catch (e: AssertionError) {
        throw AssertionError("$what: ${Screens.visibleTexts(activity.window.decorView)} ${state.requests.takeLast(6)}", e)
    }

    /**
     * Matches any visible text that contains the given text, not only an exact match.
     */
    private fun shows(activity: Activity, text: String) = Screens.visibleTexts(activity.window.decorView).any { it.contains(text) }

    /**
     * Searches depth first and returns the first shown TextView whose whole text equals the given
     * text. Hidden views are skipped.
     */
    private fun textView(view: View, text: String): TextView? = when {
        view is TextView && view.isShown && view.text?.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { textView(view.getChildAt(it), text) }.firstOrNull()
        else -> null
    }

    /**
     * Collects every RecyclerView in the tree. It does not look inside a RecyclerView for nested
     * ones.
     */
    private fun recyclerViews(view: View): List<RecyclerView> = when (view) {
        is RecyclerView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { recyclerViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The text in a shown list, scrolling each list until its row is bound. */
    private fun findInLists(activity: Activity, text: String): TextView? {
        // Rows that are already bound are checked first, without scrolling.
        textView(activity.window.decorView, text)?.let { return it }
        // Only lists that are shown are scrolled. Each position is scrolled to, then the app is
        // idled so the row gets bound, then that list alone is searched. A list without an adapter
        // counts as having no items.
        for (list in recyclerViews(activity.window.decorView).filter { it.isShown }) {
            for (i in 0 until (list.adapter?.itemCount ?: 0)) {
                list.scrollToPosition(i)
                app.idle()
                textView(list, text)?.let { return it }
            }
        }
        // The lists are left scrolled wherever the search stopped.
        return null
    }

    private fun clickText(activity: Activity, text: String) {
        val view = findInLists(activity, text)
        // Fails with the missing text named, rather than with a null error.
        assertTrue("no $text on screen", view != null)
        Screens.clickable(view!!).tap()
        app.idle()
    }
}
