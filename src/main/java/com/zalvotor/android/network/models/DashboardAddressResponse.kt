/*
 * Address reply with city, postalCode and poBox, each a nullable string.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

class DashboardAddressResponse(
    @SerializedName("city") val city: String?,
    @SerializedName("postalCode") val postalCode: String?,
    @SerializedName("poBox") val poBox: String?,
)
