package com.zalvotor.android.network

import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

/**
 * A request that NetworkDataSource.performRequest can run: it is handed the service and the
 * current user id, and answers with the raw Response so the data source can read the status.
 */
abstract class EvdaraIndividualServiceFetcher<R> : suspend (EvdaraIndividualService, String) -> Response<R> {

    abstract suspend fun createWith(service: EvdaraIndividualService, userId: String): Response<R>

    override suspend fun invoke(service: EvdaraIndividualService, userId: String): Response<R> =
        createWith(service, userId)
}
