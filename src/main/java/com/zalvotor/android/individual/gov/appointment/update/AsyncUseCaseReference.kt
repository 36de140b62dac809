/*
 * Captures AsyncUseCase<String, AppointmentTransaction> as a Kodein token, so both generic
 * arguments survive erasure when keying bindings.
 */
package com.zalvotor.android.individual.gov.appointment.update

import com.zalvotor.android.data.model.AppointmentTransaction
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class AsyncUseCaseReference : TypeReference<AsyncUseCase<String, AppointmentTransaction>>()
