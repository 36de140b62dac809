/*
 * Logs service end events when the activity is left, using the service name from the launching
 * intent under TAG_SERVICE_NAME, or an empty string if it is absent. The logger comes from Kodein.
 * A cancel is logged only if the trimmed name is non-empty, so "  " logs nothing. A finish always
 * logs the untrimmed name, even when it is empty.
 */
package com.zenrenex.common.view

import com.zenrenex.common.analytics.AnalyticsLogger
import com.zenrenex.common.analytics.ServiceEvent
import org.kodein.di.generic.instance

abstract class ServiceAnalyticsActivity : NavigationActivity() {

    private val analyticsLogger: AnalyticsLogger by instance()

    private fun getServiceName(): String = intent.getStringExtra(TAG_SERVICE_NAME).orEmpty()

    override fun logAnalyticsSessionCancelledEvent() {
        super.logAnalyticsSessionCancelledEvent()

        val serviceName = getServiceName().trim()
        if (serviceName.isNotEmpty())
            analyticsLogger.logEvent(
                ServiceEvent.END(serviceName, "cancelled"),
                analyticsLogger.createTimeParam()
            )
    }

    override fun logAnalyticsSessionFinishedEvent(serviceResult: String) {
        super.logAnalyticsSessionFinishedEvent(serviceResult)
        analyticsLogger.logEvent(
            ServiceEvent.END(getServiceName(), serviceResult),
            analyticsLogger.createTimeParam()
        )
    }
}
