/*
 * Maps an error body and an HTTP status to an Outcome for a list of appointment schedules.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.AppointmentSchedule
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.model.ErrorListResponse
import com.zenrenex.network.model.toDomain

internal object AppointmentScheduleErrorMapper : (ErrorListResponse, Int) -> Outcome<List<AppointmentSchedule>> {
    override fun invoke(errorResponse: ErrorListResponse, httpCode: Int): Outcome<List<AppointmentSchedule>> = when (httpCode) {
        404, 501 -> Outcome.empty()
        else -> Outcome.error(errorResponse.toDomain(httpCode))
    }
}
