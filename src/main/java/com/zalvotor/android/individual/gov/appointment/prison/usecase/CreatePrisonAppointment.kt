/*
 * Asks the appointments repository to create a prison appointment and turns the created
 * appointment into a PrisonAppointmentTransaction through Outcome.map. The use case takes no real
 * input, so callers pass Unit.
 */
package com.zalvotor.android.individual.gov.appointment.prison.usecase

import com.zalvotor.android.data.model.PrisonAppointmentTransaction
import com.zalvotor.android.data.repository.appointment.AppointmentsRepository
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome
import com.zenrenex.data.model.map

class CreatePrisonAppointment(private val appointmentsRepository: AppointmentsRepository) :
    AsyncUseCase<Unit, PrisonAppointmentTransaction>() {

    override suspend fun run(input: Unit): Outcome<PrisonAppointmentTransaction> {
        // The repository call takes no arguments, so nothing from the Unit input is used.
        return appointmentsRepository.createPrisonAppointment()
            .map {
                PrisonAppointmentTransaction(
                    appointment = it
                )
            }
    }
}
