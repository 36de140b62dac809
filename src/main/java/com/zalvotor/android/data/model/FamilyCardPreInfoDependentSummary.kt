/*
 * Carries one dependent's identity, birth details and relation as plain strings, parcelable so it
 * can pass between components.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FamilyCardPreInfoDependentSummary(
    val dependentId: String,
    val dependentName: String,
    val dateOfBirth: String,
    val birthPlace: String,
    val relation: String
) : Parcelable
