/*
 * Kodein type key for a TrafficViolationSummary binding, carrying its exact type.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.TrafficViolationSummary
import org.kodein.di.TypeReference

class TrafficViolationDetailsBindSummaryType: TypeReference<TrafficViolationSummary>()
