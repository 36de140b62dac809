package com.zalvotor.android.network

import com.zalvotor.android.data.repository.appointment.Sector
import com.zalvotor.android.network.models.AppointmentRequirements
import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

private class SchedulesFetcher(
    private val remoteImpl: IndividualRemoteImpl,
    private val isAnonymous: Boolean,
    private val sector: Sector,
    private val fromDate: String,
    private val toDate: String,
    private val locale: String
) {
    /**
     * Both calls take identical arguments. The sector is sent by its enum constant name, so
     * renaming a Sector constant changes what the server receives.
     */
    suspend fun create(
        service: EvdaraIndividualService,
        userId: String,
    ): Response<AppointmentRequirements.ScheduleListResponse> {
        // First call is used for anonymous users, second for signed-in users
        return remoteImpl.awaitAnonymousOrUser(
            isAnonymous,
            { service.getAnonymousAppointmentSchedules(userId, sector.name, fromDate, toDate, locale) },
            { service.getAppointmentSchedules(userId, sector.name, fromDate, toDate, locale) },
        )
    }
}
