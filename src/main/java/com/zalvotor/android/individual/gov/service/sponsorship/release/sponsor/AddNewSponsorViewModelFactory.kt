/*
 * Builds AddNewSponsorViewModel for a ViewModelProvider, passing along the dependencies it was
 * given so that the ViewModel instance can outlive configuration changes.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.release.sponsor

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalvotor.android.data.model.SamisId
import com.zalvotor.android.individual.gov.service.sponsorship.release.sponsor.usecase.CreateSamisId
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.AppPreferences
import com.zenrenex.data.date.DateFormatter

class AddNewSponsorViewModelFactory(
    private val appPreferences: AppPreferences,
    private val createSamisId: AsyncUseCase<CreateSamisId.Input, SamisId>,
    private val errorHandler: ErrorHandler,
    private val dateFormatter: DateFormatter,
    private val calendars: List<String>
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Returns an AddNewSponsorViewModel whatever modelClass is requested, so the unchecked
        // cast holds only when this factory is used for that class.
        return AddNewSponsorViewModel(
            appPreferences = appPreferences,
            createSamisId = createSamisId,
            errorHandler = errorHandler,
            dateFormatter = dateFormatter,
            calendars = calendars
        ) as T
    }
}
