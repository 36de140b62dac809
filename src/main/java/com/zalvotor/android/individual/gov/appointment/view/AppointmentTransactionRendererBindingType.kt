/*
 * Subclassing keeps the StateRenderer<AppointmentTransaction> argument at runtime, letting Kodein
 * distinguish it from other StateRenderer bindings.
 */
package com.zalvotor.android.individual.gov.appointment.view

import com.zalvotor.android.data.model.AppointmentTransaction
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

class AppointmentTransactionRendererBindingType :
        TypeReference<StateRenderer<AppointmentTransaction>>()
