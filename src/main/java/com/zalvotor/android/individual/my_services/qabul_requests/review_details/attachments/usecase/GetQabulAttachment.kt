/*
 * Fetches a single attachment of a request for the use-case base class, which calls run with an
 * Input pairing the request id and the attachment id.
 */
package com.zalvotor.android.individual.my_services.qabul_requests.review_details.attachments.usecase

import com.zalvotor.android.data.model.QabulAttachment
import com.zalvotor.android.data.repository.qabul.QabulRepository
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

class GetQabulAttachment(
    private val repository: QabulRepository
) : AsyncUseCase<GetQabulAttachment.Input, QabulAttachment>() {

    override suspend fun run(input: Input): Outcome<QabulAttachment> {
        // The repository's Outcome is returned as is, so success and failure both come straight
        // from the repository.
        return repository.getQabulAttachment(input.requestId, input.attachmentId)
    }

    class Input(
        val requestId: String,
        val attachmentId: String
    )

}
