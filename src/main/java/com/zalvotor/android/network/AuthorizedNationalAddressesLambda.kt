/*
 * Builds a suspend lambda, run on the individual service with the person id captured, that fetches
 * authorized national addresses for the user id it is given.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.models.NationalAddressListResponse
import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

fun evdaraAuthorizedNationalAddressesLambda(
    personId: String
): suspend EvdaraIndividualService.(userId: String) -> Response<NationalAddressListResponse> =
    { userId -> getAuthorizedNationalAddresses(userId, personId).await() }
