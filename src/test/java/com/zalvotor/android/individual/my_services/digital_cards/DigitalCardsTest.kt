package com.zalvotor.android.individual.my_services.digital_cards

import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zalvotor.android.data.IndividualAppPreferences
import com.zalvotor.android.individual.MainActivity
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.testing.Driver
import com.zalvotor.android.individual.testing.Screens
import com.zalvotor.android.individual.testing.TestApp
import com.zenrenex.common.app.EvdaraApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Clock
import java.time.Duration

/**
 * Jobs 87 to 90: activate a digital ID from my services, show it with its QR code (also before
 * login, from the landing screen, after the device unlock), see it expire, delete it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class DigitalCardsTest {

    private val app = Driver()
    private val state get() = app.state
    private var accessTokenSeconds = 0
    private var refreshTokenSeconds = 0

    /** Digital cards need a device lock: without one the landing screen deletes them. */
    @Before
    fun secureDevice() {
        val keyguard = ApplicationProvider.getApplicationContext<Context>()
            .getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        shadowOf(keyguard).setIsKeyguardSecure(true)
        shadowOf(keyguard).setIsDeviceSecure(true)
        accessTokenSeconds = state.accessTokenSeconds
        refreshTokenSeconds = state.refreshTokenSeconds
    }

    @After
    fun close() {
        app.close()
        state.clock = Clock.systemDefaultZone()
        state.accessTokenSeconds = accessTokenSeconds
        state.refreshTokenSeconds = refreshTokenSeconds
    }

    @Test
    fun nationalIdActivatedIsShownOfflineWithItsQrAfterTheAppRestarts() {
        val main = app.signIn("citizen")
        val card = activateNationalId(main)
        val name = "Nora Saleh Ibrahim Alharbi"
        assertTrue(texts(card).contains(name))
        assertNotNull(card.findViewById<ImageView>(R.id.qrCodeImageView).drawable)
        assertFalse(card.findViewById<View>(R.id.expiredCardView).isShown)
        assertTrue(state.requests.any { it.contains("/DigitalCards -> 200") })
        assertTrue(state.requests.any { it.contains("/System/HijriGregorianDate -> 200") })
        assertTrue(state.requests.any { it.contains("/PersonPhoto -> 200") })
        assertTrue(prefs().hasDigitalCards())
        app.close()

        // The app starts again: from the landing screen, after the device unlock, with no request.
        val login = app.landing()
        val requests = state.requests.size
        val button = login.findViewById<TextView>(R.id.digitalIdentityButton)
        assertEquals("Access digital cards", button.text.toString())
        button.performClick()
        answerUnlock(login, 31, Activity.RESULT_OK)
        val cards = app.follow(login, DigitalCardsActivity::class.java)
        waitForText(cards, name)
        cards.findViewById<View>(R.id.digitalIdCard).performClick()
        app.idle()
        assertEquals(R.id.fragment_view_digital_card, app.navController(cards).currentDestination?.id)
        waitForText(cards, name)
        assertNotNull(cards.findViewById<ImageView>(R.id.qrCodeImageView).drawable)
        assertEquals("nothing is asked of the server", requests, state.requests.size)
    }

    @Test
    fun refusedUnlockKeepsTheCardsHidden() {
        activateNationalId(app.signIn("citizen"))
        app.close()

        val login = app.landing()
        login.findViewById<View>(R.id.digitalIdentityButton).performClick()
        answerUnlock(login, 31, Activity.RESULT_CANCELED)
        assertNull(shadowOf(login).nextStartedActivity)
    }

    @Test
    fun cardPastItsExpiryShowsAsExpired() {
        // Sessions that outlive the jump of the server's clock below.
        state.accessTokenSeconds = 400 * 86400
        state.refreshTokenSeconds = 400 * 86400
        val main = app.signIn("citizen")
        activateNationalId(main)

        // The card holds for the configured 90 days of the server's date.
        state.clock = Clock.offset(Clock.systemDefaultZone(), Duration.ofDays(91))
        val cards = openDigitalCards(main)
        app.waitUntil("the expired mark") { cards.findViewById<View>(R.id.expiredImageView)?.isShown == true }
        cards.findViewById<View>(R.id.digitalIdCard).performClick()
        app.idle()
        app.waitUntil("the expired card") { cards.findViewById<View>(R.id.expiredCardView)?.isShown == true }
        assertTrue(cards.findViewById<View>(R.id.overlayImageView).isShown)
        assertEquals("This QR code is inactive because the card has expired.", cards.findViewById<TextView>(R.id.qrCodeInfoTextView).text.toString())
    }

    @Test
    fun deletedCardIsGone() {
        val main = app.signIn("citizen")
        val card = activateNationalId(main)
        card.findViewById<View>(R.id.deleteDigitalCardButton).performClick()
        app.idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        app.idle()
        assertEquals(R.id.fragment_delete_digital_card_success, app.navController(card).currentDestination?.id)
        assertFalse(prefs().hasDigitalCards())
        app.close()

        // Before login the landing screen now offers to activate cards, and has none to show.
        val login = app.landing()
        val button = login.findViewById<TextView>(R.id.digitalIdentityButton)
        assertEquals("Activate digital cards", button.text.toString())
        button.performClick()
        app.idle()
        assertNull(shadowOf(login).nextStartedActivityForResult)
    }

    /** From my services to the card shown after review and the app lock step. */
    private fun activateNationalId(main: MainActivity): Activity {
        val cards = openDigitalCards(main)
        val nav = app.navController(cards)
        app.waitUntil("the activate button") {
            cards.findViewById<View>(R.id.activateDigitalCardButton)?.isShown == true
        }
        cards.findViewById<View>(R.id.activateDigitalCardButton).performClick()
        app.idle()
        assertEquals(R.id.fragment_review_digital_id, nav.currentDestination?.id)
        app.waitUntil("the review") { cards.findViewById<View>(R.id.activateDigitalIdentityButton)?.isShown == true }
        assertTrue(texts(cards).contains("1034567892"))

        cards.findViewById<View>(R.id.activateDigitalIdentityButton).performClick()
        app.idle()
        assertEquals(R.id.fragment_digital_card_app_lock, nav.currentDestination?.id)
        cards.findViewById<View>(R.id.nextButton).performClick()
        answerUnlock(cards, null, Activity.RESULT_OK)
        app.waitUntil("the card") { nav.currentDestination?.id == R.id.fragment_view_digital_card }
        waitForText(cards, "Nora Saleh Ibrahim Alharbi")
        return cards
    }

    private fun openDigitalCards(main: MainActivity): DigitalCardsActivity {
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.fragment_my_services
        app.idle()
        app.waitUntil("the digital cards entry") { main.findViewById<View>(R.id.digitalCardsLinearLayout)?.isShown == true }
        main.findViewById<View>(R.id.digitalCardsLinearLayout).performClick()
        return app.follow(main, DigitalCardsActivity::class.java)
    }

    /**
     * Answers the device's unlock screen that [activity] asked for ([requestCode] when the activity
     * itself asked; a fragment's request goes through the activity's result registry).
     */
    private fun answerUnlock(activity: Activity, requestCode: Int?, result: Int) {
        app.idle()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertNotNull("the device unlock screen", request)
        requestCode?.let { assertEquals(it, request.requestCode) }
        shadowOf(activity).receiveResult(request.intent, result, Intent())
        app.idle()
    }

    private fun prefs(): IndividualAppPreferences = EvdaraApplication.kodein.direct.instance()

    private fun texts(activity: Activity) = Screens.visibleTexts(activity.window.decorView)

    private fun waitForText(activity: Activity, text: String) =
        app.waitUntil("'$text' on screen") { texts(activity).contains(text) }
}
