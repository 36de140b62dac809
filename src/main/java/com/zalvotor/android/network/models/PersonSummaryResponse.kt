/*
 * Holds a short profile of a sponsored person or a dependent, and is the type of
 * PersonDetailResponse's sponsoredPersonSummary.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName
import com.zenrenex.network.model.DualDateResponse
import com.zenrenex.network.model.FullNameResponse

/**
 * personType and id each accept two JSON keys: sponsoredPersonType or userType, and
 * sponsoredPersonId or dependentId. This lets one class read both payloads. These two are the only
 * non-null properties; the rest, including both dates and isOutsideKingdom, are nullable.
 */
class PersonSummaryResponse(
    @SerializedName(value = "sponsoredPersonType", alternate = ["userType"])
    val personType: String,
    @SerializedName(value = "sponsoredPersonId", alternate = ["dependentId"])
    val id: String,
    @SerializedName("fullName")
    val fullName: FullNameResponse?,
    @SerializedName("photoId")
    val photoId: String?,
    @SerializedName("gender")
    val gender: String?,
    @SerializedName("nationality")
    val nationality: String?,
    @SerializedName("maritalStatus")
    val maritalStatus: String?,
    @SerializedName("occupation")
    val occupation: String?,
    @SerializedName("residencyExpiryDate")
    val residencyExpiryDate: DualDateResponse?,
    @SerializedName("visaNumber")
    val visaNumber: String?,
    @SerializedName("dobDate")
    val dateOfBirth: DualDateResponse?,
    @SerializedName("isOutsideKingdom")
    val isOutsideKingdom: Boolean?
)
