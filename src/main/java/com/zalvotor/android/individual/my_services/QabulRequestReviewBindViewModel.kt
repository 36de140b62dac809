/*
 * Captures QabulRequestReviewViewModel as a Kodein type reference for binding or resolving it.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.individual.my_services.qabul_requests.review_details.QabulRequestReviewViewModel
import org.kodein.di.TypeReference

internal class QabulRequestReviewBindViewModel: TypeReference<QabulRequestReviewViewModel>()
