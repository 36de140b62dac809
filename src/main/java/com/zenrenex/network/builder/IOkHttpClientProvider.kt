/*
 * Supplies an OkHttp client builder pinned to the given certificate pin.
 */
package com.zenrenex.network.builder

import okhttp3.OkHttpClient

interface IOkHttpClientProvider {
    fun getOkHttpClient(pin: String): OkHttpClient.Builder
}
