/*
 * Robolectric UI tests that sign in a user, go from the My services tab through the profile
 * chooser to one record screen, and check the texts shown and the request lines the server logged.
 * openRecord does the sign-in and the first navigation. openChoice goes from the chooser to a
 * choice and asserts the destination. back pops the navigation stack, so the next choice is picked
 * from the chooser again. Screens are read as visible texts, and list rows are the children of the
 * last shown RecyclerView in the window.
 */
package com.zalvotor.android.individual.my_services

import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zalvotor.android.individual.MainActivity
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.testing.Driver
import com.zalvotor.android.individual.testing.Screens
import com.zalvotor.android.individual.testing.TestApp
import com.zalvotor.android.individual.testing.tap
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
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * From the my-services header, the profile chooser opens the user's personal information,
 * passport, driving licences, travel records and labour-importation requests, each read from the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class, qualifiers = "w411dp-h2400dp")
class RecordsTest {

    /**
     * A fresh Driver for each test instance. Its state.requests holds lines of the form "path ->
     * status" that the tests search or count.
     */
    private val app = Driver()

    /**
     * JUnit runs this after every test, pass or fail.
     */
    @After
    fun close() = app.close()

    @Test
    fun personalInformationNationalIdAndFamilyCard() {
        // Only the first choice goes through openRecord. The later ones reuse the same activity,
        // returning to the chooser with back so that openChoice finds their rows there.
        val main = openRecord("uitester", "My personal information", R.id.fragment_personal_information)
        var texts = waitForTexts(main, "Khalid Abdullah Fahad Alqahtani")
        assertTrue(texts.toString(), texts.containsAll(listOf("Saudi Arabia", "17/02/1986", "Married", "Bachelor")))
        back(main)
        // The national ID and family card open the same destination as the personal information,
        // so only the waited-for texts tell the three screens apart.
        openChoice(main, "My national ID", R.id.fragment_personal_information)
        texts = waitForTexts(main, "1023456781")
        assertTrue(texts.toString(), texts.any { it.contains("Riyadh") })
        back(main)
        openChoice(main, "My family card", R.id.fragment_personal_information)
        waitForTexts(main, "Riyadh")
        // A single check covers all three screens, since any successful detailed fetch made along
        // the way satisfies it.
        assertTrue(app.state.requests.any { it.contains("/User?userInfoLevel=DETAILED -> 200") })
    }

    @Test
    fun passportShowsTheServersPassport() {
        // The count is taken before signing in, so only fetches made from here on matter. Exactly
        // one more is expected, so a second fetch of the passport fails the assertion.
        val before = requests("/User/1023456781/Passports -> 200")
        val main = openRecord("uitester", "My passport", R.id.fragment_my_passport)
        waitForTexts(main, "U1234567")
        assertEquals(before + 1, requests("/User/1023456781/Passports -> 200"))
    }

    @Test
    fun drivingLicensesShowEachLicenseAndNoneShowsTheEmptyState() {
        val main = openRecord("motorist", "My driving licenses", R.id.fragment_driving_license)
        val texts = waitForTexts(main, "Motorcycle")
        // Both licences must read VALID. Counting exactly two catches a licence shown twice or one
        // missing.
        assertTrue(texts.toString(), texts.contains("Private") && texts.count { it == "VALID" } == 2)
        assertTrue(app.state.requests.any { it.contains("/User/1087654329/DrivingLicenses -> 200") })

        // Offline, the screen offers a retry; back online, the retry shows that the user has no licence left.
        app.state.accountBySignInName("motorist").json.remove("drivingLicenses")
        // Leaves the screen so that it is opened anew below, after the licences are removed from
        // the account.
        back(main)
        val network = main.getSystemService(ConnectivityManager::class.java)
        // The current capabilities are kept so they can be restored once the retry shows.
        val online = network.getNetworkCapabilities(network.activeNetwork)
        // An empty NetworkCapabilities leaves the active network reporting no capabilities while
        // the screen loads.
        shadowOf(network).setNetworkCapabilities(network.activeNetwork, ShadowNetworkCapabilities.newInstance())
        openChoice(main, "My driving licenses", R.id.fragment_driving_license)
        val retry = main.getString(R.string.bindings_retry)
        waitForTexts(main, retry)
        // Connectivity is restored before tapping retry, so the retry can reach the server, which
        // now holds no licences.
        shadowOf(network).setNetworkCapabilities(network.activeNetwork, online)
        Screens.clickable(Screens.textView(main.window.decorView, retry)!!).tap()
        val none = waitForTexts(main, main.getString(R.string.driving_licenses_empty_state_title))
        // Once the empty state shows, neither the earlier licence nor the retry text may remain.
        assertFalse(none.toString(), none.contains("Motorcycle") || none.contains(retry))
    }

