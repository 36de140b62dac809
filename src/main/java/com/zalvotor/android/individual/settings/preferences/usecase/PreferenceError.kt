/*
 * Pairs an error message with a dependent name and a service name, either of which may be null.
 */
package com.zalvotor.android.individual.settings.preferences.usecase

import com.zenrenex.data.model.ErrorMessage
import com.zenrenex.data.model.LocalizedValue

data class PreferenceError(
    val dependentName: LocalizedValue?,
    val serviceName: LocalizedValue?,
    val errorMessage: ErrorMessage
)
