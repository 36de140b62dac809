/*
 * Bundles a travel permit's chosen document and permit types, optional dates (null until set) and
 * two flags, as a Parcelable.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.util.Date

@Parcelize
data class TravelPermitCreationDetails(
    var documentType: DocumentTypesViewObject,
    var permitType: PermitTypesViewObject,
    var startDate: Date? = null,
    var endDate: Date? = null,
    val isGregorian: Boolean,
    val isValidPassport: Boolean
)
    : Parcelable
