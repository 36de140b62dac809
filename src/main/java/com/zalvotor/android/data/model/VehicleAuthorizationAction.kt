package com.zalvotor.android.data.model

/**
 * The driver-authorization action allowed on a vehicle; the server sends it by constant name.
 */
enum class VehicleAuthorizationAction {
    ISSUE,
    VIEW,
    CANCEL,
    NONE
}
