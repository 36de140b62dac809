/*
 * Builds the use case for accepting or rejecting a service authorization. It takes an
 * IndividualRemote from the container, wraps the new AcceptOrRejectServiceAuthorization with
 * refreshServiceSessionWith, and returns that wrapper typed as a ServiceSessionUseCase.
 */
package com.zalvotor.android.individual.my_services.authorization.for_service.details

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.individual.gov.usecase.ServiceSessionUseCase
import com.zalvotor.android.individual.gov.usecase.refreshServiceSessionWith
import com.zalvotor.android.individual.my_services.authorization.for_service.usecase.AcceptOrRejectServiceAuthorization
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

internal object AcceptOrRejectServiceAuthorizationBinding :
    (NoArgBindingKodein<*>) -> ServiceSessionUseCase<AcceptOrRejectServiceAuthorization.Input, Unit> {

    override fun invoke(
        receiver: NoArgBindingKodein<*>
    ): ServiceSessionUseCase<AcceptOrRejectServiceAuthorization.Input, Unit> {

        // The null argument means no tag, so the untagged IndividualRemote binding is used.
        val r: IndividualRemote = receiver.dkodein.Instance(TT(AcceptOrRejectIndividualRemoteType()), null)

        // The wrapper gets a one-element list holding SERVICE_AUTHORIZATION along with the inner
        // use case.
        return receiver.refreshServiceSessionWith(
            AcceptOrRejectServiceAuthorization(r),
            listOf(IndividualService.SERVICE_AUTHORIZATION)
        )
    }
}
