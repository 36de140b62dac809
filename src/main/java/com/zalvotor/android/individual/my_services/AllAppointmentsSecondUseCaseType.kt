/*
 * Captures the type of an async use case mapping GetAllAppointments.Input to a list of
 * AppointmentSummary, so TT can build its Kodein key.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.AppointmentSummary
import com.zalvotor.android.individual.gov.appointment.list.usecase.GetAllAppointments
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

internal class AllAppointmentsSecondUseCaseType : TypeReference<AsyncUseCase<GetAllAppointments.Input, List<AppointmentSummary>>>()
