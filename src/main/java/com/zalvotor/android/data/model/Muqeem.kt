/*
 * Parcelable value holding a number, creation and expiry dates and person details; every field may
 * be null.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.util.Date

@Parcelize
data class Muqeem(
    val number: String?,
    val creationDate: Date?,
    val expiryDate: Date?,
    val personDetails: PersonDetails?
) : Parcelable
