/*
 * Loads timeline entries by delegating to the dashboard repository and returns its Outcome
 * unchanged.
 */
package com.zalvotor.android.individual.dashboard.usecase

import com.zalvotor.android.data.model.TimelineEntry
import com.zalvotor.android.data.repository.DashboardRepository
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

class GetTimeline(private val dashboardRepository: DashboardRepository) :
    AsyncUseCase<Boolean, List<TimelineEntry>>() {
    /**
     * The Boolean parameter is forwarded as-is, and no mapping or error handling is added here.
     */
    override suspend fun run(params: Boolean): Outcome<List<TimelineEntry>> {
        return dashboardRepository.getTimeline(params)
    }
}