    @Test
    fun travelRecordsListAndARecordsDetails() {
        val main = openRecord("uitester", "My travel records", R.id.fragment_travelling_records)
        waitForTexts(main, "Bahrain")
        // Newest first.
        val rows = rows(main)
        // The row texts are joined with spaces, so the trailing space keeps the match to a first
        // text that is exactly the country.
        val uae = rows.indexOfFirst { it.startsWith("United Arab Emirates ") }
        // If there is no Bahrain row, indexOfFirst gives -1 and the check fails, as it does when
        // uae is not found.
        assertTrue(rows.toString(), uae >= 0 && uae < rows.indexOfFirst { it.startsWith("Bahrain ") })
        // rows and rowViews walk the same children of the same list, so an index from one picks
        // the matching view in the other.
        rowViews(main)[uae].tap()
        app.idle()
        assertEquals(R.id.fragment_travel_record_details, app.navController(main).currentDestination?.id)
        waitForTexts(main, "Flynas")
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun labourImportationsListAndARequestsWorkers() {
        val main = openRecord("uitester", "Labour importations", R.id.fragment_labour_importations)
        waitForTexts(main, "1400233017")
        // Each total of the header stands under its name.
        val header = listOf(R.string.amount_deposit, R.string.labour_importations_visas_requested,
            R.string.labour_importations_follow_ups, R.string.labour_importations_under_investigation).map { main.getString(it) }
        // Keeps only the four header labels from the captured texts, in screen order. List
        // equality requires each label to appear once and in this order.
        assertEquals(header, Screens.capture(main, "labour-importations").filter { it in header })
        assertTrue(rows(main).toString(), rows(main).any { it.contains("1400233144") })
        // row takes the first row whose joined texts contain the number, and throws
        // NoSuchElementException if none does.
        row(main, "1400233017").tap()
        app.idle()
        waitForTexts(main, "Joy Dela Rosa Bautista")
        assertTrue(app.state.requests.any { it.contains("/LabourImportations/LI-3301 -> 200") })
        row(main, "Joy Dela Rosa Bautista").tap()
        app.idle()
        assertEquals(R.id.fragment_labour_importation_request_details, app.navController(main).currentDestination?.id)
        waitForTexts(main, "1900456124")
    }

    /**
     * Signs in, opens My services and taps the user header to reach the profile chooser, then
     * opens choice and checks that it leads to destination.
     */
    private fun openRecord(user: String, choice: String, destination: Int): MainActivity {
        val main = app.signIn(user)
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).findViewById<View>(R.id.fragment_my_services).tap()
        // The header is tapped only once it has a click listener, because a tap made earlier would
        // do nothing.
        app.waitUntil("the user's header") { main.findViewById<View>(R.id.userInfoLayout)?.hasOnClickListeners() == true }
        main.findViewById<View>(R.id.userInfoLayout).tap()
        app.idle()
        assertEquals(R.id.fragment_choose_profile_information, app.navController(main).currentDestination?.id)
        openChoice(main, choice, destination)
        return main
    }

    private fun openChoice(main: MainActivity, choice: String, destination: Int) {
        // The chooser's rows may appear after the navigation, so it waits for a row starting with
        // choice before looking it up.
        app.waitUntil(choice) { rows(main).any { it.startsWith(choice) } }
        row(main, choice).tap()
        app.idle()
        assertEquals(destination, app.navController(main).currentDestination?.id)
    }

    private fun back(main: MainActivity) {
        // Pops the navigation controller directly rather than pressing back.
        app.navController(main).popBackStack()
        app.idle()
    }

    /**
     * Uses endsWith, so lines for the same path with another status are not counted.
     */
    private fun requests(end: String) = app.state.requests.count { it.endsWith(end) }

    /**
     * texts is filled inside the predicate. On success it holds the texts of the passing check; on
     * failure the message names the texts last seen.
     */
    private fun waitForTexts(main: MainActivity, text: String): List<String> {
        var texts = listOf<String>()
        try {
            app.waitUntil(text) {
                texts = Screens.visibleTexts(main.window.decorView)
                texts.any { it.contains(text) }
            }
        } catch (e: AssertionError) {
            // The original AssertionError is kept as the cause.
            throw AssertionError("$text not in $texts", e)
        }
        return texts
    }

    /**
     * Depth-first search that skips hidden subtrees. It does not look inside a RecyclerView, so
     * lists nested in one are not collected.
     */
    private fun lists(view: View): List<RecyclerView> = when {
        !view.isShown -> emptyList()
        view is RecyclerView -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Takes the last shown list in traversal order and only the rows it currently has as children.
     * Gives an empty list when no list is shown.
     */
    private fun rowViews(main: MainActivity): List<View> =
        lists(main.window.decorView).lastOrNull()?.let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }.orEmpty()

    /**
     * Each row becomes its visible texts joined by single spaces. For example, "Bahrain" followed
     * by a date text reads "Bahrain " and then the date.
     */
    private fun rows(main: MainActivity) = rowViews(main).map { Screens.visibleTexts(it).joinToString(" ") }

    /**
     * Matches with contains on the joined text. first throws if no row matches.
     */
    private fun row(main: MainActivity, text: String): View =
        rowViews(main).first { Screens.visibleTexts(it).joinToString(" ").contains(text) }
}
