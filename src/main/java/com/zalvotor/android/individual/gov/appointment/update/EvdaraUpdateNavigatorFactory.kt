/*
 * Kodein binding factory that ignores its context and hands back EvdaraIndividualNavigator's
 * UpdateAppointmentNavigator.
 */
package com.zalvotor.android.individual.gov.appointment.update

import com.zalvotor.android.individual.gov.service.validation.EvdaraIndividualNavigator
import org.kodein.di.bindings.NoArgBindingKodein

object EvdaraUpdateNavigatorFactory : (NoArgBindingKodein<*>) -> EvdaraIndividualNavigator.UpdateAppointmentNavigator {

    override fun invoke(ctx: NoArgBindingKodein<*>): EvdaraIndividualNavigator.UpdateAppointmentNavigator {
        // The name is used as a value with no constructor call, so every invoke returns the same
        // instance.
        return EvdaraIndividualNavigator.UpdateAppointmentNavigator
    }
}
