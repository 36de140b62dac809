/*
 * Drives the iqama renewal and the Muqeem print end to end under Robolectric against the stub
 * server. Each test signs in through the shared Driver, taps its way to a service (Sponsorees tab
 * and the worker's services sheet, My services, or a directly built intent) and waits on
 * navigation destinations and shown texts. The tests then assert on what the screens show, on the
 * stub's stored state and on its request log, whose entries read "METHOD path -> status". `state`
 * is re-read from the server at every access, and the Driver is closed after each test.
 */
package com.zalvotor.android.individual.gov.service

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.RadioGroup
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.zalvotor.android.data.model.AllowedPeriodForRenewIqama
import com.zalvotor.android.data.model.Beneficiary
import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.Id
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.individual.MainActivity
import com.zalvotor.android.individual.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zalvotor.android.individual.gov.service.muqeem_print.MuqeemPrintActivity
import android.widget.TextView
import com.zalvotor.android.individual.testing.scrollIntoView
import com.zalvotor.android.individual.testing.tap
import org.robolectric.Shadows.shadowOf
import com.zalvotor.android.individual.gov.service.renew_iqama.RenewIqamaActivity
import com.zalvotor.android.individual.gov.service.renew_iqama.RenewIqamaActivityArgs
import com.zalvotor.android.individual.testing.Driver
import com.zalvotor.android.individual.testing.Screens
import com.zalvotor.android.individual.testing.TestApp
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
import stub.ServicesArea
import java.time.LocalDate

