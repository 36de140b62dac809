package com.zalvotor.android.network

import com.zalvotor.android.data.model.AppointmentEditType
import com.zalvotor.android.data.repository.appointment.Sector
import com.zalvotor.android.network.models.CreateAppointmentRequestBody
import com.zalvotor.android.network.service.EvdaraIndividualService

/**
 * Holds every field of the appointment request, so one instance fully describes one update call.
 */
internal class CreateAppointmentCoroutine(
    private val impl: IndividualRemoteImpl,
    private val anonymous: Boolean,
    private val sector: Sector,
    private val appointmentId: String,
    private val type: AppointmentEditType,
    private val services: List<String>,
    private val regionId: String,
    private val branchId: String,
    private val scheduleId: String,
    private val timeSlotId: String,
    private val extraId: String,
    private val transactionCount: Int,
    private val cityId: String
) {
    /**
     * The anonymous flag and an AppointmentUpdateCall wrapping this instance go to impl together
     * with the request block below.
     */
    suspend fun createCoroutine(
        service: EvdaraIndividualService,
        userId: String
    ) = impl.awaitAnonymousOrUser(
        anonymous,
        AppointmentUpdateCall(this, service, userId)
    ) {
        // Sector and type are sent by enum name, so renaming a constant changes the request.
        // branchId goes as centerId and appointmentId as transactionId.
        service.updateAppointment(
            userId = userId,
            sector = sector.name,
            transactionId = appointmentId,
            operation = type.name,
            body = CreateAppointmentRequestBody(
                services = services,
                regionId = regionId,
                centerId = branchId,
                scheduleId = scheduleId,
                timeslotId = timeSlotId,
                extraId = extraId,
                transactionCount = transactionCount,
                cityId = cityId
            )
        )
    }
}
