/*
 * Keeps AsyncUseCase<CancelPrisonAppointment.Input, Unit> with its arguments intact; a plain class
 * literal would erase them, so Kodein could not tell this type from other AsyncUseCase types.
 */
package com.zalvotor.android.individual.gov.appointment.prison.details

import com.zalvotor.android.individual.gov.appointment.prison.usecase.CancelPrisonAppointment
import com.zenrenex.common.usecase.AsyncUseCase

import kotlin.Unit

import org.kodein.di.TypeReference

internal class CancelPrisonAppointmentBindingRef: TypeReference<AsyncUseCase<CancelPrisonAppointment.Input, Unit>>()
