/*
 * Runtime type key for retrieving a CurrentStepContainer from Kodein.
 */
package com.zalvotor.android.individual.gov.service

import org.kodein.di.TypeReference

class PassportDetailsCurrentStepContainerProviderType :
    TypeReference<CurrentStepContainer>()
