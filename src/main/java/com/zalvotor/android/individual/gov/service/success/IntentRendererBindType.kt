/*
 * Kodein type token for a state renderer that renders Intent values.
 */
package com.zalvotor.android.individual.gov.service.success

import android.content.Intent
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

class IntentRendererBindType : TypeReference<StateRenderer<Intent>>()
