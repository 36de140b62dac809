/*
 * Gson request body naming a permit type, its reference document type and a validity range of two
 * DualDateBody values.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

class IssueTravelPermitBody(
    @SerializedName("referenceDocumentTypeId")
    val referenceDocumentTypeId: String,
    @SerializedName("typeId")
    val typeId: String,

    @SerializedName("startDate")
    val startDate: DualDateBody,
    @SerializedName("endDate")
    val endDate: DualDateBody
)
