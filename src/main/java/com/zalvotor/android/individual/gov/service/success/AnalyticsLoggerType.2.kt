package com.zalvotor.android.individual.gov.service.success

import com.zenrenex.common.analytics.AnalyticsLogger
import org.kodein.di.TypeReference

/**
 * Type token for the AnalyticsLogger that the success view model receives.
 */
class AnalyticsLoggerType : TypeReference<AnalyticsLogger>()
