/*
 * Kodein type token for ViewAppointmentViewModel, the same type as
 * ViewAppointmentViewModelProviderType.
 */
package com.zalvotor.android.individual.gov.appointment.view

import org.kodein.di.TypeReference

class ViewAppointmentViewModelBindingType : TypeReference<ViewAppointmentViewModel>()
