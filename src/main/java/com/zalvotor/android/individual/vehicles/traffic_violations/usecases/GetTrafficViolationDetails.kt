/*
 * Fetches the full details of one traffic violation for the given input string. The remote
 * Outcome, success or failure, is passed back to the AsyncUseCase caller unchanged and is not
 * cached.
 */
package com.zalvotor.android.individual.vehicles.traffic_violations.usecases

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.TrafficViolationDetails
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

class GetTrafficViolationDetails(
  val individualRemote: IndividualRemote
) : AsyncUseCase<String, TrafficViolationDetails>() {
  override suspend fun run(input: String): Outcome<TrafficViolationDetails> {
    return individualRemote.getTrafficViolationDetails(input)
  }
}
