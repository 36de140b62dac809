/*
 * Packs and unpacks the three arguments for the family card request screen: a required beneficiary
 * type, a service name and a nullable person id. toBundle writes the beneficiary type as
 * Parcelable or Serializable according to which interface its class implements, then adds both
 * strings. fromBundle reads the same keys back, but each key is treated differently.
 * beneficiaryType must be present and non-null. serviceName falls back to a single space when it
 * is absent or null. personId must be present but may hold null.
 */
package com.zalvotor.android.individual.my_services.family_card

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvotor.android.data.model.BeneficiaryType
import java.io.Serializable

data class RequestFamilyCardActivityArgs(
    val beneficiaryType: BeneficiaryType,
    val serviceName: String = " ",
    val personId: String?
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(BeneficiaryType::class.java)) {
            result.putParcelable("beneficiaryType", this.beneficiaryType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BeneficiaryType::class.java)) {
            result.putSerializable("beneficiaryType", this.beneficiaryType as Serializable)
        } else {
            throw UnsupportedOperationException(BeneficiaryType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("serviceName", this.serviceName)
        // putString with a null personId still creates the key, which fromBundle requires even
        // though the value may be null.
        result.putString("personId", this.personId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RequestFamilyCardActivityArgs {
            bundle.classLoader = RequestFamilyCardActivityArgs::class.java.classLoader
            val __beneficiaryType : BeneficiaryType?
            if (bundle.containsKey("beneficiaryType")) {
                if (Parcelable::class.java.isAssignableFrom(BeneficiaryType::class.java)
                    || Serializable::class.java.isAssignableFrom(BeneficiaryType::class.java)) {
                    // One cast reads the value back whether it was stored as Parcelable or as
                    // Serializable.
                    __beneficiaryType = bundle.get("beneficiaryType") as BeneficiaryType?
                } else {
                    throw UnsupportedOperationException(BeneficiaryType::class.java.name + " must " +
                            "implement Parcelable or Serializable or must be an Enum.")
                }
                if (__beneficiaryType == null) {
                    throw IllegalArgumentException("Argument \"beneficiaryType\" is marked as " +
                            "non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"beneficiaryType\" is missing " +
                            "and does not have an android:defaultValue")
            }
            val __serviceName : String?
            if (bundle.containsKey("serviceName")) {
                // The graph's action takes serviceName as nullable (my services passes null); a
                // null one takes the default.
                __serviceName = bundle.getString("serviceName") ?: " "
            } else {
                // A missing serviceName takes the same single-space default as the constructor
                // parameter.
                __serviceName = " "
            }
            val __personId : String?
            if (bundle.containsKey("personId")) {
                // getString returns null for a key mapped to null, and that value is accepted.
                __personId = bundle.getString("personId")
            } else {
                // Only a missing key fails. For example, a bundle from toBundle with personId =
                // null passes, but a bundle built without the "personId" key throws.
                throw IllegalArgumentException("Required argument \"personId\" is missing and " +
                        "does not have an android:defaultValue")
            }
            return RequestFamilyCardActivityArgs(__beneficiaryType, __serviceName, __personId)
        }
    }
}
