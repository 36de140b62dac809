package com.zalvotor.android.data.model

import android.os.Parcelable
import com.zenrenex.data.geocoder.EvdaraAddress
import com.zenrenex.data.geocoder.EvdaraGeocoder
import kotlinx.android.parcel.Parcelize

/**
 * Looks up the first address for these coordinates; zero coordinates yield no address.
 */
@Parcelize
data class MapCoordinates(val lat: Double, val lon: Double) : Parcelable {
    fun getAddress(geocoder: EvdaraGeocoder): EvdaraAddress? {
        // The geocoder is skipped if either coordinate is zero, so points on the equator or prime
        // meridian also get no address.
        val addresses: List<EvdaraAddress> = if (lat != 0.0 && lon != 0.0)
            geocoder.getFromLocation(lat, lon, 1) else listOf()
        return if (addresses.isEmpty()) null else addresses[0]
    }

    /**
     * Formats as "lat,lon" with no space.
     */
    override fun toString(): String = "$lat,$lon"
}
