/*
 * Loads the prison appointments for one user from the service and waits on the response with
 * await.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.service.EvdaraIndividualService

object PrisonAppointmentsCall {
    suspend fun createRequest(
        service: EvdaraIndividualService,
        userId: String,
    ) = service.getPrisonAppointments(
        userId,
    ).await()
}
