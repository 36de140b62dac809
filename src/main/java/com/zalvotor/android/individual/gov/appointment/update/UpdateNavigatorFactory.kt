/*
 * Kodein binding factory that ignores its context and returns a
 * SelectTimeNavigator.UpdateAppointmentNavigator.
 */
package com.zalvotor.android.individual.gov.appointment.update

import com.zalvotor.android.individual.gov.appointment.create.time.refactor.SelectTimeNavigator
import org.kodein.di.bindings.NoArgBindingKodein

object UpdateNavigatorFactory : (NoArgBindingKodein<*>) -> SelectTimeNavigator.UpdateAppointmentNavigator {

    override fun invoke(ctx: NoArgBindingKodein<*>): SelectTimeNavigator.UpdateAppointmentNavigator {
        // Constructs a fresh navigator on each invoke, unlike the shared instance in
        // EvdaraUpdateNavigatorFactory.
        return SelectTimeNavigator.UpdateAppointmentNavigator()
    }
}
