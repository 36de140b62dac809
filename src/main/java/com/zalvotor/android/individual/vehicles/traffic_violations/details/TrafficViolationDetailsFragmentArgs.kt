/*
 * Navigation arguments for the traffic violation details screen, converted to and from a Bundle.
 * toBundle writes the id as a string and each summary as either Parcelable or Serializable,
 * choosing by the declared class at runtime. fromBundle reads the values back under the same keys.
 * When reading, all three keys must be present, but both summaries may hold null. A missing key, a
 * null id, or a summary class that is neither Parcelable nor Serializable throws an exception.
 */
package com.zalvotor.android.individual.vehicles.traffic_violations.details

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.zalvotor.android.data.model.DisputeSummary
import com.zalvotor.android.data.model.TrafficViolationSummary

import java.io.Serializable

data class TrafficViolationDetailsFragmentArgs(
    val violationId: String,
    val violationSummary: TrafficViolationSummary?,
    val disputeSummary: DisputeSummary?
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("violationId", this.violationId)
        // The check looks at the class, not the value. A null summary is therefore still written
        // under its key, which fromBundle later requires.
        if (Parcelable::class.java.isAssignableFrom(TrafficViolationSummary::class.java)) {
            result.putParcelable("violationSummary", this.violationSummary as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TrafficViolationSummary::class.java)) {
            result.putSerializable("violationSummary", this.violationSummary as Serializable?)
        } else {
            throw UnsupportedOperationException(TrafficViolationSummary::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        if (Parcelable::class.java.isAssignableFrom(DisputeSummary::class.java)) {
            result.putParcelable("disputeSummary", this.disputeSummary as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DisputeSummary::class.java)) {
            result.putSerializable("disputeSummary", this.disputeSummary as Serializable?)
        } else {
            throw UnsupportedOperationException(DisputeSummary::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TrafficViolationDetailsFragmentArgs {
            // Without the app's class loader, the Bundle could not unmarshal the app's own summary
            // classes when they are read.
            bundle.classLoader = TrafficViolationDetailsFragmentArgs::class.java.classLoader
            val violationId: String
            // The key must exist and hold a non-null string. For example, a bundle mapping
            // violationId to null passes containsKey but throws at the elvis below.
            if (bundle.containsKey("violationId")) {
                violationId = bundle.getString("violationId")
                    ?: throw IllegalArgumentException("Argument \"violationId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"violationId\" is missing and does not have an android:defaultValue")
            }

            val violationSummary: TrafficViolationSummary?
            if (!bundle.containsKey("violationSummary")) {
                throw IllegalArgumentException("Required argument \"violationSummary\" is missing and does not have an android:defaultValue")
            } else {
                if (!Parcelable::class.java.isAssignableFrom(TrafficViolationSummary::class.java) && !Serializable::class.java.isAssignableFrom(
                        TrafficViolationSummary::class.java
                    )
                ) {
                    throw UnsupportedOperationException(TrafficViolationSummary::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // get returns whatever was stored, so a value of another type under this key fails
                // the cast with ClassCastException. A stored null simply yields null.
                violationSummary = bundle.get("violationSummary") as TrafficViolationSummary?
            }

            val disputeSummary: DisputeSummary?
            if (!bundle.containsKey("disputeSummary")) {
                throw IllegalArgumentException("Required argument \"disputeSummary\" is missing and does not have an android:defaultValue")
            } else {
                if (!Parcelable::class.java.isAssignableFrom(DisputeSummary::class.java) && !Serializable::class.java.isAssignableFrom(
                        DisputeSummary::class.java
                    )
                ) {
                    throw UnsupportedOperationException(DisputeSummary::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // Same pattern as violationSummary: the key is required, but the value may be
                // null.
                disputeSummary = bundle.get("disputeSummary") as DisputeSummary?
            }

            return TrafficViolationDetailsFragmentArgs(violationId, violationSummary, disputeSummary)
        }
    }
}
