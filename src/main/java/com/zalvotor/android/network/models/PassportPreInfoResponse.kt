/*
 * Maps the pre-info response, which holds only a nullable passport image string.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

class PassportPreInfoResponse(
    @SerializedName("passportImage")
    val passportImage: String?
)
