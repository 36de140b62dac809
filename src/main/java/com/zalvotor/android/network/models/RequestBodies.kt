/*
 * Turns a MissingDocumentData into the MissingDocumentBody request, formatting its date and
 * reducing country and city to their ids.
 */
package com.zalvotor.android.network.models

import com.zalvotor.android.data.model.MissingDocumentData
import com.zenrenex.data.date.DateFormatter

fun MissingDocumentData.body(dateFormatter: DateFormatter): MissingDocumentBody {
    // A null missingDocumentDate throws IllegalStateException, so callers must set it before
    // building the body.
    val date = missingDocumentDate?.run(dateFormatter::toShortGregorianDate) ?: throw IllegalStateException()
    val countryId = missingDocumentCountryId.id
    val cityId = missingDocumentCityId.id
    return MissingDocumentBody(
        missingDocumentId,
        date,
        countryId,
        cityId,
        missingDocumentComments,
        missingDocumentReason
    )
}
