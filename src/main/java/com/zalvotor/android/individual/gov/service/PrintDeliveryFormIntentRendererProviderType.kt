/*
 * Type token for a StateRenderer of Android Intent values, print delivery form provider variant.
 */
package com.zalvotor.android.individual.gov.service

import android.content.Intent
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

class PrintDeliveryFormIntentRendererProviderType : TypeReference<StateRenderer<Intent>>()
