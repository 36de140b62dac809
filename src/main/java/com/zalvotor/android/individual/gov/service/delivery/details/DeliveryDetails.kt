/*
 * Carries a delivery request: a national address with its id and formatted text, contact phone and
 * email, person id, user, an optional delivery document and optional family card pre-info.
 */
package com.zalvotor.android.individual.gov.service.delivery.details

import android.os.Parcelable
import com.zalvotor.android.data.model.DeliveryDocument
import com.zalvotor.android.data.model.FamilyCardPreInfo
import com.zalvotor.android.data.model.NationalAddress
import com.zalvotor.android.data.model.UserDetailed
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties.
 */
@Parcelize
data class DeliveryDetails(
    val nationalAddressId: String,
    val address: NationalAddress,
    val formattedAddress: String,
    val deliveryDocument: DeliveryDocument?,
    val phoneNumber: String,
    val email: String,
    val personId: String,
    val familyCardPreInfo: FamilyCardPreInfo? = null,
    val user: UserDetailed
) : Parcelable {
}
