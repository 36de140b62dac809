/*
 * Captures TravellingRecordsViewModel as a Kodein type reference for view-model lookups.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.individual.my_services.profile.travel.records.list.TravellingRecordsViewModel
import org.kodein.di.TypeReference

class TravellingRecordsViewModelType : TypeReference<TravellingRecordsViewModel>()
