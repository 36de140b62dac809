/*
 * Wraps MyAppointmentsViewModel in a type reference that TT turns into a Kodein key.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.individual.gov.appointment.list.MyAppointmentsViewModel
import org.kodein.di.TypeReference

internal class MyAppointmentsViewModelType : TypeReference<MyAppointmentsViewModel>()
