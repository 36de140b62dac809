/*
 * A second Kodein TypeReference token, capturing the same CurrentStepContainer type.
 */
package com.zalvotor.android.individual.gov.service

import org.kodein.di.TypeReference

class CurrentStepContainerProviderType: TypeReference<CurrentStepContainer>()
