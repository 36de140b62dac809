/*
 * Holds one violation image URL in parcelable form so it can travel in Android bundles or intents.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
class ViolationImageSummary (
        val url: String
) : Parcelable {

        override fun describeContents(): Int {
                return 0
        }
}
