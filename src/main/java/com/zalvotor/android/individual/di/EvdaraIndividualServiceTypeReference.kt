package com.zalvotor.android.individual.di

import com.zalvotor.android.network.service.EvdaraIndividualService
import org.kodein.di.TypeReference

/**
 * Records EvdaraIndividualService as the superclass type argument for runtime lookup.
 */
class EvdaraIndividualServiceTypeReference : TypeReference<EvdaraIndividualService>()
