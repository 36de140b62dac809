package com.zalvotor.android.individual.login

import android.app.Activity
import android.app.KeyguardManager
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.zalvotor.android.individual.MainActivity
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.testing.Driver
import com.zalvotor.android.individual.testing.TestApp
import com.zenrenex.common.extensions.LogoutReason
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Job 8: the session after login. The refresh token's expiry ends it; with the app lock on, coming back to the app
 * asks for the device credential and a refused unlock ends it; LoginActivity then tells why.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class SessionTest {

    private val app = Driver()
    private val state get() = app.state

    @After
    fun close() {
        state.refreshTokenSeconds = 1800
        app.close()
    }

    @Test
    fun sessionEndsWhenTheRefreshTokenExpires() {
        state.refreshTokenSeconds = 4
        val main = app.signIn("citizen")
        val toLogin = startedFrom(main, LoginActivity::class.java)
        assertEquals(LogoutReason.EXPIRED.ordinal, toLogin.getIntExtra("logoutReason", -1))

        val login = app.open(LoginActivity::class.java, toLogin)
        assertEquals(login.getString(R.string.logout_reason_subtitle_session_expired), dialogMessage())
        val userId = state.accountBySignInName("citizen").id()
        app.waitUntil("the session to end on the server") { state.activeSessions(userId) == 0 }
    }

    @Test
    fun refusedUnlockEndsTheSession() {
        val keyguard = ApplicationProvider.getApplicationContext<TestApp>().getSystemService(KeyguardManager::class.java)
        shadowOf(keyguard).setIsKeyguardSecure(true)
        shadowOf(keyguard).setIsDeviceSecure(true)
        try {
            val main = signInTurningTheAppLockOn()
            app.leaveAndReturn(main)
            val unlock = startedFrom(main, null)
            assertEquals("android.app.action.CONFIRM_DEVICE_CREDENTIAL", unlock.action)
            shadowOf(main).receiveResult(unlock, Activity.RESULT_CANCELED, null)

            val toLogin = startedFrom(main, LoginActivity::class.java)
            assertEquals(LogoutReason.UNLOCK_FAILED.ordinal, toLogin.getIntExtra("logoutReason", -1))
            val login = app.open(LoginActivity::class.java, toLogin)
            assertEquals(login.getString(R.string.logout_reason_subtitle_unlock_failed), dialogMessage())
            val userId = state.accountBySignInName("resident").id()
            app.waitUntil("the session to end on the server") { state.activeSessions(userId) == 0 }
        } finally {
            shadowOf(keyguard).setIsKeyguardSecure(false)
            shadowOf(keyguard).setIsDeviceSecure(false)
        }
    }

    /** A first login on a device with a screen lock: the app lock step asks for the credential and turns it on. */
    private fun signInTurningTheAppLockOn(): MainActivity {
        val login = app.landing()
        val nav = app.navController(login)
        app.logIn(login, "resident", "abc123", "1111")
        app.waitUntil("the one-time code screen") { nav.currentDestination?.id == R.id.fragment_otp_login }
        login.findViewById<EditText>(R.id.otpEditText).setText("1234")
        app.waitUntil("the app lock step") { nav.currentDestination?.id == R.id.fragment_app_lock }
        app.waitUntil("the enable button") { login.findViewById<View>(R.id.nextButton)?.isShown == true }
        login.findViewById<View>(R.id.nextButton).performClick()
        val confirm = startedFrom(login, null)
        shadowOf(login).receiveResult(confirm, Activity.RESULT_OK, null)
        return app.open(MainActivity::class.java, startedFrom(login, MainActivity::class.java))
    }

    /** The next activity [from] started (of [type], or any when null). */
    private fun startedFrom(from: Activity, type: Class<*>?): Intent {
        var next: Intent? = null
        app.waitUntil(type?.simpleName ?: "an activity") {
            next = next ?: shadowOf(from).nextStartedActivity
            next != null
        }
        type?.let { assertEquals(it.name, next!!.component?.className) }
        return next!!
    }

    private fun dialogMessage(): String {
        var message: String? = null
        app.waitUntil("the logout reason") {
            message = ShadowDialog.getShownDialogs().filter { it.isShowing }
                .firstNotNullOfOrNull { it.findViewById<TextView>(R.id.dialogMessageTextView)?.text?.toString() }
            message != null
        }
        return message!!
    }
}
