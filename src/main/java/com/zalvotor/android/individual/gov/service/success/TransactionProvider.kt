/*
 * Exposes the appointment success screen's transaction navigation argument as a Kodein binding, so
 * consumers receive it by injection rather than reading the arguments themselves.
 */
package com.zalvotor.android.individual.gov.service.success

import androidx.navigation.NavArgsLazy
import com.zalvotor.android.data.model.AppointmentTransaction
import com.zalvotor.android.individual.gov.appointment.success.AppointmentSuccessFragmentArgs
import org.kodein.di.bindings.NoArgBindingKodein
import kotlin.reflect.KProperty

/**
 * The arguments are read through NavArgsLazy only when the binding is invoked, so the fragment's
 * arguments must already be set by then.
 */
class TransactionProvider(
    private val args: NavArgsLazy<AppointmentSuccessFragmentArgs>,
    private val property: KProperty<*>
) : (NoArgBindingKodein<Any?>) -> AppointmentTransaction {

    /**
     * Returns the [AppointmentTransaction] navigation argument.
     */
    override fun invoke(kodein: NoArgBindingKodein<Any?>) = args.value.transaction

}
