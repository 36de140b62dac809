/*
 * Builds the navigation request for the R.id.next action and carries RenewPassportData under
 * "renewPassportData". The private constructor and the private Next class mean that callers can
 * get one only through next().
 */
package com.zalvotor.android.individual.gov.service.passport.renew.select_branch

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvotor.android.data.model.RenewPassportData
import com.zalvotor.android.individual.R
import java.io.Serializable

class RenewPassportSelectBranchFragmentDirections private constructor() {
    private data class Next(
        val renewPassportData: RenewPassportData
    ) : NavDirections {
        override val actionId: Int get() = R.id.next

        /**
         * The Bundle is built again on every read, choosing Parcelable before Serializable. It
         * throws if RenewPassportData implements neither.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(RenewPassportData::class.java)) {
                result.putParcelable("renewPassportData", this.renewPassportData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(RenewPassportData::class.java)) {
                result.putSerializable("renewPassportData", this.renewPassportData as Serializable)
            } else {
                throw UnsupportedOperationException(RenewPassportData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    companion object {
        fun next(renewPassportData: RenewPassportData): NavDirections =
                Next(renewPassportData)
    }
}
