/*
 * Wraps a single ServiceAuthorizationResponse under the JSON key serviceAuthorizationModel.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

class ServiceAuthorizationModelResponse(
    @SerializedName("serviceAuthorizationModel")
    val model: ServiceAuthorizationResponse
)
