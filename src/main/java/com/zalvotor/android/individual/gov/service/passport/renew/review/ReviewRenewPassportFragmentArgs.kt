/*
 * Carries the RenewPassportData for the review screen through a Bundle under the key
 * renewPassportData. toBundle and fromBundle must use the same key to round-trip.
 */
package com.zalvotor.android.individual.gov.service.passport.renew.review

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvotor.android.data.model.RenewPassportData
import java.io.Serializable

data class ReviewRenewPassportFragmentArgs(
    val renewPassportData: RenewPassportData
) : NavArgs {

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle() = Bundle().apply {
        // Parcelable is tried before Serializable. A type with neither fails at once with
        // UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(RenewPassportData::class.java)) {
            putParcelable("renewPassportData", this@ReviewRenewPassportFragmentArgs.renewPassportData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RenewPassportData::class.java)) {
            putSerializable("renewPassportData", this@ReviewRenewPassportFragmentArgs.renewPassportData as Serializable)
        } else {
            throw UnsupportedOperationException(RenewPassportData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    companion object {

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun fromBundle(bundle: Bundle): ReviewRenewPassportFragmentArgs {
            // The class loader is set so that the custom RenewPassportData class can be read back
            // from the bundle.
            bundle.classLoader = ReviewRenewPassportFragmentArgs::class.java.classLoader
            val __renewPassportData : RenewPassportData?
            if (bundle.containsKey("renewPassportData")) {
                if (Parcelable::class.java.isAssignableFrom(RenewPassportData::class.java) ||
                        Serializable::class.java.isAssignableFrom(RenewPassportData::class.java)) {
                    __renewPassportData = bundle.get("renewPassportData") as RenewPassportData?
                } else {
                    throw UnsupportedOperationException(RenewPassportData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null and a missing key both fail with
                // IllegalArgumentException, so a built instance always holds data.
                if (__renewPassportData == null) {
                    throw IllegalArgumentException("Argument \"renewPassportData\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"renewPassportData\" is missing and does not have an android:defaultValue")
            }
            return ReviewRenewPassportFragmentArgs(__renewPassportData)
        }
    }
}
