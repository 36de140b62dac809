/*
 * Robolectric tests that drive the signed-in app through its vehicle, violation and licence flows
 * by tapping what a user would tap. They edit the server state's JSON to set each precondition and
 * read the same objects afterwards to check what the app sent. Each test signs in, reaches a
 * service from a list row, and follows the activity that the service starts. It then waits for
 * navigation destinations or visible texts before acting. waitForText lays the window out tall and
 * polls the visible texts; clickRow and clickText find a text and tap the view that handles it;
 * confirm and cancelWithCode wrap the terms and one-time-code steps.
 */
package com.zalvotor.android.individual.vehicles

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import com.zalvotor.android.individual.MainActivity
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.service.delivery.DocumentDeliveryActivity
import com.zalvotor.android.individual.gov.service.dispute_violation.DisputeViolationActivity
import com.zalvotor.android.individual.gov.service.driving_license.RenewDriverLicenseActivity
import com.zalvotor.android.individual.gov.service.vehicle_registration.RenewVehicleRegistrationActivity
import com.zalvotor.android.individual.lookup.LookupsActivity
import com.zalvotor.android.individual.testing.Driver
import com.zalvotor.android.individual.testing.Screens
import com.zalvotor.android.individual.testing.TestApp
import com.zalvotor.android.individual.testing.scrollIntoView
import com.zalvotor.android.individual.testing.tap
import com.zalvotor.android.individual.vehicles.authorization.details.ViewVehicleAuthorizationDetailsActivity
import com.zalvotor.android.individual.vehicles.authorization.issue.IssueVehicleAuthorizationActivity
import com.zenrenex.common.widget.TermsAndConditionsFooter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate

