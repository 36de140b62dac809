/*
 * Cancels an appointment by passing its id, sector and anonymity flag to the remote data layer,
 * and returns the remote call's outcome unchanged.
 */
package com.zalvotor.android.individual.gov.appointment.cancel.usecase

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.repository.appointment.Sector
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

class CancelAppointment(private val individualRemote: IndividualRemote) :
    AsyncUseCase<CancelAppointment.Input, Unit>() {

    override suspend fun run(input: Input): Outcome<Unit> {
        return individualRemote.cancelAppointment(input.appointmentId, input.sector, input.isAnonymous)
    }


    /**
     * Groups the three values the remote cancel call needs.
     */
    class Input(val appointmentId: String, val sector: Sector, val isAnonymous: Boolean)
}
