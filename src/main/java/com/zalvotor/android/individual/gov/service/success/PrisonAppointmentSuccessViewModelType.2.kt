package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.individual.gov.appointment.prison.success.PrisonAppointmentSuccessViewModel
import org.kodein.di.TypeReference

/**
 * Type token for binding or resolving the prison success view model.
 */
class PrisonAppointmentSuccessViewModelType :
    TypeReference<PrisonAppointmentSuccessViewModel>()
