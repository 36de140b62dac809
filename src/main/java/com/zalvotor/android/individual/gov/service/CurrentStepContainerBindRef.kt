/*
 * Kodein type token that names CurrentStepContainer for binding declarations.
 */
package com.zalvotor.android.individual.gov.service

import org.kodein.di.TypeReference

class CurrentStepContainerBindRef : TypeReference<CurrentStepContainer>()
