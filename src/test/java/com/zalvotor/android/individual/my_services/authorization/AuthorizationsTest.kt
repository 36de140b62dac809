/*
 * Drives the app's authorizations screens under Robolectric through a Driver, and checks both what
 * they show and the requests logged by the test server. The server state is read afresh on each
 * use of `state`. Each test signs in as a named user and opens Authorizations from the My services
 * tab. It then moves through the lists, create flows, details screens, date pickers and
 * confirmation dialogs by tapping views it finds by their text or id. Lookups walk the view tree
 * depth first, and a matched text is climbed up its parents to the nearest clickable view before
 * the tap. Request log entries are matched as text that starts with the method and ends with an
 * arrow and the status.
 */
package com.zalvotor.android.individual.my_services.authorization

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.zalvotor.android.individual.MainActivity
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.my_services.authorization.landing.AuthorizationsFragment
import com.zalvotor.android.individual.my_services.authorization.landing.item.ReceivedAuthorizationsFragment
import com.zalvotor.android.individual.my_services.authorization.landing.item.SentAuthorizationsFragment
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.zalvotor.android.individual.my_services.authorization.bayanati.CreateBayanatiAuthorizationActivity
import com.zalvotor.android.individual.my_services.authorization.for_sector_visit.CreateSectorVisitAuthorizationActivity
import com.zalvotor.android.individual.my_services.authorization.for_sector_visit.details.SectorVisitAuthorizationDetailsActivity
import com.zalvotor.android.individual.my_services.authorization.for_service.CreateServiceAuthorizationActivity
import com.zalvotor.android.individual.my_services.authorization.for_service.details.ServiceAuthorizationDetailsActivity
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
import java.net.Socket
import java.net.URI
import java.time.Duration

