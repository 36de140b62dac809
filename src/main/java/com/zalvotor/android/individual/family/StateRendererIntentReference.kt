/*
 * Subclasses TypeReference to capture StateRenderer of Android Intent as a Kodein type token.
 */
package com.zalvotor.android.individual.family

import android.content.Intent
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

class StateRendererIntentReference : TypeReference<StateRenderer<Intent>>()
