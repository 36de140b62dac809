/*
 * Fetches one service authorization by the id given as input and returns the remote's Outcome as
 * is, with no mapping or checks here.
 */
package com.zalvotor.android.individual.my_services.authorization.for_service.usecase

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.Authorization
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

class GetServiceAuthorization(private val remote: IndividualRemote) : AsyncUseCase<String, Authorization.ServiceAuthorization>() {

    override suspend fun run(input: String): Outcome<Authorization.ServiceAuthorization> = remote.getServiceAuthorization(input)
}
