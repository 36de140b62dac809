/*
 * Holds screen state: candidate addresses, the index of the chosen one, and contact phone and
 * email.
 */
package com.zalvotor.android.individual.gov.service.delivery.details

import com.zalvotor.android.data.model.NationalAddress

data class DeliveryDetailsViewObject(
    val addresses: List<NationalAddress>,
    val selectedAddressIndex: Int,
    val phoneNumber: String,
    val email: String
) {
}
