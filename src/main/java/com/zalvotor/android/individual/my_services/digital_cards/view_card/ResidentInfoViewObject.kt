/*
 * Groups five resident text fields into one immutable value object with value equality.
 */
package com.zalvotor.android.individual.my_services.digital_cards.view_card

data class ResidentInfoViewObject(
    val religion: String,
    val nationality: String,
    val occupation: String,
    val sponsorId: String,
    val sponsorName: String
)
