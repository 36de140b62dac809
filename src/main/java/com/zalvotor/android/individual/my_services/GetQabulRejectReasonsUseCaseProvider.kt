/*
 * Kodein provider function that builds a GetQabulRejectReasonsUseCase by resolving an
 * IndividualRemote from the binding context and passing it to the constructor.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.individual.my_services.qabul_requests.usecases.GetQabulRejectReasonsUseCase
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

object GetQabulRejectReasonsUseCaseProvider: (NoArgBindingKodein<*>) -> GetQabulRejectReasonsUseCase {
    override fun invoke(nabk: NoArgBindingKodein<*>): GetQabulRejectReasonsUseCase {
        // The null tag asks for the untagged IndividualRemote binding.
        val remote = nabk.dkodein.Instance(TT(GetQabulRejectReasonsRemoteType()), null)
        return GetQabulRejectReasonsUseCase(remote)
    }
}
