/*
 * Serves the dashboard timeline either from a local cache or from the remote service, as decided
 * by getCachedOrNetwork given fetchFromServer. A successful network result is stored back into the
 * cache through doOnSuccess.
 */
package com.zalvotor.android.data.repository

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.TimelineEntry
import com.zenrenex.data.cache.LocalDataSource
import com.zenrenex.data.model.Outcome
import com.zenrenex.data.model.doOnSuccess

class DashboardRepository(
    private val individualRemote: IndividualRemote,
    private val dashboardLocalDataSource: LocalDataSource<List<TimelineEntry>>
) {
    suspend fun getTimeline(fetchFromServer: Boolean): Outcome<List<TimelineEntry>> {
        return dashboardLocalDataSource.getCachedOrNetwork(fetchFromServer = fetchFromServer) {
            return@getCachedOrNetwork individualRemote.getTimeline()
                .doOnSuccess { dashboardLocalDataSource.store(data = it) }
        }
    }
}
