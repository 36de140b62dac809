/*
 * Fetches one appointment by passing an Input's sector, isAnonymous flag and id to the remote
 * source and returning its Outcome untouched, with no mapping or caching here.
 */
package com.zalvotor.android.individual.gov.appointment.view.usecase

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.Appointment
import com.zalvotor.android.data.repository.appointment.Sector
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

class GetAppointment(
    private val remote: IndividualRemote,
) : AsyncUseCase<GetAppointment.Input, Appointment>() {

    override suspend fun run(input: Input): Outcome<Appointment> {
        return remote.getAppointment(input.sector, input.isAnonymous, input.appointmentId)
    }

    /**
     * A plain class, not a data class, so two Inputs with equal fields are not equal.
     */
    class Input(val sector: Sector, val isAnonymous: Boolean, val appointmentId: String)

}
