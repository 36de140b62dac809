/*
 * Captures StateRenderer<Intent>, keeping the Intent argument that erasure would otherwise drop.
 */
package com.zalvotor.android.individual.gov.service.success

import android.content.Intent
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

class PrisonAppointmentSuccessIntentRendererBindType : TypeReference<StateRenderer<Intent>>()
