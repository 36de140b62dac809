/*
 * Parcelable driving license record whose renewability depends only on the list of allowed renewal
 * years, not on the expired flag or dates.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable
import com.zenrenex.data.model.LocalizedValue
import java.util.Date
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DrivingLicense(val licenseId: String,
                          val licenseName: LocalizedValue?,
                          val licenseStatus: String,
                          val licenseIssueDate: Date?,
                          val licenseExpiryDate: Date?,
                          val expired: Boolean,
                          val yearsAllowedForRenewal:List<String>) : Parcelable {
    /**
     * For example, ["1", "2"] gives true and an empty list gives false.
     */
    fun canRenew() = !yearsAllowedForRenewal.isEmpty()
}
