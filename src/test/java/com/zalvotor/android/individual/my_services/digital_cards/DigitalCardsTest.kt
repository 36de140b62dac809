package com.zalvotor.android.individual.my_services.digital_cards

import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zalvotor.android.data.IndividualAppPreferences
import com.zalvotor.android.individual.MainActivity
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.login.LoginActivity
import com.zalvotor.android.individual.testing.Driver
import com.zalvotor.android.individual.testing.Screens
import com.zalvotor.android.individual.testing.TestApp
import com.zalvotor.android.individual.testing.assertReadable
import com.zalvotor.android.individual.testing.scrollIntoView
import com.zalvotor.android.individual.testing.tap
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.time.Clock
import java.time.Duration
import java.time.chrono.HijrahDate
import java.time.format.DateTimeFormatter

/**
 * Activate a digital ID from my services, show it with its QR code (also before
 * login, from the landing screen, after the device unlock), see it expire, delete it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DigitalCardsTest {

    private val app = Driver()
    private val state get() = app.state

    /** A WorkManager for each test's app that runs its work at once, on an in-memory database. */
    @Before
    fun startWorkManager() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val configuration = Configuration.Builder().setExecutor { it.run() }.setTaskExecutor { it.run() }.build()
        WorkManagerImpl.setDelegate(
            WorkManagerImpl(context, configuration, WorkManagerTaskExecutor(configuration.taskExecutor), true)
        )
    }

    @After
    fun close() {
        app.close()
        state.clock = Clock.systemDefaultZone()
    }

    @Test
    fun nationalIdActivatedIsShownOfflineWithItsQrAfterTheAppRestarts() {
        val main = app.signIn("citizen")
        val card = activateNationalId(main)
        val name = "Nora Saleh Ibrahim Alharbi"
        assertTrue(texts(card).contains(name))
        app.waitUntil("the QR code") { card.findViewById<ImageView>(R.id.qrCodeImageView).drawable != null }
        // Each value shows under its name.
        assertTrue(Screens.capture(card, "digital-id").contains("Date of birth"))
        assertFalse(card.findViewById<View>(R.id.expiredCardView).isShown)
        assertFalse(card.findViewById<View>(R.id.overlayImageView).isShown)
        assertTrue(state.requests.any { it.contains("/DigitalCards -> 200") })
        assertTrue(state.requests.any { it.contains("/System/HijriGregorianDate -> 200") })
        assertTrue(state.requests.any { it.contains("/PersonPhoto -> 200") })
        assertTrue(prefs().hasDigitalCards())
        // The expiry notification waits for the card's end.
        val work = WorkManager.getInstance(ApplicationProvider.getApplicationContext<Context>())
            .getWorkInfosByTag("digital_id_local_notification").get()
        assertEquals(listOf(WorkInfo.State.ENQUEUED), work.map { it.state })
        app.close()

        // The app starts again: from the landing screen, after the device unlock, with no request.
        val login = app.landing()
        val requests = state.requests.size
        val button = login.findViewById<TextView>(R.id.digitalIdentityButton)
        assertEquals("Access digital cards", button.text.toString())
        drain(login)
        button.tap()
        answerUnlock(login, 31, Activity.RESULT_OK)
        val cards = app.follow(login, DigitalCardsActivity::class.java)
        waitForText(cards, name)
        cards.findViewById<View>(R.id.digitalIdCard).tap()
        app.idle()
        assertEquals(R.id.fragment_view_digital_card, app.navController(cards).currentDestination?.id)
        waitForText(cards, name)
        app.waitUntil("the QR code") { cards.findViewById<ImageView>(R.id.qrCodeImageView).drawable != null }
        assertEquals("nothing is asked of the server", requests, state.requests.size)
    }

    /** The launcher's "Digital cards" shortcut opens LoginActivity, which asks for the device unlock first. */
    @Test
    fun shortcutShowsTheCardsOnlyAfterTheUnlock() {
        activateNationalId(app.signIn("citizen"))
        app.close()

        val refused = app.open(LoginActivity::class.java, shortcut())
        answerUnlock(refused, 31, Activity.RESULT_CANCELED)
        assertNull(shadowOf(refused).nextStartedActivity)
        app.close()

        val login = app.open(LoginActivity::class.java, shortcut())
        answerUnlock(login, 31, Activity.RESULT_OK)
        val cards = app.follow(login, DigitalCardsActivity::class.java)
        waitForText(cards, "Nora Saleh Ibrahim Alharbi")
    }

    private fun shortcut() = Intent(ApplicationProvider.getApplicationContext(), LoginActivity::class.java)
        .putExtra("extra_start_digital_cards", true)
        .putExtra("checkRoot", false)

    /** uitester's ID expires in 45 days: the card shows as expired once the server's date passes it. */
    @Test
    fun cardPastItsExpiryShowsAsExpired() {
        val main = app.signIn("uitester")
        activateNationalId(main, "uitester").finish()
        app.idle()
        // Logging out clears the app's caches, the server's date among them.
        assertTrue(shadowOf(main).clickMenuItem(R.id.action_settings))
        app.idle()
        main.findViewById<View>(R.id.logoutButton).tap()
        app.waitUntil("the logout") { main.isFinishing }
        // The logout clears the session store on a worker after the login screen shows; the next sign-in waits for it.
        app.waitUntil("the session to end on the server") { state.activeSessions(state.accountBySignInName("uitester").id()) == 0 }
        drain(main)
        app.close()

        state.clock = Clock.offset(Clock.systemDefaultZone(), Duration.ofDays(46))
        val cards = openDigitalCards(app.signIn("uitester"))
        app.waitUntil("the expired mark") { cards.findViewById<View>(R.id.expiredImageView)?.isShown == true }
        cards.findViewById<View>(R.id.digitalIdCard).tap()
        app.idle()
        app.waitUntil("the expired card") { cards.findViewById<View>(R.id.expiredCardView)?.isShown == true }
        // The inactive mark, a picture, covers the whole QR code.
        val overlay = cards.findViewById<ImageView>(R.id.overlayImageView)
        val qr = cards.findViewById<View>(R.id.qrCodeImageView).apply { scrollIntoView() }
        assertTrue(overlay.isShown && overlay.drawable != null)
        val qrRect = Rect().also { qr.getGlobalVisibleRect(it) }
        val overlayRect = Rect().also { overlay.getGlobalVisibleRect(it) }
        assertTrue("$overlayRect covers $qrRect", !qrRect.isEmpty && overlayRect.contains(qrRect))
        assertEquals("This QR code is inactive because the card has expired.", cards.findViewById<TextView>(R.id.qrCodeInfoTextView).text.toString())
        // The banner closes by a finger; its mark reads on it and is named for screen readers.
        val close = cards.findViewById<View>(R.id.closeImageView)
        close.scrollIntoView()
        Screens.capture(cards, "digital-id-expired")
        assertEquals("Dismiss", close.contentDescription)
        close.assertReadable(minimum = 3.0)
        close.tap()
        assertFalse(cards.findViewById<View>(R.id.expiredCardView).isShown)
    }

    /** The calendar switch on a date the app shows: the card's expiry in the list follows the settings' calendar. */
    @Test
    fun calendarSwitchShowsTheCardsExpiryInHijri() {
        val main = app.signIn("citizen")
        activateNationalId(main).finish()
        app.idle()
        val expiry = state.today().plusYears(4)
        val cards = openDigitalCards(main)
        app.waitUntil("the card") { cards.findViewById<View>(R.id.digitalIdCard)?.isShown == true }
        assertEquals(DateTimeFormatter.ofPattern("dd/MM/yyyy").format(expiry),
            cards.findViewById<TextView>(R.id.firstInfoTextView).text.toString())
        Screens.capture(cards, "digital-cards")
        cards.finish()
        app.idle()

        assertTrue(shadowOf(main).clickMenuItem(R.id.action_settings))
        app.idle()
        main.findViewById<View>(R.id.hijriRadioButton).tap()
        app.idle()
        val again = openDigitalCards(main)
        app.waitUntil("the card") { again.findViewById<View>(R.id.digitalIdCard)?.isShown == true }
        assertEquals(DateTimeFormatter.ofPattern("dd/MM/yyyy").format(HijrahDate.from(expiry)),
            again.findViewById<TextView>(R.id.firstInfoTextView).text.toString())
    }

    @Test
    fun deletedCardIsGone() {
        val main = app.signIn("citizen")
        val card = activateNationalId(main)
        card.findViewById<View>(R.id.deleteDigitalCardButton).tap()
        app.idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).tap()
        app.idle()
        assertEquals(R.id.fragment_delete_digital_card_success, app.navController(card).currentDestination?.id)
        assertFalse(prefs().hasDigitalCards())
        app.close()

        // Before login the landing screen now offers to activate cards, and has none to show.
        val login = app.landing()
        val button = login.findViewById<TextView>(R.id.digitalIdentityButton)
        assertEquals("Activate digital cards", button.text.toString())
        drain(login)
        button.tap()
        app.idle()
        assertNull(shadowOf(login).nextStartedActivityForResult)
    }

    @Test
    fun drivingLicenceChosenFromTwoIsAdded() {
        val main = app.signIn("premium")
        val cards = openDigitalCards(main)
        val nav = app.navController(cards)
        // The button shows with the cards' state; what it offers is set when the commands come.
        app.waitUntil("the activate button") {
            cards.findViewById<View>(R.id.activateDigitalCardButton)?.run { isShown && hasOnClickListeners() } == true
        }
        // Iqama and driving licence: the button offers both in a sheet.
        cards.findViewById<View>(R.id.activateDigitalCardButton).tap()
        app.idle()
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(Screens.visibleTexts(sheet.window!!.decorView).contains("Iqama"))
        clickRow(sheet.window!!.decorView, "Driving license")
        assertEquals(R.id.fragment_select_driving_licenses, nav.currentDestination?.id)
        waitForText(cards, "Private")
        assertTrue(texts(cards).contains("Motorcycle"))
        val next = cards.findViewById<View>(R.id.goNextButton)
        assertFalse("a licence must be chosen first", next.isEnabled)
        clickRow(cards.window.decorView, "Motorcycle")
        assertTrue(next.isEnabled)
        next.tap()
        app.idle()
        assertEquals(R.id.fragment_review_digital_driving_license, nav.currentDestination?.id)
        app.waitUntil("the review") { cards.findViewById<View>(R.id.activateDigitalIdentityButton)?.isShown == true }

        cards.findViewById<View>(R.id.activateDigitalIdentityButton).tap()
        app.idle()
        assertEquals(R.id.fragment_digital_card_app_lock, nav.currentDestination?.id)
        cards.findViewById<View>(R.id.nextButton).tap()
        answerUnlock(cards, null, Activity.RESULT_OK)
        app.waitUntil("the licence") { nav.currentDestination?.id == R.id.fragment_view_digital_card }
        app.waitUntil("the licence type") {
            cards.findViewById<TextView>(R.id.licenseTypeTextView)?.text?.toString() == "Motorcycle"
        }
        app.waitUntil("the QR code") { cards.findViewById<ImageView>(R.id.qrCodeImageView).drawable != null }
        Screens.capture(cards, "digital-license")
        assertTrue(prefs().hasDigitalCards())
    }

    /** From my services to the card shown after review and the app lock step. */
    private fun activateNationalId(main: MainActivity, user: String = "citizen"): Activity {
        val account = state.accountBySignInName(user)
        val name = account.json.getAsJsonObject("name").get("en").asString
        val cards = openDigitalCards(main)
        val nav = app.navController(cards)
        // The button shows with the cards' state; what it offers is set when the commands come.
        app.waitUntil("the activate button") {
            cards.findViewById<View>(R.id.activateDigitalCardButton)?.run { isShown && hasOnClickListeners() } == true
        }
        cards.findViewById<View>(R.id.activateDigitalCardButton).tap()
        app.idle()
        // With a driving licence as well, the button offers both in a sheet.
        if (nav.currentDestination?.id != R.id.fragment_review_digital_id) {
            clickRow(ShadowDialog.getLatestDialog().window!!.decorView, "National ID")
        }
        assertEquals(R.id.fragment_review_digital_id, nav.currentDestination?.id)
        app.waitUntil("the review") { cards.findViewById<View>(R.id.activateDigitalIdentityButton)?.isShown == true }
        assertTrue(texts(cards).contains(account.id()))

        cards.findViewById<View>(R.id.activateDigitalIdentityButton).tap()
        app.idle()
        assertEquals(R.id.fragment_digital_card_app_lock, nav.currentDestination?.id)
        cards.findViewById<View>(R.id.nextButton).tap()
        answerUnlock(cards, null, Activity.RESULT_OK)
        app.waitUntil("the card") { nav.currentDestination?.id == R.id.fragment_view_digital_card }
        waitForText(cards, name)
        return cards
    }

    /**
     * Digital cards need a device lock (without one the landing screen deletes them); it is set
     * after the first login's app lock step, which the driver passes on a device without one.
     */
    private fun secureDevice() {
        val keyguard = ApplicationProvider.getApplicationContext<Context>()
            .getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        shadowOf(keyguard).setIsKeyguardSecure(true)
        shadowOf(keyguard).setIsDeviceSecure(true)
    }

    private fun openDigitalCards(main: MainActivity): DigitalCardsActivity {
        secureDevice()
        drain(main)
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).findViewById<View>(R.id.fragment_my_services).tap()
        app.idle()
        app.waitUntil("the digital cards entry") { main.findViewById<View>(R.id.digitalCardsLinearLayout)?.isShown == true }
        clickRow(main.window.decorView, "Digital cards")
        return app.follow(main, DigitalCardsActivity::class.java)
    }

    /**
     * Answers the device's unlock screen that [activity] asked for last ([requestCode] when the
     * activity itself asked; a fragment's request goes through the activity's result registry).
     */
    private fun answerUnlock(activity: Activity, requestCode: Int?, result: Int) {
        app.idle()
        val request = generateSequence { shadowOf(activity).nextStartedActivityForResult }
            .lastOrNull { it.intent.action == "android.app.action.CONFIRM_DEVICE_CREDENTIAL" }
        assertNotNull("the device unlock screen", request)
        requestCode?.let { assertEquals(it, request!!.requestCode) }
        drain(activity)
        shadowOf(activity).receiveResult(request!!.intent, result, Intent())
        app.idle()
    }

    /** Empties Robolectric's record of started activities (one record for the whole app). */
    private fun drain(activity: Activity) {
        while (shadowOf(activity).nextStartedActivity != null) Unit
        while (shadowOf(activity).nextStartedActivityForResult != null) Unit
    }

    /** Clicks the row under [root] that shows [text]. */
    private fun clickRow(root: View, text: String) {
        var view: View? = find(root, text)
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        checkNotNull(view) { "no clickable row shows '$text'" }.tap()
        app.idle()
    }

    private fun find(view: View, text: String): View? = when {
        view is TextView && view.isShown && view.text.toString() == text -> view
        view is android.view.ViewGroup -> (0 until view.childCount).asSequence()
            .mapNotNull { find(view.getChildAt(it), text) }.firstOrNull()
        else -> null
    }

    private fun prefs(): IndividualAppPreferences = EvdaraApplication.kodein.direct.instance()

    private fun texts(activity: Activity) = Screens.visibleTexts(activity.window.decorView)

    private fun waitForText(activity: Activity, text: String) =
        app.waitUntil("'$text' on screen") { texts(activity).contains(text) }
}
