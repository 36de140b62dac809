/*
 * Immutable record of a service that Parcelize turns into Parcel write and read code from its
 * constructor properties.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable
import com.zenrenex.data.model.LocalizedValue
import kotlinx.android.parcel.Parcelize

/**
 * Plain class rather than data class, so instances compare by reference.
 */
@Parcelize
class SectorService(
    val name: LocalizedValue?,
    val id: String,
    val authorizationLimit: Int,
    val authorizationDuration: Int,
    val isApprovalRequired: Boolean
) : Parcelable {
}
