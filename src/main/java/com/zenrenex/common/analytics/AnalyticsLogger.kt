/*
 * Records a start timestamp and builds an elapsed-seconds parameter from it; logEvent copies a
 * non-empty parameter map into a Bundle of strings.
 */
package com.zenrenex.common.analytics

import android.content.Context
import android.os.Bundle

class AnalyticsLogger(context: Context) {
    private var serviceStartTime: Long = 0
    fun logServiceStartTime() {
        serviceStartTime = System.currentTimeMillis()
    }

    /**
     * Elapsed time is in whole seconds, truncated: 2500 ms gives "2". If logServiceStartTime was
     * never called, the start is 0, so the count runs from the epoch.
     */
    fun createTimeParam(): Map<String, String> = mapOf(
        "time" to (((System.currentTimeMillis() - serviceStartTime) / 1000).toString())
    )

    fun logEvent(event: String, params: Map<String, String> = emptyMap()) {
        if (params.isNotEmpty()) {
            Bundle().also {
                for (param in params.entries) {
                    it.putString(param.key, param.value)
                }
            }
        }
    }
}
