/*
 * Carries the activity's launch arguments and converts them to and from a Bundle under the keys
 * missingDocumentData, person, missingDocumentBeneficiary and serviceName. toBundle writes each
 * object with putParcelable or putSerializable, depending on which interface its class implements.
 * fromBundle reads each one back with Bundle.get and a cast. Only missingDocumentBeneficiary is
 * required, and a missing key or a null value for it raises IllegalArgumentException. The two
 * optional objects fall back to null, and serviceName falls back to a single space.
 */
package com.zalvotor.android.individual.my_services.missing_documents

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvotor.android.data.model.MissingDocumentBeneficiary
import com.zalvotor.android.data.model.MissingDocumentData
import com.zalvotor.android.data.model.PersonDetails
import java.io.Serializable

data class MissingDocumentsActivityArgs(
    val missingDocumentData: MissingDocumentData? = null,
    val person: PersonDetails? = null,
    val missingDocumentBeneficiary: MissingDocumentBeneficiary,
    val serviceName: String = " "
) : NavArgs {
    /**
     * The compiler cannot see that each cast runs only after the matching isAssignableFrom check,
     * so its cast warning is suppressed.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tried first, so a class implementing both interfaces is stored as a
        // Parcelable, and an optional object whose class implements neither is left out of the
        // bundle.
        if (Parcelable::class.java.isAssignableFrom(MissingDocumentData::class.java)) {
            result.putParcelable("missingDocumentData", this.missingDocumentData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(MissingDocumentData::class.java)) {
            result.putSerializable("missingDocumentData", this.missingDocumentData as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(PersonDetails::class.java)) {
            result.putParcelable("person", this.person as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PersonDetails::class.java)) {
            result.putSerializable("person", this.person as Serializable?)
        }
        // Unlike the optional arguments, the required beneficiary raises
        // UnsupportedOperationException when its class implements neither interface.
        if (Parcelable::class.java.isAssignableFrom(MissingDocumentBeneficiary::class.java)) {
            result.putParcelable("missingDocumentBeneficiary", this.missingDocumentBeneficiary as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MissingDocumentBeneficiary::class.java)) {
            result.putSerializable("missingDocumentBeneficiary", this.missingDocumentBeneficiary as Serializable)
        } else {
            throw UnsupportedOperationException(MissingDocumentBeneficiary::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // serviceName is always written, so a bundle made by toBundle never reaches the
        // single-space default in fromBundle.
        result.putString("serviceName", this.serviceName)
        return result
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): MissingDocumentsActivityArgs {
            // Setting the class loader lets the bundle unparcel the app's own model classes when
            // get is called below.
            bundle.classLoader = MissingDocumentsActivityArgs::class.java.classLoader
            val __missingDocumentData: MissingDocumentData?
            if (bundle.containsKey("missingDocumentData")) {
                if (Parcelable::class.java.isAssignableFrom(MissingDocumentData::class.java)
                    || Serializable::class.java.isAssignableFrom(MissingDocumentData::class.java)
                ) {
                    // Bundle.get returns Any?, so the value is cast back, and a stored object of
                    // another class throws ClassCastException here.
                    __missingDocumentData = bundle.get("missingDocumentData") as MissingDocumentData?
                } else {
                    throw UnsupportedOperationException(MissingDocumentData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __missingDocumentData = null
            }
            val __person: PersonDetails?
            if (bundle.containsKey("person")) {
                if (Parcelable::class.java.isAssignableFrom(PersonDetails::class.java)
                    || Serializable::class.java.isAssignableFrom(PersonDetails::class.java)
                ) {
                    __person = bundle.get("person") as PersonDetails?
                } else {
                    throw UnsupportedOperationException(PersonDetails::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __person = null
            }
            if (!bundle.containsKey("missingDocumentBeneficiary")) {
                throw IllegalArgumentException("Required argument \"missingDocumentBeneficiary\" is missing and does not have an android:defaultValue")
            } else {
                if (Parcelable::class.java.isAssignableFrom(MissingDocumentBeneficiary::class.java)
                    || Serializable::class.java.isAssignableFrom(MissingDocumentBeneficiary::class.java)
                ) {
                    val __missingDocumentBeneficiary: MissingDocumentBeneficiary?
                    __missingDocumentBeneficiary =
                        bundle.get("missingDocumentBeneficiary") as MissingDocumentBeneficiary?
                    if (__missingDocumentBeneficiary == null) {
                        throw IllegalArgumentException("Argument \"missingDocumentBeneficiary\" is marked as non-null but was passed a null value.")
                    } else {
                        val __serviceName: String?
                        if (bundle.containsKey("serviceName")) {
                            __serviceName = bundle.getString("serviceName")
                            if (__serviceName == null) {
                                throw IllegalArgumentException("Argument \"serviceName\" is marked as non-null but was passed a null value.")
                            }
                        } else {
                            __serviceName = " "
                        }
                        return MissingDocumentsActivityArgs(
                            __missingDocumentData, __person,
                            __missingDocumentBeneficiary, __serviceName
                        )
                    }
                } else {
                    throw UnsupportedOperationException(MissingDocumentBeneficiary::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
        }
    }
}
