/*
 * Logs in through the login activity's screens against the test server's account state. It checks
 * each step's screen, the server's request log and the count of active sessions. Tests go through
 * the Driver helpers landing, logIn, fill and passToMain, and read the server through state, which
 * fetches TestApp's server state on each access. That state outlives a single test, so resetServer
 * restores the clock, the captcha and the resend interval before each test, and closeActivities
 * ends the opened activities after it. The one-time code is submitted by setting the field's text,
 * with no button tap.
 */
package com.zalvotor.android.individual.login

import android.content.Intent
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.Navigation
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import com.zalvotor.android.individual.MainActivity
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.testing.Driver
import com.zalvotor.android.individual.testing.Screens
import com.zalvotor.android.individual.testing.TestApp
import com.zalvotor.android.individual.testing.assertReadable
import com.zalvotor.android.individual.testing.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Clock
import java.time.Duration

/**
 * Log in with ID, password and captcha from the landing screen, enter the one-time code, pass the
 * app lock step and reach MainActivity; the refusals on that path; resending the code; logging out from settings.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LoginTest {

    private val state get() = TestApp.server.state()
    private val app = Driver()

    @Before
    fun resetServer() {
        // Real clock again, because resendGivesANewCodeWindow moves it past the code's lifetime.
        state.clock = Clock.systemDefaultZone()
        // The captcha is required and accepts 1111, the value the tests type.
        state.captchaRequired = true
        state.captchaValue = "1111"
        // Sixty seconds between resends unless a test shortens it.
        setResendInterval("60")
    }

    /** Ends the activities a test opened, so no view of theirs draws into the next test. */
    @After
    fun closeActivities() {
        app.close()
    }

    @Test
    fun goodLoginReachesMainActivity() {
        val login = app.landing()
        val nav = app.navController(login)
        app.openLoginScreen(login)
        app.fill(login, "citizen", "abc123", "1111")
        // Each field says what it takes, the password shows no letter and the captcha's refresh button says what it does.
        assertTrue(Screens.capture(login, "login").contains(login.getString(R.string.refresh)))
        Screens.assertLabels(login, listOf(R.string.login_username_hint, R.string.login_password_hint, R.string.captcha_hint),
            listOf(R.id.usernameTextInputLayout, R.id.passwordTextInputLayout, R.id.captchaTextInputLayout))
        assertTrue(login.findViewById<EditText>(R.id.passwordEditText).transformationMethod is PasswordTransformationMethod)
        assertNotNull(login.findViewById<ImageView>(R.id.refreshImageView).drawable)
        assertEquals(login.getString(R.string.refresh), login.findViewById<ImageView>(R.id.refreshImageView).contentDescription)
        Screens.textView(login.window.decorView, login.getString(R.string.refresh))!!.assertReadable()
        login.findViewById<View>(R.id.loginButton).tap()
        app.waitUntil("the one-time code screen") { nav.currentDestination?.id == R.id.fragment_otp_login }
        // The exact masked form of the account's mobile number is compared.
        app.waitUntil("the masked mobile number") {
            login.findViewById<TextView>(R.id.otpMobileNumberTextView)?.text?.toString() == "05******21"
        }
        assertEquals(login.getString(R.string.otp_hint), login.findViewById<TextInputLayout>(R.id.otpTextInputLayout).hint?.toString())
        // The number, what to do, the field's label and the typed digits read on the dark green.
        login.findViewById<EditText>(R.id.otpEditText).setText("12")
        // Only two digits, short of the full code set below, so the screen stays on the code step
        // while it is captured.
        app.idle()
        Screens.capture(login, "one-time-code")
        for (id in listOf(R.id.otpMobileNumberTextView, R.id.otpHelperTextView, R.id.otpTextInputLayout, R.id.otpEditText)) {
            login.findViewById<View>(id).assertReadable()
        }

        // Counted before the full code is typed, so the +1 below comes from this login.
        val sessionsBefore = state.activeSessions(userIdOf("citizen"))
        // Setting all four digits submits the code without a tap.
        login.findViewById<EditText>(R.id.otpEditText).setText("1234")
        // The app lock step's title reads on it too.
        var title: TextView? = null
        // Waits for both the app lock destination and a filled title, so the title checked belongs
        // to the app lock step.
        app.waitUntil("the app lock step") {
            title = login.findViewById<TextView>(R.id.titleTextView)?.takeIf { nav.currentDestination?.id == R.id.fragment_app_lock && it.text.isNotEmpty() }
            title != null
        }
        Screens.capture(login, "app-lock")
        title!!.assertReadable()
        val main = app.passToMain(login, nav)
        assertEquals(MainActivity::class.java.name, main.component?.className)
        // passed lists the optional steps passToMain went through. A first login must go through
        // the app lock step and no other.
        assertEquals("a first login offers the app lock", listOf(R.id.fragment_app_lock), app.passed)
        assertEquals(sessionsBefore + 1, state.activeSessions(userIdOf("citizen")))
    }

    @Test
    fun wrongPasswordIsRefusedWithTheServersMessage() {
        val login = app.landing()
        val nav = app.navController(login)
        app.logIn(login, "citizen", "wrong-password", "1111")
        val message = app.waitForErrorMessage()
        assertEquals("The ID or the password is not correct.", message)
        assertEquals(R.id.fragment_login, nav.currentDestination?.id)
        // The app clears both credentials after a refused login.
        assertEquals("", login.findViewById<EditText>(R.id.usernameEditText).text.toString())
        assertEquals("", login.findViewById<EditText>(R.id.passwordEditText).text.toString())
        // The refused session POST appears in the server's log with status 400.
        assertTrue(state.requests.any { it.startsWith("POST /evdara/common/account-management/api/v3/UserSessions -> 400") })
    }

    @Test
    fun wrongCodeIsRefusedWithTheServersMessage() {
        val login = app.landing()
        val nav = app.navController(login)
        app.logIn(login, "citizen", "abc123", "1111")
        app.waitUntil("the one-time code screen") { nav.currentDestination?.id == R.id.fragment_otp_login }

        val sessionsBefore = state.activeSessions(userIdOf("citizen"))
        // The server does not accept this code, so an error is shown, the field is emptied and no
        // new session starts.
        login.findViewById<EditText>(R.id.otpEditText).setText("9999")
        assertEquals("The verification code is not correct.", app.waitForErrorMessage())
        assertEquals(R.id.fragment_otp_login, nav.currentDestination?.id)
        assertEquals("", login.findViewById<EditText>(R.id.otpEditText).text.toString())
        assertEquals(sessionsBefore, state.activeSessions(userIdOf("citizen")))
    }

    @Test
    fun emptyFieldIsRefusedByTheApp() {
        val login = app.landing()
        app.openLoginScreen(login)
        val button = login.findViewById<View>(R.id.loginButton)
        // Request count before any field is filled. It must not grow while login is disabled.
        val requestsBefore = state.requests.size

        app.fill(login, "citizen", "", "1111")
        assertFalse("login stays disabled without a password", button.isEnabled)
        app.fill(login, "", "abc123", "1111")
        assertFalse("login stays disabled without an ID", button.isEnabled)
        // Only two captcha characters, fewer than the four of the expected value.
        app.fill(login, "citizen", "abc123", "11")
        assertFalse("login stays disabled with a short captcha", button.isEnabled)
        // Gives any request started in the background 300 ms to reach the server before the count
        // is compared.
        Thread.sleep(300)
        app.idle()
        assertEquals("nothing is sent", requestsBefore, state.requests.size)
        assertEquals(R.id.fragment_login, app.navController(login).currentDestination?.id)

        app.fill(login, "citizen", "abc123", "1111")
        assertTrue("login is enabled once every field is filled", button.isEnabled)
    }

    @Test
    fun forgotPasswordOpensItsPage() {
        val login = app.landing()
        app.openLoginScreen(login)
        login.findViewById<View>(R.id.forgotPasswordButton).tap()
        // nextStartedActivity returns the intent the tap started. The page opens as a view intent
        // whose address contains resetpassword.
        val page = shadowOf(login).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertTrue(page.dataString!!.contains("resetpassword"))
    }

    @Test
    fun resendGivesANewCodeWindow() {
        // One second between resends, so the resend button appears without a long wait.
        setResendInterval("1")
        val login = app.landing()
        val nav = app.navController(login)
        app.logIn(login, "citizen", "abc123", "1111")
        app.waitUntil("the one-time code screen") { nav.currentDestination?.id == R.id.fragment_otp_login }

        // The code's window passes on the server.
        state.clock = Clock.offset(Clock.systemDefaultZone(), Duration.ofSeconds(state.otpTtlSeconds + 5L))
        // The code is right but is now older than its lifetime on the server.
        login.findViewById<EditText>(R.id.otpEditText).setText("1234")
        assertEquals("The verification code has expired. Ask for a new code.", app.waitForErrorMessage())
        assertEquals(R.id.fragment_otp_login, nav.currentDestination?.id)

        val resend = login.findViewById<View>(R.id.resendButton)
        app.waitUntil("the resend button") { resend.visibility == View.VISIBLE }
        login.findViewById<View>(R.id.resendOtpInfo).assertReadable()
        resend.tap()
        // The resend is a PATCH on UserSessions. Its 204 in the log means a new code window has
        // opened.
        app.waitUntil("the new code") {
            state.requests.any { it.startsWith("PATCH /evdara/common/account-management/api/v3/UserSessions -> 204") }
        }
        app.idle()

        // The same code is accepted once the resend has opened a new window.
        login.findViewById<EditText>(R.id.otpEditText).setText("1234")
        val main = app.passToMain(login, nav)
        assertEquals(MainActivity::class.java.name, main.component?.className)
    }

    @Test
    fun logoutFromSettingsReturnsToLogin() {
        val login = app.landing()
        val nav = app.navController(login)
        app.logIn(login, "citizen", "abc123", "1111")
        app.waitForCodeField(login, nav)
        val sessionsBefore = state.activeSessions(userIdOf("citizen"))
        login.findViewById<EditText>(R.id.otpEditText).setText("1234")
        val toMain = app.passToMain(login, nav)
        assertEquals(sessionsBefore + 1, state.activeSessions(userIdOf("citizen")))

        // Robolectric does not start the next activity by itself, so MainActivity is built from
        // the intent passToMain returned.
        val main = app.open(MainActivity::class.java, toMain)
        app.idle()
        val mainNav = Navigation.findNavController(main, R.id.navigationHost)
        assertEquals(R.id.fragment_dashboard, mainNav.currentDestination?.id)
        assertTrue(main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).isShown)
        // The dashboard's toolbar opens the settings.
        assertTrue(shadowOf(main).clickMenuItem(R.id.action_settings))
        app.idle()
        assertEquals(R.id.fragment_settings, mainNav.currentDestination?.id)

        main.findViewById<View>(R.id.logoutButton).tap()
        var next: Intent? = null
        app.waitUntil("the login screen") {
            // nextStartedActivity removes the intent it returns from Robolectric's queue, so the
            // first one found is kept across retries.
            next = next ?: shadowOf(main).nextStartedActivity
            next?.component?.className == LoginActivity::class.java.name
        }
        assertTrue(main.isFinishing)
        // The active-session count falls back to what it was before this login.
        app.waitUntil("the session to end on the server") { state.activeSessions(userIdOf("citizen")) == sessionsBefore }

        val again = app.open(LoginActivity::class.java, next!!)
        app.idle()
        assertNotNull(app.navController(again).currentDestination)
    }

    @Test
    fun backFromTheAppLockStepSendsTheCodeOnce() {
        val login = app.landing()
        val nav = app.navController(login)
        app.logIn(login, "citizen", "abc123", "1111")
        app.waitForCodeField(login, nav)
        login.findViewById<EditText>(R.id.otpEditText).setText("1234")
        app.waitUntil("the app lock step") { nav.currentDestination?.id == R.id.fragment_app_lock }
        // Code submissions are counted once the app lock step is shown.
        val codesSent = state.requests.count { it.startsWith("PATCH /evdara/common/account-management/api/v3/UserSessions") }

        // The code screen's view comes back with the code still in its field.
        login.onBackPressed()
        // Gives any request started in the background 300 ms to reach the server before the count
        // is compared.
        Thread.sleep(300)
        app.idle()
        // Going back must not send again the code left in the field.
        assertEquals("the code is sent once", codesSent, state.requests.count { it.startsWith("PATCH /evdara/common/account-management/api/v3/UserSessions") })
    }

    /**
     * Changes every OTP_RESEND_TIME_INTERVAL entry in the server's account configuration in place.
     * The value is a string of seconds.
     */
    private fun setResendInterval(seconds: String) {
        state.accountConfigurations
            .filter { it.get("configurationName")?.asString == "OTP_RESEND_TIME_INTERVAL" }
            .forEach { it.addProperty("configurationValue", seconds) }
    }

    private fun userIdOf(username: String) = state.accountBySignInName(username).id()
}
