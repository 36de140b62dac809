/*
 * Holds the immutable form state of the passport details screen: the update type, the entered
 * number, OCR text and dates, and the issuing country and city choices, plus the current time and
 * a lookup item kept as helpers.
 */
package com.zalvotor.android.individual.gov.service.passport.update.details

import com.zalvotor.android.data.model.LookupItem
import com.zalvotor.android.data.model.UpdateType
import com.zenrenex.common.view_object.TimeViewObject

internal data class AddPassportDetailsState(
    // Screen Mode
    val type: UpdateType,
    // UI
    val number: String = "",
    val isRenew: Boolean = false,
    val ocr: String = "",
    val issueDate: String = "",
    val currentExpiryDate: String = "",
    val expiryDate: String = "",
    val issuingCountry: LookupItem,
    val isIssuingCityEnabled: Boolean = false,
    val issuingCity: LookupItem,
    val showOtherCity: Boolean = false,
    val otherCityName: String = "",

    // Helper
    val now: TimeViewObject,
    val otherCity: LookupItem
)
