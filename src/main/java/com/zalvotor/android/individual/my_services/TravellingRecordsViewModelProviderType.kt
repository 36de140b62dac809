/*
 * Captures TravellingRecordsViewModel as a Kodein type reference for view-model provider lookups.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.individual.my_services.profile.travel.records.list.TravellingRecordsViewModel
import org.kodein.di.TypeReference

class TravellingRecordsViewModelProviderType :
    TypeReference<TravellingRecordsViewModel>()
