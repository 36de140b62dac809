/*
 * Turns a violation images response into a success outcome that holds the domain images list.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.ViolationImagesList
import com.zalvotor.android.network.models.ViolationImagesResponse
import com.zalvotor.android.network.models.toDomain
import com.zenrenex.data.model.Outcome
import okhttp3.Headers

object ViolationImagesSuccessMapper {
    suspend fun createWithResponse(
        response: ViolationImagesResponse,
        headers: Headers
    ): Outcome.Success<ViolationImagesList> = Outcome.success(response.toDomain())
}
