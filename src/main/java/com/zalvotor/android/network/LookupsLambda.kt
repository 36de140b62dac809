/*
 * Holds lookup query settings so create can fetch lookups for one filter, optionally narrowed by
 * level-one, level-two and service type ids.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.LookupFilter
import com.zalvotor.android.network.models.LookupListResponse
import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

internal class LookupsLambda(
    private val filter: LookupFilter,
    private val levelOneId: String?,
    private val levelTwoId: String?,
    private val serviceTypeFilter: String?
) {

    suspend fun create(service: EvdaraIndividualService, userId: String): Response<LookupListResponse> =
        service.getLookups(filter.name, levelOneId, levelTwoId, serviceTypeFilter).await()
}
