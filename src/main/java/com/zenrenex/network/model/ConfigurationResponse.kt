/*
 * Gson-mapped configuration entry: the JSON fields configurationName, configurationValue and
 * configurationTypeModel become the strings name, value and type.
 */
package com.zenrenex.network.model

import com.google.gson.annotations.SerializedName

class ConfigurationResponse(
    @SerializedName("configurationName") val name: String,
    @SerializedName("configurationValue") val value: String,
    @SerializedName("configurationTypeModel") val type: String
)
