/*
 * Covers the document-replacement appointment flow in CreateAppointmentActivity, which starts from
 * the missing-documents sheet of the my-services tab, against the TestApp server. Each test signs
 * in the "citizen-minor" account through myServicesSheet and enters the next activity with
 * app.follow. It moves step by step, waiting on each navigation destination before it acts.
 * Results are checked where the server stores them, in the REEM account JSON and the request log,
 * compared before and after, as well as on screen. openFlow and chooseBranch keep the steps in the
 * order the flow needs: documents, branch, time, then review.
 */
package com.zalvotor.android.individual.my_services

import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.zalvotor.android.data.model.MissingDocumentType
import com.zalvotor.android.data.repository.appointment.Sector
import com.zalvotor.android.individual.MainActivity
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.appointment.appointments
import com.zalvotor.android.individual.gov.appointment.clickText
import com.zalvotor.android.individual.gov.appointment.clickWhenEnabled
import com.zalvotor.android.individual.gov.appointment.create.CreateAppointmentActivity
import com.zalvotor.android.individual.gov.appointment.hour
import com.zalvotor.android.individual.gov.appointment.openList
import com.zalvotor.android.individual.gov.appointment.pickFirstFreeSlot
import com.zalvotor.android.individual.gov.appointment.reviewAndConfirm
import com.zalvotor.android.individual.gov.appointment.shows
import com.zalvotor.android.individual.gov.appointment.title
import com.zalvotor.android.individual.gov.appointment.waitFor
import com.zalvotor.android.individual.my_services.missing_documents.MissingDocumentsActivity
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Reem's lost national identity card, reported already, is replaced at a civil affairs appointment she
 * books (documents, branch, time, review, success with the ticket); only a chosen document that is reported
 * missing goes on to the branch, another one is offered its report; the alert of a reported one offers its
 * replacement, which starts at the branch.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DocumentsReplacementTest {

    /**
     * One driver per test instance, closed after each test.
     */
    private val app = Driver()
    private val state get() = TestApp.server.state()
    /**
     * The fixture account JSON under REEM, read again on each access so later reads see the
     * server's current copy.
     */
    private val reem get() = state.accounts[REEM]!!.json

    @After
    fun close() = app.close()

    @Test
    fun aReportedLostIdIsReplacedAtTheAppointmentItBooks() {
        app.installPdfViewer()
        // Kept as a reference taken before booking; the check after booking reads
        // replacementAppointmentId from this same object.
        val report = reem.getAsJsonArray("missingDocuments").map { it.asJsonObject }
            .first { it.get("documentType").asString == "NATIONAL_IDENTITY_CARD" }
        // The appointments held before booking, so the new one can be found by its id afterwards.
        val before = app.appointments(REEM)
        val (main, flow) = openFlow()
        app.clickText(flow, flow.getString(R.string.missing_document_national_identity_card))
        // Choosing a document enables the button that leads to the branch step.
        app.clickWhenEnabled(flow, R.id.chooseBranchButton)
        chooseBranch(flow, "Civil affairs office, Riyadh South")
        val hour = app.pickFirstFreeSlot(flow)
        // The review is expected to end on the replacement-requested screen.
        app.reviewAndConfirm(flow, R.id.replacementRequestedFragment)

        // The server holds the appointment, and the report names it.
        val booked = app.appointments(REEM).filter { ap -> before.none { it.get("id") == ap.get("id") } }.single()
        assertEquals("CIVIL_AFFAIRS", booked.get("sector").asString)
        assertEquals("CIVIL_AFFAIRS:CT-01:2", booked.get("branchId").asString)
        // The booking carries exactly one service, "CA-1".
        assertEquals(listOf("CA-1"), booked.getAsJsonArray("services").map { it.asString })
        assertEquals(hour, app.hour(booked.get("slot").asString))
        // The appointment names the replaced document, and the report above points back to the
        // appointment by its id.
        assertEquals(listOf("NATIONAL_IDENTITY_CARD"), booked.getAsJsonArray("replacedDocuments").map { it.asString })
        assertEquals(booked.get("id").asString, report.get("replacementAppointmentId").asString)
        // The request went to the signed-in User path's DocumentsReplacement endpoint and was
        // answered 201.
        assertTrue(state.requests.any { it.startsWith("POST ") && it.endsWith("/User/$REEM/DocumentsReplacement -> 201") })

        // The success screen shows it, with the document, and offers its ticket.
        for (text in listOf(booked.get("referenceNumber").asString, flow.getString(R.string.missing_document_national_identity_card))) {
            app.waitFor(flow, text) { app.shows(flow, text) }
        }
        Screens.capture(flow, "replacement-requested")
        app.clickText(flow, flow.getString(R.string.print_appointment_ticket))
        app.waitForPdfViewer(flow)

        // The appointments list shows it with the others.
        app.openList(main, before.size + 1)
        assertTrue(app.shows(main, app.title(main, Sector.CIVIL_AFFAIRS)))
    }

    @Test
    fun onlyAChosenDocumentReportedMissingGoesOnToTheBranchAnotherIsOfferedItsReport() {
        // Counts POSTs to appointment or replacement endpoints, so the end of the test can prove
        // that the refusal sent none.
        val posts = state.requests.count { it.startsWith("POST ") && (it.contains("/Appointment") || it.contains("/DocumentsReplacement")) }
        val (_, flow) = openFlow()
        val next = flow.findViewById<View>(R.id.chooseBranchButton)
        // No document chosen: the branch stays closed; choosing one opens it, choosing it again closes it.
        assertFalse(next.isEnabled)
        val id = flow.getString(R.string.missing_document_national_identity_card)
        // The same row is tapped twice: the first tap enables the button, the second disables it
        // again.
        app.clickText(flow, id)
        app.waitFor(flow, "the button on") { next.isEnabled }
        app.clickText(flow, id)
        app.waitFor(flow, "the button off") { !next.isEnabled }

        // Reem's family card is not reported missing: the alert says so instead of the branch step.
        app.clickText(flow, flow.getString(R.string.missing_document_family_card))
        app.clickWhenEnabled(flow, R.id.chooseBranchButton)
        val nav = app.navController(flow)
        app.waitFor(flow, "the alert") { nav.currentDestination?.id == R.id.fragment_missing_documents_alert }
        // The expected text is the format resource filled with the family card's title from
        // MissingDocumentType.
        val message = flow.getString(R.string.document_is_not_registerd_as_missing_message, flow.getString(MissingDocumentType.FAMILY_CARD.title))
        app.waitFor(flow, "the alert's message") { flow.findViewById<TextView>(R.id.messageTextView)?.text?.toString() == message }
        // The count is unchanged, so reaching the alert created no appointment or replacement on
        // the server.
        assertEquals(posts, state.requests.count { it.startsWith("POST ") && (it.contains("/Appointment") || it.contains("/DocumentsReplacement")) })

        // Its action reports the family card missing, from the details step.
        app.clickText(flow, flow.getString(R.string.report_document_as_missing))
        // The alert's action starts MissingDocumentsActivity, which must open at its details step.
        val report = app.follow(flow, MissingDocumentsActivity::class.java)
        app.waitFor(report, "the loss details") { app.navController(report).currentDestination?.id == R.id.fragment_missing_document_add_details }
    }

    @Test
    fun aReportedIdsAlertOffersItsReplacementStraightFromTheBranch() {
        // Starts from the report entry of the sheet, not the replacement one.
        val main = myServicesSheet(R.string.report_missing_documents)
        val report = app.follow(main, MissingDocumentsActivity::class.java)
        val id = report.getString(R.string.missing_document_national_identity_card)
        // Waits for both the choose-document destination and the ID row, so the tap below finds
        // it.
        app.waitFor(report, "the documents") { app.navController(report).currentDestination?.id == R.id.fragment_choose_document && app.shows(report, id) }
        app.clickText(report, id)
        app.clickWhenEnabled(report, R.id.addDetailsButton)
        app.waitFor(report, "the alert") { app.navController(report).currentDestination?.id == R.id.fragment_missing_documents_alert }
        // The alert's action button for the already reported ID leads into the appointment flow.
        app.clickWhenEnabled(report, R.id.actionButton)

        // The reported card's services come with it: the branches are found for them.
        val regions = state.requests.count { it.startsWith("POST ") && it.endsWith("/Sectors/CIVIL_AFFAIRS/AppointmentRegions -> 201") }
        val flow = app.follow(report, CreateAppointmentActivity::class.java)
        chooseBranch(flow, "Civil affairs office, Riyadh North")
        assertTrue(state.requests.count { it.startsWith("POST ") && it.endsWith("/Sectors/CIVIL_AFFAIRS/AppointmentRegions -> 201") } > regions)
        // The documents step is skipped: it never enters the flow's back stack.
        assertFalse(app.navController(flow).currentBackStack.value.any { it.destination.id == R.id.chooseDocumentReplacementFragment })
    }

    /** Signs Reem in; my services → Missing documents → the sheet's [item]. */
    private fun myServicesSheet(item: Int): MainActivity {
        // Signs in the "citizen-minor" account; the test account data are read under REEM.
        val main = app.signIn("citizen-minor")
        // Bottom navigation items carry the destination IDs, so the tab is found inside the bar by
        // R.id.fragment_my_services.
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).findViewById<View>(R.id.fragment_my_services).tap()
        app.clickText(main, main.getString(R.string.missing_documents))
        app.clickText(main, main.getString(item))
        return main
    }

    /** My services → Missing documents → Request document replacement, to the documents step. */
    private fun openFlow(): Pair<MainActivity, CreateAppointmentActivity> {
        val main = myServicesSheet(R.string.request_document_replacement)
        val flow = app.follow(main, CreateAppointmentActivity::class.java)
        val nav = app.navController(flow)
        // Waits for both the documents destination and a document row, so the rows are shown
        // before a test taps them.
        app.waitFor(flow, "the documents step") {
            nav.currentDestination?.id == R.id.chooseDocumentReplacementFragment &&
                app.shows(flow, flow.getString(R.string.missing_document_family_card))
        }
        return main to flow
    }

    /** The branch step: region, city and branch through the pickers; on to the time step. */
    private fun chooseBranch(flow: FragmentActivity, branch: String) {
        val nav = app.navController(flow)
        app.waitFor(flow, "the branch step") { nav.currentDestination?.id == R.id.fragment_select_branch }
        // For region, city and branch in that order: wait until the field is shown and the view
        // two levels up is enabled, touch it, pick the name in the picker destination, then wait
        // to return.
        for ((field, name) in listOf(R.id.regionEditText to "Riyadh Region", R.id.cityEditText to "Riyadh", R.id.branchEditText to branch)) {
            app.waitFor(flow, "the field before $name") { flow.findViewById<View>(field)?.let { it.isShown && (it.parent.parent as View).isEnabled } == true }
            // A bare ACTION_UP at (0, 0) is what opens the picker for the field.
            flow.findViewById<View>(field).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
            app.waitFor(flow, "the picker") { nav.currentDestination?.id == R.id.fragment_appointment_location_picker }
            app.clickText(flow, name)
            app.waitFor(flow, "back on the branch step") { nav.currentDestination?.id == R.id.fragment_select_branch }
        }
        // After all three picks the continue button is tapped once enabled, and the time step must
        // follow.
        app.clickWhenEnabled(flow, R.id.selectBranchButton)
        app.waitFor(flow, "the time step") { nav.currentDestination?.id == R.id.fragment_select_time }
    }

    private companion object {
        /**
         * The server's account key under which the test account's JSON is read.
         */
        const val REEM = "1156789012"
    }
}
