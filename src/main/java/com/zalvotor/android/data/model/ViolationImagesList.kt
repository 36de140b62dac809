/*
 * Wraps a list of violation image summaries as a single parcelable value that can be passed
 * between Android components.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
class ViolationImagesList (
        val imageSummaries: List<ViolationImageSummary>
) : Parcelable{

        override fun describeContents(): Int {
                return 0
        }
}
