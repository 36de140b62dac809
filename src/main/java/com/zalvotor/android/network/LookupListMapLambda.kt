package com.zalvotor.android.network

import com.zalvotor.android.data.model.Lookup
import com.zalvotor.android.network.models.LookupListResponse
import com.zalvotor.android.network.models.toDomain
import com.zenrenex.data.model.Outcome
import okhttp3.Headers

/**
 * Always wraps the mapped list in a success, even when that list is empty.
 */
internal suspend fun lookupListMap(response: LookupListResponse, headers: Headers): Outcome<List<Lookup>> =
    Outcome.success(response.toDomain())
