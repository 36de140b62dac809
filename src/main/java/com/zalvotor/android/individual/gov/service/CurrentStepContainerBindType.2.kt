package com.zalvotor.android.individual.gov.service

import org.kodein.di.TypeReference

/**
 * CurrentStepContainer is not imported, so it resolves from this package.
 */
class CurrentStepContainerBindType : TypeReference<CurrentStepContainer>()
