/*
 * Gson-mapped visa details: passport number and expiry, visa class and number, issuance place,
 * exit and return deadlines as DualDateResponse, and PDF content held as a String.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName
import com.zenrenex.network.model.DualDateResponse

/**
 * duration and dependentIncludedCount are declared as non-null Int, unlike every other field here.
 */
class VisaResponse(
    @SerializedName("passportNumber")
    val passportNumber: String?,
    @SerializedName("passportExpiryDate")
    val passportExpiryDate: DualDateResponse?,
    @SerializedName("visaClass")
    val visaClass: String?,
    @SerializedName("visaNumber")
    val visaNumber: String?,
    @SerializedName("duration")
    val duration: Int,
    @SerializedName("visaIssuancePlace")
    val visaIssuancePlace: String?,
    @SerializedName("exitBeforeDate")
    val exitBeforeDate: DualDateResponse?,
    @SerializedName("returnBeforeDate")
    val returnBeforeDate: DualDateResponse?,
    @SerializedName("dependentIncludedCount")
    val dependentIncludedCount: Int,
    @SerializedName("pdfContent")
    val pdfContent: String?
)
