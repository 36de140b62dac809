/*
 * Parcelable prisoner profile whose six fields are all non-null: gender, donation type, lookup
 * items for district, nationality and marital status, and number of cases.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable

import com.zenrenex.data.model.Gender

import kotlinx.android.parcel.Parcelize

@Parcelize
data class PrisonerData(
    val gender: Gender,
    val donationType: FurijatDonationType,
    val prisonDistrict: LookupItem, // المحافظة
    val nationality : LookupItem,
    val maritalStatus: LookupItem,
    val numberOfCases : FurijatNumberOfCases
) : Parcelable
