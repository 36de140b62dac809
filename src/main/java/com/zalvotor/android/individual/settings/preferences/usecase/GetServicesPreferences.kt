/*
 * Loads the service preferences list through the cache's getCachedOrNetwork, supplying a remote
 * fetch as the lambda it may call.
 */
package com.zalvotor.android.individual.settings.preferences.usecase

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.ServicePreferenceSpouse
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.cache.LocalDataSource
import com.zenrenex.data.model.Outcome
import com.zenrenex.data.model.doOnSuccess

class GetServicesPreferences(
    private val remote: IndividualRemote,
    private val servicesPreferencesCache: LocalDataSource<List<ServicePreferenceSpouse>>
) : AsyncUseCase<Unit, List<ServicePreferenceSpouse>>() {

    override suspend fun run(input: Unit): Outcome<List<ServicePreferenceSpouse>> {
        return servicesPreferencesCache.getCachedOrNetwork {
            // Only a successful remote result is stored back into the same cache; a failed outcome
            // skips the store and is passed through.
            remote.getServicesPreferences().doOnSuccess { preferences ->
                servicesPreferencesCache.store(data = preferences)
            }
        }
    }
}
