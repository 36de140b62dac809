/*
 * Holds the ids read by both cancel use cases; only the sent case uses vehicleId.
 */
package com.zalvotor.android.individual.vehicles.authorization.details.cancel.usecase

data class CancelVehicleAuthorizationInput(val vehicleId: String, val authorizationId: String)
