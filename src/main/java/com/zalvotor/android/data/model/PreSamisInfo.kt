/*
 * Parcelable value holding a pre-samis number, its optional issue date and its issuance place.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable
import java.util.Date
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PreSamisInfo(val preSamisNumber: String,
                        val issueDate: Date?,
                        val issuancePlace: String): Parcelable
