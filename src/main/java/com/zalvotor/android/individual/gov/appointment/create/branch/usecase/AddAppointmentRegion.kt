/*
 * Use case that takes no input and returns the repository's addRegion outcome as it is, so success
 * or failure comes straight from AppointmentsRepository.
 */
package com.zalvotor.android.individual.gov.appointment.create.branch.usecase

import com.zalvotor.android.data.repository.appointment.AppointmentsRepository
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

/**
 * UseCase to add the appointment region
 */
class AddAppointmentRegion(
    private val appointmentsRepository: AppointmentsRepository
) : AsyncUseCase<Unit, Unit>() {
    override suspend fun run(input: Unit): Outcome<Unit> =
        appointmentsRepository.addRegion()
}
