/*
 * Builds CommonTrustedDeviceDetailsViewModel for ViewModelProvider, passing along the device
 * number and the collaborators supplied at construction.
 */
package com.zenrenex.common.notification_management.details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.date.DateFormatter
import com.zenrenex.data.model.DeviceSummary

class BaseTrustedDeviceDetailsViewModelFactory(
    private val deviceNumber: String,
    private val getDeviceDetailsUseCase: AsyncUseCase<String, DeviceSummary>,
    private val deleteDeviceUseCase: AsyncUseCase<String, Unit>,
    private val errorHandler: ErrorHandler,
    private val dateFormatter: DateFormatter
) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored and the cast to T is unchecked, so this factory must only be asked for
     * CommonTrustedDeviceDetailsViewModel. For any other class, the ClassCastException surfaces at
     * the caller's assignment.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return CommonTrustedDeviceDetailsViewModel(
            deviceNumber,
            getDeviceDetailsUseCase,
            deleteDeviceUseCase,
            errorHandler,
            dateFormatter
        ) as T
    }
}
