/*
 * Type reference for AnalyticsLogger, resolved by the sector-visit binding's logger lookup.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zenrenex.common.analytics.AnalyticsLogger
import org.kodein.di.TypeReference

class SectorVisitAuthorizationCreatedLoggerType : TypeReference<AnalyticsLogger>()
