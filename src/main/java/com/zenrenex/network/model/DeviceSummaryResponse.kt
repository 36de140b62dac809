/*
 * Holds a device summary read from JSON by Gson; every field is nullable, so a response may leave
 * any of them out.
 */
package com.zenrenex.network.model

import com.google.gson.annotations.SerializedName

/**
 * registeredAt nests a DualDateResponse that carries both calendar forms.
 */
data class DeviceSummaryResponse(
    @SerializedName("evdaraClassification") val evdaraClassification: String?,
    @SerializedName("deviceName") val deviceName: String?,
    @SerializedName("deviceNumber") val deviceNumber: String?,
    @SerializedName("manufacturer") val manufacturer: String?,
    @SerializedName("model") val model: String?,
    @SerializedName("registeredAt") val registeredAt: DualDateResponse?,
    @SerializedName("system") val system: String?
)
