package com.zalvotor.android.individual.my_services.authorization

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.zalvotor.android.individual.MainActivity
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.testing.Driver
import com.zalvotor.android.individual.testing.TestApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Jobs 72 to 78: the sent and received authorizations, and a Bayanati authorization's details, reached from the
 * My services tab.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class, qualifiers = "w411dp-h1600dp")
class AuthorizationsTest {

    private val app = Driver()
    private val state get() = TestApp.server.state()

    @After
    fun close() = app.close()

    @Test
    fun sentAndReceivedAuthorizationsAreListed() {
        val main = openAuthorizations("uitester")
        assertEquals(R.id.fragment_my_authorizations, app.navController(main).currentDestination?.id)
        app.waitUntil("the sent authorizations") { "Nora Saleh Ibrahim Alharbi" in texts(main) && "Ministry of Health" in texts(main) }
        assertTrue(texts(main).contains("Ministry of Human Resources"))
        main.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        app.waitUntil("the received authorization") { shownTexts(main).any { it.contains("Nora Saleh Ibrahim Alharbi") } }
        assertTrue(state.requests.any { it.contains("/ServiceAuthorizations?authorizationStatusFilter=PENDING -> 200") })
        assertTrue(state.requests.any { it.contains("/SectorVisitAuthorizations?sectorVisitAuthorizationStatusFilter=ACCEPTED -> 200") })
    }

    @Test
    fun bayanatiAuthorizationShowsItsDetails() {
        val main = openAuthorizations("uitester")
        app.waitUntil("the Bayanati authorizations") { "Ministry of Human Resources" in shownTexts(main) }
        clickText(main, "Ministry of Human Resources")
        app.waitUntil("the Bayanati details") { app.navController(main).currentDestination?.id == R.id.fragment_bayanati_details }
        app.waitUntil("the reference number") { shownTexts(main).any { it.contains("BY3302") } }
    }

    /** Signs in and opens Authorizations from the My services tab. */
    private fun openAuthorizations(user: String): MainActivity {
        val main = app.signIn(user)
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.fragment_my_services
        app.waitUntil("my services") { "Authorizations" in shownTexts(main) }
        clickText(main, "Authorizations")
        app.waitUntil("the authorizations screen") { app.navController(main).currentDestination?.id == R.id.fragment_my_authorizations }
        return main
    }

    private fun texts(activity: Activity): List<String> = allTexts(activity.window.decorView, false)

    private fun shownTexts(activity: Activity): List<String> = allTexts(activity.window.decorView, true)

    private fun allTexts(view: View, shownOnly: Boolean): List<String> = when {
        shownOnly && !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { allTexts(view.getChildAt(it), shownOnly) }
        else -> emptyList()
    }

    /** Clicks the shown text's nearest clickable view (a list row, a button). */
    private fun clickText(activity: Activity, text: String) {
        var view: View? = find(activity.window.decorView, text) ?: error("no \"$text\" on screen")
        while (view != null && !view.isClickable) view = view.parent as? View
        view!!.performClick()
        app.idle()
    }

    private fun find(view: View, text: String): View? = when {
        !view.isShown -> null
        view is TextView && view.text?.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { find(view.getChildAt(it), text) }.firstOrNull()
        else -> null
    }
}
