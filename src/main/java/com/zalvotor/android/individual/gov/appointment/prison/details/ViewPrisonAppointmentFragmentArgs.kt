/*
 * Carries the prisoner and appointment identifiers to the details destination. toBundle and
 * fromBundle convert them to and from a Bundle under the keys prisonerId and appointmentId.
 */
package com.zalvotor.android.individual.gov.appointment.prison.details

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class ViewPrisonAppointmentFragmentArgs(
    val prisonerId: String = " ",
    val appointmentId: String = " "
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("prisonerId", this.prisonerId)
        result.putString("appointmentId", this.appointmentId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ViewPrisonAppointmentFragmentArgs {
            // Points the bundle at this class's loader before any values are read from it.
            bundle.classLoader = ViewPrisonAppointmentFragmentArgs::class.java.classLoader
            // A missing key keeps the single-space default, which matches the constructor default.
            // A key that is present with a null value throws IllegalArgumentException.
            var prisonerId = " "
            if (bundle.containsKey("prisonerId")) {
                prisonerId = bundle.getString("prisonerId") ?: throw IllegalArgumentException("Argument \"prisonerId\" is marked as non-null but was passed a null value.")
            }
            var appointmentId = " "
            if (bundle.containsKey("appointmentId")) {
                appointmentId = bundle.getString("appointmentId") ?: throw IllegalArgumentException("Argument \"appointmentId\" is marked as non-null but was passed a null value.")
            }
            return ViewPrisonAppointmentFragmentArgs(prisonerId, appointmentId)
        }
    }
}
