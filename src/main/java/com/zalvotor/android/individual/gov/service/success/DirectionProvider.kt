/*
 * Resolves the success screen's Direction for Kodein by using the integer navigation argument as
 * an index into the enum's declaration order.
 */
package com.zalvotor.android.individual.gov.service.success

import androidx.navigation.NavArgsLazy
import com.zalvotor.android.individual.gov.appointment.success.AppointmentSuccessFragment
import com.zalvotor.android.individual.gov.appointment.success.AppointmentSuccessFragmentArgs
import org.kodein.di.bindings.NoArgBindingKodein
import kotlin.reflect.KProperty

/**
 * The index must lie in 0 until Direction.values().size. For example, 0 selects the first declared
 * constant, while a negative or too-large value throws ArrayIndexOutOfBoundsException on invoke,
 * and reordering the enum changes every mapping.
 */
class DirectionProvider(
    private val args: NavArgsLazy<AppointmentSuccessFragmentArgs>,
    private val property: KProperty<*>
) : (NoArgBindingKodein<Any?>) -> AppointmentSuccessFragment.Direction {

    /**
     * Maps the navigation argument's direction index to the matching
     * [AppointmentSuccessFragment.Direction].
     */
    override fun invoke(kodein: NoArgBindingKodein<Any?>) =
        AppointmentSuccessFragment.Direction.values()[args.value.direction]

}
