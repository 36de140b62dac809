/*
 * Builds one flat list of rows for a vehicles screen from three repository lookups: the user's own
 * vehicles, received co-owner authorizations and received driver authorizations. All three lookups
 * start at once in the caller's scope and are then awaited in order: driver authorizations first,
 * then co-owner authorizations, then vehicles. The two authorization results are combined into
 * titled sections, and that combined list is then merged behind the vehicle rows.
 */
package com.zalvotor.android.individual.vehicles.list.usecase

import com.zalvotor.android.data.repository.VehicleRepository
import com.zalvotor.android.individual.R
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome
import com.zenrenex.data.model.merge
import com.zenrenex.data.model.onErrorResume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class GetMyVehicles(private val vehiclesRepository: VehicleRepository) :
    AsyncUseCase<GetMyVehicles.Input, List<VehicleItem>>() {

    /**
     * The scope launches the three lookups as concurrent async jobs, and fetchFromServer is passed
     * unchanged to each lookup.
     */
    class Input(val scope: CoroutineScope, val fetchFromServer: Boolean)

    override suspend fun run(input: Input): Outcome<List<VehicleItem>> {
        /**
         * Each lookup is launched before anything is awaited, so the three requests overlap
         * instead of running one after another.
         */
        val vehiclesDeferred = input.scope.async {
            vehiclesRepository.getMyVehicles(input.fetchFromServer)
        }
        val coOwnerDeferred = input.scope.async {
            vehiclesRepository.getCoOwnerAuthorizations(input.fetchFromServer)
        }
        val driverAuthorizationsDeferred = input.scope.async {
            vehiclesRepository.getVehicleAuthorizations(input.fetchFromServer)
        }
        /**
         * A 404 from the driver authorization lookup becomes an empty outcome, so a missing
         * resource is not treated as a failure; any other error is passed through as it is.
         */
        return driverAuthorizationsDeferred.await()
            // Treat 404 as an empty result.
            .onErrorResume { error ->
                when (error.errorMessage().code) {
                    404 -> Outcome.empty()
                    else -> error
                }
            }.merge({
                coOwnerDeferred.await().onErrorResume { error ->
                    when (error.errorMessage().code) {
                        404 -> Outcome.empty()
                        else -> error
                    }
                }
            }) { authorizations, coOwnerAuthorizations ->
                val result = mutableListOf<VehicleItem>()
                // A section title is added only for a group that has entries; for example, two
                // driver summaries and no co-owner summaries give three rows: one title and two
                // summaries.
                if (!authorizations.isNullOrEmpty()) {
                    result.add(
                        VehicleItem(
                            sectionTitleRes = R.string.received_driver_authorizations
                        )
                    )
                    authorizations.forEach { summary ->
                        result.add(
                            VehicleItem(
                                vehicleDriverAuthorizationSummary = summary
                            )
                        )
                    }
                }
                if (!coOwnerAuthorizations.isNullOrEmpty()) {
                    result.add(
                        VehicleItem(
                            sectionTitleRes = R.string.received_co_owner_authorizations
                        )
                    )
                    coOwnerAuthorizations.forEach { summary ->
                        result.add(
                            VehicleItem(
                                coOwnerAuthorizationSummary = summary
                            )
                        )
                    }
                }
                result
            }.merge({
                // This lookup gets no 404 handling, unlike the two authorization lookups.
                vehiclesDeferred.await()
            }) { authorizations, vehicles ->
                val result = mutableListOf<VehicleItem>()
                // For two vehicles and three authorization rows, the list is the "my vehicles"
                // title, two vehicle rows and then the three rows, six in all. With no
                // authorization rows, the vehicles are listed with no title.
                if (!vehicles.isNullOrEmpty()) {
                    if (!authorizations.isNullOrEmpty()) {
                        result.add(
                            VehicleItem(
                                sectionTitleRes = R.string.my_vehicles
                            )
                        )
                    }
                    vehicles.forEach { vehicle ->
                        result.add(
                            VehicleItem(
                                vehicle = vehicle
                            )
                        )
                    }
                }
                // The authorization rows go after the vehicles and already carry their own section
                // titles.
                if (!authorizations.isNullOrEmpty()) {
                    result.addAll(authorizations)
                }
                result
            }
    }
}
