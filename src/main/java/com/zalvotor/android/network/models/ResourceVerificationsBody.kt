package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

/**
 * Sends one JSON key, evdaraServicesTypeModel, holding a string value.
 */
class ResourceVerificationsBody(
    @SerializedName("evdaraServicesTypeModel")
    val evdaraServicesTypeModel: String
)
