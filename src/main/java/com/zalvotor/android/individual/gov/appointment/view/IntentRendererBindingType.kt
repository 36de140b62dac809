/*
 * Kodein type token for StateRenderer<Intent>, with the Intent argument kept through subclassing.
 */
package com.zalvotor.android.individual.gov.appointment.view

import android.content.Intent
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

class IntentRendererBindingType : TypeReference<StateRenderer<Intent>>()
