/*
 * Binding function that always returns AccountManagementApiVersion.V3. It ignores its receiver, so
 * it needs nothing else bound in the container.
 */
package com.zalvotor.android.individual.di

import com.zenrenex.network.AccountManagementApiVersion
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object NetworkModuleAccountManagementApiVersionFactory : Function1<NoArgSimpleBindingKodein<*>, AccountManagementApiVersion> {
    override fun invoke(receiver: NoArgSimpleBindingKodein<*>): AccountManagementApiVersion {
        return AccountManagementApiVersion.V3
    }

}
