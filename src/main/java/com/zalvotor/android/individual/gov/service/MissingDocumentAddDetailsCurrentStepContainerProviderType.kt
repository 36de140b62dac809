/*
 * Holds CurrentStepContainer as a reified type key for Kodein bindings.
 */
package com.zalvotor.android.individual.gov.service

import org.kodein.di.TypeReference

class MissingDocumentAddDetailsCurrentStepContainerProviderType :
    TypeReference<CurrentStepContainer>()
