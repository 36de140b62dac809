/*
 * Parcelable permit-type choice for a list, with a mutable selection flag that starts false.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Being a data class, isSelected takes part in equals and hashCode, so toggling it changes both.
 */
@Parcelize
data class PermitTypesViewObject(
    val id: String,
    val type: TravelPermitType,
    val title: String,
    var isSelected: Boolean = false
) : Parcelable
