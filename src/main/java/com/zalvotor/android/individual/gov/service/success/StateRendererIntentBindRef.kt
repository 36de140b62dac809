/*
 * Type token that keeps the Intent argument of StateRenderer<Intent> for Kodein binding by type.
 */
package com.zalvotor.android.individual.gov.service.success

import android.content.Intent
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

class StateRendererIntentBindRef : TypeReference<StateRenderer<Intent>>()
