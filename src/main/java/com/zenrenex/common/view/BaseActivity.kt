/*
 * Serves as the base for activities that host a navigation graph and guard a signed-in session.
 * onCreate inflates the layout, installs the subclass's graph and prebuilds the biometric prompt
 * text. onResume then checks login and refresh-token expiry, starts the expiry timer and, after
 * the app has been in the background, asks for biometric or device-credential unlock. onPause
 * hides the window content and unregisters from the timer, and onResume undoes the hiding. Failed,
 * cancelled or impossible unlocks and an expired token end in LogoutManager.logout, while
 * isTogglingSecurity and the observer's securedViewing flag each suppress one logout or one lock
 * prompt.
 */
package com.zenrenex.common.view

import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.NavigationRes
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricPrompt
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import com.evdara.android.common.R
import com.zenrenex.common.EvdaraContextWrapper
import com.zenrenex.common.app.EvdaraApplication
import com.zenrenex.common.app.AppLifecycleObserver
import com.zenrenex.common.extensions.EMPTY_KODEIN
import com.zenrenex.common.extensions.LogoutReason
import com.zenrenex.common.logout.LogoutManager
import com.zenrenex.common.token.ExpiryListener
import com.zenrenex.common.token.TokenExpiryTimer
import com.zenrenex.common.usecase.TokenStore
import com.zenrenex.data.AppPreferences
import java.util.concurrent.Executors
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance

/**
 * Equals 32, the value showPinScreen defaults to and onActivityResult matches as a literal.
 */
const val INTENT_AUTHENTICATE = 0b100000

abstract class BaseActivity : AppCompatActivity(), KodeinAware, ExpiryListener {
    private val parentKodein by closestKodein()

    @NavigationRes
    abstract fun getGraphResource(): Int

    abstract fun getLayout(): Int

    open fun setStartDestination(graph: NavGraph) {}

    open fun getExtras(): Bundle? {
        return null
    }

    open fun shouldCheckUserSession(): Boolean {
        return true
    }

    lateinit var navController: NavController
    /**
     * Built on first use: it extends the container found from the context and adds the subclass's
     * createModule bindings. The instance() properties below resolve through it lazily.
     */
    override val kodein = Kodein.lazy(false) {
        extend(parentKodein)
        import(createModule())
    }

    private val logoutManager: LogoutManager by instance()
    private val keyguardManager: KeyguardManager by instance()
    private val appLifecycleObserver: AppLifecycleObserver by instance()
    private val tokenStore: TokenStore by instance()
    private val appPreferences: AppPreferences by instance()
    private val timer: TokenExpiryTimer by instance()

    open fun createModule(): Kodein.Module {
        return EMPTY_KODEIN
    }

    open fun logAnalyticsSessionFinishedEvent(serviceResult: String) {}

    private fun setWindowBackgroundColor() {
        try {
            window.setBackgroundDrawableResource(android.R.color.white)
        } catch (ex: Exception) {
        }
    }

    /**
     * The setter gets a different JVM name because its default name would clash with the
     * setTogglingSecurity function below. The flag is cleared after each prompt or credential
     * result it can affect.
     */
    var isTogglingSecurity = false
        @JvmName("putTogglingSecurity") set

    fun setTogglingSecurity(togglingSecurity: Boolean) {
        isTogglingSecurity = togglingSecurity
    }

