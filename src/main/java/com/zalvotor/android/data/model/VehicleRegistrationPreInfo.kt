/*
 * Holds a registration identifier and an expiry date, and either one may be null.
 */
package com.zalvotor.android.data.model

import java.util.Date

data class VehicleRegistrationPreInfo (
        val registrationId: String?,
        val expiryDate: Date?
)
