package com.zalvotor.android.network

import com.zalvotor.android.network.models.CreateAppointmentRequestBody
import com.zalvotor.android.network.service.EvdaraIndividualService
import kotlinx.coroutines.Deferred
import retrofit2.Response

/**
 * The anonymous side of an appointment update: the same fields as the user's update, sent under
 * the anonymous session. Not awaited here; the caller awaits the returned Deferred.
 */
internal class AppointmentUpdateCall(
    private val outer: CreateAppointmentCoroutine,
    private val service: EvdaraIndividualService,
    private val userId: String
) : () -> Deferred<Response<Unit>> {

    override fun invoke(): Deferred<Response<Unit>> = service.updateAnonymousAppointment(
        userId,
        outer.sector.name,
        outer.appointmentId,
        outer.type.name,
        CreateAppointmentRequestBody(
            outer.services,
            outer.regionId,
            outer.branchId,
            outer.scheduleId,
            outer.timeSlotId,
            outer.extraId,
            outer.transactionCount,
            outer.cityId
        )
    )
}
