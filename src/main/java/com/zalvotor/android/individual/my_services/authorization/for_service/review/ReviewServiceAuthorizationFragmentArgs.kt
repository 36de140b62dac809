/*
 * Carries the single required argument of the service-authorization review screen and converts it
 * to and from a Bundle under the key authorizedServicesDetails. toBundle chooses Parcelable or
 * Serializable storage by checking the AuthorizedServicesDetails class at runtime. fromBundle
 * reads the value back and fails fast when the key is absent or holds null.
 */
package com.zalvotor.android.individual.my_services.authorization.for_service.review

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.zalvotor.android.data.model.AuthorizedServicesDetails

import java.io.Serializable

data class ReviewServiceAuthorizationFragmentArgs(
    val authorizedServicesDetails: AuthorizedServicesDetails
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The test is on the declared class, not the instance, so every call takes the same
        // branch; a class that is both Parcelable and Serializable is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(AuthorizedServicesDetails::class.java)) {
            result.putParcelable("authorizedServicesDetails", this.authorizedServicesDetails as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AuthorizedServicesDetails::class.java)) {
            result.putSerializable("authorizedServicesDetails", this.authorizedServicesDetails as Serializable)
        } else {
            throw UnsupportedOperationException(AuthorizedServicesDetails::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReviewServiceAuthorizationFragmentArgs {
            // Set before any read so the bundle can unparcel the app's own classes, not only
            // framework ones.
            bundle.classLoader = ReviewServiceAuthorizationFragmentArgs::class.java.classLoader
            val __authorizedServicesDetails : AuthorizedServicesDetails?
            if (bundle.containsKey("authorizedServicesDetails")) {
                if (Parcelable::class.java.isAssignableFrom(AuthorizedServicesDetails::class.java) || Serializable::class.java.isAssignableFrom(AuthorizedServicesDetails::class.java)) {
                    // Cast to the nullable type so a stored null passes here and is reported by
                    // the explicit check below.
                    __authorizedServicesDetails = bundle.get("authorizedServicesDetails") as AuthorizedServicesDetails?
                } else {
                    throw UnsupportedOperationException(AuthorizedServicesDetails::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__authorizedServicesDetails == null) {
                    throw IllegalArgumentException("Argument \"authorizedServicesDetails\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"authorizedServicesDetails\" is missing and does not have an android:defaultValue")
            }
            return ReviewServiceAuthorizationFragmentArgs(__authorizedServicesDetails)
        }
    }
}
