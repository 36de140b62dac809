/*
 * Holds the arguments of the register-as-absent screen and converts them to and from a Bundle.
 * toBundle writes person, individualService and serviceName under keys of the same names, and
 * fromBundle reads those same keys back, so the key strings in both methods must stay in step.
 * Each object is stored as Parcelable or Serializable, depending on which interface its class
 * implements at runtime. person and individualService are required, and serviceName falls back to
 * a single space.
 */
package com.zalvotor.android.individual.gov.service.absence

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.PersonDetails

import java.io.Serializable

data class RegisterAsAbsentActivityArgs(
    val person: PersonDetails,
    val individualService: IndividualService,
    val serviceName: String = " "
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a class that implements both interfaces is written with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(PersonDetails::class.java)) {
            result.putParcelable("person", this.person as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PersonDetails::class.java)) {
            result.putSerializable("person", this.person as Serializable)
        } else {
            // This is reached only if PersonDetails implements neither interface, and it makes the
            // whole conversion fail instead of leaving the argument out.
            throw UnsupportedOperationException(PersonDetails::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(IndividualService::class.java)) {
            result.putParcelable("individualService", this.individualService as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(IndividualService::class.java)) {
            result.putSerializable("individualService", this.individualService as
                    Serializable)
        } else {
            throw UnsupportedOperationException(IndividualService::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("serviceName", this.serviceName)
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        fun fromBundle(bundle: Bundle): RegisterAsAbsentActivityArgs {
            // The class loader is set before reading so the Bundle can unmarshal the app's own
            // Parcelable and Serializable classes.
            bundle.setClassLoader(RegisterAsAbsentActivityArgs::class.java.classLoader)
            val __person : PersonDetails?
            if (bundle.containsKey("person")) {
                if (Parcelable::class.java.isAssignableFrom(PersonDetails::class.java) ||
                        Serializable::class.java.isAssignableFrom(PersonDetails::class.java)) {
                    // The untyped get works for either storage form, so one path covers both. A
                    // stored value of another type fails here with ClassCastException.
                    __person = bundle.get("person") as PersonDetails?
                } else {
                    throw UnsupportedOperationException(PersonDetails::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected just like a missing key, so the
                // non-null constructor parameter never receives null.
                if (__person == null) {
                    throw IllegalArgumentException("Argument \"person\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"person\" is missing and does not have an android:defaultValue")
            }
            val __individualService : IndividualService?
            if (bundle.containsKey("individualService")) {
                if (Parcelable::class.java.isAssignableFrom(IndividualService::class.java) ||
                        Serializable::class.java.isAssignableFrom(IndividualService::class.java)) {
                    __individualService = bundle.get("individualService") as IndividualService?
                } else {
                    throw UnsupportedOperationException(IndividualService::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__individualService == null) {
                    throw IllegalArgumentException("Argument \"individualService\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"individualService\" is missing and does not have an android:defaultValue")
            }
            val __serviceName : String
            // Unlike the two required arguments, serviceName may be missing. A bundle with only
            // person and individualService gives serviceName " ", but a serviceName key mapped to
            // null still throws.
            if (bundle.containsKey("serviceName")) {
                __serviceName = bundle.getString("serviceName") ?:
                        throw IllegalArgumentException("Argument \"serviceName\" is marked as non-null but was passed a null value.")
            } else {
                __serviceName = " "
            }
            return RegisterAsAbsentActivityArgs(__person, __individualService, __serviceName)
        }
    }
}
