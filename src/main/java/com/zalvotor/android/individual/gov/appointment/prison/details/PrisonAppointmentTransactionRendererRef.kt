/*
 * Captures StateRenderer<PrisonAppointmentTransaction> as a TypeReference so Kodein lookups can
 * name this renderer by its full generic type.
 */
package com.zalvotor.android.individual.gov.appointment.prison.details

import com.zalvotor.android.data.model.PrisonAppointmentTransaction
import com.zenrenex.common.view.renderer.StateRenderer

import org.kodein.di.TypeReference

internal class PrisonAppointmentTransactionRendererRef: TypeReference<StateRenderer<PrisonAppointmentTransaction>>()
