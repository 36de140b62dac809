/*
 * Robolectric UI tests of the Family tab and of a member's profile, run with native graphics
 * against TestApp's fake server. openFamilyTab signs in as uitester, opens the tab and waits until
 * the members are listed. Each test then checks the screen texts and the requests logged by the
 * server. The profile test opens the services popup from the floating button and follows the
 * travel permit service into its activity.
 */
package com.zalvotor.android.individual.family

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zalvotor.android.individual.MainActivity
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.service.travel_permits.issue.IssueTravelPermitActivity
import com.zalvotor.android.individual.testing.Driver
import com.zalvotor.android.individual.testing.Screens
import com.zalvotor.android.individual.testing.TestApp
import com.zalvotor.android.individual.testing.assertBarTitle
import com.zalvotor.android.individual.testing.tap
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The Family tab lists the dependents; a member's profile and its services sheet. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FamilyTest {

    /**
     * One Driver per test, closed after it.
     */
    private val app = Driver()
    private val state get() = TestApp.server.state()

    @After
    fun close() = app.close()

    @Test
    fun familyTabListsTheDependents() {
        // The returned texts are searched with contains, and their string form is used as the
        // failure message.
        val main = openFamilyTab()
        val texts = Screens.capture(main, "family-list")
        // Its bar shows the app's title.
        assertBarTitle(main, main.getString(R.string.app_name))
        assertTrue(texts.toString(), texts.contains("Sara Mohammed Saad Alotaibi"))
        assertTrue(texts.toString(), texts.contains("Fahad Khalid Abdullah Alqahtani"))
        assertTrue(texts.toString(), texts.contains(main.getString(R.string.family_members_spouses)))
        assertTrue(texts.toString(), texts.contains(main.getString(R.string.family_members_less_than_21)))
        // The pattern allows any path prefix but requires the dependents of user 1023456781 to be
        // fetched with a 200.
        assertTrue(state.requests.any { it.matches(Regex("GET /.*/User/1023456781/Dependents -> 200")) })
    }

    @Test
    fun memberProfileShowsTheMemberAndItsServices() {
        val main = openFamilyTab()
        clickText(main, "Fahad Khalid Abdullah Alqahtani")
        val nav = app.navController(main)
        app.waitUntil("the member's profile") { nav.currentDestination?.id == R.id.fragment_family_member_profile }
        app.waitUntil("the member's passport") { shows(main, "U2233445") }
        // Opening the profile fetches that member's details.
        assertTrue(state.requests.any { it.contains("/Dependents/1112233445 -> 200") })

        // The services sheet: a citizen's child without a permit can be issued one.
        val fab = main.findViewById<View>(R.id.floatingActionButton)
        // The button is waited on until it is fully opaque, not merely shown.
        app.waitUntil("the services button") { fab.isShown && fab.alpha == 1f }
        // The button says what it opens.
        assertTrue(Screens.capture(main, "family-member-profile").contains(main.getString(R.string.services)))
        var service: TextView? = null
        // Each pass taps the button if it is shown, idles, then looks for the service in the
        // latest popup if that popup is showing. A tap made before the services loaded is
        // therefore retried on the next pass.
        app.waitUntil("the services sheet") {
            if (fab.isShown) fab.tap()
            app.idle()
            service = shadowOf(main.application).latestPopupWindow?.takeIf { it.isShowing }
                ?.let { Screens.textView(it.contentView, main.getString(R.string.issue_travel_permit)) }
            service != null
        }
        Screens.clickable(service!!).tap()
        val flow = app.follow(main, IssueTravelPermitActivity::class.java)
        // The started activity is given the member under the "person" extra.
        assertTrue(flow.intent.extras!!.containsKey("person"))
    }

    private fun openFamilyTab(): MainActivity {
        val main = app.signIn("uitester")
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).findViewById<View>(R.id.fragment_family).tap()
        // Waits first for the tab's destination, then for the list to be filled.
        app.waitUntil("the family tab") { app.navController(main).currentDestination?.id == R.id.fragment_family }
        app.waitUntil("the members") { shows(main, "Sara Mohammed Saad Alotaibi") }
        return main
    }

    /**
     * Unlike the substring match in the other tests, this needs a visible text that equals the
     * given text exactly.
     */
    private fun shows(activity: Activity, text: String) = Screens.visibleTexts(activity.window.decorView).contains(text)

    private fun clickText(activity: Activity, text: String) {
        val view = Screens.textView(activity.window.decorView, text)
        assertTrue("no $text on screen", view != null)
        Screens.clickable(view!!).tap()
        app.idle()
    }
}
