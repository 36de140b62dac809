/*
 * Packs and unpacks the launch arguments of the print delivery form as a Bundle. toBundle writes
 * each property under its own key, and fromBundle reads those same keys back into a new instance.
 * The type checks test class declarations, so they take the same branch on every call. Only person
 * is optional; isMinor and passportBeneficiaryType must be present or fromBundle throws.
 */
package com.zalvotor.android.individual.gov.service.passport.print

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.PersonDetails
import java.io.Serializable

data class PrintDeliveryFormActivityArgs(
    val person: PersonDetails? = null,
    val isMinor: Boolean,
    val passportBeneficiaryType: BeneficiaryType
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PersonDetails::class.java)) {
            // A null person is still stored under the key. On a round trip, containsKey is then
            // true and fromBundle reads back null. If PersonDetails is neither Parcelable nor
            // Serializable, the key is skipped without an error.
            result.putParcelable("person", this.person as? Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PersonDetails::class.java)) {
            result.putSerializable("person", this.person as? Serializable)
        }
        result.putBoolean("isMinor", this.isMinor)
        // Enum classes pass the Serializable branch because java.lang.Enum implements
        // Serializable.
        if (Parcelable::class.java.isAssignableFrom(BeneficiaryType::class.java)) {
            result.putParcelable("passportBeneficiaryType", this.passportBeneficiaryType as? Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BeneficiaryType::class.java)) {
            result.putSerializable("passportBeneficiaryType", this.passportBeneficiaryType as? Serializable)
        } else {
            // Unlike person, an unsupported beneficiary type fails here, so the caller notices at
            // write time and not only on read.
            throw UnsupportedOperationException(BeneficiaryType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PrintDeliveryFormActivityArgs {
            // Setting the class loader lets app classes stored as Parcelable be unmarshalled from
            // the bundle.
            bundle.classLoader = PrintDeliveryFormActivityArgs::class.java.classLoader
            val __person : PersonDetails?
            if (bundle.containsKey("person")) {
                if (Parcelable::class.java.isAssignableFrom(PersonDetails::class.java) ||
                        Serializable::class.java.isAssignableFrom(PersonDetails::class.java)) {
                    __person = bundle.get("person") as PersonDetails?
                } else {
                    throw UnsupportedOperationException(PersonDetails::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __person = null
            }
            val __isMinor : Boolean
            // A bundle with no isMinor key throws instead of defaulting to false, which getBoolean
            // alone would return.
            if (bundle.containsKey("isMinor")) {
                __isMinor = bundle.getBoolean("isMinor")
            } else {
                throw IllegalArgumentException("Required argument \"isMinor\" is missing and does not" +
                        " have an android:defaultValue")
            }
            val __passportBeneficiaryType : BeneficiaryType?
            if (bundle.containsKey("passportBeneficiaryType")) {
                if (Parcelable::class.java.isAssignableFrom(BeneficiaryType::class.java) ||
                        Serializable::class.java.isAssignableFrom(BeneficiaryType::class.java)) {
                    __passportBeneficiaryType = bundle.get("passportBeneficiaryType") as BeneficiaryType?
                    if (__passportBeneficiaryType == null) {
                        throw IllegalArgumentException("Argument \"passportBeneficiaryType\" is marked as" +
                                " non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(BeneficiaryType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"passportBeneficiaryType\" is missing" +
                        " and does not have an android:defaultValue")
            }
            // Argument order must match the constructor: person, isMinor, passportBeneficiaryType.
            return PrintDeliveryFormActivityArgs(__person, __isMinor, __passportBeneficiaryType)
        }
    }
}
