/*
 * Files a dispute against a traffic violation. run unpacks a DisputeInput and passes its fields to
 * the remote call, returning that call's outcome typed as violation details.
 */
package com.zalvotor.android.individual.gov.service.dispute_violation.usecase

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.TrafficViolationDetails
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

class DisputeViolation(private val remote: IndividualRemote) :
    AsyncUseCase<DisputeInput, TrafficViolationDetails>() {

    override suspend fun run(input: DisputeInput): Outcome<TrafficViolationDetails> {
        // additionalInfo may be null and is passed on as it is.
        return remote.disputeViolation(input.violationId, input.disputeReasonId, input.additionalInfo)
    }
}
