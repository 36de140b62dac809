/*
 * Holds the navigation arguments for the passport update screen and converts them to and from a
 * Bundle. toBundle writes the beneficiary under the key updatePassportBeneficiary and the service
 * name under serviceName. fromBundle reads the same keys back, so the key strings in both methods
 * must stay identical. The beneficiary is required, and serviceName falls back to a single space
 * when absent.
 */
package com.zalvotor.android.individual.gov.service.passport.update

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvotor.android.data.model.Beneficiary
import java.io.Serializable

data class UpdatePassportActivityArgs(
    val updatePassportBeneficiary: Beneficiary,
    val serviceName: String = " "
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The beneficiary is stored as Parcelable if its class implements it, otherwise as
        // Serializable; a class with neither makes the call throw.
        if (Parcelable::class.java.isAssignableFrom(Beneficiary::class.java)) {
            result.putParcelable("updatePassportBeneficiary", this.updatePassportBeneficiary as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Beneficiary::class.java)) {
            result.putSerializable("updatePassportBeneficiary", this.updatePassportBeneficiary as Serializable)
        } else {
            throw UnsupportedOperationException(Beneficiary::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("serviceName", this.serviceName)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UpdatePassportActivityArgs {
            // Setting the class loader first lets the bundle unparcel the app's Beneficiary class.
            bundle.classLoader = UpdatePassportActivityArgs::class.java.classLoader
            val __updatePassportBeneficiary : Beneficiary?
            if (bundle.containsKey("updatePassportBeneficiary")) {
                if (Parcelable::class.java.isAssignableFrom(Beneficiary::class.java) ||
                        Serializable::class.java.isAssignableFrom(Beneficiary::class.java)) {
                    __updatePassportBeneficiary = bundle.get("updatePassportBeneficiary") as Beneficiary?
                } else {
                    throw UnsupportedOperationException(Beneficiary::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected here, separately from the
                // missing-key error below.
                if (__updatePassportBeneficiary == null) {
                    throw IllegalArgumentException("Argument \"updatePassportBeneficiary\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"updatePassportBeneficiary\" is missing and does not have an android:defaultValue")
            }
            val __serviceName : String?
            if (bundle.containsKey("serviceName")) {
                __serviceName = bundle.getString("serviceName")
                if (__serviceName == null) {
                    throw IllegalArgumentException("Argument \"serviceName\" is marked as non-null but was passed a null value.")
                }
            } else {
                // Matches the constructor default, so both paths yield the same value.
                __serviceName = " "
            }
            return UpdatePassportActivityArgs(__updatePassportBeneficiary, __serviceName)
        }
    }
}
