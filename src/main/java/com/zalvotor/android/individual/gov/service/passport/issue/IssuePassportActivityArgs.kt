/*
 * Moves the arguments of IssuePassportActivity between a Bundle and typed fields: toBundle writes
 * the beneficiary in whichever form Beneficiary implements, Parcelable or Serializable, plus the
 * service name, and fromBundle reads them back. Reading fails when the beneficiary is absent or
 * null. A missing service name falls back to a single space, the constructor's default.
 */
package com.zalvotor.android.individual.gov.service.passport.issue

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvotor.android.data.model.Beneficiary
import java.io.Serializable

data class IssuePassportActivityArgs(
    val passportBeneficiary: Beneficiary,
    val serviceName: String = " "
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a Beneficiary implementing both is stored as a
        // Parcelable. One implementing neither makes the call throw rather than return a bundle
        // without the beneficiary.
        if (Parcelable::class.java.isAssignableFrom(Beneficiary::class.java)) {
            result.putParcelable("passportBeneficiary", this.passportBeneficiary as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Beneficiary::class.java)) {
            result.putSerializable("passportBeneficiary", this.passportBeneficiary as Serializable)
        } else {
            throw UnsupportedOperationException(Beneficiary::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("serviceName", this.serviceName)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): IssuePassportActivityArgs {
            // The class loader is set so the bundle can rebuild the beneficiary's class when it is
            // read.
            bundle.setClassLoader(IssuePassportActivityArgs::class.java.classLoader)
            val __passportBeneficiary : Beneficiary?
            if (bundle.containsKey("passportBeneficiary")) {
                if (Parcelable::class.java.isAssignableFrom(Beneficiary::class.java) ||
                    Serializable::class.java.isAssignableFrom(Beneficiary::class.java)) {
                    // bundle.get returns whichever form was stored, so this one cast covers both
                    // the Parcelable and the Serializable path.
                    __passportBeneficiary = bundle.get("passportBeneficiary") as Beneficiary?
                    if (__passportBeneficiary == null) {
                        throw IllegalArgumentException("Argument \"passportBeneficiary\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(Beneficiary::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"passportBeneficiary\" is missing and does not have an android:defaultValue")
            }
            val __serviceName : String
            // A key that is present but holds null throws, while an absent key takes the " "
            // default below.
            if (bundle.containsKey("serviceName")) {
                __serviceName = bundle.getString("serviceName") ?:
                        throw IllegalArgumentException("Argument \"serviceName\" is marked as non-null but was passed a null value.")
            } else {
                __serviceName = " "
            }
            return IssuePassportActivityArgs(__passportBeneficiary, __serviceName)
        }
    }
}
