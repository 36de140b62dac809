/*
 * Captures StateRenderer of ReviewIssuePassportViewModel.ReviewPassportViewObject, keeping the
 * nested type so that Kodein can tell it from other StateRenderer bindings.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.individual.gov.service.passport.issue.review.ReviewIssuePassportViewModel
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

internal class ReviewIssuePassportBind5Type :
    TypeReference<StateRenderer<ReviewIssuePassportViewModel.ReviewPassportViewObject>>()
