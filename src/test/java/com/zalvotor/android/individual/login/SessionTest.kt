/*
 * Signs in with a refresh token that lasts four seconds, then follows the forced logout.
 * MainActivity starts LoginActivity with the expired reason, LoginActivity shows that reason in a
 * dialog, and the server drops the session. startedFrom and dialogMessage wait for the started
 * intent and for the dialog's text. The token lifetime lives in server state shared by all tests,
 * so close restores it.
 */
package com.zalvotor.android.individual.login

import android.app.Activity
import android.content.Intent
import android.widget.TextView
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

/** The session after login. The refresh token's expiry ends it, and LoginActivity then tells why. */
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
        // getIntExtra returns -1 when the extra is absent, so a missing reason fails the check.
        assertEquals(LogoutReason.EXPIRED.ordinal, toLogin.getIntExtra("logoutReason", -1))

        val login = app.open(LoginActivity::class.java, toLogin)
        assertEquals(login.getString(R.string.logout_reason_subtitle_session_expired), dialogMessage())
        val userId = state.accountBySignInName("citizen").id()
        // No active session is left for the user on the server.
        app.waitUntil("the session to end on the server") { state.activeSessions(userId) == 0 }
    }

    /** The next activity [from] started (of [type], or any when null). */
    private fun startedFrom(from: Activity, type: Class<*>?): Intent {
        var next: Intent? = null
        app.waitUntil(type?.simpleName ?: "an activity") {
            // Kept once found, because nextStartedActivity removes the intent from the queue.
            next = next ?: shadowOf(from).nextStartedActivity
            next != null
        }
        // When a type is given, the intent must target that class.
        type?.let { assertEquals(it.name, next!!.component?.className) }
        return next!!
    }

    private fun dialogMessage(): String {
        var message: String? = null
        app.waitUntil("the logout reason") {
            // Only dialogs still showing are read. The first one that has a message text view
            // gives the reason.
            message = ShadowDialog.getShownDialogs().filter { it.isShowing }
                .firstNotNullOfOrNull { it.findViewById<TextView>(R.id.dialogMessageTextView)?.text?.toString() }
            message != null
        }
        return message!!
    }
}
