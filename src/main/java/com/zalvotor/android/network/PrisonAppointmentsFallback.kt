/*
 * Returns an empty outcome of any requested type without making a request.
 */
package com.zalvotor.android.network

import com.zenrenex.data.model.Outcome

internal class PrisonAppointmentsFallback {
    suspend fun <T> invoke(): Outcome<T> = Outcome.empty()
}
