/*
 * Wraps a user payload with optional basic, detailed and services parts; services is read from the
 * evdaraServices key.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

class UserResponse(
    @SerializedName("userBasicModel")
    val userBasic: UserBasicResponse?,
    @SerializedName("userDetailedModel")
    val userDetailed: UserDetailedResponse?,
    @SerializedName("evdaraServices")
    val services: ServicesResponse?
)
