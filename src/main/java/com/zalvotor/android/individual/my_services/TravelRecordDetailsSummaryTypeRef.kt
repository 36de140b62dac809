/*
 * Captures TravelRecordSummary as a TypeReference, the same type as the summary provider
 * reference.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.TravelRecordSummary
import org.kodein.di.TypeReference

class TravelRecordDetailsSummaryTypeRef : TypeReference<TravelRecordSummary>()
