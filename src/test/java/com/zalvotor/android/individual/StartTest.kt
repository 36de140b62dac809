/*
 * Robolectric tests of how the app starts. The first test follows the splash screen into the login
 * activity with the integrity check switched on, and confirms that the check ends in an uncaught
 * exception rather than reaching the landing screen. The second test starts the login activity
 * with the check switched off, checks that the landing buttons are visible, and taps each one to
 * confirm where it leads. Both tests drive the main looper by hand, so the posted work from taps
 * and navigation runs only when idle is called.
 */
package com.zalvotor.android.individual

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.navigation.Navigation
import com.zalvotor.android.individual.login.CheckRootFragment
import com.zalvotor.android.individual.login.LoginActivity
import com.zalvotor.android.individual.testing.TestApp
import com.zalvotor.android.individual.testing.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The launcher path through the integrity gate, and the landing screen's choices. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class StartTest {

    /**
     * The check runs off the test thread, so its failure reaches the default uncaught-exception
     * handler instead of failing the test directly.
     */
    @Test
    fun launcherPathEndsAtTheIntegrityGateOnThisHost() {
        // On Android an exception that no one catches ends the app's process; here the test catches it.
        val crashes = java.util.concurrent.CopyOnWriteArrayList<Throwable>()
        // The previous handler is saved and restored in the finally block, so this test's
        // collecting handler cannot leak into later tests in the same JVM.
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        // A copy-on-write list is used because the handler can add entries from another thread
        // while this thread reads the list.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes.add(e) }
        try {
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            // The splash activity only records the intent it starts; the test takes that intent
            // from the shadow and builds the next activity from it itself.
            val next = shadowOf(splash).nextStartedActivity
            assertEquals(LoginActivity::class.java.name, next.component?.className)
            // The default of false means this assertion passes only if the splash screen really
            // set checkRoot to true.
            assertTrue(next.getBooleanExtra("checkRoot", false))
            assertTrue(splash.isFinishing)

            val login = Robolectric.buildActivity(LoginActivity::class.java, next).setup().get()
            val nav = navController(login)
            // With checkRoot set, the navigation graph opens on the check screen.
            assertEquals(R.id.fragmentCheckRoot, nav.currentDestination?.id)
            // The check reads classes.dex from the installed package, which this host does not hold as an APK: the
            // check fails by an exception, which ends the app, and the landing screen never opens.
            val deadline = System.currentTimeMillis() + 30_000
            // The main looper is idled on every pass so that results posted back to it can run.
            // The loop ends at the first crash or after 30 s, whichever comes first.
            while (System.currentTimeMillis() < deadline && crashes.isEmpty()) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idle()
            }
            // Any exception is not enough here: the assertion requires a crash whose stack passes
            // through CheckRootFragment.checkCRC.
            assertTrue("the check ends the app", crashes.any { e ->
                e.stackTrace.any { it.className == CheckRootFragment::class.java.name && it.methodName == "checkCRC" }
            })
            // After the crash, navigation has not moved on from the check screen.
            assertEquals(R.id.fragmentCheckRoot, nav.currentDestination?.id)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous)
        }
    }

    @Test
    fun landingScreenChoicesLeadToTheirScreens() {
        // Setting checkRoot to false skips the gate, so the activity opens straight on the landing
        // screen.
        val intent = Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(), LoginActivity::class.java)
            .putExtra("checkRoot", false)
        val login = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        val nav = navController(login)
        assertEquals(R.id.fragment_sign_up, nav.currentDestination?.id)
        // The screen comes into focus under a blur that then goes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // isShown requires the view and all of its ancestors to be visible, so a button hidden
        // inside a collapsed parent also fails this check.
        for (id in listOf(R.id.loginButton, R.id.continueButton, R.id.createAccountButton, R.id.digitalIdentityButton)) {
            assertTrue(login.findViewById<View>(id).isShown)
        }

        login.findViewById<View>(R.id.createAccountButton).tap()
        // Creating an account leaves the app: the only thing asserted is that a VIEW intent was
        // started.
        assertEquals(Intent.ACTION_VIEW, shadowOf(login).nextStartedActivity.action)

        login.findViewById<View>(R.id.loginButton).tap()
        // The tap's navigation is posted to the looper, so the looper must be idled before the
        // destination is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.fragment_login, nav.currentDestination?.id)

        // Popping the back stack returns to the landing screen, so the next button tap is made
        // from there.
        nav.popBackStack()
        shadowOf(Looper.getMainLooper()).idle()
        login.findViewById<View>(R.id.continueButton).tap()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.fragment_select_public_service, nav.currentDestination?.id)
    }

    /**
     * The activity's NavHost, whose id is navigationHost, is the container these destinations are
     * read from.
     */
    private fun navController(activity: LoginActivity) =
        Navigation.findNavController(activity, R.id.navigationHost)
}
