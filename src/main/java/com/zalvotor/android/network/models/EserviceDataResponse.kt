/*
 * Gson model for one e-services payload, grouping each service's transaction data under the JSON
 * keys named in the annotations. Several Kotlin property names differ from their keys, such as
 * passports, which is read from "passport".
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

data class EserviceDataResponse(
    @SerializedName("iqama")
    val iqama: IqamaDetailsResponse?,
    @SerializedName("missingDocumentReport")
    val missingDocumentReport: MissingDocumentReportResponse,
    @SerializedName("passport")
    val passports: PassportResponse,
    @SerializedName("muqeem")
    val muqeem: MuqeemResponse,
    @SerializedName("sponsorshipTransferCase")
    val sponsorshipTransferCase: SponsorshipTransferCaseSummaryResponse,
    @SerializedName("drivingLicenseModel")
    val drivingLicense: DrivingLicenseTransactionResponse,
    @SerializedName("visa")
    val visa: VisaResponse?,
    @SerializedName("visitVisaModel")
    val visitVisa: VisitVisaResponse,
    @SerializedName("vehicleModel")
    val vehicleModel: VehicleDetailsResponse,
    @SerializedName("documentReplacementModelList")
    val documentReplacementModelList: List<DocumentReplacementModelResponse>,
    @SerializedName("absentSponsoree")
    val absentSponsoree: AbsentCaseTransactionResponse,
    @SerializedName("newbornRegistrationModel")
    val newbornRegistrationResponse: NewbornRegistrationTransactionDataResponse?
)
