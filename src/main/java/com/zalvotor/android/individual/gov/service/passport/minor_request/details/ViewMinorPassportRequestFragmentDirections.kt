/*
 * Describes the navigation from the minor passport request details screen to the reject reasons
 * screen, carrying one MinorPassport. nextRejectReasons wraps the value in a NavDirections. The
 * navigation component then reads actionId and arguments to perform the move.
 */
package com.zalvotor.android.individual.gov.service.passport.minor_request.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvotor.android.data.model.MinorPassport
import com.zalvotor.android.individual.R
import java.io.Serializable

class ViewMinorPassportRequestFragmentDirections {
    companion object {
        fun nextRejectReasons(minorPassport: MinorPassport): NavDirections =
                NextRejectReasons(minorPassport)
    }

    data class NextRejectReasons(
        val minorPassport: MinorPassport
    ) : NavDirections {
        override val actionId: Int get() = R.id.next_reject_reasons

        /**
         * Builds a new Bundle on every read. MinorPassport goes in as Parcelable if it implements
         * that, otherwise as Serializable, and any other type throws
         * UnsupportedOperationException.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(MinorPassport::class.java)) {
                result.putParcelable("minorPassport", this.minorPassport as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(MinorPassport::class.java)) {
                result.putSerializable("minorPassport", this.minorPassport as Serializable)
            } else {
                throw UnsupportedOperationException(MinorPassport::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }
}
