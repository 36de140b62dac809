/*
 * Gson fills this holder from a response that carries a separate count and a list of service
 * authorization models, and nothing here checks the count against the list size.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

class ServiceAuthorizationSummaryResponse(
    @SerializedName("serviceAuthorizationSummaryModelListCount")
    val count: Int,
    @SerializedName("serviceAuthorizationSummaryModelList")
    val list: List<ServiceAuthorizationModelResponse>,
)
