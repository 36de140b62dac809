/*
 * Screen payload: the ID card, null when none is saved, and all saved licenses.
 */
package com.zalvotor.android.individual.my_services.digital_cards.cards

data class DigitalCardsViewObject(
    val digitalId: DigitalIdViewObject?,
    val drivingLicencesList: List<DrivingLicenseViewObject>
)
