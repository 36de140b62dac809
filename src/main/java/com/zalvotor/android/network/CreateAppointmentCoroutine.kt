/*
 * Holds every field of an appointment update and, when run, sends it through the service's
 * updateAppointment call. It does this through the impl's awaitAnonymousOrUser helper, passing the
 * anonymous flag, an AppointmentUpdateCall built from this instance and the request as a lambda.
 * The fields are internal, so code in the same module that gets this instance can read them.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.AppointmentEditType
import com.zalvotor.android.data.repository.appointment.Sector
import com.zalvotor.android.network.models.CreateAppointmentRequestBody
import com.zalvotor.android.network.service.EvdaraIndividualService

internal class CreateAppointmentCoroutine(
    private val impl: IndividualRemoteImpl,
    private val anonymous: Boolean,
    internal val sector: Sector,
    internal val appointmentId: String,
    internal val type: AppointmentEditType,
    internal val services: List<String>,
    internal val regionId: String,
    internal val branchId: String,
    internal val scheduleId: String,
    internal val timeSlotId: String,
    internal val extraId: String,
    internal val transactionCount: Int,
    internal val cityId: String
) {
    suspend fun createCoroutine(
        service: EvdaraIndividualService,
        userId: String
    ) = impl.awaitAnonymousOrUser(
        anonymous,
        AppointmentUpdateCall(this, service, userId)
    ) {
        // Sector and type are sent by their name property, and extraId fills the body's
        // appointmentDate field rather than a field of its own name.
        service.updateAppointment(
            userId = userId,
            sectorId = sector.name,
            appointmentId = appointmentId,
            appointmentEditType = type.name,
            appointmentBody = CreateAppointmentRequestBody(
                services = services,
                regionId = regionId,
                branchId = branchId,
                scheduleId = scheduleId,
                timeSlotId = timeSlotId,
                appointmentDate = extraId,
                transactionCount = transactionCount,
                cityId = cityId
            )
        )
    }
}
