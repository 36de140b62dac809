/*
 * Carries ViewPrisonAppointmentViewModel as a TypeReference for Kodein binding and lookup.
 */
package com.zalvotor.android.individual.gov.appointment.prison.details

import org.kodein.di.TypeReference

internal class ViewPrisonAppointmentViewModelBindingRef: TypeReference<ViewPrisonAppointmentViewModel>()
