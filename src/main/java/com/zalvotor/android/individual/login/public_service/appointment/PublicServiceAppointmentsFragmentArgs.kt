/*
 * Converts the single required sector argument between a Bundle and a typed object, in both
 * directions. toBundle writes it under the "sector" key as Parcelable or Serializable, picked by
 * checking Sector's class at runtime, and fromBundle reads the same key back, so the two must
 * agree on the key string.
 */
package com.zalvotor.android.individual.login.public_service.appointment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvotor.android.data.repository.appointment.Sector
import java.io.Serializable

data class PublicServiceAppointmentsFragmentArgs(
        val sector: Sector
) : NavArgs {
    /**
     * The put method depends only on Sector's class, never on the value, and Parcelable wins if
     * the type implements both.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Sector::class.java)) {
            result.putParcelable("sector", this.sector as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Sector::class.java)) {
            result.putSerializable("sector", this.sector as Serializable)
        } else {
            throw UnsupportedOperationException(Sector::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PublicServiceAppointmentsFragmentArgs {
            // Setting the class loader before reading lets the bundle resolve the app's Sector
            // class when unparcelling.
            bundle.classLoader = PublicServiceAppointmentsFragmentArgs::class.java.classLoader
            val __sector : Sector?
            if (bundle.containsKey("sector")) {
                if (Parcelable::class.java.isAssignableFrom(Sector::class.java) || Serializable::class.java.isAssignableFrom(Sector::class.java)) {
                    // bundle.get returns either stored form, so one cast covers both branches of
                    // toBundle.
                    __sector = bundle.get("sector") as Sector?
                    if (__sector == null) {
                        throw IllegalArgumentException("Argument \"sector\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(Sector::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key and a present but null value both end in IllegalArgumentException,
                // so a returned instance always holds a non-null sector.
                throw IllegalArgumentException("Required argument \"sector\" is missing and does not have an android:defaultValue")
            }
            return PublicServiceAppointmentsFragmentArgs(__sector)
        }
    }
}
