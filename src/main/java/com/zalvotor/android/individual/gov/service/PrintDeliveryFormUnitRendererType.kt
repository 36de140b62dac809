/*
 * Type token for a StateRenderer of Unit in the print delivery form.
 */
package com.zalvotor.android.individual.gov.service

import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

class PrintDeliveryFormUnitRendererType : TypeReference<StateRenderer<Unit>>()
