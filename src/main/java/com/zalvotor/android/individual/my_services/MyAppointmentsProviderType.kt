/*
 * Captures MyAppointmentsViewModel as a type reference, giving TT a Kodein key for that type.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.individual.gov.appointment.list.MyAppointmentsViewModel
import org.kodein.di.TypeReference

internal class MyAppointmentsProviderType : TypeReference<MyAppointmentsViewModel>()
