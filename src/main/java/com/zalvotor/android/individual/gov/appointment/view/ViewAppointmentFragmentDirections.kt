/*
 * Builds the navigation directions for the two actions leaving the view-appointment screen: one to
 * update an appointment and one to a cancelled-appointment screen. Each companion factory wraps
 * its arguments in a private data class whose actionId names the navigation action and whose
 * arguments getter packs the fields into a Bundle. The private constructor leaves the companion
 * functions as the only entry point. The key strings written here must match those the destination
 * screens read.
 */
package com.zalvotor.android.individual.gov.appointment.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvotor.android.data.model.Appointment
import com.zalvotor.android.data.model.AppointmentTransaction
import com.zalvotor.android.data.repository.appointment.Sector
import com.zalvotor.android.individual.R
import java.io.Serializable

class ViewAppointmentFragmentDirections private constructor() {
    companion object {
        /**
         * serviceName defaults to a single space when omitted; because it sits before appointment,
         * a caller skipping it must pass appointment by name.
         */
        fun nextUpdateAppointment(sector: Sector, isAnonymous: Boolean, serviceName : String = " ", appointment: Appointment):
                NavDirections = NextUpdateAppointment(sector, isAnonymous, serviceName, appointment)

        fun nextAppointmentCancelled(transaction: AppointmentTransaction, oldAppointment : Appointment?,
                                     direction: Int): NavDirections =
                NextAppointmentCancelled(transaction, oldAppointment, direction)
    }

    /**
     * As a data class, two instances with equal fields compare equal, so identical directions are
     * interchangeable.
     */
    private data class NextUpdateAppointment(val sector: Sector, val isAnonymous: Boolean, val serviceName: String, val appointment: Appointment) :
            NavDirections {
        override val actionId: Int get() = R.id.next_update_appointment

        /**
         * The getter runs on every access and builds a fresh Bundle each time, so changes to a
         * returned Bundle never affect later reads.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            // Parcelable is tried before Serializable, decided by the declared Sector class rather
            // than the runtime object.
            if (Parcelable::class.java.isAssignableFrom(Sector::class.java)) {
                result.putParcelable("sector", sector as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Sector::class.java)) {
                result.putSerializable("sector", sector as Serializable)
            } else {
                throw UnsupportedOperationException(Sector::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putBoolean("isAnonymous", isAnonymous)
            // serviceName needs no type check since it is always a String, and putString stores it
            // directly.
            result.putString("serviceName", serviceName)
            if (Parcelable::class.java.isAssignableFrom(Appointment::class.java)) {
                result.putParcelable("appointment", appointment as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Appointment::class.java)) {
                result.putSerializable("appointment", appointment as Serializable)
            } else {
                throw UnsupportedOperationException(Appointment::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    /**
     * oldAppointment is nullable, unlike the appointment in the update action, so this destination
     * may receive no previous appointment.
     */
    private data class NextAppointmentCancelled(val transaction: AppointmentTransaction, val oldAppointment : Appointment?,
                                           val direction: Int) :
            NavDirections {
        override val actionId: Int get() = R.id.next_appointment_cancelled

        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(AppointmentTransaction::class.java)) {
                result.putParcelable("transaction", transaction as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(AppointmentTransaction::class.java)) {
                result.putSerializable("transaction", transaction as Serializable)
            } else {
                throw UnsupportedOperationException(AppointmentTransaction::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(Appointment::class.java)) {
                // putParcelable accepts null, so a null oldAppointment is stored as a null value
                // under the key rather than omitted.
                result.putParcelable("oldAppointment", oldAppointment)
            } else if (Serializable::class.java.isAssignableFrom(Appointment::class.java)) {
                // The nullable cast lets a null oldAppointment pass through without a cast
                // failure.
                result.putSerializable("oldAppointment", oldAppointment as Serializable?)
            } else {
                throw UnsupportedOperationException(Appointment::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // direction is written as a plain int with no range check; its meaning is left to the
            // receiving screen.
            result.putInt("direction", direction)
            return result
        }
    }
}
