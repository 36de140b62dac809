/*
 * Parcelable bundle of a chosen sector visit and its service, a comment, an authorization duration
 * and the authorized person.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SectorVisitDetails(
    val sectorVisit: LookupItem,
    val sectorVisitService: LookupItem,
    val comment: String,
    val authorizationDuration: Int,
    val authorizedPersonDetails: AddAuthorizedPersonViewObject
) : Parcelable
