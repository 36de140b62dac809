package com.zalvotor.android.network

import com.zalvotor.android.data.model.MyDonations
import com.zalvotor.android.network.models.MyDonationsResponse
import com.zalvotor.android.network.models.toDomain
import com.zenrenex.data.model.Outcome
import okhttp3.Headers

internal object MyDonationsSuccessMapper {

    /**
     * headers is not read; the parameter keeps the same (body, headers) shape as createPdf.
     */
    suspend fun createSuccess(
        response: MyDonationsResponse,
        @Suppress("UNUSED_PARAMETER") headers: Headers
    ): Outcome.Success<MyDonations> {
        return Outcome.success(response.toDomain())
    }
}
