/*
 * Opens two passport services from the services sheet of the dependent named in son and checks
 * both the screens and the test server's request log. find() and click() locate a shown TextView
 * by its exact text and tap it or its nearest clickable parent, stopping at a RecyclerView. The
 * two delivery-form tests differ only in whether installPdfViewer() ran before the form opened:
 * with a viewer the form goes to it, and without one it stays open and offers one.
 */
package com.zalvotor.android.individual.gov.service.passport

import android.app.Activity
import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.service.passport.minor_request.ViewMinorPassportRequestActivity
import com.zalvotor.android.individual.gov.service.passport.print.PrintDeliveryFormActivity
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

/**
 * From a family member's services sheet (family tab → member → services): the passport delivery form
 * opens as a PDF, and a minor's passport request shows its status and rejection reasons.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class PassportServicesTest {

    private val app = Driver()
    private val state get() = TestApp.server.state()
    private val son = "Fahad Khalid Abdullah Alqahtani"

    @After
    fun close() = app.close()


    /**
     * All visible texts of the activity's window, gathered from its decor view.
     */
    private fun texts(activity: Activity) = Screens.visibleTexts(activity.window.decorView)

    /**
     * Hidden groups are still searched; only the matching TextView itself has to be shown.
     */
    private fun find(root: View, text: String): View? = when {
        root is TextView && root.text?.toString() == text && root.isShown -> root
        root is ViewGroup -> (0 until root.childCount).asSequence().mapNotNull { find(root.getChildAt(it), text) }.firstOrNull()
        else -> null
    }

    /** The view that takes the click for a text: the text itself or the nearest clickable parent. */
    private fun click(root: View, text: String) {
        // A missing text fails with the visible texts listed, so the failure shows what the screen
        // held.
        var v: View = find(root, text) ?: throw AssertionError("no '$text' in ${Screens.visibleTexts(root)}")
        // The walk never climbs into a RecyclerView, so the list as a whole is never tapped; if no
        // clickable view is found below it, the last view reached gets the tap.
        while (!v.isClickable && v.parent is View && v.parent !is RecyclerView) v = v.parent as View
        v.tap()
        app.idle()
    }

    /**
     * The member is always son; subService stays null for services without a second choice.
     */
    private fun openMemberService(service: String, subService: String? = null) = app.openMemberService(son, service, subService)

    @Test
    fun minorsRejectedPassportRequestListsItsReasons() {
        val main = openMemberService(ApplicationProvider.getApplicationContext<Application>().getString(R.string.passport_request_status))
        val flow = app.follow(main, ViewMinorPassportRequestActivity::class.java)
        val nav = app.navController(flow)
        // The seeded reference MP-20931 shows once the request has loaded.
        app.waitUntil("the request") { texts(flow).contains("MP-20931") }
        click(flow.window.decorView, flow.getString(R.string.rejection_reasons))
        app.waitUntil("the reasons") { nav.currentDestination?.id == R.id.fragment_reject_reasons }
        app.waitUntil("both reasons") {
            texts(flow).containsAll(listOf("The photo does not meet the requirements.", "The guardian's consent is missing."))
        }
        // The request came from account 1023456781's MinorPassports endpoint for dependent
        // 1112233445, answered 200.
        assertTrue(state.requests.any { it.endsWith("/User/1023456781/Dependents/1112233445/MinorPassports -> 200") })
    }

    @Test
    fun passportDeliveryFormOpensAsPdf() {
        // Installed before the form opens, so the flow finds a viewer to hand the PDF to.
        app.installPdfViewer()
        val context = ApplicationProvider.getApplicationContext<Application>()
        val main = openMemberService(context.getString(R.string.renew_passport), context.getString(R.string.print_form))
        val flow = app.follow(main, PrintDeliveryFormActivity::class.java)
        app.waitForPdfViewer(flow)
        assertTrue(state.requests.any { it.contains("/Dependents/1112233445/ResourceVerifications -> 204") })
        // Either the MinorPassports or the Passports list, answered 200, counts.
        assertTrue(state.requests.any { it.endsWith("/User/1023456781/Dependents/1112233445/MinorPassports -> 200") ||
            it.endsWith("/User/1023456781/Dependents/1112233445/Passports -> 200") })
    }

    @Test
    fun withoutAPdfViewerTheDeliveryFormStaysOpenAndOffersOne() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val main = openMemberService(context.getString(R.string.renew_passport), context.getString(R.string.print_form))
        val flow = app.follow(main, PrintDeliveryFormActivity::class.java)
        app.waitUntil("the offer of a PDF viewer") { texts(flow).contains(flow.getString(R.string.label_get_a_pdf_viewer)) }
        // Without a viewer the activity must not finish.
        assertFalse(flow.isFinishing)
        click(flow.window.decorView, flow.getString(R.string.action_get_pdf))
        // generateSequence drains the started activities until none is left; the test passes if
        // any of them carries the store search URI for a PDF reader.
        assertTrue(generateSequence { shadowOf(flow).nextStartedActivity }.any { it.data?.toString() == "market://search?q=pdf reader" })
    }
}
