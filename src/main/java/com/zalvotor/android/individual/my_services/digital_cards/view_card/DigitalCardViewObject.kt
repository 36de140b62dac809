/*
 * Pairs one digital card's expiry flag, type and activate and delete actions with optional detail
 * objects for each card kind.
 */
package com.zalvotor.android.individual.my_services.digital_cards.view_card

import com.zalvotor.android.data.model.DigitalCardType
import com.zalvotor.android.individual.my_services.digital_cards.data_provider.DigitalCardAction

data class DigitalCardViewObject(
    val isDigitalCardExpired: Boolean,
    val digitalCardType: DigitalCardType,
    val activateDigitalCardAction: DigitalCardAction,
    val deleteDigitalCardAction: DigitalCardAction,
    val basicUserDetailsViewObject: BasicUserDetailsViewObject? = null,
    val residentInfoViewObject: ResidentInfoViewObject? = null,
    val drivingLicenseViewObject: DrivingLicenseViewObject? = null,
)
