/*
 * Captures StateRenderer of ReviewIssuePassportViewModel.ViewObject, keeping the nested type so
 * that Kodein can tell this renderer from other StateRenderer bindings.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.individual.gov.service.passport.issue.review.ReviewIssuePassportViewModel
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

internal class ReviewIssuePassportBind4Type :
    TypeReference<StateRenderer<ReviewIssuePassportViewModel.ViewObject>>()
