/*
 * Function for a Kodein binding that hands out the UserBasic stored in the renewed-license
 * fragment's navigation arguments.
 */
package com.zalvotor.android.individual.gov.service.success

import androidx.navigation.NavArgsLazy
import com.zalvotor.android.data.model.UserBasic
import com.zalvotor.android.individual.gov.service.driving_license.success.DrivingLicenseRenewedFragmentArgs
import org.kodein.di.bindings.NoArgBindingKodein
import kotlin.reflect.KProperty

class UserBasicBinding(private val args: NavArgsLazy<DrivingLicenseRenewedFragmentArgs>, private val property: KProperty<*>) : Function1<NoArgBindingKodein<Any>, UserBasic> {
    override fun invoke(bindingKodein: NoArgBindingKodein<Any>): UserBasic {
        // NavArgsLazy caches the arguments after the first read, so every call returns the same
        // UserBasic object.
        return args.value.userBasic
    }
}
