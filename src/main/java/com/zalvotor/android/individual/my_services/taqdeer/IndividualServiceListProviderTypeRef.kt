/*
 * Captures List<IndividualService>, the type that both service-list providers here return.
 */
package com.zalvotor.android.individual.my_services.taqdeer

import com.zalvotor.android.data.model.IndividualService
import org.kodein.di.TypeReference

class IndividualServiceListProviderTypeRef : TypeReference<List<IndividualService>>()
