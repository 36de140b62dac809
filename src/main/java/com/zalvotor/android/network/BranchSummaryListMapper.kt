/*
 * Wraps the domain form of a branch summary list response in a successful Outcome.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.AppointmentBranchSummary
import com.zalvotor.android.network.models.AppointmentRequirements
import com.zalvotor.android.network.models.toDomain
import com.zenrenex.data.model.Outcome
import okhttp3.Headers

internal object BranchSummaryListMapper {
    /**
     * The headers are ignored, so the result is always a success, whatever the headers contain.
     */
    suspend fun createCall(
        response: AppointmentRequirements.BranchSummaryListResponse,
        headers: Headers
    ): Outcome.Success<List<AppointmentBranchSummary>> =
        Outcome.success(response.toDomain())
}
