/*
 * Gson fills this record from JSON with a service's price, its VAT split, an id, a localized name
 * and a type.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName
import com.zenrenex.network.model.LocalizedValueResponse

/**
 * No relation among amount, amountBeforeVat, vatAmount and vatPercentage is checked here, so each
 * value is kept exactly as the server sent it.
 */
data class EServiceResponse(

    @SerializedName("amount")
    val amount: Double,

    @SerializedName("eserviceId")
    val eServiceId: String?,

    @SerializedName("vatPercentage")
    val vatPercentage: Double,

    @SerializedName("amountBeforeVat")
    val amountBeforeVat: Double,

    @SerializedName("name")
    val name: LocalizedValueResponse?,

    @SerializedName("vatAmount")
    val vatAmount: Double,

    @SerializedName("eserviceType")
    val type: String?
) {

    override fun toString(): String {
        return "EServiceResponse(amount=$amount, eServiceId=$eServiceId, vatPercentage=$vatPercentage, amountBeforeVat=$amountBeforeVat, name=$name, vatAmount=$vatAmount, type=$type)"
    }
}
