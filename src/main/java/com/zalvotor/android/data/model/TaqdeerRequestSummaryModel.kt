/*
 * Holds one request summary as an immutable value; city and region are nullable, and every other
 * field is required.
 */
package com.zalvotor.android.data.model

import com.zenrenex.data.model.LocalizedValue

data class TaqdeerRequestSummaryModel(
    val applicantAge: String,
    val city: LocalizedValue?,
    val location: String,
    val mobileNumber: String,
    val referenceNumber: String,
    val region: LocalizedValue?,
    val requestDateTime: String,
    val requestStatus: String,
    val services: List<String>
)
