/*
 * Fetches appointment schedules for a sector, branch and start date by handing the data source
 * both an anonymous and a signed-in request, along with the stored flag that chooses between them.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.repository.appointment.Sector
import com.zalvotor.android.network.models.AppointmentRequirements
import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

internal class SchedulesFetcher(
    private val dataSource: IndividualRemoteImpl,
    private val isAnonymous: Boolean,
    private val sector: Sector,
    private val token: String,
    private val branchId: String,
    private val startDate: String
) {
    /**
     * Both lambdas pass identical arguments, with the sector sent by its name, so changing the
     * flag changes only the endpoint, not the query.
     */
    suspend fun create(
        service: EvdaraIndividualService,
        userId: String,
    ): Response<AppointmentRequirements.ScheduleListResponse> {
        // First call is used for anonymous users, second for signed-in users
        return dataSource.awaitAnonymousOrUser(
            isAnonymous,
            { service.getAnonymousAppointmentSchedules(userId, sector.name, token, branchId, startDate) },
            { service.getAppointmentSchedules(userId, sector.name, token, branchId, startDate) },
        )
    }
}
