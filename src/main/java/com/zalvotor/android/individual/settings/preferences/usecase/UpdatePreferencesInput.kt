/*
 * Bundles a coroutine scope with the list of preferences, passed together as one input value.
 */
package com.zalvotor.android.individual.settings.preferences.usecase

import com.zalvotor.android.individual.settings.preferences.Preference
import kotlinx.coroutines.CoroutineScope

class UpdatePreferencesInput(
    val scope : CoroutineScope,
    val preferences : List<Preference>
)
