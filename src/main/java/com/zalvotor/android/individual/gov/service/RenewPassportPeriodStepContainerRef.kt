/*
 * Kodein type reference capturing CurrentStepContainer for typed instance lookups.
 */
package com.zalvotor.android.individual.gov.service

import org.kodein.di.TypeReference

class RenewPassportPeriodStepContainerRef : TypeReference<CurrentStepContainer>()
