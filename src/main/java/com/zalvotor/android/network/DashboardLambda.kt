/*
 * Returns a suspend lambda, run on the individual service, that loads the dashboard for the user
 * id it receives.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.models.DashboardResponse
import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

fun dashboardLambda(): suspend EvdaraIndividualService.(userId: String) -> Response<DashboardResponse> =
    { userId -> getDashboard(userId).await() }
