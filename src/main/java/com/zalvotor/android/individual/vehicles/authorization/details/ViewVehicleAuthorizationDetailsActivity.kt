package com.zalvotor.android.individual.vehicles.authorization.details

/**
 * This value equals the bundle key used for the authorization id in the navigation args.
 */
const val TAG_VEHICLE_AUTH_ID = "vehicleAuthorizationId"
const val TAG_VEHICLE_ID = "vehicleId"
