/*
 * Builds a CommonTrustedDevicesListViewModel from the stored use cases, notification helper,
 * device limit and error handler, so that the view model can be created through ViewModelProvider.
 */
package com.zenrenex.common.notification_management.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.NotificationUtils
import com.zenrenex.data.model.DeviceSummary

class BaseTrustedDevicesListViewModelFactory(
    private val getTrustedDevices: AsyncUseCase<Unit, List<DeviceSummary>>,
    private val addTrustedDevice: AsyncUseCase<Unit, String>,
    private val notificationUtils: NotificationUtils,
    private val maximumTrustedDevices: Int,
    private val errorHandler: ErrorHandler
) : ViewModelProvider.Factory {

    /**
     * The modelClass argument is never read, so every call returns a new
     * CommonTrustedDevicesListViewModel cast to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        CommonTrustedDevicesListViewModel(
            getTrustedDevices = getTrustedDevices,
            addTrustedDevice = addTrustedDevice,
            notificationUtils = notificationUtils,
            maximumTrustedDevices = maximumTrustedDevices,
            errorHandler = errorHandler
        ) as T
}
