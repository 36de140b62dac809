/*
 * Two immutable data shapes for a passport update: one holds only expiry and issuing place, the
 * other also holds number, OCR text and issue date.
 */
package com.zalvotor.android.individual.gov.service.passport.update.details

import com.zalvotor.android.data.model.LookupItem

/**
 * Sealed, so a when over both subclasses needs no else branch.
 */
sealed class UpdatePassportDataHolder {
    /**
     * Only the lookup fields lack defaults and must be passed; the text fields start empty and
     * both flags start false.
     */
    data class ExtendPassportDataHolder(
        val expiryDate: String = "",
        val issuingCountry: LookupItem,
        val issuingCity: LookupItem,
        val otherCityName: String = "",
        val otherCity: LookupItem,
        val isIssuingCityEnabled: Boolean = false,
        val showOtherCity: Boolean = false,
    ) : UpdatePassportDataHolder()

    data class ReNewedPassportDataHolder(
        val number: String = "",
        val ocr: String = "",
        val issueDate: String = "",
        val expiryDate: String = "",
        val issuingCountry: LookupItem,
        val issuingCity: LookupItem,
        val otherCityName: String = "",
        val otherCity: LookupItem,
        val isIssuingCityEnabled: Boolean = false,
        val showOtherCity: Boolean = false,
    ) : UpdatePassportDataHolder()
}
