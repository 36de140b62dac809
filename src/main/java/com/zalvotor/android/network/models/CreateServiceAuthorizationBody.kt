/*
 * Body that nests an AuthorizedServiceListResponse under authorizedServiceListModel, plus an
 * endDate string and a verification id keyed samisIdentityVerificationId.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

class CreateServiceAuthorizationBody(
    @SerializedName("authorizedServiceListModel") val model: AuthorizedServiceListResponse,
    @SerializedName("endDate") val endDate: String,
    @SerializedName("samisIdentityVerificationId") val verificationId: String
)
