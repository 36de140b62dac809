/*
 * Holds the detailed record for one person, built around a PersonResponse. Gson fills optional
 * sections for balance, passport, visa, health, hajj, dependents, sponsorship and services from
 * JSON objects with matching keys.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName
import com.zenrenex.network.model.DualDateResponse
import com.zenrenex.network.model.FullNameResponse
import com.zenrenex.network.model.LocalizedValueResponse

/**
 * The person field reads either personModel or dependentBasicInfoModel, so one class parses both
 * payload shapes; if both keys appear, Gson keeps whichever it reads last. Every other property is
 * nullable and stays null when its key is absent. Note that the evdaraServices key lands in
 * servicesResponse.
 */
class PersonDetailResponse(
    @SerializedName(value = "personModel", alternate = ["dependentBasicInfoModel"])
    val person: PersonResponse,
    @SerializedName("moneyBalanceModel")
    val moneyBalance: MoneyBalanceResponse?,
    @SerializedName("passportListModel")
    val passport: PassportResponse?,
    @SerializedName("visaModel")
    val visa: VisaResponse?,
    @SerializedName("healthInfoModel")
    val healthInfo: HealthInfoResponse?,
    @SerializedName("hajjInfoModel")
    val hajjInfo: HajjInfoResponse?,
    @SerializedName("numberOfSponsorshipTransfers")
    val numberOfSponsorshipTransfers: Int?,
    @SerializedName("dependentListModel")
    val dependents: FamilyMemberListResponse?,
    @SerializedName("sponsoredPersonSummaryModel")
    val sponsoredPersonSummary: PersonSummaryResponse?,
    @SerializedName("relation")
    val relation: LocalizedValueResponse?,
    @SerializedName("hasValidTravelPermit")
    val hasValidTravelPermit: Boolean?,
    @SerializedName("hasSmartCard")
    val hasSmartCard: Boolean?,
    @SerializedName("entryPlace")
    val entryPlace: String?,
    @SerializedName("entryDate")
    val entryDate: DualDateResponse?,
    @SerializedName("evdaraServices")
    val servicesResponse: ServicesResponse?,
    @SerializedName("dependentType")
    val dependentType: String?,
    @SerializedName("hohId")
    val hohId: String?,
    @SerializedName("hohName")
    val hohName: FullNameResponse?,
    @SerializedName("allowedPeriodForRenewIqama")
    val allowedPeriodForRenewIqama: List<String>?

)
