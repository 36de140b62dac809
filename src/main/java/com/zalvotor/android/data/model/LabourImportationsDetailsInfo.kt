/*
 * Groups a labour importation request's requested gender, nationality, occupation, visa count and
 * reason with its per-worker details.
 */
package com.zalvotor.android.data.model

import com.zenrenex.data.model.Gender

class LabourImportationsDetailsInfo(
    val gender: Gender,
    val labourImportationsDetailModel: List<LabourImportationsDetailSummary>,
    val labourImportationsSummaryModel: LabourImportationsSummary?,
    val nationalityRequested: String,
    val noOfVisaRequested: Int,
    val occupationRequested: String,
    val requestReason: String
)
