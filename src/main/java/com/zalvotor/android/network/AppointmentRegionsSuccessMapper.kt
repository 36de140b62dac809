/*
 * Wraps a region summary list response in a success outcome.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.AppointmentRegion
import com.zalvotor.android.network.models.AppointmentRequirements
import com.zalvotor.android.network.models.toDomain
import com.zenrenex.data.model.Outcome
import okhttp3.Headers

object AppointmentRegionsSuccessMapper {
    suspend fun createWithResponse(
        response: AppointmentRequirements.RegionSummaryListResponse,
        headers: Headers
    ): Outcome.Success<List<AppointmentRegion>> = Outcome.success(response.toDomain())
}
