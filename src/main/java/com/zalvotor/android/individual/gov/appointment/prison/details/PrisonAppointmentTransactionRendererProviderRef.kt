/*
 * Wraps StateRenderer<PrisonAppointmentTransaction> in a TypeReference, keeping its type argument
 * that a class literal would erase for Kodein.
 */
package com.zalvotor.android.individual.gov.appointment.prison.details

import com.zalvotor.android.data.model.PrisonAppointmentTransaction
import com.zenrenex.common.view.renderer.StateRenderer

import org.kodein.di.TypeReference

internal class PrisonAppointmentTransactionRendererProviderRef: TypeReference<StateRenderer<PrisonAppointmentTransaction>>()
