/*
 * Type token for StateRenderer<Intent>, the same parameterised type that
 * StateRendererIntentBindRef names.
 */
package com.zalvotor.android.individual.gov.service.success

import android.content.Intent
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

class StateRendererIntentProviderRef : TypeReference<StateRenderer<Intent>>()
