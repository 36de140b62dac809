/*
 * Kodein type token that names ReviewIssueIqamaViewModel for binding declarations.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.individual.gov.service.issue_iqama.review.ReviewIssueIqamaViewModel
import org.kodein.di.TypeReference

class ReviewIssueIqamaViewModelBindRef : TypeReference<ReviewIssueIqamaViewModel>()
