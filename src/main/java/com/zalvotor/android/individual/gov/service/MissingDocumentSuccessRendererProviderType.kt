/*
 * A second Kodein type token for StateRenderer<MissingDocumentSuccessViewObject>, with the same
 * captured generic argument as the bind token.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.individual.my_services.missing_documents.review.MissingDocumentSuccessViewObject
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

class MissingDocumentSuccessRendererProviderType: TypeReference<StateRenderer<MissingDocumentSuccessViewObject>>()
