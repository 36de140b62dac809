package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.AppointmentSummary
import com.zalvotor.android.individual.gov.appointment.list.usecase.GetAllAppointments
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

/**
 * Subclassing keeps both AsyncUseCase type arguments at runtime for Kodein keys.
 */
internal class AllAppointmentsUseCaseType : TypeReference<AsyncUseCase<GetAllAppointments.Input, List<AppointmentSummary>>>()
