/*
 * Robolectric UI tests that sign in as the seeded test account and reach the visit-visa list
 * through My Services. They then check a visa's details, a successful extension and a refused one,
 * both on screen and against the test server's request log and account JSON. openVisitVisas does
 * the navigation. findInLists searches the view tree and scrolls each shown RecyclerView row by
 * row until the text is bound. clickText and clickConfirm tap through the lists and the
 * extension's review footer. Each test gets its own Driver, which is closed after the test, and
 * reads server state afresh on every access.
 */
package com.zalvotor.android.individual.visas

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zalvotor.android.individual.MainActivity
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.my_services.visit_visas.extend.ExtendVisitVisaActivity
import com.zalvotor.android.individual.testing.Driver
import com.zalvotor.android.individual.testing.Screens
import com.zalvotor.android.individual.testing.TestApp
import com.zalvotor.android.individual.testing.scrollIntoView
import com.zalvotor.android.individual.testing.tap
import com.zenrenex.common.widget.TermsAndConditionsFooter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** The visit visas of the user's visitors, a visa's details, and extending one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class VisitVisasTest {

    /**
     * JUnit creates a new instance for each test method, so each test drives its own Driver, which
     * close() shuts afterwards.
     */
    private val app = Driver()
    /**
     * A getter, not a stored value: each read asks TestApp.server again, so it reflects what the
     * app's requests changed, such as an extended expiry date.
     */
    private val state get() = TestApp.server.state()

    @After
    fun close() = app.close()

    @Test
    fun visitVisasListAndDetails() {
        val main = openVisitVisas()
        assertTrue(shows(main, "Amina Yusuf Ahmed Warsame"))
        clickText(main, "Hassan Ali Omar Baig")
        // The tap only starts navigation, so the test waits for the details destination before
        // looking for its fields.
        app.waitUntil("the visa's details") { app.navController(main).currentDestination?.id == R.id.fragment_visit_visa_details }
        // The passport number appears only once the details are bound, so this waits for it,
        // scrolling the lists if needed.
        app.waitUntil("the passport number") { findInLists(main, "PK7788991") != null }
        // On failure the message lists every visible text, so a missing number shows what was on
        // screen instead.
        assertTrue(Screens.visibleTexts(main.window.decorView).toString(), findInLists(main, "5101234567") != null)
        // Proves the details came from the server: the log must hold this visitor's visit-visa
        // request answered with 200.
        assertTrue(state.requests.any { it.contains("/SponsoredPersons/3012345678/VisitVisas -> 200") })
    }

    @Test
    fun extendedVisitVisaShowsItsNewExpiryDate() {
        val visa = visitVisa("3012345678")
        // The expiry is read from the server record before the flow runs, as the base for the
        // expected new date.
        val expiry = state.date(visa.get("expiryDate").asString)
        val main = openVisitVisas()
        clickText(main, "Hassan Ali Omar Baig")
        val button = main.findViewById<View>(R.id.extendVisitVisaButton)
        // The details screen may still be loading, so the button is tapped only once it is shown.
        app.waitUntil("the extend button") { button?.isShown == true }
        button.tap()
        // The extend button opens a separate activity; the rest of the flow is driven there, not
        // in main.
        val flow = app.follow(main, ExtendVisitVisaActivity::class.java)
        app.waitUntil("the review") { app.navController(flow).currentDestination?.id == R.id.fragment_review_extend_visit_visa }
        clickConfirm(flow)
        app.waitUntil("the visa extended") { app.navController(flow).currentDestination?.id == R.id.fragment_visa_extended }
        // The server is expected to add exactly 90 days to the old expiry, and the check is
        // against its stored record.
        val extended = expiry.plusDays(90)
        assertEquals(extended, state.date(visitVisa("3012345678").get("expiryDate").asString))
        // The screen shows the date as day/month/year with zero-padded day and month, so the
        // expected text is built the same way.
        val shown = extended.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))
        // A substring match, since the date sits inside a longer label.
        app.waitUntil("the new expiry date $shown") { Screens.visibleTexts(flow.window.decorView).any { it.contains(shown) } }
    }

    @Test
    fun anExpiredVisitVisaIsNotExtended() {
        val main = openVisitVisas()
        clickText(main, "Amina Yusuf Ahmed Warsame")
        val button = main.findViewById<View>(R.id.extendVisitVisaButton)
        app.waitUntil("the extend button") { button?.isShown == true }
        button.tap()
        val flow = app.follow(main, ExtendVisitVisaActivity::class.java)
        app.waitUntil("the review") { app.navController(flow).currentDestination?.id == R.id.fragment_review_extend_visit_visa }
        clickConfirm(flow)
        // The server's message shows in the review's error view.
        app.waitUntil("the refusal") { shows(flow, "An expired visit visa cannot be extended.") }
        // A refusal keeps the user on the review step; no navigation to the extended screen
        // happens.
        assertEquals(R.id.fragment_review_extend_visit_visa, app.navController(flow).currentDestination?.id)
        // Confirms the seeded visa really is expired, so the refusal is down to expiry and not to
        // other data.
        assertTrue(state.date(visitVisa("3023456789").get("expiryDate").asString).isBefore(LocalDate.now()))
    }

    /**
     * Takes the first visit visa whose borderId matches in the test account's JSON; first() throws
     * when none matches, failing the test early.
     */
    private fun visitVisa(borderId: String) = state.accountBySignInName("uitester").json.getAsJsonArray("visitVisas")
        .map { it.asJsonObject }.first { it.get("borderId").asString == borderId }

    /** Accepts the terms and confirms, as the review's footer asks. */
    private fun clickConfirm(flow: Activity) {
        val footer = flow.findViewById<TermsAndConditionsFooter>(R.id.termsAndConditionsFooter)
        app.waitUntil("the terms footer") { footer?.isShown == true }
        // The box is ticked before the confirm button inside the same footer is tapped.
        footer.setCheckBoxState(true)
        footer.findViewById<View>(R.id.confirmationButton).tap()
        // Lets the app process the tap before the caller starts its waits.
        app.idle()
    }

    private fun openVisitVisas(): MainActivity {
        val main = app.signIn("uitester")
        // The bottom navigation item's view id is the destination id, so the My Services tab is
        // found and tapped by it.
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).findViewById<View>(R.id.fragment_my_services).tap()
        app.waitUntil("my services") { app.navController(main).currentDestination?.id == R.id.fragment_my_services }
        // The entry is matched by its string resource, so the lookup follows the app's text rather
        // than a literal.
        app.waitUntil("the services list") { findInLists(main, main.getString(R.string.manage_visit_visa)) != null }
        // The label is found again and its clickable container is scrolled into view before the
        // tap.
        Screens.clickable(findInLists(main, main.getString(R.string.manage_visit_visa))!!).run { scrollIntoView(); tap() }
        // A known visitor's name showing means the list has loaded from the server.
        app.waitUntil("the visit visas") { shows(main, "Hassan Ali Omar Baig") }
        assertEquals(R.id.fragment_visit_visas, app.navController(main).currentDestination?.id)
        return main
    }

    /**
     * Needs a visible text equal to the whole string, unlike the substring check used for the new
     * expiry date.
     */
    private fun shows(activity: Activity, text: String) = Screens.visibleTexts(activity.window.decorView).contains(text)

    /**
     * Depth first: the first shown TextView whose whole text equals the string. Hidden views are
     * skipped, and the lazy sequence stops at the first hit.
     */
    private fun textView(view: View, text: String): TextView? = when {
        view is TextView && view.isShown && view.text?.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { textView(view.getChildAt(it), text) }.firstOrNull()
        else -> null
    }

    /**
     * Every RecyclerView in tree order. Descent stops at a RecyclerView, so lists nested inside a
     * list's rows are not collected.
     */
    private fun recyclerViews(view: View): List<RecyclerView> = when (view) {
        is RecyclerView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { recyclerViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The text in a shown list, scrolling each list until its row is bound. */
    private fun findInLists(activity: Activity, text: String): TextView? {
        // First tries what is already laid out, with no scrolling.
        textView(activity.window.decorView, text)?.let { return it }
        for (list in recyclerViews(activity.window.decorView).filter { it.isShown }) {
            // A list without an adapter counts as zero rows and is skipped.
            for (i in 0 until (list.adapter?.itemCount ?: 0)) {
                // Scrolls to each row in turn and idles so that row is laid out and bound before
                // searching that list. A match leaves the list scrolled there, and a miss costs
                // one idle per row.
                list.scrollToPosition(i)
                app.idle()
                textView(list, text)?.let { return it }
            }
        }
        return null
    }

    private fun clickText(activity: Activity, text: String) {
        val view = findInLists(activity, text)
        // Fails with the missing text named rather than a null error.
        assertTrue("no $text on screen", view != null)
        // Taps whatever Screens.clickable gives for the found label, then idles so the tap's work
        // runs before the caller continues.
        Screens.clickable(view!!).tap()
        app.idle()
    }
}
