/*
 * Holds the navigation arguments for the sponsorship release screen and converts them to and from
 * a Bundle. toBundle writes the person under "person" and the service name under "serviceName",
 * and fromBundle reads the same keys back, so the key strings must match on both sides. The person
 * is stored as Parcelable or Serializable depending on which interface PersonDetails implements.
 * Reading fails with an exception when the person is missing or null.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.release

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.zalvotor.android.data.model.PersonDetails

import java.io.Serializable

data class SponsorshipReleaseActivityArgs(
    val person: PersonDetails,
    val serviceName: String = " "
) : NavArgs {
    /**
     * Silences the warning on casting PersonDetails to Parcelable or Serializable; the
     * isAssignableFrom checks decide which cast runs.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PersonDetails::class.java)) {
            result.putParcelable("person", this.person as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PersonDetails::class.java)) {
            result.putSerializable("person", this.person as Serializable)
        } else {
            throw UnsupportedOperationException(PersonDetails::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("serviceName", this.serviceName)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SponsorshipReleaseActivityArgs {
            // Sets the class loader so the stored PersonDetails object can be rebuilt when it is
            // read back.
            bundle.classLoader = SponsorshipReleaseActivityArgs::class.java.classLoader
            val __person: PersonDetails?
            if (bundle.containsKey("person")) {
                if (Parcelable::class.java.isAssignableFrom(PersonDetails::class.java) || Serializable::class.java.isAssignableFrom(
                        PersonDetails::class.java
                    )
                ) {
                    __person = bundle.get("person") as PersonDetails?
                    if (__person == null) {
                        throw IllegalArgumentException("Argument \"person\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(PersonDetails::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"person\" is missing and does not have an android:defaultValue")
            }
            // An absent serviceName falls back to the default, but a key that is present with a
            // null value is rejected.
            if (bundle.containsKey("serviceName")) {
                val serviceName: String?
                serviceName = bundle.getString("serviceName")
                if (serviceName == null) {
                    throw IllegalArgumentException("Argument \"serviceName\" is marked as non-null but was passed a null value.")
                } else {
                    return SponsorshipReleaseActivityArgs(__person, serviceName)
                }
            } else {
                return SponsorshipReleaseActivityArgs(__person)
            }
        }
    }
}
