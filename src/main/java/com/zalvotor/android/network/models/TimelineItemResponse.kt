/*
 * Gson model for one timeline entry: an id, a localized description, a raw date-time string, an
 * optional link and a service string, all nullable.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName
import com.zenrenex.network.model.LocalizedValueResponse

/**
 * Being a plain class rather than a data class, instances compare by identity.
 */
class TimelineItemResponse(
    @SerializedName(value = "id")
    val id: String?,
    @SerializedName(value = "description")
    val description: LocalizedValueResponse?,
    @SerializedName(value = "dateTime")
    val dateTime: String?,
    @SerializedName("link")
    val link: String?,
    @SerializedName("evdaraService")
    val evdaraService: String?,
)
