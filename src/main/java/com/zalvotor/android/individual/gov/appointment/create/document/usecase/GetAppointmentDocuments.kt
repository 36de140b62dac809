/*
 * Gathers the documents of several appointment services into one result by calling the repository
 * once per service, in input order, and folding each answer into a running Outcome with merge.
 */
package com.zalvotor.android.individual.gov.appointment.create.document.usecase

import com.zalvotor.android.data.model.AppointmentDocument
import com.zalvotor.android.data.model.AppointmentService
import com.zalvotor.android.data.repository.appointment.AppointmentsRepository
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome
import com.zenrenex.data.model.merge

class GetAppointmentDocuments(
    private val appointmentsRepository: AppointmentsRepository
) : AsyncUseCase<List<AppointmentService>, List<AppointmentDocument>>() {

    override suspend fun run(input: List<AppointmentService>): Outcome<List<AppointmentDocument>> {
        // Starts from Outcome.empty(), so an empty service list returns this empty outcome without
        // any repository call.
        var aggregateOutcome: Outcome<List<AppointmentDocument>> = Outcome.empty()

        // The combiner concatenates its two lists and treats a null one as empty, so a null list
        // and [d] give [d].
        input.forEach { service ->
            aggregateOutcome = aggregateOutcome.merge(
                { appointmentsRepository.getServiceDocuments(service.id) },
                { x, y ->
                    (x ?: emptyList()) + (y ?: emptyList())
                }
            )
        }

        return aggregateOutcome
    }
}
