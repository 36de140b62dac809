/*
 * Pairs an optional localized description with an amount for one violation, in parcelable form for
 * passing between Android components.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable

import com.zenrenex.data.model.LocalizedValue

import kotlinx.android.parcel.Parcelize

@Parcelize
class ViolationItem (
        val description: LocalizedValue?,
        val amount: Double
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }
}
