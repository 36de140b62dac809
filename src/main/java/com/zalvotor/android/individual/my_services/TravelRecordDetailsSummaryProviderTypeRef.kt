/*
 * Captures TravelRecordSummary as a TypeReference so Kodein can look the type up at runtime.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.TravelRecordSummary
import org.kodein.di.TypeReference

class TravelRecordDetailsSummaryProviderTypeRef : TypeReference<TravelRecordSummary>()
