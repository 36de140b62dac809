/*
 * Carries Hajj eligibility and the last Hajj year, and maps the eligibility flag to one of two
 * string resource ids.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable
import com.zalvotor.android.data.R
import kotlinx.android.parcel.Parcelize

@Parcelize
class HajjInfo(
    val isEligibleForHajj: Boolean,
    val lastHajjYear: String
) : Parcelable {

    /**
     * Recomputed on each read: true yields eligible_for_hajj, and false yields
     * not_eligible_for_hajj.
     */
    val hajjStatusRes: Int
        get() {
            return when (isEligibleForHajj) {
                true -> (R.string.eligible_for_hajj)
                else -> (R.string.not_eligible_for_hajj)
            }
        }
}
