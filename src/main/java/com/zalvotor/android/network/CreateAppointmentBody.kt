package com.zalvotor.android.network

import com.zalvotor.android.data.repository.appointment.Sector
import com.zalvotor.android.network.models.CreateAppointmentRequestBody
import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

/**
 * Books an appointment for the user, or for the anonymous session when isAnonymous is set. The
 * sector is sent by its enum name; the new appointment is named by the Location of the answer.
 */
internal class CreateAppointmentBody(
    private val impl: IndividualRemoteImpl,
    private val isAnonymous: Boolean,
    private val sector: Sector,
    private val services: List<String>,
    private val regionId: String,
    private val branchId: String,
    private val scheduleId: String,
    private val timeSlotId: String,
    private val appointmentDate: String?,
    private val transactionCount: Int?,
    private val cityId: String?
) : suspend (EvdaraIndividualService, String) -> Response<Unit> {

    override suspend fun invoke(service: EvdaraIndividualService, userId: String): Response<Unit> {
        val body = CreateAppointmentRequestBody(
            services, regionId, branchId, scheduleId, timeSlotId, appointmentDate, transactionCount, cityId
        )
        return impl.awaitAnonymousOrUser(
            isAnonymous,
            { service.createAnonymousAppointment(userId, sector.name, body) },
            { service.createAppointment(userId, sector.name, body) }
        )
    }
}
