/*
 * Supplies ViewModelProvider with an AppointmentLocationPickerViewModel built from the four
 * dependencies this factory holds. The same repository, use case, error handler and preferences go
 * into every instance it creates.
 */
package com.zalvotor.android.individual.gov.appointment.create.branch.picker

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalvotor.android.data.model.AppointmentLocation
import com.zalvotor.android.individual.gov.appointment.create.branch.picker.usecase.UpdateRepository
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.AppPreferences
import kotlin.Unit

class AppointmentLocationPickerViewModelFactory(
        private val getAppointmentLocation: AsyncUseCase<Unit, List<AppointmentLocation>>,
        private val updateRepository: UpdateRepository<AppointmentLocation>,
        private val errorHandler: ErrorHandler,
        private val appPreferences: AppPreferences
) : ViewModelProvider.Factory {
    /**
     * modelClass is ignored, so each call builds a new AppointmentLocationPickerViewModel, which
     * starts loading in its init block, and returns it through an unchecked cast to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
            AppointmentLocationPickerViewModel(
                    getAppointmentLocation,
                    updateRepository,
                    errorHandler,
                    appPreferences) as T
}