/**
 * The sent and received authorizations, and a Bayanati authorization's details, reached from the
 * My services tab.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class, qualifiers = "w411dp-h1600dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AuthorizationsTest {

    private val app = Driver()
    /**
     * A getter, not a stored value: each read asks the server for its state again, so request
     * counts taken earlier (as `before` below) can be compared with later reads.
     */
    private val state get() = TestApp.server.state()

    /**
     * Closes the driver after every test, so the next test starts by signing in again.
     */
    @After
    fun close() = app.close()

    @Test
    fun sentAndReceivedAuthorizationsAreListed() {
        // The lambda runs while the server is held by the half-sent request in openAuthorizations,
        // so the loading text must be on screen before any list arrives.
        val main = openAuthorizations("uitester") { app.waitUntil("the loading screen") { "Loading information…" in shownTexts(it) } }
        assertEquals(R.id.fragment_my_authorizations, app.navController(main).currentDestination?.id)
        // The received page is the one selected first. The next line checks that a sent-only entry
        // does not leak into it.
        app.waitUntil("the received authorization") { "Nora Saleh Ibrahim Alharbi" in pageTexts(main, ReceivedAuthorizationsFragment::class.java) }
        assertFalse("Ministry of Health" in pageTexts(main, ReceivedAuthorizationsFragment::class.java))
        selectSentTab(main)
        app.waitUntil("the sent authorizations") { "Ministry of Health" in pageTexts(main, SentAuthorizationsFragment::class.java) }
        val sent = pageTexts(main, SentAuthorizationsFragment::class.java)
        assertTrue(sent.contains("Ministry of Human Resources"))
        assertTrue(sent.contains("Nora Saleh Ibrahim Alharbi"))
        // Log entries read as the method, the path with its query, an arrow and the status, so the
        // filter value and the 200 are matched together.
        assertTrue(state.requests.any { it.contains("/ServiceAuthorizations?authorizationStatusFilter=PENDING -> 200") })
        assertTrue(state.requests.any { it.contains("/SectorVisitAuthorizations?sectorVisitAuthorizationStatusFilter=ACCEPTED -> 200") })
    }

    @Test
    fun bayanatiAuthorizationShowsItsDetails() {
        val main = openAuthorizations("uitester")
        selectSentTab(main)
        app.waitUntil("the Bayanati authorizations") { "Ministry of Human Resources" in shownTexts(main) }
        clickText(main, "Ministry of Human Resources")
        // The Bayanati details open inside MainActivity's own navigation graph rather than in a
        // new activity.
        app.waitUntil("the Bayanati details") { app.navController(main).currentDestination?.id == R.id.fragment_bayanati_details }
        app.waitUntil("the reference number") { shownTexts(main).any { it.contains("BY3302") } }
    }

    @Test
    fun citizenAuthorizesAPersonForServices() {
        val main = openAuthorizations("citizen")
        val flow = openIssueNew(main, "Evdara services", CreateServiceAuthorizationActivity::class.java)
        app.waitUntil("the person step") { flow.findViewById<View>(R.id.authorizedPersonIdEditText)?.isShown == true }
        flow.findViewById<EditText>(R.id.authorizedPersonIdEditText).setText("1023456781")
        // DatePickerDialog months are zero-based, so 1 here is February.
        pickDate(flow.findViewById(R.id.authorizedPersonBirthDateEditText), 1986, 1, 17)
        flow.findViewById<View>(R.id.actionButton).tap()
        app.waitUntil("the services step") { flow.findViewById<View>(R.id.reviewDetailsButton)?.isShown == true }
        // More than three shown texts is taken as the sign that the service rows have arrived
        // below the step's fixed labels.
        app.waitUntil("the services") { shownTexts(flow).size > 3 }
        // No service chosen: the app keeps the review closed.
        assertFalse(flow.findViewById<View>(R.id.reviewDetailsButton).isEnabled)
        val services = flow.findViewById<RecyclerView>(R.id.recyclerView)
        (0 until services.childCount).map { services.getChildAt(it) }.first { it.findViewById<View>(R.id.checkBox)?.isShown == true }.tap()
        app.idle()
        val end = java.time.LocalDate.now().plusDays(30)
        // The end date is 30 days after today. `monthValue` runs 1 to 12, so subtracting one gives
        // the picker's zero-based month.
        pickDate(flow.findViewById(R.id.endDateEditText), end.year, end.monthValue - 1, end.dayOfMonth)
        app.waitUntil("review enabled") { flow.findViewById<View>(R.id.reviewDetailsButton).isEnabled }
        flow.findViewById<View>(R.id.reviewDetailsButton).tap()
        app.waitUntil("the review") { flow.findViewById<View>(R.id.termsAndConditionsFooter)?.isShown == true }
        acceptTermsAndConfirm(flow, "review-service-authorization")
        app.waitUntil("the one-time code") { flow.findViewById<View>(R.id.otpEditText)?.isShown == true }
        // Counts the log before the wrong code, so only requests made after it are searched for
        // the refused verification.
        val before = state.requests.size
        flow.findViewById<EditText>(R.id.otpEditText).setText("0000")
        // The wrong code "0000" is answered with 400 on the verification PATCH; the app then shows
        // an error before the second try.
        app.waitUntil("the refused code") { state.requests.drop(before).any { it.startsWith("PATCH") && it.contains("/Verifications/") && it.endsWith("-> 400") } }
        app.waitForErrorMessage()
        flow.findViewById<EditText>(R.id.otpEditText).setText("1234")
        // After the create POST is answered with 303, the app loads the new authorization with a
        // GET, and that GET is waited for. 1034567892 is the citizen's account key, as used again
        // in the Bayanati test.
        app.waitUntil("the created authorization") { state.requests.any { it.startsWith("GET") && it.contains("1034567892/ServiceAuthorizations/") && it.endsWith("-> 200") } }
        assertTrue(state.requests.any { it.startsWith("POST") && it.contains("1034567892/ServiceAuthorizations -> 303") })
        assertTrue(state.requests.any { it.startsWith("POST") && it.contains("1034567892/SamisIdentityVerifications -> 201") })
    }

    @Test
    fun receivedServiceAuthorizationIsAcceptedWithTheCode() {
        val main = openAuthorizations("uitester")
        app.waitUntil("the received authorization") { "Nora Saleh Ibrahim Alharbi" in pageTexts(main, ReceivedAuthorizationsFragment::class.java) }
        var row = findAny(page(main, ReceivedAuthorizationsFragment::class.java)!!, "Nora Saleh Ibrahim Alharbi")
        // `findAny` returns the text view. The loop climbs to the first clickable ancestor (the
        // row), and leaves null if none is clickable.
        while (row != null && !row.isClickable) row = row.parent as? View
        row!!.tap()
        val details = app.follow(main, ServiceAuthorizationDetailsActivity::class.java)
        app.waitUntil("the details") { details.findViewById<View>(R.id.positiveButton)?.isShown == true }
        // The id the details screen was opened with; it must appear in the PATCH path checked at
        // the end.
        val id = details.intent.extras!!.getString("authorizationId")!!
        acceptTerms(details)
        details.findViewById<View>(R.id.positiveButton).tap()
        app.waitUntil("the one-time code") { details.findViewById<View>(R.id.otpEditText)?.isShown == true }
        details.findViewById<EditText>(R.id.otpEditText).setText("1234")
        // 201 on the verification PATCH means the code "1234" was accepted.
        app.waitUntil("accepted") { state.requests.any { it.startsWith("PATCH") && it.contains("/Verifications/") && it.endsWith("-> 201") } }
        app.waitUntil("the processed screen") { app.navController(details).currentDestination?.id == R.id.fragment_service_authorization_processed }
        assertTrue(state.requests.any { it.startsWith("PATCH") && it.contains("/ServiceAuthorizations/$id -> 303") })
    }

    @Test
    fun sentServiceAuthorizationIsCancelledAndLeavesTheList() {
        var main = openAuthorizations("uitester")
        selectSentTab(main)
        app.waitUntil("the sent authorizations") { "Ministry of Health" in pageTexts(main, SentAuthorizationsFragment::class.java) }
        // Counts the rows with this name now, so the check after reopening can expect exactly one
        // fewer.
        val before = pageTexts(main, SentAuthorizationsFragment::class.java).count { it == "Nora Saleh Ibrahim Alharbi" }
        // `findAny` takes the first match in tree order. That is the service authorization, since
        // sector visits come after it in the list.
        var row = findAny(page(main, SentAuthorizationsFragment::class.java)!!, "Nora Saleh Ibrahim Alharbi")
        while (row != null && !row.isClickable) row = row.parent as? View
        row!!.tap()
        val details = app.follow(main, ServiceAuthorizationDetailsActivity::class.java)
        app.waitUntil("the details") { details.findViewById<View>(R.id.negativeButton)?.isShown == true }
        val id = details.intent.extras!!.getString("authorizationId")!!
        acceptTerms(details)
        details.findViewById<View>(R.id.negativeButton).tap()
        app.idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).tap()
        app.waitUntil("the one-time code") { details.findViewById<View>(R.id.otpEditText)?.isShown == true }
        details.findViewById<EditText>(R.id.otpEditText).setText("1234")
        app.waitUntil("the processed screen") { app.navController(details).currentDestination?.id == R.id.fragment_service_authorization_processed }
        // Cancelling a service authorization is a DELETE answered with 303, unlike the 204 of a
        // sector visit below.
        assertTrue(state.requests.any { it.startsWith("DELETE") && it.contains("/ServiceAuthorizations/$id -> 303") })

        // Signs in again and reopens the screen, so the list is loaded fresh from the server.
        main = openAuthorizations("uitester")
        // The sent tab is not selected here. `pageTexts` also reads texts that are not shown, so
        // the page the pager has made but not displayed still counts.
        app.waitUntil("the sent authorizations") { "Ministry of Health" in pageTexts(main, SentAuthorizationsFragment::class.java) }
        assertEquals(before - 1, pageTexts(main, SentAuthorizationsFragment::class.java).count { it == "Nora Saleh Ibrahim Alharbi" })
    }

    @Test
    fun citizenGrantsBayanatiToAMinistry() {
        val main = openAuthorizations("citizen")
        val flow = openIssueNew(main, "Bayanati", CreateBayanatiAuthorizationActivity::class.java)
        app.waitUntil("the ministries") { "Ministry of Education" in shownTexts(flow) }
        // Choose stays disabled until a ministry row is clicked.
        assertFalse(flow.findViewById<View>(R.id.selectMinistryButton).isEnabled)
        clickText(flow, "Ministry of Education")
        app.waitUntil("choose enabled") { flow.findViewById<View>(R.id.selectMinistryButton).isEnabled }
        flow.findViewById<View>(R.id.selectMinistryButton).tap()
        app.waitUntil("the issued screen") { app.navController(flow).currentDestination?.id == R.id.fragment_bayanati_authorization_issued }
        // The new grant is the last entry of the account's `bayanati` array on the server; its
        // sector id 102 is the one for the ministry clicked.
        val grant = state.accounts["1034567892"]!!.json.getAsJsonArray("bayanati").last().asJsonObject
        assertEquals("102", grant.get("sectorId").asString)
        // The reference number is generated by the server, so it is read from its state before
        // being looked for on screen.
        val reference = grant.get("referenceNumber").asString
        app.waitUntil("the reference number") { shownTexts(flow).any { it.contains(reference) } }
    }

    @Test
    fun authorizeACitizenToVisitASector() {
        val main = openAuthorizations("uitester")
        val flow = openIssueNew(main, "Sector visit", CreateSectorVisitAuthorizationActivity::class.java)
        app.waitUntil("the person step") { flow.findViewById<View>(R.id.authorizedPersonIdEditText)?.isShown == true }
        // uitester authorizes the citizen's id here; the POST and GET below go under uitester's
        // own id, 1023456781.
        flow.findViewById<EditText>(R.id.authorizedPersonIdEditText).setText("1034567892")
        // Zero-based month: 8 is September.
        pickDate(flow.findViewById(R.id.authorizedPersonBirthDateEditText), 1994, 8, 8)
        flow.findViewById<View>(R.id.actionButton).tap()
        app.waitUntil("the sector step") { flow.findViewById<View>(R.id.sectorEditText)?.isShown == true }
        // The sector is picked before the service.
        pickSector(flow, R.id.sectorEditText, "Civil Affairs")
        pickSector(flow, R.id.serviceEditText, "Family card issue")
        flow.findViewById<EditText>(R.id.commentEditText).setText("Collect the new family card")
        // Lets the comment's text change reach the screen before the review button is checked.
        app.idle()
        app.waitUntil("review enabled") { flow.findViewById<View>(R.id.reviewInformationButton).isEnabled }
        flow.findViewById<View>(R.id.reviewInformationButton).tap()
        app.waitUntil("the review") { flow.findViewById<View>(R.id.termsAndConditionsFooter)?.isShown == true }
        acceptTermsAndConfirm(flow, "review-sector-visit-authorization")
        app.waitUntil("the one-time code") { flow.findViewById<View>(R.id.otpEditText)?.isShown == true }
        flow.findViewById<EditText>(R.id.otpEditText).setText("1234")
        app.waitUntil("the created screen") { app.navController(flow).currentDestination?.id == R.id.fragment_sector_visit_authorization_created }
        assertTrue(state.requests.any { it.startsWith("POST") && it.contains("1023456781/SectorVisitAuthorizations -> 303") })
        assertTrue(state.requests.any { it.startsWith("GET") && it.contains("1023456781/SectorVisitAuthorizations/") && it.endsWith("-> 200") })
    }

    @Test
    fun sentSectorVisitAuthorizationIsCancelled() {
        val main = openAuthorizations("uitester")
        selectSentTab(main)
        app.waitUntil("the sent authorizations") { "Ministry of Health" in pageTexts(main, SentAuthorizationsFragment::class.java) }
        // Sector visits follow the service authorizations in the list.
        var row = findAll(page(main, SentAuthorizationsFragment::class.java)!!, "Nora Saleh Ibrahim Alharbi").last()
        // There is no null check here: if no ancestor is clickable, the cast of a null parent
        // throws.
        while (!row.isClickable) row = row.parent as View
        row.tap()
        val details = app.follow(main, SectorVisitAuthorizationDetailsActivity::class.java)
        app.waitUntil("the details") { details.findViewById<View>(R.id.negativeButton)?.isShown == true }
        details.findViewById<View>(R.id.negativeButton).tap()
        app.idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).tap()
        app.waitUntil("the processed screen") { app.navController(details).currentDestination?.id == R.id.fragment_service_authorization_processed }
        // The cancelled visit's DELETE is answered with 204.
        assertTrue(state.requests.any { it.startsWith("DELETE") && it.contains("1023456781/SectorVisitAuthorizations/") && it.endsWith("-> 204") })
    }

    private fun pickSector(flow: Activity, field: Int, name: String) {
        // The field opens its picker on a touch's ACTION_UP at (0, 0), not on a click, so a raw
        // event is dispatched.
        flow.findViewById<View>(field).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        app.idle()
        // The picker shows inside the same activity. Waiting for the name in the window's views is
        // enough, and the next wait is for the field to be shown again.
        app.waitUntil(name) { find(flow.window.decorView, name) != null }
        clickText(flow, name)
        app.waitUntil("back from the picker") { flow.findViewById<View>(field)?.isShown == true }
    }

    /**
     * Collects every text view whose text equals `text`, in depth-first tree order, shown or not.
     * The `last()` at the sector-visit test relies on that order.
     */
    private fun findAll(view: View, text: String): List<View> = when {
        view is TextView && view.text?.toString() == text -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { findAll(view.getChildAt(it), text) }
        else -> emptyList()
    }

    private fun selectSentTab(main: MainActivity) {
        // Waits for both tabs, since `getTabAt(1)` is null until the second tab exists.
        app.waitUntil("the tabs") { main.findViewById<TabLayout>(R.id.tabLayout).tabCount == 2 }
        main.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        // The pager slides the page in over the frames the screen draws: a second's frames, then its picture.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Screens.capture(main, "authorizations-sent")
    }

    /** The view of the received (tab 0) or sent (tab 1) page, once the pager has made it. */
    private fun page(main: MainActivity, type: Class<out Fragment>): View? {
        // The path is MainActivity's navigation host, then AuthorizationsFragment among its
        // children, then the first child fragment of `type`. A null at any step returns null, and
        // `pageTexts` turns that into an empty list.
        val host = main.supportFragmentManager.findFragmentById(R.id.navigationHost) ?: return null
        val authorizations = host.childFragmentManager.fragments.firstOrNull { it is AuthorizationsFragment } ?: return null
        return authorizations.childFragmentManager.fragments.firstOrNull { type.isInstance(it) }?.view
    }

    private fun pageTexts(main: MainActivity, type: Class<out Fragment>): List<String> =
        page(main, type)?.let { allTexts(it, false) } ?: emptyList()

    private fun <A : Activity> openIssueNew(main: MainActivity, option: String, type: Class<A>): A {
        // Searches by id only, since the text is null. `find` skips views that are not shown, so
        // this also waits for the button to appear.
        app.waitUntil("the issue button") { find(main.window.decorView, null, R.id.issueNewAuthorizationButton) != null }
        find(main.window.decorView, null, R.id.issueNewAuthorizationButton)!!.tap()
        var shown: View? = null
        app.waitUntil(option) {
            // Takes only the latest dialog that is showing and looks for the option's text in it.
            // The match is kept in `shown` because `waitUntil` takes a Boolean.
            shown = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { find(it.window!!.decorView, option) }
            shown != null
        }
        var view = shown
        while (view != null && !view.isClickable) view = view.parent as? View
        view!!.tap()
        // Returns the activity the tap started, typed as `type`.
        return app.follow(main, type)
    }

    private fun pickDate(field: View, year: Int, month: Int, day: Int) {
        field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        app.idle()
        // The touch on the field must have opened a DatePickerDialog as the latest dialog; the
        // cast throws otherwise.
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // `month` is zero-based, as the picker expects.
        picker.updateDate(year, month, day)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).tap()
        app.idle()
    }

    private fun acceptTerms(activity: Activity) {
        val footer = activity.findViewById<ViewGroup>(R.id.termsAndConditionsFooter)
        // Ticks only the first check box in the terms footer.
        Screens.checkBoxes(footer).first().tap()
        app.idle()
    }

    /** Ticks the review's terms, saves its picture and presses its button, which says what it does. */
    private fun acceptTermsAndConfirm(activity: Activity, picture: String) {
        acceptTerms(activity)
        Screens.capture(activity, picture)
        val footer = activity.findViewById<ViewGroup>(R.id.termsAndConditionsFooter)
        // The confirmation button is used when shown, otherwise the destructive one. Either way,
        // its text must be the issue-authorization string.
        val button = footer.findViewById<TextView>(R.id.confirmationButton).takeIf { it.isShown } ?: footer.findViewById(R.id.destructiveButton)
        assertEquals(activity.getString(R.string.bindings_issue_authorization), button.text.toString())
        button.tap()
        app.idle()
    }

    private fun findAny(view: View, text: String): View? = when {
        view is TextView && view.text?.toString() == text -> view
        // Like `findAll`, but lazy: it stops at the first match in tree order and ignores whether
        // views are shown.
        view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { findAny(view.getChildAt(it), text) }.firstOrNull()
        else -> null
    }

    /**
     * Signs in and opens Authorizations from the My services tab; [whileLoading] runs while the stand-in is held, as on
     * a slow network: it answers one request at a time, and a request whose headers don't end holds the rest.
     */
    private fun openAuthorizations(user: String, whileLoading: ((MainActivity) -> Unit)? = null): MainActivity {
        val main = app.signIn(user)
        // Taps the My services item inside the bottom navigation view by its menu id.
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).findViewById<View>(R.id.fragment_my_services).tap()
        app.waitUntil("my services") { "Authorizations" in shownTexts(main) }
        // Only when `whileLoading` is given: a raw socket to the server's port sends a request
        // line with no end of headers, which holds every later request of the app.
        val slow = whileLoading?.let { Socket("127.0.0.1", URI(TestApp.server.baseUrl()).port).apply { getOutputStream().write("GET / HTTP/1.1\r\n".toByteArray()) } }
        clickText(main, "Authorizations")
        app.waitUntil("the authorizations screen") { app.navController(main).currentDestination?.id == R.id.fragment_my_authorizations }
        // `use` closes the socket once the lambda returns, and the server then answers the held
        // requests. With no lambda, nothing is opened or closed.
        slow?.use { whileLoading?.invoke(main) }
        return main
    }

    private fun texts(activity: Activity): List<String> = allTexts(activity.window.decorView, false)

    private fun shownTexts(activity: Activity): List<String> = allTexts(activity.window.decorView, true)

    /**
     * With `shownOnly`, a hidden view drops its whole subtree. Buttons and edit fields count as
     * text views, so their texts are included.
     */
    private fun allTexts(view: View, shownOnly: Boolean): List<String> = when {
        shownOnly && !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { allTexts(view.getChildAt(it), shownOnly) }
        else -> emptyList()
    }

    /** Clicks the shown text's nearest clickable view (a list row, a button). */
    private fun clickText(activity: Activity, text: String) {
        // Fails the test at once when the text is not on screen, instead of tapping nothing.
        var view: View? = find(activity.window.decorView, text) ?: error("no \"$text\" on screen")
        while (view != null && !view.isClickable) view = view.parent as? View
        view!!.tap()
        app.idle()
    }

    /**
     * A view that is not shown ends the search in its subtree. A view matches by text when `text`
     * is given, or by id when `id` is set. With both given, either one matches.
     */
    private fun find(view: View, text: String?, id: Int = View.NO_ID): View? = when {
        !view.isShown -> null
        text != null && view is TextView && view.text?.toString() == text -> view
        id != View.NO_ID && view.id == id -> view
        view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { find(view.getChildAt(it), text, id) }.firstOrNull()
        else -> null
    }
}
