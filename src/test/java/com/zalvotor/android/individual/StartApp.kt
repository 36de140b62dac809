package com.zalvotor.android.individual

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.google.android.material.tabs.TabLayout
import java.time.Duration
import com.zalvotor.android.individual.login.LoginActivity
import com.zalvotor.android.individual.testing.Driver
import com.zalvotor.android.individual.testing.Screens
import com.zalvotor.android.individual.testing.TestApp
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command (not one of the tests): runs the app from its launcher activity against the stand-in
 * server, then behind the device check as the app's own notification and shortcut intents do, and signed in as a
 * seeded user to the dashboard, saving a picture of each screen in target/screens and printing its visible texts.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        println("stand-in server: ${TestApp.server.baseUrl()}")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val toLogin = shadowOf(splash).nextStartedActivity
        // On Android an exception that no one catches ends the app's process; here it is caught and reported.
        var crash: Throwable? = null
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crash = e }
        val gate = Robolectric.buildActivity(LoginActivity::class.java, toLogin).setup().get()
        show(gate, "1-device-check")
        waitUntil { gate.isFinishing || crash != null }
        Thread.setDefaultUncaughtExceptionHandler(previous)
        println("device check: " + when {
            gate.isFinishing -> "the app closed"
            crash != null -> "the check failed with $crash, which ends the app"
            else -> "the app stays at the device check"
        })

        val behindCheck = Intent(splash, LoginActivity::class.java).putExtra("checkRoot", false)
        val landing = Robolectric.buildActivity(LoginActivity::class.java, behindCheck).setup().get()
        show(landing, "2-landing")

        val app = Driver()
        val main = app.signIn("uitester")
        app.waitUntil("the dashboard's cards") {
            (main.findViewById<TabLayout>(R.id.tabLayout)?.tabCount ?: 0) == 3 &&
                Screens.visibleTexts(main.window.decorView).none { it == main.getString(R.string.loading_information) }
        }
        show(main, "3-dashboard")
        app.close()
    }

    private fun show(activity: Activity, name: String) {
        // Lets the screen's entrance animations finish before the picture is taken.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val texts = Screens.capture(activity, name)
        println("== $name (${Screens.folder}/$name.png)")
        texts.forEach { println("   $it") }
    }

    private fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
