/*
 * Final-visa request body carrying birth country, passport issuance city, marital status and four
 * translated name parts.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

/**
 * Gson reads fields by reflection, so these private properties still serialize; the nullable city
 * fields are omitted when null.
 */
class FinalVisaNonIqamaWorkerBody(
    @SerializedName("birthCountryId") private val birthCountryId: String,
    @SerializedName("passportIssuanceCityId") private val passportIssuanceCityId: String?,
    @SerializedName("passportIssuanceCityOther") private val passportIssuanceCityOther: String?,
    @SerializedName("maritalStatus") private val maritalStatus: String,
    @SerializedName("firstNameTranslated") private val firstNameTranslated: String,
    @SerializedName("fatherNameTranslated") private val fatherNameTranslated: String,
    @SerializedName("grandFatherNameTranslated") private val grandFatherNameTranslated: String,
    @SerializedName("familyNameTranslated") private val familyNameTranslated: String,
)
