/*
 * Builds a CommonNotificationSettingsViewModel from the four constructor dependencies;
 * ViewModelProvider calls create only when its store holds no instance yet.
 */
package com.zenrenex.common.notification_management.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.NotificationUtils

import kotlin.Unit

class BaseNotificationSettingsViewModelFactory(
    private val deleteTrustedDevices: AsyncUseCase<String, Unit>,
    private val addTrustedDevice: AsyncUseCase<Unit, String>,
    private val errorHandler: ErrorHandler,
    private val notificationUtils: NotificationUtils
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is never checked, so every request gets this view model, and the unchecked
        // cast holds only when T is CommonNotificationSettingsViewModel.
        return CommonNotificationSettingsViewModel(
            deleteTrustedDevices,
            addTrustedDevice,
            errorHandler,
            notificationUtils
        ) as T
    }
}
