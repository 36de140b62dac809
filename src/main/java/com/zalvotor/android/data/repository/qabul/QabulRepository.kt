package com.zalvotor.android.data.repository.qabul

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.QabulAttachment
import com.zenrenex.data.cache.LocalDataSource
import com.zenrenex.data.model.Outcome
import com.zenrenex.data.model.doOnSuccess

class QabulRepository(
    private val individualRemote: IndividualRemote,
    private val qabulAttachmentCache: LocalDataSource<QabulAttachment>
) {


    suspend fun getQabulAttachment(
        requestId: String,
        attachmentKey: String
    ): Outcome<QabulAttachment> {

        return qabulAttachmentCache.getCachedOrNetwork {
            // Only a successful remote result is stored, keyed by attachmentKey alone; requestId
            // is not part of the cache key.
            individualRemote.getQabulRequestAttachment(requestId, attachmentKey).doOnSuccess { data ->
                qabulAttachmentCache.store(attachmentKey, data)
            }
        }
    }
}
