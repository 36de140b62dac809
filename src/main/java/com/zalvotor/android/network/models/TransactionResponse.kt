/*
 * Gson model for one transaction, pairing nested e-service data with its date and number; the date
 * stays a raw string, and as a data class it compares by value.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

data class TransactionResponse(
    @SerializedName(value = "eserviceData")val eserviceData: EserviceDataResponse?,
    @SerializedName(value = "transactionDate")val transactionDate: String?,
    @SerializedName(value = "transactionNumber")val transactionNumber: String?,
)
