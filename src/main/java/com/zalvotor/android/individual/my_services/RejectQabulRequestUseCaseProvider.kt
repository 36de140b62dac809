/*
 * Kodein provider function that resolves the untagged IndividualRemote from the binding context
 * and constructs a RejectQabulRequestUseCase around it.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.individual.my_services.qabul_requests.usecases.RejectQabulRequestUseCase
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

object RejectQabulRequestUseCaseProvider: (NoArgBindingKodein<*>) -> RejectQabulRequestUseCase {
    override fun invoke(nabk: NoArgBindingKodein<*>): RejectQabulRequestUseCase {
        // A null tag selects the untagged binding for this type.
        val remote = nabk.dkodein.Instance(TT(RejectQabulRequestRemoteType()), null)
        return RejectQabulRequestUseCase(remote)
    }
}
