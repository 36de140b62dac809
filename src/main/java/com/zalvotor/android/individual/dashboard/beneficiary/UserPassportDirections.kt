/*
 * Builds navigation directions for two passport actions, each pairing a destination action id with
 * an argument Bundle that holds a Beneficiary and a service name. Callers go through the companion
 * factory functions. Each returns a data class whose arguments getter builds a new Bundle on every
 * read. The beneficiary is stored as Parcelable or Serializable, whichever Beneficiary implements,
 * and the getter throws if it is neither.
 */
package com.zalvotor.android.individual.dashboard.beneficiary

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvotor.android.data.model.Beneficiary
import com.zalvotor.android.individual.R
import java.io.Serializable

class UserPassportDirections {
    data class NextRenewPassport(
        val passportBeneficiary: Beneficiary,
        val serviceName: String
    ) : NavDirections {
        override val actionId: Int get() = R.id.next_renew_passport

        override val arguments: Bundle get() {
            val result = Bundle()
            // The check runs on the declared class, not the instance, so every call takes the same
            // branch. Parcelable wins when Beneficiary implements both.
            if (Parcelable::class.java.isAssignableFrom(Beneficiary::class.java)) {
                result.putParcelable("passportBeneficiary", this.passportBeneficiary as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Beneficiary::class.java)) {
                result.putSerializable("passportBeneficiary", this.passportBeneficiary as Serializable)
            } else {
                throw UnsupportedOperationException(Beneficiary::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The key names here must match what the next_renew_passport destination reads.
            result.putString("serviceName", this.serviceName)
            return result
        }
    }

    data class NextUpdatePassport(
        val updatePassportBeneficiary: Beneficiary,
        val serviceName: String
    ) : NavDirections {
        override val actionId: Int get() = R.id.next_update_passport

        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(Beneficiary::class.java)) {
                // This is the same packing as the renew action, but under the key
                // updatePassportBeneficiary. The receiving destination must read it by that name.
                result.putParcelable("updatePassportBeneficiary", this.updatePassportBeneficiary as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Beneficiary::class.java)) {
                result.putSerializable("updatePassportBeneficiary", this.updatePassportBeneficiary as Serializable)
            } else {
                throw UnsupportedOperationException(Beneficiary::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putString("serviceName", this.serviceName)
            return result
        }
    }

    companion object {
        /**
         * serviceName defaults to a single space, so a caller that omits it still gets a
         * serviceName entry in the Bundle.
         */
        fun nextRenewPassport(passportBeneficiary: Beneficiary, serviceName: String = " "): NavDirections =
                NextRenewPassport(passportBeneficiary, serviceName)

        fun nextUpdatePassport(updatePassportBeneficiary: Beneficiary, serviceName: String = " "): NavDirections =
                NextUpdatePassport(updatePassportBeneficiary, serviceName)
    }
}
