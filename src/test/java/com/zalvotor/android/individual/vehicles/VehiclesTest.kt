/*
 * Drives the Vehicles tab of the signed-in app under Robolectric and checks both what the screens
 * show and which requests the test server recorded. Each test starts in openVehiclesTab, which
 * signs in and taps the bottom navigation item. It then moves on through selectTab, clickRow or
 * clickText and asserts the nav controller's current destination. All reading of the screen goes
 * through waitForText, which lays the window out at 1080 by 4000 pixels before each poll so that
 * lists bind their rows, and it returns the texts seen on the last poll.
 */
package com.zalvotor.android.individual.vehicles

import android.app.Activity
import android.content.Intent
import android.content.ComponentName
import android.content.IntentFilter
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.zalvotor.android.individual.MainActivity
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.testing.Driver
import com.zalvotor.android.individual.testing.Screens
import com.zalvotor.android.individual.testing.TestApp
import com.zalvotor.android.individual.testing.assertBarTitle
import com.zalvotor.android.individual.testing.assertReadable
import com.zalvotor.android.individual.testing.scrollIntoView
import com.zalvotor.android.individual.testing.tap
import com.zalvotor.android.individual.vehicles.traffic_violations.details.images.ViolationsImagesActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The Vehicles tab lists the user's vehicles and the driver and co-owner
 * authorizations received; a vehicle's details; a co-owner authorization; unpaid and paid violations; a violation's
 * details and images; the dispute history. All from the tab of MainActivity, against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VehiclesTest {

    /**
     * JUnit makes a new instance of the class for each test, so each test has its own Driver, and
     * close() runs after that test.
     */
    private val app = Driver()
    /**
     * This is a getter, not a stored value, so each read asks the server for its state at that
     * moment, including requests made after the test began.
     */
    private val state get() = TestApp.server.state()

    @After
    fun close() = app.close()

    @Test
    fun vehiclesTabListsVehiclesAndReceivedAuthorizations() {
        val main = openVehiclesTab()
        // Waiting for a plate from the list before capturing means the capture sees the loaded
        // list, not an empty or loading screen.
        waitForText(main, "Plate number: HMK 3390")
        // The captured texts are checked with containsAll below, which tests that each text is
        // present but not their order.
        val texts = Screens.capture(main, "vehicles-list")
        // Its bar shows its title, and its settings word, white on its green.
        assertBarTitle(main, main.getString(R.string.my_vehicles))
        // The settings text is looked up inside the toolbar only, and the !! fails the test if the
        // toolbar shows no such text.
        Screens.textView(main.findViewById(R.id.toolbar), main.getString(R.string.settings))!!.assertReadable()
        assertTrue(texts.toString(), texts.containsAll(listOf(
            "My vehicles", "Land Cruiser", "Plate number: RSD 4821", "Patrol", "Plate number: HMK 3390",
            "Received driver authorizations", "Expedition", "Plate number: NJD 7710",
            "Received co-owner authorizations", "Sorento", "Plate number: BTR 2265"
        )))
        // Recorded request lines are matched by prefix: the method, the path with this user's id,
        // then the arrow and status.
        assertTrue(state.requests.any { it.startsWith("GET /evdara/individual/eservices/api/v3/User/$MOTORIST/Vehicles -> 200") })
    }

    @Test
    fun vehicleDetailsShowTheVehicleAndItsServices() {
        val main = openVehiclesTab()
        clickRow(main, "Plate number: RSD 4821")
        // Tapping a vehicle row moves within MainActivity's own navigation graph to the details
        // destination.
        assertEquals(R.id.fragment_vehicle_details, app.navController(main).currentDestination?.id)
        val texts = waitForText(main, "Renew vehicle registration")
        assertTrue(texts.toString(), texts.containsAll(listOf("Land Cruiser", "Toyota", "2019", "White", "Authorize a driver")))
    }

    @Test
    fun coOwnerAuthorizationOpensFromTheList() {
        val main = openVehiclesTab()
        clickRow(main, "Plate number: BTR 2265")
        assertEquals(R.id.fragment_vehicle_co_owner_authorization, app.navController(main).currentDestination?.id)
        val texts = waitForText(main, "Sara Nasser Hamad Alotaibi")
        // The plate may be part of a longer text on this screen, so contains is used rather than
        // an exact match.
        assertTrue(texts.toString(), texts.any { it.contains("BTR 2265") })
    }

    @Test
    fun violationsTabListsUnpaidThenPaidViolations() {
        val main = openVehiclesTab()
        // Index 1 is the second tab, the violations list.
        selectTab(main, 1)
        val unpaid = waitForText(main, "Violation number: 3200145871")
        assertTrue(unpaid.toString(), unpaid.containsAll(listOf("Violation number: 3200139902", "Not disputed")))
        // A number that only the paid list shows must not appear among the unpaid violations.
        assertTrue(unpaid.none { it.contains("3200120455") })

        // The button can lie below the visible part of the screen, so it is scrolled into view
        // before the tap.
        main.findViewById<View>(R.id.viewPaidViolationsButton).run { scrollIntoView(); tap() }
        app.idle()
        assertEquals(R.id.fragment_paid_traffic_violations, app.navController(main).currentDestination?.id)
        val paid = waitForText(main, "Violation number: 3200120455")
        assertTrue(paid.toString(), paid.any { it.contains("3200101187") })
        // The paid list comes from its own request, which carries the PAID status filter.
        assertTrue(state.requests.any { it.contains("TrafficViolations?trafficViolationStatusFilter=PAID -> 200") })
    }

    @Test
    fun violationDetailsShowAmountsLocationAndImages() {
        val main = openVehiclesTab()
        selectTab(main, 1)
        waitForText(main, "Violation number: 3200145871")
        clickRow(main, "Violation number: 3200145871")
        assertEquals(R.id.fragment_traffic_violation_details, app.navController(main).currentDestination?.id)
        val texts = waitForText(main, "View violation images")
        assertTrue(texts.toString(), texts.containsAll(listOf("Saher (traffic camera)", "King Fahd Road", "120.00 km/h",
            "152.00 km/h", "300.00 SAR", "Not paid", "Can be disputed", "Dispute violation", "Show location of violation")))

        // The location opens the device's map app (none runs here: a stand-in app that shows geo: addresses is
        // installed); the images open in their own screen.
        val maps = ComponentName("maps", "maps.Map")
        shadowOf(main.packageManager).addActivityIfNotPresent(maps)
        shadowOf(main.packageManager).addIntentFilterForActivity(maps, IntentFilter(Intent.ACTION_VIEW).apply {
            // An implicit intent passed to startActivity only matches filters that include
            // CATEGORY_DEFAULT, so the map activity needs it to be found.
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("geo")
        })
        clickText(main, "Show location of violation")
        // Robolectric records started activities rather than running them, and nextStartedActivity
        // returns the next recorded intent, which here is the map one.
        val map = shadowOf(main).nextStartedActivity
        assertEquals("geo", map.data?.scheme)
        // The data string must contain both coordinates; how the text around them is formatted is
        // not checked.
        assertTrue(map.dataString, map.dataString!!.contains("24.7136") && map.dataString!!.contains("46.6753"))

        clickText(main, "View violation images")
        // The images open as a separate activity, so the test follows it from main instead of
        // asking the nav controller.
        val images = app.follow(main, ViolationsImagesActivity::class.java)
        // Two pages in the pager's adapter mean the images of this violation have arrived.
        app.waitUntil("the images") { images.findViewById<ViewPager>(R.id.viewPager)?.adapter?.count == 2 }
        assertTrue(state.requests.any { it.endsWith("/TrafficViolations/TV-51001/Images -> 200") })
    }

    @Test
    fun disputeHistoryListsTheUsersDisputes() {
        val main = openVehiclesTab()
        selectTab(main, 1)
        waitForText(main, "Violation number: 3200145871")
        // The resolved disputes button is on the violations tab, so the test first waits for that
        // list and then scrolls to the button.
        main.findViewById<View>(R.id.viewResolvedDisputesButton).run { scrollIntoView(); tap() }
        app.idle()
        val texts = waitForText(main, "Violation number: 3200101187")
        assertTrue(texts.toString(), texts.contains("Rejected"))
        clickRow(main, "Violation number: 3200101187")
        assertEquals(R.id.fragment_traffic_violation_details, app.navController(main).currentDestination?.id)
        val details = waitForText(main, "TD-4410")
        assertTrue(details.toString(), details.containsAll(listOf("The vehicle was sold before the violation", "Paid")))
    }

    // Helpers.

    private fun openVehiclesTab(): MainActivity {
        // MOTORIST is the id that the vehicles request for this account carries.
        val main = app.signIn("motorist")
        // The navigation item's view id is the same as its destination's id, and the assertion
        // below relies on that.
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).findViewById<View>(R.id.fragment_my_vehicles_and_violations).tap()
        app.idle()
        assertEquals(R.id.fragment_my_vehicles_and_violations, app.navController(main).currentDestination?.id)
        return main
    }

    private fun selectTab(main: Activity, index: Int) {
        // Waiting for both tabs also keeps getTabAt(1) from returning null, which the !! would
        // turn into a failure.
        app.waitUntil("the tabs") { main.findViewById<TabLayout>(R.id.tabLayout)?.tabCount == 2 }
        main.findViewById<TabLayout>(R.id.tabLayout).getTabAt(index)!!.select()
        app.idle()
    }

    private fun texts(activity: Activity) = Screens.visibleTexts(activity.window.decorView)

    private fun waitForText(activity: Activity, text: String): List<String> {
        // seen is kept outside the lambda so that, on timeout, the error can report what the
        // screen last showed.
        var seen = emptyList<String>()
        try {
            app.waitUntil("\"$text\"") {
                layout(activity)
                seen = texts(activity)
                seen.any { it.contains(text) }
            }
        } catch (e: AssertionError) {
            // The wait's own message is kept and the last seen texts are appended to it.
            throw AssertionError("${e.message}; the screen shows $seen")
        }
        // These are the texts from the poll that found the text.
        return seen
    }

    /** Lays the window out at a phone's size, so that lists bind their rows. */
    private fun layout(activity: Activity) {
        val root = activity.window.decorView
        // EXACTLY fixes the size whatever the views request; 4000 pixels of height lets a long
        // screen lay out more rows at once.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 4000)
    }

    private fun clickText(activity: Activity, text: String) {
        waitForText(activity, text)
        var v: View = findText(activity.window.decorView, text)!!
        // At the screen's own size a list's row is reached by scrolling the list, as the user does.
        val list = generateSequence(v.parent) { it.parent }.filterIsInstance<RecyclerView>().lastOrNull()
        // The text is searched for again inside the row that app.listRow returns, so v becomes the
        // view in that row.
        if (list != null) v = findText(app.listRow(list, text), text)!!
        // Climbs from the text to the nearest ancestor with a click listener, such as a row layout
        // whose TextView child has none.
        while (!v.hasOnClickListeners() && v.parent is View) v = v.parent as View
        v.run { scrollIntoView(); tap() }
        app.idle()
    }

    /** Clicks the list row that shows the text. */
    private fun clickRow(activity: Activity, text: String) {
        waitForText(activity, text)
        // When no shown view has exactly this text, the failure names the text.
        val view = findText(activity.window.decorView, text) ?: throw AssertionError("no row shows $text")
        var row: View = view
        // Climbs to the direct child of the nearest RecyclerView, which is the row; the cast fails
        // if the text is not inside a list.
        while (row.parent !is RecyclerView) row = row.parent as View
        app.listRow(row.parent as RecyclerView, text).tap()
        app.idle()
    }

    /**
     * Depth-first search over children in order; isShown is false for a hidden view or one under a
     * hidden ancestor, so hidden subtrees are skipped, and only an exact whole-text match counts,
     * unlike waitForText's contains.
     */
    private fun findText(view: View, text: String): View? = when {
        !view.isShown -> null
        view is TextView && view.text?.toString() == text -> view
        view is android.view.ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { findText(view.getChildAt(it), text) }.firstOrNull()
        else -> null
    }

    companion object {
        /**
         * The user id that the motorist account's vehicles request path carries.
         */
        const val MOTORIST = "1087654329"
    }
}
