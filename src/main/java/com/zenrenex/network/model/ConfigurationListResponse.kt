/*
 * Gson-mapped wrapper that reads the configurationSummaryModelList JSON array as list.
 */
package com.zenrenex.network.model

import com.google.gson.annotations.SerializedName

class ConfigurationListResponse(
    @SerializedName("configurationSummaryModelList") val list: List<ConfigurationResponse>
)
