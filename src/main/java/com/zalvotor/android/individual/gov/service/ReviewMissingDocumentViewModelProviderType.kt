/*
 * A second Kodein TypeReference token, capturing the same ReviewMissingDocumentViewModel type.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.individual.my_services.missing_documents.review.ReviewMissingDocumentViewModel
import org.kodein.di.TypeReference

class ReviewMissingDocumentViewModelProviderType: TypeReference<ReviewMissingDocumentViewModel>()
