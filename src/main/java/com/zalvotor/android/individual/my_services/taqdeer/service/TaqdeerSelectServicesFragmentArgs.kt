/*
 * Stores the single navigation argument under the key personalInformationViewObject. toBundle
 * writes it as Parcelable when the class implements Parcelable, falls back to Serializable
 * otherwise, and throws if it is neither. fromBundle reads the value back and rejects a missing
 * key or a null value.
 */
package com.zalvotor.android.individual.my_services.taqdeer.service

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.zalvotor.android.individual.my_services.taqdeer.personal_information.PersonalInformationViewObject

import java.io.Serializable

data class TaqdeerSelectServicesFragmentArgs(
    val personalInformationViewObject: PersonalInformationViewObject
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a class implementing both interfaces is written as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(PersonalInformationViewObject::class.java)) {
            result.putParcelable(
                "personalInformationViewObject",
                this.personalInformationViewObject as Parcelable
            )
        } else if (Serializable::class.java.isAssignableFrom(PersonalInformationViewObject::class.java)) {
            result.putSerializable(
                "personalInformationViewObject",
                this.personalInformationViewObject as Serializable
            )
        } else {
            throw UnsupportedOperationException(
                PersonalInformationViewObject::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TaqdeerSelectServicesFragmentArgs {
            // Uses this class's loader, so the bundle can build the custom type when it unparcels
            // the value.
            bundle.classLoader = TaqdeerSelectServicesFragmentArgs::class.java.classLoader
            val personalInformationViewObject: PersonalInformationViewObject?
            if (bundle.containsKey("personalInformationViewObject")) {
                // Both storage forms are read with the same get call and cast, so the branch only
                // checks that one of the two interfaces applies.
                if (Parcelable::class.java.isAssignableFrom(PersonalInformationViewObject::class.java) ||
                    Serializable::class.java.isAssignableFrom(PersonalInformationViewObject::class.java)
                ) {
                    personalInformationViewObject =
                        bundle.get("personalInformationViewObject") as PersonalInformationViewObject?
                    if (personalInformationViewObject == null) {
                        throw IllegalArgumentException("Argument \"personalInformationViewObject\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(
                        PersonalInformationViewObject::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                // There is no default value, so a missing key is an error.
                throw IllegalArgumentException("Required argument \"personalInformationViewObject\" is missing and does not have an android:defaultValue")
            }
            return TaqdeerSelectServicesFragmentArgs(personalInformationViewObject)
        }
    }
}
