/*
 * Packs the arguments for the exit re-entry visa screen into a Bundle and reads them back.
 * toBundle stores the Beneficiary under "visaBeneficiary" as a Parcelable or a Serializable,
 * whichever its class implements, and also stores the service name. fromBundle reads the same
 * keys, so a Bundle written by toBundle reads back as an equal instance.
 */
package com.zalvotor.android.individual.gov.service.visa.exit_re_entry

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvotor.android.data.model.Beneficiary
import java.io.Serializable

data class ExitReEntryVisaActivityArgs(
    val visaBeneficiary: Beneficiary,
    val serviceName: String = " "
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The interface check is made on the Beneficiary class, not on the instance, so every call
        // takes the same branch.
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
        fun fromBundle(bundle: Bundle): ExitReEntryVisaActivityArgs {
            // The class loader is set first so that a Parcelable Beneficiary can be unmarshalled
            // by the get call below.
            bundle.classLoader = ExitReEntryVisaActivityArgs::class.java.classLoader
            val __visaBeneficiary : Beneficiary?
            if (bundle.containsKey("visaBeneficiary")) {
                if (Parcelable::class.java.isAssignableFrom(Beneficiary::class.java) ||
                        Serializable::class.java.isAssignableFrom(Beneficiary::class.java)) {
                    __visaBeneficiary = bundle.get("visaBeneficiary") as Beneficiary?
                } else {
                    throw UnsupportedOperationException(Beneficiary::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__visaBeneficiary == null) {
                    throw IllegalArgumentException("Argument \"visaBeneficiary\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"visaBeneficiary\" is missing and does not have an android:defaultValue")
            }
            val __serviceName : String
            // An absent key falls back to the single-space default, but a key that is present with
            // a null value throws instead of defaulting.
            if (bundle.containsKey("serviceName")) {
                __serviceName = bundle.getString("serviceName") ?: throw IllegalArgumentException("Argument \"serviceName\" is marked as non-null but was passed a null value.")
            } else {
                __serviceName = " "
            }
            return ExitReEntryVisaActivityArgs(__visaBeneficiary, __serviceName)
        }
    }
}
