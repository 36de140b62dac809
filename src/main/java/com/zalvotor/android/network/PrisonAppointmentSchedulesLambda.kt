/*
 * Captures prisoner and prison ids in a suspend service lambda that, given a user id, fetches
 * appointment schedules and awaits the response.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.models.PrisonAppointmentSchedulesResponse
import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

fun prisonAppointmentSchedulesLambda(
    prisonerId: String,
    prisonId: String
): suspend EvdaraIndividualService.(userId: String) -> Response<PrisonAppointmentSchedulesResponse> =
    { userId -> getPrisonAppointmentSchedules(userId, prisonerId, prisonId).await() }
