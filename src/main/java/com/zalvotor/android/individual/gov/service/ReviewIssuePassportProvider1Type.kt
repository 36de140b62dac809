/*
 * Captures the IssuePassportData type as a Kodein type reference, for lookup by type.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.model.IssuePassportData
import org.kodein.di.TypeReference

internal class ReviewIssuePassportProvider1Type :
    TypeReference<IssuePassportData>()
