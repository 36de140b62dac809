/*
 * Kodein type token that captures the same generic use case type as AllAppointmentsUseCaseType,
 * under a third class name.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.AppointmentSummary
import com.zalvotor.android.individual.gov.appointment.list.usecase.GetAllAppointments
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class AllAppointmentsUseCaseType3 : TypeReference<AsyncUseCase<GetAllAppointments.Input, List<AppointmentSummary>>>()
