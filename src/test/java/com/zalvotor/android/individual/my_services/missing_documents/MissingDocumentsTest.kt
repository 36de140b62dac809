/*
 * Robolectric tests for reporting a lost document, run with a w411dp-h2400dp screen and native
 * graphics. Each test counts a missingDocuments array before and after and checks the request log:
 * the "citizen" account's array through reports(), and a dependent's array on "uitester". The
 * report helper fills in the date, then the country and city through LookupsActivity, whose result
 * is handed back by hand. It then picks the reason, ticks the terms and submits, ending on the
 * success screen. find here matches text by prefix, and clickText climbs to a clickable ancestor
 * without scrolling.
 */
package com.zalvotor.android.individual.my_services.missing_documents

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonParser
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.lookup.LookupsActivity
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
import java.time.LocalDate

/**
 * Report a lost document (document, date, place, reason, review, success); a document other than a birth
 * certificate that is reported already opens the alert instead of a second report.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class, qualifiers = "w411dp-h2400dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MissingDocumentsTest {

    private val app = Driver()
    private val state get() = TestApp.server.state()
    /**
     * Each access reads the "citizen" account afresh from the current server state.
     */
    private val nora get() = state.accountBySignInName("citizen").json

    @After
    fun close() = app.close()

    @Test
    fun lostBirthCertificateIsReportedWithItsDatePlaceAndReason() {
        // The size is taken first so that exactly one new report can be expected.
        val before = reports().size()
        val flow = openFlow()
        clickText(flow, flow.getString(R.string.missing_document_birth_certificate))
        flow.findViewById<View>(R.id.addDetailsButton).tap()
        app.waitUntil("the details step") { app.navController(flow).currentDestination?.id == R.id.fragment_missing_document_add_details }
        app.idle()
        // Three days back from today. It is later compared with the stored "date" through
        // LocalDate.toString(), in yyyy-MM-dd form.
        val day = LocalDate.now().minusDays(3)
        report(flow, day)
        // The success screen names the place the user picked.
        app.waitUntil("the place") { find(flow.window.decorView, "Saudi Arabia") != null && find(flow.window.decorView, "Riyadh") != null }

        val list = reports()
        assertEquals(before + 1, list.size())
        val made = list.last().asJsonObject
        assertEquals("BIRTH_CERTIFICATE", made.get("documentType").asString)
        assertEquals(day.toString(), made.get("date").asString)
        assertEquals("SA", made.get("countryId").asString)
        assertEquals("RUH", made.get("cityId").asString)
        assertEquals("LOST", made.get("reason").asString)
        // The reference the server gave the new report must appear in a GET, which shows that the
        // reported entry was fetched back by that reference.
        val reference = made.get("referenceNumber").asString
        assertTrue(state.requests.any { it.startsWith("GET ") && it.endsWith("/MissingDocuments/$reference -> 200") })
    }

    @Test
    fun aDependentsLostBirthCertificateIsReportedFromTheirServices() {
        // The dependent with id 1112233445 on "uitester". The object is live, so its array read
        // later reflects the server's write.
        val son = state.accountBySignInName("uitester").json.getAsJsonArray("dependents").map { it.asJsonObject }.first { it.get("id").asString == "1112233445" }
        // A dependent with no missingDocuments array counts as 0 reports.
        val before = son.getAsJsonArray("missingDocuments")?.size() ?: 0
        val main = app.signIn("uitester")
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).findViewById<View>(R.id.fragment_family).tap()
        app.waitUntil("the members") { find(main.window.decorView, "Fahad Khalid Abdullah Alqahtani") != null }
        clickText(main, "Fahad Khalid Abdullah Alqahtani")
        app.waitUntil("the profile") { app.navController(main).currentDestination?.id == R.id.fragment_family_member_profile }
        val fab = main.findViewById<View>(R.id.floatingActionButton)
        var service: View? = null
        // The button shows before the member's services come; the sheet opens once they have.
        app.waitUntil("the report in the services sheet") {
            // Taps again on every poll while the button is shown, because an early tap does not
            // bring up the sheet.
            if (fab.isShown) fab.tap()
            app.idle()
            // Only a popup that is currently showing is searched, and the search runs inside its
            // content view.
            service = shadowOf(main.application).latestPopupWindow?.takeIf { it.isShowing }?.let { find(it.contentView, "Report missing documents") }
            service != null
        }
        // Climbs by hand because the row is inside the popup, outside the activity window that
        // clickText searches.
        while (service != null && !service!!.isClickable) service = service!!.parent as? View
        service!!.tap()
        app.idle()
        val flow = app.follow(main, MissingDocumentsActivity::class.java)
        val birth = flow.getString(R.string.missing_document_birth_certificate)
        app.waitUntil("the documents") { find(flow.window.decorView, birth) != null }
        // A dependent's only document here is the birth certificate.
        assertTrue(find(flow.window.decorView, flow.getString(R.string.missing_document_national_identity_card)) == null)
        clickText(flow, birth)
        flow.findViewById<View>(R.id.addDetailsButton).tap()
        app.waitUntil("the details step") { app.navController(flow).currentDestination?.id == R.id.fragment_missing_document_add_details }
        report(flow, LocalDate.now().minusDays(1))

        // Exactly one more report on the dependent, and a POST to the dependent's own path
        // answered with 201.
        assertEquals(before + 1, son.getAsJsonArray("missingDocuments").size())
        assertEquals("BIRTH_CERTIFICATE", son.getAsJsonArray("missingDocuments").last().asJsonObject.get("documentType").asString)
        assertTrue(state.requests.any { it.startsWith("POST ") && it.contains("/Dependents/1112233445/MissingDocuments -> 201") })
    }

    @Test
    fun aNationalIdReportedAlreadyOpensTheAlertAndIsNotReportedAgain() {
        // Adds a reported national ID only when none exists, so that choosing it leads to the
        // alert.
        if (reports().none { it.asJsonObject.get("documentType").asString == "NATIONAL_IDENTITY_CARD" }) {
            reports().add(JsonParser.parseString(REPORTED_ID).asJsonObject)
        }
        val before = reports().size()
        // POSTs to MissingDocuments are counted before the flow, to prove afterwards that none was
        // sent.
        val posts = state.requests.count { it.startsWith("POST ") && it.contains("/MissingDocuments") }
        val flow = openFlow()
        clickText(flow, flow.getString(R.string.missing_document_national_identity_card))
        flow.findViewById<View>(R.id.addDetailsButton).tap()
        app.waitUntil("the alert") { app.navController(flow).currentDestination?.id == R.id.fragment_missing_documents_alert }
        // Waits for a shown, non-empty message, not just the destination.
        app.waitUntil("the alert's message") { flow.findViewById<TextView>(R.id.messageTextView)?.let { it.isShown && it.text.isNotEmpty() } == true }
        assertEquals(before, reports().size())
        assertEquals(posts, state.requests.count { it.startsWith("POST ") && it.contains("/MissingDocuments") })
    }

    /** Date, country and city (through the lookup screen), reason and comments; review; terms; to the success screen. */
    private fun report(flow: Activity, day: LocalDate) {
        app.pickDate(flow, R.id.dateOfMissingEditText, day)
        pickLookup(flow, R.id.countryOfMissingEditText, "Saudi Arabia")
        pickLookup(flow, R.id.cityOfMissingEditText, "Riyadh")
        flow.findViewById<EditText>(R.id.commentEditText).setText("Lost at the market")
        app.idle()
        // The reason is required: without it the review stays closed.
        val review = flow.findViewById<View>(R.id.reviewInformationButton)
        assertFalse(review.isEnabled)
        flow.findViewById<View>(R.id.lostRadioButton).tap()
        app.idle()
        app.waitUntil("the details filled in") { review.isEnabled }
        review.tap()
        app.waitUntil("the review") { app.navController(flow).currentDestination?.id == R.id.fragment_review_missing_document }
        val footer = flow.findViewById<ViewGroup>(R.id.termsAndConditionsFooter)
        app.waitUntil("the terms footer") { footer?.isShown == true }
        // Ticks the first unchecked checkbox in the footer; first throws if every box is already
        // checked.
        Screens.checkBoxes(footer).first { !it.isChecked }.tap()
        app.idle()
        Screens.capture(flow, "review-missing-documents")
        // The footer shows either confirmationButton or destructiveButton. The one shown is used,
        // and its label must be the report_missing_documents string.
        val button = listOf(R.id.confirmationButton, R.id.destructiveButton).map { footer.findViewById<TextView>(it) }.first { it?.isShown == true }
        assertEquals(flow.getString(R.string.report_missing_documents), button.text.toString())
        button.tap()
        app.waitUntil("the success screen") { app.navController(flow).currentDestination?.id == R.id.fragment_missing_document_reported }
        app.waitUntil("the success title") { find(flow.window.decorView, flow.getString(R.string.report_missing_document_success_title)) != null }
    }

    /**
     * Creates the array when the account has none, so both size and add work on a fresh account.
     * The array returned is the one inside the account.
     */
    private fun reports() = nora.let {
        if (!it.has("missingDocuments")) it.add("missingDocuments", com.google.gson.JsonArray())
        it.getAsJsonArray("missingDocuments")
    }

    /** My services → Report missing documents, to the document choice. */
    private fun openFlow(): MissingDocumentsActivity {
        val main = app.signIn("citizen")
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).findViewById<View>(R.id.fragment_my_services).tap()
        app.waitUntil("my services") { find(main.window.decorView, "Report missing documents") != null }
        clickText(main, "Report missing documents")
        val flow = app.follow(main, MissingDocumentsActivity::class.java)
        // Both the destination and the birth certificate text are required, so the document list
        // has loaded before anything is tapped.
        app.waitUntil("the documents") {
            app.navController(flow).currentDestination?.id == R.id.fragment_choose_document &&
                find(flow.window.decorView, flow.getString(R.string.missing_document_birth_certificate)) != null
        }
        return flow
    }

    private fun pickLookup(activity: Activity, field: Int, name: String) {
        // Dispatches an ACTION_UP touch to the field, after which the lookup screen is expected to
        // start.
        activity.findViewById<View>(field).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        app.idle()
        val lookups = app.follow(activity, LookupsActivity::class.java)
        app.waitUntil(name) { find(lookups.window.decorView, name) != null }
        clickText(lookups, name)
        // Waits for the lookup screen to finish after the pick, so its result code and intent are
        // set.
        app.waitUntil("the pick") { lookups.isFinishing }
        // Passes the lookup's result back to the opening activity by hand, matched through the
        // lookup's own intent.
        shadowOf(activity).receiveResult(lookups.intent, shadowOf(lookups).resultCode, shadowOf(lookups).resultIntent)
        // The field must then read exactly the picked name.
        app.waitUntil(name) { activity.findViewById<EditText>(field).text.toString() == name }
    }

    /** Clicks the shown text's nearest clickable view (a list row, a radio button). */
    private fun clickText(activity: Activity, text: String) {
        var view: View? = find(activity.window.decorView, text) ?: error("no \"$text\" on screen")
        while (view != null && !view.isClickable) view = view.parent as? View
        view!!.tap()
        app.idle()
    }

    private fun find(view: View, text: String): View? = when {
        !view.isShown -> null
        // A prefix match, so a TextView reading "Riyadh, Saudi Arabia" would still match "Riyadh".
        view is TextView && view.text?.toString()?.startsWith(text) == true -> view
        view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { find(view.getChildAt(it), text) }.firstOrNull()
        else -> null
    }

    private companion object {
        /**
         * The report seeded for the alert test: a stolen national ID with reference MD8000. Its
         * "today-10" and "today-9" dates are stored as given.
         */
        const val REPORTED_ID = """{"referenceNumber": "MD8000", "documentType": "NATIONAL_IDENTITY_CARD", "date": "today-10",
            "countryId": "SA", "cityId": "JED", "reason": "STOLEN", "comments": "", "requestDate": "today-9"}"""
    }
}
