/*
 * Maps one national address, where only id is declared non-null. Some keys differ from the
 * property names, such as streetName being read into street and nationalAddressId into id.
 * Renaming a property is harmless, but changing an annotation string breaks parsing.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

data class NationalAddressResponse(
    @SerializedName("nationalAddressId")
    val id: String,
    @SerializedName("city")
    val city: String?,
    @SerializedName("district")
    val district: String?,
    @SerializedName("streetName")
    val street: String?,
    @SerializedName("buildingNumber")
    val buildingNumber: String?,
    @SerializedName("unitNumber")
    val unitNumber: String?,
    @SerializedName("additionalNumber")
    val additionalNumber: String?,
    @SerializedName("zipCode")
    val zipCode: String?
)
