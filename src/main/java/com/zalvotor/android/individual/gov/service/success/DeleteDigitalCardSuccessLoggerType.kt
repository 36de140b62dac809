/*
 * Kodein type token for resolving an AnalyticsLogger through TT lookups.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zenrenex.common.analytics.AnalyticsLogger
import org.kodein.di.TypeReference

class DeleteDigitalCardSuccessLoggerType : TypeReference<AnalyticsLogger>()
