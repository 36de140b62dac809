package com.zalvotor.android.individual.gov.appointment.create

import com.zalvotor.android.individual.gov.appointment.create.time.refactor.SelectTimeNavigator
import org.kodein.di.TypeReference

/**
 * Keys SelectTimeNavigator.CreateAppointmentNavigator, distinct from EvdaraIndividualNavigator's
 * CreateAppointmentNavigator.
 */
class SelectTimeCreateAppointmentNavigatorTypeRef10 :
    TypeReference<SelectTimeNavigator.CreateAppointmentNavigator>()
