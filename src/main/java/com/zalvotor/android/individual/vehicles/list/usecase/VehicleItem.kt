/*
 * One row of a vehicles list: a vehicle, a co-owner authorization or a driver authorization. When
 * all three are null, the row is a section header that carries only sectionTitleRes.
 */
package com.zalvotor.android.individual.vehicles.list.usecase

import com.zalvotor.android.data.model.Vehicle
import com.zalvotor.android.data.model.VehicleCoOwnerAuthorizationSummary
import com.zalvotor.android.data.model.VehicleDriverAuthorizationSummary

data class VehicleItem(
    val vehicle: Vehicle? = null,
    val coOwnerAuthorizationSummary: VehicleCoOwnerAuthorizationSummary? = null,
    val vehicleDriverAuthorizationSummary: VehicleDriverAuthorizationSummary? = null,
    val sectionTitleRes: Int = -1
) {
    val isSection = vehicle == null && coOwnerAuthorizationSummary == null && vehicleDriverAuthorizationSummary == null

    val isVehicle = vehicle != null
    val isCoOwnerAuthorization = coOwnerAuthorizationSummary != null
    val isAuthorization = vehicleDriverAuthorizationSummary != null

    /**
     * The order sets precedence: vehicle, then co-owner, then driver. For example, a row holding
     * both a vehicle and a driver summary takes the vehicleId, and section rows get null.
     */
    val id: String? = when {
        isVehicle -> vehicle?.vehicleId
        isCoOwnerAuthorization -> coOwnerAuthorizationSummary?.vehicleCoOwnerAuthorizationId
        isAuthorization -> vehicleDriverAuthorizationSummary?.authorizationId
        else -> null
    }
}