    public override fun attachBaseContext(newBase: Context) {
        // Runs before onCreate, so the language is read through the application-level container
        // rather than through this activity's kodein.
        val appPreferences: AppPreferences by EvdaraApplication.kodein.instance()
        super.attachBaseContext(EvdaraContextWrapper.wrap(newBase, appPreferences.language))
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setWindowBackgroundColor()
        EvdaraContextWrapper.wrap(this, appPreferences.language)
        // Must come before setupGraph, which looks up the navigation host fragment inside this
        // layout.
        setContentView(getLayout())
        setupGraph()
        // Built here because showBiometricPrompt reads this lateinit field, and reading it before
        // onCreate would throw.
        promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.label_lock_screen_title))
            .setDescription(getString(R.string.label_lock_screen_message))
            .setNegativeButtonText(getString(R.string.cancel))
            .build()
    }

    private fun setupGraph() {
        val host = supportFragmentManager.findFragmentById(R.id.navigationHost) as NavHostFragment
        navController = host.navController
        val inflater = navController.navInflater
        val graph = inflater.inflate(getGraphResource())
        // Subclass hook that can change the graph before it is set, with getExtras passed as its
        // arguments.
        setStartDestination(graph)
        navController.setGraph(graph, getExtras())
    }

    public override fun onResume() {
        // Undoes the hiding that onPause applied before the content is shown again.
        disbaleSecurity()
        super.onResume()
        if (shouldCheckUserSession()) {
            // Order matters: a missing login logs out with LOCK_DISABLED before expiry is checked,
            // and only a live session starts the timer and may lock.
            if (tokenStore.isLoggedIn().not()) {
                finishUserSession(LogoutReason.LOCK_DISABLED)
            } else if (isRefreshTokenExpired()) {
                finishUserSession(LogoutReason.EXPIRED)
                logAnalyticsSessionFinishedEvent("session_expired")
            } else {
                timer.start(tokenStore.refreshTokenExpiry)
                timer.registerListener(this)
                // securedViewing is set whenever the device-credential screen is launched, so this
                // resume is the return from it; the flag is cleared instead of prompting again.
                if (appLifecycleObserver.securedViewing) {
                    appLifecycleObserver.securedViewing = false
                    appLifecycleObserver.resetForegroundFlag()
                } else {
                    setupLockScreen()
                }
            }
        }
    }

    private fun enableSecurity() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            addOverLay()
        }
    }

    private fun addOverLay() {
        val drawable: Drawable = ColorDrawable(Color.WHITE)
        // Covers the root view at its current size with an opaque white drawable. removeOverLay
        // clears every overlay drawable on that root.
        drawable.bounds = Rect(0, 0, window.decorView.rootView.width, window.decorView.rootView.height)
        drawable.alpha = 255
        (window.decorView.rootView as ViewGroup).overlay.add(drawable)
    }

    private fun disbaleSecurity() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            removeOverLay()
        }
    }

    private fun removeOverLay() {
        (window.decorView.rootView as ViewGroup).overlay.clear()
    }

    private fun isRefreshTokenExpired(): Boolean {
        // Expiry is compared in whole seconds: at 5_000_999 ms the current time is 5000, so an
        // expiry of 5000 counts as expired and 5001 does not.
        return (System.currentTimeMillis() / 1000) >= tokenStore.refreshTokenExpiry
    }

    override fun onTokenExpired() {
        finishUserSession(LogoutReason.EXPIRED)
    }

    private fun finishUserSession(reason: LogoutReason) {
        logoutManager.logout(true, this, reason)
    }

    public override fun onPause() {
        enableSecurity()
        super.onPause()
        // Pairs with registerListener in onResume.
        timer.unregisterListener(this)
    }

    fun setupLockScreen() {
        // The foreground flag is reset before any prompt or logout, so this block acts once per
        // detected return from the background.
        if (appLifecycleObserver.hasLeftForeground()) {
            appLifecycleObserver.resetForegroundFlag()
            if (appPreferences.isExtraSecurityEnabled()) {
                handleAppLock { intent, requestCode ->
                    startActivityForResult(intent, requestCode)
                }
            } else {
                // Without extra security, a logout happens only when checkTime() is true.
                if (appLifecycleObserver.checkTime()) {
                    timer.stop()
                    finishUserSession(LogoutReason.EXPIRED)
                    logAnalyticsSessionFinishedEvent("logout")
                }
            }
        }
    }

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        if (overrideConfiguration != null) {
            val uiMode = overrideConfiguration.uiMode
            // Everything except uiMode is replaced with the base context's configuration, so only
            // the override's uiMode survives.
            overrideConfiguration.setTo(baseContext.resources.configuration)
            overrideConfiguration.uiMode = uiMode
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    fun handleAppLock(
        biometricAction: () -> Unit = {},
        biometricCancel: () -> Unit = {},
        onAuthenticationFailedAction: () -> Unit = { onAuthenticationFailed() },
        requestIdCode: Int? = null,
        startActivityForResultAction: (Intent, Int) -> Unit
    ) {
        val manager = FingerprintManagerCompat.from(this)
        // The biometric prompt is used only when fingerprint hardware exists and a fingerprint is
        // enrolled. Otherwise the device-credential path runs, with securedViewing set so the
        // resume after that screen skips a second lock. requestIdCode reaches only this fallback;
        // the lockout fallback inside the prompt uses the default 32.
        if (manager.isHardwareDetected && manager.hasEnrolledFingerprints()) {
            showBiometricPrompt(
                biometricAction, biometricCancel, onAuthenticationFailedAction,
                startActivityForResultAction
            )
        } else {
            appLifecycleObserver.securedViewing = true
            showPinScreen(startActivityForResultAction, requestIdCode)
        }
    }

    private lateinit var biometricPrompt: BiometricPrompt
    private lateinit var promptInfo: BiometricPrompt.PromptInfo

    private fun showBiometricPrompt(
        action: () -> Unit,
        cancel: () -> Unit,
        onAuthenticationFailedAction: () -> Unit,
        startActivityForResultAction: (Intent, Int) -> Unit
    ) {

        // A new cached thread pool serves as the executor, so callbacks arrive off the main thread
        // and each one re-posts its work with runOnUiThread.
        biometricPrompt = BiometricPrompt(
            this, Executors.newCachedThreadPool(),
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    super.onAuthenticationError(errorCode, errString)
                    runOnUiThread {
                        when (errorCode) {
                            // Too many failed attempts fall back to the device credential instead
                            // of logging out.
                            BiometricPrompt.ERROR_LOCKOUT,
                            BiometricPrompt.ERROR_LOCKOUT_PERMANENT -> {
                                appLifecycleObserver.securedViewing = true
                                showPinScreen(startActivityForResultAction)
                            }
                            BiometricPrompt.ERROR_NEGATIVE_BUTTON -> {
                                // Cancelling while toggling security skips the failure action,
                                // which by default logs out, but still runs cancel and clears the
                                // flag.
                                if (isTogglingSecurity.not()) {
                                    onAuthenticationFailedAction()
                                }
                                cancel()
                                isTogglingSecurity = false
                            }
                            else -> {
                                // Any other error cancels the prompt and runs the failure action.
                                biometricPrompt.cancelAuthentication()
                                onAuthenticationFailedAction()
                            }
                        }
                    }
                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    runOnUiThread {
                        onAuthenticationSuccess()
                        action()
                        isTogglingSecurity = false
                    }
                }
            })

        biometricPrompt.authenticate(promptInfo)
    }

    open fun onAuthenticationSuccess() {
    }

    private fun showPinScreen(
        startActivityForResultAction: (Intent, Int) -> Unit,
        requestIdCode: Int? = null
    ) {
        // With no secure lock screen there is nothing to confirm, so the session ends only when
        // checkTime() is true.
        if (keyguardManager.isKeyguardSecure) {
            val intent = keyguardManager.createConfirmDeviceCredentialIntent(
                getString(R.string.label_lock_screen_title),
                getString(R.string.label_lock_screen_message)
            )
            // 32 is the default request code of the device credential screen
            val requestId = requestIdCode ?: 32
            startActivityForResultAction(intent, requestId)
        } else if (appLifecycleObserver.checkTime()) {
            timer.stop()
            finishUserSession(LogoutReason.EXPIRED)
            logAnalyticsSessionFinishedEvent("logout")
        }
    }

    fun handleLogout() {
        // Stops the expiry timer before logging out with UNLOCK_FAILED.
        timer.stop()
        finishUserSession(LogoutReason.UNLOCK_FAILED)
        logAnalyticsSessionFinishedEvent("logout")
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The lower 16 bits hold the code when the request went through a fragment
        if (requestCode == 32 || (requestCode and 0xFFFF) == 32) {
            // Only a cancelled credential screen logs out, and not while toggling security. Any
            // result with this code resets the foreground flag.
            if (resultCode == Activity.RESULT_CANCELED) {
                if (isTogglingSecurity.not()) {
                    handleLogout()
                }
                isTogglingSecurity = false
            }
            appLifecycleObserver.resetForegroundFlag()
        }
    }

    /**
     * Default failure action of handleAppLock, which logs out; subclasses can override it.
     */
    open fun onAuthenticationFailed() {
        handleLogout()
    }
}
