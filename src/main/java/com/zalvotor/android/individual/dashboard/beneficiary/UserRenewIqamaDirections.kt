/*
 * Describes a navigation action that carries a Beneficiary to the next destination under the key
 * "iqamaBeneficiary". nextRenewIqama builds a NextRenewIqama, whose arguments pack the beneficiary
 * into a Bundle and whose actionId names the next_renew_iqama action for the navigator.
 */
package com.zalvotor.android.individual.dashboard.beneficiary

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvotor.android.data.model.Beneficiary
import com.zalvotor.android.individual.R
import java.io.Serializable

class UserRenewIqamaDirections {
    data class NextRenewIqama(
        val iqamaBeneficiary: Beneficiary
    ) : NavDirections {
        /**
         * A new Bundle is built on each read; Parcelable is tried before Serializable, and a type
         * that implements neither throws.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(Beneficiary::class.java)) {
                result.putParcelable("iqamaBeneficiary", this.iqamaBeneficiary as
                        Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Beneficiary::class.java)) {
                result.putSerializable("iqamaBeneficiary", this.iqamaBeneficiary as
                        Serializable)
            } else {
                throw UnsupportedOperationException(Beneficiary::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

        override val actionId: Int get() = R.id.next_renew_iqama
    }

    companion object {
        fun nextRenewIqama(iqamaBeneficiary: Beneficiary): NavDirections =
            NextRenewIqama(iqamaBeneficiary)
    }
}
