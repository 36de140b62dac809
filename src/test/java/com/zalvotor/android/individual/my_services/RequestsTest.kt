/*
 * Robolectric UI tests for services reached from the My services tab: Qabul requests, rental
 * contracts, Taqdeer and Furijat. Each test signs in through Driver, opens a service by its title,
 * and drives the screens with taps, touches and text lookups over shown views only. It then checks
 * both the screen and the server state from TestApp.server. That state's requests lines record
 * each path and status, and its accounts hold JSON records. The tests read those records after an
 * action, or edit them beforehand to stand for an answer given on another device. Activities the
 * app starts are taken with app.follow, and results from the lookup and picker activities are
 * handed back to the caller with Robolectric's receiveResult.
 */
package com.zalvotor.android.individual.my_services

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import com.zalvotor.android.individual.MainActivity
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.common.picker.view.PickerFactoryActivity
import com.zalvotor.android.individual.lookup.LookupsActivity
import com.zalvotor.android.individual.my_services.furijat.FurijatActionsActivity
import com.zalvotor.android.individual.my_services.qabul_requests.ReviewQabulRequestActivity
import com.zalvotor.android.individual.my_services.rental_contracts.ReviewEjarContractActivity
import com.zalvotor.android.individual.my_services.taqdeer.TaqdeerRequestsActivity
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
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.LocalDate

