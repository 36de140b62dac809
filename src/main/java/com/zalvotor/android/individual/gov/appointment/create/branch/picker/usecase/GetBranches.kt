/*
 * Fetches the branch list for the appointment branch picker, returning the repository's
 * getBranches outcome unchanged; the Unit input means callers pass nothing.
 */
package com.zalvotor.android.individual.gov.appointment.create.branch.picker.usecase

import com.zalvotor.android.data.model.AppointmentLocation
import com.zalvotor.android.data.repository.appointment.AppointmentsRepository
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

class GetBranches(private val repository: AppointmentsRepository) : AsyncUseCase<Unit, List<AppointmentLocation>>() {

    override suspend fun run(input: Unit): Outcome<List<AppointmentLocation>> {
        return repository.getBranches()
    }
}
