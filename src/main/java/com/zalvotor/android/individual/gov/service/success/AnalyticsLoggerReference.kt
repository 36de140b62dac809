package com.zalvotor.android.individual.gov.service.success

import com.zenrenex.common.analytics.AnalyticsLogger
import org.kodein.di.TypeReference

/**
 * Type token for [AnalyticsLogger].
 */
object AnalyticsLoggerReference : TypeReference<AnalyticsLogger>()
