package com.zalvotor.android.network

import com.zenrenex.data.model.Outcome

/**
 * Always succeeds, wrapping the service token extracted from location.
 */
private suspend fun extractAppointmentRegionToken(location: String, token: Int): Outcome.Success<String> =
    Outcome.success(extractAppointmentRegionServiceToken(location))
