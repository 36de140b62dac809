/*
 * Maps a user payload of user id, full name and mobile number, each of which may be null.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName
import com.zenrenex.network.model.FullNameResponse

class OtpModelResponse(
    @SerializedName("userId")
    val userId: String?,
    @SerializedName("fullName")
    val fullName: FullNameResponse?,
    @SerializedName("mobileNumber")
    val mobileNumber: String?
)
