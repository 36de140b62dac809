/*
 * Requests a PDF download response for one qabul request, taking the id out of Input and passing
 * it to the remote's downloadQabulRequest.
 */
package com.zalvotor.android.individual.my_services.qabul_requests.usecases

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.PdfDownloadResponse
import com.zenrenex.common.usecase.AsyncUseCase

class GetQabulRequestPdfUseCase(
    private val remote: IndividualRemote
) : AsyncUseCase<GetQabulRequestPdfUseCase.Input, PdfDownloadResponse>() {

    override suspend fun run(input: Input) = remote.downloadQabulRequest(input.requestId)

    class Input(val requestId: String)
}
