/*
 * Carries the single required Sector argument into a Bundle and back out of one. toBundle writes
 * the value under the "sector" key and fromBundle reads that same key, so both sides must keep the
 * key and the Parcelable-or-Serializable check on the Sector class in step. Neither side allows a
 * null sector.
 */
package com.zalvotor.android.individual.login.public_service

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvotor.android.data.repository.appointment.Sector
import java.io.Serializable

data class AddPersonFragmentArgs(
    val sector: Sector
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The test is made on the Sector class, not on the value, so every call takes the same
        // branch; if Sector implements both interfaces, Parcelable wins.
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
        fun fromBundle(bundle: Bundle): AddPersonFragmentArgs {
            // The class loader is set before reading so the Bundle can rebuild a Sector that was
            // stored as a Parcelable.
            bundle.classLoader = AddPersonFragmentArgs::class.java.classLoader
            val __sector : Sector?
            if (bundle.containsKey("sector")) {
                if (Parcelable::class.java.isAssignableFrom(Sector::class.java) ||
                        Serializable::class.java.isAssignableFrom(Sector::class.java)) {
                    __sector = bundle.get("sector") as Sector?
                } else {
                    throw UnsupportedOperationException(Sector::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null fails here, separately from a missing key,
                // which fails below.
                if (__sector == null) {
                    throw IllegalArgumentException("Argument \"sector\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"sector\" is missing and does not have an android:defaultValue")
            }
            return AddPersonFragmentArgs(__sector)
        }
    }
}
