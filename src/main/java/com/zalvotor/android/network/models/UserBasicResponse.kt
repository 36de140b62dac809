/*
 * Carries a user's basic profile as Gson reads it from JSON, bringing in shared name, date and
 * localized-value models plus the alert, balance and ID-info responses. Several Kotlin names
 * differ from their JSON keys, so the mapping depends on the @SerializedName strings.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName
import com.zenrenex.network.model.DualDateResponse
import com.zenrenex.network.model.FullNameResponse
import com.zenrenex.network.model.LocalizedValueResponse
import com.zenrenex.network.model.SplitNameResponse

/**
 * Renamed pairs are id from userId, type from userType, userIdInfo from userIdInfoModel, splitName
 * from splittedName, dateOfBirth from dobDate and moneyBalance from moneyBalanceModel. Renaming a
 * property keeps the mapping, but changing its annotation string breaks it. Only type and
 * isIdExpired are declared non-null.
 */
class UserBasicResponse(
    @SerializedName("userId")
    val id: String?,
    @SerializedName("userType")
    val type: String,
    @SerializedName("isIdExpired")
    val isIdExpired: Boolean,
    @SerializedName("userIdInfoModel")
    val userIdInfo: UserIdInfoResponse?,
    @SerializedName("shortTitle")
    val shortTitle: LocalizedValueResponse?,
    @SerializedName("longTitle")
    val longTitle: LocalizedValueResponse?,
    @SerializedName("fullName")
    val fullName: FullNameResponse?,
    @SerializedName("splittedName")
    val splitName: SplitNameResponse?,
    @SerializedName("photoId")
    val photoId: String?,
    @SerializedName("gender")
    val gender: String?,
    @SerializedName("dobDate")
    val dateOfBirth: DualDateResponse?,
    @SerializedName("birthCountry")
    val birthCountry: String?,
    @SerializedName("birthCity")
    val birthCity: String?,
    @SerializedName("mobileNumber")
    val mobileNumber: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("maritalStatus")
    val maritalStatus: String?,
    @SerializedName("jobCategory")
    val jobCategory: String?,
    @SerializedName("occupation")
    val occupation: String?,
    @SerializedName("isAdult")
    val isAdult: Boolean?,
    @SerializedName("alerts")
    val alerts: List<AlertResponse>?,
    @SerializedName("moneyBalanceModel")
    val moneyBalance: MoneyBalanceResponse?,
    @SerializedName("hasActiveAuthorizations")
    val hasActiveAuthorizations: Boolean?,
)
