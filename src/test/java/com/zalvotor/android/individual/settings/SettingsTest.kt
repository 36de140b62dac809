/*
 * Robolectric tests that sign in through a Driver, open the settings destination from the main
 * activity's options menu, and check what the settings screen shows and what it writes to
 * AppPreferences and to the test server's state. Most tests start from openSettings. The language
 * tests follow the intent the switch starts with restartedMain and open it by hand, because
 * Robolectric queues started activities instead of launching them. answerUnlock plays the device's
 * credential screen by handing a result back to the activity. The text helpers poll the visible
 * view tree through app.waitUntil, and arabic resolves a string under an Arabic configuration so
 * that checks can compare against translated resources.
 */
package com.zalvotor.android.individual.settings

import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.CollapsingToolbarLayout
import androidx.recyclerview.widget.RecyclerView
import com.zalvotor.android.data.repository.UserRepository
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zalvotor.android.individual.MainActivity
import com.zalvotor.android.individual.gov.service.visa.exit_re_entry.ExitReEntryVisaActivity
import com.zalvotor.android.individual.login.LoginActivity
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.notification_management.NotificationManagementActivity
import com.zalvotor.android.individual.testing.Driver
import com.zalvotor.android.individual.testing.Screens
import com.zalvotor.android.individual.testing.assertBarTitle
import com.zalvotor.android.individual.testing.assertReadable
import com.zalvotor.android.individual.testing.tap
import com.zenrenex.common.app.EvdaraApplication
import com.zenrenex.data.AppPreferences
import com.zenrenex.data.model.Outcome
import kotlinx.coroutines.runBlocking
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import com.zalvotor.android.individual.testing.TestApp

