/*
 * Type reference for AnalyticsLogger, resolved by the Bayanati binding's logger lookup.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zenrenex.common.analytics.AnalyticsLogger
import org.kodein.di.TypeReference

class BayanatiAuthorizationIssuedLoggerType : TypeReference<AnalyticsLogger>()
