/*
 * Builds the two navigation actions that lead away from the add-person screen. moreInformation
 * carries no arguments. nextViewAppointments packs the chosen Sector under the "sector" key.
 */
package com.zalvotor.android.individual.login.public_service

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalvotor.android.data.repository.appointment.Sector
import com.zalvotor.android.individual.R
import java.io.Serializable

class AddPersonFragmentDirections {
    companion object {
        fun moreInformation(): NavDirections = ActionOnlyNavDirections(R.id.more_information)

        fun nextViewAppointments(sector: Sector): NavDirections = NextViewAppointments(sector)
    }

    data class NextViewAppointments(
        val sector: Sector
    ) : NavDirections {
        override val actionId: Int get() = R.id.next_view_appointments

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(Sector::class.java)) {
                result.putParcelable("sector", this.sector as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Sector::class.java)) {
                result.putSerializable("sector", this.sector as Serializable)
            } else {
                throw UnsupportedOperationException(Sector::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }
}
