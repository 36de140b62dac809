package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

/**
 * DTO - Data Transfer Object
 */
class AuthorizedServiceListResponse(@SerializedName("authorizedServiceSummaryModelList") val list: List<AuthorizableServiceResponse>)
