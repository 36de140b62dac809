/*
 * Fetches passport-sector appointment summaries the same way, differing only in the Sector passed
 * to IndividualRemote, and recovers an HTTP 404 failure as an empty Outcome.
 */
package com.zalvotor.android.individual.gov.appointment.list.usecase

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.AppointmentSummary
import com.zalvotor.android.data.repository.appointment.Sector
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome
import com.zenrenex.data.model.onErrorResume
import java.net.HttpURLConnection

class GetPassportAppointments(private val individualRemote: IndividualRemote) :
    AsyncUseCase<GetAllAppointments.Input, List<AppointmentSummary>>() {

    override suspend fun run(input: GetAllAppointments.Input): Outcome<List<AppointmentSummary>> =
        individualRemote.getAppointments(Sector.PASSPORT, input.isAnonymous)
            .onErrorResume {
                // Only the numeric error code is checked: 404 resumes as Outcome.empty(), and any
                // other code returns the failure unchanged.
                when (it.errorMessage().code) {
                    HttpURLConnection.HTTP_NOT_FOUND -> Outcome.empty()
                    else -> it
                }
            }
}
