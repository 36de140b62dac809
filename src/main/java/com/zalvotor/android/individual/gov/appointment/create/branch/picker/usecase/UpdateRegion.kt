/*
 * Keeps the selected region in the repository's appointmentBucket and reports its id, or null when
 * no region is stored.
 */
package com.zalvotor.android.individual.gov.appointment.create.branch.picker.usecase

import com.zalvotor.android.data.model.AppointmentRegion
import com.zalvotor.android.data.repository.appointment.AppointmentsRepository

class UpdateRegion(
    repository: AppointmentsRepository
) : UpdateRepository<AppointmentRegion>(repository) {

    override fun getSelectedItemId(): String? {
        return repository.appointmentBucket.region?.id
    }

    override fun update(t: AppointmentRegion) {
        repository.appointmentBucket = repository.appointmentBucket.copy(region = t)
        // A new region drops the stored city and branch, so neither survives from an earlier
        // region; each copy rewrites the whole bucket in turn.
        repository.appointmentBucket = repository.appointmentBucket.copy(city = null)
        repository.appointmentBucket = repository.appointmentBucket.copy(branchSummary = null)
        repository.clearCitiesToBranches()
    }
}
