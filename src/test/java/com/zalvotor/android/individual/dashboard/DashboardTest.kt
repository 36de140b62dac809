/*
 * End-to-end Robolectric tests of the dashboard, each signed in through Driver as one of the
 * seeded accounts (uitester, resident, citizen, investor and motorist). The helpers at the end
 * find a card by a phrase it contains, tap its action button, and wait for the opened activity to
 * reach a given navigation destination. The first test reads the cards of the first two tabs and
 * compares them with the tab counters. The remaining tests each open one kind of entry: the cards
 * are matched by their visible text, so changed strings or seed data break them. A tall screen
 * qualifier keeps more cards laid out at once.
 */
package com.zalvotor.android.individual.dashboard

import android.app.Activity
import android.graphics.Rect
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import com.zalvotor.android.individual.MainActivity
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.appointment.create.CreateAppointmentActivity
import com.zalvotor.android.individual.gov.service.driving_license.RenewDriverLicenseActivity
import com.zalvotor.android.individual.gov.service.passport.renew.RenewPassportActivity
import com.zalvotor.android.individual.gov.service.passport.update.UpdatePassportActivity
import com.zalvotor.android.individual.gov.service.renew_iqama.RenewIqamaActivity
import com.zalvotor.android.individual.gov.service.sponsorship.transfer.TransferSponsorshipActivity
import com.zalvotor.android.individual.gov.service.vehicle_registration.RenewVehicleRegistrationActivity
import com.zalvotor.android.individual.my_services.authorization.for_service.details.ServiceAuthorizationDetailsActivity
import com.zalvotor.android.individual.my_services.qabul_requests.ReviewQabulRequestActivity
import com.zalvotor.android.individual.my_services.rental_contracts.ReviewEjarContractActivity
import com.zalvotor.android.individual.my_services.visit_visas.extend.ExtendVisitVisaActivity
import com.zalvotor.android.individual.testing.Driver
import com.zalvotor.android.individual.testing.Screens
import com.zalvotor.android.individual.testing.TestApp
import com.zalvotor.android.individual.testing.assertReadable
import com.zalvotor.android.individual.testing.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The dashboard lists the documents that expire soon and those that expired, computed by the server
 * from the seed and today's date, what waits for the user and the appointments ahead; a card's action opens the flow
 * or screen DashboardNavigator picks for the entry. Each flow has its own test, so here it is followed to its first
 * step: the service was validated for the entry.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class, qualifiers = "w411dp-h2400dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DashboardTest {

    private val app = Driver()

    @After
    fun close() = app.close()

    @Test
    fun dashboardShowsExpiringAndExpiredDocuments() {
        val main = app.signIn("uitester")
        // cards first waits until some card in the shown tab contains the phrase, and only then
        // collects the texts of all the tab's cards.
        val toDo = cards(main, "expires on")
        assertTrue(toDo.toString(), toDo.any { it.contains("Your driving license expires on") })
        assertTrue(toDo.toString(), toDo.any { it.contains("The iqama of Ravi expires on") })
        assertTrue(toDo.toString(), toDo.any { it.contains("The passport of Sara expires on") })
        // This separates the first tab from the expired tab: neither tab shares its wording with
        // the other.
        assertTrue(toDo.none { it.contains("expired on") })
        // The counter text must equal the number of cards collected; for example, three cards need
        // a counter reading "3".
        assertEquals(toDo.size.toString(), tabCounter(main, 0))

        // Selecting tab 1 switches the shown list, so cards now reads the expired entries.
        main.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        val expired = cards(main, "expired on")
        assertTrue(expired.toString(), expired.any { it.contains("The registration of vehicle ABD 1234 expired on") })
        assertTrue(expired.toString(), expired.any { it.contains("The iqama of Maria expired on") })
        assertEquals(expired.size.toString(), tabCounter(main, 1))
        // The recorded requests are strings of method, path and status, so this asserts that the
        // timeline for user 1023456781 was fetched and answered 200.
        assertTrue(app.state.requests.any { it.startsWith("GET /evdara/individual/eservices/api/v3/User/1023456781/Dashboard/Timeline -> 200") })

        // Each tab's title stands whole: a line for each of its lines, no word cut.
        val tabs = main.findViewById<TabLayout>(R.id.tabLayout)
        for (i in 0 until tabs.tabCount) {
            val title = tabs.getTabAt(i)!!.customView!!.findViewById<android.widget.TextView>(R.id.tabTitleTextView)
            // The rendered line count must equal the number of explicit lines in the text. A title
            // of "A\nB" must render in 2 lines; a wrapped word would make it 3.
            assertEquals(title.text.toString(), title.text.lines().size, title.lineCount)
        }
        Screens.capture(main, "dashboard")
        // Its bar's title, at its start, and its settings word read white on its green.
        val bar = main.findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbarLayout)
        val toolbar = main.findViewById<Toolbar>(R.id.toolbar)
        assertEquals(main.getString(R.string.alerts), bar.title)
        // The region checked is the bar's start half over the toolbar's height, where the
        // collapsed title sits in LTR.
        bar.assertReadable(Rect(0, 0, bar.width / 2, toolbar.height))
        Screens.textView(toolbar, main.getString(R.string.settings))!!.assertReadable()
    }

    @Test
    fun aDrivingLicenseCardOpensItsRenewal() {
        val main = app.signIn("uitester")
        action(main, "Your driving license expires on").tap()
        val renew = app.follow(main, RenewDriverLicenseActivity::class.java)
        // The card's entry must reach the renewal as the drivingLicenseId extra built from the
        // user's id.
        assertEquals("DL-1023456781", renew.intent.extras?.getString("drivingLicenseId"))
    }

    @Test
    fun aDependentsPassportCardLoadsThePersonThenOpensTheRenewal() {
        val main = app.signIn("uitester")
        app.dashboardCard(main, "The passport of Sara expires on")
        // The dependent is counted before the tap, so the assertion proves that the tap itself
        // fetched the person once more: for example, 1 before must become 2 after.
        val before = app.state.requests.count { it.contains("/Dependents/1087654321 -> 200") }
        action(main, "The passport of Sara expires on").tap()
        val renew = app.follow(main, RenewPassportActivity::class.java)
        assertEquals(before + 1, app.state.requests.count { it.contains("/Dependents/1087654321 -> 200") })
        // Only the presence of the beneficiary extra is checked; its content is not.
        assertTrue(renew.intent.extras!!.keySet().toString(), renew.intent.extras!!.containsKey("passportBeneficiary"))
    }

    @Test
    fun aWorkersPassportCardLoadsHimThenOpensTheUpdate() {
        follow(app.signIn("uitester"), "The passport of Maria expires on", UpdatePassportActivity::class.java, R.id.fragment_update_passport_add_details)
    }

    @Test
    fun khalidsToDosAndExpiredEntriesOpenTheirFlows() {
        val main = app.signIn("uitester")
        // The NavController is taken once and reused for the Furijat step, which stays inside
        // MainActivity.
        val nav = app.navController(main)
        // Khalid is a citizen: his ID is renewed at a civil affairs appointment.
        follow(main, "Your ID expires on", CreateAppointmentActivity::class.java, R.id.fragment_select_service)
        follow(main, "The visit visa of Hassan expires on", ExtendVisitVisaActivity::class.java, R.id.fragment_review_extend_visit_visa)
        follow(main, "A Qabul request of Gulf Finance Company", ReviewQabulRequestActivity::class.java, R.id.fragment_qabul_requests_details)
        // This card is found by its contract number rather than by a sentence.
        follow(main, "10428851", ReviewEjarContractActivity::class.java, R.id.fragment_ejar_contract_details)
        follow(main, "Nora authorized you", ServiceAuthorizationDetailsActivity::class.java, R.id.fragment_service_authorization_details)
        action(main, "Prisoners in debt").tap()
        // Furijat is a destination inside the main activity, not a separate flow activity, so the
        // test watches the NavController instead of a newly started activity.
        app.waitUntil("Furijat") { nav.currentDestination?.id == R.id.fragment_furijat }
        nav.popBackStack()
        // The second tab is selected next, so the test first waits until the returning dashboard
        // has it again.
        app.waitUntil("the dashboard's tabs") { main.findViewById<TabLayout>(R.id.tabLayout)?.getTabAt(1) != null }
        main.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        follow(main, "The registration of vehicle ABD 1234 expired on", RenewVehicleRegistrationActivity::class.java, R.id.reviewVehicleRegistrationFragment)
        // A worker's entry loads him first, on a screen that leaves for the flow.
        follow(main, "The iqama of Maria expired on", RenewIqamaActivity::class.java, R.id.fragment_review_renew_iqama)
    }

    @Test
    fun appointmentsOfEverySectorOpenTheirDetails() {
        // The account's seed is edited before sign-in, so the dashboard fetched at sign-in already
        // includes the two added appointments.
        val appointments = app.state.accountBySignInName("uitester").json.getAsJsonArray("appointments")
        appointments.add(JsonParser.parseString("{\"id\": \"AP-1004\", \"sector\": \"SHAHEED_ON_DUTY\", \"referenceNumber\": \"240100074\", " +
            "\"services\": [\"SD-1\"], \"branchId\": \"SHAHEED_ON_DUTY:CT-01:1\", \"date\": \"today+9\", \"slot\": \"0900\"}"))
        appointments.add(JsonParser.parseString("{\"id\": \"PV-1005\", \"sector\": \"PRISON_VISIT\", \"referenceNumber\": \"540100075\", " +
            "\"prisonerId\": \"PR-4471\", \"branchId\": \"PRISON:PR-4471\", \"date\": \"today+10\", \"slot\": \"1000\"}"))
        val main = app.signIn("uitester")
        val nav = app.navController(main)
        // Each appointment phrase is paired with the destination it must open; the prison visit
        // has its own details screen.
        for ((phrase, screen) in listOf("Your passports appointment" to R.id.fragment_view_appointment,
                "Your civil affairs appointment" to R.id.fragment_view_appointment,
                "Your martyr families appointment" to R.id.fragment_view_appointment,
                "Your prison visit appointment" to R.id.fragment_view_prison_appointment)) {
            // The appointments tab is selected again on every pass because popping back may show
            // the dashboard on another tab.
            main.findViewById<TabLayout>(R.id.tabLayout).getTabAt(2)!!.select()
            action(main, phrase).tap()
            app.waitUntil("the details of \"$phrase\"") { nav.currentDestination?.id == screen }
            nav.popBackStack()
            // The loop waits for the dashboard destination before the next pass, so the next card
            // is looked up on the dashboard rather than on the details screen.
            app.waitUntil("the dashboard") { nav.currentDestination?.id == R.id.fragment_dashboard }
        }
    }

    @Test
    fun aResidentsIdOpensHisIqamaRenewalAndBackShowsTheDashboard() {
        val main = app.signIn("resident")
        // His details are those the dashboard loaded, so the loading screen leaves for the flow while the dashboard
        // still fades out. Back from the flow's first screen shows the dashboard again, and its next card opens.
        val renewal = follow(main, "Your ID expires on", RenewIqamaActivity::class.java, R.id.fragment_review_renew_iqama)
        // Back from the flow's first screen must finish the whole flow activity.
        renewal.onBackPressed()
        assertTrue(renewal.isFinishing)
        // This tap shows that the dashboard underneath still responds after the flow has closed.
        action(main, "Prisoners in debt").tap()
        app.waitUntil("Furijat") { app.navController(main).currentDestination?.id == R.id.fragment_furijat }
    }

    @Test
    fun aCitizensExpiredPassportOpensItsRenewal() {
        val main = app.signIn("citizen")
        // The citizen's expired passport is on the second tab.
        main.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        follow(main, "Your passport expired on", RenewPassportActivity::class.java, R.id.add_renew_passport_period_fragment)
    }

    @Test
    fun aTransferToTheUserOpensItsReview() {
        follow(app.signIn("investor"), "The transfer of Ahmed to your sponsorship", TransferSponsorshipActivity::class.java, R.id.fragment_review_transfer)
    }

    @Test
    fun anUnpaidViolationOpensItsDetails() {
        val main = app.signIn("motorist")
        // The violation card is found by its number.
        action(main, "3200145871").tap()
        app.waitUntil("the violation") { app.navController(main).currentDestination?.id == R.id.fragment_traffic_violation_details }
    }

    /** Taps the action of the card that shows [phrase] and waits for [flow] at its first [step]; returns the flow. */
    private fun <A : Activity> follow(main: MainActivity, phrase: String, flow: Class<A>, step: Int): A {
        // action asserts that the button is shown before it is tapped.
        action(main, phrase).tap()
        // Driver's follow yields the flow activity that the tap started, and its NavController is
        // then polled until the expected step appears.
        val opened = app.follow(main, flow)
        app.waitUntil("${flow.simpleName} at its first step") { app.navController(opened).currentDestination?.id == step }
        return opened
    }

    /** The texts of the shown tab's cards, once one holds [phrase]. */
    private fun cards(main: MainActivity, phrase: String): List<String> {
        // Waiting on a phrase first keeps the list from being read before the tab's cards have
        // loaded.
        app.dashboardCard(main, phrase)
        return app.dashboardCards(main)
    }

    /** The action button of the card that holds [phrase]: shown, as a user can only tap it then. */
    private fun action(main: MainActivity, phrase: String): View =
        app.dashboardCard(main, phrase).findViewById<View>(R.id.actionButton).also { assertTrue("the action of \"$phrase\"", it.isShown) }

    /**
     * The counter lives in each tab's custom view; a tab without one fails on the non-null
     * assertion.
     */
    private fun tabCounter(main: MainActivity, index: Int): String =
        main.findViewById<TabLayout>(R.id.tabLayout).getTabAt(index)!!.customView!!
            .findViewById<android.widget.TextView>(R.id.tabCounterTextView).text.toString()
}
