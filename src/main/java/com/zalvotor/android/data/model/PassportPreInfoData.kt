/*
 * Passport request input in which only passportPeriod is required; the three identifiers default
 * to null.
 */
package com.zalvotor.android.data.model

class PassportPreInfoData(
        val deliveryAddressId: String? = null,
        val passportPeriod: String,
        val passportRenewCityId: String? = null,
        val passportRenewCityBranchId: String? = null
)
