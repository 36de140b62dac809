/*
 * Kodein type token for a StateRenderer whose state is Unit, so it carries no payload.
 */
package com.zalvotor.android.individual.gov.service

import com.zenrenex.common.view.renderer.StateRenderer
import kotlin.Unit
import org.kodein.di.TypeReference

class ServiceValidationStateRendererProviderRef :
    TypeReference<StateRenderer<Unit>>()
