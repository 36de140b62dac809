/*
 * Builds an AppLockViewModel from the given preferences and keyguard manager, returning it through
 * an unchecked cast whatever modelClass is requested.
 */
package com.zalvotor.android.individual.login.security

import android.app.KeyguardManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenrenex.data.AppPreferences

class EnableSecurityViewModelFactory(
    val appPreferences: AppPreferences,
    val keyguardManager: KeyguardManager
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return AppLockViewModel(appPreferences, keyguardManager) as T
    }
}
