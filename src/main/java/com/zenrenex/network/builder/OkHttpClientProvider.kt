/*
 * Returns a new OkHttp builder that requires the given pin for direct subdomains of
 * service.example; connections to other hosts are not pinned.
 */
package com.zenrenex.network.builder

import okhttp3.CertificatePinner
import okhttp3.OkHttpClient

class OkHttpClientProvider : IOkHttpClientProvider {
    override  fun getOkHttpClient(pin: String) :OkHttpClient.Builder {
        val certificatePinner = CertificatePinner.Builder()
            .add("*.service.example", pin)
            .build()

        // Callers keep configuring the returned builder, which already carries the pinner.
        return OkHttpClient.Builder().certificatePinner(certificatePinner)
    }
}
