/*
 * Gson response model holding one nullable referenceNumber string field.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

data class AbsentCaseTransactionResponse(@SerializedName("referenceNumber") val referenceNumber: String?)
