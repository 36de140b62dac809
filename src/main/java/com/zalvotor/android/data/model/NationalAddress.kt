/*
 * Parcelable address record whose eight fields are all non-null strings, so numbers such as the
 * zip code keep their exact text.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class NationalAddress(
    val id: String,
    val city: String,
    val district: String,
    val street: String,
    val buildingNumber: String,
    val unitNumber: String,
    val additionalNumber: String,
    val zipCode: String
) : Parcelable
