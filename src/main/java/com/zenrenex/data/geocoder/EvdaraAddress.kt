/*
 * Read-only view of an Android Address's country name and postal code.
 */
package com.zenrenex.data.geocoder

import android.location.Address

class EvdaraAddress(
    private val address: Address
) {
    val countryName: String? get() = address.countryName

    val postalCode: String? get() = address.postalCode
}
