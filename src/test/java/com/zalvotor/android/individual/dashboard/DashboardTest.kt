package com.zalvotor.android.individual.dashboard

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.zalvotor.android.individual.MainActivity
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.service.driving_license.RenewDriverLicenseActivity
import com.zalvotor.android.individual.gov.service.passport.renew.RenewPassportActivity
import com.zalvotor.android.individual.testing.Driver
import com.zalvotor.android.individual.testing.Screens
import com.zalvotor.android.individual.testing.TestApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Jobs 20 and 21: the dashboard lists the documents that expire soon and those that expired, computed by the server
 * from the seed and today's date; a card's action opens the flow DashboardNavigator picks for the entry.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class, qualifiers = "w411dp-h2400dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DashboardTest {

    private val app = Driver()

    @After
    fun close() = app.close()

    @Test
    fun dashboardShowsExpiringAndExpiredDocuments() {
        val main = app.signIn("uitester")
        val toDo = cards(main, "expires on")
        assertTrue(toDo.toString(), toDo.any { it.contains("Your driving license expires on") })
        assertTrue(toDo.toString(), toDo.any { it.contains("The iqama of Ravi expires on") })
        assertTrue(toDo.toString(), toDo.any { it.contains("The passport of Sara expires on") })
        assertTrue(toDo.none { it.contains("expired on") })
        assertEquals(toDo.size.toString(), tabCounter(main, 0))

        main.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        val expired = cards(main, "expired on")
        assertTrue(expired.toString(), expired.any { it.contains("The registration of vehicle ABD 1234 expired on") })
        assertTrue(expired.toString(), expired.any { it.contains("The iqama of Maria expired on") })
        assertEquals(expired.size.toString(), tabCounter(main, 1))
        assertTrue(app.state.requests.any { it.startsWith("GET /evdara/individual/eservices/api/v3/User/1023456781/Dashboard/Timeline -> 200") })

        // Each tab's title stands whole: a line for each of its lines, no word cut.
        val tabs = main.findViewById<TabLayout>(R.id.tabLayout)
        for (i in 0 until tabs.tabCount) {
            val title = tabs.getTabAt(i)!!.customView!!.findViewById<android.widget.TextView>(R.id.tabTitleTextView)
            assertEquals(title.text.toString(), title.text.lines().size, title.lineCount)
        }
        Screens.capture(main, "dashboard")
    }

    @Test
    fun aDrivingLicenseCardOpensItsRenewal() {
        val main = app.signIn("uitester")
        cards(main, "Your driving license expires on")
        action(main, "Your driving license expires on").performClick()
        val renew = app.follow(main, RenewDriverLicenseActivity::class.java)
        assertEquals("DL-1023456781", renew.intent.extras?.getString("drivingLicenseId"))
    }

    @Test
    fun aDependentsPassportCardLoadsThePersonThenOpensTheRenewal() {
        val main = app.signIn("uitester")
        cards(main, "The passport of Sara expires on")
        val before = app.state.requests.count { it.contains("/Dependents/1087654321 -> 200") }
        action(main, "The passport of Sara expires on").performClick()
        val renew = app.follow(main, RenewPassportActivity::class.java)
        assertEquals(before + 1, app.state.requests.count { it.contains("/Dependents/1087654321 -> 200") })
        assertTrue(renew.intent.extras!!.keySet().toString(), renew.intent.extras!!.containsKey("passportBeneficiary"))
    }

    /** The texts of the shown cards that hold [phrase], once they are there. */
    private fun cards(main: MainActivity, phrase: String): List<String> {
        var found = listOf<String>()
        app.waitUntil("cards with \"$phrase\"") {
            found = rows(main.window.decorView).map { Screens.visibleTexts(it).joinToString(" ") }.filter { it.contains(phrase) }
            found.isNotEmpty()
        }
        return rows(main.window.decorView).map { Screens.visibleTexts(it).joinToString(" ") }
    }

    private fun action(main: MainActivity, phrase: String): View =
        rows(main.window.decorView).first { Screens.visibleTexts(it).joinToString(" ").contains(phrase) }
            .findViewById(R.id.actionButton)

    private fun rows(view: View): List<View> = when {
        !view.isShown -> emptyList()
        // The pager is a list of pages, each a list of cards: a row that holds a list is looked into.
        view is RecyclerView -> (0 until view.childCount).map { view.getChildAt(it) }
            .filter { it.getGlobalVisibleRect(android.graphics.Rect()) }
            .flatMap { row -> rows(row).ifEmpty { listOf(row) } }
        view is ViewGroup -> (0 until view.childCount).flatMap { rows(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun tabCounter(main: MainActivity, index: Int): String =
        main.findViewById<TabLayout>(R.id.tabLayout).getTabAt(index)!!.customView!!
            .findViewById<android.widget.TextView>(R.id.tabCounterTextView).text.toString()
}
