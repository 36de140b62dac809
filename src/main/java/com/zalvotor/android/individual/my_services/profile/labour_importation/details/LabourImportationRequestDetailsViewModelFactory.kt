/*
 * Supplies a LabourImportationRequestDetailsViewModel built from the given summary and date
 * formatter; create ignores modelClass and casts the result to the requested type without a check.
 */
package com.zalvotor.android.individual.my_services.profile.labour_importation.details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalvotor.android.data.model.LabourImportationsDetailSummary
import com.zenrenex.data.date.DateFormatter

class LabourImportationRequestDetailsViewModelFactory(
    private val summary: LabourImportationsDetailSummary,
    private val dateFormatter: DateFormatter
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return LabourImportationRequestDetailsViewModel(summary, dateFormatter) as T
    }
}
