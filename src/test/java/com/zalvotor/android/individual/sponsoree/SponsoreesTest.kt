package com.zalvotor.android.individual.sponsoree

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zalvotor.android.individual.MainActivity
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.testing.Driver
import com.zalvotor.android.individual.testing.Screens
import com.zalvotor.android.individual.testing.TestApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Jobs 51, 52 and 55: the Sponsorees tab lists the workers and the transfers waiting for the user, a worker's profile
 * offers his services, and a released worker opens the release inquiry.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SponsoreesTest {

    private val app = Driver()
    private val state get() = TestApp.server.state()

    @After
    fun close() = app.close()

    @Test
    fun tabListsWorkersPendingTransfersAndReleasedWorkers() {
        val main = openTab()
        val texts = texts(main, "sponsorees-list")
        assertTrue(texts.toString(), texts.containsAll(listOf("Abdul Karim Rahman Mia", "Joseph Mwangi Otieno Kamau")))
        assertTrue(texts.toString(), texts.contains("Nimal Perera Silva Fernando"))
        assertTrue(state.requests.any { it.startsWith("GET /evdara/individual/eservices/api/v3/User/2245678901/SponsoredPersons ->") })
        assertTrue(state.requests.any { it.contains("SponsorshipTransferCases?sponsorshipStatusFilter=PENDING -> 200") })
        assertTrue(state.requests.any { it.contains("SponsorshipTransferCases?sponsorshipStatusFilter=RELEASED -> 200") })
    }

    @Test
    fun workersProfileShowsHisDetailsAndServices() {
        val main = openTab()
        clickRow(main, "Abdul Karim Rahman Mia")
        app.waitUntil("the profile") { app.navController(main).currentDestination?.id == R.id.fragment_sponsoree_profile }
        app.waitUntil("the worker's details") { texts(main, "sponsoree-profile").contains("Office clerk") }
        assertTrue(state.requests.any { it.contains("/SponsoredPersons/2478901234 -> 200") })
        val services = openServices(main)
        assertTrue(services.toString(), services.containsAll(listOf("Register as absent", "Release sponsorship")))
    }

    @Test
    fun releasedWorkerOpensTheReleaseInquiry() {
        val main = openTab()
        clickRow(main, "Nimal Perera Silva Fernando")
        app.waitUntil("the release inquiry") { app.navController(main).currentDestination?.id == R.id.fragment_release_inquiry }
        app.waitUntil("the new sponsor") { texts(main, "release-inquiry").contains("Saad Nasser Ali Qahtani") }
        val texts = texts(main, "release-inquiry")
        assertTrue(texts.toString(), texts.containsAll(listOf("1076543210", "Omar Faisal Yousef Haddad")))
    }

    private fun openTab(username: String = "investor"): MainActivity {
        val main = app.signIn(username)
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.fragment_sponsorees
        app.waitUntil("the sponsorees tab") { app.navController(main).currentDestination?.id == R.id.fragment_sponsorees }
        app.waitUntil("the list") { (main.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount ?: 0) > 0 }
        return main
    }

    private fun texts(activity: Activity, name: String): List<String> {
        app.idle()
        return Screens.capture(activity, name)
    }

    /** Clicks the list row that shows [text]. */
    private fun clickRow(activity: Activity, text: String) {
        texts(activity, "before-click")
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { Screens.visibleTexts(it).contains(text) }
        row.performClick()
        app.idle()
    }

    /** Opens a profile's services sheet and returns its entries. */
    private fun openServices(activity: Activity): List<String> {
        app.waitUntil("the services button") { activity.findViewById<View>(R.id.floatingActionButton)?.isShown == true }
        // The sheet opens once the person's services have come; a tap before that opens nothing.
        var popup: android.widget.PopupWindow? = null
        app.waitUntil("the services sheet") {
            activity.findViewById<View>(R.id.floatingActionButton).performClick()
            app.idle()
            popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.takeIf { it.isShowing }
            popup != null
        }
        return Screens.visibleTexts(popup!!.contentView)
    }
}
