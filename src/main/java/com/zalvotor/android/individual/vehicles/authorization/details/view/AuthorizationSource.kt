package com.zalvotor.android.individual.vehicles.authorization.details.view

/**
 * VEHICLE AUTHORIZATION SOURCE
 */
enum class AuthorizationSource {
    /**
     * Authorization sent
     * */
    SENT,

    /**
     * Authorization received
     * */
    RECEIVED
}
