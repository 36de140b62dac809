/*
 * Type reference capturing PrisonAppointmentSuccessViewModel so it can be resolved from Kodein by
 * type.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.individual.gov.appointment.prison.success.PrisonAppointmentSuccessViewModel
import org.kodein.di.TypeReference

class PrisonAppointmentSuccessViewModelType : TypeReference<PrisonAppointmentSuccessViewModel>()
