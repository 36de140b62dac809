/*
 * Keys EvdaraIndividualNavigator.CreateAppointmentNavigator, the type that
 * CreateAppointmentNavigatorProvider returns.
 */
package com.zalvotor.android.individual.gov.appointment.create

import com.zalvotor.android.individual.gov.service.validation.EvdaraIndividualNavigator
import org.kodein.di.TypeReference

class EvdaraCreateAppointmentNavigatorTypeRef7 :
    TypeReference<EvdaraIndividualNavigator.CreateAppointmentNavigator>()
