/*
 * Converts the arguments for the authorization details fragment to and from an Android Bundle,
 * storing the single authorizedPersonDetails value under the key of the same name. toBundle picks
 * Parcelable or Serializable from AddAuthorizedPersonViewObject's type, and fromBundle reads the
 * value back, so a Bundle written by one is accepted by the other. The argument has no default, so
 * a missing key or a null value throws IllegalArgumentException.
 */
package com.zalvotor.android.individual.vehicles.authorization.issue.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvotor.android.data.model.AddAuthorizedPersonViewObject
import java.io.Serializable

data class AddVehicleAuthorizationDetailsFragmentArgs(val authorizedPersonDetails: AddAuthorizedPersonViewObject) :
    NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type implementing both interfaces is always stored
        // with putParcelable. If the type implements neither, UnsupportedOperationException is
        // thrown before anything is written.
        if (Parcelable::class.java.isAssignableFrom(AddAuthorizedPersonViewObject::class.java)) {
            result.putParcelable(
                "authorizedPersonDetails",
                this.authorizedPersonDetails as Parcelable
            )
        } else {
            if (!Serializable::class.java.isAssignableFrom(AddAuthorizedPersonViewObject::class.java)) {
                throw UnsupportedOperationException(AddAuthorizedPersonViewObject::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            result.putSerializable(
                "authorizedPersonDetails",
                this.authorizedPersonDetails as Serializable
            )
        }

        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddVehicleAuthorizationDetailsFragmentArgs {
            // Set before any read so the Bundle can resolve the app's own classes when unparceling
            // the stored object.
            bundle.classLoader =
                AddVehicleAuthorizationDetailsFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("authorizedPersonDetails")) {
                throw IllegalArgumentException("Required argument \"authorizedPersonDetails\" is missing and does not have an android:defaultValue")
            } else {
                val authorizedPersonDetails: AddAuthorizedPersonViewObject?
                if ((!Parcelable::class.java.isAssignableFrom(AddAuthorizedPersonViewObject::class.java)) && (!Serializable::class.java.isAssignableFrom(
                        AddAuthorizedPersonViewObject::class.java
                    ))
                ) {
                    throw UnsupportedOperationException(AddAuthorizedPersonViewObject::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    // get returns the value whichever put method stored it. The nullable cast lets
                    // the null check below produce a clear message instead of a
                    // NullPointerException.
                    authorizedPersonDetails =
                        bundle.get("authorizedPersonDetails") as AddAuthorizedPersonViewObject?
                    if (authorizedPersonDetails == null) {
                        throw IllegalArgumentException("Argument \"authorizedPersonDetails\" is marked as non-null but was passed a null value.")
                    } else {
                        return AddVehicleAuthorizationDetailsFragmentArgs(authorizedPersonDetails)
                    }
                }
            }
        }
    }
}
