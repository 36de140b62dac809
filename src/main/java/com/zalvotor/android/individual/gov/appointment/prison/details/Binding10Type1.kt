/*
 * Captures the full generic type AsyncUseCase<GetPrisonAppointment.Input, PrisonAppointment> as a
 * Kodein type token, so lookups keep both type arguments despite erasure.
 */
package com.zalvotor.android.individual.gov.appointment.prison.details

import com.zalvotor.android.data.model.PrisonAppointment
import com.zalvotor.android.individual.gov.appointment.prison.usecase.GetPrisonAppointment
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class Binding10Type1 : TypeReference<AsyncUseCase<GetPrisonAppointment.Input, PrisonAppointment>>()
