/*
 * Lists the identity service types as plain enum constants.
 */
package com.zalvotor.android.data.model

enum class SamisIdentityServicesTypeModel{

    SERVICE_AUTHORIZATION,
    SECTOR_VISIT_AUTHORIZATION,
    SPONSORSHIP_TRANSFERS_INITIATE,
    TAQDEER,

    VEHICLE_DRIVER_AUTHORIZATION

}
