/*
 * Parcelable record of a prisoner's id, optional localized name and prison city and name, so
 * Android components can pass it between each other.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable

import com.zenrenex.data.model.LocalizedValue

import kotlinx.android.parcel.Parcelize

@Parcelize
data class PrisonerSummary(
    val prisonerId: String,
    val prisonerName: LocalizedValue?,
    val prisonCity: String,
    val prisonName: String
) : Parcelable
