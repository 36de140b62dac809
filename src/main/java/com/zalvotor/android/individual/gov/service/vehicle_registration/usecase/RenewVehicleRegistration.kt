/*
 * Renews a vehicle registration by passing the input string straight to
 * IndividualRemote.renewVehicleRegistration and returning its Outcome of
 * VehicleRegistrationTransaction as is, with no local checks or mapping.
 */
package com.zalvotor.android.individual.gov.service.vehicle_registration.usecase

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.VehicleRegistrationTransaction
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

class RenewVehicleRegistration(
  val individualRemote: IndividualRemote
) : AsyncUseCase<String, VehicleRegistrationTransaction>(){
  override suspend fun run(input: String): Outcome<VehicleRegistrationTransaction> {
    return individualRemote.renewVehicleRegistration(input)
  }
}
