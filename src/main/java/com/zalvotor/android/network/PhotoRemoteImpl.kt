package com.zalvotor.android.network

import com.zalvotor.android.network.service.PhotoService
import com.zenrenex.data.PhotoRemote
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.NetworkDataSource
import com.zenrenex.network.model.toDomain

class PhotoRemoteImpl(private val dataSource: NetworkDataSource<PhotoService>) : PhotoRemote {

    override suspend fun getEmployeePhoto(photoId: String): Outcome<ByteArray> =
            dataSource.performRequest({
                // The response handler ignores its second argument and always wraps the converted
                // body as success.
                getPersonPhoto(photoId).await()
            }, { response, _ ->
                Outcome.success(response.toDomain())
            })

    override suspend fun getUserPhoto(): Outcome<ByteArray> =
            dataSource.performRequest({
                // Resolves to the PhotoService call through the block's receiver, not to this
                // override.
                getUserPhoto().await()
            }, { response, _ ->
                Outcome.success(response.toDomain())
            })
}
