/*
 * Captures StateRenderer<Intent> as a Kodein type token, the same type that
 * IntentStateRendererBindType captures.
 */
package com.zalvotor.android.individual.gov.service.success

import android.content.Intent
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

class IntentStateRendererProviderType : TypeReference<StateRenderer<Intent>>()
