/*
 * Captures the generic StateRenderer<Intent> type as a Kodein type reference.
 */
package com.zalvotor.android.individual.gov.service.success

import android.content.Intent
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

class StateRendererIntentType : TypeReference<StateRenderer<Intent>>()
