/*
 * Robolectric tests that sign in as the investor, open the sponsorees tab and a worker's profile,
 * open the popup of services from the floating button, and follow the chosen service into its own
 * activity. The helpers chain in that order: openTab, openProfile, services, then openService,
 * which returns the started activity. Checks read both the screen and the test server's JSON
 * state: the investor's sponsorees, each account's transferCases and the request log. One test
 * changes a worker's JSON directly while the flow is open, and puts it back in a finally block.
 */
package com.zalvotor.android.individual.sponsoree

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import com.zalvotor.android.individual.MainActivity
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.service.absence.RegisterAsAbsentActivity
import com.zalvotor.android.individual.gov.service.sponsorship.release.SponsorshipReleaseActivity
import com.zalvotor.android.individual.gov.service.sponsorship.transfer.TransferSponsorshipActivity
import com.zalvotor.android.individual.testing.Driver
import com.zalvotor.android.individual.testing.Screens
import com.zalvotor.android.individual.testing.TestApp
import com.zalvotor.android.individual.testing.scrollIntoView
import com.zalvotor.android.individual.testing.tap
import com.zenrenex.common.widget.TermsAndConditionsFooter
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
import java.time.LocalDate

/**
 * From a worker's services sheet: report a worker absent, release a worker to a new sponsor, accept
 * or reject a transfer waiting for the user; and the refusals they rest on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class SponsoreeServicesTest {

    private val app = Driver()
    /**
     * A getter, so every read goes to the server's current state instead of a copy taken at
     * construction.
     */
    private val state get() = TestApp.server.state()
    /**
     * Also a getter, so each use reads the investor account again after the flows have changed it.
     */
    private val investor get() = state.accountBySignInName("investor").json

    @After
    fun close() = app.close()

    @Test
    fun absentWorkerLosesTheAbsenceAndReleaseServices() {
        val main = openProfile("Joseph Mwangi Otieno Kamau")
        val flow = openService(main, R.string.register_as_absent, RegisterAsAbsentActivity::class.java)
        // confirm ticks the review's footer and presses whichever of its buttons is shown.
        confirm(flow)
        app.waitUntil("the absence registered") { app.navController(flow).currentDestination?.id == R.id.fragment_register_as_absent_success }
        // Read after the success screen, when the server has set the absence fields.
        val worker = worker("2489012345")
        assertTrue(worker.get("absent").asBoolean)
        // The reference shown must contain the absentCaseNumber the server stored.
        app.waitUntil("the reference number") { shows(flow, worker.get("absentCaseNumber").asString) }

        flow.finish()
        // The load count is taken after the flow ends, so only a reload that comes afterwards can
        // pass the next wait.
        val loads = state.requests.count { it.contains("/SponsoredPersons/2489012345 -> 200") }
        // leaveAndReturn sends main away and back, which makes the profile load again.
        app.leaveAndReturn(main)
        app.waitUntil("the profile loaded again") { state.requests.count { it.contains("/SponsoredPersons/2489012345 -> 200") } > loads }
        var services = emptyList<String>()
        app.waitUntil("the sheet without the absence service") {
            // Any popup left from an earlier round is dismissed so that services() opens and reads
            // a fresh one on each poll.
            shadowOf(main.application).latestPopupWindow?.dismiss()
            services = services(main)
            !services.contains(main.getString(R.string.register_as_absent))
        }
        // Besides the absence service, release is also gone from the sheet, while renewal stays
        // offered.
        assertFalse(services.toString(), services.contains(main.getString(R.string.release_sponsorship)))
        assertTrue(services.toString(), services.contains(main.getString(R.string.renew_iqama)))
    }

    @Test
    fun absenceTheServerAlreadyHoldsIsRefusedWithItsMessage() {
        val main = openProfile("Abdul Karim Rahman Mia")
        val flow = openService(main, R.string.register_as_absent, RegisterAsAbsentActivity::class.java)
        // Reported from elsewhere while the review is open (once it has loaded: the server thread reads the worker meanwhile).
        app.waitUntil("the review") { footer(flow)?.isShown == true }
        // Marks the worker absent in the live server JSON, so the server's check now fails.
        worker("2478901234").addProperty("absent", true)
        // The finally removes the flag even when an assertion fails, so the worker's JSON is not
        // left marked absent.
        try {
            confirm(flow)
            app.waitUntil("the server's message") { shows(flow, "This worker is already reported absent.") }
            // A refusal keeps the flow on its review step.
            assertEquals(R.id.fragment_review_register_as_absent, app.navController(flow).currentDestination?.id)
        } finally {
            worker("2478901234").remove("absent")
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun releaseToACitizenWaitsForHimAndShowsAsReleased() {
        val main = openProfile("Tran Van Minh Nguyen")
        val flow = openService(main, R.string.release_sponsorship, SponsorshipReleaseActivity::class.java)
        // The server takes the sponsor only with her date of birth (8 September 1994), here picked in Hijri.
        newSponsor(flow, "1034567892", LocalDate.of(1994, 9, 8), hijri = true)
        app.waitUntil("the review") { app.navController(flow).currentDestination?.id == R.id.fragment_review_sponsorship_release }
        app.waitUntil("the new sponsor's name") { shows(flow, "Nora Saleh Ibrahim Alharbi") }
        confirm(flow)
        app.waitUntil("the one-time code") { app.navController(flow).currentDestination?.id == R.id.fragment_release_sponsorship_otp }
        // Setting the code field's text is enough; the next wait watches for the released
        // destination.
        flow.findViewById<EditText>(R.id.otpEditText).setText("1234")
        app.waitUntil("the release done") { app.navController(flow).currentDestination?.id == R.id.fragment_sponsorship_released }

        // The case for this release is taken as the last one in the investor's list.
        val case = cases("investor").last()
        assertEquals("2501234567", case.getAsJsonObject("person").get("id").asString)
        assertEquals("1034567892", case.get("newSponsorId").asString)
        assertEquals("PENDING", case.get("status").asString)
        // Gson's JsonObject compares members, so contains finds an equal case in the citizen's
        // list.
        assertTrue("the new sponsor sees it", cases("citizen").contains(case))
        // Request log entries begin with the HTTP method and end with the status, so this matches
        // a PATCH to a verification path answered 201.
        assertTrue(state.requests.any { it.startsWith("PATCH ") && it.contains("/Verifications/") && it.endsWith("-> 201") })
    }

    @Test
    fun releaseToASponsorTheServerDoesNotKnowIsRefused() {
        val main = openProfile("Tran Van Minh Nguyen")
        // The count is taken before the flow so that the assertion at the end shows no case was
        // added.
        val before = cases("investor").size
        val flow = openService(main, R.string.release_sponsorship, SponsorshipReleaseActivity::class.java)
        newSponsor(flow, "1099999990", LocalDate.of(1980, 1, 1))
        // app.waitForErrorMessage returns the message shown, compared here word for word.
        assertEquals("No person was found with this ID number and date of birth.", app.waitForErrorMessage())
        // A refused sponsor keeps the flow on the add-sponsor step.
        assertEquals(R.id.fragment_add_new_sponsor, app.navController(flow).currentDestination?.id)
        assertEquals(before, cases("investor").size)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun newSponsorIdMustBeACitizensTenDigits() {
        val main = openProfile("Tran Van Minh Nguyen")
        val flow = openService(main, R.string.release_sponsorship, SponsorshipReleaseActivity::class.java)
        app.waitUntil("the new sponsor step") { app.navController(flow).currentDestination?.id == R.id.fragment_add_new_sponsor }
        // A date of birth is filled first so that only the ID field decides whether review is
        // enabled.
        app.pickDate(flow, R.id.dateOfBirthEditText, LocalDate.of(1994, 9, 8))
        // Each field says what it takes.
        Screens.capture(flow, "new-sponsor")
        // Screens.assertLabels is given the label strings and the input layout ids as two lists in
        // the same order.
        Screens.assertLabels(flow, listOf(R.string.nin, R.string.calendar, R.string.date_of_birth),
            listOf(R.id.newSponsorNinTextInputLayout, R.id.calendarTypeInputLayout, R.id.dateOfBirthTextInputLayout))
        val review = flow.findViewById<View>(R.id.reviewButton)
        // Neither value enables review: one has ten digits but a different first digit than the
        // accepted one, the other has five digits.
        for (id in listOf("2034567892", "10345")) {
            flow.findViewById<EditText>(R.id.newSponsorNinEditText).setText(id)
            app.idle()
            assertFalse(id, review.isEnabled)
        }
        flow.findViewById<EditText>(R.id.newSponsorNinEditText).setText("1034567892")
        app.idle()
        // The ten-digit value that the other tests use as the new sponsor enables review.
        assertTrue(review.isEnabled)
    }

    @Test
    fun acceptedTransferAddsTheWorkerToTheList() {
        val main = openPendingTransfer("Ahmed Hassan Mahmoud Saleh")
        val flow = openService(main, R.string.transfer_sponsorship, TransferSponsorshipActivity::class.java)
        // The destination and the worker's text are polled together, since the review fills after
        // the transfer loads.
        app.waitUntil("the transfer to review") { app.navController(flow).currentDestination?.id == R.id.fragment_review_transfer && shows(flow, "Fahad Abdullah Saud Otaibi") }
        checkTerms(flow)
        // The positive button accepts the transfer and leads to the one-time code step.
        flow.findViewById<View>(R.id.positiveButton).tap()
        app.waitUntil("the one-time code") { app.navController(flow).currentDestination?.id == R.id.fragment_sponsorship_change_verification }
        flow.findViewById<EditText>(R.id.otpEditText).setText("1234")
        app.waitUntil("the transfer done") { app.navController(flow).currentDestination?.id == R.id.fragment_sponsorship_transferred }
        // After acceptance, the server state lists the worker among the investor's sponsorees.
        assertTrue(sponsoreeIds().contains("2401234567"))

        flow.finish()
        // The profile is popped from main's back stack so the tab's list shows again.
        app.navController(main).popBackStack()
        app.waitUntil("the worker among the user's") { rowOf(main, "Ahmed Hassan Mahmoud Saleh") != null }
        assertTrue(state.requests.any { it.contains("/SponsoredPersons -> 200") })
    }

    @Test
    fun rejectedTransferLeavesTheListWithoutTheWorker() {
        val main = openPendingTransfer("Bilal Ahmed Khan Yousafzai")
        val flow = openService(main, R.string.transfer_sponsorship, TransferSponsorshipActivity::class.java)
        app.waitUntil("the transfer to review") { app.navController(flow).currentDestination?.id == R.id.fragment_review_transfer && shows(flow, "Bilal Ahmed Khan Yousafzai") }
        checkTerms(flow)
        // scrollIntoView runs before the tap because the negative button may lie below the visible
        // part of the review.
        flow.findViewById<View>(R.id.negativeButton).run { scrollIntoView(); tap() }
        app.idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).tap()
        app.waitUntil("the rejection done") { app.navController(flow).currentDestination?.id == R.id.fragment_sponsorship_transferred }
        // After the rejection the worker is not among the sponsorees, and the case for that person
        // is marked REJECTED.
        assertFalse(sponsoreeIds().contains("2412345678"))
        assertEquals("REJECTED", cases("investor").first { it.getAsJsonObject("person").get("id").asString == "2412345678" }.get("status").asString)

        flow.finish()
        app.navController(main).popBackStack()
        // Waiting for a different worker's row shows that the list has been laid out, so the null
        // check below is not passed by an empty list.
        app.waitUntil("the list again") { rowOf(main, "Abdul Karim Rahman Mia") != null }
        assertEquals(null, rowOf(main, "Bilal Ahmed Khan Yousafzai"))
    }

    /**
     * first throws if the investor has no sponsoree with that id.
     */
    private fun worker(id: String): JsonObject = investor.getAsJsonArray("sponsorees").map { it.asJsonObject }.first { it.get("id").asString == id }

    private fun sponsoreeIds() = investor.getAsJsonArray("sponsorees").map { it.asJsonObject.get("id").asString }

    /**
     * An account without a transferCases array yields an empty list instead of throwing.
     */
    private fun cases(username: String) = state.accountBySignInName(username).json.getAsJsonArray("transferCases")?.map { it.asJsonObject } ?: emptyList()

    private fun openTab(): MainActivity {
        val main = app.signIn("investor")
        // The tab is chosen through the bottom navigation's item view, as a finger would.
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).findViewById<View>(R.id.fragment_sponsorees).tap()
        app.waitUntil("the sponsorees tab") { app.navController(main).currentDestination?.id == R.id.fragment_sponsorees }
        return main
    }

    private fun openProfile(name: String): MainActivity {
        val main = openTab()
        // The list fills asynchronously, so the test polls until the row is laid out before
        // tapping it.
        app.waitUntil(name) { rowOf(main, name) != null }
        app.listRow(main.findViewById(R.id.recyclerView), name).tap()
        app.waitUntil("the profile") { app.navController(main).currentDestination?.id == R.id.fragment_sponsoree_profile }
        return main
    }

    /** A transfer waiting for the user opens the profile in its transfer form (the case only). */
    private fun openPendingTransfer(name: String) = openProfile(name)

    /** The list row showing [text], once the list has laid it out. */
    private fun rowOf(main: Activity, text: String): View? {
        // Returns null while the list is absent, so a wait on it keeps polling instead of failing.
        val list = main.findViewById<RecyclerView>(R.id.recyclerView) ?: return null
        Screens.capture(main, "sponsorees")
        // Only the children the RecyclerView has laid out are searched; a row that is scrolled out
        // of view is not found.
        return (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { Screens.visibleTexts(it).contains(text) }
    }

    /** The entries of the profile's services sheet. */
    private fun services(main: Activity): List<String> {
        // The button is tapped only while shown, and the loop retries until a popup window is
        // showing.
        val fab = main.findViewById<View>(R.id.floatingActionButton)
        app.waitUntil("the services sheet") {
            if (fab.isShown) fab.tap()
            app.idle()
            shadowOf(main.application).latestPopupWindow?.isShowing == true
        }
        // Reads the texts of the newest popup window the application shows.
        return Screens.visibleTexts(shadowOf(main.application).latestPopupWindow.contentView)
    }

    private fun <A : Activity> openService(main: MainActivity, name: Int, type: Class<A>): A {
        val entries = services(main)
        // Checks the service is offered before clicking, so a missing entry fails with the listed
        // entries in the message.
        assertTrue(entries.toString(), entries.contains(main.getString(name)))
        // Screens.clickable is handed the TextView showing the service's title, and its result is
        // tapped.
        Screens.clickable(Screens.textView(shadowOf(main.application).latestPopupWindow.contentView, main.getString(name))!!).tap()
        app.idle()
        // app.follow opens the activity the entry started and returns it with the type asked for.
        return app.follow(main, type)
    }

    private fun newSponsor(flow: Activity, id: String, born: LocalDate, hijri: Boolean = false) {
        // The step may appear only after the flow's first screen loads, so the helper waits for it
        // before filling fields.
        app.waitUntil("the new sponsor step") { app.navController(flow).currentDestination?.id == R.id.fragment_add_new_sponsor }
        flow.findViewById<EditText>(R.id.newSponsorNinEditText).setText(id)
        if (hijri) {
            app.chooseCalendar(flow, R.string.hijri_calendar, "new-sponsor-calendars")
            app.pickHijriDate(flow, R.id.dateOfBirthEditText, born, "new-sponsor-hijri-birth-date")
        } else app.pickDate(flow, R.id.dateOfBirthEditText, born)
        val review = flow.findViewById<View>(R.id.reviewButton)
        // Review enables only once both the ID and the date are valid, so the tap waits for that.
        app.waitUntil("review enabled") { review.isEnabled }
        review.tap()
        app.idle()
    }

    private fun checkTerms(flow: Activity) {
        val footer = flow.findViewById<TermsAndConditionsFooter>(R.id.termsAndConditionsFooter)
        // The footer may be laid out late; the ?. keeps the poll going while it is missing.
        app.waitUntil("the terms footer") { footer?.isShown == true }
        footer.setCheckBoxState(true)
        app.idle()
    }

    /** Ticks the review's terms or acknowledgement and presses its button. */
    private fun confirm(flow: Activity) {
        app.waitUntil("the footer") { footer(flow)?.isShown == true }
        // The wait above made the footer non-null and shown, so the !! only fails if it vanished
        // in between.
        val footer = footer(flow)!!
        footer.setCheckBoxState(true)
        app.idle()
        // Reviews show either a confirmation or a destructive button; first takes the one shown
        // and throws if neither is.
        listOf(R.id.confirmationButton, R.id.destructiveButton).map { footer.findViewById<View>(it) }.first { it.isShown }.tap()
        app.idle()
    }

    /**
     * Some reviews use an acknowledgement footer instead of a terms footer; both are the same
     * widget type.
     */
    private fun footer(flow: Activity): TermsAndConditionsFooter? =
        flow.findViewById(R.id.termsAndConditionsFooter) ?: flow.findViewById(R.id.acknowledgeFooter)

    /**
     * Matches by containment and returns a Boolean, so waits can poll it.
     */
    private fun shows(activity: Activity, text: String) = Screens.visibleTexts(activity.window.decorView).any { it.contains(text) }

}
