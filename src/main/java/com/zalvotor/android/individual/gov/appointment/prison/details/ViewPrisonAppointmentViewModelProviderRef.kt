package com.zalvotor.android.individual.gov.appointment.prison.details

import org.kodein.di.TypeReference

/**
 * Wraps ViewPrisonAppointmentViewModel in a TypeReference, giving Kodein a runtime type token for
 * it.
 */
internal class ViewPrisonAppointmentViewModelProviderRef: TypeReference<ViewPrisonAppointmentViewModel>()
