/*
 * Parcelable newborn registration record tying mother and father ids, the father's localized name
 * and hospital to an optional summary.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable
import com.zenrenex.data.model.LocalizedValue
import kotlinx.android.parcel.Parcelize

@Parcelize
data class NewbornRegistration(
        val newbornRegistrationSummary: NewbornRegistrationSummary?,
        val motherId: Id,
        val fatherId: Id,
        val fatherFullName: LocalizedValue,
        val hospitalName: String
) : Parcelable
