/*
 * Holds a driving licence's holder photo, name, identity number, licence type, dates, blood type
 * and nationality as display values; only the photo may be null.
 */
package com.zalvotor.android.individual.my_services.digital_cards.view_card

import android.graphics.Bitmap
import com.zenrenex.common.view.adapter2.Resource

data class DrivingLicenseViewObject(
    val photo: Bitmap?,
    val name: String,
    val idNumber: Resource,
    val licenseExpiryDate: String,
    val idNo: String,
    val licenseType: String,
    val issuingDate: String,
    val dateOfBirth: String,
    val bloodType: String,
    val nationality: String
)
