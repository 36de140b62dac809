/*
 * Loads user details by sending the name of UserTypeFilter.DETAILED as the only request argument,
 * then awaits the HTTP response.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.models.UserResponse
import com.zalvotor.android.network.models.UserTypeFilter
import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

class UserDetailsCall {
    suspend fun createUser(
        service: EvdaraIndividualService,
        userId: String
    ): Response<UserResponse> = service.getUser(
        UserTypeFilter.DETAILED.name
    ).await()
}
