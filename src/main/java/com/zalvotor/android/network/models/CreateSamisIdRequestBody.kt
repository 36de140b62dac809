/*
 * Request body with a userId, a nested DualDateBody birth date under key dobDate, and a
 * service-type string.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

class CreateSamisIdRequestBody(
    @SerializedName("userId") val userId: String,
    @SerializedName("dobDate") val birthday: DualDateBody,
    @SerializedName("samisIdentityServicesTypeModel") val samisIdentityServicesTypeModel: String
)
