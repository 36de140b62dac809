/*
 * Function for a Kodein binding that returns the renewal period stored in the renewed-license
 * fragment's navigation arguments.
 */
package com.zalvotor.android.individual.gov.service.success

import androidx.navigation.NavArgsLazy
import com.zalvotor.android.individual.gov.service.driving_license.success.DrivingLicenseRenewedFragmentArgs
import org.kodein.di.bindings.NoArgBindingKodein
import kotlin.reflect.KProperty

class RenewalPeriodBinding(private val args: NavArgsLazy<DrivingLicenseRenewedFragmentArgs>, private val property: KProperty<*>) : Function1<NoArgBindingKodein<Any>, String> {
    override fun invoke(bindingKodein: NoArgBindingKodein<Any>): String {
        // Reading value resolves the arguments lazily, so the arguments must exist by the first
        // call.
        return args.value.renewalPeriod
    }
}
