/*
 * Carries the review screen's single required argument, a NewPassportDetails, into and out of a
 * Bundle under the key "newPassportDetails". toBundle writes the value with putParcelable when the
 * class implements Parcelable, and with putSerializable otherwise. fromBundle reads the same key
 * back and throws when it is absent or null. Both methods must use the same key string, or a
 * bundle built by one cannot be read by the other.
 */
package com.zalvotor.android.individual.gov.service.passport.update.review

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvotor.android.data.model.NewPassportDetails

data class ReviewPassportFragmentArgs(
    val newPassportDetails: NewPassportDetails
) : NavArgs {

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a class that implements both interfaces is always stored
        // as a Parcelable.
        if (Parcelable::class.java.isAssignableFrom(NewPassportDetails::class.java)) {
            result.putParcelable("newPassportDetails", this.newPassportDetails as Parcelable)
        } else if (java.io.Serializable::class.java.isAssignableFrom(NewPassportDetails::class.java)) {
            result.putSerializable("newPassportDetails", this.newPassportDetails as java.io.Serializable)
        } else {
            throw UnsupportedOperationException(NewPassportDetails::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        fun fromBundle(bundle: Bundle): ReviewPassportFragmentArgs {
            // The class loader is set before any read so the bundle can unmarshal app classes such
            // as NewPassportDetails.
            bundle.classLoader = ReviewPassportFragmentArgs::class.java.classLoader
            val __newPassportDetails : NewPassportDetails?
            if (bundle.containsKey("newPassportDetails")) {
                if (Parcelable::class.java.isAssignableFrom(NewPassportDetails::class.java) ||
                        java.io.Serializable::class.java.isAssignableFrom(NewPassportDetails::class.java)) {
                    // bundle.get returns the stored value whether it was written as a Parcelable
                    // or a Serializable, so one read covers both branches of toBundle.
                    __newPassportDetails = bundle.get("newPassportDetails") as NewPassportDetails?
                } else {
                    throw UnsupportedOperationException(NewPassportDetails::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but mapped to null is rejected, because the property is
                // non-null.
                if (__newPassportDetails == null) {
                    throw IllegalArgumentException("Argument \"newPassportDetails\" is marked as non-null but was passed a null value.")
                }
            } else {
                // There is no default value, so a bundle without the key cannot produce args.
                throw IllegalArgumentException("Required argument \"newPassportDetails\" is missing and does not have an android:defaultValue")
            }
            return ReviewPassportFragmentArgs(__newPassportDetails)
        }
    }
}
