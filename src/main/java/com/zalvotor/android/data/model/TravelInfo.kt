/*
 * Parcelable details of the last trip; all three fields are nullable, so any of them may be
 * absent.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable
import java.util.Date
import kotlinx.android.parcel.Parcelize

@Parcelize
class TravelInfo(
    val lastTravelDate: Date?,
    val lastTravelDestination: String?,
    val travelStatus: String?
): Parcelable
