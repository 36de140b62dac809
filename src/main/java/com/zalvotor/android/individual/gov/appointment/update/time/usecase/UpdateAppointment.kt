package com.zalvotor.android.individual.gov.appointment.update.time.usecase

import com.zalvotor.android.data.model.AppointmentTransaction
import com.zalvotor.android.data.repository.appointment.AppointmentsRepository
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome
import com.zenrenex.data.model.map

/**
 * A unit of work that updates the appointment through the repository and wraps the result
 * in an [AppointmentTransaction]
 *
 * @see [AppointmentsRepository.updateAppointment]
 */
class UpdateAppointment(private val appointmentsRepository: AppointmentsRepository):
    AsyncUseCase<String, AppointmentTransaction>() {

    /**
     * The input string is passed to the repository unchanged. The mapped result becomes the
     * appointment of the returned transaction.
     */
    override suspend fun run(input: String): Outcome<AppointmentTransaction> =
        appointmentsRepository.updateAppointment(input).map { AppointmentTransaction(appointment = it) }

}
