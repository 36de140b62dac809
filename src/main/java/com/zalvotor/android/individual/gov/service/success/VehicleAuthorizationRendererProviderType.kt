/*
 * Kodein type token for StateRenderer of Intent, the same type
 * VehicleAuthorizationRendererBindType names.
 */
package com.zalvotor.android.individual.gov.service.success

import android.content.Intent
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

class VehicleAuthorizationRendererProviderType : TypeReference<StateRenderer<Intent>>()
