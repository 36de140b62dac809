package com.zalvotor.android.network

import com.zalvotor.android.data.model.AppointmentService
import com.zalvotor.android.network.models.AppointmentRequirements
import com.zalvotor.android.network.models.toDomain
import com.zenrenex.data.model.Outcome
import okhttp3.Headers

class ServiceListMapper {
    suspend fun createResponse(
        body: AppointmentRequirements.ServiceListResponse,
        headers: Headers,
    ): Outcome.Success<List<AppointmentService>> {
        // Headers are ignored. The result is always a success built only from the body.
        return Outcome.success(body.toDomain())
    }
}
