/*
 * Holds the async use case type from GetAllAppointments.Input to a list of AppointmentSummary as a
 * reference TT converts into a Kodein key.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.AppointmentSummary
import com.zalvotor.android.individual.gov.appointment.list.usecase.GetAllAppointments
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

internal class RefreshTokenProvider4CreatorType :
    TypeReference<AsyncUseCase<GetAllAppointments.Input, List<AppointmentSummary>>>()
