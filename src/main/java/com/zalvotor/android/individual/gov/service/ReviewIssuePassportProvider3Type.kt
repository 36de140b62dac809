/*
 * Captures StateRenderer of ReviewIssuePassportViewModel.ReviewPassportViewObject with the nested
 * type kept, so that Kodein matches this exact renderer binding.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.individual.gov.service.passport.issue.review.ReviewIssuePassportViewModel
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

internal class ReviewIssuePassportProvider3Type :
    TypeReference<StateRenderer<ReviewIssuePassportViewModel.ReviewPassportViewObject>>()
