/*
 * Captures TravelRecordDetailsViewModel as a TypeReference, the same type as the view model
 * provider reference.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.individual.my_services.profile.travel.records.details.TravelRecordDetailsViewModel
import org.kodein.di.TypeReference

class TravelRecordDetailsViewModelTypeRef : TypeReference<TravelRecordDetailsViewModel>()
