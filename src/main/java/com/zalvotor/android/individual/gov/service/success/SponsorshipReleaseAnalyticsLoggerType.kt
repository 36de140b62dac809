/*
 * Captures AnalyticsLogger as a Kodein type token through TypeReference's generic superclass.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zenrenex.common.analytics.AnalyticsLogger
import org.kodein.di.TypeReference

class SponsorshipReleaseAnalyticsLoggerType : TypeReference<AnalyticsLogger>()
