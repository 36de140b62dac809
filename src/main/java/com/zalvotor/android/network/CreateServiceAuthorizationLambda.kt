/*
 * Captures a request body in a suspend service lambda that, given a user id, creates a service
 * authorization and awaits the bodiless response.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.models.CreateServiceAuthorizationBody
import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

fun createServiceAuthorizationLambda(
    body: CreateServiceAuthorizationBody
): suspend EvdaraIndividualService.(userId: String) -> Response<Unit> =
    { userId -> createServiceAuthorization(userId, body).await() }
