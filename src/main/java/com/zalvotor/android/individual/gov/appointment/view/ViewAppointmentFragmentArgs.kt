/*
 * Carries the three arguments the view-appointment screen needs and converts them to and from an
 * Android Bundle. toBundle writes each value under a fixed string key, choosing putParcelable or
 * putSerializable for the summary by which interface AppointmentSummary implements. fromBundle
 * reads the same keys back and throws IllegalArgumentException when any key is absent or the
 * summary is null. The key strings in both methods must stay identical, since fromBundle only
 * finds what toBundle wrote.
 */
package com.zalvotor.android.individual.gov.appointment.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvotor.android.data.model.AppointmentSummary
import java.io.Serializable

data class ViewAppointmentFragmentArgs(
    val appointmentSummary: AppointmentSummary,
    val requestCode: Int,
    val isAnonymous: Boolean
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type implementing both interfaces is stored as
        // Parcelable; the test is on the declared class, not the runtime object.
        if (Parcelable::class.java.isAssignableFrom(AppointmentSummary::class.java)) {
            result.putParcelable("appointmentSummary", appointmentSummary as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AppointmentSummary::class.java)) {
            result.putSerializable("appointmentSummary", appointmentSummary as Serializable)
        } else {
            throw UnsupportedOperationException(AppointmentSummary::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putInt("requestCode", requestCode)
        result.putBoolean("isAnonymous", isAnonymous)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ViewAppointmentFragmentArgs {
            // Setting the class loader before any read lets the Bundle rebuild the summary's own
            // class when it unparcels the value.
            bundle.classLoader = ViewAppointmentFragmentArgs::class.java.classLoader
            val __appointmentSummary : AppointmentSummary?
            if (bundle.containsKey("appointmentSummary")) {
                if (Parcelable::class.java.isAssignableFrom(AppointmentSummary::class.java) ||
                        Serializable::class.java.isAssignableFrom(AppointmentSummary::class.java)) {
                    // bundle.get returns whichever form was stored, so one cast covers both the
                    // Parcelable and the Serializable case.
                    __appointmentSummary = bundle.get("appointmentSummary") as AppointmentSummary?
                    if (__appointmentSummary == null) {
                        throw IllegalArgumentException("Argument" +
                                " \"appointmentSummary\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(AppointmentSummary::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"appointmentSummary\" is missing and does" +
                        " not have an android:defaultValue")
            }
            val __requestCode: Int
            // Presence is checked first because getInt returns 0 for a missing key, which could
            // not be told apart from a real request code of 0.
            if (bundle.containsKey("requestCode")) {
                __requestCode = bundle.getInt("requestCode")
            } else {
                throw IllegalArgumentException("Required argument \"requestCode\" is missing and does not have" +
                        " an android:defaultValue")
            }
            val __isAnonymous: Boolean
            // getBoolean likewise yields false for a missing key, so only containsKey separates
            // absent from false.
            if (bundle.containsKey("isAnonymous")) {
                __isAnonymous = bundle.getBoolean("isAnonymous")
            } else {
                throw IllegalArgumentException("Required argument \"isAnonymous\" is missing and does not have" +
                        " an android:defaultValue")
            }
            return ViewAppointmentFragmentArgs(__appointmentSummary, __requestCode,
                    __isAnonymous)
        }
    }
}
