/*
 * Kodein type reference for ReviewRenewIqamaViewModel, the same type as
 * ReviewRenewIqamaViewModelProviderRef.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.individual.gov.service.renew_iqama.review.ReviewRenewIqamaViewModel
import org.kodein.di.TypeReference

class ReviewRenewIqamaViewModelRef : TypeReference<ReviewRenewIqamaViewModel>()
