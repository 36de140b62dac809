package com.zalvotor.android.individual.di

import com.zalvotor.android.network.service.EvdaraIndividualService
import org.kodein.di.TypeReference

/**
 * Token for EvdaraIndividualService; same type as the NetworkModule token.
 */
internal class IndividualRemoteEvdaraServiceTypeRef : TypeReference<EvdaraIndividualService>()
