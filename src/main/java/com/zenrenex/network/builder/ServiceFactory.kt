/*
 * Builds one Retrofit instance at construction and creates every service implementation from that
 * instance.
 */
package com.zenrenex.network.builder

import retrofit2.Retrofit

class ServiceFactory(retrofitFactory: RetrofitFactory, isDebug: Boolean) {

    private val retrofit: Retrofit = retrofitFactory.make(isDebug)

    fun <T> create(service: Class<T>): T = retrofit.create(service)
}
