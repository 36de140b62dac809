/*
 * Packs the person being issued a travel permit, plus a service name, into a navigation Bundle and
 * rebuilds them from one. toBundle and fromBundle use the same keys, "person" and "serviceName",
 * so a value survives the round trip, and serviceName falls back to a single space when it is not
 * given.
 */
package com.zalvotor.android.individual.gov.service.travel_permits.issue

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvotor.android.data.model.PersonDetails
import java.io.Serializable

data class IssueTravelPermitActivityArgs(
        val person: PersonDetails,
        val serviceName: String = " "
) : NavArgs {
    /**
     * The branch follows PersonDetails' declared class, not the instance: Parcelable is stored
     * with putParcelable, otherwise Serializable with putSerializable, and if it is neither the
     * call throws before serviceName is written.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle() = Bundle().apply {
        if (Parcelable::class.java.isAssignableFrom(PersonDetails::class.java)) {
            putParcelable("person", this@IssueTravelPermitActivityArgs.person as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PersonDetails::class.java)) {
            putSerializable("person", this@IssueTravelPermitActivityArgs.person as Serializable)
        } else {
            throw UnsupportedOperationException(PersonDetails::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        putString("serviceName", this@IssueTravelPermitActivityArgs.serviceName)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): IssueTravelPermitActivityArgs {
            // Points the bundle at this class's loader so that a parcelled PersonDetails can be
            // recreated when it is read back.
            bundle.classLoader = IssueTravelPermitActivityArgs::class.java.classLoader

            if (!bundle.containsKey("person")) {
                throw IllegalArgumentException("Required argument \"person\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(PersonDetails::class.java) &&
                    !Serializable::class.java.isAssignableFrom(PersonDetails::class.java)) {
                throw UnsupportedOperationException(PersonDetails::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            val person =
                    bundle.get("person") as PersonDetails?
                            ?: throw IllegalArgumentException("Argument \"person\" is marked as non-null but was passed a null value.")
            // A missing serviceName key yields the single-space default, but a key that is present
            // with a null value throws.
            val serviceName = if (bundle.containsKey("serviceName")) {
                bundle.getString("serviceName") ?: throw IllegalArgumentException("Argument \"serviceName\" is marked as non-null but was passed a null value.")
            } else {
                " "
            }
            return IssueTravelPermitActivityArgs(person, serviceName)
        }
    }
}
