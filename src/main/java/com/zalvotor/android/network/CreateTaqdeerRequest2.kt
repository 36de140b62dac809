/*
 * Combines an optional attachment with the fields of a TaqdeerRequestInput into one
 * TaqdeerRequestBody and sends it for the given user, suspending until the Response arrives.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.TaqdeerRequestInput
import com.zalvotor.android.network.models.AttachmentBody
import com.zalvotor.android.network.models.TaqdeerRequestBody
import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

class CreateTaqdeerRequest2(
    private val attachment: AttachmentBody?,
    private val input: TaqdeerRequestInput,
) {
    suspend fun createRequest(
        services: EvdaraIndividualService,
        userId: String,
    ): Response<Unit> {
        // The body's arguments are positional, so their order must match TaqdeerRequestBody. The
        // attachment is passed as it is, even when it is null.
        return services.createTaqdeerRequestForShaheedOnDuty(
            userId,
            TaqdeerRequestBody(
                attachment,
                input.cityId,
                input.location,
                input.mobileNumber,
                input.regionId,
                input.samisIdentityVerificationId,
                input.services,
            ),

            )
            .await()
    }
}
