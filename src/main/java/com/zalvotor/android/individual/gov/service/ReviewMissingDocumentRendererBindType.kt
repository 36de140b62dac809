/*
 * A Kodein type token for StateRenderer<ReviewMissingDocumentObject>, keeping the nested generic
 * argument that erasure would otherwise drop.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.individual.my_services.missing_documents.review.ReviewMissingDocumentViewModel
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

class ReviewMissingDocumentRendererBindType: TypeReference<StateRenderer<ReviewMissingDocumentViewModel.ReviewMissingDocumentObject>>()
