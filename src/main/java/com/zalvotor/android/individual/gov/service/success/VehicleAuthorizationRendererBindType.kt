/*
 * Kodein type token for a state renderer of Intent values, keeping the generic argument.
 */
package com.zalvotor.android.individual.gov.service.success

import android.content.Intent
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

class VehicleAuthorizationRendererBindType : TypeReference<StateRenderer<Intent>>()
