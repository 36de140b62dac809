/*
 * Kodein provider function that ignores its container argument and always returns the nested
 * CreateAppointmentNavigator object of EvdaraIndividualNavigator.
 */
package com.zalvotor.android.individual.gov.appointment.create

import com.zalvotor.android.individual.gov.service.validation.EvdaraIndividualNavigator
import org.kodein.di.bindings.NoArgBindingKodein

internal class CreateAppointmentNavigatorProvider :
    (NoArgBindingKodein<*>) -> EvdaraIndividualNavigator.CreateAppointmentNavigator {

    override fun invoke(kodein: NoArgBindingKodein<*>): EvdaraIndividualNavigator.CreateAppointmentNavigator {
        // No construction happens here: each call returns the same object reference.
        return EvdaraIndividualNavigator.CreateAppointmentNavigator
    }

    companion object {
        /**
         * The provider is stateless, so a single shared function object is enough.
         */
        val instance = CreateAppointmentNavigatorProvider()
    }
}
