/*
 * Kodein type token naming AnalyticsLogger through a subclass of TypeReference.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zenrenex.common.analytics.AnalyticsLogger
import org.kodein.di.TypeReference

class VehicleAuthorizationAnalyticsLoggerType : TypeReference<AnalyticsLogger>()
