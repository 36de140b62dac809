package com.zalvotor.android.individual.login

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zalvotor.android.individual.MainActivity
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.testing.TestApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Clock
import java.time.Duration

/**
 * Jobs 3, 5, 6 and 9: log in with ID, password and captcha from the landing screen, enter the one-time code, pass the
 * app lock step and reach MainActivity; the refusals on that path; resending the code; logging out from settings.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class LoginTest {

    private val state get() = TestApp.server.state()
    private val started = mutableListOf<ActivityController<*>>()
    /** The login graph's screens that passToMain went through after the code was accepted. */
    private val passed = mutableListOf<Int>()

    @Before
    fun resetServer() {
        state.clock = Clock.systemDefaultZone()
        state.captchaRequired = true
        state.captchaValue = "1111"
        setResendInterval("60")
    }

    /** Ends the activities a test opened, so no view of theirs draws into the next test. */
    @After
    fun closeActivities() {
        started.reversed().forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        idle()
    }

    @Test
    fun goodLoginReachesMainActivity() {
        val login = landing()
        val nav = navController(login)
        logIn(login, "citizen", "abc123", "1111")
        waitUntil("the one-time code screen") { nav.currentDestination?.id == R.id.fragment_otp_login }
        waitUntil("the masked mobile number") {
            login.findViewById<TextView>(R.id.otpMobileNumberTextView)?.text?.toString() == "05******21"
        }

        val sessionsBefore = state.activeSessions(userIdOf("citizen"))
        login.findViewById<EditText>(R.id.otpEditText).setText("1234")
        val main = passToMain(login, nav)
        assertEquals(MainActivity::class.java.name, main.component?.className)
        assertEquals("a first login offers the app lock", listOf(R.id.fragment_app_lock), passed)
        assertEquals(sessionsBefore + 1, state.activeSessions(userIdOf("citizen")))
    }

    @Test
    fun wrongPasswordIsRefusedWithTheServersMessage() {
        val login = landing()
        val nav = navController(login)
        logIn(login, "citizen", "wrong-password", "1111")
        val message = waitForErrorMessage()
        assertEquals("The ID or the password is not correct.", message)
        assertEquals(R.id.fragment_login, nav.currentDestination?.id)
        // The app clears both credentials after a refused login.
        assertEquals("", login.findViewById<EditText>(R.id.usernameEditText).text.toString())
        assertEquals("", login.findViewById<EditText>(R.id.passwordEditText).text.toString())
        assertTrue(state.requests.any { it.startsWith("POST /evdara/common/account-management/api/v3/UserSessions -> 400") })
    }

    @Test
    fun wrongCodeIsRefusedWithTheServersMessage() {
        val login = landing()
        val nav = navController(login)
        logIn(login, "citizen", "abc123", "1111")
        waitUntil("the one-time code screen") { nav.currentDestination?.id == R.id.fragment_otp_login }

        val sessionsBefore = state.activeSessions(userIdOf("citizen"))
        login.findViewById<EditText>(R.id.otpEditText).setText("9999")
        assertEquals("The verification code is not correct.", waitForErrorMessage())
        assertEquals(R.id.fragment_otp_login, nav.currentDestination?.id)
        assertEquals("", login.findViewById<EditText>(R.id.otpEditText).text.toString())
        assertEquals(sessionsBefore, state.activeSessions(userIdOf("citizen")))
    }

    @Test
    fun emptyFieldIsRefusedByTheApp() {
        val login = landing()
        openLoginScreen(login)
        val button = login.findViewById<View>(R.id.loginButton)
        val requestsBefore = state.requests.size

        fill(login, "citizen", "", "1111")
        assertFalse("login stays disabled without a password", button.isEnabled)
        fill(login, "", "abc123", "1111")
        assertFalse("login stays disabled without an ID", button.isEnabled)
        fill(login, "citizen", "abc123", "11")
        assertFalse("login stays disabled with a short captcha", button.isEnabled)
        Thread.sleep(300)
        idle()
        assertEquals("nothing is sent", requestsBefore, state.requests.size)
        assertEquals(R.id.fragment_login, navController(login).currentDestination?.id)

        fill(login, "citizen", "abc123", "1111")
        assertTrue("login is enabled once every field is filled", button.isEnabled)
    }

    @Test
    fun resendGivesANewCodeWindow() {
        setResendInterval("1")
        val login = landing()
        val nav = navController(login)
        logIn(login, "citizen", "abc123", "1111")
        waitUntil("the one-time code screen") { nav.currentDestination?.id == R.id.fragment_otp_login }

        // The code's window passes on the server.
        state.clock = Clock.offset(Clock.systemDefaultZone(), Duration.ofSeconds(state.otpTtlSeconds + 5L))
        login.findViewById<EditText>(R.id.otpEditText).setText("1234")
        assertEquals("The verification code has expired. Ask for a new code.", waitForErrorMessage())
        assertEquals(R.id.fragment_otp_login, nav.currentDestination?.id)

        val resend = login.findViewById<View>(R.id.resendButton)
        waitUntil("the resend button") { resend.visibility == View.VISIBLE }
        resend.performClick()
        waitUntil("the new code") {
            state.requests.any { it.startsWith("PATCH /evdara/common/account-management/api/v3/UserSessions -> 204") }
        }
        idle()

        login.findViewById<EditText>(R.id.otpEditText).setText("1234")
        val main = passToMain(login, nav)
        assertEquals(MainActivity::class.java.name, main.component?.className)
    }

    @Test
    fun logoutFromSettingsReturnsToLogin() {
        val login = landing()
        val nav = navController(login)
        logIn(login, "citizen", "abc123", "1111")
        waitUntil("the one-time code screen") { nav.currentDestination?.id == R.id.fragment_otp_login }
        val sessionsBefore = state.activeSessions(userIdOf("citizen"))
        login.findViewById<EditText>(R.id.otpEditText).setText("1234")
        val toMain = passToMain(login, nav)
        assertEquals(sessionsBefore + 1, state.activeSessions(userIdOf("citizen")))

        val main = open(MainActivity::class.java, toMain)
        idle()
        val mainNav = Navigation.findNavController(main, R.id.navigationHost)
        assertEquals(R.id.fragment_dashboard, mainNav.currentDestination?.id)
        assertTrue(main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).isShown)
        // The dashboard's toolbar opens the settings.
        assertTrue(shadowOf(main).clickMenuItem(R.id.action_settings))
        idle()
        assertEquals(R.id.fragment_settings, mainNav.currentDestination?.id)

        main.findViewById<View>(R.id.logoutButton).performClick()
        var next: Intent? = null
        waitUntil("the login screen") {
            next = next ?: shadowOf(main).nextStartedActivity
            next?.component?.className == LoginActivity::class.java.name
        }
        assertTrue(main.isFinishing)
        waitUntil("the session to end on the server") { state.activeSessions(userIdOf("citizen")) == sessionsBefore }

        val again = open(LoginActivity::class.java, next!!)
        idle()
        assertNotNull(navController(again).currentDestination)
    }

    // Steps.

    private fun landing(): LoginActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), LoginActivity::class.java)
            .putExtra("checkRoot", false)
        val login = open(LoginActivity::class.java, intent)
        assertEquals(R.id.fragment_sign_up, navController(login).currentDestination?.id)
        return login
    }

    /** From the landing screen to the login form, with its captcha shown. */
    private fun openLoginScreen(login: LoginActivity) {
        login.findViewById<View>(R.id.loginButton).performClick()
        idle()
        assertEquals(R.id.fragment_login, navController(login).currentDestination?.id)
        waitUntil("the captcha") { login.findViewById<View>(R.id.captchaImageView)?.isShown == true }
    }

    private fun fill(login: Activity, id: String, password: String, captcha: String) {
        login.findViewById<EditText>(R.id.usernameEditText).setText(id)
        login.findViewById<EditText>(R.id.passwordEditText).setText(password)
        login.findViewById<EditText>(R.id.captchaEditText).setText(captcha)
        idle()
    }

    private fun logIn(login: LoginActivity, id: String, password: String, captcha: String) {
        openLoginScreen(login)
        fill(login, id, password, captcha)
        val button = login.findViewById<View>(R.id.loginButton)
        assertTrue("login is enabled", button.isEnabled)
        button.performClick()
        idle()
    }

    /**
     * After a right code: the app lock step on a first login (no device lock here, so "next" goes on), or the
     * notification settings step, until LoginActivity starts MainActivity.
     */
    private fun passToMain(login: LoginActivity, nav: NavController): Intent {
        var next: Intent? = null
        waitUntil("MainActivity") {
            next = next ?: shadowOf(login).nextStartedActivity
            if (next == null) {
                nav.currentDestination?.id?.takeIf { it != R.id.fragment_otp_login && it !in passed }?.let { passed.add(it) }
                when (nav.currentDestination?.id) {
                    R.id.fragment_app_lock -> login.findViewById<View>(R.id.nextButton)?.takeIf { it.isShown }?.performClick()
                    R.id.fragment_notification_settings -> login.findViewById<View>(R.id.notNowButton)?.takeIf { it.isShown }?.performClick()
                }
            }
            next != null
        }
        assertTrue(login.isFinishing)
        return next!!
    }

    private fun waitForErrorMessage(): String {
        var message: String? = null
        waitUntil("an error dialog") {
            message = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
                ?.findViewById<TextView>(R.id.errorMessageTextView)?.text?.toString()
            message != null
        }
        return message!!
    }

    // Helpers.

    private fun <A : Activity> open(type: Class<A>, intent: Intent): A {
        val controller = Robolectric.buildActivity(type, intent)
        started.add(controller)
        controller.setup()
        idle()
        return controller.get()
    }

    private fun setResendInterval(seconds: String) {
        state.accountConfigurations
            .filter { it.get("configurationName")?.asString == "OTP_RESEND_TIME_INTERVAL" }
            .forEach { it.addProperty("configurationValue", seconds) }
    }

    private fun userIdOf(username: String) = state.accountBySignInName(username).id()

    private fun navController(activity: Activity) = Navigation.findNavController(activity, R.id.navigationHost)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitUntil(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        idle()
        while (!done()) {
            if (System.currentTimeMillis() > deadline) fail("timed out waiting for $what")
            Thread.sleep(50)
            idle()
        }
    }
}
