package com.zalvotor.android.individual.gov.appointment.create

import com.zalvotor.android.individual.gov.service.validation.EvdaraIndividualNavigator
import org.kodein.di.TypeReference

/**
 * Targets the nested DocumentReplacementNavigator type, not the enclosing
 * EvdaraIndividualNavigator.
 */
class DocumentReplacementNavigatorTypeRef5 :
    TypeReference<EvdaraIndividualNavigator.DocumentReplacementNavigator>()
