/*
 * Request body for issuing an Iqama, built in one constructor call. Every property is private, so
 * nothing reads it back from Kotlin and Gson serializes it through reflection. Several names
 * differ from their JSON keys, such as maritalStatusId sent as maritalStatus and firstName sent as
 * firstNameTranslated.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

class IssueIqamaBody(
    @SerializedName("birthCountryId") private val birthCountryId: String,
    @SerializedName("passportIssuanceCityId") private val passportIssuanceCityId: String?,
    @SerializedName("passportIssuanceCityOther") private val passportIssuanceCityOther: String?,
    @SerializedName("maritalStatus") private val maritalStatusId: String,
    @SerializedName("firstNameTranslated") private val firstName: String,
    @SerializedName("fatherNameTranslated") private val fatherName: String,
    @SerializedName("grandFatherNameTranslated") private val grandFatherName: String,
    @SerializedName("familyNameTranslated") private val familyName: String,
    @SerializedName("issuePeriod") private val issuePeriodValue: String,
)
