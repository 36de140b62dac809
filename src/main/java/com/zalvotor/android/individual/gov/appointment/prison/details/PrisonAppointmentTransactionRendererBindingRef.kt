/*
 * Keeps StateRenderer<PrisonAppointmentTransaction> as a TypeReference so Kodein can tell it apart
 * from renderers of other types.
 */
package com.zalvotor.android.individual.gov.appointment.prison.details

import com.zalvotor.android.data.model.PrisonAppointmentTransaction
import com.zenrenex.common.view.renderer.StateRenderer

import org.kodein.di.TypeReference

internal class PrisonAppointmentTransactionRendererBindingRef: TypeReference<StateRenderer<PrisonAppointmentTransaction>>()
