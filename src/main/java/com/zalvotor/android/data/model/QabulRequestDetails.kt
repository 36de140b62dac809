/*
 * Bundles a possibly null request with its detail text, terms and attachment summaries into one
 * parcelable value.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class QabulRequestDetails(
    val qabulRequest: QabulRequest?,
    val requestDetails: String,
    val termsAndConditions: String,
    val attachments: List<QabulAttachmentSummary>
) : Parcelable
