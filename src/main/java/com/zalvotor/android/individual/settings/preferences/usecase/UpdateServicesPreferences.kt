/*
 * Sends each preference change to the remote as its own lazily started async call, waits for all
 * of them, and turns every failed outcome into a PreferenceError. The result is a success outcome
 * holding only those errors, empty when no update failed.
 */
package com.zalvotor.android.individual.settings.preferences.usecase

import com.zalvotor.android.data.IndividualRemote
import com.zenrenex.common.presentation.idlingAsync
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.awaitAll

class UpdateServicesPreferences(private val remote: IndividualRemote) : AsyncUseCase<UpdatePreferencesInput, List<PreferenceError>>() {

    override suspend fun run(input: UpdatePreferencesInput) = updatePreferences(input)

    private suspend fun updatePreferences(input: UpdatePreferencesInput) = Outcome.success(input.preferences
            .map { input.scope.idlingAsync(start = CoroutineStart.LAZY) { remote.updateServicePreference(it.id, it.isChecked) } }
            .awaitAll()
            .withIndex()
            .mapNotNull {
                // awaitAll returns results in the order of the input list, so this index points
                // back to the matching entry in input.preferences.
                val position = it.index
                val outcome = it.value
                // Any outcome that is not an error maps to null and is dropped by mapNotNull.
                if (outcome is Outcome.Error)
                    PreferenceError(
                            dependentName = input.preferences[position].dependentName,
                            serviceName = input.preferences[position].serviceName,
                            errorMessage = outcome.errorMessage()
                    )
                else null
            })

}
