/*
 * Supplies DigitalCardAppLockViewModel instances to ViewModelProvider, handing each the
 * preferences and keyguard manager given to the factory; it ignores the requested class and always
 * builds that one view model.
 */
package com.zalvotor.android.individual.my_services.digital_cards.security

import android.app.KeyguardManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenrenex.data.AppPreferences

class AppLockViewModelFactory(
        private val appPreferences: AppPreferences,
        private val keyguardManager: KeyguardManager
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST") return DigitalCardAppLockViewModel(
                appPreferences,
                keyguardManager
        ) as T
    }
}
