/*
 * Kodein type token for ReviewDeliveryDetailsViewModel, for binding and resolving that view model
 * by type.
 */
package com.zalvotor.android.individual.gov.service.delivery

import com.zalvotor.android.individual.gov.service.delivery.review.ReviewDeliveryDetailsViewModel
import org.kodein.di.TypeReference

class ReviewDeliveryDetailsViewModelRef :
    TypeReference<ReviewDeliveryDetailsViewModel>()
