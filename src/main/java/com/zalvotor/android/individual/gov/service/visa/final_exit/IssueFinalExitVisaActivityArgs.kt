/*
 * Carries the four launch arguments of the final exit visa screen to and from an Android Bundle.
 * toBundle writes the three model objects under fixed string keys, choosing the Parcelable or
 * Serializable put by testing the declared class, and adds serviceName as a string. fromBundle
 * reads the same keys back, so both methods must keep identical key names. The three model
 * arguments are required, while serviceName falls back to a single space.
 */
package com.zalvotor.android.individual.gov.service.visa.final_exit

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvotor.android.data.model.Beneficiary
import com.zalvotor.android.data.model.PersonDetails
import com.zalvotor.android.data.model.VisaDetails
import java.io.Serializable

/**
 * serviceName defaults to a single space, and fromBundle applies the same default when its key is
 * absent, so a round trip through a Bundle yields an equal object.
 */
data class IssueFinalExitVisaActivityArgs(
    val visaBeneficiary: Beneficiary,
    val person: PersonDetails,
    val visaDetails: VisaDetails,
    val serviceName: String = " "
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The test is on the declared class, not the instance, so every call takes the same
        // branch; a type implementing both interfaces is always stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Beneficiary::class.java)) {
            result.putParcelable("visaBeneficiary", this.visaBeneficiary as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Beneficiary::class.java)) {
            result.putSerializable("visaBeneficiary", this.visaBeneficiary as Serializable)
        } else {
            // Because the test depends only on the class, this throws on every call, regardless of
            // the values held.
            throw UnsupportedOperationException(Beneficiary::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(PersonDetails::class.java)) {
            result.putParcelable("person", this.person as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PersonDetails::class.java)) {
            result.putSerializable("person", this.person as Serializable)
        } else {
            throw UnsupportedOperationException(PersonDetails::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(VisaDetails::class.java)) {
            result.putParcelable("visaDetails", this.visaDetails as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(VisaDetails::class.java)) {
            result.putSerializable("visaDetails", this.visaDetails as Serializable)
        } else {
            throw UnsupportedOperationException(VisaDetails::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Stored even when it is the default, so the reader always finds the key after a toBundle
        // call.
        result.putString("serviceName", this.serviceName)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): IssueFinalExitVisaActivityArgs {
            // Set before any read so the Bundle can unparcel the stored Parcelable models with
            // this class's loader.
            bundle.classLoader = IssueFinalExitVisaActivityArgs::class.java.classLoader
            val __visaBeneficiary : Beneficiary
            // A missing key and a key holding null are different failures, and each throws its own
            // IllegalArgumentException.
            if (bundle.containsKey("visaBeneficiary")) {
                if (Parcelable::class.java.isAssignableFrom(Beneficiary::class.java) || Serializable::class.java.isAssignableFrom(Beneficiary::class.java)) {
                    // The untyped get returns whatever toBundle stored, Parcelable or
                    // Serializable, so one read covers both write branches; a stored null then
                    // hits the elvis throw.
                    __visaBeneficiary = bundle.get("visaBeneficiary") as Beneficiary?
                            ?: throw IllegalArgumentException("Argument \"visaBeneficiary\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(Beneficiary::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"visaBeneficiary\" is missing and does not have an android:defaultValue")
            }
            val __person : PersonDetails
            if (bundle.containsKey("person")) {
                if (Parcelable::class.java.isAssignableFrom(PersonDetails::class.java) || Serializable::class.java.isAssignableFrom(PersonDetails::class.java)) {
                    __person = bundle.get("person") as PersonDetails?
                            ?: throw IllegalArgumentException("Argument \"person\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(PersonDetails::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"person\" is missing and does not have an android:defaultValue")
            }
            val __visaDetails : VisaDetails
            if (bundle.containsKey("visaDetails")) {
                if (Parcelable::class.java.isAssignableFrom(VisaDetails::class.java) || Serializable::class.java.isAssignableFrom(VisaDetails::class.java)) {
                    __visaDetails = bundle.get("visaDetails") as VisaDetails?
                            ?: throw IllegalArgumentException("Argument \"visaDetails\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(VisaDetails::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"visaDetails\" is missing and does not have an android:defaultValue")
            }
            val __serviceName : String
            // serviceName is the only argument with a fallback; the other three throw when their
            // key is absent.
            if (bundle.containsKey("serviceName")) {
                // A present key holding null still throws; only an absent key yields the
                // single-space default.
                __serviceName = bundle.getString("serviceName") ?: throw IllegalArgumentException("Argument \"serviceName\" is marked as non-null but was passed a null value.")
            } else {
                __serviceName = " "
            }
            return IssueFinalExitVisaActivityArgs(__visaBeneficiary
                    , __person
                    , __visaDetails
                    , __serviceName
                    )
        }
    }
}
