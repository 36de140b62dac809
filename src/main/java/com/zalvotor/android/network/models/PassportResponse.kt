/*
 * Maps a passport request response that combines billing and tracking numbers, applicant and hoh
 * data, the nested passports summary, delivery and branch details, the renewal and issuance
 * periods, and two dual dates. Every field is nullable, so each one needs a null check before use.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName
import com.zenrenex.network.model.DualDateResponse
import com.zenrenex.network.model.FullNameResponse

/**
 * Some property names differ from their keys: passportsSummaryModel is read into summary and
 * isAddressWithinCoverage into isAddressWithingCoverage. Properties can be renamed freely, but the
 * annotation strings must keep matching the JSON.
 */
class PassportResponse(
    @SerializedName("billingNumber")
    val billingNumber: String?,
    @SerializedName("documentTrackingNumber")
    val documentTrackingNumber: String?,
    @SerializedName("applicantId")
    val applicantId: String?,
    @SerializedName("passportsSummaryModel")
    val summary: PassportsSummaryResponse?,
    @SerializedName("deliveryAddressId")
    val deliveryAddressId: String?,
    @SerializedName("pdfContent")
    val pdfContent: String?,
    @SerializedName("branchName")
    val branchName: String?,
    @SerializedName("isAddressWithinCoverage")
    val isAddressWithingCoverage: Boolean?,
    @SerializedName("oldPassportNumber")
    val oldPassportNumber: String?,
    @SerializedName("hohId")
    val hohId: String?,
    @SerializedName("hohName")
    val hohName: FullNameResponse?,
    @SerializedName("beneficiary")
    val beneficiary: FullNameResponse?,
    @SerializedName("passportRenewalPeriod")
    val passportRenewalPeriod: String?,
    @SerializedName("passportIssuancePeriod")
    val passportIssuancePeriod: String?,
    @SerializedName("requestProcessingDateTime")
    val requestProcessingDateTime: DualDateResponse?,
    @SerializedName("passportRenewalDate")
    val passportRenewalDate: DualDateResponse?
)
