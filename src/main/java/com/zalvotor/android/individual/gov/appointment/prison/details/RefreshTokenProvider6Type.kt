/*
 * Type token for AsyncUseCase<CancelPrisonAppointment.Input, Unit>, capturing the same generic
 * type as Binding10Type2.
 */
package com.zalvotor.android.individual.gov.appointment.prison.details

import com.zalvotor.android.individual.gov.appointment.prison.usecase.CancelPrisonAppointment
import com.zenrenex.common.usecase.AsyncUseCase
import kotlin.Unit
import org.kodein.di.TypeReference

class RefreshTokenProvider6Type : TypeReference<AsyncUseCase<CancelPrisonAppointment.Input, Unit>>()
