package com.zenrenex.data.geocoder

import android.location.Address

/**
 * Exposes only country name and postal code; either may be null.
 */
class EvdaraAddress(
    private val address: Address
) {
    fun getCountryName(): String? = address.countryName

    fun getPostalCode(): String? = address.postalCode
}
