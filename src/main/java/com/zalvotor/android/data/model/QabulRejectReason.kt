/*
 * Plain data class pairing a reject reason string with its id; unlike the other models here, it is
 * not Parcelable.
 */
package com.zalvotor.android.data.model

data class QabulRejectReason(
    val qabulRejectReason: String,
    val rejectReasonId: String,
)
