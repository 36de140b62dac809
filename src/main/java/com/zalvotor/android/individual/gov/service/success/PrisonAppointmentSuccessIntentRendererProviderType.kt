/*
 * Captures StateRenderer<Intent> too, giving the same type key as the BindType reference.
 */
package com.zalvotor.android.individual.gov.service.success

import android.content.Intent
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

class PrisonAppointmentSuccessIntentRendererProviderType :
    TypeReference<StateRenderer<Intent>>()
