/*
 * Builds the view model for the labour importation details screen from the request id, the details
 * use case, the error handler and the date formatter given to this factory.
 */
package com.zalvotor.android.individual.my_services.profile.labour_importation.details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalvotor.android.data.model.LabourImportationsDetailsInfo
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.date.DateFormatter

class LabourImportationDetailsViewModelFactory (
    private val requestId: String,
    private val getLabourImportationDetails: AsyncUseCase<String,LabourImportationsDetailsInfo>,
        private val errorHandler: ErrorHandler,
        private  val dateFormatter: DateFormatter
        ) :ViewModelProvider.Factory {
    /**
     * modelClass is not consulted: each call builds a new LabourImportationRequestViewModel from
     * the four stored values and casts it to T without a check.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
           LabourImportationRequestViewModel(
               requestId,
               getLabourImportationDetails,
               errorHandler,
               dateFormatter
           ) as T
}
