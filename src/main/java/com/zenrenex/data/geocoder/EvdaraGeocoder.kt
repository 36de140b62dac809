/*
 * Reverse-geocodes coordinates into EvdaraAddress wrappers via the platform Geocoder, returning a
 * list instead of throwing.
 */
package com.zenrenex.data.geocoder

import android.content.Context
import android.location.Geocoder
import java.util.Locale

class EvdaraGeocoder(context: Context?, locale: Locale) {
    private val geocoder = Geocoder(context, locale)

    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<EvdaraAddress> {
        // Without a geocoder service, or when the lookup throws (for example an I/O error), the
        // caller gets an empty list.
        return if (Geocoder.isPresent()) {
            try {
                val addressList = geocoder.getFromLocation(latitude, longitude, maxResults)
                addressList.map{ EvdaraAddress(it) }
            } catch (e: Exception) {
                emptyList()
            }
        } else {
            emptyList()
        }
    }
}
