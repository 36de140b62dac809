/*
 * Kodein provider function that ignores its container argument and returns the
 * AppointmentBookedFactory object.
 */
package com.zalvotor.android.individual.gov.appointment.create

import com.zalvotor.android.individual.gov.appointment.success.SuccessContentFactory
import org.kodein.di.bindings.NoArgBindingKodein

internal class AppointmentBookedFactoryProvider :
    (NoArgBindingKodein<*>) -> SuccessContentFactory.AppointmentBookedFactory {
    override fun invoke(kodein: NoArgBindingKodein<*>): SuccessContentFactory.AppointmentBookedFactory {
        // This is a reference to the object itself, so every call yields the same instance.
        return SuccessContentFactory.AppointmentBookedFactory
    }

    companion object {
        /**
         * The provider holds no state, so one shared function object serves all bindings.
         */
        val instance = AppointmentBookedFactoryProvider()
    }
}
