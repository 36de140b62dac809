/*
 * Display data for one saved driving license: name and license type for the current language,
 * number resource, blood type, photo bitmap or null, local expiry flag, and its view, delete and
 * activate actions.
 */
package com.zalvotor.android.individual.my_services.digital_cards.cards

import android.graphics.Bitmap
import com.zalvotor.android.individual.my_services.digital_cards.data_provider.DigitalCardAction
import com.zalvotor.android.individual.my_services.digital_cards.data_provider.ViewDigitalCardAction
import com.zenrenex.common.view.adapter2.Resource

data class DrivingLicenseViewObject(
    val photo: Bitmap?,
    val name: String,
    val idNumber: Resource,

    val licenseType: String,

    val bloodType: String,

    val isLocallyExpired: Boolean,

    val viewDigitalCardAction: ViewDigitalCardAction,

    val deleteDigitalCardAction: DigitalCardAction,

    val activateDigitalCardAction: DigitalCardAction,
)
