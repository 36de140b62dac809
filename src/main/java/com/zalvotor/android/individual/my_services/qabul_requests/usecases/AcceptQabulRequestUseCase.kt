/*
 * Accepts a qabul request by handing its id and the flag true to the remote's acceptQabulRequest;
 * the call yields no value.
 */
package com.zalvotor.android.individual.my_services.qabul_requests.usecases

import com.zalvotor.android.data.IndividualRemote
import com.zenrenex.common.usecase.AsyncUseCase

class AcceptQabulRequestUseCase(
    private val remote: IndividualRemote
) : AsyncUseCase<AcceptQabulRequestUseCase.Input, Unit>() {

    override suspend fun run(input: Input) = remote.acceptQabulRequest(input.requestId , true)

    class Input(val requestId: String)
}
