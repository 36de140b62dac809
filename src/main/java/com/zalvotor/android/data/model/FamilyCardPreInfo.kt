/*
 * Parcelable family-card data holding the card version, the holder's name and summaries of the
 * dependents.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FamilyCardPreInfo(
        val cardVersionNumber: Int,
        val cardHolderName: String,
        val familyCardPreInfoDependentSummaryList: List<FamilyCardPreInfoDependentSummary>
) : Parcelable
