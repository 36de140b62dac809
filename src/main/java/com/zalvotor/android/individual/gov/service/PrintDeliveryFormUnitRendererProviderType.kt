/*
 * Type token for a StateRenderer of Unit, provider variant.
 */
package com.zalvotor.android.individual.gov.service

import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

class PrintDeliveryFormUnitRendererProviderType : TypeReference<StateRenderer<Unit>>()
