/*
 * Kodein type token identifying ReviewDeliveryDetailsViewModel so it can be bound and retrieved by
 * type.
 */
package com.zalvotor.android.individual.gov.service.delivery

import com.zalvotor.android.individual.gov.service.delivery.review.ReviewDeliveryDetailsViewModel
import org.kodein.di.TypeReference

internal class ReviewDeliveryDetailsViewModelTypeRef : TypeReference<ReviewDeliveryDetailsViewModel>()
