/*
 * Carries the one required violation argument for the dispute violation screen as NavArgs,
 * converting it to and from a Bundle under the key "violation". toBundle chooses putParcelable or
 * putSerializable by checking at runtime which interface TrafficViolationDetails implements, and
 * fromBundle reads the same key back. Both directions throw UnsupportedOperationException if the
 * type implements neither, and fromBundle also rejects a missing or null value with
 * IllegalArgumentException.
 */
package com.zalvotor.android.individual.gov.service.dispute_violation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvotor.android.data.model.TrafficViolationDetails
import java.io.Serializable

data class DisputeViolationActivityArgs(
    val violation: TrafficViolationDetails
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type implementing both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(TrafficViolationDetails::class.java)) {
            result.putParcelable("violation", this.violation as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TrafficViolationDetails::class.java)) {
            result.putSerializable("violation", this.violation as Serializable)
        } else {
            throw UnsupportedOperationException(TrafficViolationDetails::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DisputeViolationActivityArgs {
            // Setting the class loader before reading lets the bundle rebuild the app's own
            // classes when unparceling.
            bundle.setClassLoader(DisputeViolationActivityArgs::class.java.classLoader)
            val __violation : TrafficViolationDetails?
            if (bundle.containsKey("violation")) {
                if (Parcelable::class.java.isAssignableFrom(TrafficViolationDetails::class.java) ||
                        Serializable::class.java.isAssignableFrom(TrafficViolationDetails::class.java)) {
                // get returns the value however it was stored, so one read serves both the
                // Parcelable and Serializable path; another type under this key fails the cast.
                __violation = bundle.get("violation") as TrafficViolationDetails?
                } else {
                    throw UnsupportedOperationException(TrafficViolationDetails::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Reached when the key exists but holds null.
                if (__violation == null) {
                    throw IllegalArgumentException("Argument \"violation\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"violation\" is missing and does not have an android:defaultValue")
            }
            return DisputeViolationActivityArgs(__violation)
        }
    }
}
