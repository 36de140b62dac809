package com.zalvotor.android.individual.di

import com.zalvotor.android.network.service.EvdaraIndividualService
import org.kodein.di.TypeReference

/**
 * Type token that lets Kodein resolve EvdaraIndividualService by its runtime type.
 */
internal class NetworkModuleEvdaraIndividualServiceTypeRef : TypeReference<EvdaraIndividualService>()
