/*
 * Request body whose single create flag is sent under the JSON key "create".
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

class RegisterAsAbsentBody(
    @SerializedName("create")
    val create: Boolean,
)
