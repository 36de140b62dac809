/*
 * Converts the arguments for opening the minor passport request screen to and from an Android
 * Bundle under the keys "person" and "serviceName". toBundle and fromBundle must agree on these
 * keys. The person is stored as Parcelable or Serializable, depending on which interface
 * PersonDetails implements. The person is required and non-null, while serviceName falls back to a
 * single space when absent.
 */
package com.zalvotor.android.individual.gov.service.passport.minor_request

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvotor.android.data.model.PersonDetails
import java.io.Serializable

data class ViewMinorPassportRequestActivityArgs(
    val person: PersonDetails,
    val serviceName: String = " "
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check runs on the class rather than the instance, so every call takes the same
        // branch. Parcelable wins if PersonDetails implements both.
        if (Parcelable::class.java.isAssignableFrom(PersonDetails::class.java)) {
            result.putParcelable("person", this.person as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PersonDetails::class.java)) {
            result.putSerializable("person", this.person as Serializable)
        } else {
            throw UnsupportedOperationException(PersonDetails::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("serviceName", this.serviceName)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ViewMinorPassportRequestActivityArgs {
            // Setting the class loader lets the bundle unparcel PersonDetails using the app's
            // classes.
            bundle.classLoader = ViewMinorPassportRequestActivityArgs::class.java.classLoader
            val __person : PersonDetails?
            if (bundle.containsKey("person")) {
                if (Parcelable::class.java.isAssignableFrom(PersonDetails::class.java) ||
                        Serializable::class.java.isAssignableFrom(PersonDetails::class.java)) {
                    // bundle.get returns whichever form toBundle stored, so one cast covers both
                    // the Parcelable and the Serializable branch.
                    __person = bundle.get("person") as PersonDetails?
                    if (__person == null) {
                        throw IllegalArgumentException("Argument \"person\" is marked as non-null " +
                                "but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(PersonDetails::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"person\" is missing and does " +
                        "not have an android:defaultValue")
            }
            val __serviceName : String?
            if (bundle.containsKey("serviceName")) {
                __serviceName = bundle.getString("serviceName")
                // A key that is present but holds null is rejected, whereas a missing key takes
                // the default.
                if (__serviceName == null) {
                    throw IllegalArgumentException("Argument \"serviceName\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                // For example, a bundle holding only "person" yields serviceName " ", the same as
                // the constructor default.
                __serviceName = " "
            }
            return ViewMinorPassportRequestActivityArgs(__person, __serviceName)
        }
    }
}
