/*
 * Kodein type key for a DisputeSummary binding, carrying its exact type.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.DisputeSummary
import org.kodein.di.TypeReference

class TrafficViolationDetailsProviderDisputeSummaryType: TypeReference<DisputeSummary>()
