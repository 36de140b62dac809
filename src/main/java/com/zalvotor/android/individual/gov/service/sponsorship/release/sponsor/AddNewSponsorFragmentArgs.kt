/*
 * Carries the one required person argument for the add-new-sponsor screen to and from a Bundle
 * under the key "person". toBundle stores it as Parcelable or as Serializable, depending on which
 * interface PersonDetails implements. fromBundle reads it back and throws IllegalArgumentException
 * if the key is missing or its value is null.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.release.sponsor

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvotor.android.data.model.PersonDetails
import java.io.Serializable

data class AddNewSponsorFragmentArgs(
    val person: PersonDetails
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is stored as
        // Parcelable. The check looks at the declared class, not the runtime object.
        if (Parcelable::class.java.isAssignableFrom(PersonDetails::class.java)) {
            result.putParcelable("person", this.person as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PersonDetails::class.java)) {
            result.putSerializable("person", this.person as Serializable)
        } else {
            throw UnsupportedOperationException(
                    PersonDetails::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddNewSponsorFragmentArgs {
            // The class loader is set before reading so that the stored PersonDetails can be
            // unmarshalled with this app's loader.
            bundle.classLoader = AddNewSponsorFragmentArgs::class.java.classLoader
            val __person : PersonDetails?
            if (bundle.containsKey("person")) {
                if (Parcelable::class.java.isAssignableFrom(PersonDetails::class.java) ||
                        Serializable::class.java.isAssignableFrom(PersonDetails::class.java)) {
                    __person = bundle.get("person") as PersonDetails?
                } else {
                    throw UnsupportedOperationException(
                            PersonDetails::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is refused, because the argument is
                // non-null.
                if (__person == null) {
                    throw IllegalArgumentException("Argument \"person\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"person\" is missing and does not have an android:defaultValue")
            }
            return AddNewSponsorFragmentArgs(__person)
        }
    }
}
