/*
 * Defines the one action out of the service-selection screen. It carries the chosen Sector under
 * the same "sector" key that AddPersonFragmentArgs writes and reads.
 */
package com.zalvotor.android.individual.login.public_service

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvotor.android.data.repository.appointment.Sector
import com.zalvotor.android.individual.R
import java.io.Serializable

class SelectPublicServiceFragmentDirections {
    companion object {
        fun nextAddPersonDetails(sector: Sector): NavDirections = NextAddPersonDetails(sector)
    }

    data class NextAddPersonDetails(
        val sector: Sector
    ) : NavDirections {
        override val actionId: Int get() = R.id.next_add_person_details

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            // How the value is stored depends only on Sector's class: Parcelable is tried first,
            // then Serializable; if Sector is neither, this getter throws
            // UnsupportedOperationException when it is read.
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
