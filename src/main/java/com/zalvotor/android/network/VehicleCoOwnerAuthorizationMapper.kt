package com.zalvotor.android.network

import com.zalvotor.android.data.model.VehicleCoOwnerAuthorizationSummary
import com.zalvotor.android.network.models.VehicleCoOwnerAuthorizationListResponse
import com.zalvotor.android.network.models.toDomain
import com.zenrenex.data.model.Outcome
import okhttp3.Headers

object VehicleCoOwnerAuthorizationMapper {
    suspend fun createWithResponse(
        body: VehicleCoOwnerAuthorizationListResponse,
        headers: Headers,
    ): Outcome.Success<List<VehicleCoOwnerAuthorizationSummary>> {
        // The return type is Outcome.Success, not Outcome, so callers get the success case
        // directly with no error or empty branch.
        return Outcome.success(
            body.toDomain(),
        )
    }
}
