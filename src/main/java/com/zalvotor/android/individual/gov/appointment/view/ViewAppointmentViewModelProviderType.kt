/*
 * Kodein type token for ViewAppointmentViewModel, matching the type in
 * ViewAppointmentViewModelBindingType.
 */
package com.zalvotor.android.individual.gov.appointment.view

import org.kodein.di.TypeReference

class ViewAppointmentViewModelProviderType : TypeReference<ViewAppointmentViewModel>()
