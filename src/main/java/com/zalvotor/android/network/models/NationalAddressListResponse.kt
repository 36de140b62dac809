/*
 * Wraps the national address array; the annotation key, not the property name list, decides which
 * JSON field is read.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

data class NationalAddressListResponse(
    @SerializedName("nationalAddressSummaryModelList")
    val list: List<NationalAddressResponse>
)
