/*
 * Creates a prison appointment for one user and prisoner. The caller-built body is passed on
 * unchanged, and the call suspends until the service returns the appointment schedules response.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.models.CreatePrisonAppointmentBody
import com.zalvotor.android.network.models.PrisonAppointmentSchedulesResponse
import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

internal object CreatePrisonAppointmentCall{
    suspend fun createCall(
        service: EvdaraIndividualService,
        userId: String,
        prisonerId: String,
        body: CreatePrisonAppointmentBody
    ): Response<PrisonAppointmentSchedulesResponse> = service.createPrisonAppointment(
        userId,
        prisonerId,
        body
    ).await()
}
