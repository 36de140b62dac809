/*
 * Adapts any suspend mapping of a transaction response to a create call that also takes headers,
 * which it ignores.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.models.TransactionResponse
import okhttp3.Headers

class TransactionHandler<T>(private val action: suspend (TransactionResponse) -> T) {

    suspend fun create(response: TransactionResponse, headers: Headers): T {
        return action(response)
    }
}
