/*
 * Captures the ReviewIssuePassportViewModel type so that Kodein can bind or resolve it by type.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.individual.gov.service.passport.issue.review.ReviewIssuePassportViewModel
import org.kodein.di.TypeReference

internal class ReviewIssuePassportBindViewModelType :
    TypeReference<ReviewIssuePassportViewModel>()
