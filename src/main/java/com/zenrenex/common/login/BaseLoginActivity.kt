/*
 * Serves as the shared base for login screens: it sets the login layout, starts an asynchronous
 * security provider install on creation, and retries that install after a result with request code
 * 1 comes back. On start it reads logout extras from the launching intent, maps the reason to
 * title and subtitle strings, shows them, and then removes the extras so later starts skip this.
 * Subclasses handle insets through onInsets.
 */
package com.zenrenex.common.login

import android.content.Intent
import android.os.Bundle
import androidx.core.view.WindowInsetsCompat
import com.evdara.android.common.R
import com.google.android.gms.security.ProviderInstaller
import com.zenrenex.common.extensions.LogoutReason
import com.zenrenex.common.extensions.showSessionExpired
import com.zenrenex.common.extensions.toCompat
import com.zenrenex.common.helper.EvdaraProviderInstallListener
import com.zenrenex.common.helper.EvdaraProviderInstaller
import com.zenrenex.common.view.BaseActivity
import kotlinx.android.synthetic.main.activity_login.*
import org.kodein.di.generic.instance

abstract class BaseLoginActivity : BaseActivity() {

    /**
     * Both are resolved lazily through Kodein, and onCreate initialises the listener with this
     * activity before the helper is asked to install.
     */
    private val providerInstallerHelper: EvdaraProviderInstaller by instance()
    private val providerInstallerListener: EvdaraProviderInstallListener by instance()

    /**
     * Flag used to indicate if the {@link ProviderInstaller.installIfNeededAsync} needs to be retried.
     */
    private var retryProviderInstall: Boolean = false


    override fun getLayout(): Int = R.layout.activity_login

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1 arms the retry; other results only go to the base class.
        if (requestCode == 1) {
            // Retry the provider installation in onPostResume().
            retryProviderInstall = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        providerInstallerListener.initialize(this)
        providerInstallerHelper.installIfNeededAsync(this, providerInstallerListener)

        // Each platform insets object is converted for onInsets, and the original is returned
        // unchanged from the listener.
        parentLayout.setOnApplyWindowInsetsListener { _, insets ->
            onInsets(insets.toCompat())
            insets
        }
    }

    override fun onPostResume() {
        super.onPostResume()
        if (retryProviderInstall) {
            //
            // It's safe to retry installation of the provider if needed,
            // as this method is called after onActivityResult
            // (if there is an onActivityResult).
            //
            ProviderInstaller.installIfNeededAsync(this, providerInstallerListener)
        }
        // Cleared on every resume, so a retry runs at most once per result with request code 1.
        retryProviderInstall = false
    }

    /**
     * Shows the logout reason when the intent asks for it
     */
    override fun onStart() {
        super.onStart()
        val showMoreInfo = intent.getBooleanExtra(EXTRA_SHOW_MORE_INFO, false)
        // Defaults to 0 when absent, which selects the first LogoutReason constant.
        val logoutReasonInt = intent.getIntExtra(EXTRA_LOG_OUT_REASON, 0)
        if (showMoreInfo) {
            // reset intent to later get default values
            intent.removeExtra(EXTRA_SHOW_MORE_INFO)
            intent.removeExtra(EXTRA_LOG_OUT_REASON)

            val logoutReason = LogoutReason.values()[logoutReasonInt] // 0 represents the default value
            // Any reason other than these four gives -1 for both title and subtitle, and that -1
            // is passed to showSessionExpired as is.
            val subtitle = when (logoutReason) {
                LogoutReason.UNAUTHENTICATED_REQUEST -> R.string.logout_reason_subtitle_unauthenticated_request
                LogoutReason.EXPIRED -> R.string.logout_reason_subtitle_session_expired
                LogoutReason.LOCK_DISABLED -> R.string.logout_reason_subtitle_lock_disabled
                LogoutReason.UNLOCK_FAILED -> R.string.logout_reason_subtitle_unlock_failed
                else -> -1
            }
            val title = when (logoutReason) {
                LogoutReason.UNAUTHENTICATED_REQUEST -> R.string.logout_reason_title_unauthenticated_request
                LogoutReason.EXPIRED -> R.string.logout_reason_title_session_expired
                LogoutReason.LOCK_DISABLED -> R.string.logout_reason_title_lock_disabled
                LogoutReason.UNLOCK_FAILED -> R.string.logout_reason_title_unlock_failed
                else -> -1
            }
            showSessionExpired(title, subtitle)
        }
    }

    /**
     * Up navigation goes to navController, and its result is returned as is.
     */
    override fun onSupportNavigateUp() = navController.navigateUp()

    /**
     * Called from the parentLayout insets listener set in onCreate, once for each inset change.
     */
    abstract fun onInsets(insets: WindowInsetsCompat)

}
