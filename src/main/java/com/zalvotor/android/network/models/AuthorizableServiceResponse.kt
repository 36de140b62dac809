package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

/**
 * DTO - Data Transfer Object
 */
class AuthorizableServiceResponse(@SerializedName("authorizableServiceModel") val service: String?)
