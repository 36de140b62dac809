/*
 * Display data for one saved national or resident ID card: text for the current language, photo
 * bitmap or null, an expiry string that is a hyphen when none is stored, and the card's view,
 * delete and activate actions.
 */
package com.zalvotor.android.individual.my_services.digital_cards.cards

import android.graphics.Bitmap
import com.zalvotor.android.individual.my_services.digital_cards.data_provider.DigitalCardAction
import com.zalvotor.android.individual.my_services.digital_cards.data_provider.ViewDigitalCardAction
import com.zenrenex.common.view.adapter2.Resource

data class DigitalIdViewObject(
    val photo: Bitmap?,

    val title: String,

    val name: String,

    val idNumber: Resource,

    val expiryDate: String,

    val issuingPlace: String,

    val isExpiredLocally: Boolean,

    val viewDigitalCardAction: ViewDigitalCardAction,

    val deleteDigitalCardAction: DigitalCardAction,

    val activateDigitalCardAction: DigitalCardAction,
)
