/*
 * Use case that takes no input and returns the appointment services by handing the call straight
 * to the appointments repository, passing its Outcome back unchanged.
 */
package com.zalvotor.android.individual.gov.appointment.create.service.usecase

import com.zalvotor.android.data.model.AppointmentService
import com.zalvotor.android.data.repository.appointment.AppointmentsRepository
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

class GetAppointmentServices(
        private val appointmentRepository: AppointmentsRepository
) : AsyncUseCase<Unit, List<AppointmentService>>() {

    override suspend fun run(input: Unit): Outcome<List<AppointmentService>> = appointmentRepository.getAppointmentServices()

}
