/*
 * Builds a successful vehicle registration transaction from a details response, pairing the
 * converted details with a registration reference read from a supplier.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.VehicleRegistrationTransaction
import com.zalvotor.android.network.models.VehicleDetailsResponse
import com.zalvotor.android.network.models.toDomain
import com.zenrenex.data.model.Outcome
import okhttp3.Headers

internal class VehicleRegistrationMapper(
    private val impl: IndividualRemoteImpl,
    // read when the response is mapped, since the caller may set it later
    private val registrationRef: () -> String?
) : suspend (VehicleDetailsResponse, Headers) -> Outcome.Success<VehicleRegistrationTransaction> {

    /**
     * The result is always a success. A null reference becomes an empty string rather than
     * failing, and dates in the body are converted with impl's date converter.
     */
    override suspend fun invoke(
        response: VehicleDetailsResponse,
        headers: Headers
    ): Outcome.Success<VehicleRegistrationTransaction> = Outcome.success(
        VehicleRegistrationTransaction(
            registrationRef().orEmpty(),
            response.toDomain(impl.dateConverter)
        )
    )
}
