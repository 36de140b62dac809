package com.zalvotor.android.individual.gov.service.delivery

import com.zalvotor.android.individual.gov.service.CurrentStepContainer
import org.kodein.di.TypeReference

/**
 * [TypeReference] of [CurrentStepContainer]
 */
class CurrentStepContainerType : TypeReference<CurrentStepContainer>()
