/*
 * Kodein provider function that picks a SuccessContentFactory from the navigation arguments alone.
 * It returns the cancelled factory when isCancelled is true and the booked factory otherwise. No
 * container bindings are read.
 */
package com.zalvotor.android.individual.gov.service.success

import androidx.navigation.NavArgsLazy
import com.zalvotor.android.individual.gov.appointment.prison.success.PrisonAppointmentSuccessFragmentArgs
import com.zalvotor.android.individual.gov.appointment.success.SuccessContentFactory
import kotlin.reflect.KProperty
import org.kodein.di.bindings.NoArgBindingKodein

class SuccessContentFactoryBinding(
    private val argsLazy: NavArgsLazy<PrisonAppointmentSuccessFragmentArgs>,
    private val property: KProperty<*>
) : (NoArgBindingKodein<Any>) -> SuccessContentFactory {
    override fun invoke(kodein: NoArgBindingKodein<Any>): SuccessContentFactory {
        // Example: args with isCancelled = false take the else branch and return
        // PrisonAppointmentBookedFactory.
        return if (argsLazy.value.isCancelled) {
            SuccessContentFactory.PrisonAppointmentCancelledFactory
        } else {
            SuccessContentFactory.PrisonAppointmentBookedFactory
        }
    }
}
