/*
 * Moves the extend activity's arguments into and out of an Android Bundle under the keys
 * "visaBeneficiary" and "serviceName". toBundle writes both values, and fromBundle reads them back
 * and checks them. The beneficiary is required. serviceName falls back to a single space when
 * absent, which matches the constructor default.
 */
package com.zalvotor.android.individual.gov.service.visa.extend

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvotor.android.data.model.Beneficiary
import java.io.Serializable

data class ExtendExitReEntryVisaActivityArgs(
    val visaBeneficiary: Beneficiary,
    val serviceName: String = " ",
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The storage form is chosen from Beneficiary's declared type, checking Parcelable first.
        // So a class implementing both interfaces is stored as a Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Beneficiary::class.java)) {
            result.putParcelable("visaBeneficiary", this.visaBeneficiary as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Beneficiary::class.java)) {
            result.putSerializable("visaBeneficiary", this.visaBeneficiary as Serializable)
        } else {
            throw UnsupportedOperationException(Beneficiary::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("serviceName", this.serviceName)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ExtendExitReEntryVisaActivityArgs {
            // Setting the class loader lets the bundle rebuild a stored Beneficiary from this
            // app's classes when it is read.
            bundle.setClassLoader(ExtendExitReEntryVisaActivityArgs::class.java.classLoader)
            val __visaBeneficiary : Beneficiary?
            if (bundle.containsKey("visaBeneficiary")) {
                if (Parcelable::class.java.isAssignableFrom(Beneficiary::class.java)
                    || Serializable::class.java.isAssignableFrom(Beneficiary::class.java)) {
                    __visaBeneficiary = bundle.get("visaBeneficiary") as Beneficiary?
                } else {
                    throw UnsupportedOperationException(Beneficiary::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected, just like a missing key, so
                // visaBeneficiary is never null past this point.
                if (__visaBeneficiary == null) {
                    throw IllegalArgumentException("Argument \"visaBeneficiary\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"visaBeneficiary\" is missing and does not have an android:defaultValue")
            }
            val __serviceName : String?
            if (bundle.containsKey("serviceName")) {
                __serviceName = bundle.getString("serviceName")
                if (__serviceName == null) {
                    throw IllegalArgumentException("Argument \"serviceName\" is marked as non-null but was passed a null value.")
                }
            } else {
                // Example: a bundle holding only visaBeneficiary yields serviceName " ", while a
                // serviceName key holding null throws instead.
                __serviceName = " "
            }
            return ExtendExitReEntryVisaActivityArgs(__visaBeneficiary, __serviceName)
        }
    }
}
