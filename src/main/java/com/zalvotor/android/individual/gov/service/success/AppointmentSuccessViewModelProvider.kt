/*
 * Builds the appointment success view model for a Kodein binding. It combines dependencies
 * resolved from the container with a direction supplied at construction, and it reads the old
 * appointment and the transaction from the fragment's navigation arguments.
 */
package com.zalvotor.android.individual.gov.service.success

import androidx.navigation.NavArgsLazy
import com.zalvotor.android.individual.gov.appointment.success.AppointmentSuccessFragment
import com.zalvotor.android.individual.gov.appointment.success.AppointmentSuccessFragmentArgs
import com.zalvotor.android.individual.gov.appointment.success.AppointmentSuccessViewModel
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance
import org.kodein.di.generic.instanceOrNull
import kotlin.reflect.KProperty

class AppointmentSuccessViewModelProvider(
    private val direction: AppointmentSuccessFragment.Direction,
    private val args: NavArgsLazy<AppointmentSuccessFragmentArgs>,
    private val property: KProperty<*>
) : (NoArgSimpleBindingKodein<*>) -> AppointmentSuccessViewModel {

    /**
     * Builds the [AppointmentSuccessViewModel] from DI instances and the
     * navigation arguments.
     */
    override fun invoke(kodein: NoArgSimpleBindingKodein<*>): AppointmentSuccessViewModel {
        // Each kodein.instance() call infers its type from the constructor parameter it fills, so
        // the argument order must follow the constructor. The three instanceOrNull calls yield
        // null when no binding exists instead of failing. The navigation arguments are read
        // through args.value only when the view model is built.
        return AppointmentSuccessViewModel(kodein.instance(),
                kodein.instance(),
                kodein.instance(),
                kodein.instance(),
                kodein.instance(),
                kodein.instance(),
                direction,
                kodein.instanceOrNull(),
                kodein.instanceOrNull(),
                kodein.instanceOrNull(),
                args.value.oldAppointment,
                args.value.transaction,
                kodein.instance(),
                kodein.instance(),
                kodein.instance(),
                kodein.instance(),
                kodein.instance())
    }

}
