/*
 * Creates a service authorization by passing the input's string list, end date and verification id
 * to the remote, returning the remote's Outcome unchanged.
 */
package com.zalvotor.android.individual.my_services.authorization.for_service.usecase

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.Authorization
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

class CreateServiceAuthorization(private val remote: IndividualRemote) : AsyncUseCase<CreateServiceAuthorization.Input, Authorization.ServiceAuthorization>() {

    override suspend fun run(input: Input): Outcome<Authorization.ServiceAuthorization> = remote.createServiceAuthorization(input.model, input.endDate, input.verificationId)

    /**
     * Fields go to the remote in this order: model, endDate, verificationId.
     */
    class Input(
        val model: List<String>,
        val endDate: String,
        val verificationId: String
    )
}
