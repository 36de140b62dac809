/*
 * Second Kodein type token for ReviewRenewPassportViewModel, the same type
 * ReviewRenewPassportViewModelBindType captures.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.individual.gov.service.passport.renew.review.ReviewRenewPassportViewModel
import org.kodein.di.TypeReference

class ReviewRenewPassportViewModelProviderType : TypeReference<ReviewRenewPassportViewModel>()
