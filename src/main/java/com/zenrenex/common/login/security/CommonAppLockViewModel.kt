/*
 * Builds the app-lock prompt's view object and stores the extra-security flag, leaving the button
 * actions to subclasses. The keyguard state is read once, when the view model is constructed. That
 * snapshot decides both the texts shown and whether onEnabled writes the preference.
 */
package com.zenrenex.common.login.security

import android.app.KeyguardManager
import androidx.lifecycle.MutableLiveData
import com.evdara.android.common.R
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.ViewState
import com.zenrenex.data.AppPreferences

abstract class CommonAppLockViewModel<T>(
    private val preferences: AppPreferences,
    keyguardManager: KeyguardManager
) : BaseViewModel() {

    val liveData = MutableLiveData<ViewState<EnableProtectionViewObject>>()
    val goNextLiveData = MutableLiveData<T>()
    val actionLiveData = MutableLiveData<T>()

    /**
     * This is a snapshot, so later changes to the device lock screen are not seen here, unlike in
     * the fragment's click handler.
     */
    private val keyguardSecured: Boolean = keyguardManager.isKeyguardSecure

    fun isKeyguardSecured(): Boolean = keyguardSecured


    open fun createViewObject(): EnableProtectionViewObject {

        // A secured keyguard gives the lock title, the enable label and a visible enable-later
        // option. An unsecured one gives the no-lock title and the enable-later label, and hides
        // the extra option.
        val titleResId = if (isKeyguardSecured()) {
            Resource.TextId(R.string.label_app_lock_title)
        } else {
            Resource.TextId(R.string.label_no_app_lock_title)
        }

        val buttonResId = if (isKeyguardSecured()) {
            Resource.TextId(R.string.action_app_lock_enable)
        } else {
            Resource.TextId(R.string.action_app_lock_enable_later)
        }

        return EnableProtectionViewObject(
            title = titleResId,
            actionText = buttonResId,
            showEnableLater = isKeyguardSecured()
        )
    }

    abstract fun onAction()

    abstract fun onEnableLater()

    /**
     * Enable app lock security flag
     */
    open fun onEnabled() {
        if (isKeyguardSecured()) {
            preferences.setExtraSecurityEnabled(true)
        }
    }
}
