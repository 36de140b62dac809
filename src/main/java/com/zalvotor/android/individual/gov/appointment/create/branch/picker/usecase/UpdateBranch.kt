/*
 * Keeps the selected branch in the repository's appointmentBucket: getSelectedItemId reads its id,
 * null when no branch is stored, and update stores a new bucket copy.
 */
package com.zalvotor.android.individual.gov.appointment.create.branch.picker.usecase

import com.zalvotor.android.data.model.AppointmentBranchSummary
import com.zalvotor.android.data.repository.appointment.AppointmentsRepository

class UpdateBranch(
    repository: AppointmentsRepository
) : UpdateRepository<AppointmentBranchSummary>(repository) {

    override fun getSelectedItemId(): String? {
        return repository.appointmentBucket.branchSummary?.id
    }

    override fun update(t: AppointmentBranchSummary) {
        // Only the branch changes here, so the stored region and city stay as they were.
        repository.appointmentBucket = repository.appointmentBucket.copy(branchSummary = t)
    }
}
