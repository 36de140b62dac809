/*
 * Kodein type token for StateRenderer over DeliveryReviewViewObject; subclassing TypeReference
 * keeps the type argument for binding lookup.
 */
package com.zalvotor.android.individual.gov.service.delivery

import com.zalvotor.android.individual.gov.service.delivery.review.DeliveryReviewViewObject
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

internal class StateRendererTypeRef : TypeReference<StateRenderer<DeliveryReviewViewObject>>()
