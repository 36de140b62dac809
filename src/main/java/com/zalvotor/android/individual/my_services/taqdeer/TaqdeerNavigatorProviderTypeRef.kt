package com.zalvotor.android.individual.my_services.taqdeer

import com.zalvotor.android.individual.gov.service.validation.EvdaraIndividualNavigator
import org.kodein.di.TypeReference

/**
 * Captures the nested EvdaraIndividualNavigator.TaqdeerNavigator, not
 * AuthorisationNavigator.TaqdeerNavigator.
 */
class TaqdeerNavigatorProviderTypeRef : TypeReference<EvdaraIndividualNavigator.TaqdeerNavigator>()