/**
 * The settings screen that the tabs' toolbars open: profile details, the language
 * and calendar switches, the app lock switch, service preferences and trusted devices.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsTest {

    /**
     * JUnit builds a new instance for each test method, so each test gets its own Driver, and
     * close() releases it afterwards.
     */
    private val app = Driver()
    /**
     * A getter rather than a stored value, so each read goes back to the driver's state after the
     * actions a test has taken.
     */
    private val state get() = app.state

    @After
    fun close() = app.close()

    @Test
    fun profileDetailsShowNameEmailAndPhone() {
        // openSettings has already asserted that the settings destination is current.
        val main = openSettings("citizen")
        // The account JSON seeds both the expected texts and the later checks; "en" is read
        // because the app starts in English.
        val account = state.accountBySignInName("citizen").json
        val name = account.getAsJsonObject("name").get("en").asString
        // The profile name arrives after a request completes, so the test polls for an exact match
        // instead of asserting at once.
        waitForText(main, name)

        // The tap only posts the navigation, and app.idle() runs the main looper so that
        // currentDestination has changed before it is read.
        main.findViewById<View>(R.id.profileHeader).tap()
        app.idle()
        assertEquals(R.id.fragment_profile_details, app.navController(main).currentDestination?.id)
        // The details screen fills in after its own request, so the test waits on the email before
        // it takes the full list of texts once.
        waitForText(main, account.get("email").asString)
        val texts = texts(main)
        assertTrue(texts.toString(), texts.contains(name))
        assertTrue(texts.toString(), texts.contains(account.get("mobileNumber").asString))
        assertTrue(texts.toString(), texts.contains("1034567892"))
        // The server state logs each request as "path -> status", so this checks that the detailed
        // user call was made and answered 200.
        assertTrue(state.requests.any { it.contains("/User?userInfoLevel=DETAILED -> 200") })
    }

    @Test
    fun languageSwitchRestartsInArabicRightToLeft() {
        // Ahmed, whom Daniel authorized, has My services' account switch.
        val main = openSettings("resident")
        // The left-to-right start gives the later right-to-left assertion a baseline to differ
        // from.
        assertEquals(View.LAYOUT_DIRECTION_LTR, main.window.decorView.layoutDirection)
        // The bar's title and Up arrow read white on its green.
        Screens.capture(main, "settings")
        assertBarTitle(main, "Settings")
        // The Up arrow is the toolbar's only ImageButton child; single() fails if there are none
        // or more than one.
        main.findViewById<Toolbar>(R.id.toolbar).let { bar -> (0 until bar.childCount).map { bar.getChildAt(it) }.single { it is ImageButton } }.assertReadable()
        captureAccountSwitch(main, "Daniel James Robert Carter", "authorizers")

        // The tap saves the language and starts a fresh MainActivity; restartedMain checks that
        // intent and opens it.
        main.findViewById<View>(R.id.arabicRadioButton).tap()
        val restarted = restartedMain(main)
        // The preference is read through the same Kodein container the app uses, so this is the
        // value the app itself will see.
        assertEquals("ar", EvdaraApplication.kodein.direct.instance<AppPreferences>().language)

        // The app restarts on the settings screen, in Arabic, laid out right to left.
        assertEquals(R.id.fragment_settings, app.navController(restarted).currentDestination?.id)
        assertEquals(View.LAYOUT_DIRECTION_RTL, restarted.window.decorView.layoutDirection)
        assertEquals("الإعدادات", (restarted as AppCompatActivity).supportActionBar?.title)
        assertEquals("العربية", restarted.findViewById<TextView>(R.id.arabicRadioButton).text.toString())
        // "English" stands beside its button, as "العربية" does: each ends at the button's side of its text room.
        for (id in listOf(R.id.englishRadioButton, R.id.arabicRadioButton)) restarted.findViewById<TextView>(id).layout.let {
            // A tolerance of 1 absorbs sub-pixel rounding: with a layout width of 200,
            // getLineRight(0) may fall anywhere from 199 to 201.
            assertEquals(it.width.toFloat(), it.getLineRight(0), 1f)
        }
        captureAccountSwitch(restarted, "دانيال جيمس روبرت كارتر", "authorizers-ar")
        // The requests now ask for Arabic: the server answers its texts in Arabic.
        val user = runBlocking {
            // The repository is called directly and blocks the test thread, bypassing any screen;
            // the true argument is passed as it stands.
            EvdaraApplication.kodein.direct.instance<UserRepository>().getUserDetailed(true)
        }
        // The cast throws if the call returned any other Outcome, which fails the test before the
        // field is read.
        assertEquals("داخل المملكة", (user as Outcome.Success).data.travelStatus)

        // And back to English.
        restarted.findViewById<View>(R.id.englishRadioButton).tap()
        // Switching back goes through the same restart, so the English activity is again opened
        // from the queued intent.
        val english = restartedMain(restarted)
        assertEquals(View.LAYOUT_DIRECTION_LTR, english.window.decorView.layoutDirection)
        assertEquals("Settings", (english as AppCompatActivity).supportActionBar?.title)
    }

    @Test
    fun landingMenuSwitchesTheLanguage() {
        // app.landing() returns the login activity the tests start from.
        val login = app.landing()
        // clickMenuItem returns whether the activity handled the item, so false means the menu
        // entry was missing or ignored.
        assertTrue(shadowOf(login).clickMenuItem(R.id.action_change_language))
        app.idle()
        // nextStartedActivity removes the queued intent, and the test opens it itself below.
        val next = shadowOf(login).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component?.className)
        assertEquals("ar", EvdaraApplication.kodein.direct.instance<AppPreferences>().language)
        // Opened past the device check, as the tests' landing screen is.
        val again = app.open(LoginActivity::class.java, next.putExtra("checkRoot", false))
        assertEquals(View.LAYOUT_DIRECTION_RTL, again.window.decorView.layoutDirection)
        // The restarted login activity lands on the sign-up destination, not on the form it was
        // opened from.
        assertEquals(R.id.fragment_sign_up, app.navController(again).currentDestination?.id)

        // The app's own texts now read in Arabic: the landing screen, the login form, the one-time code and app lock
        // steps, the dashboard, the tabs' bars, a service's first screen and the settings.
        shows(again, R.string.change_language_start, R.string.bindings_login, R.string.bindings_create_account)
        app.openLoginScreen(again)
        shows(again, R.string.log_in_credentials_hint, R.string.bindings_forgot_password, R.string.refresh)
        Screens.capture(again, "login-ar")

        // Signing in through the one-time code and the app lock step, which read in Arabic too.
        val account = state.accountBySignInName("uitester").json
        // The sign-in name and password come from the account JSON; the last argument is the fixed
        // "1111" as written.
        app.fill(again, "uitester", account.get("password").asString, "1111")
        again.findViewById<View>(R.id.loginButton).tap()
        val nav = app.navController(again)
        // waitForCodeField is passed the NavController the later waits poll.
        app.waitForCodeField(again, nav)
        shows(again, R.string.otp_login_helper)
        Screens.capture(again, "one-time-code-ar")
        // Setting the code field's text is enough to move on: no button is pressed, and the next
        // wait watches for the app lock destination.
        again.findViewById<EditText>(R.id.otpEditText).setText(account.get("otp").asString)
        app.waitUntil("the app lock step") { nav.currentDestination?.id == R.id.fragment_app_lock }
        Screens.capture(again, "app-lock-ar")
        // passToMain builds, from the login activity's navigation, the intent that opens
        // MainActivity.
        val main = app.open(MainActivity::class.java, app.passToMain(again, nav))
        // The welcome title is formatted with only the first word of the Arabic name, so
        // substringBefore(" ") cuts at the first space.
        val firstName = state.accountBySignInName("uitester").json.getAsJsonObject("name").get("ar").asString.substringBefore(" ")
        waitForText(main, arabic(R.string.dashboard_welcome_title, firstName))
        shows(main, R.string.dashboard_tab_expiring_soon, R.string.dashboard_tab_appointments)
        Screens.capture(main, "dashboard-ar")
        // The Family, Sponsorees and Vehicles tabs show their titles.
        for ((tab, title) in listOf(R.id.fragment_family to R.string.app_name, R.id.fragment_sponsorees to R.string.app_name,
                R.id.fragment_my_vehicles_and_violations to R.string.my_vehicles)) {
            main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).findViewById<View>(tab).tap()
            // The title is set after the navigation, so both conditions are polled together; the
            // ?. covers a layout that has no collapsing toolbar yet.
            app.waitUntil("the tab's title") { app.navController(main).currentDestination?.id == tab && main.findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbarLayout)?.title == arabic(title) }
            // Each capture is named after the tab's resource entry name with "-ar" appended.
            Screens.capture(main, main.resources.getResourceEntryName(tab) + "-ar")
            assertBarTitle(main, arabic(title))
        }

        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).findViewById<View>(R.id.fragment_my_services).tap()
        waitForText(main, arabic(R.string.issue_exit_re_entry_visa))
        Screens.capture(main, "my-services-ar")
        // My services puts its title on the support action bar, not on a collapsing toolbar as the
        // other tabs do.
        assertEquals(arabic(R.string.app_name), main.supportActionBar?.title)
        clickRow(main, arabic(R.string.issue_exit_re_entry_visa))
        // The row starts ExitReEntryVisaActivity through the queue, and app.follow opens that
        // activity so its screens can be checked.
        val flow = app.follow(main, ExitReEntryVisaActivity::class.java)
        app.waitUntil("the visa details") { app.navController(flow).currentDestination?.id == R.id.addVisaDetailsFragment }
        // The stepper title template is formatted with 1 and 2, matching the visa flow's first
        // step.
        waitForText(flow, arabic(R.string.template_stepper_title, 1, 2))
        shows(flow, R.string.bindings_single_visa, R.string.bindings_multiple_visa, R.string.visa_read_more)
        Screens.capture(flow, "visa-step-ar")
        // Screens.textView may return null; the !! fails the test if the toolbar holds no text
        // equal to the Arabic steps string.
        Screens.textView(flow.findViewById(R.id.toolbar), arabic(R.string.steps))!!.assertReadable()

        // The visa activity is left open; the menu click goes to main, which still offers the
        // settings entry.
        assertTrue(shadowOf(main).clickMenuItem(R.id.action_settings))
        app.idle()
        assertEquals(R.id.fragment_settings, app.navController(main).currentDestination?.id)
        assertEquals(arabic(R.string.settings), (main as AppCompatActivity).supportActionBar?.title)
        // The calendar description is the dates template formatted around the Arabic word for
        // Gregorian, the default calendar.
        waitForText(main, arabic(R.string.template_dates_display, arabic(R.string.gregorian)))
        shows(main, R.string.view_my_account_details, R.string.bindings_logout)
        Screens.capture(main, "settings-ar")
    }

    /** The server switch and build details exist for the internal, debug and releaseExternal flavours only. */
    @Test
    fun serverSwitchIsNotReachedInThisFlavour() {
        // A fresh landing activity in the flavour under test.
        val login = app.landing()
        login.findViewById<View>(R.id.nicTextView).tap()
        app.idle()
        // The tap leaves the login activity on sign-up, with no server switch opened.
        assertEquals(R.id.fragment_sign_up, app.navController(login).currentDestination?.id)
        // Both build detail views stay empty in this flavour.
        assertEquals("", login.findViewById<TextView>(R.id.workflowTextView).text.toString())
        assertEquals("", login.findViewById<TextView>(R.id.hostTextView).text.toString())
    }

    @Test
    fun calendarSwitchShowsDatesInHijri() {
        val main = openSettings("citizen")
        // The same TextView is read before and after the switch, so the check relies on it being
        // updated in place.
        val description = main.findViewById<TextView>(R.id.calendarDescriptionTextView)
        assertTrue(description.text.toString(), description.text.contains("Gregorian"))

        main.findViewById<View>(R.id.hijriRadioButton).tap()
        app.idle()
        // The switch stores the literal "hijri" as the calendar type.
        assertEquals("hijri", EvdaraApplication.kodein.direct.instance<AppPreferences>().calendarType)
        assertTrue(description.text.toString(), description.text.contains("Hijri"))
    }

    @Test
    fun appLockTurnsOnAfterTheDeviceUnlockAndOff() {
        // The lambda runs after sign-in but before settings open, so the settings screen reads the
        // keyguard as already secure.
        val main = openSettings("citizen") {
            // The device gets a screen lock after the first login's app lock step.
            val keyguard = appContext().getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            shadowOf(keyguard).setIsKeyguardSecure(true)
            shadowOf(keyguard).setIsDeviceSecure(true)
        }
        val prefs = EvdaraApplication.kodein.direct.instance<AppPreferences>()
        // A lambda finds the switch afresh on every use rather than keeping one view reference
        // across the taps.
        val switch = { main.findViewById<SwitchCompat>(R.id.securitySwitch) }
        assertTrue(switch().isShown)
        // The lock starts off for this account.
        assertFalse(switch().isChecked)

        switch().tap()
        // Turning it on needs the device unlock; RESULT_OK stands for a confirmed unlock.
        answerUnlock(main, Activity.RESULT_OK)
        assertTrue(prefs.isExtraSecurityEnabled)
        assertTrue(switch().isChecked)

        // Without digital cards it turns off at once.
        switch().tap()
        // Turning it off asks for no unlock, so running the looper once settles it.
        app.idle()
        assertFalse(prefs.isExtraSecurityEnabled)
        assertFalse(switch().isChecked)

        // A refused unlock leaves the lock off.
        switch().tap()
        // RESULT_CANCELED is answered as a refused unlock.
        answerUnlock(main, Activity.RESULT_CANCELED)
        assertFalse(prefs.isExtraSecurityEnabled)
        assertFalse(switch().isChecked)
    }

    @Test
    fun servicePreferenceSavedIsReadBackAndARefusalShowsTheAlert() {
        val main = openSettings("uitester")
        // This release build hides the row (BuildConfig.BUILD_TYPE), so no finger reaches it: the test runs the
        // listener that opens the screen in the builds that show it.
        assertFalse(main.findViewById<View>(R.id.servicesPreferencesLayout).isShown)
        // performClick runs the row's listener directly, whatever the row's visibility.
        main.findViewById<View>(R.id.servicesPreferencesTextView).performClick()
        app.idle()
        assertEquals(R.id.fragment_services_preferences, app.navController(main).currentDestination?.id)
        // The list fills after its request, so the test waits for the first service's title.
        waitForText(main, "Issue a travel permit")
        assertTrue(texts(main).contains("Sara Mohammed Saad Alotaibi"))
        // The preference object is taken from the server state now; the wait after saving reads
        // this same object again, expecting the save to change it.
        val preference = preference("uitester", "SP-1112233445-TP")
        // Approval is off for this preference before the row is clicked.
        assertFalse(preference.get("approvalRequired").asBoolean)

        // Clicking the row changes the pending choice, which enables the save button.
        clickRow(main, "Issue a travel permit")
        val save = main.findViewById<View>(R.id.savePreferencesButton)
        assertTrue(save.isEnabled)
        val list = main.findViewById<RecyclerView>(R.id.preferencesRecyclerView)
        // The current adapter is kept so the wait below can see the list replaced by a reload, by
        // identity.
        val shown = list.adapter
        save.tap()
        app.waitUntil("the preference saved") { preference.get("approvalRequired").asBoolean }
        app.waitUntil("the list read back") {
            // At least two 200 answers means the first load plus a reload after the save, and the
            // adapter swap shows that the reload reached the list.
            state.requests.count { it.contains("/ServicePreferences -> 200") } >= 2 && list.adapter !== shown
        }
        assertEquals(R.id.fragment_services_preferences, app.navController(main).currentDestination?.id)
        // After the reload there is no pending change, so save is disabled again.
        assertFalse(save.isEnabled)

        // The passport preference waits for a request under way: the server refuses it.
        clickRow(main, "Issue or renew a passport")
        // The same save button is reused; the server's refusal routes to the alert destination
        // instead of a reload.
        save.tap()
        app.waitUntil("the alert") { app.navController(main).currentDestination?.id == R.id.fragment_preferences_alert }
        waitForText(main, "A request for this dependent is under way", exact = false)
        // Read fresh from the server state: the refused preference still requires approval.
        assertTrue(preference("uitester", "SP-1112233445-PP").get("approvalRequired").asBoolean)
    }

    @Test
    fun deletedTrustedDeviceLeavesTheList() {
        // Signs in as the account whose trusted devices are listed.
        val main = openSettings("citizen")
        // Hidden in this release build too (no finger reaches it); the test runs the row's listener.
        assertFalse(main.findViewById<View>(R.id.trustedDevicesLayout).isShown)
        main.findViewById<View>(R.id.trustedDevicesLayoutTextView).performClick()
        // The row starts NotificationManagementActivity, and app.follow opens it.
        val devices = app.follow(main, NotificationManagementActivity::class.java)
        waitForText(devices, "Nora's phone")
        val listed = texts(devices)
        assertTrue(listed.toString(), listed.contains("Nora's tablet"))
        // The message names why the device must be absent from the list.
        assertFalse("only individual devices", listed.contains("Office phone"))

        clickRow(devices, "Nora's tablet")
        // The row click navigates within the followed activity to the device details.
        assertEquals(R.id.fragment_trusted_device_details, app.navController(devices).currentDestination?.id)
        waitForText(devices, "Lenovo")
        // Delete opens a confirmation dialog; ShadowDialog.getLatestDialog returns the last dialog
        // shown, whose positive button confirms.
        devices.findViewById<View>(R.id.deleteButton).tap()
        app.idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).tap()
        // The deletion first returns to the list destination.
        app.waitUntil("the list again") {
            app.navController(devices).currentDestination?.id == R.id.fragment_trusted_devices_list
        }
        // Both conditions together mean the list was reloaded with the remaining device still
        // listed, not merely emptied.
        app.waitUntil("the list without the tablet") {
            texts(devices).contains("Nora's phone") && !texts(devices).contains("Nora's tablet")
        }
        val numbers = state.accountBySignInName("citizen").json.getAsJsonArray("trustedDevices")
            .map { it.asJsonObject.get("deviceNumber").asString }
        // The server state no longer holds the device number, and the request log shows a 204
        // answer for that device's path.
        assertFalse(numbers.contains("1002"))
        assertTrue(state.requests.any { it.contains("/Devices/1002 -> 204") })
    }

    /**
     * The application context from AndroidX Test, used for system services and for building
     * localized contexts.
     */
    private fun appContext() = androidx.test.core.app.ApplicationProvider.getApplicationContext<Context>()

    /**
     * Signs in, runs the hook, then opens settings from the menu, asserting each step so a test
     * fails before its own checks if settings cannot be reached.
     */
    private fun openSettings(user: String, beforeSettings: () -> Unit = {}): MainActivity {
        val main = app.signIn(user)
        beforeSettings()
        assertTrue(shadowOf(main).clickMenuItem(R.id.action_settings))
        app.idle()
        assertEquals(R.id.fragment_settings, app.navController(main).currentDestination?.id)
        return main
    }

    /**
     * My services' account switch opens its sheet, which lists [authorizer]; saved as [picture], it closes and the settings
     * open again.
     */
    private fun captureAccountSwitch(main: Activity, authorizer: String, picture: String) {
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).findViewById<View>(R.id.fragment_my_services).tap()
        // The account view may exist before it can open anything, so the wait is on its click
        // listener being attached.
        app.waitUntil("the account switch") { main.findViewById<View>(R.id.accountTextView)?.hasOnClickListeners() == true }
        main.findViewById<View>(R.id.accountTextView).tap()
        // app.authorizersSheetRow is called with the name before the sheet is taken and captured.
        app.authorizersSheetRow(authorizer)
        // The sheet is dismissed after the capture so the following menu click reaches the main
        // activity.
        app.authorizersSheet().let { Screens.capture(it.window!!.decorView, picture); it.dismiss() }
        assertTrue(shadowOf(main).clickMenuItem(R.id.action_settings))
        app.idle()
    }

    /** MainActivity as the language switch restarts it. */
    private fun restartedMain(from: Activity): Activity {
        // Running the looper lets the language switch queue its restart intent before the queue is
        // read.
        app.idle()
        val next = shadowOf(from).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        // The default false means an intent without the language_changed extra fails here.
        assertTrue(next.getBooleanExtra("language_changed", false))
        return app.open(MainActivity::class.java, next)
    }

    /**
     * Answers the device's unlock screen that the settings screen asked for, through the activity
     * as Android hands it back to whoever started it.
     */
    private fun answerUnlock(activity: MainActivity, result: Int) {
        app.idle()
        // generateSequence drains the for-result queue until it returns null, and lastOrNull keeps
        // the latest device-credential request.
        val request = generateSequence { shadowOf(activity).nextStartedActivityForResult }
            .lastOrNull { it.intent.action == "android.app.action.CONFIRM_DEVICE_CREDENTIAL" }
        // Fails with a clear message when the settings screen never asked for the unlock.
        checkNotNull(request) { "no device unlock screen" }
        // The plain started-activities queue is drained too, so nothing from this round is left
        // for a later nextStartedActivity call.
        while (shadowOf(activity).nextStartedActivity != null) Unit
        // receiveResult delivers the result to the activity with the original request intent and
        // an empty data Intent.
        shadowOf(activity).receiveResult(request.intent, result, Intent())
        // The result is handled on the main looper, so the preference and the switch are checked
        // only after this idle.
        app.idle()
    }

    /**
     * Flattens the preferences of every group in the account; first throws NoSuchElementException
     * when no preference has the id.
     */
    private fun preference(user: String, id: String) = state.accountBySignInName(user).json
        .getAsJsonArray("servicePreferences").flatMap { it.asJsonObject.getAsJsonArray("preferences") }
        .map { it.asJsonObject }.first { it.get("id").asString == id }

    /**
     * Delegates to Screens.visibleTexts on the window's root view.
     */
    private fun texts(activity: Activity) = Screens.visibleTexts(activity.window.decorView)

    private fun waitForText(activity: Activity, text: String, exact: Boolean = true) =
        app.waitUntil("'$text' on screen") {
            // Exact mode needs an equal text; otherwise any visible text containing the value is
            // enough.
            texts(activity).any { if (exact) it == text else it.contains(text) }
        }

    /**
     * The Arabic text of [id] (values-ar), which must differ from the English one: a name without its Arabic
     * falls back to the English text.
     */
    private fun arabic(id: Int, vararg args: Any): String {
        // Builds a context from a copy of the current configuration with the locale replaced, then
        // formats the string with the given arguments.
        fun text(locale: Locale) = appContext().createConfigurationContext(
            Configuration(appContext().resources.configuration).apply { setLocale(locale) }
        ).getString(id, *args)
        // Android falls back to the default resources when a translation is missing, so equal
        // Arabic and English texts fail the test here.
        return text(Locale("ar")).also { assertNotEquals(text(Locale.ENGLISH), it) }
    }

    /** [activity] shows the Arabic texts of [ids]. */
    private fun shows(activity: Activity, vararg ids: Int) = ids.forEach { waitForText(activity, arabic(it)) }

    /** Clicks the list row that shows [text]. */
    private fun clickRow(activity: Activity, text: String) {
        // find returns the first shown TextView whose text equals the value exactly, searching
        // depth first.
        var view: View? = find(activity.window.decorView, text)
        // Walks up to the nearest ancestor with click listeners; at the root, parent is not a
        // View, so the cast yields null and the loop stops.
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        // checkNotNull fails with the message when no shown text matches or nothing above it is
        // clickable.
        checkNotNull(view) { "no clickable row shows '$text'" }.tap()
        app.idle()
    }

    /**
     * Hidden TextViews are skipped, and children of a ViewGroup are searched in order, so the
     * first match in layout order wins.
     */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.isShown && view.text.toString() == text -> view
        view is android.view.ViewGroup -> (0 until view.childCount).asSequence()
            .mapNotNull { find(view.getChildAt(it), text) }.firstOrNull()
        else -> null
    }
}
