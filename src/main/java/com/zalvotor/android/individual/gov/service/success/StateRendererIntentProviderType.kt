/*
 * Captures StateRenderer parameterized with Intent, keeping the Intent argument for Kodein type
 * lookups.
 */
package com.zalvotor.android.individual.gov.service.success

import android.content.Intent
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

class StateRendererIntentProviderType : TypeReference<StateRenderer<Intent>>()
