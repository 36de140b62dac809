/*
 * Holds the RenewPassportData argument for the select-branch screen and moves it into and out of a
 * Bundle under the key "renewPassportData". toBundle picks the Bundle write method from the
 * runtime type. fromBundle reverses it and rejects a missing or null value, so every constructed
 * instance holds non-null data.
 */
package com.zalvotor.android.individual.gov.service.passport.renew.select_branch

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvotor.android.data.model.RenewPassportData
import java.io.Serializable

data class RenewPassportSelectBranchFragmentArgs(
    val renewPassportData: RenewPassportData
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is stored as a
        // parcelable. A type that implements neither fails here rather than when the Bundle is
        // read.
        if (Parcelable::class.java.isAssignableFrom(RenewPassportData::class.java)) {
            result.putParcelable("renewPassportData", this.renewPassportData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RenewPassportData::class.java)) {
            result.putSerializable("renewPassportData", this.renewPassportData as Serializable)
        } else {
            throw UnsupportedOperationException(RenewPassportData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RenewPassportSelectBranchFragmentArgs {
            // Sets this class's loader on the Bundle so that app classes such as RenewPassportData
            // can be unparcelled.
            bundle.classLoader = RenewPassportSelectBranchFragmentArgs::class.java.classLoader
            val __renewPassportData : RenewPassportData?
            if (bundle.containsKey("renewPassportData")) {
                if (Parcelable::class.java.isAssignableFrom(RenewPassportData::class.java) ||
                        Serializable::class.java.isAssignableFrom(RenewPassportData::class.java)) {
                    // Bundle.get returns the value whether it was written as a parcelable or a
                    // serializable, so one cast covers both.
                    __renewPassportData = bundle.get("renewPassportData") as RenewPassportData?
                } else {
                    throw UnsupportedOperationException(RenewPassportData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null is rejected just like a missing key, because the
                // constructor needs a non-null value.
                if (__renewPassportData == null) {
                    throw IllegalArgumentException("Argument \"renewPassportData\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"renewPassportData\" is missing and does not have an android:defaultValue")
            }
            return RenewPassportSelectBranchFragmentArgs(__renewPassportData)
        }
    }
}
