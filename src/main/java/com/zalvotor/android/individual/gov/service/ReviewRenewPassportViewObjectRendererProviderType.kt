/*
 * Second Kodein token for StateRenderer of ReviewRenewPassportViewModel.ViewObject, matching the
 * type of ReviewRenewPassportViewObjectRendererBindType.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.individual.gov.service.passport.renew.review.ReviewRenewPassportViewModel
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

class ReviewRenewPassportViewObjectRendererProviderType :
    TypeReference<StateRenderer<ReviewRenewPassportViewModel.ViewObject>>()
