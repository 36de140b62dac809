package com.zalvotor.android.individual.my_services

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zalvotor.android.individual.MainActivity
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.lookup.LookupsActivity
import com.zalvotor.android.individual.my_services.furijat.FurijatActionsActivity
import com.zalvotor.android.individual.testing.Driver
import com.zalvotor.android.individual.testing.TestApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Jobs 79 to 86, reached from the My services tab: rental contracts, Qabul requests, Furijat and Taqdeer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class, qualifiers = "w411dp-h1600dp")
class RequestsTest {

    private val app = Driver()
    private val state get() = TestApp.server.state()

    @After
    fun close() = app.close()

    @Test
    fun qabulRequestsAreListedByStatus() {
        val main = openMyService("uitester", "Qabul requests", R.id.fragment_qabul_requests_list)
        app.waitUntil("the Qabul requests") { "Riyadh Bank" in shownTexts(main) }
        val texts = shownTexts(main)
        assertTrue(texts.contains("Gulf Finance Company"))
        assertTrue(texts.indexOf("National Telecom") < texts.indexOf("Riyadh Bank"))
        assertTrue(state.requests.any { it.contains("/QabulRequests?requestStatus=ACCEPTED -> 200") })
    }

    @Test
    fun rentalContractsAreListed() {
        val main = openMyService("uitester", "Rental contracts", R.id.fragment_ejar_contracts_list)
        app.waitUntil("the contracts") { shownTexts(main).any { it.contains("10211007") } }
        assertTrue(shownTexts(main).any { it.contains("10428851") })
    }

    @Test
    fun furijatFiltersNarrowTheCasesAndABillNumberIsCopied() {
        val furijat = openFurijat(R.id.helpPrisonerButton)
        touch(furijat.findViewById(R.id.prisonDistrictEditText))
        val lookups = app.follow(furijat, LookupsActivity::class.java)
        app.waitUntil("the prison districts") { "Makkah" in shownTexts(lookups) }
        clickText(lookups, "Riyadh")
        app.waitUntil("the chosen district") { lookups.isFinishing }
        shadowOf(furijat).receiveResult(lookups.intent, shadowOf(lookups).resultCode, shadowOf(lookups).resultIntent)
        app.waitUntil("the district") { furijat.findViewById<EditText>(R.id.prisonDistrictEditText).text.toString() == "Riyadh" }
        touch(furijat.findViewById(R.id.numberOfCasesEditText))
        val sheet = ShadowDialog.getLatestDialog()
        app.waitUntil("the number of cases") { sheet.findViewById<RecyclerView>(R.id.contentView)?.childCount ?: 0 >= 3 }
        sheet.findViewById<RecyclerView>(R.id.contentView).getChildAt(2).performClick()
        furijat.findViewById<CheckBox>(R.id.maleCheckBox).performClick()
        furijat.findViewById<View>(R.id.zakatRadioButton).performClick()
        app.idle()
        furijat.findViewById<View>(R.id.searchPrisonerButton).performClick()
        app.waitUntil("the cases") { app.navController(furijat).currentDestination?.id == R.id.fragment_furijat_cases }
        app.waitUntil("the bill numbers") { "9000002" in shownTexts(furijat) }
        val shown = shownTexts(furijat)
        assertTrue(shown.contains("9000001"))
        assertFalse(shown.contains("9000003"))
        assertFalse(shown.contains("9000004"))
        assertTrue(state.requests.any {
            it.contains("furijatPrisonDistrict=D1") && it.contains("furijatGender=MALE") && it.contains("furijatNumberOfCases=THREE") && it.endsWith("-> 200")
        })

        val list = furijat.findViewById<RecyclerView>(R.id.recyclerView)
        list.getChildAt(0).findViewById<View>(R.id.copyImageView).performClick()
        val clipboard = furijat.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("9000001", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    private fun touch(view: View) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        app.idle()
    }

    @Test
    fun aKnownBillNumberShowsItsCaseAndAnUnknownOneIsRefused() {
        val furijat = openFurijat(R.id.validateBillNumberButton)
        furijat.findViewById<EditText>(R.id.billNumberEditText).setText("1234567")
        app.idle()
        furijat.findViewById<View>(R.id.validateButton).performClick()
        app.waitUntil("the refusal") { state.requests.any { it.contains("/FurijatBills/1234567 -> 404") } }
        app.idle()
        assertEquals(R.id.fragment_validate_bill_number, app.navController(furijat).currentDestination?.id)

        furijat.findViewById<EditText>(R.id.billNumberEditText).setText("9000003")
        app.idle()
        furijat.findViewById<View>(R.id.validateButton).performClick()
        app.waitUntil("the case") { app.navController(furijat).currentDestination?.id == R.id.fragment_furijat_cases }
        app.waitUntil("its bill number") { "9000003" in shownTexts(furijat) }
        assertTrue(state.requests.any { it.contains("/FurijatBills/9000003 -> 200") })
    }

    @Test
    fun myDonationsShowTheTotal() {
        val main = openMyService("uitester", "Furijat", R.id.fragment_furijat)
        shadowOf(main).clickMenuItem(R.id.my_donations)
        app.waitUntil("my donations") { app.navController(main).currentDestination?.id == R.id.my_donations_fragment }
        app.waitUntil("the total") { main.findViewById<TextView>(R.id.billsDonatedTextView)?.text?.toString() == "2" }
        assertTrue(main.findViewById<TextView>(R.id.amountDonatedTextView).text.contains("2000.50"))
    }

    private fun openFurijat(button: Int): FurijatActionsActivity {
        val main = openMyService("uitester", "Furijat", R.id.fragment_furijat)
        main.findViewById<View>(button).performClick()
        return app.follow(main, FurijatActionsActivity::class.java)
    }

    /** Signs in and opens a service of the My services tab by its title. */
    private fun openMyService(user: String, title: String, destination: Int): MainActivity {
        val main = app.signIn(user)
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.fragment_my_services
        app.waitUntil("my services") { title in shownTexts(main) }
        clickText(main, title)
        app.waitUntil(title) { app.navController(main).currentDestination?.id == destination }
        return main
    }

    private fun shownTexts(activity: Activity): List<String> = texts(activity.window.decorView)

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Clicks the shown text's nearest clickable view (a list row, a button). */
    private fun clickText(activity: Activity, text: String) {
        var view: View? = find(activity.window.decorView, text) ?: error("no \"$text\" on screen")
        while (view != null && !view.isClickable) view = view.parent as? View
        view!!.performClick()
        app.idle()
    }

    private fun find(view: View, text: String): View? = when {
        !view.isShown -> null
        view is TextView && view.text?.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { find(view.getChildAt(it), text) }.firstOrNull()
        else -> null
    }
}
