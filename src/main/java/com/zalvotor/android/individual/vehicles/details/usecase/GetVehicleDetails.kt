/*
 * Fetches one vehicle's details by passing the input string straight to the repository and
 * returning its Outcome unchanged, as a suspend step run through AsyncUseCase.
 */
package com.zalvotor.android.individual.vehicles.details.usecase

import com.zalvotor.android.data.model.VehicleInfo
import com.zalvotor.android.data.repository.VehicleRepository
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

class GetVehicleDetails(private val vehiclesRepository: VehicleRepository) : AsyncUseCase<String, VehicleInfo>() {
    override suspend fun run(input: String): Outcome<VehicleInfo> = vehiclesRepository.getVehicleDetails(input)
}
