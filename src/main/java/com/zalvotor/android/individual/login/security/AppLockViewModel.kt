/*
 * Feeds the app-lock screen boolean events. Construction marks the user as logged in once and
 * posts the initial view state. onAction reports whether the keyguard is secured, and the two
 * enable methods emit go-next events.
 */
package com.zalvotor.android.individual.login.security

import android.app.KeyguardManager
import com.zenrenex.common.login.security.CommonAppLockViewModel
import com.zenrenex.common.view.renderer.ViewState
import com.zenrenex.data.AppPreferences

class AppLockViewModel(
    appPreferences: AppPreferences,
    keyguardManager: KeyguardManager
) : CommonAppLockViewModel<Boolean>(appPreferences, keyguardManager) {

    init {
        appPreferences.setLoggedInOnce()
        liveData.postValue(ViewState.success(createViewObject()))
    }

    override fun onAction() {
        actionLiveData.postValue(isKeyguardSecured())
    }

    override fun onEnabled() {
        super.onEnabled()
        // Runs after the base class handles enabling, so navigation follows it.
        goNextLiveData.postValue(true)
    }

    override fun onEnableLater() {
        // Posts the keyguard state rather than a constant, though the fragment moves on for either
        // value.
        goNextLiveData.postValue(isKeyguardSecured())
    }
}
