/*
 * Builds a VehicleDetailsViewModel from the Kodein container. Each dependency is looked up by type
 * on every invoke, so all five bindings must exist before the factory runs, or the lookup fails.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.UserDetailed
import com.zalvotor.android.data.model.VehicleInfo
import com.zalvotor.android.individual.vehicles.details.VehicleDetailsViewModel
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.date.DateFormatter
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

object VehicleDetailsViewModelFactory : (NoArgBindingKodein<Any>) -> VehicleDetailsViewModel {
    override fun invoke(bk: NoArgBindingKodein<Any>) =
        VehicleDetailsViewModel(
            bk.instance<AsyncUseCase<String, VehicleInfo>>(),
            bk.instance<AsyncUseCase<Boolean, UserDetailed>>(),
            bk.instance<String>(tag = "vehicleId"),
            bk.instance<ErrorHandler>(),
            bk.instance<DateFormatter>()
        )
}
