/*
 * Gson response model for an alert, where each of its three string fields may be null.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

class AlertResponse(
        @SerializedName("alertType")
        val alertType: String?,

        @SerializedName("group")
        val group: String?,

        @SerializedName("text")
        val text: String?
)