/**
 * The iqama renewal, the iqama issue and the Muqeem print, each through its service validation, its steps and the
 * shared success screen: a worker's from his services sheet (Sponsorees tab → his profile), the user's own from My
 * services; the retried step opens the renewal with the Args that sheet's command (GovServiceFactory →
 * RenewIqamaCommand) passes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class IqamaServicesTest {

    /**
     * One Driver per test instance; every helper and test opens, follows and waits through it.
     */
    private val app = Driver()
    /**
     * A getter rather than a stored value, so every use asks TestApp.server for its current state.
     */
    private val state get() = TestApp.server.state()

    /**
     * Closes the Driver after every test, whether it passed or failed.
     */
    @After
    fun close() = app.close()


    /**
     * Finds the account by sign-in name and returns the entry of its "sponsorees" array whose "id"
     * equals [id]; `first` throws if no entry matches.
     */
    private fun sponsoree(username: String, id: String): JsonObject =
        state.accountBySignInName(username).json.getAsJsonArray("sponsorees").map { it.asJsonObject }
            .first { it.get("id").asString == id }

    /** The beneficiary the services sheet builds for a sponsored person (PersonDetails.toBeneficiary()). */
    private fun sponsoreeBeneficiary(id: String, periods: List<AllowedPeriodForRenewIqama> = emptyList()) = Beneficiary(
        id = Id.create(id),
        type = BeneficiaryType.SPONSOREE,
        services = listOf(IndividualService.IQAMA_RENEW),
        passportInformationSectionTitleRes = R.string.passport_information,
        personInformationSectionTitleRes = R.string.personal_information,
        sectionNameRes = R.string.personal_information,
        allowedPeriodForRenewIqama = periods
    )

    /**
     * Opens the renewal directly with an explicit intent whose extras are the Args bundle,
     * skipping sign-in navigation and the services sheet; only the retry test uses it.
     */
    private fun openRenewal(beneficiary: Beneficiary): RenewIqamaActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), RenewIqamaActivity::class.java)
            .putExtras(RenewIqamaActivityArgs(beneficiary).toBundle())
        return app.open(RenewIqamaActivity::class.java, intent)
    }

    /**
     * Shown texts under the activity's decor view, as Screens collects them.
     */
    private fun texts(activity: android.app.Activity) = Screens.visibleTexts(activity.window.decorView)

    @Test
    fun renewSponsoredWorkersIqamaForTwoYears() {
        // The worker is read before the flow so his old expiry can be compared with the stored one
        // afterwards.
        val worker = sponsoree("uitester", "2456789012")
        val oldExpiry = state.date(worker.get("idExpiryDate").asString)
        val main = openWorkerService("uitester", "Ravi Kumar Suresh Nair", ApplicationProvider.getApplicationContext<Application>().getString(R.string.renew_iqama))
        val activity = app.follow(main, RenewIqamaActivity::class.java)
        val nav = app.navController(activity)
        // The review screen comes first, and its period buttons arrive later; for this worker
        // there are two of them.
        app.waitUntil("the review screen") { nav.currentDestination?.id == R.id.fragment_review_renew_iqama }
        app.waitUntil("the periods") { activity.findViewById<RadioGroup>(R.id.periodTypeRadioGroup).childCount == 2 }

        // The footer's "terms and conditions" link opens the renewal's terms, the server's TC_TEXT lookup of IQAMA_RENEW.
        tapPhrase(activity.findViewById(R.id.termsAndConditionsTextView), activity.getString(R.string.terms_and_conditions))
        // Tapping the link moves to the information destination, and the terms text is waited for
        // before the loading view is checked.
        app.waitUntil("the terms") { nav.currentDestination?.id == R.id.fragment_more_information }
        app.waitForInformation(activity, "I confirm that the renewal fees are paid")
        assertFalse(activity.findViewById<View>(R.id.loadingView).isShown)
        Screens.capture(activity, "renew-iqama-terms")
        // Going back rebuilds the review, so its destination and its two periods are awaited
        // again; the `?.` covers the moment the group is not yet in the view tree.
        activity.onBackPressed()
        app.waitUntil("the periods again") { nav.currentDestination?.id == R.id.fragment_review_renew_iqama && activity.findViewById<RadioGroup>(R.id.periodTypeRadioGroup)?.childCount == 2 }

        // The period and the terms box are set on the widgets themselves, and idle lets the
        // confirmation button pick up that state.
        activity.findViewById<RadioGroup>(R.id.periodTypeRadioGroup).check(1)
        activity.findViewById<TermsAndConditionsFooter>(R.id.termsAndConditionsFooter).setCheckBoxState(true)
        app.idle()
        // The confirmation button carries the renewal's own label here.
        assertEquals(activity.getString(R.string.confirm_renew_iqama), activity.findViewById<TextView>(R.id.confirmationButton).text.toString())
        // The button is scrolled into view before it is tapped.
        activity.findViewById<View>(R.id.confirmationButton).run { scrollIntoView(); tap() }
        app.waitUntil("the success screen") { nav.currentDestination?.id == R.id.fragment_iqama_renewed }
        app.idle()

        val today = LocalDate.now()
        // Two years are added to the later of the old expiry and today: an expiry 10 days past
        // gives today plus 2 years, while one 6 months ahead gives that date plus 2 years.
        val expected = (if (oldExpiry.isBefore(today)) today else oldExpiry).plusYears(2)
        // The stored expiry is read again from the same worker entry and must equal the expected
        // date.
        assertEquals(expected, state.date(worker.get("idExpiryDate").asString))
        // The latest transaction of the sponsor 1023456781 is the one this renewal created, and
        // its number must appear on the success screen.
        val transaction = ServicesArea.transactionsOf(state, "1023456781").last()
        app.waitUntil("the transaction number") { texts(activity).contains(transaction.get("transactionNumber").asString) }
        val shown = texts(activity)
        // Some shown text carries the new expiry's year; the list of shown texts is the failure
        // message.
        assertTrue(shown.toString(), shown.any { it.contains(expected.year.toString()) })
        // The stub must have logged the PATCH of this sponsored person's Iqama with status 201.
        assertTrue(state.requests.any { it.startsWith("PATCH /evdara/individual/eservices/api/v3/User/1023456781/SponsoredPersons/2456789012/Iqama -> 201") })
    }

    @Test
    fun renewOwnIqamaForAPeriodTheReviewOffers() {
        // The resident's own account and its expiry before the renewal.
        val account = state.accountBySignInName("resident").json
        val oldExpiry = state.date(account.get("idExpiryDate").asString)
        val main = app.signIn("resident")
        // The My services tab in the bottom navigation.
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).findViewById<View>(R.id.fragment_my_services).tap()
        val renew = main.getString(R.string.renew_iqama)
        // Each try saves a "my-services" picture and checks its texts for the renewal label.
        app.waitUntil("my services") { Screens.capture(main, "my-services").contains(renew) }
        clickText(main.window.decorView, renew)
        val activity = app.follow(main, RenewIqamaActivity::class.java)
        val nav = app.navController(activity)
        app.waitUntil("the review screen") { nav.currentDestination?.id == R.id.fragment_review_renew_iqama }
        val periods = activity.findViewById<RadioGroup>(R.id.periodTypeRadioGroup)
        // The user's own details offer four periods, where the worker's offered two.
        app.waitUntil("the periods of the user's details") { periods.childCount == 4 }
        // The second button is the two-year period that is picked next.
        assertEquals(activity.getString(R.string.two_years), (periods.getChildAt(1) as TextView).text.toString())

        periods.check(1)
        activity.findViewById<TermsAndConditionsFooter>(R.id.termsAndConditionsFooter).setCheckBoxState(true)
        app.idle()
        activity.findViewById<View>(R.id.confirmationButton).run { scrollIntoView(); tap() }
        app.waitUntil("the success screen") { nav.currentDestination?.id == R.id.fragment_iqama_renewed }
        // Unlike the worker's test, the expected date adds two years to the old expiry with no
        // comparison to today.
        assertEquals(oldExpiry.plusYears(2), state.date(account.get("idExpiryDate").asString))
        // The PATCH goes to the user's own Iqama path, with no SponsoredPersons segment.
        assertTrue(state.requests.any { it.startsWith("PATCH /evdara/individual/eservices/api/v3/User/2134567890/Iqama -> 201") })

        // Closed, back on the dashboard: the card of his ID (due within two months) is gone, the others stand.
        activity.onSupportNavigateUp()
        // The dashboard tab is tapped after the renewal activity is closed.
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).findViewById<View>(R.id.fragment_dashboard).tap()
        app.waitUntil("the dashboard without the renewed ID") {
            // The wait passes only when another card still stands and no card mentions the ID's
            // expiry.
            app.dashboardCards(main).let { cards -> cards.any { it.contains("Prisoners in debt") } && cards.none { it.contains("Your ID expires on") } }
        }
    }

    /** Signs [username] in and opens "Request Muqeem print" (MUQEEM_ISSUE) from the services sheet of his [worker]. */
    private fun openMuqeemPrint(username: String, worker: String): MuqeemPrintActivity {
        // The worker's services sheet leads to this service, and the flow activity it launches is
        // then followed.
        val main = openWorkerService(username, worker, ApplicationProvider.getApplicationContext<Application>().getString(R.string.request_muqeem_print))
        val activity = app.follow(main, MuqeemPrintActivity::class.java)
        // The review destination is the first screen the returned activity shows.
        app.waitUntil("the review screen") { app.navController(activity).currentDestination?.id == R.id.fragment_review_muqeem_print }
        return activity
    }

    /** Tran's iqama number and the Location of his print (…/MuqeemPrints/MQ4567100) hold "4567", as his sponsor's ID does. */
    @Test
    fun requestMuqeemPrintAndOpenItsPdf() {
        // Installs the PDF viewer that waitForPdfViewer later waits for.
        app.installPdfViewer()
        val activity = openMuqeemPrint("investor", "Tran Van Minh Nguyen")
        val nav = app.navController(activity)
        // The person's name shows once the review has loaded his details.
        app.waitUntil("the person") { texts(activity).contains("Tran Van Minh Nguyen") }

        activity.findViewById<TermsAndConditionsFooter>(R.id.termsAndConditionsFooter).setCheckBoxState(true)
        app.idle()
        Screens.capture(activity, "review-muqeem-print")
        // On this flow the confirmation button carries the service's own name.
        assertEquals(activity.getString(R.string.request_muqeem_print), activity.findViewById<TextView>(R.id.confirmationButton).text.toString())
        activity.findViewById<View>(R.id.confirmationButton).tap()
        app.waitUntil("the success screen") { nav.currentDestination?.id == R.id.fragment_muqeem_print_success }
        // After the request the stub holds the worker's new print, and its reference number must
        // appear on the success screen.
        val print = sponsoree("investor", "2501234567").getAsJsonObject("muqeemPrint")
        app.waitUntil("the request number") { texts(activity).contains(print.get("referenceNumber").asString) }

        app.waitUntil("the view button") { texts(activity).contains(activity.getString(R.string.view_muqeem_print)) }
        // The view button sits on the success screen, and tapping it must bring up the PDF viewer.
        clickText(activity.window.decorView, activity.getString(R.string.view_muqeem_print))
        app.waitForPdfViewer(activity)
        // The print is fetched by its Location, and the worker's Muqeem data is fetched as well.
        assertTrue(state.requests.any { it.startsWith("GET /evdara/individual/eservices/api/v3/MuqeemPrints/MQ4567100 -> 200") })
        assertTrue(state.requests.any { it.startsWith("GET /evdara/individual/eservices/api/v3/User/2245678901/SponsoredPersons/2501234567/Muqeem -> 200") })
    }

    @Test
    fun expiredPrintShowsItsWarningAndARefusedRequestTheServersReason() {
        app.installPdfViewer()
        // Maria's entry gets a print added to it before the flow, so the review sees that print as
        // expired.
        val maria = sponsoree("uitester", "2467890123")
        // The expiry is 10 days before the server's today, and the creation date three months
        // before that.
        val expired = state.today().minusDays(10)
        maria.add("muqeemPrint", com.google.gson.JsonParser.parseString(
            """{"referenceNumber": "MQ0123100", "creationDate": "${expired.minusMonths(3)}", "expiryDate": "$expired"}"""))
        val activity = openMuqeemPrint("uitester", "Maria Santos Reyes Cruz")
        val warning = activity.findViewById<TextView>(R.id.warningDescriptionTextView)
        app.waitUntil("the expiry warning") { warning.isShown }
        assertTrue(warning.text.toString(), warning.text.startsWith("The last Muqeem print expired on"))
        // The warning only shows; no activity has been started from it.
        assertEquals(null, shadowOf(activity).nextStartedActivity)

        // The warning's action button leads on to the review of the person.
        activity.findViewById<View>(R.id.warningActionButton).tap()
        app.waitUntil("the person") { texts(activity).contains("Maria Santos Reyes Cruz") }
        activity.findViewById<TermsAndConditionsFooter>(R.id.termsAndConditionsFooter).setCheckBoxState(true)
        app.idle()
        activity.findViewById<View>(R.id.confirmationButton).tap()
        // The server refuses the request, and its reason is the error message shown.
        assertEquals("The iqama has expired. Renew it first.", app.waitForErrorMessage())
        // After the refusal the flow stays on the review, and the stored print keeps its old
        // reference.
        assertEquals(R.id.fragment_review_muqeem_print, app.navController(activity).currentDestination?.id)
        assertEquals("MQ0123100", maria.getAsJsonObject("muqeemPrint").get("referenceNumber").asString)
    }

    /** A finger's tap on [phrase] within the text of [view] (a link the text carries), scrolled to first. */
    private fun tapPhrase(view: TextView, phrase: String) {
        view.scrollIntoView()
        // Aims at the middle character of the phrase: a phrase found at index 40 with length 20
        // gives offset 50.
        val offset = view.text.indexOf(phrase) + phrase.length / 2
        val line = view.layout.getLineForOffset(offset)
        // The x position is the offset's horizontal position in the layout shifted by the left
        // padding, and the y position is the middle of its line shifted by the top padding, both
        // relative to the view.
        val x = view.layout.getPrimaryHorizontal(offset) + view.totalPaddingLeft
        view.tap(x, (view.layout.getLineTop(line) + view.layout.getLineBottom(line)) / 2f + view.totalPaddingTop)
    }

    private fun clickText(root: View, text: String) {
        // Depth first, it returns the first shown TextView whose text equals [text] exactly.
        fun find(v: View): View? = when {
            v is TextView && v.text?.toString() == text && v.isShown -> v
            v is android.view.ViewGroup -> (0 until v.childCount).asSequence().mapNotNull { find(v.getChildAt(it)) }.firstOrNull()
            else -> null
        }
        var v: View = find(root) ?: throw AssertionError("no '$text' in ${Screens.visibleTexts(root)}")
        // Climbs to the nearest clickable ancestor, such as a list row, but stops below a
        // RecyclerView so that the row is tapped and not the list itself.
        while (!v.isClickable && v.parent is View && v.parent !is androidx.recyclerview.widget.RecyclerView) v = v.parent as View
        v.tap()
        // Idles so the tap's effects settle before the caller goes on.
        app.idle()
    }

    /** Sponsorees tab → the worker's profile → the services sheet → [service]. */
    private fun openWorkerService(username: String, worker: String, service: String): MainActivity {
        // Signs in and opens the Sponsorees tab, saving a "sponsorees" picture each time the list
        // is checked for the worker.
        val main = app.signIn(username)
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).findViewById<View>(R.id.fragment_sponsorees).tap()
        app.waitUntil("the workers") { Screens.capture(main, "sponsorees").contains(worker) }
        clickText(main.window.decorView, worker)
        // Tapping the worker's name must land on his profile.
        app.waitUntil("the profile") { app.navController(main).currentDestination?.id == R.id.fragment_sponsoree_profile }
        val fab = main.findViewById<View>(R.id.floatingActionButton)
        app.waitUntil("the services button") { fab.isShown }
        // The sheet opens once the person's services have come; a tap before that opens nothing.
        fab.tap()
        app.idle()
        app.waitUntil("the services sheet") {
            // Each time no popup has appeared, the condition taps the button again, idles and
            // reports false, so the wait keeps retrying until the sheet opens.
            shadowOf(main.application).latestPopupWindow != null || run { fab.tap(); app.idle(); false }
        }
        // The service row is looked up inside the popup's content, not in the activity's window.
        clickText(shadowOf(main.application).latestPopupWindow.contentView, service)
        return main
    }

    @Test
    fun refusedValidationShowsTheServersReasonAndGoesNoFurther() {
        val main = openWorkerService("investor", "Abdul Karim Rahman Mia", ApplicationProvider.getApplicationContext<Application>().getString(R.string.renew_iqama))
        // Only requests logged after this count belong to this flow.
        val before = state.requests.size
        val activity = app.follow(main, RenewIqamaActivity::class.java)
        // The validation refusal is shown as the server's reason, and the flow stays on the
        // validation destination.
        app.waitUntil("the refusal") {
            activity.findViewById<TextView>(R.id.errorMessageTextView)?.takeIf { it.isShown }?.text?.toString() ==
                "The worker has unpaid traffic violations. Pay them first."
        }
        assertEquals(R.id.fragment_service_validation, app.navController(activity).currentDestination?.id)
        val sent = state.requests.drop(before)
        // The verification of this worker was answered with 400, and no Iqama request followed it.
        assertTrue(sent.toString(), sent.any { it.endsWith("/SponsoredPersons/2478901234/ResourceVerifications -> 400") })
        assertTrue(sent.none { it.contains("/Iqama") })
    }

    @Test
    fun viewWorkersMuqeemPrintFromHisServicesSheet() {
        app.installPdfViewer()
        // Viewing a print skips the review and goes straight to the PDF viewer after the
        // verification (204) and the Muqeem fetch (200).
        val main = openWorkerService("investor", "Joseph Mwangi Otieno Kamau", ApplicationProvider.getApplicationContext<Application>().getString(R.string.view_muqeem_print))
        val flow = app.follow(main, MuqeemPrintActivity::class.java)
        app.waitForPdfViewer(flow)
        assertTrue(state.requests.any { it.endsWith("/User/2245678901/SponsoredPersons/2489012345/ResourceVerifications -> 204") })
        assertTrue(state.requests.any { it.endsWith("/User/2245678901/SponsoredPersons/2489012345/Muqeem -> 200") })
    }

    @Test
    fun expiredServiceSessionIsValidatedAgainAndTheStepRetriedOnce() {
        app.signIn("uitester")
        // A single allowed period, so the review shows exactly one button.
        val activity = openRenewal(sponsoreeBeneficiary("2467890123", listOf(AllowedPeriodForRenewIqama.ONE_YEAR)))
        val nav = app.navController(activity)
        app.waitUntil("the review screen") { nav.currentDestination?.id == R.id.fragment_review_renew_iqama }
        app.waitUntil("the periods") { activity.findViewById<RadioGroup>(R.id.periodTypeRadioGroup).childCount == 1 }
        // Ends the stub's service sessions once the review is up, so the next step meets an
        // expired session.
        ServicesArea.endServiceSessions(state)
        val before = state.requests.size

        activity.findViewById<RadioGroup>(R.id.periodTypeRadioGroup).check(0)
        activity.findViewById<TermsAndConditionsFooter>(R.id.termsAndConditionsFooter).setCheckBoxState(true)
        app.idle()
        activity.findViewById<View>(R.id.confirmationButton).run { scrollIntoView(); tap() }
        app.waitUntil("the success screen") { nav.currentDestination?.id == R.id.fragment_iqama_renewed }
        // Transaction lookups are dropped, and only this worker's requests are compared.
        val sent = state.requests.drop(before).filter { !it.contains("/Transactions/") }
        val base = "/evdara/individual/eservices/api/v3/User/1023456781/SponsoredPersons/2467890123"
        // The order shows one retry: the Iqama PATCH gets 408, a new verification gets 204, and
        // the retried PATCH gets 201.
        assertEquals(listOf("PATCH $base/Iqama -> 408", "POST $base/ResourceVerifications -> 204", "PATCH $base/Iqama -> 201"),
            sent.filter { it.contains(base) })
    }
}