/**
 * Reached from the My services tab: rental contracts, Qabul requests, Furijat and Taqdeer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class, qualifiers = "w411dp-h1600dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RequestsTest {

    private val app = Driver()
    /**
     * A getter, so TestApp.server.state() is called anew on each access.
     */
    private val state get() = TestApp.server.state()
    /** An address longer than one line of a review row. */
    private val longAddress = "Flat 4, Building 27, Takhassusi Street, Al Olaya, Riyadh 12331"

    @After
    fun close() = app.close()

    @Test
    fun qabulRequestsAreListedByStatus() {
        val main = openMyService("uitester", "Qabul requests", R.id.fragment_qabul_requests_list)
        // Waits on one lender's name, then checks another, so both requests must be listed.
        app.waitUntil("the Qabul requests") { "Riyadh Bank" in shownTexts(main) }
        assertTrue(shownTexts(main).contains("Gulf Finance Company"))
        // At least one successful fetch filtered on the ACCEPTED status must have been made.
        assertTrue(state.requests.any { it.contains("/QabulRequests?requestStatus=ACCEPTED -> 200") })
        // The bar's More information loads the service's text (the server's TC_TEXT lookup of QABUL_PROCESS) into its page.
        main.findViewById<View>(R.id.more_info).tap()
        // Waits for the destination rather than a fixed delay, since the tap's navigation may
        // settle later.
        app.waitUntil("the more information") { app.navController(main).currentDestination?.id == R.id.fragment_more_information }
        app.waitForInformation(main, "Qabul lets you review the requests")
        // Once the text is in, the web view must be shown and the loading view hidden.
        assertTrue(main.findViewById<View>(R.id.infoWebView).isShown)
        assertFalse(main.findViewById<View>(R.id.loadingView).isShown)
        Screens.capture(main, "qabul-more-information")
    }

    @Test
    fun aQabulRequestIsReviewedWithItsAttachmentsAndAccepted() {
        val main = openMyService("uitester", "Qabul requests", R.id.fragment_qabul_requests_list)
        app.waitUntil("the Qabul requests") { "Gulf Finance Company" in shownTexts(main) }
        clickText(main, "Gulf Finance Company")
        // The request opens in its own activity, which app.follow returns.
        val review = app.follow(main, ReviewQabulRequestActivity::class.java)
        app.waitUntil("the request") { review.findViewById<View>(R.id.acceptButton)?.isShown == true }
        // The additional information section lists the attachments.
        review.findViewById<View>(R.id.additionalInformationLayout).tap()
        app.waitUntil("the attachments") { "Payment schedule" in shownTexts(review) }
        clickText(review, "Finance offer")
        // Opening the attachment is checked only through its successful fetch on the server.
        app.waitUntil("the attachment") { state.requests.any { it.contains("/QabulRequests/5101/Attachments/1 -> 200") } }
        app.navController(review).popBackStack()
        // Popping back returns to the review, which must show accept again before the terms are
        // ticked.
        app.waitUntil("the request again") { review.findViewById<View>(R.id.acceptButton)?.isShown == true }
        // Both terms footers are ticked, and accept is then awaited as enabled.
        check(review, R.id.clientTermsAndConditions)
        check(review, R.id.evdaraTermsAndConditions)
        app.waitUntil("accept enabled") { review.findViewById<View>(R.id.acceptButton).isEnabled }
        review.findViewById<View>(R.id.acceptButton).tap()
        app.waitUntil("the success screen") { app.navController(review).currentDestination?.id == R.id.fragment_qabul_request_success }
        // The record stored on the server, not the screen, confirms the acceptance.
        assertEquals("ACCEPTED", record("qabulRequests", "requestId", "5101").get("status").asString)
    }

    @Test
    fun aQabulAttachmentOpenedAgainIsServedFromTheCache() {
        app.installPdfViewer()
        val main = openMyService("uitester", "Qabul requests", R.id.fragment_qabul_requests_list)
        app.waitUntil("the Qabul requests") { "Gulf Finance Company" in shownTexts(main) }
        clickText(main, "Gulf Finance Company")
        val review = app.follow(main, ReviewQabulRequestActivity::class.java)
        app.waitUntil("the request") { review.findViewById<View>(R.id.acceptButton)?.isShown == true }
        // A lambda, so each call counts the fetch lines again.
        val fetched = { state.requests.count { it.contains("/QabulRequests/5101/Attachments/2 -> 200") } }
        val before = fetched()
        // Opened, then the attachments left and opened again: the second screen's file comes from the app's cache.
        repeat(2) {
            review.findViewById<View>(R.id.additionalInformationLayout).tap()
            app.waitUntil("the attachments") { "Payment schedule" in shownTexts(review) }
            clickText(review, "Payment schedule")
            app.waitForPdfViewer(review)
            app.navController(review).popBackStack()
            app.waitUntil("the request again") { review.findViewById<View>(R.id.acceptButton)?.isShown == true }
        }
        // Exactly one successful fetch over two openings, so the second opening must not reach the
        // server.
        assertEquals(before + 1, fetched())
    }

    @Test
    fun aQabulRequestIsRejectedWithAReason() {
        val review = openRejectReasons()
        // Reject stays disabled until a reason is chosen.
        assertFalse(review.findViewById<View>(R.id.rejectRequestButton).isEnabled)
        clickText(review, "The details are not correct")
        review.findViewById<View>(R.id.rejectRequestButton).tap()
        app.waitUntil("the success screen") { app.navController(review).currentDestination?.id == R.id.fragment_qabul_request_success }
        val request = record("qabulRequests", "requestId", "5102")
        assertEquals("REJECTED", request.get("status").asString)
        // The reason is stored by its id, and this reason's id on the server is 2.
        assertEquals("2", request.get("rejectReasonId").asString)
    }

    @Test
    fun aQabulRequestAnsweredElsewhereShowsTheRefusalOfItsRejection() {
        val review = openRejectReasons()
        // Meanwhile answered on another device: the server refuses the rejection, and the refusal shows.
        record("qabulRequests", "requestId", "5102").addProperty("status", "ACCEPTED")
        clickText(review, "The details are not correct")
        review.findViewById<View>(R.id.rejectRequestButton).tap()
        // The refusal must show on the review screen itself.
        app.waitUntil("the refusal") { "This request has already been answered." in shownTexts(review) }
        Screens.capture(review, "qabul-reject-refused")
    }

    /** National Telecom's pending Qabul request, its terms ticked, to the reasons for rejecting it. */
    private fun openRejectReasons(): Activity {
        val main = openMyService("uitester", "Qabul requests", R.id.fragment_qabul_requests_list)
        app.waitUntil("the Qabul requests") { "National Telecom" in shownTexts(main) }
        clickText(main, "National Telecom")
        val review = app.follow(main, ReviewQabulRequestActivity::class.java)
        // Waits for reject rather than accept, since reject is the button tapped below.
        app.waitUntil("the request") { review.findViewById<View>(R.id.rejectButton)?.isShown == true }
        check(review, R.id.clientTermsAndConditions)
        check(review, R.id.evdaraTermsAndConditions)
        review.findViewById<View>(R.id.rejectButton).tap()
        app.waitUntil("the reasons") { "The details are not correct" in shownTexts(review) }
        return review
    }

    @Test
    fun aRentalContractIsReviewedAndAccepted() {
        val review = openContract()
        review.findViewById<View>(R.id.acceptButton).tap()
        app.waitUntil("the success screen") { app.navController(review).currentDestination?.id == R.id.fragment_ejar_contract_success }
        // The stored contract, found by its contractId 4101, must now read ACCEPTED.
        assertEquals("ACCEPTED", record("ejarContracts", "contractId", "4101").get("status").asString)
    }

    @Test
    fun aRentalContractAnsweredElsewhereShowsTheRefusalOverTheContract() {
        val review = openContract()
        // Marked as rejected on the server before accept is tapped, so the acceptance is refused.
        record("ejarContracts", "contractId", "4101").addProperty("status", "REJECTED")
        review.findViewById<View>(R.id.acceptButton).tap()
        // The refusal is looked for in the latest dialog's window. getLatestDialog is null before
        // any dialog opens, which the safe call covers.
        app.waitUntil("the refusal") { ShadowDialog.getLatestDialog()?.let { find(it.window!!.decorView, "This contract has already been answered.") } != null }
        // The contract stays visible under the dialog: the error view must not be shown.
        assertFalse("the contract is covered by the error view", review.findViewById<View>(R.id.errorView).isShown)
    }

    /** The pending contract 10428851 opened from Rental contracts, its terms ticked. */
    private fun openContract(): Activity {
        val main = openMyService("uitester", "Rental contracts", R.id.fragment_ejar_contracts_list)
        // The list counts as loaded once contract 10211007 shows. 10428851 is then matched with
        // contains, as part of a longer text.
        app.waitUntil("the contracts") { shownTexts(main).any { it.contains("10211007") } }
        var row = find(main.window.decorView) { it.contains("10428851") }
        // Climbs from the text to its first clickable ancestor, the row. If there is none, row
        // ends up null and the tap below throws.
        while (row != null && !row.isClickable) row = row.parent as? View
        row!!.tap()
        val review = app.follow(main, ReviewEjarContractActivity::class.java)
        app.waitUntil("the contract") { review.findViewById<View>(R.id.acceptButton)?.isShown == true }
        // The contract's successful fetch must be logged before the terms are checked.
        app.waitUntil("its PDF") { state.requests.any { it.contains("/EjarContracts/4101 -> 200") } }
        // Once the contract shows, accepting waits for the terms.
        app.waitUntil("accept to wait for the terms") { !review.findViewById<View>(R.id.acceptButton).isEnabled }
        // Only the evdara footer is ticked here, unlike the two footers of a Qabul request.
        check(review, R.id.evdaraTermsAndConditions)
        app.waitUntil("accept enabled") { review.findViewById<View>(R.id.acceptButton).isEnabled }
        return review
    }

    @Test
    fun aShaheedOnDutyTaqdeerRequestForMyselfReturnsItsReferenceNumber() {
        // For myself goes straight to the address step, where the region field shows.
        val flow = openTaqdeer("uitester", "For myself", R.id.regionEditText)
        fillAddress(flow)
        submitTaqdeer(flow, "Family support")
        // The last entry of shaheedOnDutyRequests on uitester's account is taken as the one just
        // sent.
        val request = state.accounts["1023456781"]!!.json.getAsJsonArray("shaheedOnDutyRequests").last().asJsonObject
        val reference = request.get("referenceNumber").asString
        // The reference number the server assigned must appear on the success screen.
        app.waitUntil("the reference number") { shownTexts(flow).any { it.contains(reference) } }
        // The picked city Riyadh is stored as C11, and Family support as the first service, SS1.
        assertEquals("C11", request.get("cityId").asString)
        assertEquals("SS1", request.getAsJsonArray("services")[0].asString)
    }

    @Test
    fun aTaqdeerRequestForAnotherBeneficiaryGoesOnOnlyWithTheirMedicalCertificate() {
        // A different user, citizen, applies for another beneficiary, so the first step asks for
        // that person's id.
        val flow = openTaqdeer("citizen", "For another beneficiary", R.id.authorizedPersonIdEditText)
        // The beneficiary is uitester, given by id and birth date.
        flow.findViewById<EditText>(R.id.authorizedPersonIdEditText).setText("1023456781")
        app.pickDate(flow, R.id.authorizedPersonBirthDateEditText, LocalDate.parse("1986-02-17"))
        Screens.capture(flow, "taqdeer-beneficiary")
        flow.findViewById<View>(R.id.actionButton).tap()
        app.waitUntil("the address step") { flow.findViewById<View>(R.id.regionEditText)?.isShown == true }
        fillAddress(flow)
        // Each field of the address step says what it takes.
        Screens.capture(flow, "taqdeer-address")
        // Each string is checked against the layout at the same position.
        Screens.assertLabels(flow, listOf(R.string.region, R.string.city, R.string.address, R.string.phone_number),
            listOf(R.id.regionInputLayout, R.id.cityTextInputLayout, R.id.addressTextInputLayout, R.id.phoneNumberInputLayout))
        app.waitUntil("the attachment") { flow.findViewById<View>(R.id.attachmentFrameLayout)?.isShown == true }
        // Without the medical certificate, the services button stays disabled.
        assertFalse(flow.findViewById<View>(R.id.selectServicesButton).isEnabled)

        attachPdf(flow, "medical-report.pdf")
        submitTaqdeer(flow, "Home visits")
        // The request is stored on citizen's account, keyed 1034567892.
        val request = state.accounts["1034567892"]!!.json.getAsJsonArray("taqdeerRequests").last().asJsonObject
        app.waitUntil("the reference number") { shownTexts(flow).any { it.contains(request.get("referenceNumber").asString) } }
        // applicantId holds the beneficiary's id, not citizen's.
        assertEquals("1023456781", request.get("applicantId").asString)
        // attached records that the certificate went with the request.
        assertTrue(request.get("attached").asBoolean)
    }

    /** From My services: Taqdeer, the sheet's [option], past the service check to the step that shows [field]. */
    private fun openTaqdeer(user: String, option: String, field: Int): TaqdeerRequestsActivity {
        // The destination is still My services: Taqdeer opens a sheet dialog instead of
        // navigating.
        val main = openMyService(user, "Taqdeer", R.id.fragment_my_services)
        app.waitUntil("the sheet") { ShadowDialog.getLatestDialog()?.let { find(it.window!!.decorView, option) } != null }
        // The option's text view is passed to Screens.clickable, and the view it returns is
        // tapped.
        Screens.clickable(find(ShadowDialog.getLatestDialog().window!!.decorView, option)!!).tap()
        val flow = app.follow(main, TaqdeerRequestsActivity::class.java)
        app.waitUntil("the first step") { flow.findViewById<View>(field)?.isShown == true }
        return flow
    }

    /** A PDF picked through the attachment's "Browse files" (its permissions allowed), as the device's file chooser gives it. */
    private fun attachPdf(flow: Activity, name: String) {
        // Camera and storage permissions are granted before the attachment is tapped, so any
        // permission check the picker makes passes.
        shadowOf(flow.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        flow.findViewById<View>(R.id.attachLinearLayout).tap()
        app.waitUntil("the picker sheet") { ShadowDialog.getLatestDialog()?.let { find(it.window!!.decorView, "Browse files") } != null }
        Screens.clickable(find(ShadowDialog.getLatestDialog().window!!.decorView, "Browse files")!!).tap()
        val picker = app.follow(flow, PickerFactoryActivity::class.java)
        // The picker's next activity started for a result is the file chooser. Its intent is
        // needed to answer the picker.
        val chooser = shadowOf(picker).nextStartedActivityForResult
        // A minimal PDF written to the cache directory is what the chooser hands back, as a file
        // Uri.
        val pdf = File(flow.cacheDir, name).apply { writeText("%PDF-1.4\n%%EOF\n") }
        shadowOf(picker).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(pdf)))
        app.waitUntil("the pick") { picker.isFinishing }
        // Once the picker finishes, its result code and intent are passed to the flow through
        // receiveResult.
        shadowOf(flow).receiveResult(picker.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        // The attached file's name must then show in the flow.
        app.waitUntil("the attached file") { name in shownTexts(flow) }
    }

    /** Chooses [service] among the region's services, reviews and sends the request, to the success screen. */
    private fun submitTaqdeer(flow: Activity, service: String) {
        app.waitUntil("services enabled") { flow.findViewById<View>(R.id.selectServicesButton).isEnabled }
        flow.findViewById<View>(R.id.selectServicesButton).tap()
        app.waitUntil("the services") { service in shownTexts(flow) }
        // Review stays disabled until a service is chosen.
        assertFalse(flow.findViewById<View>(R.id.reviewInformationButton).isEnabled)
        clickText(flow, service)
        app.waitUntil("review enabled") { flow.findViewById<View>(R.id.reviewInformationButton).isEnabled }
        flow.findViewById<View>(R.id.reviewInformationButton).tap()
        app.waitUntil("the review") { flow.findViewById<View>(R.id.submitRequestButton)?.isShown == true }
        // The long address reads whole on the review: each line of its row's text within the field's width and height.
        val field = Screens.textView(app.listRow(flow.findViewById(R.id.recyclerView), longAddress), longAddress)!!
        val lines = field.layout
        // Each line must fit the view's width minus its horizontal padding, and the whole layout
        // must fit its height minus its vertical padding. For example, a view 300 px wide with 16
        // px of padding on each side allows lines of up to 268 px.
        assertTrue("the address is cut", (0 until lines.lineCount).all { lines.getLineWidth(it) <= field.width - field.totalPaddingLeft - field.totalPaddingRight }
            && lines.height <= field.height - field.totalPaddingTop - field.totalPaddingBottom)
        flow.findViewById<View>(R.id.submitRequestButton).tap()
        app.waitUntil("the success screen") { app.navController(flow).currentDestination?.id == R.id.fragment_taqdeer_success }
    }

    /** Region and city through the lookup screen, address and mobile number. */
    private fun fillAddress(flow: Activity) {
        // The region is picked before the city.
        pickLookup(flow, R.id.regionEditText, "Riyadh Region")
        pickLookup(flow, R.id.cityEditText, "Riyadh")
        flow.findViewById<EditText>(R.id.addressEditText).setText(longAddress)
        // A nine-digit mobile number.
        flow.findViewById<EditText>(R.id.phoneNumberEditText).setText("501234567")
        app.idle()
    }

    private fun pickLookup(activity: Activity, field: Int, name: String) {
        // The field is opened with a raw touch rather than tap.
        touch(activity.findViewById(field))
        val lookups = app.follow(activity, LookupsActivity::class.java)
        // The lookup list may fill after it opens, so it waits for the name before clicking it.
        app.waitUntil(name) { name in shownTexts(lookups) }
        clickText(lookups, name)
        // The lookup finishes on the pick, and its result code and intent are then given to the
        // caller through receiveResult.
        app.waitUntil("the pick") { lookups.isFinishing }
        shadowOf(activity).receiveResult(lookups.intent, shadowOf(lookups).resultCode, shadowOf(lookups).resultIntent)
        // The field must then read exactly the picked name.
        app.waitUntil(name) { activity.findViewById<EditText>(field).text.toString() == name }
    }

    /** Ticks the check box of a terms footer. */
    private fun check(activity: Activity, footer: Int) {
        // Ticks the first unticked check box in the footer. first throws NoSuchElementException
        // when all are ticked, so each footer is ticked once.
        Screens.checkBoxes(activity.findViewById(footer)).first { !it.isChecked }.tap()
        app.idle()
    }

    /** A record the server keeps on uitester's account. */
    private fun record(list: String, key: String, id: String): JsonObject =
        state.accounts["1023456781"]!!.json.getAsJsonArray(list).map { it.asJsonObject }.first { it.get(key).asString == id }

    @Test
    fun furijatFiltersNarrowTheCasesAndABillNumberIsCopied() {
        // Help a prisoner opens the search filters in FurijatActionsActivity.
        val furijat = openFurijat(R.id.helpPrisonerButton)
        touch(furijat.findViewById(R.id.prisonDistrictEditText))
        val lookups = app.follow(furijat, LookupsActivity::class.java)
        // Waits for Makkah so the district list is loaded, then picks Riyadh.
        app.waitUntil("the prison districts") { "Makkah" in shownTexts(lookups) }
        clickText(lookups, "Riyadh")
        app.waitUntil("the chosen district") { lookups.isFinishing }
        shadowOf(furijat).receiveResult(lookups.intent, shadowOf(lookups).resultCode, shadowOf(lookups).resultIntent)
        app.waitUntil("the district") { furijat.findViewById<EditText>(R.id.prisonDistrictEditText).text.toString() == "Riyadh" }
        // Number of cases opens a sheet dialog.
        touch(furijat.findViewById(R.id.numberOfCasesEditText))
        var sheet = ShadowDialog.getLatestDialog()
        // The sheet is read again on each check, since the dialog may appear after the touch. The
        // elvis operator binds tighter than >=, so this reads (childCount ?: 0) >= 3, which is
        // enough rows for the third.
        app.waitUntil("the number of cases") { sheet = ShadowDialog.getLatestDialog(); sheet?.findViewById<RecyclerView>(R.id.contentView)?.childCount ?: 0 >= 3 }
        // The third row is chosen, which the request check below expects as
        // furijatNumberOfCases=THREE.
        sheet.findViewById<RecyclerView>(R.id.contentView).getChildAt(2).tap()
        furijat.findViewById<CheckBox>(R.id.maleCheckBox).tap()
        furijat.findViewById<View>(R.id.zakatRadioButton).tap()
        app.idle()
        // Each filter says what it takes, the required number of cases among them.
        Screens.capture(furijat, "furijat-search")
        Screens.assertLabels(furijat, listOf(R.string.furijat_prison_district, R.string.furijat_number_of_cases, R.string.nationality, R.string.marital_status),
            listOf(R.id.prisonDistrictTextInputLayout, R.id.numberOfCasesTextInputLayout, R.id.nationalityTextInputLayout, R.id.maritalStatusTextInputLayout))
        furijat.findViewById<View>(R.id.searchPrisonerButton).tap()
        app.waitUntil("the cases") { app.navController(furijat).currentDestination?.id == R.id.fragment_furijat_cases }
        // Bill 9000002 shows once the cases load.
        app.waitUntil("the bill numbers") { "9000002" in shownTexts(furijat) }
        val shown = Screens.capture(furijat, "furijat-cases")
        // 9000001 must also show, while 9000003 and 9000004 must be filtered out.
        assertTrue(shown.contains("9000001"))
        assertFalse(shown.contains("9000003"))
        assertFalse(shown.contains("9000004"))
        // The district Riyadh is sent as D1 and the male check box as MALE, all in one successful
        // request.
        assertTrue(state.requests.any {
            it.contains("furijatPrisonDistrict=D1") && it.contains("furijatGender=MALE") && it.contains("furijatNumberOfCases=THREE") && it.endsWith("-> 200")
        })

        val list = furijat.findViewById<RecyclerView>(R.id.recyclerView)
        // Copy on the first row must put its bill number, 9000001, as the clip's first item.
        list.getChildAt(0).findViewById<View>(R.id.copyImageView).tap()
        val clipboard = furijat.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("9000001", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    /**
     * Sends a single ACTION_UP at (0, 0) without a preceding ACTION_DOWN. The obtain arguments are
     * down time, event time, action, x, y and meta state.
     */
    private fun touch(view: View) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        app.idle()
    }

    @Test
    fun aKnownBillNumberShowsItsCaseAndAnUnknownOneIsRefused() {
        val furijat = openFurijat(R.id.validateBillNumberButton)
        app.waitUntil("the bill number screen") { app.navController(furijat).currentDestination?.id == R.id.fragment_validate_bill_number }
        // Validate stays disabled while the bill number is empty.
        assertFalse(furijat.findViewById<View>(R.id.validateButton).isEnabled)
        furijat.findViewById<EditText>(R.id.billNumberEditText).setText("1234567")
        app.idle()
        Screens.capture(furijat, "furijat-bill-number")
        assertTrue(furijat.findViewById<View>(R.id.validateButton).isEnabled)
        furijat.findViewById<View>(R.id.validateButton).tap()
        // 1234567 is unknown to the server, which answers 404.
        app.waitUntil("the refusal") { state.requests.any { it.contains("/FurijatBills/1234567 -> 404") } }
        app.waitForErrorMessage()
        // After the refusal, the screen stays on the bill number form.
        assertEquals(R.id.fragment_validate_bill_number, app.navController(furijat).currentDestination?.id)

        // A known bill number then leads to its case.
        furijat.findViewById<EditText>(R.id.billNumberEditText).setText("9000003")
        app.idle()
        furijat.findViewById<View>(R.id.validateButton).tap()
        app.waitUntil("the case") { app.navController(furijat).currentDestination?.id == R.id.fragment_furijat_cases }
        app.waitUntil("its bill number") { "9000003" in Screens.capture(furijat, "furijat-bill-case") }
        assertTrue(state.requests.any { it.contains("/FurijatBills/9000003 -> 200") })
    }

    @Test
    fun myDonationsShowTheTotalAndNoneShowNothingDonated() {
        val main = openMyService("uitester", "Furijat", R.id.fragment_furijat)
        // My donations is an options-menu item, clicked through the activity's shadow.
        shadowOf(main).clickMenuItem(R.id.my_donations)
        app.waitUntil("my donations") { app.navController(main).currentDestination?.id == R.id.my_donations_fragment }
        // uitester's donations add up to 2 bills and 2000.50.
        app.waitUntil("the total") { main.findViewById<TextView>(R.id.billsDonatedTextView)?.text?.toString() == "2" }
        assertTrue(main.findViewById<TextView>(R.id.amountDonatedTextView).text.contains("2000.50"))
        Screens.capture(main, "my-donations")

        // With furijatDonations removed from the account, the next load finds nothing donated.
        state.accounts["1023456781"]!!.json.remove("furijatDonations")
        app.navController(main).popBackStack()
        app.waitUntil("back on Furijat") { app.navController(main).currentDestination?.id == R.id.fragment_furijat }
        shadowOf(main).clickMenuItem(R.id.my_donations)
        app.waitUntil("my donations again") { app.navController(main).currentDestination?.id == R.id.my_donations_fragment }
        // The view must be shown, not only present in the hierarchy, and read 0.
        app.waitUntil("nothing donated") { main.findViewById<TextView>(R.id.billsDonatedTextView)?.takeIf { it.isShown }?.text?.toString() == "0" }
        // With nothing donated, the amount must read 0.00.
        assertTrue(main.findViewById<TextView>(R.id.amountDonatedTextView).text.contains("0.00"))
    }

    private fun openFurijat(button: Int): FurijatActionsActivity {
        val main = openMyService("uitester", "Furijat", R.id.fragment_furijat)
        // The button leads to FurijatActionsActivity, which app.follow returns.
        main.findViewById<View>(button).tap()
        return app.follow(main, FurijatActionsActivity::class.java)
    }

    /** Signs in and opens a service of the My services tab by its title. */
    private fun openMyService(user: String, title: String, destination: Int): MainActivity {
        val main = app.signIn(user)
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).findViewById<View>(R.id.fragment_my_services).tap()
        // The title may show after the tab opens, so it is awaited before the click.
        app.waitUntil("my services") { title in shownTexts(main) }
        clickText(main, title)
        // For Taqdeer, destination is My services itself, because that service opens a sheet
        // instead of navigating.
        app.waitUntil(title) { app.navController(main).currentDestination?.id == destination }
        return main
    }

    private fun shownTexts(activity: Activity): List<String> = texts(activity.window.decorView)

    /**
     * Depth-first, skipping hidden subtrees. Each shown TextView adds its text, and a null text
     * adds nothing.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Clicks the shown text's nearest clickable view (a list row, a button). */
    private fun clickText(activity: Activity, text: String) {
        // error throws IllegalStateException when no shown view reads exactly text.
        var view: View? = find(activity.window.decorView, text) ?: error("no \"$text\" on screen")
        // Climbs to the first clickable ancestor. If there is none, view becomes null and the tap
        // throws.
        while (view != null && !view.isClickable) view = view.parent as? View
        view!!.tap()
        app.idle()
    }

    /**
     * Matches the whole text exactly, not a part of it.
     */
    private fun find(view: View, text: String): View? = find(view) { it == text }

    /**
     * Returns the first shown TextView in depth-first order whose text matches. A null text is
     * matched as "", and the sequence stops searching at the first child subtree that yields a
     * match.
     */
    private fun find(view: View, matches: (String) -> Boolean): View? = when {
        !view.isShown -> null
        view is TextView && matches(view.text?.toString().orEmpty()) -> view
        view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { find(view.getChildAt(it), matches) }.firstOrNull()
        else -> null
    }

    @Test
    fun pickingTheSameRegionAgainKeepsTheChosenCity() {
        val flow = openTaqdeer("uitester", "For myself", R.id.regionEditText)
        fillAddress(flow)
        // Picks Riyadh Region again after fillAddress has already chosen it.
        pickLookup(flow, R.id.regionEditText, "Riyadh Region")
        // The city chosen before must stay, and services must stay enabled.
        assertEquals("Riyadh", flow.findViewById<EditText>(R.id.cityEditText).text.toString())
        assertTrue(flow.findViewById<View>(R.id.selectServicesButton).isEnabled)
    }
}
