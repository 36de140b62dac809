/*
 * Provides a Kodein provider lambda that builds GetAllAppointments from container bindings.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.AppointmentSummary
import com.zalvotor.android.individual.gov.appointment.list.usecase.GetAllAppointments
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

/**
 * The remote resolves by type alone. The two appointment use cases share one generic type, so only
 * the tags PassportAppointments and CivilAffairsAppointments tell them apart. Swapping the tags
 * swaps which constructor argument each one fills.
 */
val AppointmentsGetAllAppointmentsFactory: NoArgBindingKodein<*>.() -> GetAllAppointments = {
    val remote: IndividualRemote = instance()
    val passportAppointments: AsyncUseCase<GetAllAppointments.Input, List<AppointmentSummary>> =
        instance("PassportAppointments")
    val civilAffairsAppointments: AsyncUseCase<GetAllAppointments.Input, List<AppointmentSummary>> =
        instance("CivilAffairsAppointments")
    GetAllAppointments(remote, passportAppointments, civilAffairsAppointments)
}
