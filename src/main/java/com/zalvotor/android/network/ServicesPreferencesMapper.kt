package com.zalvotor.android.network

import com.zalvotor.android.data.model.ServicePreferenceSpouse
import com.zalvotor.android.network.models.ServicesPreferencesResponse
import com.zalvotor.android.network.models.toDomain
import com.zenrenex.data.model.Outcome
import okhttp3.Headers

class ServicesPreferencesMapper {
    /**
     * No path in this method yields an error outcome.
     */
    suspend fun createServicesPreferences(
        response: ServicesPreferencesResponse,
        headers: Headers
    ): Outcome.Success<List<ServicePreferenceSpouse>> = Outcome.success(
        response.toDomain()
    )
}
