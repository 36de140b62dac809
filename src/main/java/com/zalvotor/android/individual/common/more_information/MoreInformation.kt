/*
 * Parcelable data holder for a more-information entry; only title is required, and the other
 * fields default to TEXT, IndividualService.EMPTY and an empty description.
 */
package com.zalvotor.android.individual.common.more_information

import android.os.Parcelable

import com.zalvotor.android.data.model.IndividualService

import kotlinx.android.parcel.Parcelize

@Parcelize
data class MoreInformation(
        val title: String,
        val lookupCode: TextLookUpCodes = TextLookUpCodes.TEXT,
        val individualService: IndividualService = IndividualService.EMPTY,
        val description: String = ""
): Parcelable
