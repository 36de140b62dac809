/*
 * Fetches a single prison appointment, named by the prisoner id and appointment id in Input, by
 * forwarding both ids to the remote and returning the remote's Outcome unchanged.
 */
package com.zalvotor.android.individual.gov.appointment.prison.usecase

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.PrisonAppointment
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

class GetPrisonAppointment(private val remote: IndividualRemote) :
    AsyncUseCase<GetPrisonAppointment.Input, PrisonAppointment>() {

    class Input(val prisonerId: String, val appointmentId: String)

    override suspend fun run(input: Input): Outcome<PrisonAppointment> {
        return remote.getPrisonAppointment(input.prisonerId, input.appointmentId)
    }
}
