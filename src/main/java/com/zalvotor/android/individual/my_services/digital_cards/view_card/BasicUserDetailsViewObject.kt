/*
 * Holds a card holder's photo, title, name, identity number, ID dates, birth details and issuing
 * place as display values; only the photo may be null.
 */
package com.zalvotor.android.individual.my_services.digital_cards.view_card

import android.graphics.Bitmap
import com.zenrenex.common.view.adapter2.Resource

data class BasicUserDetailsViewObject(
    val photo: Bitmap?,
    val title: String,
    val name: String,
    val idNumber: Resource,
    val idExpiryDate: String,
    val idNo: String,
    val idVersion: String,
    val placeOfBirth: String,
    val dateOfBirth: String,
    val issuingPlace: String
)
