/*
 * Builds the body for a new Taqdeer request from the domain input and an optional attachment. It
 * then sends that body for the given user through the individual service and returns the raw HTTP
 * response.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.TaqdeerRequestInput
import com.zalvotor.android.network.models.AttachmentBody
import com.zalvotor.android.network.models.TaqdeerRequestBody
import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

suspend fun createTaqdeerRequestContinuation(
    individualService: EvdaraIndividualService,
    userId: String,
    attachment: AttachmentBody?,
    request: TaqdeerRequestInput,
): Response<Unit> {
    // Each field is copied one-to-one from the input, and attachment may be null.
    val body = TaqdeerRequestBody(
        attachment = attachment,
        cityId = request.cityId,
        location = request.location,
        mobileNumber = request.mobileNumber,
        regionId = request.regionId,
        samisIdentityVerificationId = request.samisIdentityVerificationId,
        services = request.services,
    )
    return individualService.createTaqdeerRequest(userId, body).await()
}
