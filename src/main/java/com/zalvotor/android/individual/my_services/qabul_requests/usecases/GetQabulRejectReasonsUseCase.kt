/*
 * Fetches the qabul reject reasons from the remote, passing the plain string input straight
 * through to getRejectQabulReasons unchanged.
 */
package com.zalvotor.android.individual.my_services.qabul_requests.usecases

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.QabulRejectReason
import com.zenrenex.common.usecase.AsyncUseCase

class GetQabulRejectReasonsUseCase(
    private val remote: IndividualRemote
) : AsyncUseCase<String, List<QabulRejectReason>>() {

    override suspend fun run(input: String) = remote.getRejectQabulReasons(input)
}
