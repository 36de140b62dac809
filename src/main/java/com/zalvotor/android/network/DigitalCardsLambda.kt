/*
 * Captures a card identifier in a suspend service lambda that fetches the digital cards for the
 * supplied user id and awaits the response.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.models.DigitalCardsResponse
import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

fun digitalCardsLambda(
    identifier: String
): suspend EvdaraIndividualService.(userId: String) -> Response<DigitalCardsResponse> =
    { userId -> getDigitalCards(userId, identifier).await() }
