/*
 * Captures the CurrentStepContainer type as a Kodein TypeReference token for binding lookups.
 */
package com.zalvotor.android.individual.gov.service

import org.kodein.di.TypeReference

class CurrentStepContainerBindType: TypeReference<CurrentStepContainer>()
