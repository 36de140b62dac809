/*
 * Kodein type token for StateRenderer<Unit>, the same target type as the provider reference.
 */
package com.zalvotor.android.individual.gov.service

import com.zenrenex.common.view.renderer.StateRenderer
import kotlin.Unit
import org.kodein.di.TypeReference

class ServiceValidationStateRendererRef : TypeReference<StateRenderer<Unit>>()
