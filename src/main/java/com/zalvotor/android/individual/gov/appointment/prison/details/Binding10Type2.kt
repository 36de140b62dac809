/*
 * Kodein type token keeping AsyncUseCase<CancelPrisonAppointment.Input, Unit> intact past erasure;
 * RefreshTokenProvider6Type names the same type.
 */
package com.zalvotor.android.individual.gov.appointment.prison.details

import com.zalvotor.android.individual.gov.appointment.prison.usecase.CancelPrisonAppointment
import com.zenrenex.common.usecase.AsyncUseCase
import kotlin.Unit
import org.kodein.di.TypeReference

class Binding10Type2 : TypeReference<AsyncUseCase<CancelPrisonAppointment.Input, Unit>>()
