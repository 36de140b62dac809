/*
 * Loads the details of one qabul request: the caller wraps the request id in Input, and run hands
 * that id to the remote's getQabulRequestDetails.
 */
package com.zalvotor.android.individual.my_services.qabul_requests.usecases

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.QabulRequestDetails
import com.zenrenex.common.usecase.AsyncUseCase

class GetQabulRequestDetailsUseCase(
    private val remote: IndividualRemote
) : AsyncUseCase<GetQabulRequestDetailsUseCase.Input, QabulRequestDetails>() {

    override suspend fun run(input: Input) = remote.getQabulRequestDetails(input.requestId)

    class Input(val requestId: String)
}
