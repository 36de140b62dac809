/*
 * Captures TravelRecordDetailsViewModel as a TypeReference, the type that
 * provideTravelRecordDetailsViewModel constructs.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.individual.my_services.profile.travel.records.details.TravelRecordDetailsViewModel
import org.kodein.di.TypeReference

class TravelRecordDetailsViewModelProviderTypeRef : TypeReference<TravelRecordDetailsViewModel>()
