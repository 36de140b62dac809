package com.zenrenex.network.model

import android.os.Build

import com.google.gson.annotations.SerializedName

/**
 * Defaults come from android.os.Build of the running device; only evdaraClassification and
 * deviceToken must be passed.
 */
data class AddTrustedDeviceBody(
    @SerializedName("evdaraClassification") val evdaraClassification: String,
    @SerializedName("deviceName") val deviceName: String = Build.BRAND + " " + Build.MODEL,
    @SerializedName("deviceToken") val deviceToken: String,
    @SerializedName("manufacturer") val manufacturer: String  = Build.MANUFACTURER,
    @SerializedName("model") val model: String = Build.MODEL,
    @SerializedName("system") val system: String = "ANDROID",
    @SerializedName("systemVersion") val systemVersion: String  = Build.VERSION.RELEASE
)
