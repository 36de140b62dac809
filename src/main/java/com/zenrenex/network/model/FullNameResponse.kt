/*
 * Wraps a localized name; the whole name object may be null.
 */
package com.zenrenex.network.model

import com.google.gson.annotations.SerializedName

data class FullNameResponse(
    @SerializedName("name") val name: LocalizedValueResponse?
)
