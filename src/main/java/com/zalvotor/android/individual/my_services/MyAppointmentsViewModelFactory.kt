/*
 * Builds MyAppointmentsViewModel from five dependencies resolved in the receiving Kodein
 * container.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.AppointmentSummary
import com.zalvotor.android.data.model.UserDetailed
import com.zalvotor.android.data.repository.ConfigurationRepository
import com.zalvotor.android.individual.gov.appointment.list.MyAppointmentsViewModel
import com.zalvotor.android.individual.gov.appointment.list.usecase.GetAllAppointments
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.date.DateFormatter
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

/**
 * Every lookup here is untagged, so each dependency resolves by its type alone. The appointments
 * use case is therefore the untagged binding for that type, not the tagged passport or
 * civil-affairs ones. Arguments are passed by position, including the literal false as the fifth,
 * so their order must match the constructor's.
 */
val MyAppointmentsViewModelFactory: NoArgBindingKodein<*>.() -> MyAppointmentsViewModel = {
    val userDetailsUseCase: AsyncUseCase<Boolean, UserDetailed> = instance()
    val appointmentsUseCase: AsyncUseCase<GetAllAppointments.Input, List<AppointmentSummary>> =
        instance()
    val errorHandler: ErrorHandler = instance()
    val dateFormatter: DateFormatter = instance()
    val configurationRepository: ConfigurationRepository = instance()

    MyAppointmentsViewModel(
        userDetailsUseCase,
        appointmentsUseCase,
        errorHandler,
        dateFormatter,
        false,
        configurationRepository
    )
}
