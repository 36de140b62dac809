/*
 * Builds a GetQabulRequestDetailsUseCase inside a Kodein binding by resolving an IndividualRemote
 * and passing it to the constructor. The lookup key is the type captured by
 * IndividualRemoteForDetailsType, which is IndividualRemote, together with a null tag.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.individual.my_services.qabul_requests.usecases.GetQabulRequestDetailsUseCase
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

internal object GetQabulRequestDetailsUseCaseFactory : (NoArgBindingKodein<Any>) -> GetQabulRequestDetailsUseCase {
    override fun invoke(receiver: NoArgBindingKodein<Any>): GetQabulRequestDetailsUseCase {
        // Instance fails if nothing is bound for IndividualRemote with no tag; the token's class
        // name does not make this key differ from the PDF factory's.
        val individualRemote: IndividualRemote = receiver.dkodein.Instance(TT(IndividualRemoteForDetailsType()), null)

        return GetQabulRequestDetailsUseCase(individualRemote)
    }
}
