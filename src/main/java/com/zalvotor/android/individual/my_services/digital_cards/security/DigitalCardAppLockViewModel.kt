/*
 * Adapts the shared app-lock view model to the digital-card screen, using keyguard state to choose
 * its texts. The initial view state is posted at construction. onAction reports whether the
 * keyguard is secure, and onEnableLater and onEnabled post false or true on goNextLiveData for the
 * fragment to act on.
 */
package com.zalvotor.android.individual.my_services.digital_cards.security

import android.app.KeyguardManager
import com.zalvotor.android.individual.R
import com.zenrenex.common.login.security.CommonAppLockViewModel
import com.zenrenex.common.login.security.EnableProtectionViewObject
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.ViewState
import com.zenrenex.data.AppPreferences

class DigitalCardAppLockViewModel(
    appPreferences: AppPreferences,
    keyguardManager: KeyguardManager
) : CommonAppLockViewModel<Boolean>(appPreferences, keyguardManager) {

    init {
        liveData.postValue(ViewState.success(createViewObject()))
    }

    override fun onAction() {
        actionLiveData.postValue(isKeyguardSecured())
    }

    override fun onEnableLater() {
        goNextLiveData.postValue(false)
    }

    override fun onEnabled() {
        super.onEnabled()
        goNextLiveData.postValue(true)
    }

    override fun createViewObject(): EnableProtectionViewObject {
        // A secured keyguard gives the app-lock title with an enable action. Otherwise the screen
        // gets the no-app-lock title with a back action.
        val title = if (isKeyguardSecured()) {
            Resource.TextId(R.string.label_app_lock_title)
        } else {
            Resource.TextId(R.string.label_no_app_lock_title)
        }
        val action = if (isKeyguardSecured()) {
            Resource.TextId(R.string.action_app_lock_enable)
        } else {
            Resource.TextId(R.string.back)
        }
        return EnableProtectionViewObject(title, action, false)
    }
}
