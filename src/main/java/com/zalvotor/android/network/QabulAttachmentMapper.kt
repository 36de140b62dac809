/*
 * Wraps a parsed attachment response in a success outcome after converting it to the domain model,
 * with no check that can fail.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.QabulAttachment
import com.zalvotor.android.network.models.QabulAttachmentResponse
import com.zalvotor.android.network.models.toDomain
import com.zenrenex.data.model.Outcome
import okhttp3.Headers

object QabulAttachmentMapper {
    suspend fun create(response: QabulAttachmentResponse, headers: Headers): Outcome.Success<QabulAttachment> {
        return Outcome.success(response.toDomain())
    }
}
