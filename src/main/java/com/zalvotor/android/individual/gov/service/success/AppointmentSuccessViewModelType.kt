/*
 * Captures AppointmentSuccessViewModel as a Kodein type reference for resolving it by type.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.individual.gov.appointment.success.AppointmentSuccessViewModel
import org.kodein.di.TypeReference

class AppointmentSuccessViewModelType : TypeReference<AppointmentSuccessViewModel>()
