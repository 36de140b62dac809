/*
 * Kodein type token for StateRenderer<Intent>, the same type as the binding and provider tokens.
 */
package com.zalvotor.android.individual.gov.appointment.view

import android.content.Intent
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

class IntentRendererInstanceType : TypeReference<StateRenderer<Intent>>()
