/*
 * Describes the navigation action to the cancellation result screen. NextAppointmentCancelled
 * pairs that action id with a Bundle holding isCancelled and the transaction. The companion
 * factory creates it with isCancelled defaulting to false, and the private constructor stops the
 * outer class from being instantiated.
 */
package com.zalvotor.android.individual.gov.appointment.prison.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvotor.android.data.model.PrisonAppointmentTransaction
import com.zalvotor.android.individual.R
import java.io.Serializable

class ViewPrisonAppointmentFragmentDirections private constructor() {
    data class NextAppointmentCancelled(
        val isCancelled: Boolean = false,
        val transaction: PrisonAppointmentTransaction
    ) : NavDirections {
        /**
         * The getter builds a new Bundle on every read instead of caching one.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putBoolean("isCancelled", this.isCancelled)
            // The test runs on the class, so the choice is the same for every instance. Parcelable
            // is tried before Serializable, and a type that is neither makes reading arguments
            // throw UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(PrisonAppointmentTransaction::class.java)) {
                result.putParcelable("transaction", this.transaction as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PrisonAppointmentTransaction::class.java)) {
                result.putSerializable("transaction", this.transaction as Serializable)
            } else {
                throw UnsupportedOperationException(PrisonAppointmentTransaction::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

        /**
         * This is the same action id that SuccessNavigation navigates with directly.
         */
        override val actionId: Int get() = R.id.next_appointment_cancelled
    }

    companion object {
        fun nextAppointmentCancelled(isCancelled: Boolean = false, transaction: PrisonAppointmentTransaction): NavDirections = NextAppointmentCancelled(isCancelled, transaction)
    }
}
