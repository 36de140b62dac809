/*
 * Holds one request as an immutable parcelable value; expiry, processing time and status are
 * nullable, so readers must handle their absence.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable
import com.zenrenex.data.model.LocalizedValue
import java.util.Date
import kotlinx.android.parcel.Parcelize

@Parcelize
data class QabulRequest(
    val requestId: String,
    val clientName: LocalizedValue,
    val purpose: String,
    val requestNumber: String,
    val expiryDateTime: Date?,
    val requestProcessedDateTime: Date?,
    val requestStatus: QabulRequestStatus?
) : Parcelable
