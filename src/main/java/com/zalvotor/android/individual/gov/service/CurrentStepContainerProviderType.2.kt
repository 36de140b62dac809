package com.zalvotor.android.individual.gov.service

import org.kodein.di.TypeReference

/**
 * Same captured type as CurrentStepContainerBindType, resolved from this package.
 */
class CurrentStepContainerProviderType : TypeReference<CurrentStepContainer>()
