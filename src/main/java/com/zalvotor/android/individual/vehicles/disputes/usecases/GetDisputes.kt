/*
 * Async use case that takes no input and fetches the traffic violation disputes from the
 * individual remote.
 */
package com.zalvotor.android.individual.vehicles.disputes.usecases

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.TrafficViolationsDisputes
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

class GetDisputes(
        private val remote: IndividualRemote
) : AsyncUseCase<Unit, TrafficViolationsDisputes>() {

    /**
     * Passes the remote's Outcome through unchanged.
     */
    override suspend fun run(input: Unit): Outcome<TrafficViolationsDisputes> =
            remote.getTrafficViolationsDisputes()
}
