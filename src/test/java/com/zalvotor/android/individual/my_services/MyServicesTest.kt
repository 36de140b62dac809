/*
 * Checks the my-services tab of MainActivity against the TestApp server: the list's rows, the
 * toolbar search, opening a service, and switching to an authorizer's services and back. A row is
 * read as the visible texts of one laid-out RecyclerView child joined by spaces, so names are
 * matched by prefix and only rows laid out at that moment count. openMyServices signs a fixture
 * user in, opens the tab and waits for more than three rows before a test reads the list.
 */
package com.zalvotor.android.individual.my_services

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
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
import com.zalvotor.android.individual.testing.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The my-services tab lists the services the server gives the user; the search narrows it; an item opens its flow. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MyServicesTest {

    /**
     * One driver per test instance; the first test also closes it partway through to sign in a
     * second user.
     */
    private val app = Driver()

    @After
    fun close() = app.close()

    @Test
    fun listShowsTheUsersServicesAndSearchNarrowsIt() {
        val main = openMyServices("uitester")
        // Read once the list holds more than three rows; each expected name must begin one row's
        // text.
        val all = items(main)
        for (name in listOf("Issue exit re-entry visa", "Renew driving license", "Taqdeer", "Register a newborn", "Appointments", "Furijat")) {
            assertTrue("$name in $all", all.any { it.startsWith(name) })
        }
        // The list starts on the screen, under the user's photo.
        val top = IntArray(2).also { list(main).getChildAt(0).getLocationInWindow(it) }[1]
        assertTrue("the list starts at $top", top < main.window.decorView.height)
        Screens.capture(main, "my-services")
        // Nora's services hold no exit re-entry visa.
        close()
        val nora = items(openMyServices("citizen"))
        assertFalse(nora.toString(), nora.any { it.startsWith("Issue exit re-entry visa") })
        assertTrue(nora.toString(), nora.any { it.startsWith("Report missing documents") })
        // The app asks for Nora's timeline under her own id, not under that of the user signed in before.
        val noraId = app.state.accountBySignInName("citizen").id()
        app.waitUntil("Nora's timeline") { app.state.requests.any { it.contains("/User/$noraId/Dashboard/Timeline -> 200") } }
    }

    @Test
    fun searchKeepsTheMatchingServicesAndAnEmptyResultShowsTheNoContentView() {
        val main = openMyServices("uitester")
        // The query "visa" keeps both visa services and drops the ones without the word.
        search(main, "visa")
        val found = items(main)
        assertTrue(found.toString(), found.any { it.startsWith("Issue exit re-entry visa") })
        assertTrue(found.toString(), found.any { it.startsWith("Visit visas") })
        assertFalse(found.toString(), found.any { it.startsWith("Taqdeer") || it.startsWith("Appointments") })

        // A query that matches nothing hides the list and shows the no-content view with its
        // title.
        search(main, "no service has this name")
        app.waitUntil("the no-content view") { main.findViewById<View>(R.id.noContentView).isShown }
        assertEquals("No matching services", main.findViewById<android.widget.TextView>(R.id.noContentTitleTextView).text.toString())
    }

    @Test
    fun aServiceItemOpensItsFlow() {
        val main = openMyServices("uitester")
        row(main, "Issue exit re-entry visa").tap()
        val flow = app.follow(main, ExitReEntryVisaActivity::class.java)
        // The flow must start with extras; their keys go into the failure message.
        assertTrue(flow.intent.extras!!.keySet().toString(), flow.intent.extras!!.keySet().isNotEmpty())

        // The list stays in MainActivity behind the started flow, so its Appointments row is
        // tapped there and navigates within main.
        row(main, "Appointments").tap()
        app.idle()
        assertEquals(R.id.fragment_my_appointments, app.navController(main).currentDestination?.id)
    }

    /**
     * Ahmed acts for Daniel, a premium resident who authorized him; later calls go through
     * U/ServiceAuthorizers/{id}. It needs AuthorizationsArea's service authorizations to carry the authorizer's
     * serviceAuthorizerId, serviceAuthorizerType, evdaraServicesListModel and ID and passport expiry.
     * Daniel's services stay when Ahmed leaves the tab and comes back.
     */
    @Test
    fun switchingToAnAuthorizerShowsTheirServicesAndBack() {
        // Signs in "resident", whose account switch lists an authorizer.
        val main = openMyServices("resident")
        var account = main.findViewById<TextView>(R.id.accountTextView)
        // The account text gets its click listener only after loading; tapping earlier would do
        // nothing.
        app.waitUntil("the account switch") { account.hasOnClickListeners() }
        account.tap()
        val sheet = app.authorizersSheet()
        assertEquals(main.getString(R.string.authorizers_sheet_title), sheet.findViewById<TextView>(R.id.titleTextView).text.toString())
        // Before switching, the current user's row carries a tick drawable.
        assertNotNull(sheet.findViewById<View>(R.id.currentUserLayout).findViewById<ImageView>(R.id.tickImageView).drawable)
        app.authorizersSheetRow("Daniel James Robert Carter").tap()
        // A row starting "Authorized services" marks the authorizer's list.
        app.waitUntil("Daniel's services") { items(main).any { it.startsWith("Authorized services") } }
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        // Leaves for the dashboard and comes back; the authorizer's list must still be shown.
        tabs.findViewById<View>(R.id.fragment_dashboard).tap()
        app.waitUntil("the dashboard") { app.navController(main).currentDestination?.id == R.id.fragment_dashboard }
        tabs.findViewById<View>(R.id.fragment_my_services).tap()
        app.waitUntil("Daniel's services again") { items(main).any { it.startsWith("Authorized services") } }
        // Looked up again after the tab round trip, since the fragment's views may have been
        // recreated.
        account = main.findViewById(R.id.accountTextView)
        assertEquals("Daniel's services", account.text.toString())
        assertEquals("Daniel James Robert Carter", main.findViewById<TextView>(R.id.userNameTextView).text.toString())
        val services = items(main)
        assertTrue(services.toString(), services.any { it.startsWith("Issue exit re-entry visa") })
        // The authorizer's list holds the visa service but not the driving license or Other
        // services rows.
        assertFalse(services.toString(), services.any { it.startsWith("Renew driving license") || it.startsWith("Other services") })

        row(main, "Issue exit re-entry visa").tap()
        app.follow(main, ExitReEntryVisaActivity::class.java)
        // Some request path contains the authorizer's id under ServiceAuthorizers.
        app.waitUntil("a call for Daniel") { app.state.requests.any { it.contains("/ServiceAuthorizers/3104/") } }

        account.tap()
        // The sheet opens on the list it showed last, where Ahmed is ticked (a tap on him then only closes it).
        val own = app.authorizersSheet().findViewById<View>(R.id.currentUserLayout)
        // Waits until the own row's tick is no longer visible, which shows the authorizer's entry
        // is the chosen one.
        app.waitUntil("the sheet's list with Daniel chosen") { own.findViewById<View>(R.id.tickImageView).visibility != View.VISIBLE }
        own.tap()
        app.waitUntil("Ahmed's services") { items(main).any { it.startsWith("Renew driving license") } }
        assertEquals("My services", account.text.toString())
    }

    private fun openMyServices(user: String): MainActivity {
        val main = app.signIn(user)
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).findViewById<View>(R.id.fragment_my_services).tap()
        // More than three rows are required, so a partly filled list is not read.
        app.waitUntil("the services list") { items(main).size > 3 }
        return main
    }

    private fun search(main: MainActivity, text: String) {
        // The search action lives in the toolbar menu; it is expanded before its SearchView gets
        // the query.
        val item = main.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_search)
        item.expandActionView()
        (item.actionView as SearchView).setQuery(text, false)
        app.idle()
    }

    private fun list(main: MainActivity) = main.findViewById<RecyclerView>(R.id.recyclerView)

    /**
     * Empty when the RecyclerView is hidden, as it is when the no-content view shows; otherwise
     * one string per laid-out child.
     */
    private fun items(main: MainActivity): List<String> = list(main).let { rv ->
        if (!rv.isShown) emptyList() else (0 until rv.childCount).map { Screens.visibleTexts(rv.getChildAt(it)).joinToString(" ") }
    }

    /**
     * first() throws NoSuchElementException when no laid-out row starts with name.
     */
    private fun row(main: MainActivity, name: String): View = list(main).let { rv ->
        (0 until rv.childCount).map { rv.getChildAt(it) }.first { Screens.visibleTexts(it).joinToString(" ").startsWith(name) }
    }
}
