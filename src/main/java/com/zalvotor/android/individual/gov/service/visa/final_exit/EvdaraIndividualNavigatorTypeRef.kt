package com.zalvotor.android.individual.gov.service.visa.final_exit

import com.zalvotor.android.individual.gov.service.validation.EvdaraIndividualNavigator
import org.kodein.di.TypeReference

/**
 * Type token for EvdaraIndividualNavigator; the subclass carries the type argument reflectively.
 */
class EvdaraIndividualNavigatorTypeRef :
    TypeReference<EvdaraIndividualNavigator>()
