/*
 * Holds the core identity record of a person as Gson reads it from JSON, and is nested in
 * PersonDetailResponse. It covers name, sponsor, birth, ID card, religion, nationality, travel,
 * fingerprint enrollment, marital status and occupation.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName
import com.zenrenex.network.model.DualDateResponse
import com.zenrenex.network.model.FullNameResponse
import com.zenrenex.network.model.SplitNameResponse

/**
 * Only id is declared non-null; every other property is nullable. Several properties have names
 * that differ from their keys, such as dateOfBirth for dobDate and splitName for splittedName.
 * Renaming such a property is harmless, while editing an annotation value stops the field from
 * being filled.
 */
class PersonResponse(
    @SerializedName("personType")
    val type: String?,
    @SerializedName("personId")
    val id: String,
    @SerializedName("fullName")
    val fullName: FullNameResponse?,
    @SerializedName("splittedName")
    val splitName: SplitNameResponse?,
    @SerializedName("photoId")
    val photoId: String?,
    @SerializedName("sponsorId")
    val sponsorId: String?,
    @SerializedName("sponsorName")
    val sponsorName: String?,
    @SerializedName("gender")
    val gender: String?,
    @SerializedName("dobDate")
    val dateOfBirth: DualDateResponse?,
    @SerializedName("birthCity")
    val birthCity: String?,
    @SerializedName("birthCountry")
    val birthCountry: String?,
    @SerializedName("idIssueDate")
    val idIssueDate: DualDateResponse?,
    @SerializedName("idExpiryDate")
    val idExpiryDate: DualDateResponse?,
    @SerializedName("isIdExpired")
    val isIdExpired: Boolean?,
    @SerializedName("idVersionNumber")
    val idVersionNumber: Int?,
    @SerializedName("idIssuancePlace")
    val idIssuancePlace: String?,
    @SerializedName("religion")
    val religion: String?,
    @SerializedName("nationality")
    val nationality: String?,
    @SerializedName("travelInfo")
    val travelInfo: TravelInfoResponse?,
    @SerializedName("isFingerprintEnrolled")
    val isFingerprintEnrolled: Boolean?,
    @SerializedName("maritalStatus")
    val maritalStatus: String?,
    @SerializedName("occupation")
    val occupation: String?,
    @SerializedName("jobCategory")
    val jobCategory: String?
)
