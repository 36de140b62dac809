/*
 * Loads the traffic violations list for one type/status filter through a local cache keyed by the
 * filter's name. fetchFromServer is handed to the cache to choose between the cached list and the
 * network, and a network result is stored back under the same key.
 */
package com.zalvotor.android.individual.vehicles.traffic_violations.usecases

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.TrafficViolationsList
import com.zalvotor.android.data.model.ViolationTypeStatusFilter
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.cache.LocalDataSource
import com.zenrenex.data.model.Outcome
import com.zenrenex.data.model.doOnSuccess

class GetTrafficViolations(
  val individualRemote: IndividualRemote,
  val violationsCache: LocalDataSource<TrafficViolationsList>
) : AsyncUseCase<GetTrafficViolations.Input, TrafficViolationsList>() {

  override suspend fun run(input: Input): Outcome<TrafficViolationsList> {
    return violationsCache.getCachedOrNetwork(
        input.filter.name,
        input.fetchFromServer
    ) {
      // Only a successful Outcome is stored, so a failed request leaves any earlier cached list
      // for this filter untouched.
      individualRemote.getTrafficViolations(input.filter).doOnSuccess {
        violationsCache.store(input.filter.name, it)
      }
    }
  }

  class Input(val filter: ViolationTypeStatusFilter, val fetchFromServer: Boolean)
}
