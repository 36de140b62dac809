package com.zalvotor.android.network

import com.zalvotor.android.data.model.NationalAddress
import com.zalvotor.android.network.models.NationalAddressListResponse
import com.zalvotor.android.network.models.toDomain
import com.zenrenex.data.model.Outcome
import okhttp3.Headers

class NationalAddressListMapper {
    /**
     * The outcome is a success in every case, because no branch here produces an error.
     */
    suspend fun createNationalAddresses(
        response: NationalAddressListResponse,
        headers: Headers
    ): Outcome.Success<List<NationalAddress>> = Outcome.success(
        response.toDomain()
    )
}
