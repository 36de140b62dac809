/*
 * Parcelable pair of a donated amount and a bill count, both kept as strings.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MyDonations(
    val amountDonated: String,
    val billsDonated: String
) : Parcelable
