/*
 * Always returns success, wrapping the last token of location as given by extractLastToken.
 */
package com.zalvotor.android.network

import com.zenrenex.data.model.Outcome
import com.zenrenex.network.extractLastToken

private suspend fun extractAppointmentRegionToken(location: String, token: Int): Outcome.Success<String> =
    Outcome.success(location.extractLastToken())
