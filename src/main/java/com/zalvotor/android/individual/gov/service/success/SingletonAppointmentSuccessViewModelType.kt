/*
 * Captures AppointmentSuccessViewModel as a Kodein type reference, the same type as
 * AppointmentSuccessViewModelType.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.individual.gov.appointment.success.AppointmentSuccessViewModel
import org.kodein.di.TypeReference

class SingletonAppointmentSuccessViewModelType : TypeReference<AppointmentSuccessViewModel>()
