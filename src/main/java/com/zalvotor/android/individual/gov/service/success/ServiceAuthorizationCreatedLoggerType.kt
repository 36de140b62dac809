/*
 * Type reference for AnalyticsLogger, resolved by the service-created binding's logger lookup.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zenrenex.common.analytics.AnalyticsLogger
import org.kodein.di.TypeReference

class ServiceAuthorizationCreatedLoggerType : TypeReference<AnalyticsLogger>()
