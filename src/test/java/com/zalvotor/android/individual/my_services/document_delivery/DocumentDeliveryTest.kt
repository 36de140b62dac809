/*
 * Robolectric tests that drive the document delivery screens through a shared Driver and read and
 * edit the test server's state as live JSON. Each test signs in as "uitester" and opens My
 * services, then Document delivery, to reach the request list. It then checks both what the
 * screens show and what the server recorded: the account's deliveryRequests array and the request
 * log of "METHOD path -> status" lines. Helpers find views by exact visible text and tap the
 * nearest clickable ancestor. Any edits to the account's JSON are made before the screens open, so
 * the list load sees them.
 */
package com.zalvotor.android.individual.my_services.document_delivery

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonParser
import com.zalvotor.android.individual.MainActivity
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.service.delivery.DocumentDeliveryActivity
import com.zalvotor.android.individual.testing.Driver
import com.zalvotor.android.individual.testing.Screens
import com.zalvotor.android.individual.testing.TestApp
import com.zalvotor.android.individual.testing.scrollIntoView
import com.zalvotor.android.individual.testing.tap
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Request delivery of an issued document (document, national address, review, success); the delivery
 * requests a user tracks, each with its status, and a request's details; an email the code finds invalid is refused.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class DocumentDeliveryTest {

    /**
     * A new Driver is made for each test instance and closed after each test by close. state is a
     * getter, so every read asks the server for its current state rather than keeping a copy.
     */
    private val app = Driver()
    private val state get() = TestApp.server.state()

    @After
    fun close() = app.close()

    @Test
    fun trackingListShowsEachRequestWithItsStatusAndOpensItsDetails() {
        // A request made from elsewhere (e.g. a renewal's success screen) is listed with the seeded one.
        val requests = state.accountBySignInName("uitester").json.getAsJsonArray("deliveryRequests")
        // Request 8002 is added only when absent, so the list never holds it twice. It must be
        // added before openRequests, because the list is fetched as that screen loads.
        if (requests.none { it.asJsonObject.get("id").asString == "8002" }) requests.add(JsonParser.parseString(REQUESTED).asJsonObject)
        val main = openRequests()
        // Waiting for both statuses shows that the list holds both requests.
        app.waitUntil("the requests") { shows(main, "Status: Processed") && shows(main, "Status: Requested") }
        assertTrue(shows(main, "Passport") && shows(main, "Driving license"))
        // Log lines are matched by their method prefix and their path and status suffix. The user
        // id in the path is that of the signed-in account.
        assertTrue(state.requests.any { it.startsWith("GET ") && it.endsWith("/User/1023456781/DeliveryRequests -> 200") })

        clickText(main, "Passport")
        // The details open as a destination in MainActivity's own nav graph. The tracking number
        // is waited for on its own because it appears only after the details request answers.
        app.waitUntil("the request's details") { app.navController(main).currentDestination?.id == R.id.fragment_delivery_request_details }
        app.waitUntil("its tracking number") { shows(main, "TRK8001") }
        assertTrue(state.requests.any { it.endsWith("/DeliveryRequests/8001 -> 200") })
    }

    @Test
    fun requestedDeliveryJoinsTheTrackingListAndTheDocumentLeavesTheChoice() {
        val account = state.accountBySignInName("uitester").json
        // The size is taken first, so that after submitting the test can expect exactly one more
        // entry.
        val before = account.getAsJsonArray("deliveryRequests").size()
        val main = openRequests()
        val flow = openNewDelivery(main)
        // The number of vehicle registrations offered before requesting one, compared at the end.
        val offered = vehicles(flow)
        val review = openVehicleRegistrationDetails(flow)
        review.tap()
        app.waitUntil("the review") { app.navController(flow).currentDestination?.id == R.id.fragment_review_delivery_details }
        app.waitUntil("the request button") { flow.findViewById<View>(R.id.createDeliveryRequestButton)?.isShown == true }
        flow.findViewById<View>(R.id.createDeliveryRequestButton).tap()
        app.waitUntil("the request done") { app.navController(flow).currentDestination?.id == R.id.fragment_document_requested }

        // account is the live object held in the server state, so reading the array again here
        // sees the request the server added.
        val requests = account.getAsJsonArray("deliveryRequests")
        assertTrue(requests.size() == before + 1)
        val made = requests.last().asJsonObject
        // The new request is expected as the last entry, with a "VR-" document id and status
        // REQUESTED.
        assertTrue(made.get("documentId").asString.startsWith("VR-") && made.get("status").asString == "REQUESTED")
        flow.finish()
        app.idle()
        // Back on the tracking list (it reloads on start), and the document is no longer offered.
        app.leaveAndReturn(main)
        app.waitUntil("the new request listed") { shows(main, "Vehicle registration") }
        val again = openNewDelivery(main)
        // The count must drop by exactly one; for example, 2 offered before leaves 1 offered
        // after.
        assertTrue(vehicles(again) == offered - 1)
    }

    @Test
    fun anEmailTheCodeFindsInvalidIsRefused() {
        val main = openRequests()
        val flow = openNewDelivery(main)
        val review = openVehicleRegistrationDetails(flow)
        // With the user's number already filled in, only the email's validity decides whether the
        // review button is enabled.
        flow.findViewById<android.widget.RadioButton>(R.id.newEmailRadioButton).tap()
        flow.findViewById<android.widget.EditText>(R.id.emailEditText).setText("not-an-email")
        app.idle()
        assertTrue("an invalid email blocks the review", !review.isEnabled)
        flow.findViewById<android.widget.EditText>(R.id.emailEditText).setText("someone@example.com")
        app.idle()
        assertTrue(review.isEnabled)
    }

    /** From the tracking list, "request a new delivery" opens the flow at its first step (the documents). */
    private fun openNewDelivery(main: MainActivity): DocumentDeliveryActivity {
        // isShown is checked through a safe call, since the button may not be inflated yet when
        // polling starts.
        app.waitUntil("the new delivery button") { main.findViewById<View>(R.id.btnRequestNewDelivery)?.isShown == true }
        main.findViewById<View>(R.id.btnRequestNewDelivery).tap()
        app.idle()
        val flow = app.follow(main, DocumentDeliveryActivity::class.java)
        // The step counts as ready only when the destination matches and chooseAddressButton is
        // shown, because the next helper taps that button.
        app.waitUntil("the documents") { app.navController(flow).currentDestination?.id == R.id.fragment_select_document && flow.findViewById<View>(R.id.chooseAddressButton)?.isShown == true }
        return flow
    }

    /**
     * The vehicle registration's delivery details, filled in with the user's own number as the code takes it (nine
     * digits starting with 5); returns the review button, once enabled.
     */
    private fun openVehicleRegistrationDetails(flow: DocumentDeliveryActivity): View {
        clickText(flow, "Vehicle registration")
        flow.findViewById<View>(R.id.chooseAddressButton).tap()
        app.waitUntil("the delivery details") { app.navController(flow).currentDestination?.id == R.id.fragment_add_delivery_details }
        val review = flow.findViewById<View>(R.id.reviewInformationButton)
        val mobile = state.accountBySignInName("uitester").json.get("mobileNumber").asString
        // Waits until the phone field holds exactly the account's mobileNumber, which shows the
        // form was prefilled from the account.
        app.waitUntil("the user's mobile number") { flow.findViewById<android.widget.EditText>(R.id.phoneNumberEditText)?.text?.toString() == mobile }
        app.waitUntil("the details filled in") { review.isEnabled }
        return review
    }

    private fun vehicles(flow: Activity): Int {
        app.idle()
        // Counts the capture's entries that equal "Vehicle registration" exactly, so one entry is
        // counted per offered document.
        return Screens.capture(flow, "delivery-documents").count { it == "Vehicle registration" }
    }

    private fun openRequests(): MainActivity {
        val main = app.signIn("uitester")
        // The My services tab is found by its menu item id inside the BottomNavigationView.
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).findViewById<View>(R.id.fragment_my_services).tap()
        app.waitUntil("my services") { shows(main, "Document delivery") }
        clickText(main, "Document delivery")
        app.waitUntil("the delivery requests") { app.navController(main).currentDestination?.id == R.id.fragment_delivery_requests }
        return main
    }

    private fun shows(activity: Activity, text: String): Boolean {
        app.idle()
        // Uses contains, so a longer line such as "Status: Requested" still matches the text
        // "Requested".
        return Screens.capture(activity, "document-delivery").any { it.contains(text) }
    }

    /** Clicks the shown text's nearest clickable view (a list row, a button). */
    private fun clickText(activity: Activity, text: String) {
        // find needs an exact text match, and a missing text fails with that text in the error.
        var view: View? = find(activity.window.decorView, text) ?: error("no \"$text\" on screen")
        // Climbs the parents because the matched TextView is often not clickable itself, while its
        // row or button is.
        while (view != null && !view.isClickable) view = view.parent as? View
        // Scrolls first so that a row lower in a list can receive the tap.
        view!!.run { scrollIntoView(); tap() }
        app.idle()
    }

    /**
     * Searches depth first, skipping any subtree that is not shown; the first match in child order
     * wins.
     */
    private fun find(view: View, text: String): View? = when {
        !view.isShown -> null
        view is TextView && view.text?.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { find(view.getChildAt(it), text) }.firstOrNull()
        else -> null
    }

    private companion object {
        /**
         * The extra request used by the tracking test: a driving license with id 8002 and status
         * REQUESTED. Its requestDate of "today-1" is passed to the server unchanged.
         */
        const val REQUESTED = """{"id": "8002", "documentId": "DL-1023456781", "status": "REQUESTED", "requestDate": "today-1",
            "trackingNumber": "TRK8002", "sadadBillNumber": "9800201", "nationalAddressId": "NA-2", "mobileNumber": "551234567",
            "document": {"deliveryDocumentId": "DL-1023456781", "documentTypeCode": "DRIVING_LICENSE",
              "documentTypeDesc": {"en_US": "Driving license", "ar_SA": "رخصة القيادة"}, "deliveryDocumentNumber": "DL-1023456781",
              "documentHolderId": "1023456781", "serviceTypeCode": "UNKNOWN"}}"""
    }
}
