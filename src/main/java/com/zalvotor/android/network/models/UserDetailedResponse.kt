/*
 * Holds the detailed user record that Gson builds from JSON, grouping identity, residence, travel,
 * sponsorship and nested info models in one immutable object. Each @SerializedName ties a property
 * to its JSON key, so several properties can be named differently from their keys, such as
 * passportModel read from passportListModel and visa from visaModel.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName
import com.zenrenex.network.model.DualDateResponse

/**
 * As a data class it compares by value and offers copy. Every field is nullable except
 * isFingerprintEnrolled, a primitive that stays false when its key is absent.
 */
data class UserDetailedResponse(
    @SerializedName("education")
    val education: String?,
    @SerializedName("entryDate")
    val entryDate: DualDateResponse?,
    @SerializedName("entryPlace")
    val entryPlace: String?,
    @SerializedName("familyCardInfo")
    val familyCardInfo: UserIdInfoResponse?,
    @SerializedName("hajjInfoModel")
    val hajjInfoModel: HajjInfoResponse?,
    @SerializedName("healthInfoModel")
    val healthInfoModel: HealthInfoResponse?,
    @SerializedName("isFingerprintEnrolled")
    val isFingerprintEnrolled: Boolean,
    @SerializedName("nationality")
    val nationality: String?,
    @SerializedName("passportListModel")
    val passportModel: PassportResponse?,
    @SerializedName("preSamisInfoModel")
    val preSamisInfoModel: PreSamisInfoResponse?,
    @SerializedName("religion")
    val religion: String?,
    @SerializedName("sponsorId")
    val sponsorId: String?,
    @SerializedName("sponsorName")
    val sponsorName: String?,
    @SerializedName("travelStatus")
    val travelStatus: String?,
    @SerializedName("userBasicModel")
    val userBasicResponse: UserBasicResponse?,
    @SerializedName("visaModel")
    val visa: VisaResponse?,
    @SerializedName("numberOfSponsorshipTransfers")
    val numberOfSponsorshipTransfers: Int?,
    @SerializedName("workPermitNumber")
    val workPermitNumber: String?,
    @SerializedName("allowedPeriodForRenewIqama")
    val allowedPeriodForRenewIqama: List<String>?
)
