/*
 * A Kodein type token for StateRenderer<MissingDocumentSuccessViewObject>, keeping the generic
 * argument that type erasure would otherwise drop.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.individual.my_services.missing_documents.review.MissingDocumentSuccessViewObject
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

class MissingDocumentSuccessRendererBindType: TypeReference<StateRenderer<MissingDocumentSuccessViewObject>>()
