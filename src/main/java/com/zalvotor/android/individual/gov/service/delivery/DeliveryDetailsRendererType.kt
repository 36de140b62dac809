package com.zalvotor.android.individual.gov.service.delivery

import com.zalvotor.android.individual.gov.service.delivery.details.DeliveryDetailsViewObject
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

/**
 * [TypeReference] of [StateRenderer] of [DeliveryDetailsViewObject]
 */
class DeliveryDetailsRendererType : TypeReference<StateRenderer<DeliveryDetailsViewObject>>()
