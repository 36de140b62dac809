/*
 * Kodein type token that names CurrentStepContainer for provider lookups.
 */
package com.zalvotor.android.individual.gov.service

import org.kodein.di.TypeReference

class CurrentStepContainerProviderRef : TypeReference<CurrentStepContainer>()
