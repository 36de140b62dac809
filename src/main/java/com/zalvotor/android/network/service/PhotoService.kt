package com.zalvotor.android.network.service

import com.zenrenex.network.model.ImageResponse
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface PhotoService {
    /**
     * This literal path repeats EVDARA_INDIVIDUAL and VERSION_INDIVIDUAL, so changing either
     * constant does not update it.
     */
    @GET("evdara/individual/eservices/api/v3/PersonPhoto/{photoId}")
    fun getPersonPhoto(
        @Path("photoId") photoId: String
    ): Deferred<Response<ImageResponse>>

    @GET("absher/individual/eservices/api/v3/PersonPhoto")
    fun getUserPhoto(): Deferred<Response<ImageResponse>>
}
