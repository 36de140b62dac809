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

        // The cache is shared by all requests, so an attachment is read and stored under its
        // request's id and its own key; only a successful remote result is stored.
        val cacheKey = "$requestId/$attachmentKey"
        return qabulAttachmentCache.getCachedOrNetwork(cacheKey) {
            individualRemote.getQabulRequestAttachment(requestId, attachmentKey).doOnSuccess { data ->
                qabulAttachmentCache.store(cacheKey, data)
            }
        }
    }
}
