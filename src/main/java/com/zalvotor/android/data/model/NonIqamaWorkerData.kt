/*
 * Immutable parcelable record of a worker's details: lookup selections for birth country, passport
 * country, city and marital status, a free-text other city, and each name part paired with its own
 * enabled flag. The three accessor methods return the display name of the matching lookup item.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class NonIqamaWorkerData(
    val birthCountry: LookupItem,
    val passportIssuanceCountry: LookupItem,
    val passportIssuanceCity: LookupItem,
    val passportIssuanceOtherCity: String,
    val maritalStatus: LookupItem,
    val firstName: String,
    val isFirstNameEnabled: Boolean,
    val fatherName: String,
    val isFatherNameEnabled: Boolean,
    val grandFatherName: String,
    val isGrandfatherNameEnabled: Boolean,
    val familyName: String,
    val isFamilyNameEnabled: Boolean,
    val showOtherCity: Boolean = false,
    val issueIqamaPeriod: String
) : Parcelable {
    fun birthCountryName(): String {
        return birthCountry.name
    }

    fun passportIssuanceCityName(): String {
        return passportIssuanceCity.name
    }

    fun passportIssuanceCountryName(): String {
        return passportIssuanceCountry.name
    }
}
