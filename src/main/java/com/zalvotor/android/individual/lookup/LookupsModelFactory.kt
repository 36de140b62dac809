/*
 * Hands the values bound in the activity's Kodein module to a new LookupsViewModel, which
 * ViewModelProviders then retains.
 */
package com.zalvotor.android.individual.lookup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalvotor.android.data.model.LookupFilter
import com.zalvotor.android.data.model.LookupItem
import com.zalvotor.android.individual.lookup.usecase.GetLookup
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.data.AppPreferences

class LookupsModelFactory(
        private val getLookup: GetLookup,
        private val errorHandler: ErrorHandler,
        private val filter: LookupFilter,
        private val countryId: String,
        private val selectedLookupId: String,
        private val otherCity: LookupItem?,
        private val appPreferences: AppPreferences
) : ViewModelProvider.Factory {

    /**
     * Ignores modelClass and always builds a LookupsViewModel with an unchecked cast to T, so a
     * caller asking for another class gets a ClassCastException; the country id is passed as
     * filterId.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return LookupsViewModel(
                getLookup = getLookup,
                errorHandler = errorHandler,
                filter = filter,
                otherCity = otherCity,
                filterId = countryId,
                selectedLookupId = selectedLookupId,
                appPreferences = appPreferences
        ) as T
    }
}
