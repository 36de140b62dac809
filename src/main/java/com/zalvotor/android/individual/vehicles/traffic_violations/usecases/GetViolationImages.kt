/*
 * Fetches the list of violation images for the given input string straight from the remote source.
 * The Outcome is returned unchanged and nothing is cached.
 */
package com.zalvotor.android.individual.vehicles.traffic_violations.usecases

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.ViolationImagesList
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

class GetViolationImages(
  val individualRemote: IndividualRemote
) : AsyncUseCase<String, ViolationImagesList>() {
  override suspend fun run(input: String): Outcome<ViolationImagesList> {
    return individualRemote.getTrafficViolationsImages(input)
  }
}
