/*
 * Carries the one required argument of the choose-authorized-services screen, an
 * AddAuthorizedPersonViewObject, to and from a Bundle under the key "authorizedPersonDetails".
 * toBundle checks which interface the class implements, tries Parcelable before Serializable and
 * stores the value with the matching put call. fromBundle reads the same key back. It throws
 * IllegalArgumentException when the key is absent or holds null, so the non-null property is
 * always set. Both directions throw UnsupportedOperationException if the type implements neither
 * interface, and the key string must stay identical in both.
 */
package com.zalvotor.android.individual.my_services.authorization.for_service.service

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvotor.android.data.model.AddAuthorizedPersonViewObject
import java.io.Serializable

data class ChooseAuthorizedServicesFragmentArgs(
    val authorizedPersonDetails: AddAuthorizedPersonViewObject
) : NavArgs {
    @Suppress("UNCHECKED_CAST")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The test is on the class, not on the value, so every call takes the same branch.
        if (Parcelable::class.java.isAssignableFrom(AddAuthorizedPersonViewObject::class.java)) {
            result.putParcelable(
                "authorizedPersonDetails",
                this.authorizedPersonDetails as Parcelable
            )
        } else if (Serializable::class.java.isAssignableFrom(AddAuthorizedPersonViewObject::class.java)) {
            result.putSerializable(
                "authorizedPersonDetails",
                this.authorizedPersonDetails as Serializable
            )
        } else {
            throw UnsupportedOperationException(
                AddAuthorizedPersonViewObject::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChooseAuthorizedServicesFragmentArgs {
            // The bundle's class loader is set before any read so an app-defined Parcelable can be
            // rebuilt. A bundle restored from a parcel may otherwise be unable to find the class.
            bundle.classLoader =
                ChooseAuthorizedServicesFragmentArgs::class.java.classLoader
            val __authorizedPersonDetails : AddAuthorizedPersonViewObject?
            if (bundle.containsKey("authorizedPersonDetails")) {
                if (Parcelable::class.java.isAssignableFrom(AddAuthorizedPersonViewObject::class.java) ||
                    Serializable::class.java.isAssignableFrom(AddAuthorizedPersonViewObject::class.java)) {
                    // The cast targets the nullable type, so a stored null gets past the cast and
                    // reaches the explicit check below. A value of another type would throw
                    // ClassCastException here.
                    __authorizedPersonDetails = bundle.get("authorizedPersonDetails") as AddAuthorizedPersonViewObject?
                    if (__authorizedPersonDetails == null) {
                        throw java.lang.IllegalArgumentException(
                            "Argument \"authorizedPersonDetails\" is marked as non-null but was passed a null value."
                        )
                    }
                } else {
                    throw java.lang.UnsupportedOperationException(
                        AddAuthorizedPersonViewObject::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                // The screen has no default value for this argument, so a missing key is a hard
                // error rather than a fallback.
                throw java.lang.IllegalArgumentException(
                    "Required argument \"authorizedPersonDetails\" is missing and does not have an android:defaultValue"
                )
            }
            return ChooseAuthorizedServicesFragmentArgs(__authorizedPersonDetails)
        }
    }
}
