/*
 * Type token for a StateRenderer that renders Android Intent states in the print delivery form.
 */
package com.zalvotor.android.individual.gov.service

import android.content.Intent
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

class PrintDeliveryFormIntentRendererType : TypeReference<StateRenderer<Intent>>()
