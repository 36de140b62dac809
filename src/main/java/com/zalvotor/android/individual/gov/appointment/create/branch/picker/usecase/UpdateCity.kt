/*
 * Keeps the selected city in the repository's appointmentBucket and reports its id, or null when
 * no city is stored.
 */
package com.zalvotor.android.individual.gov.appointment.create.branch.picker.usecase

import com.zalvotor.android.data.model.AppointmentCity
import com.zalvotor.android.data.repository.appointment.AppointmentsRepository

class UpdateCity(repository: AppointmentsRepository) : UpdateRepository<AppointmentCity>(repository) {

    override fun getSelectedItemId(): String? {
        return repository.appointmentBucket.city?.id()
    }

    override fun update(t: AppointmentCity) {
        repository.appointmentBucket = repository.appointmentBucket.copy(city = t)
        // Clearing the branch after storing the city means a branch picked under an earlier city
        // is never kept.
        repository.appointmentBucket = repository.appointmentBucket.copy(branchSummary = null)
    }
}
