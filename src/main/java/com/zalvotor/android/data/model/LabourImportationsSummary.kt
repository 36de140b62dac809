/*
 * Holds a request's id, type and date; date, issue location and number may be null.
 */
package com.zalvotor.android.data.model

import java.util.Date

class LabourImportationsSummary(
    val requestDate: Date?,
    val requestId: String,
    val requestIssueLocation: String?,
    val requestNumber: String?,
    val requestType: String
)
