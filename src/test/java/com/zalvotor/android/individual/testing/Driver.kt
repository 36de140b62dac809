package com.zalvotor.android.individual.testing

import android.app.Activity
import android.app.Application
import android.app.DatePickerDialog
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.webkit.WebView
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.test.core.app.ApplicationProvider
import com.zalvotor.android.individual.MainActivity
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.login.LoginActivity
import com.zenrenex.common.app.espresso.EspressoIdlingResource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.time.LocalDate
import java.time.chrono.HijrahDate
import java.time.temporal.ChronoField
import java.util.Locale

/**
 * Drives the app in tests as a user does: opens activities, lets the main looper and the stand-in server answer, and
 * signs a seeded user in through the app's own landing, login, one-time code and app lock screens.
 * Call [close] after each test (an @After method) so that no activity of one test draws into the next.
 */
class Driver {

    val state get() = TestApp.server.state()
    private val started = mutableListOf<ActivityController<*>>()
    /** The login graph's screens that [passToMain] went through after the code was accepted. */
    val passed = mutableListOf<Int>()

    /** LoginActivity behind the device check (as the app's notification and shortcut intents open it). */
    fun landing(): LoginActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), LoginActivity::class.java)
            .putExtra("checkRoot", false)
        val login = open(LoginActivity::class.java, intent)
        assertEquals(R.id.fragment_sign_up, navController(login).currentDestination?.id)
        return login
    }

    /** From the landing screen to the login form, with its captcha shown. */
    fun openLoginScreen(login: LoginActivity) {
        login.findViewById<View>(R.id.loginButton).tap()
        idle()
        assertEquals(R.id.fragment_login, navController(login).currentDestination?.id)
        waitUntil("the captcha") { login.findViewById<View>(R.id.captchaImageView)?.isShown == true }
    }

    fun fill(login: Activity, id: String, password: String, captcha: String) {
        login.findViewById<EditText>(R.id.usernameEditText).setText(id)
        login.findViewById<EditText>(R.id.passwordEditText).setText(password)
        login.findViewById<EditText>(R.id.captchaEditText).setText(captcha)
        idle()
    }

    fun logIn(login: LoginActivity, id: String, password: String, captcha: String) {
        openLoginScreen(login)
        fill(login, id, password, captcha)
        val button = login.findViewById<View>(R.id.loginButton)
        assertTrue("login is enabled", button.isEnabled)
        button.tap()
        idle()
    }

    /**
     * After a right code: the app lock step on a first login (no device lock here, so "next" goes on), or the
     * notification settings step, until LoginActivity starts MainActivity.
     */
    fun passToMain(login: LoginActivity, nav: NavController): Intent {
        var next: Intent? = null
        waitUntil("MainActivity") {
            next = next ?: shadowOf(login).nextStartedActivity
            if (next == null) {
                nav.currentDestination?.id?.takeIf { it != R.id.fragment_otp_login && it !in passed }?.let { passed.add(it) }
                when (nav.currentDestination?.id) {
                    R.id.fragment_app_lock -> login.findViewById<View>(R.id.nextButton)?.takeIf { it.isShown }?.tap()
                    R.id.fragment_notification_settings -> login.findViewById<View>(R.id.notNowButton)?.takeIf { it.isShown }?.tap()
                }
            }
            next != null
        }
        assertTrue(login.isFinishing)
        return next!!
    }

    /** Signs a seeded user in from the landing screen (captcha "1111", the seed's code) and opens MainActivity. */
    fun signIn(username: String = "citizen"): MainActivity {
        state.captchaRequired = true
        state.captchaValue = "1111"
        val login = landing()
        val nav = navController(login)
        val account = state.accountBySignInName(username)
        logIn(login, username, account.json.get("password").asString, "1111")
        waitForCodeField(login, nav)
        login.findViewById<EditText>(R.id.otpEditText).setText(account.json.get("otp").asString)
        val main = open(MainActivity::class.java, passToMain(login, nav))
        idle()
        return main
    }

    /**
     * The one-time code screen once its field shows, as a user types the code: the field stays hidden until the masked
     * mobile number is in. A code sent before ends the sign-in that the number's request still names; the server then
     * answers that request 401 and the app logs out.
     */
    fun waitForCodeField(login: LoginActivity, nav: NavController) = waitUntil("the one-time code field") {
        nav.currentDestination?.id == R.id.fragment_otp_login && login.findViewById<View>(R.id.otpEditText)?.isShown == true
    }

    /** The next activity [from] started, opened the way Android would (e.g. a service flow from a menu). */
    fun <A : Activity> follow(from: Activity, type: Class<A>): A {
        var next: Intent? = null
        waitUntil(type.simpleName) {
            next = next ?: shadowOf(from).nextStartedActivity
            next != null
        }
        assertEquals(type.name, next!!.component?.className)
        return open(type, next!!)
    }

    fun <A : Activity> open(type: Class<A>, intent: Intent): A {
        // Android ends the activities that finished once the next one shows; Robolectric leaves them resumed.
        started.filter { it.get().isFinishing && !it.get().isDestroyed }.forEach { it.pause().stop().destroy() }
        val controller = Robolectric.buildActivity(type, intent)
        started.add(controller)
        controller.setup()
        idle()
        return controller.get()
    }

    /** The user leaves the app from [activity] (home button) and comes back to it after [seconds]. */
    fun leaveAndReturn(activity: Activity, seconds: Long = 1) {
        val controller = started.first { it.get() === activity }
        controller.pause().stop()
        // ProcessLifecycleOwner tells the app it went to the background 700 ms after its last activity paused.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
        controller.restart().resume()
        idle()
    }

    /** The message of the error dialog that is showing. */
    fun waitForErrorMessage(): String {
        var message: String? = null
        waitUntil("an error dialog") {
            message = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
                ?.findViewById<TextView>(R.id.errorMessageTextView)?.text?.toString()
            message != null
        }
        return message!!
    }

    fun navController(activity: Activity) = Navigation.findNavController(activity, R.id.navigationHost)

    /** The texts of each card of the dashboard's shown tab, its list scrolled through (it holds more than a screen). */
    fun dashboardCards(main: Activity): List<String> {
        var texts = listOf<String>()
        waitUntil("the dashboard's cards") {
            texts = dashboardRows(main).map { Screens.visibleTexts(it).joinToString(" ") }.toList()
            texts.isNotEmpty()
        }
        return texts
    }

    /**
     * The card of the dashboard's shown tab that holds [phrase], scrolled to. The dashboard reloads each time it shows
     * again, and a reload that ends after the card is found redraws its list and drops a tap on it; so the card is looked
     * for once the app's background work (counted by its own EspressoIdlingResource) has ended, as Espresso would.
     */
    fun dashboardCard(main: Activity, phrase: String): View {
        waitUntil("the app's background work to end") { EspressoIdlingResource.idlingResource.isIdleNow }
        var card: View? = null
        waitUntil("a dashboard card with \"$phrase\"") {
            card = dashboardRows(main).firstOrNull { Screens.visibleTexts(it).joinToString(" ").contains(phrase) }
            card != null
        }
        return card!!
    }

    /** The cards of the shown tab's list, each laid out in turn as the list scrolls to it. */
    private fun dashboardRows(main: Activity): Sequence<View> {
        val pager = main.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager) ?: return emptySequence()
        val page = (pager.getChildAt(0) as androidx.recyclerview.widget.RecyclerView).layoutManager?.findViewByPosition(pager.currentItem)
        val list = page?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)?.takeIf { it.isShown } ?: return emptySequence()
        return (0 until (list.adapter?.itemCount ?: 0)).asSequence().mapNotNull { i ->
            list.scrollToPosition(i)
            idle()
            list.layoutManager!!.findViewByPosition(i)
        }
    }

    /** The sheet that offers the user's own account and the authorizers to act for (My services, Sponsorees). */
    fun authorizersSheet(): android.app.Dialog {
        var dialog: android.app.Dialog? = null
        waitUntil("the authorizers sheet") {
            dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.currentUserLayout) != null }
            dialog != null
        }
        return dialog!!
    }

    /** The row of the authorizers sheet that shows [name]. */
    fun authorizersSheetRow(name: String): View {
        val list = authorizersSheet().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        var row: View? = null
        waitUntil(name) {
            row = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { Screens.visibleTexts(it).joinToString(" ").contains(name) }
            row != null
        }
        return row!!
    }

    /**
     * The row of [list] that shows [text], scrolled into sight at the screen's own size as a user scrolls to a row before
     * touching it: a row that a test's larger layout bound below the screen's edge leaves the list at its next layout.
     */
    fun listRow(list: androidx.recyclerview.widget.RecyclerView, text: String): View {
        var row: View? = null
        waitUntil("a row showing \"$text\"") {
            row = (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { i ->
                list.scrollToPosition(i)
                idle()
                list.layoutManager?.findViewByPosition(i)?.takeIf { Screens.visibleTexts(it).contains(text) }
            }
            row != null
        }
        return row!!
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Touches a date field as a finger does and sets [date] on the picker it opens. */
    fun pickDate(activity: Activity, field: Int, date: LocalDate) {
        val view = activity.findViewById<View>(field)
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0f, 0f, 0))
        var picker: DatePickerDialog? = null
        waitUntil("the date picker") { picker = ShadowDialog.getLatestDialog() as? DatePickerDialog; picker?.isShowing == true }
        picker!!.updateDate(date.year, date.monthValue - 1, date.dayOfMonth)
        picker!!.getButton(DialogInterface.BUTTON_POSITIVE).tap()
        idle()
    }

    /** Touches the Calendar field as a finger does and taps [calendar] in the sheet it opens, saved first as [picture]. */
    fun chooseCalendar(activity: Activity, calendar: Int, picture: String) {
        activity.findViewById<View>(R.id.calendarTypeEditText).tap()
        var row: View? = null
        waitUntil("the calendars sheet") {
            row = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { Screens.textView(it.window!!.decorView, activity.getString(calendar)) }
            row != null
        }
        Screens.capture(row!!.rootView, picture)
        Screens.clickable(row!!).tap()
    }

    /**
     * Touches a date field as a finger does and turns the day, month and year wheels of the Hijri picker it opens to
     * [date]'s Umm al-Qura day, then sets it; [picture] saves the picker first.
     */
    fun pickHijriDate(activity: Activity, field: Int, date: LocalDate, picture: String? = null) {
        activity.findViewById<View>(field).tap()
        var picker: android.app.AlertDialog? = null
        waitUntil("the Hijri date picker") { picker = ShadowDialog.getLatestDialog() as? android.app.AlertDialog; picker?.isShowing == true }
        val (day, month, year) = numberPickers(picker!!.window!!.decorView)
        val hijri = HijrahDate.from(date)
        for ((wheel, value) in listOf(year to hijri.get(ChronoField.YEAR), month to hijri.get(ChronoField.MONTH_OF_YEAR) - 1, day to hijri.get(ChronoField.DAY_OF_MONTH))) {
            val old = wheel.value
            wheel.value = value
            shadowOf(wheel).onValueChangeListener.onValueChange(wheel, old, value)
        }
        picture?.let { Screens.capture(picker!!.window!!.decorView, it) }
        picker!!.getButton(DialogInterface.BUTTON_POSITIVE).tap()
    }

    private fun numberPickers(view: View): List<NumberPicker> = when (view) {
        is NumberPicker -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { numberPickers(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** A PDF viewer on the device (Robolectric's has none), so that the app's PDF intents resolve. */
    fun installPdfViewer() {
        val pm = shadowOf(ApplicationProvider.getApplicationContext<Application>().packageManager)
        val viewer = ComponentName("org.example.pdf", "org.example.pdf.Viewer")
        pm.addActivityIfNotPresent(viewer)
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("pdf", "application/pdf")
        pm.addIntentFilterForActivity(viewer, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataType("application/pdf")
        })
    }

    /** Waits until [from] opens a PDF in the viewer of [installPdfViewer]. */
    fun waitForPdfViewer(from: Activity) {
        waitUntil("the PDF viewer") {
            generateSequence { shadowOf(from).nextStartedActivity }.any { it.action == Intent.ACTION_VIEW && it.type == "application/pdf" }
        }
    }

    /** Waits until the More information screen's page has loaded a text that starts with [start]. */
    fun waitForInformation(activity: Activity, start: String) = waitUntil("the text \"$start\"") {
        activity.findViewById<WebView>(R.id.infoWebView)?.let { shadowOf(it).lastLoadDataWithBaseURL?.data }?.startsWith(start) == true
    }

    fun waitUntil(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        idle()
        while (!done()) {
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting for $what; last requests: ${TestApp.server.state().requests.takeLast(12)}")
            }
            Thread.sleep(50)
            idle()
        }
    }

    /** The process's default locale, which the app's language sets (EvdaraContextWrapper); [close] gives it back. */
    private val locale = Locale.getDefault()

    /** Ends the activities this driver opened, and gives later tests the default locale back. */
    fun close() {
        started.reversed().forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        idle()
        Locale.setDefault(locale)
    }
}
