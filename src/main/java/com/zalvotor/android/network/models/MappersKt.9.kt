package com.zalvotor.android.network.models

import com.zalvotor.android.data.model.Alert
import com.zalvotor.android.data.model.DigitalCardSummaryModel
import com.zalvotor.android.data.model.DigitalCardType
import com.zalvotor.android.data.model.DigitalNationalIdCard
import com.zalvotor.android.data.model.DualDateStrings
import com.zalvotor.android.data.model.FurijatBill
import com.zalvotor.android.data.model.FurijatCasesSummaryModel
import com.zalvotor.android.data.model.MyDonations
import com.zenrenex.data.date.DateConverter
import com.zenrenex.network.model.toDomain

/**
 * Only the Gregorian expiry string is parsed into expiryDate; the Hijri expiry is kept just as
 * text in idExpiryStringDate. Missing fields become defaults (version 0, empty userId), so callers
 * can't tell "absent" from a real zero or empty value.
 */
fun DigitalNationalIdCardResponse.toDomain(dateConverter: DateConverter): DigitalNationalIdCard {
    return DigitalNationalIdCard(
        dateOfBirth = DualDateStrings(
            gregorianDate = dateOfBirth?.gregorianDate,
            hijriDate = dateOfBirth?.hijriDate,
        ),
        expiryDate = dateConverter.convertFromGregorian(idExpiryDate?.gregorianDate),
        fullName = fullName?.toDomain(),
        idExpiryStringDate = DualDateStrings(
            gregorianDate = idExpiryDate?.gregorianDate,
            hijriDate = idExpiryDate?.hijriDate,
        ),
        idVersionNumber = idVersionNumber ?: 0,
        issuingPlace = issuingPlace?.toDomain(),
        longTitle = longTitle?.toDomain(),
        placeOfBirth = placeOfBirth?.toDomain(),
        shortTitle = shortTitle?.toDomain(),
        userId = userId ?: "",
    )
}

/**
 * Only the card objects present in the response are mapped; absent ones stay null.
 */
fun DigitalCardSummaryModelResponse.toDomain(dateConverter: DateConverter): DigitalCardSummaryModel {
    return DigitalCardSummaryModel(
        cardType = DigitalCardType.valueOfEnum(digitalCardType),
        digitalDrivingLicenseCard = digitalDrivingLicenseCard?.toDomain(dateConverter),
        digitalIqamaIdCard = digitalIqamaIdCard?.toDomain(dateConverter),
        digitalNationalIdCard = digitalNationalIdCard?.toDomain(dateConverter),
    )
}

fun DigitalCardsResponse.toDomain(dateConverter: DateConverter): List<DigitalCardSummaryModel> {
    // A null list from the response becomes an empty list, never null.
    return digitalCardSummaryModelList?.map { it.toDomain(dateConverter) }.orEmpty()
}

/**
 * Missing amounts become 0.0, so an absent remainingAmount reads the same as a fully paid case.
 */
fun FurijatCasesSummaryModelResponse.toDomain(): FurijatCasesSummaryModel {
    return FurijatCasesSummaryModel(
        billNumber = billNumber ?: "",
        caseDescription = caseDescription ?: "",
        duration = duration?.toDomain(),
        paymentPercentage = paymentPercentage ?: 0.0,
        prisonerId = prisonerId ?: "",
        remainingAmount = remainingAmount ?: 0.0,
    )
}

fun FurijatCasesResponse.toDomain(): List<FurijatCasesSummaryModel> {
    return furijatCasesSummaryModelList?.map { it.toDomain() }.orEmpty()
}

fun FurijatBillResponse.toDomain(): FurijatBill {
    return FurijatBill(
        billNumber = billNumber ?: "",
        paymentPercentage = paymentPercentage ?: 0.0,
        prisonerId = prisonerId ?: "",
        remainingAmount = remainingAmount ?: 0.0,
    )
}

/**
 * Totals stay strings as sent, with "" when missing.
 */
fun MyDonationsResponse.toDomain(): MyDonations {
    return MyDonations(
        amountDonated = amountDonated ?: "",
        billsDonated = billsDonated ?: "",
    )
}

/**
 * Keeps element order; empty input gives an empty list.
 */
fun List<AlertResponse>.toDomain(): List<Alert> = map { it.toDomain() }
