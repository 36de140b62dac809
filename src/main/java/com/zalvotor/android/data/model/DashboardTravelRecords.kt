package com.zalvotor.android.data.model

import android.os.Parcelable
import java.util.Date
import kotlinx.android.parcel.Parcelize

/**
 * Parcelable via Parcelize, so it can go into a Bundle; lastTravelDate may be null.
 */
@Parcelize
class DashboardTravelRecords(
    val travelStatus: String, // Travel Status
    val lastTravelDestination: String, // Last Travel Destination
    val lastTravelDate: Date? // Last Traveled Date
) : Parcelable
