/*
 * Use case that takes no input, asks the appointments repository to create an appointment, and
 * wraps the result in an AppointmentTransaction.
 */
package com.zalvotor.android.individual.gov.appointment.create.review.usecase

import com.zalvotor.android.data.model.AppointmentTransaction
import com.zalvotor.android.data.repository.appointment.AppointmentsRepository
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome
import com.zenrenex.data.model.map

internal class CreateAppointment(
    private val appointmentsRepository: AppointmentsRepository
) : AsyncUseCase<Unit, AppointmentTransaction>() {

    /**
     * The Unit input is unused, so the caller passes nothing into the creation request.
     */
    override suspend fun run(input: Unit): Outcome<AppointmentTransaction> =
        appointmentsRepository.createAppointment().map {
            AppointmentTransaction(appointment = it)
        }

}