/**
 * Renew a vehicle's registration, cancel a driver authorization (sent and received) with the
 * one-time code, dispute a violation, renew a driving licence; and the rules they rest on. The renewals are
 * uitester's, whose ID (1023456781) holds "4567", as the Locations of their answers do; each offers the delivery
 * of the renewed document.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VehicleServicesTest {

    /**
     * JUnit builds a new test instance for each test method, so each test gets its own Driver, and
     * close releases it after every test.
     */
    private val app = Driver()
    /**
     * A getter, so each use reads the state of the server that the current test's TestApp started,
     * which begins from the seed for each test.
     */
    private val state get() = TestApp.server.state()

    @After
    fun close() = app.close()

    /**
     * Adding the service code to uitester's services list is what lets V-583920 offer the renewal
     * in this run. first throws NoSuchElementException if the seed has no such vehicle.
     */
    @Test
    fun registrationRenewalMovesTheExpiryTheDetailsShowAndOffersTheDelivery() {
        val account = state.accountBySignInName("uitester").json
        account.getAsJsonArray("services").add("VEHICLES_REGISTRATION_RENEW")
        val vehicle = account.getAsJsonArray("vehicles").map { it.asJsonObject }.first { it.get("id").asString == "V-583920" }
        val main = openVehiclesTab("uitester")
        clickRow(main, "Plate number: ABD 1234")
        clickText(main, "Renew vehicle registration")
        val flow = app.follow(main, RenewVehicleRegistrationActivity::class.java)
        val nav = app.navController(flow)
        app.waitUntil("the review") { nav.currentDestination?.id == R.id.reviewVehicleRegistrationFragment }
        // It expired ten days ago: three years from today.
        val expected = state.today().plusYears(3)
        // The review is waited on by its text before confirming, so that the renewal is sent from
        // the fully shown review.
        waitForText(flow, "New expiry date")
        confirm(flow, R.string.renew_vehicle_registration, "review-vehicle-registration")
        app.waitUntil("the renewal done") { nav.currentDestination?.id == R.id.fragment_vehicle_registration_renewed }
        // state.date parses the stored string, so this reads the expiry that the server saved
        // after the renewal, not what the screen shows.
        assertEquals(expected, state.date(vehicle.get("registrationExpiryDate").asString))
        waitForText(flow, "ABD 1234")
        // Renewed vehicle registrations are delivered under "VR-" followed by the vehicle's id.
        requestDelivery(flow, "VR-V-583920")
    }

    /**
     * TV-51005 is the violation that the list shows as number 3200146630. The test first checks
     * that the seed has no dispute on it, so that the one read later must come from this flow.
     */
    @Test
    fun disputedViolationAppearsInTheHistory() {
        val violation = violation("TV-51005")
        assertNull(violation.get("dispute"))
        val (main, flow) = openDisputeFlow("3200146630")
        chooseReason(flow, "Someone else was driving")
        // The text is set directly rather than typed; it is well over the ten-letter minimum that
        // disputeDetailsOfUnderTenLettersAreRefused checks.
        flow.findViewById<EditText>(R.id.infoEditText).setText("My brother was driving the car that day.")
        confirm(flow, R.string.dispute_violation, "dispute-details")
        val nav = app.navController(flow)
        app.waitUntil("the dispute sent") { nav.currentDestination?.id == R.id.fragment_violation_disputed }
        // The dispute is read from the same violation object after the app's request, so it holds
        // what the server recorded: reason code, status and reference number.
        val dispute = violation.getAsJsonObject("dispute")
        assertEquals("DR2", dispute.get("reason").asString)
        assertEquals("UNDER_PROCESSING", dispute.get("status").asString)

        // Back on the violation: its details show the dispute, under processing.
        app.navController(main).popBackStack()
        app.idle()
        // After going back, the violations tab is chosen again before its row is clicked.
        selectTab(main, 1)
        clickRow(main, "Violation number: 3200146630")
        // The details screen is recognised by the dispute's reference number, and the texts it
        // returns are checked for the reason and status.
        val details = waitForText(main, dispute.get("referenceNumber").asString)
        assertTrue(details.toString(), details.containsAll(listOf("Someone else was driving", "Under processing")))
        app.navController(main).popBackStack()
        app.idle()
        selectTab(main, 1)

        // The history lists resolved disputes: once the traffic department accepts it, it is there.
        dispute.addProperty("status", "ACCEPTED_TO_CANCEL")
        // The button may lie below the screen's edge, and tap fails on a view with no visible
        // area, so it is scrolled into view first.
        main.findViewById<View>(R.id.viewResolvedDisputesButton).run { scrollIntoView(); tap() }
        app.idle()
        val history = waitForText(main, "Violation number: 3200146630")
        // The other entry, 3200101187 with its rejection, comes from the seed and shows the
        // history lists more than one resolved dispute.
        assertTrue(history.toString(), history.containsAll(listOf("Accepted: violation cancelled", "Violation number: 3200101187", "Rejected")))
    }

    @Test
    fun disputeDetailsOfUnderTenLettersAreRefused() {
        // 3200145871 is shown for TV-51001, the violation whose dispute is checked to stay absent
        // at the end.
        val (_, flow) = openDisputeFlow("3200145871")
        chooseReason(flow, "Other reason")
        // "Wrong" has five letters, under the ten that the details need.
        flow.findViewById<EditText>(R.id.infoEditText).setText("Wrong")
        app.idle()
        val footer = flow.findViewById<TermsAndConditionsFooter>(R.id.termsAndConditionsFooter)
        // The terms are ticked, so only the short details can be what keeps the confirmation
        // button disabled.
        footer.setCheckBoxState(true)
        app.idle()
        assertFalse(footer.findViewById<View>(R.id.confirmationButton).isEnabled)
        assertTrue(Screens.visibleTexts(flow.window.decorView).toString(),
            Screens.visibleTexts(flow.window.decorView).contains(flow.getString(R.string.dispute_info_validation)))
        assertNull(violation("TV-51001").get("dispute"))
    }

    @Test
    fun sentDriverAuthorizationIsCancelledAfterTheCode() {
        // The cancelled flag is removed so that the first authorization of V-610002 is active
        // whatever the seed says.
        val authorization = vehicle("V-610002").getAsJsonArray("driverAuthorizations")[0].asJsonObject
        authorization.remove("cancelled")
        val main = openVehiclesTab()
        clickRow(main, "Plate number: HMK 3390")
        clickText(main, "View driver authorization")
        val flow = app.follow(main, ViewVehicleAuthorizationDetailsActivity::class.java)
        waitForText(flow, "Nora Saleh Ibrahim Alharbi")
        // "1234" is the code the helper treats as right, so it waits for the cancellation screen
        // before the flag is checked.
        cancelWithCode(flow, "1234")
        assertTrue(authorization.get("cancelled").asBoolean)
    }

    @Test
    fun receivedDriverAuthorizationWrongCodeIsRefusedThenRightCodeCancels() {
        // The first authorization that the motorist received; on its vehicle's row the details
        // open straight away, without a services menu.
        val authorization = account().getAsJsonArray("receivedDriverAuthorizations")[0].asJsonObject
        authorization.remove("cancelled")
        val main = openVehiclesTab()
        clickRow(main, "Plate number: NJD 7710")
        val flow = app.follow(main, ViewVehicleAuthorizationDetailsActivity::class.java)
        waitForText(flow, "Khalid Omar Saeed Alqahtani")
        // With any code other than "1234", cancelWithCode returns without waiting, so the error
        // dialog and the unchanged flag can be checked here.
        cancelWithCode(flow, "9999")
        assertEquals("The verification code is not correct.", app.waitForErrorMessage())
        assertNull(authorization.get("cancelled"))
        // The right code goes into the same field with no button press; the test then only waits
        // for the cancelled destination.
        flow.findViewById<EditText>(R.id.otpEditText).setText("1234")
        app.waitUntil("the cancellation") { app.navController(flow).currentDestination?.id == R.id.fragment_vehicle_authorization_cancelled }
        assertTrue(authorization.get("cancelled").asBoolean)
    }

    @Test
    fun drivingLicenceIsRenewedForTheChosenYearsAndOffersTheDelivery() {
        // The licence of uitester whose id holds uitester's ID number.
        val licence = state.accountBySignInName("uitester").json.getAsJsonArray("drivingLicenses").map { it.asJsonObject }
            .first { it.get("id").asString == "DL-1023456781" }
        val before = state.date(licence.get("expiryDate").asString)
        val main = app.signIn("uitester")
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).findViewById<View>(R.id.fragment_my_services).tap()
        app.idle()
        clickText(main, "Renew driving license")
        val flow = app.follow(main, RenewDriverLicenseActivity::class.java)
        val nav = app.navController(flow)
        app.waitUntil("the licence details") { nav.currentDestination?.id == R.id.addDrivingLicenseDetailsFragment }
        // This class's textView skips hidden views, and the cast fails if "5 years" belongs to
        // something other than a radio button.
        waitForText(flow, "5 years")
        (textView(flow.window.decorView, "5 years") as RadioButton).tap()
        app.idle()
        flow.findViewById<View>(R.id.reviewDetailsButton).tap()
        app.waitUntil("the review") { nav.currentDestination?.id == R.id.fragment_review_renew_driver_license }
        confirm(flow, R.string.renew_driver_license, "review-driving-licence-renewal")
        app.waitUntil("the licence renewed") { nav.currentDestination?.id == R.id.fragment_driving_license_renewed }
        // The new expiry counts from the old expiry, not from today: five years after the date
        // read before the renewal.
        assertEquals(before.plusYears(5), state.date(licence.get("expiryDate").asString))
        requestDelivery(flow, "DL-1023456781")
    }

    /** "Request delivery" on a renewal's success screen opens the delivery of [documentId] at its details. */
    private fun requestDelivery(flow: Activity, documentId: String) {
        // The delivery screen is only ready once the user's mobile number fills in. The server's
        // request log then shows the GET for this document with status 200, in the form "GET
        // <path> -> 200".
        clickText(flow, flow.getString(R.string.request_delivery))
        val delivery = app.follow(flow, DocumentDeliveryActivity::class.java)
        app.waitUntil("the delivery details") { app.navController(delivery).currentDestination?.id == R.id.fragment_add_delivery_details }
        app.waitUntil("the user's mobile number") { delivery.findViewById<EditText>(R.id.phoneNumberEditText)?.text?.isNotEmpty() == true }
        assertTrue(state.requests.any { it.startsWith("GET ") && it.endsWith("/User/1023456781/DeliveryDocuments/$documentId -> 200") })
    }

    @Test
    fun driverAuthorizedAfterTheCodeShowsOnTheVehicleAndCanBeCancelled() {
        // The viewer is installed first so that the authorization's confirmation PDF has somewhere
        // to open at the end.
        app.installPdfViewer()
        val vehicle = vehicle("V-610001")
        // Every existing authorization of V-610001 is marked cancelled, so after the code the new
        // one is the only active entry and single() can pick it.
        vehicle.getAsJsonArray("driverAuthorizations").forEach { it.asJsonObject.addProperty("cancelled", true) }
        val (main, flow) = openIssueFlow(wrongBirthDateFirst = true)
        // The start is tomorrow by the device clock. With it the end is 60 days later, for example
        // a start of 10 March gives an end of 9 May.
        val start = LocalDate.now().plusDays(1)
        app.chooseCalendar(flow, R.string.hijri_calendar, "vehicle-authorization-calendars")
        app.pickHijriDate(flow, R.id.startDateEditText, start, "vehicle-authorization-hijri-start")
        app.pickHijriDate(flow, R.id.endDateEditText, start.plusDays(60))
        // Each field says what it takes.
        Screens.capture(flow, "vehicle-authorization-details")
        Screens.assertLabels(flow, listOf(R.string.calendar, R.string.start_date, R.string.end_date),
            listOf(R.id.calendarTypeInputLayout, R.id.startDateTextInputLayout, R.id.endDateTextInputLayout))
        val nav = app.navController(flow)
        flow.findViewById<View>(R.id.reviewDetailsButton).tap()
        app.waitUntil("the review") { nav.currentDestination?.id == R.id.fragment_review_vehicle_authorization }
        val issue = flow.findViewById<View>(R.id.issueAuthorizationButton)
        // The issue button can appear after the review destination is reached, so the test waits
        // for it before tapping.
        app.waitUntil("the issue button") { issue.isShown }
        issue.tap()
        app.waitUntil("the one-time code") { nav.currentDestination?.id == R.id.fragment_otp_vehicle_authorization }
        // Nothing may be stored before the one-time code is entered.
        assertTrue("nothing issued before the code", active(vehicle).isEmpty())
        flow.findViewById<EditText>(R.id.otpEditText).setText("1234")
        app.waitUntil("the authorization issued") { nav.currentDestination?.id == R.id.fragment_vehicle_authorization_issued }
        val issued = active(vehicle).single()
        assertEquals(CITIZEN, issued.get("driverId").asString)
        // Although the dates were picked in the Hijri calendar, the server stores them as ISO
        // Gregorian dates, which LocalDate.toString writes as yyyy-MM-dd.
        assertEquals(start.toString(), issued.get("startDate").asString)
        assertEquals(start.plusDays(60).toString(), issued.get("endDate").asString)
        clickText(flow, flow.getString(R.string.view_authorization_confirmation))
        app.waitForPdfViewer(flow)

        // Back on the vehicle: its service is now to view (and cancel) the authorization.
        flow.finish()
        app.idle()
        app.navController(main).popBackStack()
        app.idle()
        clickRow(main, "Plate number: RSD 4821")
        clickText(main, "View driver authorization")
        val view = app.follow(main, ViewVehicleAuthorizationDetailsActivity::class.java)
        waitForText(view, "Nora Saleh Ibrahim Alharbi")
        cancelWithCode(view, "1234")
        // The cancellation leaves no active authorization on the vehicle.
        assertTrue(active(vehicle).isEmpty())
    }

    @Test
    fun authorizationEndDateCannotComeBeforeItsStart() {
        // Existing authorizations are cancelled so that the vehicle offers to issue a new one.
        vehicle("V-610001").getAsJsonArray("driverAuthorizations").forEach { it.asJsonObject.addProperty("cancelled", true) }
        val (_, flow) = openIssueFlow()
        val start = LocalDate.now().plusDays(10)
        app.pickDate(flow, R.id.startDateEditText, start)
        // Touching the end field opens its date picker. The latest dialog is that picker, and its
        // minimum is converted from epoch milliseconds in the system zone. For example, a start of
        // today plus 10 days must give exactly that date as the earliest end.
        touch(flow.findViewById(R.id.endDateEditText))
        val picker = (ShadowDialog.getLatestDialog() as DatePickerDialog).datePicker
        val minDate = java.time.Instant.ofEpochMilli(picker.minDate).atZone(java.time.ZoneId.systemDefault()).toLocalDate()
        assertEquals("the end picker starts at the start date", start, minDate)
        // With no end date chosen, review stays disabled.
        assertFalse(flow.findViewById<View>(R.id.reviewDetailsButton).isEnabled)
    }

    // Helpers.

    private fun active(vehicle: JsonObject) = vehicle.getAsJsonArray("driverAuthorizations").map { it.asJsonObject }
        .filter { !(it.get("cancelled")?.asBoolean ?: false) }

    /**
     * From the vehicle's services to the authorization details, with the driver (the citizen) verified and a type chosen;
     * [wrongBirthDateFirst]: a wrong birth date is refused first, and after the dialog's OK the step stays to be corrected.
     */
    private fun openIssueFlow(wrongBirthDateFirst: Boolean = false): Pair<MainActivity, IssueVehicleAuthorizationActivity> {
        val main = openVehiclesTab()
        clickRow(main, "Plate number: RSD 4821")
        clickText(main, "Authorize a driver")
        val flow = app.follow(main, IssueVehicleAuthorizationActivity::class.java)
        val nav = app.navController(flow)
        app.waitUntil("the driver step") { nav.currentDestination?.id == R.id.fragment_add_authorized_person }
        // The driver's ID is typed first. The date at 1994-09-09 is a day off the 1994-09-08 that
        // the server accepts for this person.
        flow.findViewById<EditText>(R.id.authorizedPersonIdEditText).setText(CITIZEN)
        if (wrongBirthDateFirst) {
            app.pickDate(flow, R.id.authorizedPersonBirthDateEditText, LocalDate.parse("1994-09-09"))
            flow.findViewById<View>(R.id.actionButton).tap()
            assertEquals("No person was found with this ID number and date of birth.", app.waitForErrorMessage())
            // The error dialog's own action button closes it; afterwards the step's error view
            // must not cover the form.
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.actionButton).tap()
            assertFalse("the step is covered", flow.findViewById<View>(R.id.errorView).isShown)
        }
        app.pickDate(flow, R.id.authorizedPersonBirthDateEditText, LocalDate.parse("1994-09-08"))
        flow.findViewById<View>(R.id.actionButton).tap()
        app.waitUntil("the authorization details") { nav.currentDestination?.id == R.id.fragment_add_vehicle_authorization_details }
        // The authorization type is chosen from a list row, which leaves the flow on the dates
        // step that the callers fill in.
        clickRow(flow, "Inside the Kingdom")
        return main to flow
    }

    companion object {
        /**
         * The ID of the person being authorized, checked afterwards as the stored authorization's
         * driverId.
         */
        const val CITIZEN = "1034567892"
    }

    /**
     * The motorist's account object in the server's live state, so edits made through it reach the
     * app's next requests.
     */
    private fun account(): JsonObject = state.accountBySignInName("motorist").json

    /**
     * first throws NoSuchElementException if the account has no vehicle with that id; violation
     * behaves the same way.
     */
    private fun vehicle(id: String) = account().getAsJsonArray("vehicles").map { it.asJsonObject }.first { it.get("id").asString == id }

    private fun violation(id: String) = account().getAsJsonArray("trafficViolations").map { it.asJsonObject }.first { it.get("id").asString == id }

    /**
     * Signs in as the given user, by default "motorist", and taps the vehicles and violations item
     * of the bottom bar.
     */
    private fun openVehiclesTab(username: String = "motorist"): MainActivity {
        val main = app.signIn(username)
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).findViewById<View>(R.id.fragment_my_vehicles_and_violations).tap()
        app.idle()
        return main
    }

    /**
     * Waits until the tab layout exists with exactly two tabs before choosing index 0 or 1.
     */
    private fun selectTab(main: Activity, index: Int) {
        app.waitUntil("the tabs") { main.findViewById<TabLayout>(R.id.tabLayout)?.tabCount == 2 }
        main.findViewById<TabLayout>(R.id.tabLayout).getTabAt(index)!!.select()
        app.idle()
    }

    /**
     * Index 1 is the violations tab, where the violation's row offers the dispute service.
     */
    private fun openDisputeFlow(number: String): Pair<MainActivity, DisputeViolationActivity> {
        val main = openVehiclesTab()
        selectTab(main, 1)
        clickRow(main, "Violation number: $number")
        clickText(main, "Dispute violation")
        val flow = app.follow(main, DisputeViolationActivity::class.java)
        app.waitUntil("the dispute details") { app.navController(flow).currentDestination?.id == R.id.addDisputeDetailsFragment }
        return main to flow
    }

    /** Opens the reason lookup from the reason field, picks the reason and hands the result back. */
    private fun chooseReason(flow: Activity, reason: String) {
        // The reason field opens its lookup for a result. The shadow records the started intent
        // rather than launching it, so the lookup is opened here with that intent and its result
        // is handed back through receiveResult.
        touch(flow.findViewById(R.id.reasonEditText))
        val started = shadowOf(flow).nextStartedActivityForResult
        assertEquals(LookupsActivity::class.java.name, started.intent.component?.className)
        val lookups = app.open(LookupsActivity::class.java, started.intent)
        clickText(lookups, reason)
        // Picking a reason must finish the lookup, or it has no result to return.
        assertTrue(lookups.isFinishing)
        shadowOf(flow).receiveResult(started.intent, shadowOf(lookups).resultCode, shadowOf(lookups).resultIntent)
        app.idle()
        assertEquals(reason, flow.findViewById<EditText>(R.id.reasonEditText).text.toString())
    }

    /**
     * Waits for the cancel button to show, scrolls to it and taps it, then taps the confirmation
     * dialog's positive button before waiting for the code step. Only "1234" waits for the
     * cancelled destination.
     */
    private fun cancelWithCode(flow: Activity, code: String) {
        val cancel = flow.findViewById<View>(R.id.cancelAuthorizationButton)
        app.waitUntil("the cancel button") { cancel.isShown }
        cancel.run { scrollIntoView(); tap() }
        app.idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).tap()
        val nav = app.navController(flow)
        app.waitUntil("the one-time code") { nav.currentDestination?.id == R.id.fragment_otp_cancel_vehicle_authorization }
        flow.findViewById<EditText>(R.id.otpEditText).setText(code)
        app.idle()
        if (code == "1234") {
            app.waitUntil("the cancellation") { nav.currentDestination?.id == R.id.fragment_vehicle_authorization_cancelled }
        }
    }

    /** Ticks the terms, saves the screen's picture and presses its button, which says what it does: [word]. */
    private fun confirm(flow: Activity, word: Int, picture: String) {
        // The footer is looked up once and must be shown before its box is ticked. The
        // confirmation button must then become enabled before the picture is saved and its label
        // checked.
        val footer = flow.findViewById<TermsAndConditionsFooter>(R.id.termsAndConditionsFooter)
        app.waitUntil("the terms footer") { footer?.isShown == true }
        footer.setCheckBoxState(true)
        app.idle()
        val button = footer.findViewById<TextView>(R.id.confirmationButton)
        app.waitUntil("confirm enabled") { button.isEnabled }
        Screens.capture(flow, picture)
        assertEquals(flow.getString(word), button.text.toString())
        button.tap()
        app.idle()
    }

    /**
     * Down and up at the view's own origin, with none of tap's checks for window or visible area;
     * it opens fields that react to touch, such as the pickers and the lookup.
     */
    private fun touch(view: View) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0f, 0f, 0))
        app.idle()
    }

    /**
     * Each poll lays the window out tall and collects its shown texts, matching by substring. The
     * last list seen is returned, or added to the failure message so the message says what the
     * screen held.
     */
    private fun waitForText(activity: Activity, text: String): List<String> {
        var seen = emptyList<String>()
        try {
            app.waitUntil("\"$text\"") {
                layout(activity)
                seen = Screens.visibleTexts(activity.window.decorView)
                seen.any { it.contains(text) }
            }
        } catch (e: AssertionError) {
            throw AssertionError("${e.message}; the screen shows $seen")
        }
        return seen
    }

    /** Lays the window out at a phone's width and a long height, so that lists bind all their rows. */
    private fun layout(activity: Activity) {
        // The window stays at this size afterwards. scrollIntoView's requestLayout brings it back
        // to its own size before a tap that needs it.
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 4000)
    }

    /**
     * waitForText matches by substring but textView needs an exact match, so !! fails if only a
     * longer text contains this one. The climb stops at the row that is a direct child of a
     * RecyclerView; outside any list it reaches the window's root and the cast fails.
     */
    private fun clickRow(activity: Activity, text: String) {
        waitForText(activity, text)
        var row: View = textView(activity.window.decorView, text)!!
        while (row.parent !is RecyclerView) row = row.parent as View
        row.tap()
        app.idle()
    }

    /** Clicks the view showing the text, or the nearest parent that listens for clicks. */
    private fun clickText(activity: Activity, text: String) {
        // lastOrNull picks the outermost list around the text. The row is then taken again through
        // app.listRow, and the click goes to the text view or its nearest ancestor with a click
        // listener.
        waitForText(activity, text)
        var v: View = textView(activity.window.decorView, text)!!
        // At the screen's own size a list's row is reached by scrolling the list, as the user does.
        val list = generateSequence(v.parent) { it.parent }.filterIsInstance<RecyclerView>().lastOrNull()
        if (list != null) v = textView(app.listRow(list, text), text)!!
        while (!v.hasOnClickListeners() && v.parent is View) v = v.parent as View
        v.run { scrollIntoView(); tap() }
        app.idle()
    }

    /**
     * Unlike Screens.textView, this skips views that are not shown, so a hidden copy of the text
     * is never picked. The search is depth-first and returns the first match in child order.
     */
    private fun textView(view: View, text: String): TextView? = when {
        !view.isShown -> null
        view is TextView && view.text?.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { textView(view.getChildAt(it), text) }.firstOrNull()
        else -> null
    }
}
