/*
 * Captures the ReviewIssuePassportViewModel type as a Kodein type reference, for lookup by type.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.individual.gov.service.passport.issue.review.ReviewIssuePassportViewModel
import org.kodein.di.TypeReference

internal class ReviewIssuePassportProvider6Type :
    TypeReference<ReviewIssuePassportViewModel>()
