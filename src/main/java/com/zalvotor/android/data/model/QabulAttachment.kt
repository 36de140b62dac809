/*
 * Parcelable pairing of an attachment's summary, an id plus localized name, with the Attachment
 * itself.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class QabulAttachment(
    val summary: QabulAttachmentSummary,
    val attachment: Attachment
) : Parcelable
