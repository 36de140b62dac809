/*
 * Robolectric tests that drive the Sponsorees tab through a Driver, signing in a seeded account,
 * tapping the bottom tab and polling until the nav destination and the list have loaded.
 * Assertions read two things: the texts captured from the screen, and the request log of
 * TestApp.server, whose entries end in "-> status". The private helpers build on each other in
 * order: openTab signs in and waits for a non-empty list, clickRow and openServices act on that
 * screen, and texts idles the looper before each capture. Each test starts from a fresh sign-in,
 * and the @After close ends the activities it opened.
 */
package com.zalvotor.android.individual.sponsoree

import android.app.Activity
import android.net.ConnectivityManager
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zalvotor.android.individual.MainActivity
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.service.visa.exit_re_entry.ExitReEntryVisaActivity
import com.zalvotor.android.individual.testing.Driver
import com.zalvotor.android.individual.testing.Screens
import com.zalvotor.android.individual.testing.TestApp
import com.zalvotor.android.individual.testing.assertBarTitle
import com.zalvotor.android.individual.testing.assertReadable
import com.zalvotor.android.individual.testing.tap
import com.zenrenex.common.widget.TermsAndConditionsFooter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The Sponsorees tab lists the workers and the transfers waiting for the user, a worker's profile
 * offers his services, and a released worker opens the release inquiry.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SponsoreesTest {

    /**
     * JUnit 4 makes a new instance for each test method, so each test gets its own Driver and its
     * own list of started activities.
     */
    private val app = Driver()
    /**
     * A getter, so each read asks TestApp.server again and sees the requests logged up to that
     * moment.
     */
    private val state get() = TestApp.server.state()

    @After
    fun close() = app.close()

    @Test
    fun tabListsWorkersPendingTransfersAndReleasedWorkers() {
        val main = openTab()
        // The name labels the capture; the list's texts come back for the assertions.
        val texts = texts(main, "sponsorees-list")
        assertTrue(texts.toString(), texts.containsAll(listOf("Abdul Karim Rahman Mia", "Joseph Mwangi Otieno Kamau")))
        assertTrue(texts.toString(), texts.contains("Nimal Perera Silva Fernando"))
        // The prefix pins the user's own path with his id, so a fetch through an authorizer's path
        // would not match.
        assertTrue(state.requests.any { it.startsWith("GET /evdara/individual/eservices/api/v3/User/2245678901/SponsoredPersons ->") })
        // The pending and released transfers are two separate fetches, one per status filter, and
        // each must have answered 200.
        assertTrue(state.requests.any { it.contains("SponsorshipTransferCases?sponsorshipStatusFilter=PENDING -> 200") })
        assertTrue(state.requests.any { it.contains("SponsorshipTransferCases?sponsorshipStatusFilter=RELEASED -> 200") })
        // Its bar shows the app's title; its words, the search field and its clear button read white on its green.
        assertBarTitle(main, main.getString(R.string.app_name))
        // The toolbar's own views are searched, so a matching text elsewhere on screen cannot
        // satisfy the check.
        val toolbar = main.findViewById<Toolbar>(R.id.toolbar)
        Screens.textView(toolbar, main.getString(R.string.search))!!.assertReadable()
        Screens.textView(toolbar, main.getString(R.string.menu_settings))!!.assertReadable()
        val search = toolbar.menu.findItem(R.id.action_search)
        // The action view must be expanded before its SearchView takes a query.
        search.expandActionView()
        (search.actionView as SearchView).setQuery("Joseph", false)
        // Idling applies the query and lays out the expanded field before its inner views are
        // looked up.
        app.idle()
        texts(main, "sponsorees-search")
        // These ids belong to the appcompat SearchView's own layout and only resolve while it is
        // expanded.
        main.findViewById<View>(R.id.search_src_text).assertReadable()
        main.findViewById<View>(R.id.search_close_btn).assertReadable()
    }

    @Test
    fun workersProfileShowsHisDetailsAndServices() {
        val main = openTab()
        clickRow(main, "Abdul Karim Rahman Mia")
        app.waitUntil("the profile") { app.navController(main).currentDestination?.id == R.id.fragment_sponsoree_profile }
        // The details arrive after the navigation, so the test waits on a shown text instead of
        // asserting right away.
        app.waitUntil("the worker's details") { texts(main, "sponsoree-profile").contains("Office clerk") }
        // The profile is fetched by the worker's id under SponsoredPersons.
        assertTrue(state.requests.any { it.contains("/SponsoredPersons/2478901234 -> 200") })
        val services = openServices(main)
        assertTrue(services.toString(), services.containsAll(listOf("Register as absent", "Release sponsorship")))
    }

    @Test
    fun releasedWorkerOpensTheReleaseInquiry() {
        val main = openTab()
        clickRow(main, "Nimal Perera Silva Fernando")
        // A released worker's row leads to the release inquiry, not to the profile used in the
        // test above.
        app.waitUntil("the release inquiry") { app.navController(main).currentDestination?.id == R.id.fragment_release_inquiry }
        app.waitUntil("the new sponsor") { texts(main, "release-inquiry").contains("Saad Nasser Ali Qahtani") }
        // Captured again after the wait, so the list includes everything the inquiry shows once
        // loaded.
        val texts = texts(main, "release-inquiry")
        assertTrue(texts.toString(), texts.containsAll(listOf("1076543210", "Omar Faisal Yousef Haddad")))
    }

    /**
     * For an authorizer: Nora acts for Khalid, who authorized her for visas and iqama renewals. His
     * workers are listed with their photos, and still when she comes back to the tab; a worker's sheet offers only
     * what the authorization grants, and an exit re-entry visa is issued for him (U/ServiceAuthorizers/{id}/...).
     */
    @Test
    fun actingForAnAuthorizerListsHisWorkersAndIssuesAVisaForOne() {
        // The seeded account's JSON is changed in place before sign-in; the server serves this
        // object, so the app fetches the new expiry and the visa can be read from the same object
        // later on.
        val ravi = state.accountBySignInName("uitester").json.getAsJsonArray("sponsorees").map { it.asJsonObject }
            .first { it.get("id").asString == "2456789012" }
        // His iqama runs long enough for a 30-day visa.
        ravi.addProperty("idExpiryDate", "today+2y")
        val main = app.signIn("citizen")
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        tabs.findViewById<View>(R.id.fragment_sponsorees).tap()
        // The label is polled until it is both shown and clickable, because a tap before it has a
        // listener does nothing.
        app.waitUntil("the account switch") { main.findViewById<TextView>(R.id.accountTextView)?.let { it.isShown && it.hasOnClickListeners() } == true }
        main.findViewById<TextView>(R.id.accountTextView).tap()
        // authorizersSheetRow waits for the sheet and for a row holding the name before returning
        // it.
        app.authorizersSheetRow("Khalid Abdullah Fahad Alqahtani").tap()
        app.waitUntil("Khalid's workers") { Screens.visibleTexts(main.window.decorView).contains("Ravi Kumar Suresh Nair") }
        assertEquals("Sponsorees of Khalid", main.findViewById<TextView>(R.id.accountTextView).text.toString())
        assertTrue(state.requests.any { it.contains("/ServiceAuthorizers/3101/SponsoredPersons -> 200") })
        // The photo comes in its own request after the list, so it is polled for.
        app.waitUntil("his photo") { state.requests.any { it.contains("PersonPhoto/PH-2456789012 -> 200") } }
        // Going to the dashboard and back checks that the tab still lists the authorizer's workers
        // and does not fall back to the user's own.
        tabs.findViewById<View>(R.id.fragment_dashboard).tap()
        app.waitUntil("the dashboard") { app.navController(main).currentDestination?.id == R.id.fragment_dashboard }
        tabs.findViewById<View>(R.id.fragment_sponsorees).tap()
        app.waitUntil("Khalid's workers again") { Screens.visibleTexts(main.window.decorView).contains("Ravi Kumar Suresh Nair") }

        clickRow(main, "Ravi Kumar Suresh Nair")
        val services = openServices(main)
        assertTrue(services.toString(), services.contains(main.getString(R.string.issue_visa)))
        // Services the authorization does not grant must be missing from the sheet.
        assertFalse(services.toString(), services.any { it == "Register as absent" || it == "Release sponsorship" })
        // openServices left this popup showing, so the latest popup is the services sheet.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!
        Screens.clickable(Screens.textView(popup.contentView, main.getString(R.string.issue_visa))!!).tap()
        // Set inside the polling lambda, because the kinds-of-visa dialog opens some time after
        // the tap.
        var kind: TextView? = null
        app.waitUntil("the kinds of visa") {
            kind = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
                ?.let { Screens.textView(it.window!!.decorView, main.getString(R.string.issue_exit_re_entry_visa)) }
            kind != null
        }
        Screens.clickable(kind!!).tap()
        // follow waits for the activity that main started next, checks its class and opens it.
        val flow = app.follow(main, ExitReEntryVisaActivity::class.java)
        app.waitUntil("the visa details") { app.navController(flow).currentDestination?.id == R.id.addVisaDetailsFragment }
        flow.findViewById<RadioButton>(R.id.singleVisaRadioButton).tap()
        flow.findViewById<RadioButton>(R.id.durationRadioButton).tap()
        // Idling lets both radio choices take effect before the duration is typed.
        app.idle()
        flow.findViewById<EditText>(R.id.durationEditText).setText("30")
        val review = flow.findViewById<View>(R.id.reviewDetailsButton)
        // The button is polled until enabled instead of being tapped at once.
        app.waitUntil("review enabled") { review.isEnabled }
        review.tap()
        // A single visa of 30 days costs the base fee.
        app.waitUntil("the fee") { app.navController(flow).currentDestination?.id == R.id.reviewVisaFragment && Screens.visibleTexts(flow.window.decorView).any { it.contains("200") } }
        val footer = flow.findViewById<TermsAndConditionsFooter>(R.id.termsAndConditionsFooter)
        // The terms box is checked before the confirm button is tapped.
        footer.setCheckBoxState(true)
        footer.findViewById<View>(R.id.confirmationButton).tap()
        app.waitUntil("the visa issued") { app.navController(flow).currentDestination?.id == R.id.fragment_exit_reentry_visa_issued }
        // The POST's result is read from the same JSON object changed at the start.
        assertEquals("SINGLE_EXIT_RE_ENTRY_VISA", ravi.getAsJsonObject("visa").get("class").asString)
        // The POST must have gone to the authorizer's path for this worker and answered 201.
        assertTrue(state.requests.any { it.startsWith("POST ") && it.endsWith("/ServiceAuthorizers/3101/SponsoredPersons/2456789012/Visas -> 201") })
    }

    /** Offline when Nora picks Khalid, the tab shows the failed fetch with a retry, not an empty list of his workers. */
    @Test
    fun actingForAnAuthorizerWhoseWorkersFailToComeShowsTheError() {
        // A fresh sign-in with no network change yet, so the tab and the sheet load while online.
        val main = app.signIn("citizen")
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).findViewById<View>(R.id.fragment_sponsorees).tap()
        app.waitUntil("the account switch") { main.findViewById<TextView>(R.id.accountTextView)?.let { it.isShown && it.hasOnClickListeners() } == true }
        main.findViewById<TextView>(R.id.accountTextView).tap()
        val khalid = app.authorizersSheetRow("Khalid Abdullah Fahad Alqahtani")
        val network = main.getSystemService(ConnectivityManager::class.java)
        // Capabilities from newInstance are empty, so the active network reports no connectivity;
        // this is set after the row is found and before the tap, so only the authorizer's fetch
        // fails.
        shadowOf(network).setNetworkCapabilities(network.activeNetwork, ShadowNetworkCapabilities.newInstance())
        khalid.tap()
        app.waitUntil("the error") { Screens.visibleTexts(main.window.decorView).contains(main.getString(R.string.bindings_retry)) }
        // The empty-state title must be missing, so a failed fetch does not read as a worker list
        // with nothing in it.
        assertFalse(Screens.visibleTexts(main.window.decorView).contains(main.getString(R.string.sponsored_persons_empty_state_title)))
    }

    @Test
    fun searchingAReleasedWorkerShowsOnlyHisSection() {
        val main = openTab()
        val search = main.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_search)
        search.expandActionView()
        (search.actionView as SearchView).setQuery("Nimal", false)
        // The filtered list counts as ready once its adapter holds three items or fewer.
        app.waitUntil("the search result") { (main.findViewById<RecyclerView>(R.id.recyclerView).adapter?.itemCount ?: 0) <= 3 }
        val texts = texts(main, "sponsorees-search-released")
        assertTrue(texts.toString(), texts.containsAll(listOf(main.getString(R.string.released_sponsorees), "Nimal Perera Silva Fernando")))
        // Only the released section's header remains; the header of the user's own workers is
        // gone.
        assertFalse(texts.toString(), texts.contains(main.getString(R.string.my_sponsorees)))
    }

    private fun openTab(username: String = "investor"): MainActivity {
        val main = app.signIn(username)
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).findViewById<View>(R.id.fragment_sponsorees).tap()
        // The destination check comes first, then the adapter wait; the null-safe calls cover a
        // RecyclerView that is not there yet.
        app.waitUntil("the sponsorees tab") { app.navController(main).currentDestination?.id == R.id.fragment_sponsorees }
        app.waitUntil("the list") { (main.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount ?: 0) > 0 }
        return main
    }

    /**
     * Idling the main looper first lets pending responses and layout finish before the capture.
     */
    private fun texts(activity: Activity, name: String): List<String> {
        app.idle()
        return Screens.capture(activity, name)
    }

    /** Clicks the list row that shows [text]. */
    private fun clickRow(activity: Activity, text: String) {
        // The screen is saved as it was before the click.
        texts(activity, "before-click")
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // listRow scrolls position by position until the laid-out row shows the text, so rows
        // below the screen can be found.
        app.listRow(list, text).tap()
        app.idle()
    }

    /** Opens a profile's services sheet and returns its entries. */
    private fun openServices(activity: Activity): List<String> {
        // The button must show before the polling below starts tapping it.
        app.waitUntil("the services button") { activity.findViewById<View>(R.id.floatingActionButton)?.isShown == true }
        // The sheet opens once the person's services have come; a tap before that opens nothing.
        var popup: android.widget.PopupWindow? = null
        app.waitUntil("the services sheet") {
            activity.findViewById<View>(R.id.floatingActionButton).tap()
            app.idle()
            // takeIf drops a popup that is no longer showing, so each poll taps again until a
            // sheet is actually open.
            popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.takeIf { it.isShowing }
            popup != null
        }
        // Only the texts visible in the sheet's content are returned.
        return Screens.visibleTexts(popup!!.contentView)
    }
}
