/*
 * Awaits the service's dependent passport call and returns its raw Retrofit Response unchanged.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.models.PassportResponse
import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

private suspend fun dependentPassport(
    evdaraService: EvdaraIndividualService,
    userId: String,
    dependentNationalId: String
): Response<PassportResponse> {
    evdaraService.getDependentPassport(userId, dependentNationalId).apply {
        // This return leaves dependentPassport itself, not only the apply block.
        return await()
    }
}
