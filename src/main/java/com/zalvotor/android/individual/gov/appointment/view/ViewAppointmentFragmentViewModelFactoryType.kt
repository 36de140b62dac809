/*
 * Kodein type token for ViewModelProvider.Factory; ViewAppointmentFragmentViewModelInitializer
 * resolves the factory through it.
 */
package com.zalvotor.android.individual.gov.appointment.view

import androidx.lifecycle.ViewModelProvider
import org.kodein.di.TypeReference

class ViewAppointmentFragmentViewModelFactoryType : TypeReference<ViewModelProvider.Factory>()
