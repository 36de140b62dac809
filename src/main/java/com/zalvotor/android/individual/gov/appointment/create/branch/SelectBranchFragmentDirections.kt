/*
 * Builds the navigation directions for the two actions that leave the branch step: opening a
 * location picker, with the chosen picker as its argument, and moving to time selection, with no
 * arguments.
 */
package com.zalvotor.android.individual.gov.appointment.create.branch

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.appointment.create.branch.picker.AppointmentLocationPicker
import java.io.Serializable

/**
 * The private constructor leaves the companion functions as the only way to build these
 * directions.
 */
class SelectBranchFragmentDirections private constructor() {
    private data class NextAppointmentPicker(val appointmentLocationPicker: AppointmentLocationPicker) : NavDirections {
        override val actionId: Int get() = R.id.next_appointment_picker

        /**
         * The argument is stored under the key appointmentLocationPicker. Parcelable is tried
         * first, then Serializable, and a type that is neither throws when arguments is read, not
         * when the directions are created.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(AppointmentLocationPicker::class.java)) {
                result.putParcelable("appointmentLocationPicker", this.appointmentLocationPicker as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(AppointmentLocationPicker::class.java)) {
                result.putSerializable("appointmentLocationPicker", this.appointmentLocationPicker as Serializable)
            } else {
                throw UnsupportedOperationException(AppointmentLocationPicker::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    companion object {
        fun nextAppointmentPicker(appointmentLocationPicker: AppointmentLocationPicker): NavDirections =
                NextAppointmentPicker(appointmentLocationPicker)

        fun nextSelectTime(): NavDirections = ActionOnlyNavDirections(R.id.next_select_time)
    }
}
