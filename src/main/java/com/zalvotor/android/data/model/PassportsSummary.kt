/*
 * Parcelable record of one passport's identity, dates and status, in which the dates may be null
 * and the strings may not.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable

import java.util.Date

import kotlinx.android.parcel.Parcelize

@Parcelize
class PassportsSummary(val number: String,
                       val type: String,
                       val positioning: String,
                       val issueDate: Date?,
                       val renewDate: Date?,
                       val expiryDate: Date?,
                       val issuanceCity: String,
                       val issuancePeriod: String,
                       val status: String
) : Parcelable {
    /**
     * Looks only at number, so a blank " " counts as valid while status and expiryDate are
     * ignored.
     */
    val isValid: Boolean
        get() = number.isNotEmpty()
}
