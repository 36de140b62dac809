/*
 * Converts a sector visit response into a list of domain sectors and wraps that list in a success
 * outcome.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.Sector
import com.zalvotor.android.network.models.SectorVisitModelResponse
import com.zalvotor.android.network.models.toDomain
import com.zenrenex.data.model.Outcome
import okhttp3.Headers

suspend fun mapSectorVisitsContinuation(
    response: SectorVisitModelResponse,
    headers: Headers,
): Outcome.Success<List<Sector>> {
    return Outcome.success(response.toDomain())
}
