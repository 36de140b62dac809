/*
 * Type reference capturing AnalyticsLogger for Kodein lookups by type.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zenrenex.common.analytics.AnalyticsLogger
import org.kodein.di.TypeReference

class RegisterAsAbsentSuccessLoggerType : TypeReference<AnalyticsLogger>()
