/*
 * Kodein type token for a StateRenderer of DeliveryReviewViewObject. It keeps the type argument,
 * so renderers for different view objects bind separately.
 */
package com.zalvotor.android.individual.gov.service.delivery

import com.zalvotor.android.individual.gov.service.delivery.review.DeliveryReviewViewObject
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

class DeliveryReviewStateRendererRef :
    TypeReference<StateRenderer<DeliveryReviewViewObject>>()
