/*
 * Body that sends isRegistered, which is true unless the caller passes false.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

class RegisterNewbornRequestBody(
    @SerializedName("isRegistered")
    val isRegistered: Boolean = true,
)
