/*
 * Kodein type token for an async use case that takes GetAllAppointments.Input and yields a list of
 * AppointmentSummary.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.AppointmentSummary
import com.zalvotor.android.individual.gov.appointment.list.usecase.GetAllAppointments
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class AllAppointmentsUseCaseType : TypeReference<AsyncUseCase<GetAllAppointments.Input, List<AppointmentSummary>>>()
