/*
 * Kodein type token for a CurrentStepContainer, passport period provider variant.
 */
package com.zalvotor.android.individual.gov.service

import org.kodein.di.TypeReference

class PassportPeriodCurrentStepContainerProviderType : TypeReference<CurrentStepContainer>()
