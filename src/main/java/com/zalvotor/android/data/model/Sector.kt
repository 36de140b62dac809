/*
 * Groups SectorService entries under an id and an optional localized name.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable
import com.zenrenex.data.model.LocalizedValue
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize requires SectorService to be Parcelable as well.
 */
@Parcelize
data class Sector(
    val name: LocalizedValue?,
    val id: String,
    val services: List<SectorService>
) : Parcelable
