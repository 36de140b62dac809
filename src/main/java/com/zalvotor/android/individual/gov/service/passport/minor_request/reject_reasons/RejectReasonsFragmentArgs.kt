/*
 * Carries the one required MinorPassport argument for the reject-reasons screen in a navigation
 * Bundle. toBundle writes it under the key "minorPassport", and fromBundle reads it back under
 * that same key, so the two must agree on the key and on how the type is stored. fromBundle throws
 * IllegalArgumentException when the entry is missing or null, so it never returns a half-filled
 * object.
 */
package com.zalvotor.android.individual.gov.service.passport.minor_request.reject_reasons

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvotor.android.data.model.MinorPassport
import java.io.Serializable

data class RejectReasonsFragmentArgs(
    val minorPassport: MinorPassport
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is made on the MinorPassport class, not on the instance, so every call takes
        // the same branch. Parcelable is tried before Serializable, and if the class has neither
        // interface, every call throws.
        if (Parcelable::class.java.isAssignableFrom(MinorPassport::class.java)) {
            result.putParcelable("minorPassport", this.minorPassport as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MinorPassport::class.java)) {
            result.putSerializable("minorPassport", this.minorPassport as Serializable)
        } else {
            throw UnsupportedOperationException(MinorPassport::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RejectReasonsFragmentArgs {
            // The class loader is set before any read so that a Parcelable value can be
            // unmarshalled with this app's classes.
            bundle.classLoader = RejectReasonsFragmentArgs::class.java.classLoader
            val __minorPassport : MinorPassport?
            if (bundle.containsKey("minorPassport")) {
                if (Parcelable::class.java.isAssignableFrom(MinorPassport::class.java) ||
                        Serializable::class.java.isAssignableFrom(MinorPassport::class.java)) {
                    __minorPassport = bundle.get("minorPassport") as MinorPassport?
                } else {
                    throw UnsupportedOperationException(MinorPassport::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__minorPassport == null) {
                    throw IllegalArgumentException("Argument \"minorPassport\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"minorPassport\" is missing and does not have an android:defaultValue")
            }
            return RejectReasonsFragmentArgs(__minorPassport)
        }
    }
}
