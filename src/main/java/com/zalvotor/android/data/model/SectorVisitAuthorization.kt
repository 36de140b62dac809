/*
 * Immutable record of one authorization between two parties, where each status flag has its own
 * optional date; Parcelize builds its Parcel code, and as a data class it compares by value.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable
import com.zenrenex.data.model.LocalizedValue
import kotlinx.android.parcel.Parcelize
import java.util.Date

@Parcelize
data class SectorVisitAuthorization(
    val id: String,
    val authorizerId: Id,
    val authorizerName: LocalizedValue,
    val authorizedId: Id,
    val authorizedName: LocalizedValue,
    val isAccepted: Boolean = true,
    val acceptedDate: Date?,
    val isCancelled: Boolean,
    val cancelledDate: Date?,
    val isRejected: Boolean,
    val rejectedDate: Date?,
    val issueDate: Date?,
    val sectorName: LocalizedValue?,
    val serviceName: LocalizedValue?,
    val expiryDate: Date?,
    val isAutoAccepted: Boolean,
    val referenceNumber: String,
    val details: String
) : Parcelable
