/*
 * Builds a GetQabulRequestPdfUseCase inside a Kodein binding by resolving an IndividualRemote and
 * handing it to the constructor. The key is IndividualRemote, captured by
 * IndividualRemoteForPdfType, with a null tag.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.individual.my_services.qabul_requests.usecases.GetQabulRequestPdfUseCase
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

internal object GetQabulRequestPdfUseCaseFactory : (NoArgBindingKodein<Any>) -> GetQabulRequestPdfUseCase {
    override fun invoke(receiver: NoArgBindingKodein<Any>): GetQabulRequestPdfUseCase {
        // The key is the same as the details factory's, so both use cases receive whatever single
        // untagged IndividualRemote binding exists.
        val individualRemote: IndividualRemote = receiver.dkodein.Instance(TT(IndividualRemoteForPdfType()), null)

        return GetQabulRequestPdfUseCase(individualRemote)
    }
}
