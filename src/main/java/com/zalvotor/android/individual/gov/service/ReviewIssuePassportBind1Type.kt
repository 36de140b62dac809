/*
 * Captures the IssuePassportData type so that Kodein can resolve it by type.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.model.IssuePassportData
import org.kodein.di.TypeReference

internal class ReviewIssuePassportBind1Type :
    TypeReference<IssuePassportData>()
