/*
 * Cancels one prison appointment by passing the prisoner id and the appointment id from Input
 * straight to the remote, and returns its Outcome, which carries Unit on success.
 */
package com.zalvotor.android.individual.gov.appointment.prison.usecase

import com.zalvotor.android.data.IndividualRemote
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

class CancelPrisonAppointment(private val remote: IndividualRemote) :
    AsyncUseCase<CancelPrisonAppointment.Input, Unit>() {

    class Input(val prisonerId: String, val appointmentId: String)

    override suspend fun run(input: Input): Outcome<Unit> {
        return remote.cancelPrisonAppointment(input.prisonerId, input.appointmentId)
    }
}
