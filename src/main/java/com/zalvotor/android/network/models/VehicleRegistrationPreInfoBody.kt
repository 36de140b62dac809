/*
 * Request body that Gson sends as one JSON boolean, renew.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

class VehicleRegistrationPreInfoBody(
    @SerializedName("renew")
    val renew: Boolean
)
