/*
 * Parcelable id plus localized display name; QabulAttachment holds it as its summary part.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable

import com.zenrenex.data.model.LocalizedValue

import kotlinx.android.parcel.Parcelize

@Parcelize
data class QabulAttachmentSummary(
    val id: String,
    val name: LocalizedValue
) : Parcelable
