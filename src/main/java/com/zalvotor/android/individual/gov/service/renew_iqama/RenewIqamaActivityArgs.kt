/*
 * Carries the single required Beneficiary argument for the iqama renewal screen and converts it to
 * and from an Android Bundle under the key "iqamaBeneficiary". toBundle and fromBundle must use
 * the same key. fromBundle rejects a missing key or a null value rather than building an args
 * object.
 */
package com.zalvotor.android.individual.gov.service.renew_iqama

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvotor.android.data.model.Beneficiary
import java.io.Serializable

data class RenewIqamaActivityArgs(
    val iqamaBeneficiary: Beneficiary
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The interface checks run at runtime on Beneficiary's class. Parcelable wins when both
        // interfaces are implemented, and a class implementing neither throws instead of producing
        // a Bundle.
        if (Parcelable::class.java.isAssignableFrom(Beneficiary::class.java)) {
            result.putParcelable("iqamaBeneficiary",
                    this.iqamaBeneficiary as Parcelable)
        }
        else if (Serializable::class.java.isAssignableFrom(Beneficiary::class.java)) {
            result.putSerializable("iqamaBeneficiary",
                    this.iqamaBeneficiary as Serializable)
        }
        else {
            throw UnsupportedOperationException(Beneficiary::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @SuppressWarnings("unchecked")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RenewIqamaActivityArgs {
            // Setting the class loader lets the Bundle unmarshal the app's Beneficiary class when
            // the value is read back.
            bundle.setClassLoader(RenewIqamaActivityArgs::class.java.classLoader)
            val __iqamaBeneficiary : Beneficiary?
            if (bundle.containsKey("iqamaBeneficiary")) {
                if (Parcelable::class.java.isAssignableFrom(Beneficiary::class.java) ||
                        Serializable::class.java.isAssignableFrom(Beneficiary::class.java)) {
                    __iqamaBeneficiary = bundle.get("iqamaBeneficiary") as Beneficiary?
                }
                else {
                    throw UnsupportedOperationException(Beneficiary::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected separately from a missing key,
                // so the returned args always hold a non-null beneficiary.
                if (__iqamaBeneficiary == null) {
                    throw
                            IllegalArgumentException("Argument \"iqamaBeneficiary\" is marked as non-null but was passed a null value.")
                }
            }
            else {
                throw IllegalArgumentException("Required argument \"iqamaBeneficiary\" is missing and does not have an android:defaultValue")
            }
            return RenewIqamaActivityArgs(__iqamaBeneficiary)
        }
    }
}
